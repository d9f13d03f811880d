/*
 * Fades views with a MotionLayout's progress, with the target and effect chosen by mode. Mode 0
 * tints the layout background black (alpha up to 102 of 255) and fades an ImageView target out.
 * Mode 1 fades an ImageDetailFragment's caption in, and any other mode does the same for a
 * PromiseFragment. onTransitionStarted applies the same mapping from the layout's current progress
 * so the first frame matches, and completion does nothing.
 */
package app.lesson.ui;

import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.content.ImageDetailFragment;
import app.content.PromiseFragment;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import androidx.fragment.app.Fragment;

public final class TransitionAlphaListener implements MotionLayout.TransitionListener {
    public final int mode;
    /**
     * Must be an ImageView for mode 0, an ImageDetailFragment for mode 1 and a PromiseFragment
     * otherwise; a mismatch throws ClassCastException at the first callback.
     */
    public Object target;

    /**
     * Leaves target null, so it must be assigned before any transition callback.
     */
    public TransitionAlphaListener() {
        this.mode = 0;
    }

    public TransitionAlphaListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.target = fragment;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout layout, int currentId) {
        switch (mode) {
            case 0: {
                break;
            }
        }
    }

    @Override
    public final void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
        switch (mode) {
            case 0: {
                // At progress 0.25 the background alpha is 25 and the image alpha is 0.75.
                layout.setBackgroundColor(Color.argb((int) (102 * progress), Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

                ((ImageView)target).setAlpha(1-progress);
                Log.d(Lesson.logTag, "onTransitionChange: transition value == "+progress);
                break;
            }
            case 1: {
                ImageDetailFragment fragment = (ImageDetailFragment) target;
                // Caption alpha equals progress, so the caption is hidden at the start set and
                // fully shown at the end.
                TextView captionText = (TextView) fragment.binding.caption;
                captionText.setAlpha(progress);
                break;
            }
            default: {
                PromiseFragment fragment = (PromiseFragment) target;
                TextView captionText = (TextView) fragment.binding.caption;
                captionText.setAlpha(progress);
                break;
            }
        }
    }

    private final void onTransitionResumed(MotionLayout layout) {}
    private final void resetTransitionState(MotionLayout layout) {}
    private final void onTransitionPaused(MotionLayout layout) {}


    @Override
    public final void onTransitionStarted(MotionLayout layout, int startId, int endId) {
        switch (mode) {
            case 0: {
                // Reads progress from the layout because this callback does not receive it.
                float progress = layout.getProgress();
                Log.d(Lesson.logTag, "onTransitionChange: transition progress == "+progress);
                layout.setBackgroundColor(Color.argb((int) (102 * progress), Color.red(Color.BLACK), Color.green(Color.BLACK), Color.blue(Color.BLACK)));

                ((ImageView)target).setAlpha(1-progress);
                break;
            }
            case 1: {
                ImageDetailFragment fragment = (ImageDetailFragment) target;
                TextView captionText = (TextView) fragment.binding.caption;
                captionText.setAlpha(layout.getProgress());
                break;
            }
            default: {
                PromiseFragment fragment = (PromiseFragment) target;
                TextView captionText = (TextView) fragment.binding.caption;
                captionText.setAlpha(layout.getProgress());
                break;
            }
        }
    }
    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }

}
