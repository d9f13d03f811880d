// Stand-in: Firebase Analytics measurement internal (the measurement service object) that ActionTask, MultiActionTask, SwitchRunnable, DeferredTask, BackgroundTaskRunnable and ActionDelegate call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public class AnalyticsImpl {
    public Context context;
    public String appIdOverride;
    public long creationTime;
    public boolean initialized;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final TaskQueue taskQueue = new TaskQueue();
    public final TaskQueue networkQueue = new TaskQueue();
    public final AnalyticsLogger logger = new AnalyticsLogger();
    public final AnalyticsConfig config = new AnalyticsConfig();
    public final AnalyticsFlags flags = new AnalyticsFlags();
    public final ConditionalPropertyMapper propertyMapper = new ConditionalPropertyMapper();
    public final ConsentTask consentTask = new ConsentTask();
    public final ComponentRegistry registry = new ComponentRegistry();
    public ServiceSetup serviceSetup;
    public ServiceHelper serviceHelper;
    public PreferenceStore preferenceStore;
    public EventController eventController;
    public final DataStore dataStore = new DataStore();
    public Boolean defaultCollection;
    public final EventSender eventLogger = new EventSender();

    public static final class EventSender {
        public void logEvent(String origin, String name, android.os.Bundle params) {
        }
    }

    public static final class DataStore {
        public void reset() {
        }
    }

    public static void verifyService(Object component) {
        checkInitialized(component);
    }

    public static void verifyStore(Object component) {
        checkInitialized(component);
    }

    public static void verifyComponent(Object component) {
        checkInitialized(component);
    }

    public static void checkLoggerInitialized(Object logger) {
        checkInitialized(logger);
    }

    public static void requireLogger(Object logger) {
        checkInitialized(logger);
    }

    public static void requireActive(Object component) {
        checkInitialized(component);
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public EventController getEventController() {
        return eventController;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public boolean canUpload() {
        return false;
    }

    public void prepareConfig() {
    }

    public boolean isMeasurementEnabled() {
        return false;
    }

    public boolean isDataCollectionEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
