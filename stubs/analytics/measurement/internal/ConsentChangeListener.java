// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class ConsentChangeListener implements Runnable {
    public final Object task;
    public final Object analytics;
    public final int kind;

    public ConsentChangeListener(Object task, Object analytics, int kind) {
        this.task = task;
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
