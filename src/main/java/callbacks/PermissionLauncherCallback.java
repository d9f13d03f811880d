package callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.ui.StartupTask;
import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import java.io.InputStream;

/**
 * Answer to the launcher's photo picker. Kind 3 makes the picked image the wallpaper: it is stored
 * with ViewUtils.saveWallpaper and the background is loaded again by StartupTask mode 0. Nothing
 * happens when no image was picked.
 */
public final class PermissionLauncherCallback implements ActivityResultCallback<Uri> {
    public final LauncherActivity activity;
    public final int kind;

    public PermissionLauncherCallback(LauncherActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (kind != 3 || uri == null) {
            return;
        }
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap != null) {
                ViewUtils.saveWallpaper(activity, bitmap);
                new Thread(new StartupTask(activity, 0)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
