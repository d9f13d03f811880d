// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 11) calls; the app creates none of these; members are the called ones only.
package app.remote;

/** Stream.State. */
public enum StreamStatus {
    Initial,
    Starting,
    Open,
    Error
}
