// Stand-in: material end-icon internal runnable that app.click.PasswordToggleEndIconDelegate (kind 1) posts; the app creates none of these; members are the called ones only.
package tasks;

import app.click.EndIconDelegate;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            EndIconDelegate delegate = (EndIconDelegate) target;
            delegate.animateIcon(delegate.shouldShowIcon());
        }
    }
}
