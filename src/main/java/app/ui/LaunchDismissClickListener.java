/*
 * Handles clicks on the two buttons of a LessonFeaturesPopup. Both collapse the sheet, and a
 * collapsed sheet closes the popup through its BottomSheetStateCallback.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.click.TaskRunnable;

public final class LaunchDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonFeaturesPopup popup;
    public final Context context;

    public LaunchDismissClickListener(LessonFeaturesPopup popup, Context context, int kind) {
        this.kind = kind;
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                popup.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Kind 0 also restarts launch counting in the versionUpdater preferences: the
                // first-launch time becomes now and launchCount becomes 0, written asynchronously
                // by apply().
                SharedPreferences sharedPreferences = context.getSharedPreferences("versionUpdater", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("dateFirstLaunch", System.currentTimeMillis());
                editor.putLong("launchCount", 0L);
                editor.apply();
                break;
            default:
                popup.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The no-argument Handler binds to the calling thread's looper. The follow-up
                // TaskRunnable kind 1 runs 800 ms after the collapse is requested.
                Handler handler = new Handler();
                handler.postDelayed(new TaskRunnable(this, 1), 800L);
                break;
        }
    }
}
