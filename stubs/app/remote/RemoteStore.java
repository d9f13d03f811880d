// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 2, 12) calls; the app creates none of these; members are the called ones only.
package app.remote;

/** RemoteStore: whether the network is in use, the online-state tracker, and the stream restart. */
public class RemoteStore {
    public boolean started;
    public final OnlineStateTracker onlineStateTracker = new OnlineStateTracker();

    /** Stops and restarts the watch and write streams; the stand-in has no streams open. */
    public void restartNetwork() {
    }
}
