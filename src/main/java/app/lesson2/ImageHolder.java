package app.lesson2;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

/**
 * imageView is not assigned by the constructor and stays null until set.
 */
public final class ImageHolder extends BaseViewHolder {
  public ImageView imageView;

  public ImageHolder(View itemView) {
    super(itemView);
  }
}
