/*
 * Holds the title view of a subtitle row, found once in the constructor so that binding only has
 * to set the text.
 */
package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

public final class SubtitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;

    public SubtitleViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.title_text);
    }
}
