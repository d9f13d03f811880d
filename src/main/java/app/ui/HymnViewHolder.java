package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ViewUtils;

/**
 * Row holder for one hymn. The number badge gets the fenrovio colour on a white rounded background,
 * which is built once per holder rather than on every bind.
 */
public final class HymnViewHolder extends RecyclerView.ViewHolder {

    /**
     * The TextViews that show the hymn's number and title.
     */
    public final TextView numberView, titleView;
    
    public final HymnAdapter adapter;
    
    public HymnViewHolder(HymnAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        numberView = (TextView) view.findViewById(R.id.hymn_number);
        titleView = (TextView) view.findViewById(R.id.hymn_title);

        numberView.setTextColor(ContextCompat.getColor(adapter.context, R.color.fenrovio));
        numberView.setBackground(ViewUtils.createRoundedDrawable(adapter.context, Color.WHITE, 28));

        // Row clicks go to ActionClickListener3 mode 8, with this holder as its target.
        view.setOnClickListener(new ActionClickListener3(this, 8));
    }
}
