package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the purchase list's action row (layout 0x7f0c001c): a count text, a label text and
 * the mark-all / clear-all buttons in an actions layout. LessonListAdapter binds it by hand.
 */
public final class LessonItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView actionCount;
    public final TextView actionLabel;
    public final MaterialButton markAllButton;
    public final ConstraintLayout actionsLayout;
    public final MaterialButton clearAllButton;

    public LessonItemBinding(ConstraintLayout rootView, TextView actionCount, TextView actionLabel,
            MaterialButton markAllButton, ConstraintLayout actionsLayout, MaterialButton clearAllButton) {
        this.rootView = rootView;
        this.actionCount = actionCount;
        this.actionLabel = actionLabel;
        this.markAllButton = markAllButton;
        this.actionsLayout = actionsLayout;
        this.clearAllButton = clearAllButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
