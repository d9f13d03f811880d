// Stand-in: Facebook SDK internal task that app.lessons.SwitchRunnable (kind 2) runs under the crash shield; the app creates none of these; members are the called ones only.
package work;

public interface PendingTask {
    void execute();
}
