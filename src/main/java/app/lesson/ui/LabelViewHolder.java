/*
 * Bare view holder; labelView starts null and must be assigned before any binding uses it.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
   public TextView labelView;

   public LabelViewHolder(View itemView) {
      super(itemView);
   }
}
