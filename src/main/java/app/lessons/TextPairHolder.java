/*
 * RecyclerView row holder with title and subtitle text fields, both left null by the constructor.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextPairHolder extends RecyclerView.ViewHolder {
   public TextView title;
   public TextView subtitle;

   public TextPairHolder(View rootView) {
      super(rootView);
   }
}
