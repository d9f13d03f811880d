// Stand-in: material TextInputLayout end-icon internal that app.click.EndIconDelegate / EndIconResetDelegate call; the app creates none of these; members are the called ones only.
package app.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Kind 0 shows the end icon when the show animation starts, kind 1 hides it when the hide animation ends. */
public class AnimEndListener extends AnimatorListenerAdapter {
    public final EndIconDelegate delegate;
    public final int kind;

    public AnimEndListener(EndIconDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            delegate.layout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            delegate.layout.setEndIconVisible(false);
        }
    }
}
