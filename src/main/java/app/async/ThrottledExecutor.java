/*
 * Caps work handed to a delegate executor at four permits. When no permit is free, or the delegate
 * rejects the task, the command runs directly on the calling thread instead.
 */
package app.async;

import app.delay.TaskRunner;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public final class ThrottledExecutor implements Executor {

    public final Semaphore permits = new Semaphore(4);
    public final Executor delegate;

    public ThrottledExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        // tryAcquire never blocks, so a full pool falls back to running the command inline rather
        // than waiting.
        if (permits.tryAcquire()) {
            try {
                delegate.execute(
                        new TaskRunner(
                                17,
                                this,
                                command
                        )
                );
            } catch (RejectedExecutionException e) {
                permits.release();
                command.run();
            }
        } else {
            command.run();
        }
    }
}
