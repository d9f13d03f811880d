package app.ui;

/**
 * A queued job whose kind picks what it does, holding up to four values. Kind 2 carries an upload
 * response (first the response code, second the SwitchRunnable that posted it, third the error,
 * fourth the body); SwitchRunnable kind 2 reads a SwitchTask whose second is the background frame
 * and fourth the LauncherActivity. The stand-in analytics upload keeps no responses, so run()
 * has nothing to hand them to.
 */
public final class SwitchTask implements Runnable {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SwitchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
