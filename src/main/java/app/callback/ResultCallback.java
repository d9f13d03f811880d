package app.callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.account.AccountFragment;

/**
 * Result of the sign-in screen started for a result from the account screen (kind 4): once the
 * user has identified (RESULT_OK), the account deletion runs (account command 14).
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 4 && result.getResultCode() == Activity.RESULT_OK) {
            AccountFragment.viewModel.getActivityCommand().setValue(14);
        }
    }
}
