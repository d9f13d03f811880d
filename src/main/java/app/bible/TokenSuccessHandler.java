package app.bible;

import android.app.AlarmManager;
import android.app.Activity;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.measurement.internal.MultiActionTask;
import app.common.FragmentHolder;
import app.ui.AlarmFragment;
import app.ui.ExactAlarmPermissionRunnable;
import appcheck.FirebaseAppCheckImpl;
import com.google.android.gms.common.api.ApiException;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Result callback keeping its target. Kind 5: AlarmFragment's return from the exact-alarm
 * settings screen; once exact alarms are allowed the pending alarm switch is turned on.
 * Kind 24: CartoonActivity's One Tap sign-in result (IntentSender launcher).
 */
public final class TokenSuccessHandler implements ActivityResultCallback<ActivityResult>, SuccessContinuation<Object, Object> {
    public final Object target;
    public final int kind;

    public TokenSuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 24) {
            // The Google id token of the chosen account signs in with Firebase (MultiActionTask 23);
            // a cancelled sheet or a result without a credential is only logged.
            Log.e("cartoon", "onActivityResult: sign-in result ok == " + (result.getResultCode() == Activity.RESULT_OK));
            CartoonActivity activity = (CartoonActivity) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    String idToken = activity.signInClient.getSignInCredentialFromIntent(result.getData()).getGoogleIdToken();
                    if (idToken != null) {
                        new MultiActionTask(23, activity, idToken).run();
                    }
                } catch (ApiException e) {
                    Log.e("cartoon", "onActivityResult: no credential", e);
                }
            }
            return;
        }
        AlarmFragment fragment = (AlarmFragment) target;
        AlarmManager alarmManager = AlarmFragment.alarmManager;
        if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
            fragment.activity.runOnUiThread(new ExactAlarmPermissionRunnable(new FragmentHolder(fragment, 3), 0));
        }
    }

    /**
     * Kind 12 (App Check): the provider's new token becomes the cached token of the
     * FirebaseAppCheckImpl target, and the chain goes on with it (TaskErrorHandler kind 19 turns it
     * into the result).
     */
    @Override
    public Task<Object> then(Object result) {
        FirebaseAppCheckImpl provider = (FirebaseAppCheckImpl) target;
        app.appcheck.AppCheckToken token = app.appcheck.AppCheckToken.fromRawToken(
                ((com.google.firebase.appcheck.AppCheckToken) result).getToken());
        provider.cachedToken = token;
        return Tasks.forResult(token);
    }
}
