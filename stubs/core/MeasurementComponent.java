// Stand-in: Firebase Analytics measurement internal that SessionTimeoutTask and MultiActionTask call; the app creates none of these; members are the called ones only.
package core;

import analytics.measurement.internal.AnalyticsConfig;
import analytics.measurement.internal.AnalyticsLogger;

public class MeasurementComponent {
    public Object host;
    public Object owner;
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final AnalyticsConfig config = new AnalyticsConfig();
    public boolean started;

    public AnalyticsConfig preferences() {
        return config;
    }

    public AnalyticsConfig getConfig() {
        return config;
    }

    public AnalyticsLogger zzj() {
        return logger;
    }

    public AnalyticsLogger logger() {
        return logger;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
