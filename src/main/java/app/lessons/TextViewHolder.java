/*
 * RecyclerView row holder; the constructor leaves the public text view field null for outside code
 * to assign.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
