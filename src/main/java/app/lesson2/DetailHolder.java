/*
 * RecyclerView holder for one row; the constructor leaves the public detailView binding field
 * null.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class DetailHolder extends RecyclerView.ViewHolder {
  public panels.ActivityCardBinding detailView;

  public DetailHolder(View itemView) {
    super(itemView);
  }
}
