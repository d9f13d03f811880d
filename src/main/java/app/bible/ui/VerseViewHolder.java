/*
 * Holds a verse row's text and number views; the constructor leaves both unset, and
 * VersesAdapter.onCreateViewHolder assigns them.
 */
package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class VerseViewHolder extends RecyclerView.ViewHolder {

    public TextView textVerse;
    public TextView textNumber;

    public VerseViewHolder(View v) {
        super(v);
    }

}
