/*
 * RecyclerView row holder; the constructor leaves the public binding field null for outside code
 * to assign.
 */
package app.lessons;

import androidx.recyclerview.widget.RecyclerView;

import panels.ActivityCardBinding;

import android.view.View;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ActivityCardBinding progressView;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
