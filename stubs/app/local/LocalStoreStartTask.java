// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2) calls; the app creates none of these; members are the called ones only.
package app.local;

/** The LocalStore start steps run in their own transactions: 0 starts the index manager, 1 the mutation queue. */
public final class LocalStoreStartTask implements Runnable {
    public final LocalStore localStore;
    public final int kind;

    public LocalStoreStartTask(LocalStore localStore, int kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The stand-in's index manager and mutation queue need no start-up work.
    }
}
