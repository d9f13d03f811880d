package app.continuation;

/**
 * Hands an exception a dispatched task threw to the current thread's uncaught-exception handler
 * (LimitedParallelismDispatcher's worker, MultiActionTask kind 18).
 */
public final class ExceptionHandlers {

    public static void handle(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
