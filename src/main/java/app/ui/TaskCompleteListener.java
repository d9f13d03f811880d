package app.ui;

import android.util.Log;
import android.widget.Toast;

import analytics.measurement.internal.MultiActionTask;
import app.continuation.ResultSink;
import app.lesson.LessonUtils;
import app.payment.PurchaseViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;
import com.google.firebase.firestore.DocumentSnapshot;
import auth.AuthResultWrapper;
import auth.AuthUserData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;

/**
 * TaskCompleteListener.java
 * <p>
 * This class implements OnCompleteListener and handles several kinds of task completions.
 * It distinguishes its behavior based on the "mode" integer, which is set during instantiation.
 * <p>
 * Modes:
 * 0 - Checks the fetched title document's year before scheduling the downloads.
 * 1 - Resumes a waiting continuation with the task's result, failure or cancellation.
 * Any other - Handles the completion of a credential sign-in attempt on the cartoon screen.
 */
public final class TaskCompleteListener implements OnCompleteListener {

    /**
     * Chooses the branch in onComplete and must match the runtime type of target, because each
     * branch casts target and a mismatch throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    /**
     * Creates a listener for the given target and mode.
     */
    public TaskCompleteListener(Runnable action, int mode) {
        // The parameter is typed Runnable, so the target must also implement Runnable. Mode 0 then
        // casts it to MonthlyDataLoader, mode 1 to ResultSink, and any other mode to
        // MultiActionTask.
        this.mode = mode;
        this.target = action;
    }

    /**
     * Handles task completion callbacks, using the behavior defined by the assigned "mode".
     *
     * @param task The completed Task object.
     */
    @Override
    public void onComplete(Task task) {

        switch (mode) {
            // ---------------------------------------------------------
            // CASE 0: Check that the title data is ready
            // ---------------------------------------------------------
            case 0: {
                // Cast the target to the correct type for this mode
                MonthlyDataLoader loader = (MonthlyDataLoader) target;

                // Every failure in this try lands in one of the handlers below, including a
                // NullPointerException or IllegalStateException thrown from
                // scheduleMonthDownloads. Each handler sets the download state, shows a terminal
                // message and resets pendingCount to 0.
                try {
                    if (task.isSuccessful()) {
                        // Extract the snapshot and handle the verification sequence
                        DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                        Log.d("Kesha", "onComplete: The document == null, " + (document == null));
                        if (document == null || !document.exists()) {
                            throw new NullPointerException("The document requested was not found in the database");
                        }
                        String docState = document.getString("year");
                        // The year is compared as text, ignoring case, so the stored field must
                        // hold exactly these digits. Extra spaces or any other format count as not
                        // ready.
                        String currentYear = String.valueOf(ViewUtils.getCurrentYear());
                        Log.d("Kesha", "onComplete: The docState == null, " + (docState == null));
                        Log.e("Kesha", "onComplete: docState == " + docState);
                        if (docState == null) {
                            throw new NullPointerException("The field for which data is requested does not exist");
                        }
                        // Evaluate the outcome of the document state
                        if (docState.equalsIgnoreCase(currentYear)) {
                            Log.e("Kesha", "onComplete: Title state is valid");
                            // If true, proceed with scheduling the available data
                            MonthlyDataLoader.scheduleMonthDownloads(loader);
                        } else {
                            Log.e("Kesha", "onComplete: Title state is not valid");
                            throw new IllegalStateException("The title state is not valid");

                        }
                    } else {
                        // Thrown as a plain Exception so it skips the two handlers above and
                        // reaches the last one, which shows the fetch-failure message instead of
                        // the not-ready one.
                        throw new Exception("The title validation data was not fetched successfully");
                    }

                } catch (NullPointerException e) {
                    String message = "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari";
                    DownloadFragment.setDownloadState(loader.context, 102);
                    DownloadFragment.animateTerminalState(loader.context, message, false);
                    e.printStackTrace();
                    loader.pendingCount = 0;


                } catch (IllegalStateException e) {
                    String message = "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari";
                    DownloadFragment.setDownloadState(loader.context, 102);
                    DownloadFragment.animateTerminalState(loader.context, message, false);
                    e.printStackTrace();
                    loader.pendingCount = 0;

                } catch (Exception e) {
                    String message = "Taarifa ya kesha inayoifahamisha programu kuwa kesha liko tayari au bado, haikupakuliwa. Kuna hitilafu ya kimtandao imetokea.";
                    DownloadFragment.setDownloadState(loader.context, 102);
                    DownloadFragment.animateTerminalState(loader.context, message, false);
                    e.printStackTrace();
                    loader.pendingCount = 0;
                }
                break;
            }

            // ---------------------------------------------------------
            // CASE 1: Resume the waiting continuation
            // ---------------------------------------------------------
            case 1: {
                // Target should be the waiting continuation
                ResultSink activeCallback = (ResultSink) target;

                // Failure must be handled before getResult is called, because getResult throws on
                // a failed task instead of returning. Cancellation is likewise checked before
                // reaching getResult.
                Exception taskException = task.getException(); // Extract the potential task exception

                if (taskException != null) {
                    // Resume with a failure built from the exception
                    Object resultObject = LessonUtils.createFailure(taskException);
                    activeCallback.resumeWith(resultObject);

                } else {
                    // Check if the task was cancelled
                    if (task.isCanceled()) {
                        // Signal cancellation to the Continuation
                        activeCallback.cancel(null);
                    } else {
                        // Handle success: pass on the result
                        Object resultData = task.getResult();
                        activeCallback.resumeWith(resultData);
                    }
                }
                break;
            }

            // ---------------------------------------------------------
            // OTHER MODES: Sign-In Status Handling
            // ---------------------------------------------------------
            default: {
                // Target should be the MultiActionTask wrapper object
                MultiActionTask taskWrapper = (MultiActionTask) target;

                // This path assumes the result is an AuthResultWrapper and that taskWrapper.target
                // is a CartoonActivity.
                if (task.isSuccessful()) {
                    // Sign in success
                    Log.d("cartoon", "signInWithCredential:success");
                    AuthResultWrapper resultWrapper = (AuthResultWrapper) task.getResult();
                    AuthUserData firebaseUser = resultWrapper.user;

                    // Anything thrown while reading the profile or the view model, such as a null
                    // profile, is only printed. In that case the e-mail is not stored and no task
                    // event is posted.
                    try {
                        Log.e("cartoon", "handleUploadSignInResult:firebase user ID == " + firebaseUser.profile.id);
                        Log.e("cartoon", "handleUploadSignInResult: google user ID == " + firebaseUser.profile.id);
                        Log.e("cartoon", "handleUploadSignInResult: google user email == " + firebaseUser.profile.email);
                        Log.e("cartoon", "handleUploadSignInResult: google user name == " + firebaseUser.profile.name);

                        // Handle further logic if loading is active
                        PurchaseViewModel viewModel = ((CartoonActivity) taskWrapper.target).purchaseViewModel;
                        Log.e("cartoon", "handleUploadSignInResult: isInLoadingState == " + viewModel.isLoadingStatus());

                        Integer taskToRun = (Integer) viewModel.savedState.get("finalTaskToRun");
                        // A missing finalTaskToRun entry is logged as 0.
                        Log.e("cartoon", "handleUploadSignInResult: finalTaskToRun == " + (taskToRun != null ? taskToRun : 0));

                        // The e-mail is stored and 21 is posted only while the view model is
                        // loading. Otherwise a successful sign-in changes no state here.
                        if (viewModel.isLoadingStatus()) {
                            // Store the e-mail and post task 21
                            viewModel.savedState.set("emailId", firebaseUser.profile.email);
                            viewModel.getTagLive().setValue(21);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Sign in failure
                    Log.e("cartoon", "signInWithCredential:failure", task.getException());
                    // The crash report needs a throwable, so it is skipped when the failed task
                    // carries none. The toast below is shown either way.
                    if (task.getException() != null) {
                        Throwable throwable = task.getException();
                        FirebaseCrashlytics.getInstance().recordException(throwable);
                        FirebaseCrashlytics.getInstance().log("onComplete: error message == " + throwable.getMessage());
                    }
                    Toast.makeText((CartoonActivity) taskWrapper.target, "Kuna shida ya kimtandao", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
