/*
 * Row holder whose text field starts null; the constructor only passes the view on.
 */
package app.article;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView text;
    public TextViewHolder(View itemView) { super(itemView); }
}
