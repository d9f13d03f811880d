/*
 * RecyclerView row holder with one label field that the constructor leaves null until assigned.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {
   public TextView label;

   public TextViewHolder2(View rootView) {
      super(rootView);
   }
}
