/*
 * Row holder for a section card. It finds the title, the nested item list, the card and the close
 * button, then styles them from the shared ThemeHolder state. When ThemeHolder.themeMode is 16,
 * the background tint and card color come from ThemeHolder.colors; otherwise a fixed color and the
 * light card color are used. The theme is read only here, so later theme changes do not restyle
 * holders that already exist. Close button clicks go to the ContentListAdapter passed in.
 */
package app.cartoon;


import app.lesson.ui2.ContentListAdapter;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

public final class SectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final RecyclerView itemsView;

    public final ImageView closeButton;

    public SectionViewHolder(ContentListAdapter optionsListener, View itemView) {
        super(itemView);

        this.titleView = itemView.findViewById(R.id.title);
        itemsView = itemView.findViewById(R.id.sub_chapters);
        final CardView cardView = itemView.findViewById(R.id.card);

        closeButton = itemView.findViewById(R.id.reply_close);

        GradientDrawable drawable = new GradientDrawable();
        //get theme colors
        int color;
        Context ctx = itemView.getContext();
        if (ThemeHolder.themeMode == 16) {
            color = ThemeHolder.colors.backgroundColor;
        } else {
            color = ContextCompat.getColor(ctx, R.color.aluminiumDark2);
        }

        // SRC_ATOP tints the drawable in the chosen color. The corners are rounded to 45 px, and
        // alpha 102 of 255 leaves the background at 40% opacity.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        drawable.setCornerRadius(45f);
        drawable.setAlpha(102);

        closeButton.setOnClickListener(optionsListener);

        int bg;
        itemView.getContext();
        if (ThemeHolder.themeMode == 16) {
            bg = ThemeHolder.colors.cardColor;
        } else {
            bg = ThemeHolder.colors.lightCardColor;
        }

        cardView.setCardBackgroundColor(bg);

        titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColorPrimaryInverse));

        itemView.setBackground(drawable);
    }
}
