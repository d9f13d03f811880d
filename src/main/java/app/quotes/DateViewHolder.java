/*
 * RecyclerView row holder with two TextView fields that the constructor leaves null.
 */
package app.quotes;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class DateViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;
   public TextView dateView;

   public DateViewHolder(View itemView) {
      super(itemView);
   }
}
