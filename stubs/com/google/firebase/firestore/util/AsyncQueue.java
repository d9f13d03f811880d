// Stand-in: Cloud Firestore AsyncQueue internal that app.async.TimedEntry (ExponentialBackoff copy) names; the app creates none of these; members are the called ones only.
package com.google.firebase.firestore.util;

public class AsyncQueue {
    public enum TimerId {
        ALL, LISTEN_STREAM_IDLE, LISTEN_STREAM_CONNECTION_BACKOFF, WRITE_STREAM_IDLE, WRITE_STREAM_CONNECTION_BACKOFF,
        HEALTH_CHECK_TIMEOUT, ONLINE_STATE_TIMEOUT, GARBAGE_COLLECTION, RETRY_TRANSACTION, CONNECTIVITY_ATTEMPT_TIMER, INDEX_BACKFILL
    }

    public static class DelayedTask {
        public void cancel() {
        }
    }
}
