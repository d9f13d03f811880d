/*
 * Logs the outcome of a Glide image load: the exception on failure, or on success the source the
 * drawable came from (memory cache, either disk cache, remote or local).
 */
package app.lesson.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CoverImageLoadListener implements RequestListener<Drawable> {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e(Lesson.logTag, "onLoadFailed: GlideApp == ", e);
        // Returning false leaves Glide's default handling in place, so Glide still updates the
        // target itself.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
        String dataSource = "";
        // Maps each DataSource constant to its name for the log line.
        switch (source) {
            case MEMORY_CACHE: {
                dataSource = "MEMORY_CACHE";
                break;
            }
            case RESOURCE_DISK_CACHE: {
                dataSource = "RESOURCE_DISK_CACHE";
                break;
            }
            case DATA_DISK_CACHE: {
                dataSource = "DATA_DISK_CACHE";
                break;
            }
            case REMOTE: {
                dataSource = "REMOTE";
                break;
            }
            case LOCAL: {
                dataSource = "LOCAL";
                break;
            }
            default:
                throw new NullPointerException();
        }
        Log.e(Lesson.logTag, "onResourceReady: GlideApp == " + dataSource);
        // Returning false again lets Glide set the drawable on the target.
        return false;
    }
}
