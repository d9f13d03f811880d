/*
 * Unwraps a callable's result into its raw data as a task continuation; a failed task makes
 * getResult throw, so the failure passes on to the following task.
 */
package app.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

/** Hands on the data the callable returned. */
public final class ContinueWithHandler implements Continuation<HttpsCallableResult, Object> {

    @Override
    public Object then(Task<HttpsCallableResult> task) {
        return task.getResult().getData();
    }
}
