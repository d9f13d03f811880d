/*
 * Builds one search result row. It colours the row's two text views from theme resources and gives
 * the subtitle a rounded background derived from the shared view model's primary colour.
 */
package app.lesson.ui2;

import androidx.recyclerview.widget.RecyclerView;
import app.click.ClickDispatcher;
import app.lesson2.SearchAdapter;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

/**
 * Holds the two text views of a single list row.
 */
public final class LessonItemViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;

    public LessonItemViewHolder(SearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView    = itemView.findViewById(R.id.tv_daydate);
        this.subtitleView = itemView.findViewById(R.id.tv_daytitle);
        this.titleView.setTextColor(ContextCompat.getColor(adapter.context, R.color.textLightBlack));
        Context context = adapter.context;
        this.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.primaryColor));
        // The background starts from the primary colour supplied by a view model shared statically
        // through ContentTitleAdapter2.
        CornerstoneViewModel vm = ContentTitleAdapter2.sharedViewModel;
        float[] hsv = new float[3];
        Color.colorToHSV(vm.getPrimaryColor(context), hsv);
        // 48 is Configuration.UI_MODE_NIGHT_MASK and 16 is UI_MODE_NIGHT_NO, so the first branch
        // runs when the night theme is off.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        int bgColor;
        // Only the hue is kept: a primary colour with hue 200 becomes HSV (200, 0.35, 0.45) here,
        // or (200, 0.4, 0.6) in the other branch.
        if (nightMode == 16) {
            hsv[1] = 0.35f;
            hsv[2] = 0.45f;
            bgColor = Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.6f;
            bgColor = Color.HSVToColor(hsv);
        }
        this.subtitleView.setBackground(ViewUtils.createRoundedDrawable(context, bgColor, 45f));
        // Clicks anywhere on the row go to a ClickDispatcher built with this holder.
        itemView.setOnClickListener(new ClickDispatcher(this, 9));
    }
}
