/*
 * Completion listener for a Firestore query that looks up a user's account documents, first by
 * email and then by phone number. Any documents found are merged into the signed-in user. Both
 * kinds follow the same decision tree. Kind 0 continues through DebugLogger and reports to a
 * SyncResultCallback, while any other kind continues through a LoginActivity. A failed query
 * reruns the lookup with the same retry count unless that count is 3, in which case the failure is
 * reported.
 */
package app.payment;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.util.List;
import java.util.Iterator;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import app.sync.DebugLogger;
import com.google.firebase.auth.FirebaseUser;
import app.account.AuthViewModel;
import androidx.appcompat.app.AppCompatActivity;

public final class SyncCompleteListener implements OnCompleteListener<QuerySnapshot> {
    public final int kind;
    public final Object context;
    public final FirebaseUser account;
    public final boolean byEmail;
    public final AppCompatActivity callback;
    public final int retryCount;

    /**
     * The source is a SyncResultCallback for kind 0 and a LoginActivity otherwise. The user, host
     * and search flag are passed unchanged into the next lookup.
     */
    public SyncCompleteListener(Object source, FirebaseUser user, boolean searchByEmail, AppCompatActivity host, int retries, int kind) {
        this.kind = kind;
        this.context = source;
        this.account = user;
        this.byEmail = searchByEmail;
        this.callback = host;
        this.retryCount = retries;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        int retries = this.retryCount;
        AppCompatActivity host = this.callback;
        boolean searchByEmail = this.byEmail;
        FirebaseUser user = this.account;
        Object source = this.context;
        switch (this.kind) {
            case 0:
                SyncResultCallback resultCallback = (SyncResultCallback) source;
                if (task.isSuccessful()) {
                    List documents = task.getResult().getDocuments();
                    // An empty result is not an error. The email search moves on to the phone
                    // search with retries reset to 0, and the phone search ends the sync.
                    if (documents.isEmpty()) {
                        if (searchByEmail) {
                            Log.e(Lesson.logTag, "syncMultipleAccountsDataForSameUser: No doc was found with user's email!");
                            DebugLogger.syncMultipleAccountsDataForSameUser(resultCallback, user, false, host, 0);
                            return;
                        }
                        Log.e(Lesson.logTag, "syncMultipleAccountsDataForSameUser: No doc was found with user's phone number also!");
                        DebugLogger.finishAccountSync(resultCallback, user, host);
                        return;
                    }
                    // Several matching documents are each merged into the user in list order;
                    // documents that do not exist are skipped.
                    Iterator iterator = documents.iterator();
                    while (iterator.hasNext()) {
                        DocumentSnapshot document = (DocumentSnapshot) iterator.next();
                        if (document.exists()) {
                            AuthViewModel.mergeAccountData(user, document, host, false);
                        }
                    }
                    // Even after a match, the email search goes on to the phone search with
                    // retries 0. This way data found under both the email and the phone number is
                    // merged before the sync finishes.
                    if (searchByEmail) {
                        Log.e(Lesson.logTag, "syncMultipleAccountsDataForSameUser: Doc was found === email");
                        DebugLogger.syncMultipleAccountsDataForSameUser(resultCallback, user, false, host, 0);
                        return;
                    }
                    Log.e(Lesson.logTag, "syncMultipleAccountsDataForSameUser: Doc was found === phone number");
                    DebugLogger.finishAccountSync(resultCallback, user, host);
                } else if (retries != 3) {
                    Log.e(Lesson.logTag, "syncMultipleAccountsDataForSameUser: retrial count == " + retries);
                    DebugLogger.syncMultipleAccountsDataForSameUser(resultCallback, user, searchByEmail, host, retries);
                } else {
                    // After the last retry the task's exception goes to the callback. Per the Task
                    // API, it is null for a cancelled task.
                    resultCallback.onSyncFailed(task.getException());
                }
                return;
            default:
                int code = LoginActivity.DEFAULT_VALUE;
                LoginActivity loginActivity = (LoginActivity) source;
                loginActivity.getClass();
                // This kind uses the same branches as kind 0, but continues through the activity's
                // lookupUserAccount and finishAccountSync methods.
                if (task.isSuccessful()) {
                    List loginDocuments = task.getResult().getDocuments();
                    if (loginDocuments.isEmpty()) {
                        if (searchByEmail) {
                            Log.e("LoginActivity", "syncMultipleAccountsDataForSameUser: No doc was found with user's email!");
                            loginActivity.lookupUserAccount(user, false, host, 0);
                            return;
                        }
                        Log.e("LoginActivity", "syncMultipleAccountsDataForSameUser: No doc was found with user's phone number also!");
                        loginActivity.finishAccountSync(host);
                        return;
                    }
                    Iterator loginIterator = loginDocuments.iterator();
                    while (loginIterator.hasNext()) {
                        DocumentSnapshot loginDocument = (DocumentSnapshot) loginIterator.next();
                        if (loginDocument.exists()) {
                            AuthViewModel.mergeAccountData(user, loginDocument, host, false);
                        }
                    }
                    if (searchByEmail) {
                        Log.e("LoginActivity", "syncMultipleAccountsDataForSameUser: Doc was found === email");
                        loginActivity.lookupUserAccount(user, false, host, 0);
                        return;
                    }
                    Log.e("LoginActivity", "syncMultipleAccountsDataForSameUser: Doc was found === phone number");
                    loginActivity.finishAccountSync(host);
                } else if (retries != 3) {
                    Log.e("LoginActivity", "syncMultipleAccountsDataForSameUser: retrial count == " + retries);
                    loginActivity.lookupUserAccount(user, searchByEmail, host, retries);
                } else {
                    // When retries run out, the failure is reported by setting the login view
                    // model state to 11 instead of calling a failure callback.
                    loginActivity.viewModel.getState().setValue(11);
                }
                return;
        }
    }
}
