/*
 * Cleans up files when a task is cancelled. Mode 0 deletes the fragment's cacheFile recursively
 * through ViewUtils. Any other mode treats target as a single File and logs only when deleting it
 * succeeds.
 */
package app.cartoon;

import android.util.Log;

import app.util.ViewUtils;

import com.google.android.gms.tasks.OnCanceledListener;

import java.io.File;

public final class CancelListener implements OnCanceledListener {

    public final int mode;
    public final Object target;

    public CancelListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCanceled() {

        switch (mode) {
            case 0:
                ViewUtils.deleteRecursively(((CartoonWeekFragment)target).cacheFile);
                break;
            default:
                if (((File) target).delete()) {
                    Log.i("Ahadi", "file was deleted : successfully");
                }
        }
    }
}
