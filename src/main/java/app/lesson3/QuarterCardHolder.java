package app.lesson3;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

import app.click.ClickDispatcher;
import app.lesson2.SearchAdapter;

import com.myApp.mazala.kuakiroho.R;

import L.h_2;
import u2.i_2;

public final class QuarterCardHolder extends X_2 {

    public final TextView titleView, subtitleView;
    public final SearchAdapter owner;

    public QuarterCardHolder(SearchAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        titleView = itemView.findViewById(R.id.sectionHeaderText);
        subtitleView = itemView.findViewById(R.id.dateRangeText);
        titleView.setTextColor(h_2.getColor(owner.context, R.color.black2));
        subtitleView.setTextColor(h_2.getColor(owner.context, R.color.white));
        // The outline color follows SearchFragment.viewModel's quarter index, so that static must
        // be set before any holder is built.
        subtitleView.setBackground(i_2.b0(owner.context,
                ThemeColorViewModel.getOutlineColor(owner.context, SearchFragment.viewModel.getQuarterIndex()), 45.0f));
        // Every card gets the same ClickDispatcher action, 12.
        itemView.setOnClickListener(new ClickDispatcher(this, 12));
    }
}
