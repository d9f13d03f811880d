/*
 * Deferred step for TokenFragment, reached through holder.target. When the view model is marked
 * loaded, it dismisses the payment prompt and posts a follow-up 300 ms later: ActionRunnable(0) in
 * the default mode, DeferredAction(29) in mode 0.
 */
package app.payment;

import app.ui.DeferredAction;
import app.lesson.ui.LessonViewObserver;
import app.util.ViewUtils;

public final class DelayedRefreshRunnable implements Runnable {
    public final int mode;
    public final LessonViewObserver holder;

    public DelayedRefreshRunnable(final LessonViewObserver holder, final int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        final LessonViewObserver holder = this.holder;
        switch (this.mode) {
            default: {
                // The ActionRunnable(1) handed to the dismissal clears loaded when it runs, so a
                // repeat run after that does nothing.
                if (TokenFragment.viewModel.loaded) {
                    ViewUtils.dismissPaymentPrompt(((TokenFragment) holder.target).container, new ActionRunnable(1));
                    ((TokenFragment) holder.target).handler.postDelayed(new ActionRunnable(0), 300L);
                }
                return;
            }
            case 0: {
                if (TokenFragment.viewModel.loaded) {
                    ViewUtils.dismissPaymentPrompt(((TokenFragment) holder.target).container, new ActionRunnable(1));
                    ((TokenFragment) holder.target).handler.postDelayed(new DeferredAction(29), 300L);
                }
                return;
            }
        }
    }
}
