/*
 * Turns a loaded cover image into a stored accent color: once Glide delivers the drawable, its
 * dominant color goes into the shared PromisesFragment.coverColors slot for that cover. Load
 * failures only print the stack trace. Both callbacks return false, so Glide still updates the
 * target itself.
 */
package app.content;

import app.quotes.TaskRunnable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class CoverImageListener implements RequestListener {
    public final TaskRunnable holder;

    public CoverImageListener(TaskRunnable holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        if (e != null) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable bitmap = (Drawable) o;


        // The cast requires the holder's target to be a CoverSuccessListener, like the one
        // CoverSuccessListener.onSuccess wraps in its TaskRunnable. Cover indexes are 1-based, so
        // coverIndex 1 to 5 maps to slots 0 to 4; any other value goes out of the 5-slot array.
        CoverSuccessListener successListener = (CoverSuccessListener) holder.getTarget();

        PromisesFragment.coverColors[successListener.coverIndex - 1] = PromisesFragment.extractDominantColor(successListener.activity, ((BitmapDrawable)bitmap).getBitmap());
        return false;
    }
}
