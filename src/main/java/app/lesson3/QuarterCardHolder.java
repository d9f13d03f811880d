/*
 * Sets up a section header card for SearchAdapter. It finds the header and date-range text views
 * and colors them, gives the date range a rounded background tinted from the current quarter, and
 * routes clicks on the whole item through ClickDispatcher.
 */
package app.lesson3;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import app.click.ClickDispatcher;
import app.lesson2.SearchAdapter;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import app.util.ViewUtils;

public final class QuarterCardHolder extends RecyclerView.ViewHolder {

    public final TextView titleView, subtitleView;
    public final SearchAdapter owner;

    public QuarterCardHolder(SearchAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        titleView = itemView.findViewById(R.id.sectionHeaderText);
        subtitleView = itemView.findViewById(R.id.dateRangeText);
        titleView.setTextColor(ContextCompat.getColor(owner.context, R.color.black2));
        subtitleView.setTextColor(ContextCompat.getColor(owner.context, R.color.white));
        // SearchFragment.viewModel must be non-null here, because its quarter index selects the
        // outline color through getCategoryColor.
        subtitleView.setBackground(ViewUtils.createRoundedDrawable(owner.context,
                ThemeColorViewModel.getOutlineColor(owner.context, SearchFragment.viewModel.getQuarterIndex()), 45.0f));
        itemView.setOnClickListener(new ClickDispatcher(this, 12));
    }
}
