/*
 * Task completion callback that logs one of two fixed message keys at debug level under
 * LauncherActivity.TAG, depending on the task's outcome.
 */
package app.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.LauncherActivity;

// Logs whether the subscription task succeeded
public final class SubscribeCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {

        String msg = "msg_subscribed";
        // A failed and a cancelled task both count as unsuccessful here.
        if (!task.isSuccessful()) {
            msg = "msg_subscribe_failed";
        }
        Log.d(LauncherActivity.TAG, msg);
    }
}
