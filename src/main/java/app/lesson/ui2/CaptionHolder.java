package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

/**
 * View holder with a single caption text view.
 */
public final class CaptionHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null; whoever binds must assign it.
     */
    public TextView caption;

    public CaptionHolder(View v) {
        super(v);
    }
}
