/*
 * Bare holder; both TextViews stay null until the code that creates it assigns them.
 */
package app.bible.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final public class VerseViewHolder2 extends RecyclerView.ViewHolder {

    public TextView titleText, numberText;
    public VerseViewHolder2(View view) {
        super(view);
    }
}
