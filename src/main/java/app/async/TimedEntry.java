/*
 * Mutable record that ties an AsyncQueue and a timer id to fixed delay bounds, plus a start time,
 * an attempt count, a pending DelayedTask and a remaining delay.
 */
package app.async;

import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Date;

public final class TimedEntry {

    public final AsyncQueue request;
    public final AsyncQueue.TimerId policy;
    public final long initialDelay;
    public final long maxDelay;

    public long startTime; // in millis
    public long attempts;
    public AsyncQueue.DelayedTask callback;
    public long remainingDelay;

    public TimedEntry(
            AsyncQueue request,
            AsyncQueue.TimerId policy,
            long initialDelay,
            long maxDelay
    ) {
        this.request = request;
        this.policy = policy;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        // remainingDelay starts at maxDelay, not initialDelay; startTime is wall-clock epoch
        // milliseconds.
        this.remainingDelay = maxDelay;
        this.startTime = new Date().getTime();
        this.attempts = 0;
    }
}
