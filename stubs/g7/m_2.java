// Stand-in: gRPC OkHttp transport internal that app.ui.TaskRunner (mode 5, the frame-reader loop) calls; the app creates none of these; members are the called ones only.
package g7;

import java.util.logging.Logger;

/** The client transport: k its lock, v the status it closed with, F its keep-alive monitor, h its frame-handler latch. */
public class m_2 {
    public static final Logger R = Logger.getLogger("OkHttpClientTransport");
    public final Object k = new Object();
    public d7.s0_2 v;
    public f7.C0_2 F;
    public final Latch h = new Latch();

    /** Closes the transport with the given error code and status. */
    public void u(int streamId, i7.a_2 errorCode, d7.s0_2 status) {
        synchronized (k) {
            if (v == null) {
                v = status;
            }
        }
    }

    public static class Latch {
        /** Signals that the frame handler finished. */
        public void a() {
        }
    }
}
