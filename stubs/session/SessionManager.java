// Stand-in: Firebase Analytics measurement internal (session manager) that ActionTask (default kind) calls; the app creates none of these; members are the called ones only.
package session;

import analytics.measurement.internal.AnalyticsConfig;
import analytics.measurement.internal.AnalyticsLogger;

public class SessionManager {
    public final AnalyticsConfig config = new AnalyticsConfig();
    public final AnalyticsLogger logger = new AnalyticsLogger();

    public AnalyticsConfig getConfig() {
        return config;
    }

    public AnalyticsLogger zzj() {
        return logger;
    }
}
