/*
 * View holder for a row with one text label; the label field starts null and is assigned by
 * whoever creates the holder.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder2 extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder2(@NonNull View itemView) {
        super(itemView);
    }

}
