// Stand-in: gRPC OkHttp transport internal that app.ui.TaskRunner (mode 5, the frame-reader loop) calls; the app creates none of these; members are the called ones only.
package i7;

/** HTTP/2 error codes. */
public enum a_2 {
    PROTOCOL_ERROR,
    INTERNAL_ERROR
}
