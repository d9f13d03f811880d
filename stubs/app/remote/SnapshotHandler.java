// Stand-in: Cloud Firestore internal that app.schedule.RowConsumer (default kind) calls; the app creates none of these; members are the called ones only.
package app.remote;

public class SnapshotHandler {
}
