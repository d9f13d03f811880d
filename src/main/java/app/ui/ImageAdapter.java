/*
 * Adapter for a thumbnail grid backed by the static LauncherActivity.scrollOffsets array, with one
 * cell per entry. Each cell is a third of the given width tall, and Glide loads the entry into its
 * image cropped to a square of that size. onCreateViewHolder inflates the cell, wires its
 * ImageView into a ThumbHolder and attaches a click listener, and onBindViewHolder then fills the
 * image.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final int size;
    public final Context context;

    public ImageAdapter(Context context, int width) {
        // Integer division: a width of 1080 yields 360, used both as the row height and as the
        // requested decode size.
        this.size = width / 3;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return LauncherActivity.scrollOffsets.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ThumbHolder holder = (ThumbHolder) baseViewHolder;

        Glide
                .with(this.context)
                .load(LauncherActivity.scrollOffsets[position])
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(new RequestOptions().override(this.size, this.size).centerCrop())
                .into(holder.thumb);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.album_item, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, this.size);
        params.setMargins(5, 5, 5, 5);
        inflate.setLayoutParams(params);
        ThumbHolder holder = new ThumbHolder(inflate);
        // thumb is set here, not in ThumbHolder's constructor, and onBindViewHolder depends on it
        // being non-null.
        holder.thumb = (ImageView) inflate.findViewById(R.id.image);

        inflate.setOnClickListener(new ActionClickListener3(holder, 9));
        return holder;
    }
}
