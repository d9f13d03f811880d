/*
 * Click handler for CartoonActivity. Every mode dismisses the payment prompt in activity.container
 * and hands it CartoonTask mode 1 to run. Mode 0 then posts TaskRunnable kind 8, and modes other
 * than 0 and 1 post kind 10, each 450 ms after the dismissal starts. Mode 1 stops after the
 * dismissal.
 */
package app.cartoon;

import android.os.Handler;
import android.view.View;

import app.quotes.TaskRunnable;
import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

public final class CartoonClickListener implements View.OnClickListener {

    public final int mode;
    public final CartoonActivity activity;

    public CartoonClickListener(CartoonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0:
                ViewUtils.dismissPaymentPrompt(activity.container, new CartoonTask(activity, 1));
                new Handler().postDelayed(new TaskRunnable(this, 8), 450);
                break;

            case 1:
                ViewUtils.dismissPaymentPrompt(activity.container, new CartoonTask(activity, 1));
                break;
            default:
                ViewUtils.dismissPaymentPrompt(activity.container, new CartoonTask(activity, 1));
                new Handler().postDelayed(new TaskRunnable(this, 10), 450);
        }
    }
}
