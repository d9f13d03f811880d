/*
 * RecyclerView holder for one row; the constructor leaves the entryView field null until assigned.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EntryHolder extends RecyclerView.ViewHolder {
  public panels.ToStringHelper entryView;

  public EntryHolder(View itemView) {
    super(itemView);
  }
}
