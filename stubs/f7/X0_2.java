// Stand-in: gRPC ManagedChannelImpl (also app.lesson.ui.DispatchRunnable2) internal that app.quotes.TaskRunnable (kind 28) calls; the app creates none of these; members are the called ones only.
package f7;

import d7.s0_2;

/** B() shuts the channel down; F the in-use holder, E the transport that a(status) shuts down. */
public class X0_2 {
    public boolean shutdown;
    public a6.v_2 F = new a6.v_2();
    public w0_2.Transport E = new w0_2.Transport();

    public void B() {
        shutdown = true;
    }
}
