/*
 * Holds the root CoordinatorLayout and four views of the notification screen. Nothing here
 * inflates or looks views up, so whoever calls the public constructor supplies the views and no
 * field is checked for null.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for layout activity_notification (NotificationActivity): the animation, the message
 * and title texts and the toolbar.
 */
public final class ActivityNotificationBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;
    public final LottieAnimationView animationView;
    public final TextView message;
    public final TextView title;
    public final Toolbar toolbar;

    public ActivityNotificationBinding(CoordinatorLayout root, LottieAnimationView animationView, TextView message, TextView title, Toolbar toolbar) {
        this.root = root;
        this.animationView = animationView;
        this.message = message;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout passed to the constructor, the view to set as content.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
