/*
 * Routes a failed Task to one of seven behaviours chosen by kind, which the constructor pairs with
 * a payload of the matching type. Kinds 0 and 2 map a Firebase Storage or Firestore error onto one
 * of several user messages shown through DownloadFragment.animateTerminalState. Kinds 1, 3 and any
 * unmatched kind forward the exception to a callback or TaskCompletionSource. Kind 4 reschedules a
 * refresh with a growing delay, and kinds 5 and 6 report to Crashlytics and update login or
 * cartoon state. The payload is cast on every failure, so kind and payload type must agree or the
 * cast throws ClassCastException.
 */
package app.lesson.ui;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.util.Log;

import appcheck.RefreshScheduler;
import app.cartoon.CartoonTask;
import app.payment.SyncResultCallback;
import app.quotes.QuoteDataFetcher;
import app.tasks.DispatchRunnable;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity.Companion;
import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.storage.StorageException;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import java.util.concurrent.TimeUnit;

public final class DownloadFailureHandler implements OnFailureListener {
    /**
     * Selects the branch taken in onFailure; fixed at construction.
     */
    public final int kind;
    /**
     * Reinterpreted in onFailure as the type its kind expects, for example LessonSyncTask for kind
     * 0 and RefreshScheduler for kind 4.
     */
    public final Object payload;

    /**
     * Payload comes first and kind second, the reverse of the field order.
     */
    public DownloadFailureHandler(Object payload, int type) {
        this.kind = type;
        this.payload = payload;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 0: {
                LessonSyncTask downloader = (LessonSyncTask) payload;
                downloader.getClass();
                // Requires the failure to be a StorageException; any other exception type throws
                // ClassCastException here, before anything is logged or shown.
                int errorCode = ((StorageException) exception).getErrorCode();
                Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
                Context context = downloader.context;
                // Three codes give the not-ready message and two give the provider-contact
                // message. Every other code falls through to the general network message.
                if (errorCode == -13011 || errorCode == -13010 || errorCode == -13012) {
                    DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi", false);
                } else if (errorCode == -13020 || errorCode == -13021) {
                    DownloadFragment.animateTerminalState(context, "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi", false);
                } else {
                    DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.", false);
                }
            }
            break;
            case 1:
                ((SyncResultCallback) payload).onSyncFailed(exception);
                break;
            case 2: {
                QuoteDataFetcher quoteFetcher = (QuoteDataFetcher) payload;
                quoteFetcher.getClass();
                // Requires a FirebaseFirestoreException, in the same way kind 0 requires a
                // StorageException.
                FirebaseFirestoreException.Code firebaseExceptionCode = ((FirebaseFirestoreException) exception).getCode();
                Log.e("Quotes", "onFailure: " + exception.getMessage());
                FirebaseFirestoreException.Code unauthenticated = FirebaseFirestoreException.Code.UNAUTHENTICATED;
                Context context = quoteFetcher.context;
                // These two codes share the provider-contact message that kind 0 uses for its
                // Storage codes. Any other Firestore code gets the document-download message.
                if (firebaseExceptionCode == unauthenticated || firebaseExceptionCode == FirebaseFirestoreException.Code.PERMISSION_DENIED) {
                    DownloadFragment.animateTerminalState(context, "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi", false);
                } else {
                    DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimtandao imetokea wakati nyaraka zinapakuliwa, unaweza kujaribu tena.", false);
                }
            }
            break;
            case 3:
                ((DataFetcher.DataCallback) payload).onLoadFailed(exception);
                break;
            case 4: {
                RefreshScheduler refreshScheduler = (RefreshScheduler) payload;
                // Called before refreshFuture is overwritten below, so the earlier future is not
                // simply dropped while still pending.
                refreshScheduler.cancelRefresh();
                // Exponential backoff: start at 30 seconds, double each time, capped at 960 seconds.
                refreshScheduler.scheduledTime = (refreshScheduler.scheduledTime == -1) ? 30 : (refreshScheduler.scheduledTime * 2 < 960) ? (refreshScheduler.scheduledTime * 2) : 960;
                // DispatchRunnable with kind 21 runs after scheduledTime seconds. The future is
                // stored so a later cancelRefresh call can reach it.
                refreshScheduler.refreshFuture = refreshScheduler.scheduler.schedule(
                        new DispatchRunnable(refreshScheduler, 21),
                        refreshScheduler.scheduledTime, TimeUnit.SECONDS);
            }
            break;
            case 5: {
                LoginActivity loginActivity = (LoginActivity) payload;
                // Acts only while the view model reports loading, so a failure that arrives after
                // loading has ended changes nothing.
                if (loginActivity.viewModel.isLoading()) {
                    FirebaseCrashlytics.getInstance().log("onComplete: error message == " + exception.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    // Two values are set back to back, 15 and then 11, so the state is left at 11.
                    loginActivity.viewModel.getState().setValue(15);
                    loginActivity.viewModel.getState().setValue(11);
                }
            }
            break;
            case 6: {
                Companion companion = CartoonActivity.Companion;
                CartoonActivity cartoonActivity = (CartoonActivity) payload;
                cartoonActivity.getClass();
                Log.e("cartoon", "Google Sign-in failed", exception);
                FirebaseCrashlytics.getInstance().log("onComplete: error message == " + exception.getMessage());
                FirebaseCrashlytics.getInstance().recordException(exception);
                // The retry task is posted 450 ms later, and only while the cartoon view model is
                // active. The logging above happens either way.
                if (cartoonActivity.cartoonViewModel.isActive()) {
                    cartoonActivity.handler.postDelayed(new CartoonTask(cartoonActivity, 0), 450);
                }
            }
            break;
            default:
                ((TaskCompletionSource) payload).setException(exception);
        }
    }
}
