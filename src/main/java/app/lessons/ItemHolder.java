/*
 * RecyclerView row holder whose icon field the constructor leaves null, so it needs assigning
 * before use.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;
import headers.Overlay12;

import android.view.View;

public final class ItemHolder extends RecyclerView.ViewHolder {
   public Overlay12 icon;

   public ItemHolder(View rootView) {
      super(rootView);
   }
}
