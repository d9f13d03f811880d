/*
 * Handles a drawer item click: it looks up the drawer layout and the nav frame, closes all
 * drawers, and posts a kind 0 SwitchRunnable 300 ms later.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.R;

public final class DrawerClickListener implements View.OnClickListener {

    public final KeshaActivity activity;
    public final int index;
    public final ViewPager2 pager;

    public DrawerClickListener(KeshaActivity activity, ViewPager2 viewPager, int index) {
        this.activity = activity;
        this.index = index;
        this.pager = viewPager;
    }

    @Override
    public final void onClick(View view) {
        KeshaActivity keshaActivity = this.activity;
        DrawerLayout drawerLayout = keshaActivity.findViewById(R.id.layout);
        FrameLayout navView = keshaActivity.findViewById(R.id.nav_view);
        drawerLayout.closeDrawers();
        // The Handler binds to the calling thread's looper, so the switch runs after onClick
        // returns. The pager and index fields reach SwitchRunnable only through this listener.
        new Handler().postDelayed(new SwitchRunnable(this, view, navView, 0), 300);
    }
}
