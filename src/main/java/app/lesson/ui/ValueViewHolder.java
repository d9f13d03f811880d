/*
 * View holder for one numbered row of OptionsAdapter in mode 0; the adapter assigns its label
 * after construction.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

public final class ValueViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public ValueViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
