// Stand-in: material AppBarLayout internal that app.ui.SwitchRunnable (kind 22, the fling runnable) calls; the app creates none of these; members are the called ones only.
package appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The bar: x is lift-on-scroll, f sets the lifted state, g tells whether a scrolling child lifts it. */
public class AppBarLayout extends LinearLayout {
    public boolean x;
    public boolean lifted;

    public AppBarLayout(Context context) {
        super(context);
    }

    public boolean f(boolean lifted) {
        boolean changed = this.lifted != lifted;
        this.lifted = lifted;
        return changed;
    }

    public boolean g(View scrollingChild) {
        return scrollingChild != null && scrollingChild.canScrollVertically(-1);
    }

    /** The bar's behavior: G snaps to a child, D finds the first scrolling child. */
    public static class BaseBehavior extends HeaderBehavior {
        public void G(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        }

        public static View D(CoordinatorLayout coordinatorLayout) {
            for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                View child = coordinatorLayout.getChildAt(i);
                if (child.canScrollVertically(-1) || child.canScrollVertically(1)) {
                    return child;
                }
            }
            return null;
        }
    }
}
