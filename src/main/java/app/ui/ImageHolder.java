/*
 * View holder for a GalleryAdapter image cell: it keeps the adapter and looks up the cell's
 * ImageView once. It also sends taps anywhere on the cell to a PagerAlbumClickListener bound to
 * this holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.myApp.mazala.kuakiroho.PagerAlbumClickListener;
import com.myApp.mazala.kuakiroho.R;

public final class ImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GalleryAdapter gallery;
    public final ImageView image;

    public ImageHolder(GalleryAdapter galleryAdapter, View view) {
        super(view);
        this.gallery = galleryAdapter;
        this.image = (ImageView) view.findViewById(R.id.image);
        view.setOnClickListener(new PagerAlbumClickListener(this));
    }
}
