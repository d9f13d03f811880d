// Stand-in: Firebase Analytics measurement internal that MultiActionTask (kinds 1-4) calls; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class ServiceConnectionHolder {
    public EventController controller;
}
