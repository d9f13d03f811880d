// Stand-in: RecyclerView FastScroller (also app.ui.tabs.AnimationUpdateListener kind 12) internal that app.quotes.TaskRunnable (kind 3) calls; the app creates none of these; members are the called ones only.
package S0;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;

/** FastScroller: A animation state, z the show/hide animator, c/d thumb and track, s its RecyclerView. */
public class i_2 {
    public int A;
    public ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
    public Drawable c;
    public Drawable d;
    public RecyclerView s;
}
