package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import com.myApp.mazala.kuakiroho.LauncherActivity;

import app.util.ViewUtils;

/**
 * Hands a result back on the UI thread. Kind 2 comes from BackgroundTaskRunnable kind 1 once a
 * chosen wallpaper is decoded: first is that task (its extra is the LauncherActivity, its primary
 * the blurred-wallpaper frame), second the new background drawable, extra the decoded bitmap; it
 * fades the drawable into the launcher's background image, puts the new blur on the frame and
 * replaces the stored wallpaper, as SwitchRunnable 2 does for a picked photo.
 * BackgroundTaskRunnable kind 2 reads extra as its analytics delegate.
 */
public final class FileDeleteRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object extra;

    public FileDeleteRunnable(Object first, Object second, Object extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (kind == 2) {
            BackgroundTaskRunnable task = (BackgroundTaskRunnable) first;
            LauncherActivity launcher = (LauncherActivity) task.extra;
            LauncherActivity.fadeInImage(launcher.backgroundImage, (BitmapDrawable) second);
            ((FrameLayout) task.primary).setBackground(LauncherActivity.previewDrawable);
            ViewUtils.clearWallpaper(launcher.activity);
            ViewUtils.saveWallpaper(launcher.activity, (Bitmap) extra);
        }
    }
}
