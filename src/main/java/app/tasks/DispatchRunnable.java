package app.tasks;

import android.widget.FrameLayout;

/**
 * Runnable posted to finish a step later. Kind 6 drops the page snapshot that
 * ViewUtils.showPageSnapshot froze as the frame's foreground.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((FrameLayout) target).setForeground(null);
                break;
            default:
                break;
        }
    }
}
