// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

import android.content.SharedPreferences;

/** The persisted measurement config. */
public class Y_2 {
    public boolean c;
    public H5.x_2 s;
    public SharedPreferences preferences;
    public final J1_2 parser = new J1_2();

    public void q() {
    }

    public SharedPreferences z() {
        return preferences;
    }

    public J1_2 p() {
        return parser;
    }
}
