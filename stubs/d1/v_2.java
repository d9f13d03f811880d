// Stand-in: constraintlayout ViewTransition internal (shrunk name) that app.ui.AnimatedValueListener (default kind) calls; the app creates none of these; members are the called ones only.
package d1;

import android.animation.ValueAnimator;
import android.view.View;

public class v_2 {
    /** Applies the transition's current value to one related view; the stand-in has no key frames. */
    public void b(ValueAnimator animator, View view) {
    }
}
