// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public final class AnalyticsKeys {
    public static final String TRIGGER_RECEIVER = "measurement.client.trigger_receiver";
    public static final String GBRAID_DEEP_LINK = "measurement.client.gbraid_deep_link";
    public static final String TRIGGER_REGISTRATION = "measurement.client.trigger_registration";
}
