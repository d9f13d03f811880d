/*
 * Handles a tap on a wallpaper thumbnail, ignoring it while LauncherActivity's shared fade
 * animator runs. It saves the thumbnail's index and hides one lit border. When the overlay is
 * hidden, it starts a thread running BackgroundTaskRunnable with the wallpaperIds entry for that
 * index.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import app.util.ViewUtils;

public final class WallpaperClickListener implements View.OnClickListener {

    public final LauncherActivity launcher;
    public final Context context;
    public final ImageView thumbnail;
    public final LinearLayout thumbnailContainer;
    public final BorderView overlay;

    public WallpaperClickListener(LauncherActivity launcher, Context context, ImageView thumbnail, LinearLayout thumbnailContainer, BorderView overlay) {
        this.launcher = launcher;
        this.context = context;
        this.thumbnail = thumbnail;
        this.thumbnailContainer = thumbnailContainer;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view){
        int size = LauncherActivity.albumCount;
        // Ignore clicks while a wallpaper transition is still running
        ValueAnimator valueAnimator = LauncherActivity.imageFadeAnimator;
        if(valueAnimator != null && valueAnimator.isRunning()){
            return;
        }

        Activity activity = (Activity)context;
        FrameLayout background = activity.findViewById(R.id.background);
        // The thumbnail's parent must carry an Integer tag, which is both the saved wallpaperIndex
        // and the index into LauncherActivity.wallpaperIds.
        int index = (Integer) ((ViewGroup)thumbnail.getParent()).getTag();
        ViewUtils.clearWallpaper(context);

        context.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("wallpaperIndex", index).apply();

        // Stops at the first child whose border is fully shown and whose image is not the tapped
        // view, so at most one border is hidden per tap.
        for(int i = 0; i < thumbnailContainer.getChildCount(); i++){
            View border = thumbnailContainer.getChildAt(i).findViewById(R.id.wallpaperBorder);
            View button = thumbnailContainer.getChildAt(i).findViewById(R.id.wallpaperImage);

            if(border.getAlpha() == 1f && button != view){
                border.setAlpha(0f);
                break;
            }
        }

        // The overlay's alpha gates the work: it is raised to 1 before the thread starts, so
        // further taps start no thread until something sets it back to 0.
        if(overlay.getAlpha() == 0f){
            overlay.setAlpha(1f);

            int rotationAngle = LauncherActivity.wallpaperIds[index];
            Thread thread = new Thread(new BackgroundTaskRunnable(this.launcher, rotationAngle, activity, background));
            thread.start();
        }
    }
}
