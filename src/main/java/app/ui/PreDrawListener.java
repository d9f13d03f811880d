/*
 * Pre-draw hook whose mode picks its work. Mode 0 holds back drawing until the splash exit is
 * marked done. Mode 1 refreshes a CoordinatorLayout's children. Any other mode notifies a
 * FabController when its view's rotation has changed.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import fab.FabController;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object target;

    public PreDrawListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        Object target = this.target;
        switch(mode) {
            case 0:
                boolean build = false;
                // Returning false cancels the frame, so the view stays undrawn until
                // LauncherActivity.isSplashExitSet is true. Once it is, the listener removes
                // itself so later frames skip the check.
                if (LauncherActivity.isSplashExitSet) {
                    ((View) target).getViewTreeObserver().removeOnPreDrawListener(this);
                    build = true;
                }
                return build;
            case 1:
                // Runs before every frame and always lets the frame proceed.
                ViewInternals.onChildViewsChanged((CoordinatorLayout) target, 0);
                return true;
            default:
                FabController callback =  (FabController) target;
                float newAngle = callback.view.getRotation();
                // Comparing with the stored rotation means onRotationChanged runs once per change,
                // not on every frame; the new angle is stored before the call.
                if (newAngle != callback.rotation) {
                    callback.rotation = newAngle;
                    callback.onRotationChanged();
                }
                return true;
        }
    }
}
