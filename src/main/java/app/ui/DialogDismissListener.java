/*
 * Finishes one of two dismiss sequences when an animator ends, chosen by the constructor used. The
 * three-frame constructor sets mode 0, which empties the background frame and makes the second
 * frame and the root layout non-clickable. The constructor taking a Runnable sets mode 1, which
 * removes the view from its container, logs, and runs the callback if one was given. The onDismiss
 * field holds either the second FrameLayout or the Runnable, so its cast in onAnimationEnd depends
 * on mode.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class DialogDismissListener extends AnimatorListenerAdapter {
        public final int mode;

        public final View view;
        public final Object onDismiss;
        public final ViewGroup container;

        public DialogDismissListener(View paymentPromptView, ViewGroup container, Runnable onDismiss) {
            this.mode = 1;
            this.container = container;
            this.view = paymentPromptView;
            this.onDismiss = onDismiss;
        }

        public DialogDismissListener(FrameLayout background, FrameLayout backgroundView, CoordinatorLayout rootLayout) {
            this.mode = 0;
            this.view = background;
            this.onDismiss = backgroundView;
            this.container = rootLayout;
        }

        @Override
        public void onAnimationEnd(Animator dismissAnimator) {
            switch (mode) {
                case 0 -> {
                    FrameLayout background = (FrameLayout) view;
                    FrameLayout backgroundView = (FrameLayout) onDismiss;
                    background.removeAllViews();
                    backgroundView.setClickable(false);
                    container.setClickable(false);
                }
                default -> {
                    // The view is removed before the callback runs, so the callback sees the
                    // container without it; a null callback is allowed and skipped.
                    container.removeView(view);
                    Log.e("MethodUtils", "dismissPaymentPromptDialog: dialog has been dismissed ");
                    Runnable onDismiss = (Runnable) this.onDismiss;
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                }
            }
        }
    }
