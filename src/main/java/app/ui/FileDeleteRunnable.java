package app.ui;

import android.graphics.drawable.BitmapDrawable;

import com.myApp.mazala.kuakiroho.LauncherActivity;

/**
 * Hands a result back on the UI thread. Kind 2 comes from BackgroundTaskRunnable kind 1 once the
 * launcher background is decoded: first is that task (its extra is the LauncherActivity), second
 * the new background drawable, extra the decoded bitmap; it fades the drawable into the launcher's
 * background image. BackgroundTaskRunnable kind 2 reads extra as its analytics delegate.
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
            LauncherActivity launcher = (LauncherActivity) ((BackgroundTaskRunnable) first).extra;
            LauncherActivity.fadeInImage(launcher.backgroundImage, (BitmapDrawable) second);
        }
    }
}
