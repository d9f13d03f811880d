/*
 * A RecyclerView row holder for a SearchAdapter that sets up its title and badge views once, at
 * construction. Both text colours come from resources. The badge gets a rounded background of
 * radius 45 whose hue comes from a theme colour and whose saturation and value depend on night
 * mode. Row clicks go to a ClickDispatcher with code 13.
 */
package app.lessons.ui;

import app.click.ClickDispatcher;
import app.lesson2.SearchAdapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.util.ViewUtils;
import app.common.LogUtils;

public final class BadgeHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter host;
    public final TextView titleView;
    public final TextView badgeView;

    public BadgeHolder(SearchAdapter adapter, View view) {
        super(view);
        this.host = adapter;
        this.titleView = (TextView)view.findViewById(2131297492);
        this.badgeView = (TextView)view.findViewById(2131296831);
        int titleColor = ContextCompat.getColor(adapter.context, 2131099892);
        titleView.setTextColor(titleColor);
        Context context = adapter.context;
        badgeView.setTextColor(ContextCompat.getColor(context, 2131101041));
        // getClass throws NullPointerException if the shared view model is unset, so a holder
        // cannot be built before it exists.
        SearchFragment.sharedViewModel.getClass();
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);

        int currentBgColor;
        // Masking uiMode with 48 keeps only the night bits, and 16 means light mode, which gets S
        // 0.35/V 0.45; night and undefined modes get 0.4/0.6. The hue is whatever loadColorHsv
        // left in hsv[0].
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.35f;
            hsv[2] = 0.45f;
            currentBgColor = Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.6f;
            currentBgColor = Color.HSVToColor(hsv);
        }

        badgeView.setBackground(ViewUtils.createRoundedDrawable(context, currentBgColor, 45.0F));
        view.setOnClickListener(new ClickDispatcher(this, 13));
    }
}
