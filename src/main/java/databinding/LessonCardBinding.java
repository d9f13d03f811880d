package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Binding for layout lesson_card: a card with an icon and a description. The views are looked up
 * by the caller (CommentsAdapter) and handed to the constructor.
 */
public final class LessonCardBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final CardView forReadingsItem;
    public final ImageView infoIcon;
    public final TextView descReading;

    public LessonCardBinding(LinearLayout rootView, CardView forReadingsItem, ImageView infoIcon, TextView descReading) {
        this.rootView = rootView;
        this.forReadingsItem = forReadingsItem;
        this.infoIcon = infoIcon;
        this.descReading = descReading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
