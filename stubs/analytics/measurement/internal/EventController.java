// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import core.MeasurementComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class EventController extends MeasurementComponent {
    public MeasurementService service;
    public final Identity identity = new Identity();
    public final Results results = new Results();
    public final Environment environment = new Environment();
    public final List<Runnable> queue = new ArrayList<>();

    public EventController(Object analytics) {
        this.host = analytics;
        this.owner = analytics;
    }

    public static final class Identity {
        public String appInstanceId;

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }
    }

    public static final class Results {
        public void returnString(String value, Object receiver) {
        }
    }

    public static final class Environment {
        public int getServiceVersion() {
            return 0;
        }
    }

    public void initialize() {
    }

    public ConditionalPropertyFilter createFilter(boolean forService) {
        return new ConditionalPropertyFilter();
    }

    /**
     * Here and in enqueue the runnable is only added to queue and never run, whereas the library's
     * service client runs queued tasks once it is connected to the measurement service.
     */
    public void runOnService(Runnable runnable) {
        queue.add(runnable);
    }

    public void enqueue(Runnable runnable) {
        queue.add(runnable);
    }

    public AnalyticsConfig settings() {
        return config;
    }

    public Identity identity() {
        return identity;
    }

    public Results results() {
        return results;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void updateService() {
    }

    public void resetService() {
        service = null;
    }

    public void reconnect() {
    }

    public void recordActivity() {
    }

    public boolean isRemote() {
        return false;
    }

    public void refreshConsent(boolean force) {
    }

    public void resetProperties(AtomicReference<Object> result) {
    }

    public void requestAppInstanceId(AtomicReference result) {
    }
}
