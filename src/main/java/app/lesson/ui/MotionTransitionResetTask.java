/*
 * Runnable that moves a MotionLayout onto a transition from a fixed start set to one of two end
 * sets, chosen by phase. It records that end set in Lesson.collapsedSetId and animates to it over
 * 350 ms.
 */
package app.lesson.ui;

import android.os.Handler;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class MotionTransitionResetTask implements Runnable {
    public final MotionLayout layout;
    public final Handler handler;
    public final int phase;

    public MotionTransitionResetTask(MotionLayout mainLayout, Handler handler, int phase) {
        this.phase = phase;
        this.layout = mainLayout;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final int targetState;
        // Phase 0 selects one end set; any other value selects the other.
        switch (phase) {
            case 0:
                targetState = 2131296624;
                Lesson.collapsedSetId = targetState;
                layout.setTransition(2131296615, targetState);
                // Clearing the listener stops earlier progress callbacks from reacting to this
                // animation.
                layout.setTransitionListener(null);
                layout.setTransitionDuration(350);
                layout.transitionToEnd();
                // Removes any further posts of this runnable from the handler, so it does not run
                // again.
                handler.removeCallbacks(this);
                break;
            default:
                targetState = 2131296623;
                Lesson.collapsedSetId = targetState;
                layout.setTransition(2131296615, targetState);
                layout.setTransitionListener(null);
                layout.setTransitionDuration(350);
                layout.transitionToEnd();
                handler.removeCallbacks(this);
                break;
        }
    }
}
