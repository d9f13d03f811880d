/*
 * RecyclerView row holder that only passes its row view up; the image field starts null.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
   public ImageView image;

   public ImageViewHolder2(View rootView) {
      super(rootView);
   }
}
