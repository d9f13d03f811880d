// Stand-in: gRPC OkHttp transport internal that app.ui.TaskRunner (mode 5, the frame-reader loop) calls; the app creates none of these; members are the called ones only.
package i7;

import java.io.IOException;

/** Reads HTTP/2 frames; a(handler) reads the next one and says whether there was one. */
public class i_2 {
    public boolean a(Object handler) throws IOException {
        return false;
    }

    public void close() throws IOException {
    }
}
