// Stand-in: WorkManager/gRPC/measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable2 (kinds 2, default) and DispatchRunnable (kinds 12, 18-20, 27) call; the app creates none of these; members are the called ones only.
package t1;

import android.content.Context;
import android.content.Intent;

/** The foreground dispatcher: the intent that starts the foreground service for a work. */
public final class c_2 {
    public static Intent a(Context context, Object workId, l1.h_2 foregroundInfo) {
        return new Intent("ACTION_START_FOREGROUND").putExtra("KEY_WORKSPEC_ID", String.valueOf(workId));
    }
}
