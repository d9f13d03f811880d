package app.lesson2;

import recycler.BaseViewHolder;

import android.view.View;

/**
 * detailView is not assigned by the constructor and stays null until set.
 */
public final class DetailHolder extends BaseViewHolder {
  public views.DetailItemView detailView;

  public DetailHolder(View itemView) {
    super(itemView);
  }
}
