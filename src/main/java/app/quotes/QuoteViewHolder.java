/*
 * Holds the number and title views of one quote row and styles them once, when the holder is
 * created. Its tint, button and stroke colours come from QuotesListFragment, derived from the
 * adapter's accent colour. The row gets a rounded background at alpha 102 of 255 (about 40%), and
 * the number gets a rounded solid badge. Clicks go to an OnClickDispatcher built with this holder
 * and code 10.
 */
package app.quotes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

import app.lesson3.OnClickDispatcher;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView numberView;
    public final QuoteAdapter adapter;

    public QuoteViewHolder(QuoteAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        numberView = (TextView) itemView.findViewById(R.id.number);
        titleView = (TextView) itemView.findViewById(R.id.title);
        GradientDrawable gradientDrawable = new GradientDrawable();
        Context context = adapter.context;
        // SRC_ATOP recolours only the drawable's filled shape with the filter colour.
        gradientDrawable.setColorFilter(QuotesListFragment.getBackgroundTint(context, adapter.accentColor), PorterDuff.Mode.SRC_ATOP);
        // The radius is in pixels, because GradientDrawable applies no density scaling.
        gradientDrawable.setCornerRadius(45);
        gradientDrawable.setAlpha(102);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColorFilter(QuotesListFragment.getButtonBackgroundColor(context, adapter.accentColor), PorterDuff.Mode.SRC_ATOP);
        gradientDrawable2.setCornerRadius(45.0f);
        titleView.setTextColor(QuotesListFragment.getStrokeColor(context, adapter.accentColor));
        numberView.setTextColor(ContextCompat.getColor(context, R.color.colorOnPrimary79));
        numberView.setBackground(gradientDrawable2);
        itemView.setBackground(gradientDrawable);
        itemView.setOnClickListener(new OnClickDispatcher(this, 10));
    }
}
