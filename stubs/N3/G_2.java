// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/** The remote measurement service: no service is bound, so the lists are empty. */
public class G_2 {
    public List p(String origin, String name, B1_2 filter) throws RemoteException {
        return new ArrayList();
    }
}
