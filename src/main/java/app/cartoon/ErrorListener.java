/*
 * Failure handler whose mode selects the flow. Modes 0 and 1 record the exception in Crashlytics
 * and end the CartoonWeekFragment's loading with an error message. Mode 0 also logs the message
 * text and prints the stack trace. Any other mode works on a LessonViewModel and acts only while
 * the view model reports itself active.
 */
package app.cartoon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.lesson.ui.LessonViewModel;
import app.ui.DeferredAction;
import app.util.ViewUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.myApp.mazala.kuakiroho.R;

public final class ErrorListener implements OnFailureListener {

    public final int mode;
    public final Object target;
    public final Context context;

    public ErrorListener(Object target, Context context, int mode) {
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {

        switch (mode) {
            case 0:
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log("onComplete: error message == " + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
                ((CartoonWeekFragment) target).animateTerminalState(context, "Kuna tatizo limetokea wakati nyaraka zinapakuliwa", false);
                break;

            case 1:
                FirebaseCrashlytics.getInstance().recordException(e);
                ((CartoonWeekFragment) target).animateTerminalState(context, "Kuna tatizo limetokea wakati nyaraka zinapakuliwa", false);
                break;

            default:
                LessonViewModel vs = (LessonViewModel) target;
                // When the view model is not active, the failure is dropped with no log and no
                // message.
                if (((LessonViewModel) target).isActive()) {
                    // context must be an Activity that contains R.id.coordinator. That layout is
                    // where the payment prompt is removed from, and DeferredAction 16 is passed
                    // along as its action.
                    ViewGroup coordLayout = (ViewGroup) ((Activity) context).findViewById(R.id.coordinator);
                    ViewUtils.dismissPaymentPrompt(coordLayout, new DeferredAction(16));
                    FirebaseCrashlytics.getInstance().log("onComplete: error message == " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                    // Setting this LiveData hands the text to its observers. setValue must run on
                    // the main thread, which is where task listeners registered without an
                    // executor are called.
                    vs.getMessage().setValue("Kuna changamoto ya kimtandao na hali ya muamala wako haikuweza kupakuliwa. Unaweza kujaribu tena baada ya muda.");

                    if (e instanceof FirebaseFunctionsException) {
                        FirebaseFunctionsException authException = (FirebaseFunctionsException) e;
                    }
                }
        }
    } //end onFailure() method
}
