/*
 * Ties a MotionLayout's progress to three visuals: the layout background tints toward the accent
 * color, an overlay view fades in and the lesson cover image fades out. The same mapping runs on
 * every progress change and again on completion, so the final frame matches the end progress.
 */
package app.lesson.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.myApp.mazala.kuakiroho.R;

public final class CoverFadeTransitionListener implements MotionLayout.TransitionListener {
    public final View overlayView;
    public final ImageView coverImageView;
    public final int accentColor;

    /**
     * Looks up views in the host, so the activity's content view must already be set; otherwise
     * findViewById returns null and later callbacks throw.
     */
    public CoverFadeTransitionListener(Activity host) {
        accentColor = ContextCompat.getColor(host, R.color.colorAccent);
        overlayView = host.findViewById(2131296694);
        coverImageView = host.findViewById(R.id.lesson_cover_image);
    }

    @Override public final void onTransitionStarted(MotionLayout m, int startId, int endId) {}

    @Override
    public final void onTransitionCompleted(MotionLayout m, int currentId) {
        float progress = m.getProgress();
        // Alpha is 102 × progress out of 255, so the tint tops out near 40% opacity; at progress
        // 0.5 the alpha is 51, the overlay is half visible and the cover half faded.
        m.setBackgroundColor(Color.argb((int) (102 * progress), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)));
        overlayView.setAlpha(progress);
        coverImageView.setAlpha(1 - progress);
    }

    @Override
    public final void onTransitionChange(MotionLayout m, int startId, int endId, float progress) {
        m.setBackgroundColor(Color.argb((int) (102 * progress), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)));
        overlayView.setAlpha(progress);
        coverImageView.setAlpha(1 - progress);
    }

    @Override
    public final void onTransitionTrigger(MotionLayout m, int triggerId, boolean positive, float progress) {}
}
