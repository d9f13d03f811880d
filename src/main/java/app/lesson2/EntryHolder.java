package app.lesson2;

import recycler.BaseViewHolder;

import android.view.View;

/**
 * entryView is not assigned by the constructor and stays null until set.
 */
public final class EntryHolder extends BaseViewHolder {
  public views.EntryItemView entryView;

  public EntryHolder(View itemView) {
    super(itemView);
  }
}
