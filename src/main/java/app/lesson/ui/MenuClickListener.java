/*
 * Handles taps for several menu buttons, with the action number chosen at construction deciding
 * the effect. Some actions post a status code to a shared static view model. The rest replace the
 * fragment in container 2131296548 and push the change on the back stack, so Back returns to the
 * previous screen.
 */
package app.lesson.ui;

import android.view.View;

import app.account.LoginFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import app.payment.CategoryPickerFragment;
import app.payment.PaymentFragment;
import app.payment.PaymentOptionsFragment;
import app.payment.TokenFragment;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

/**
 * Click handler shared by several menu buttons; the action selects what the click does.
 */
public final class MenuClickListener implements View.OnClickListener {

    public final int action;

    public MenuClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Observers of statusData in LessonFragment's shared view model react to code 19.
                LessonFragment.sharedViewModel.statusData.setValue(19);
                break;
            }
            case 1: {
                // The view's context must be a AppCompatActivity, or this cast throws
                // ClassCastException.
                FragmentManager fragmentManager = ((AppCompatActivity) v.getContext()).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The empty back stack name still records the transaction, so it can be popped.
                transaction.replace(2131296548, new CategoryPickerFragment(), null);
                transaction.addToBackStack("");
                transaction.commit();
                break;
            }
            case 2: {
                // Cases 2 and 3 differ only in the tag code posted to PaymentFragment's view
                // model, 25 or 3.
                PaymentFragment.viewModel.getTagLive().setValue(25);
                break;
            }
            case 3: {
                PaymentFragment.viewModel.getTagLive().setValue(3);
                break;
            }
            case 4: {
                // Cases 4 to 6 post login state codes 17, 13 and 18 to LoginFragment's shared view
                // model.
                LoginFragment.viewModel.getState().setValue(17);
                break;
            }
            case 5: {
                LoginFragment.viewModel.getState().setValue(13);
                break;
            }
            case 6: {
                LoginFragment.viewModel.getState().setValue(18);
                break;
            }
            case 7: {
                // Uses the static fragment manager held by CartoonActivity, so that field must
                // already be set when this button is tapped.
                FragmentManager fragmentManager = CartoonActivity.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The tag doubles as the back stack name, letting the token screen be found or
                // popped by that name.
                transaction.replace(2131296548, new TokenFragment(), "CARTOON_TOKEN_HANDLER");
                transaction.addToBackStack("CARTOON_TOKEN_HANDLER");
                transaction.commit();
                break;
            }
            case 8: {
                FragmentManager fragmentManager = CartoonActivity.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(2131296548, new PaymentOptionsFragment(), "CARTOON_PAYMENT_METHOD");
                transaction.addToBackStack("CARTOON_PAYMENT_METHOD");
                transaction.commit();
                break;
            }
            // Any action above 8, or negative, does exactly what action 8 does.
            default: {
                FragmentManager fragmentManager = CartoonActivity.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(2131296548, new PaymentOptionsFragment(), "CARTOON_PAYMENT_METHOD");
                transaction.addToBackStack("CARTOON_PAYMENT_METHOD");
                transaction.commit();
                break;
            }
        }
    }
}
