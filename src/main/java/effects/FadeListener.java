package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

/**
 * End of a slide-out (TaskRunnable kind 12, kind 2 here): the panel has left the screen, so the
 * message it held is taken out of it.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View panel;
    public final View content;

    public FadeListener(int kind, View panel, View content) {
        this.kind = kind;
        this.panel = panel;
        this.content = content;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((FrameLayout) panel).removeAllViews();
    }
}
