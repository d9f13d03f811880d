/*
 * Moves a container vertically in step with the drawer, and sets touchDisabled on
 * LauncherActivity's main sheet behavior while the drawer is open.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import com.myApp.mazala.kuakiroho.LauncherActivity;

public final class SlideTranslationListener extends DrawerLayout.SimpleDrawerListener {

    public final ViewGroup container;
    public final int distance;

    public SlideTranslationListener(ViewGroup container, int distance) {
        this.container = container;
        this.distance = distance;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        // Example: with distance 200, a half-open drawer (offset 0.5) moves the container 100 px,
        // and a fully closed drawer puts it back at 0.
        float v = slideOffset * distance;
        container.setTranslationY(v);
    }

    @Override
    public final void onDrawerOpened(View view) {
        // Set on open and cleared on close. A slide that ends without fully opening or closing
        // keeps the previous value.
        LauncherActivity.mainSheetBehavior.touchDisabled = true;
    }

    @Override
    public final void onDrawerClosed(View view) {
        LauncherActivity.mainSheetBehavior.touchDisabled = false;
    }
}
