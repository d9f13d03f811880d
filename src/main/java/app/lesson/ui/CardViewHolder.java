/*
 * Plain view holder; card starts null and is filled in by whoever binds it.
 */
package app.lesson.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.FragmentHolder;

public final class CardViewHolder extends RecyclerView.ViewHolder {
   public FragmentHolder card;

   public CardViewHolder(View itemView) {
      super(itemView);
   }
}
