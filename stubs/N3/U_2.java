// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

import java.io.IOException;
import java.util.Map;

/** The network-result callback of a measurement upload. */
public interface U_2 {
    void l(String name, int status, IOException error, byte[] body, Map headers);
}
