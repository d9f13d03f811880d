// Stand-in: gRPC InternalSubchannel internal that app.quotes.TaskRunnable (kind 27) calls; the app creates none of these; members are the called ones only.
package f7;

import d7.s0_2;

/** r the pending transport, s the active transport whose a(status) shuts it down. */
public class w0_2 {
    public Object r;
    public Transport s;

    public static class Transport {
        public s0_2 shutdownStatus;

        public void a(s0_2 status) {
            this.shutdownStatus = status;
        }
    }
}
