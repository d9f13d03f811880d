/*
 * A RecyclerView holder that keeps an Overlay12, assigned after construction rather than looked
 * up.
 */
package app.lessons.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import headers.Overlay12;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public Overlay12 progress;

    public ProgressHolder(View itemView) {
        super(itemView);
    }
}
