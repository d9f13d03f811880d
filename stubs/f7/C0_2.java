// Stand-in: gRPC OkHttp transport internal that app.ui.TaskRunner (mode 5, the frame-reader loop) calls; the app creates none of these; members are the called ones only.
package f7;

/** The keep-alive monitor; a() records that data arrived. */
public class C0_2 {
    public void a() {
    }
}
