/*
 * Row holder for a title and subtitle; the constructor does not look them up, so both stay null
 * until assigned.
 */
package app.content;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView subtitleText;

    public TextViewHolder(View itemBinding) {
        super(itemBinding);
    }
}
