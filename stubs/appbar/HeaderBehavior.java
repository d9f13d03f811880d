// Stand-in: material AppBarLayout/HeaderBehavior internal that app.ui.SwitchRunnable (kind 22, the fling runnable) calls; the app creates none of these; members are the called ones only.
package appbar;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The header behavior's fling scroller and the offset it sets. */
public class HeaderBehavior {
    public OverScroller scroller;

    public int setHeaderOffset(CoordinatorLayout parent, View header, int newOffset) {
        header.offsetTopAndBottom(newOffset - header.getTop());
        return 0;
    }
}
