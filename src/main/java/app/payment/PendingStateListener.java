/*
 * Completion listener whose behaviour is fixed by the constructor that built it. The constructor
 * taking the user second sets mode 1, which runs the default branch. That branch calls
 * writeTransactionField with the stored user, flag, attempt and code after a successful write; on
 * failure it records the exception and posts status 22. The constructor taking the user last sets
 * mode 0, which writes the account document and chains a TokenResultListener.
 */
package app.payment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;
import app.lesson.LessonUtils;

import java.util.HashMap;

public final class PendingStateListener implements OnCompleteListener<Void> {
    public final int mode;
    public final TokenFragment owner;
    public final int attempt;
    public final boolean verified;
    public final int code;
    public final FirebaseUser user;

    /**
     * n becomes attempt and n2 becomes code. Only the argument order separates the two
     * constructors, so moving user to the end selects mode 0 instead.
     */
    public PendingStateListener(final TokenFragment tokenFragment, final FirebaseUser user, final boolean verified, final int n, final int n2) {
        this.mode = 1;
        this.owner = tokenFragment;
        this.attempt = n;
        this.verified = verified;
        this.code = n2;
        this.user = user;
    }

    @Override
    public final void onComplete(final Task<Void> task) {
        switch (this.mode) {
            default: {
                if (task.isSuccessful()) {
                    final TokenFragment owner = this.owner;
                    owner.writeTransactionField(this.user, this.verified, this.attempt, this.code);
                }
                else {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            case 0: {
                // In mode 0, the purchase field name comes from attempt. Its value comes from
                // LessonUtils, using the view model's failed state.
                final String computePurchasedLessonIds = LessonUtils.computePurchasedLessonIds(this.attempt, this.verified, this.owner.hostActivity, this.code, TokenFragment.viewModel.failed, true);
                final String purchaseIdKey = LessonUtils.getPurchaseIdKey(this.attempt);
                final HashMap hashMap = new HashMap();
                hashMap.put("PhoneNumber", this.user.getPhoneNumber());
                hashMap.put("UserName", this.user.getDisplayName());
                hashMap.put("UserEmail", this.user.getEmail());
                hashMap.put(purchaseIdKey, computePurchasedLessonIds);
                // set without merge options replaces the whole account document with these four
                // fields. The computed id string is then handed to TokenResultListener in mode 0.
                ViewUtils.getAccountDoc(this.user).set(hashMap).addOnCompleteListener(new TokenResultListener(this.owner, this.verified, computePurchasedLessonIds, this.code, this.attempt, 0));
                return;
            }
        }
    }

    public PendingStateListener(final TokenFragment tokenFragment, final int n, final boolean verified, final int n2, final FirebaseUser user) {
        this.mode = 0;
        this.owner = tokenFragment;
        this.attempt = n;
        this.verified = verified;
        this.code = n2;
        this.user = user;
    }
}
