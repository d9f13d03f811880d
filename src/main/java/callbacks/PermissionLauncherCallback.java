package callbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.task.ActionTask;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Answer to the launcher's photo picker. Kind 3 hands a picked image to ActionTask kind 4 on a
 * worker thread, which loads it, shows it as the background and stores it as the wallpaper.
 * Nothing happens when no image was picked.
 */
public final class PermissionLauncherCallback implements ActivityResultCallback<Uri> {
    public final LauncherActivity owner;
    public final int kind;

    public PermissionLauncherCallback(LauncherActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind == 3 && uri != null) {
            new Thread(new ActionTask(4, uri, this, false)).start();
        }
    }
}
