/*
 * Glide listener for cover images in ContentListAdapter rows. When an image is ready, its dominant
 * color goes into PromisesFragment.coverColors at the holder's current adapter position. Kind
 * selects the branch: kind 0 also logs load failures, and the ready branches behave the same for
 * every kind. Every path returns false, so Glide still sets the image on its target.
 */
package app.content;

import app.lesson.ui2.ContentListAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class ImageRequestListener implements RequestListener {
    public final int kind;
    public final PromiseViewHolder holder;
    public final ContentListAdapter adapter;

    public ImageRequestListener(ContentListAdapter adapter, PromiseViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
        case 0: {
            if (e != null) {

                Log.e("Ahadi", "onLoadFailed: glide exception == " + e.getMessage());
            }

            return false;
        }
        default:
            return false;
        }
    }
    @Override
    public boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    	switch (kind) {
    		case 0:
    		{
    			Drawable bitmapDrawable = (Drawable)o;
    			// getAdapterPosition returns -1 (NO_POSITION) while the holder is unbound or a
    			// layout update is pending, so the early return keeps index -1 out of the array.
    			int adapterPosition = holder.getAdapterPosition();
    			if (adapterPosition < 0) {
    				return false;
    			}
    			// The position indexes a 5-slot array, so the adapter must show at most 5 rows.
    			// adapter.owner must be a PromisesFragment whose activity was set in onCreate.
    			PromisesFragment.coverColors[adapterPosition] = PromisesFragment.extractDominantColor(((PromisesFragment) adapter.owner).activity,((BitmapDrawable)bitmapDrawable).getBitmap());
    			return false;
    		}
    		default:
    		{
    			Drawable bitmapDrawable = (Drawable)o;
    			int adapterPosition = holder.getAdapterPosition();
    			if (adapterPosition < 0) {
    				return false;
    			}
    			PromisesFragment.coverColors[adapterPosition] = PromisesFragment.extractDominantColor(((PromisesFragment) adapter.owner).activity,((BitmapDrawable)bitmapDrawable).getBitmap());
    			return false;
    		}
    	}
    }
}
