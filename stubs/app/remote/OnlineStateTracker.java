// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 12) calls; the app creates none of these; members are the called ones only.
package app.remote;

/** OnlineStateTracker: the current online state (1 unknown, 2 online, 3 offline). */
public class OnlineStateTracker {
    public int state = 1;
}
