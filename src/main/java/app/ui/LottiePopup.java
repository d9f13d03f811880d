/*
 * PopupWindow whose no-argument form plays a Lottie animation each time it is shown at a location,
 * while the four-argument form just shows the window. In kind 0 the content view must be set
 * before showing and must contain a LottieAnimationView with id animation_view, or showing throws.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.airbnb.lottie.LottieAnimationView;
import com.myApp.mazala.kuakiroho.R;

public final class LottiePopup extends PopupWindow {
    public final int kind;

    public LottiePopup() {
        this.kind = 0;
    }

    public LottiePopup(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        this.kind = 1;
    }

    @Override
    public void showAtLocation(View view, int anchor, int x, int y) {
        switch (kind) {
            case 0:
                super.showAtLocation(view, anchor, x, y);
                Log.e("TAG", "showAtLocation: window is shown");
                ((LottieAnimationView) getContentView().findViewById(R.id.animation_view)).playAnimation();
                return;
            default:
                super.showAtLocation(view, anchor, x, y);
                return;
        }
    }
}
