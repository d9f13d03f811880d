package app.sync;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import app.payment.SyncCompleteListener;
import app.payment.SyncResultCallback;

/**
 * The account sync steps of a SyncResultCallback, as LoginActivity runs them for itself: look up
 * the accounts that share the user's email (or phone number), then finish.
 */
public final class DebugLogger {

    /** Queries AA-UserAccounts by email or phone number; SyncCompleteListener kind 0 takes the result. */
    public static void syncMultipleAccountsDataForSameUser(SyncResultCallback callback, FirebaseUser user, boolean byEmail,
            AppCompatActivity host, int retries) {
        String field = byEmail ? "UserEmail" : "PhoneNumber";
        String value = byEmail ? user.getEmail() : user.getPhoneNumber();
        FirebaseFirestore.getInstance().collection("AA-UserAccounts").whereEqualTo(field, value)
                .get()
                .addOnCompleteListener(new SyncCompleteListener(callback, user, byEmail, host, retries + 1, 0));
    }

    /** The merge is done: the callback goes on. */
    public static void finishAccountSync(SyncResultCallback callback, FirebaseUser user, AppCompatActivity host) {
        callback.onSyncFinished();
    }
}
