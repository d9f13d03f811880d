/*
 * Row view holder for a SearchAdapter list. It finds the title and duration views, sets their text
 * colors, gives the duration view a rounded background in the accent color, and sends row clicks
 * through a ClickDispatcher.
 */
package app.lesson2;

import androidx.recyclerview.widget.RecyclerView;
import app.click.ClickDispatcher;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class LessonViewHolder2 extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final TextView titleView;
    public final TextView durationView;
    public LessonViewHolder2(SearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(2131297492);
        durationView = itemView.findViewById(2131296831);
        titleView.setTextColor(ContextCompat.getColor(adapter.context, 2131099892));
        final Context context = adapter.context;
        durationView.setTextColor(ContextCompat.getColor(context, 2131101041));
        // Reads the accent color from the static SearchFragment.viewModel, which must be set
        // before any row is created.
        durationView.setBackground(ViewUtils.createRoundedDrawable(context, SearchFragment.viewModel.getAccentColor(context), 45.0F));
        itemView.setOnClickListener(new ClickDispatcher(this, 7));
    }
}
