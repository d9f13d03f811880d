/*
 * Gives callers of layout lesson_popup typed fields for its root, two date texts, two buttons and
 * two layouts. Each date TextView is reachable under two field names, and getRoot hands back the
 * CoordinatorLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout lesson_popup. The first date field (lessonInitialDate) is the month
 * field and the second (lessonLastDate) the day field; monthText/yearText name the same two views.
 */
public final class LessonPopupBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final TextView monthView;
    @NonNull
    public final TextView dayView;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final AppCompatButton lessonPopupHelp;
    @NonNull
    public final ConstraintLayout lessonPopupInnerLayout;
    @NonNull
    public final ConstraintLayout lessonPopupOuterLayout;
    @NonNull
    public final AppCompatButton lessonSettingsButton;

    public LessonPopupBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView lessonInitialDate,
            @NonNull TextView lessonLastDate, @NonNull AppCompatButton lessonPopupHelp,
            @NonNull ConstraintLayout lessonPopupInnerLayout, @NonNull ConstraintLayout lessonPopupOuterLayout,
            @NonNull AppCompatButton lessonSettingsButton) {
        this.rootView = rootView;
        this.monthView = lessonInitialDate;
        // Text written through dayView or yearText lands in the same view, so the later write
        // replaces the earlier one.
        this.dayView = lessonLastDate;
        this.monthText = lessonInitialDate;
        this.yearText = lessonLastDate;
        this.lessonPopupHelp = lessonPopupHelp;
        this.lessonPopupInnerLayout = lessonPopupInnerLayout;
        this.lessonPopupOuterLayout = lessonPopupOuterLayout;
        this.lessonSettingsButton = lessonSettingsButton;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This CoordinatorLayout is the view a caller adds or shows; the other fields all live
        // inside it.
        return rootView;
    }
}
