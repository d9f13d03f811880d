/*
 * Runnable for CartoonActivity. Mode 0 shows a short error toast. Any other mode sets the view
 * model's data to 0 and disables the activity's static back callback, so that callback no longer
 * receives back presses.
 */
package app.cartoon;

import android.widget.Toast;

import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

public final class CartoonTask implements Runnable {

    public final int mode;
    public final CartoonActivity activity;

    public CartoonTask(CartoonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
               Toast.makeText(activity, "Kuna tatizo limetokea", Toast.LENGTH_SHORT).show();
               break;
            default:
                activity.cartoonViewModel.getData().setValue(0);
                CartoonActivity.backCallback.setEnabled(false);
        }
    }
}
