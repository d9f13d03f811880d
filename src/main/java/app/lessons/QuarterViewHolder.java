/*
 * Sets up a quarter row by finding its title and subtitle text views, coloring them, and giving
 * the subtitle a rounded background. The background's hue comes from the current quarter's color
 * in SearchFragment's shared view model. Clicks anywhere on the row go to a ClickDispatcher with
 * code 14.
 */
package app.lessons;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;

import app.util.ViewUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.lesson2.SearchAdapter;
import com.myApp.mazala.kuakiroho.R;

public final class QuarterViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;

    public QuarterViewHolder(SearchAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.pager_pos_text);
        titleView.setTextColor(ContextCompat.getColor(adapter.context, 2131099892));
        final Context context = adapter.context;
        subtitleView.setTextColor(ContextCompat.getColor(context, 2131101041));
        // The quarter is read through a static view model, so SearchFragment.viewModel must be set
        // before any holder is constructed.
        int quarterIndex = SearchFragment.viewModel.getQuarterIndex();
        float[] hsvArr = new float[3];
        Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), hsvArr);
        int color;
        // Only an explicit night-mode-off setting counts as light; an undefined night mode takes
        // the other branch.
        boolean lightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
        if (lightMode) {
            // Keeps the quarter color's hue but replaces saturation and value: 0.35 and 0.45 in
            // light mode, otherwise 0.4 and 0.6.
            hsvArr[1] = 0.35f;
            hsvArr[2] = 0.45f;
            color = Color.HSVToColor(hsvArr);
        } else {
            hsvArr[1] = 0.4f;
            hsvArr[2] = 0.6f;
            color = Color.HSVToColor(hsvArr);
        }
        subtitleView.setBackground(ViewUtils.createRoundedDrawable(context, color, 45.0f));
        view.setOnClickListener(new ClickDispatcher(this, 14));
    }
}
