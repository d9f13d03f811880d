/*
 * Row holder for a list driven by SearchAdapter. It finds the title and count TextViews, colors
 * them from resources, and gives the count a rounded background whose color keeps the hue of
 * colorPrimary. All clicks on the row go to a ClickDispatcher built with this holder and the code
 * 23.
 */
package app.bible.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.click.ClickDispatcher;

import app.lesson2.SearchAdapter;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

public final class BookViewHolder extends RecyclerView.ViewHolder {

    public final TextView chapterText, numberText;

    public final SearchAdapter adapter;

    public BookViewHolder(SearchAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        chapterText = view.findViewById(R.id.bookTitle);
        numberText = view.findViewById(R.id.chapterCount);

        chapterText.setTextColor(ContextCompat.getColor(adapter.context, R.color.primaryTextColor));
        numberText.setTextColor(ContextCompat.getColor(adapter.context, R.color.titleTextColor));

        int themeColor = ContextCompat.getColor(adapter.context, R.color.colorPrimary);

        Context context = adapter.context;

        int viewColor;
        {
            // Only the hue of colorPrimary survives; saturation and value are replaced with 0.35
            // and 0.45 in day mode, and 0.40 and 0.6 otherwise.
            float[] hsv = new float[3];
            Color.colorToHSV(themeColor, hsv);

            // Only an explicit UI_MODE_NIGHT_NO picks the day colors; night mode and an undefined
            // mode both take the else branch.
            int uiNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {
                hsv[2] = 0.45f;
                hsv[1] = 0.35f;
                viewColor = Color.HSVToColor(hsv);
            }
            else {
                hsv[2] = 0.6f;
                hsv[1] = 0.40f;
                viewColor = Color.HSVToColor(hsv);
            }

        }

        numberText.setBackground(ViewUtils.createRoundedDrawable(context, viewColor, 45.0f));

        view.setOnClickListener(new ClickDispatcher(this, 23));
    }
}
