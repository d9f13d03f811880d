// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.thread;

public final class ThreadGuard {
    private ThreadGuard() {
    }

    /** Checks the caller runs on the thread the guarded state belongs to; the stand-in accepts any. */
    public static void check() {
    }
}
