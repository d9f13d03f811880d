package app.lessons;

import recycler.BaseViewHolder;
import widgets.Overlay;

import android.view.View;

/**
 * The icon is not set by the constructor and stays null until assigned.
 */
public final class ItemHolder extends BaseViewHolder {
   public Overlay icon;

   public ItemHolder(View rootView) {
      super(rootView);
   }
}
