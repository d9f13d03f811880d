// Stand-in for Firebase Storage's StorageTask (com.google.firebase:firebase-storage is not served):
// a transfer against the local file store (LocalFileStore). The work is done when the task is
// made; listeners are called on the main looper, as in the real SDK.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Unlike the Firebase StorageTask, this stub has no pause, resume, getSnapshot or progress
 * listeners, so a transfer can't be paused or watched midway, and its outcome arrives only through
 * finish.
 */
public abstract class StorageTask<ResultT extends StorageTask.ProvideError> extends Task<ResultT> {

    protected interface ProvideError {
        Exception getError();
    }

    /**
     * The SDK's SnapshotBase also gives getTask and getStorage; this one keeps only the error that
     * finish reads to choose between result and failure.
     */
    public class SnapshotBase implements ProvideError {
        private final Exception error;

        public SnapshotBase(Exception error) {
            this.error = error;
        }

        @Override
        public Exception getError() {
            return error;
        }
    }

    private final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final Task<ResultT> task = source.getTask();
    private boolean canceled;

    protected StorageTask() {
    }

    /** Completes the task with the snapshot, or fails it with the snapshot's error. */
    final void finish(ResultT snapshot) {
        if (canceled) return;
        if (snapshot.getError() == null) {
            source.trySetResult(snapshot);
        } else {
            source.trySetException(snapshot.getError());
        }
    }

    public boolean cancel() {
        if (task.isComplete()) return false;
        canceled = true;
        source.trySetException(new StorageException(StorageException.ERROR_CANCELED, null, 0));
        return true;
    }

    public boolean isInProgress() {
        return !task.isComplete();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public ResultT getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        task.addOnCompleteListener(completeRelay(listener));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Activity activity, OnCompleteListener<ResultT> listener) {
        task.addOnCompleteListener(activity, completeRelay(listener));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener<ResultT> listener) {
        task.addOnCompleteListener(executor, completeRelay(listener));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(OnCanceledListener listener) {
        task.addOnFailureListener(canceledRelay(listener));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        task.addOnFailureListener(activity, canceledRelay(listener));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task.addOnFailureListener(executor, canceledRelay(listener));
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<ResultT, R> continuation) {
        return task.continueWith(taskRelay(continuation));
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<ResultT, R> continuation) {
        return task.continueWith(executor, taskRelay(continuation));
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<ResultT, Task<R>> continuation) {
        return task.continueWithTask(taskRelay(continuation));
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<ResultT, Task<R>> continuation) {
        return task.continueWithTask(executor, taskRelay(continuation));
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<ResultT, R> continuation) {
        return task.onSuccessTask(continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<ResultT, R> continuation) {
        return task.onSuccessTask(executor, continuation);
    }

    /** Complete listeners are handed this StorageTask, as in the real SDK, not the inner task. */
    private OnCompleteListener<ResultT> completeRelay(final OnCompleteListener<ResultT> listener) {
        return new OnCompleteListener<ResultT>() {
            @Override
            public void onComplete(Task<ResultT> completed) {
                listener.onComplete(StorageTask.this);
            }
        };
    }

    private <R> Continuation<ResultT, R> taskRelay(final Continuation<ResultT, R> continuation) {
        return new Continuation<ResultT, R>() {
            @Override
            public R then(Task<ResultT> completed) throws Exception {
                return continuation.then(StorageTask.this);
            }
        };
    }

    private OnFailureListener canceledRelay(final OnCanceledListener listener) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (canceled) listener.onCanceled();
            }
        };
    }
}
