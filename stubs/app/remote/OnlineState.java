// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 12) calls; the app creates none of these; members are the called ones only.
package app.remote;

/** ConnectivityMonitor.NetworkStatus. */
public enum OnlineState {
    REACHABLE,
    UNREACHABLE
}
