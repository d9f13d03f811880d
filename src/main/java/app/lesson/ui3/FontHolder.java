package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.click.ClickDispatcher;
import app.lesson2.SearchAdapter;
import app.util.ViewUtils;

/**
 * Result row of the Inverse lesson title search (SearchAdapter kind 2): the title and its number.
 */
public final class FontHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final TextView titleView;
    public final TextView positionView;

    public FontHolder(SearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(2131297492);
        positionView = itemView.findViewById(2131296831);
        Context context = adapter.context;
        titleView.setTextColor(ContextCompat.getColor(context, 2131099892));
        positionView.setTextColor(ContextCompat.getColor(context, 2131101041));
        // The badge takes the accent colour of the search's shared view model, which must be set
        // before a holder is built.
        positionView.setBackground(ViewUtils.createRoundedDrawable(context, SearchFragment.viewModel.getAccentColor(context), 45.0F));
        itemView.setOnClickListener(new ClickDispatcher(this, 11));
    }
}
