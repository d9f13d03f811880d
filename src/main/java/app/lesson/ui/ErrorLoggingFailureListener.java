/*
 * Logs a failed Task according to a kind fixed at construction. Kinds 0 through 7 write only the
 * exception message under Lesson.logTag. Kinds 8 and 9 log an account deletion failure and post a
 * user alert to AccountFragment.viewModel, and kind 8 also reports to Crashlytics. Any other kind
 * logs a settings fetch error with its stack trace. No state is kept beyond kind, so one instance
 * can handle any number of failures.
 */
package app.lesson.ui;

import android.util.Log;

import app.account.AccountFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.functions.FirebaseFunctionsException;

import com.google.android.gms.tasks.OnFailureListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class ErrorLoggingFailureListener implements OnFailureListener {

    /**
     * Picks the branch in onFailure.
     */
    public final int kind;

    public ErrorLoggingFailureListener(int type) {
        this.kind = type;
    }

    @Override
    public void onFailure(Exception exception) {
        String message;

        switch (kind) {
            case 0: {
                // Kinds 0 to 7 log only the message text, without the stack trace.
                message = "onFailure: " + exception.getMessage();
                Log.e(Lesson.logTag, message);

                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
            }
            break;

            case 1: {
                message = "onFailure: " + exception.getMessage();
                Log.e(Lesson.logTag, message);

                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
            }
            break;

            case 2: {
                message = "onFailure: " + exception.getMessage();
                Log.e(Lesson.logTag, message);

                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
            }
            break;

            case 3: {
                message = "onFailure: " + exception.getMessage();
                Log.e(Lesson.logTag, message);

                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
            }
            break;

            case 4:
                Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
                break;

            case 5:
                Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
                break;

            case 6:
                Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
                break;

            case 7:
                Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
                break;

            case 8:
                if (exception instanceof FirebaseFunctionsException) {
                    FirebaseFunctionsException exception1 = (FirebaseFunctionsException) exception;
                }
                // Only kind 8 also passes the message and exception to Crashlytics.
                FirebaseCrashlytics.getInstance().log("onComplete: error message == "
                        + exception.getMessage());
                // The message is logged to Crashlytics before the exception is recorded, so it
                // appears alongside the recorded exception.
                FirebaseCrashlytics.getInstance().recordException(exception);

                Log.e("UserAccount", "performAccountDataDeletion: ", exception);
                // Reads the static AccountFragment.viewModel at failure time, so it must be set by
                // then. Observers of getAlertMessage receive the text.
                AccountFragment.viewModel.getAlertMessage()
                        .setValue("Kuna hitilafu imetokea na akaunti yako haikufanikiwa kufutwa. Unaweza kujaribu tena. ");
                break;

            // Logs and alerts like kind 8 but skips Crashlytics and posts a different message.
            case 9:
                Log.e("UserAccount", "performAccountDataDeletion: ", exception);
                AccountFragment.viewModel.getAlertMessage()
                        .setValue("Kuna hitilafu imetokea na akaunti yako haikufanikiwa kufutwa kikamilifu. Unaweza kujaribu tena. ");
                break;

            default:
                // Any other kind, including negative values, uses its own tag and passes the
                // throwable, so unlike kinds 0 to 7 the stack trace is logged.
                Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
                break;
        }
    }
}
