// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class ComponentRegistry {
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public void schedule() {
        }
    }
}
