package app.payment;

import auth.AuthUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import authdata.AuthUserData;
import store.SetOptions;
import crash.CrashReporter;
import app.util.ViewUtils;
import app.lesson.LessonUtils;

import java.util.HashMap;

public final class PendingStateListener implements OnCompleteListener {
    public final int mode;
    public final TokenFragment owner;
    public final int attempt;
    public final boolean verified;
    public final int code;
    public final AuthUser user;

    public PendingStateListener(final TokenFragment tokenFragment, final AuthUser user, final boolean verified, final int n, final int n2) {
        this.mode = 1;
        this.owner = tokenFragment;
        this.attempt = n;
        this.verified = verified;
        this.code = n2;
        this.user = user;
    }

    @Override
    public final void onComplete(final Task task) {
        switch (this.mode) {
            default: {
                if (task.isSuccessful()) {
                    final TokenFragment owner = this.owner;
                    owner.writeTransactionField(this.user, this.verified, this.attempt, this.code);
                }
                else {
                    CrashReporter.getInstance().recordException(task.getException());
                    TokenFragment.viewModel.tokenStatus().setValue(22);
                }
                return;
            }
            case 0: {
                final String computePurchasedLessonIds = LessonUtils.computePurchasedLessonIds(this.attempt, this.verified, this.owner.activity, this.code, TokenFragment.viewModel.purchaseFlag, true);
                final String purchaseIdKey = LessonUtils.getPurchaseIdKey(this.attempt);
                final HashMap hashMap = new HashMap();
                hashMap.put("PhoneNumber", ((AuthUserData)this.user).info.phoneNumber);
                hashMap.put("UserName", ((AuthUserData)this.user).info.userName);
                hashMap.put("UserEmail", ((AuthUserData)this.user).info.email);
                hashMap.put(purchaseIdKey, computePurchasedLessonIds);
                ViewUtils.getAccountDoc(this.user).set(hashMap, SetOptions.OVERWRITE).addOnCompleteListener(new TokenResultListener(this.owner, this.verified, computePurchasedLessonIds, this.code, this.attempt, 0));
                return;
            }
        }
    }

    public PendingStateListener(final TokenFragment tokenFragment, final int n, final boolean verified, final int n2, final AuthUser user) {
        this.mode = 0;
        this.owner = tokenFragment;
        this.attempt = n;
        this.verified = verified;
        this.code = n2;
        this.user = user;
    }
}
