// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

import android.database.sqlite.SQLiteDatabase;

/** The measurement store. It holds no database here, so its cleanup steps do nothing. */
public class i_2 {
    public final y1_2 owner;
    public Object b;
    public final O_2 logger = new O_2();

    public i_2(y1_2 owner) {
        this.owner = owner;
    }

    public void v() {
    }

    public void D0() {
    }

    public void q() {
    }

    public void u() {
    }

    public boolean d0() {
        return false;
    }

    public SQLiteDatabase y() {
        return null;
    }

    public O_2 zzj() {
        return logger;
    }
}
