// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class ComponentRegistry {
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public void schedule() {
        }
    }

    // Members the session-start branches of ActionDelegate (checkAppForeground, onAppStateChange,
    // startSession) call: the registry's host (the AnalyticsImpl), its session preferences, logger
    // and event sink.
    public Object host;
    public final SessionPrefs sessionPrefs = new SessionPrefs();
    public final AnalyticsLogger sessionLogger = new AnalyticsLogger();
    public final SessionEvents sessionEvents = new SessionEvents();

    public void ensureWorkerThread() {
    }

    public void checkInitialized() {
    }

    public SessionPrefs prefs() {
        return sessionPrefs;
    }

    public AnalyticsLogger logger() {
        return sessionLogger;
    }

    public SessionEvents events() {
        return sessionEvents;
    }

    public static final class SessionPrefs {
        public final java.util.concurrent.atomic.AtomicBoolean sessionPending = new java.util.concurrent.atomic.AtomicBoolean();
        public final StoredLong lastActivityTime = new StoredLong();
        public final StoredLong sessionId = new StoredLong();
        public final StoredString referrer = new StoredString();
        public long sessionTimeoutMillis = 1800000L;

        public boolean shouldStartSession(long timestamp) {
            return timestamp - lastActivityTime.value > sessionTimeoutMillis;
        }
    }

    public static final class StoredLong {
        public long value;

        public void put(long value) {
            this.value = value;
        }
    }

    public static final class StoredString {
        public String value;

        public String read() {
            return value;
        }
    }

    public static final class SessionEvents {
        public void setUserProperty(long timestamp, Object value, String origin, String name) {
        }

        public void logEvent(String origin, String name, android.os.Bundle params, long timestamp) {
        }
    }
}
