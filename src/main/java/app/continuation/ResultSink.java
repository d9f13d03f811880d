package app.continuation;

import app.result.ResultPayload;

/**
 * The continuation a Task or dispatcher resumes: TaskCompleteListener mode 1 resumes it with the
 * task's result (or a failure) or cancels it; ActionTask kinds 16 and 18 hand it the dispatcher or
 * the payload.
 */
public interface ResultSink {
    void resumeWith(Object result);

    void cancel(Throwable cause);

    void onDispatcher(DispatcherBase dispatcher);

    void onPayload(ResultPayload payload);
}
