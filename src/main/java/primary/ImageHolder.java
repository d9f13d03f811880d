/*
 * Row holder for a RecyclerView whose image view is assigned outside the constructor.
 */
package primary;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

public final class ImageHolder extends RecyclerView.ViewHolder {
  /**
   * Stays null until the code that creates this holder sets it.
   */
  public ImageView imageView;

  public ImageHolder(View itemView) {
    super(itemView);
  }
}
