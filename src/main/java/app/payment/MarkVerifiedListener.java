/*
 * Completion listener for a read of the token document. When the read succeeds and the document
 * exists, it sets TokenState to VERIFIED on the same reference. It then chains a
 * TokenResultListener in mode 1, carrying the fragment, flag, token, attempt and code it was built
 * with. A failed read is recorded in Crashlytics and posts status 22.
 */
package app.payment;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

public final class MarkVerifiedListener implements OnCompleteListener {
    public final TokenFragment owner;
    public final boolean verified;
    public final int code;
    public final int attempt;
    public final String token;
    public final DocumentReference repo;

    public MarkVerifiedListener(final TokenFragment tokenFragment, final DocumentReference documentRef, final boolean verified, final String token, final int attempt, final int code) {
        this.owner = tokenFragment;
        this.repo = documentRef;
        this.verified = verified;
        this.token = token;
        this.attempt = attempt;
        this.code = code;
    }

    @Override
    public final void onComplete(final Task task) {
        if (task.isSuccessful()) {
            // The listener is registered raw, so the result has to be cast to DocumentSnapshot. A
            // document that does not exist skips the update.
            if (((DocumentSnapshot)task.getResult()).exists()) {
                Log.e("TokenHandler", "run: markTokenAsVerified");
                this.repo.update("TokenState", "VERIFIED").addOnCompleteListener(new TokenResultListener(this.owner, this.verified, this.token, this.attempt, this.code, 1));
            }
        }
        else {
            FirebaseCrashlytics.getInstance().recordException(task.getException());
            TokenFragment.viewModel.getStatusData().setValue(22);
        }
    }
}
