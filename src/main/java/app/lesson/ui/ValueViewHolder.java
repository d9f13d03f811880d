package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.BaseViewHolder;

/**
 * Row holder for the day list. OptionsAdapter assigns label right after creating it.
 */
public final class ValueViewHolder extends BaseViewHolder {
    public TextView label;

    public ValueViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
