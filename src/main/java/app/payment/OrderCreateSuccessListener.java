/*
 * Interprets the response of an order-creation call as a JSON string whose "result" field decides
 * the outcome. "success" in any letter case dismisses the payment prompt and posts a follow-up
 * runnable 450 ms later. Any other value retries through the fragment with the next attempt number
 * until attempt 3, after which an error message is published on the shared view model.
 */
package app.payment;

import app.lessons.SwitchRunnable;
import app.ui.DeferredAction;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles the order creation response; retries up to three times when it is not a success. */
public final class OrderCreateSuccessListener implements OnSuccessListener {

    public final PaymentFragment fragment;
    public final String orderId;
    public final int attempt;
    public final AppCompatActivity context;

    public OrderCreateSuccessListener(PaymentFragment fragment, String str, int i, AppCompatActivity context) {
        this.fragment = fragment;
        this.orderId = str;
        this.attempt = i;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // The payload must be a String, or the cast throws a ClassCastException that is not
            // caught here. JSON that fails to parse or has no "result" key goes to the catch block
            // and is never retried.
            String string = new JSONObject((String) obj).getString("result");
            StringBuilder sb = new StringBuilder();
            sb.append("onSuccess: create order result == ");
            sb.append(string);
            Log.e("payments", sb.toString());
            if (string.equalsIgnoreCase("success")) {
                ViewUtils.dismissPaymentPrompt(fragment.container, new DeferredAction(24));
                // The runnable receives this listener, so it can reach the public fragment, order
                // id and context fields stored here.
                new Handler().postDelayed(new SwitchRunnable(this, 14), 450);
                return;
            }
            int i = this.attempt;
            if (i < 3) {
                fragment.makeLessonPurchaseOrder(context, i + 1);
            } else {
                PaymentFragment.viewModel.getErrorMessage().setValue("Muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.recordException(e);
            PaymentFragment.viewModel.getErrorMessage().setValue("Muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
        }
    }
}
