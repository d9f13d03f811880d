package app.cartoon;

import app.adapter.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.myApp.mazala.kuakiroho.R;

/**
 * imageView is null if the row layout has no R.id.strip view.
 */
public final class ImageViewHolder extends BaseViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(View v) {
        super(v);

        imageView = v.findViewById(R.id.strip);
    }
}
