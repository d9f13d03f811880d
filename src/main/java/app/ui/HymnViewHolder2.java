/*
 * Holds the title and number views of one hymn row. It takes its number color from the adapter's
 * highlightColor and its drawable from the adapter's context, so both must be set before holders
 * are created. Every row's click goes to an ActionClickListener3 built with this holder and code
 * 13.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

public final class HymnViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final TextView numberView;
    public final SearchResultsAdapter adapter;

    public HymnViewHolder2(SearchResultsAdapter searchResultsAdapter2, View view) {

        super(view);

        this.adapter = searchResultsAdapter2;
        this.titleView = view.findViewById(R.id.result_title);
        this.numberView = view.findViewById(R.id.number_text_view);

        this.numberView.setTextColor(adapter.highlightColor);

        this.numberView.setBackground(
                ContextCompat.getDrawable(adapter.context,R.drawable.num_background
                ));

        view.setOnClickListener(new ActionClickListener3(this, 13));
    }

}
