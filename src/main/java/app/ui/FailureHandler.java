/*
 * Failure listener for Tasks API calls. Types 0 and 1 only print the stack trace. Any other type
 * records the error to Crashlytics and sets a Swahili network-error status on PaymentFragment's
 * view model.
 */
package app.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctionsException;
import app.payment.PaymentFragment;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {

    public final int type;

    public FailureHandler(int type) {
        this.type = type;
    }

    @Override
    public final void onFailure(Exception exp) {
        switch (this.type) {
            case 0:
                exp.printStackTrace();
                return;
            case 1:
                exp.printStackTrace();
                return;
            default:

                // Logs the message to Crashlytics before recording the exception. The status then
                // goes into the static PaymentFragment.viewModel LiveData, and setValue must be
                // called on the main thread.
                FirebaseCrashlytics.getInstance().log("onComplete: error message == " + exp.getMessage());
                FirebaseCrashlytics.getInstance().recordException(exp);
                exp.printStackTrace();
                PaymentFragment.viewModel.getStatusLive().setValue("Kuna changamoto ya kimtandao na " +
                        "muamala wako haukufanikiwa kuanzishwa. Unaweza kujaribu tena baada ya muda.");
                if (exp instanceof FirebaseFunctionsException) {
                    FirebaseFunctionsException authErr = (FirebaseFunctionsException) exp;
                }
        }
    }
}
