package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

/**
 * Shows one square thumbnail for each entry of LauncherActivity.scrollOffsets.
 */
public final class ImageAdapter extends S0.y_2 {
    public final int size;
    public final Context context;

    public ImageAdapter(Context context, int width) {
        // Integer division, so a width of 1080 gives 360 and a width of 1000 gives 333.
        this.size = width / 3;
        this.context = context;
    }

    @Override
    public final int a() {
        return LauncherActivity.scrollOffsets.length;
    }

    @Override
    public final void f(S0.X_2 baseViewHolder, int position) {
        ThumbHolder holder = (ThumbHolder) baseViewHolder;

        Glide
                .f(this.context)
                .s(LauncherActivity.scrollOffsets[position])
                .N(d2.b_2.b(200))
                .A_4(((k2.g_2) new k2.g_2().o(this.size, this.size)).c())
                .D(holder.thumb);
    }

    @Override
    public final S0.X_2 g(ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(this.context, R.layout.album_item, null);
        S0.H_2 params = new S0.H_2(-1, this.size);
        params.setMargins(5, 5, 5, 5);
        inflate.setLayoutParams(params);
        ThumbHolder holder = new ThumbHolder(inflate);
        holder.thumb = (ImageView) inflate.findViewById(R.id.image);

        // Kind 9 selects this adapter's branch in ActionClickListener3.
        inflate.setOnClickListener(new ActionClickListener3(holder, 9));
        return holder;
    }
}
