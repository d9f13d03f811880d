// Stand-in: datatransport uploader internal that app.schedule.TaskRunnable (default kind) calls; the app creates none of these; members are the called ones only.
package app.transport;

public class SendContext {
}
