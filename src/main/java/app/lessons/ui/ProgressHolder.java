package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import app.databinding.HeaderBinding;

/**
 * The progress field stays null until assigned after construction.
 */
public final class ProgressHolder extends RecyclerView.ViewHolder {
    public HeaderBinding progress;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
