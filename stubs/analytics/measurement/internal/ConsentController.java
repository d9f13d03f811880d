// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class ConsentController {
    public AnalyticsImpl analytics;

    public boolean isSupported() {
        return false;
    }

    public boolean isPending() {
        return false;
    }
}
