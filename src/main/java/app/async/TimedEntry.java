package app.async;

import java.util.Date;

public final class TimedEntry {

    public final LessonViewModel request;
    public final DownloadCallback policy;
    public final long initialDelay;
    public final long maxDelay;

    public long startTime; // in millis
    public long attempts;
    public u1.m_2 callback;
    public long remainingDelay;

    public TimedEntry(
            LessonViewModel request,
            DownloadCallback policy,
            long initialDelay,
            long maxDelay
    ) {
        this.request = request;
        this.policy = policy;
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
        // The remaining delay starts at the maximum, not at the initial delay.
        this.remainingDelay = maxDelay;
        // Wall-clock milliseconds at construction; attempts start at zero.
        this.startTime = new Date().getTime();
        this.attempts = 0;
    }
}
