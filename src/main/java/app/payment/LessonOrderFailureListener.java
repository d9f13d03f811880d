/*
 * Handles a failed lesson purchase-order request. While the attempt number is below 3, it asks the
 * fragment to place the order again with the next attempt number. Once the retries are used up, it
 * dismisses the payment prompt, logs and reports the exception to Crashlytics, and publishes an
 * error message through the shared view model.
 */
package app.payment;

import com.google.firebase.functions.FirebaseFunctionsException;
import app.ui.DeferredAction;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Retries a failed lesson purchase order up to three times, then reports the failure. */
public final class LessonOrderFailureListener implements OnFailureListener {

    public final PaymentFragment fragment;
    /**
     * Zero-based number of the request that failed. The chain in PaymentStateObserver starts at 0,
     * so failures at attempts 0, 1 and 2 each trigger a retry, and a failure at attempt 3 is
     * reported.
     */
    public final int attempt;
    public final AppCompatActivity context;

    public LessonOrderFailureListener(PaymentFragment fragment, int i, AppCompatActivity context) {
        this.fragment = fragment;
        this.attempt = i;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception e) {
        int i = this.attempt;
        if (i < 3) {
            fragment.makeLessonPurchaseOrder(context, i + 1);
        } else if (PaymentFragment.viewModel.isLoadingShown()) {
            ViewUtils.dismissPaymentPrompt(fragment.container, new DeferredAction(24));
            Log.e("payments", "makeLessonPurchaseOrder: e == ", e);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("onComplete: error message == ");
            sb2.append(e.getMessage());
            FirebaseCrashlytics.getInstance().log(sb2.toString());
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.recordException(e);
            PaymentFragment.viewModel.getErrorMessage().setValue("Muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
            if (e instanceof FirebaseFunctionsException) {
                FirebaseFunctionsException functionsException = (FirebaseFunctionsException) e;
            }
        }
    }
}
