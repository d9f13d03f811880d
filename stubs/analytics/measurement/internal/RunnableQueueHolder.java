// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import core.MeasurementComponent;

import java.util.List;

public class RunnableQueueHolder extends MeasurementComponent {
    public AppConfigs configs = new AppConfigs();
    public BundleUtils bundleUtils = new BundleUtils();
    public List<Runnable> pendingTasks;
    public final TaskQueue taskQueue = new TaskQueue();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void ensureStarted() {
    }

    public void ensureInitialized() {
    }

    public TaskQueue zzl() {
        return taskQueue;
    }

    public void processPending() {
        if (pendingTasks != null) {
            for (Runnable task : pendingTasks) {
                task.run();
            }
            pendingTasks.clear();
        }
    }

    public ConditionalPropertyFilter findFilter(String appId) {
        return null;
    }

    public void removeConditional(ConditionalPropertyCallback callback, ConditionalPropertyFilter filter) {
    }

    public void setConditional(ConditionalPropertyCallback callback, ConditionalPropertyFilter filter) {
    }

    public void removeConditionalProperty(ConditionalPropertyCallback callback, ConditionalPropertyFilter filter) {
    }

    public void setConditionalProperty(ConditionalPropertyCallback callback, ConditionalPropertyFilter filter) {
    }

    public void logEvent(EventCallback event, String appId) {
    }

    public void clearUserProperty(String name, ConditionalPropertyFilter filter) {
    }

    public void setUserProperty(PropertyCallback property, ConditionalPropertyFilter filter) {
    }
}
