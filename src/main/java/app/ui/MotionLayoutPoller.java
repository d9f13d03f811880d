/*
 * Rewinds a MotionLayout to its start state and, when a tag is given, schedules a follow-up task
 * on the same Handler, with kind choosing that task and its delay.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.click.TaskRunnable;
import app.lessons.SwitchRunnable;

/**
 * Each kind calls transitionToStart() on the layout and drops its own pending posts. A follow-up task is scheduled
 * only when a tag was given.
 */
public final class MotionLayoutPoller implements Runnable {
    public final int kind;
    public final Handler handler;
    public final MotionLayout layout;
    public final Context context;
    public final String tag;

    /**
     * This constructor fixes kind 0 and a null tag, so its run never schedules anything after the
     * rewind.
     */
    public MotionLayoutPoller(MotionLayout motionLayout, Handler handler, Context context) {
        this.kind = 0;
        this.layout = motionLayout;
        this.handler = handler;
        this.tag = null;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                layout.transitionToStart();
                // removeCallbacks drops any still-queued copies of this runnable, so repeated
                // posts collapse into this one run. Kind 0 follows up with TaskRunnable 11 after
                // 200 ms.
                handler.removeCallbacks(this);
                if (tag != null) {
                    handler.postDelayed(new TaskRunnable(this, 11), 200L);
                }
                break;
            case 1:
                layout.transitionToStart();
                handler.removeCallbacks(this);
                if (tag != null) {
                    // Kind 1 waits 400 ms before TaskRunnable 23.
                    handler.postDelayed(new TaskRunnable(this, 23), 400L);
                }
                break;
            default:
                layout.transitionToStart();
                handler.removeCallbacks(this);
                if (tag != null) {
                    // Any other kind, such as 2, posts SwitchRunnable 29 after 200 ms.
                    handler.postDelayed(new SwitchRunnable(this, 29), 200L);
                }
                break;
        }
    }

    /**
     * i becomes kind, and a null str still disables the follow-up.
     */
    public MotionLayoutPoller(MotionLayout motionLayout, Handler handler, String str, Context context, int i) {
        this.kind = i;
        this.layout = motionLayout;
        this.handler = handler;
        this.tag = str;
        this.context = context;
    }
}
