/*
 * Row holder that finds the strip ImageView once, when the row is created, so binding reuses it
 * without another lookup.
 */
package app.cartoon;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.myApp.mazala.kuakiroho.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(View v) {
        super(v);

        imageView = v.findViewById(R.id.strip);
    }
}
