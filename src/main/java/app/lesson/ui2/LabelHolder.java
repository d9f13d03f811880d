package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

/**
 * View holder with a single label text view.
 */
public final class LabelHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor; stays null until assigned elsewhere.
     */
    public TextView label;

    public LabelHolder(View v) {
        super(v);
    }
}
