/*
 * View holder with two text view slots, textView and materialText, which the constructor leaves
 * null, so the code that creates the holder must set them.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextViewHolder extends RecyclerView.ViewHolder {
   public TextView textView;
   public MaterialTextView materialText;

   public MaterialTextViewHolder(View itemView) {
      super(itemView);
   }
}
