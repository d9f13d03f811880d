package app.bible.ui;

import recycler.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

/**
 * textVerse and textNumber stay null until onCreateViewHolder assigns them.
 */
public final class VerseViewHolder extends BaseViewHolder {

    public TextView textVerse;
    public TextView textNumber;

    public VerseViewHolder(View v) {
        super(v);
    }

}
