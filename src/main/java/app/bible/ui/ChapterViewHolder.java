/*
 * Bare holder; ChapterGridAdapter.onCreateViewHolder assigns both TextViews after construction, so
 * they are null until then.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText, numberText;

    public ChapterViewHolder(View view) {
        super(view);
    }
}
