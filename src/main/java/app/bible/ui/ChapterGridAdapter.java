/*
 * Lists the books of one testament. `chapterCount` is both the row count and the selector: 39 maps
 * rows to book numbers from 1, and any other count maps them from 40. Each row shows its 1-based
 * row number and the book name, and stores the book number in the title's tag. A click reads that
 * tag and starts BibleBookContentActivity with it as "bookIndex". Row colors keep the hue of
 * colorPrimary and switch saturation and value with night mode.
 */
package app.bible.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.BibleUtils;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class ChapterGridAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public final Context context;
    public final int chapterCount;

    public ChapterGridAdapter(FragmentActivity context, int chapterCount) {
        super();

        this.chapterCount = chapterCount;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return chapterCount;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        ChapterViewHolder holder = (ChapterViewHolder) viewHolder;

        String chapterTitle;

        // 39 books means the Old Testament; New Testament books are numbered from 40
        if (chapterCount == 39) {
            // Row 0 becomes book 1 here and book 40 in the other branch.
            chapterTitle = BibleUtils.getBookName(position + 1);
            // Read back by `onClick`; the boxed Integer must match the int cast there.
            holder.titleText.setTag(position + 1);
        }
        else {
            chapterTitle = BibleUtils.getBookName(position + 40);
            holder.titleText.setTag(position + 40);
        }

        // Shows the row order, not the book number: the first New Testament row reads "1" while
        // its tag is 40.
        holder.numberText.setText(String.valueOf(position + 1));
        holder.titleText.setText(chapterTitle);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = this.context;

        ViewUtils.getDensity(context);
        ViewUtils.getDensity(context);

        // The view is inflated without a parent, so the XML root's layout params are not applied;
        // these give full width and content height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        @SuppressLint("InflateParams")
        View rootView = View.inflate(context, R.layout.content_bold_book2, null);

        // The adapter is the listener for every row, and `onClick` finds the clicked row's own
        // title view.
        rootView.setOnClickListener(this);
        rootView.setLayoutParams(params);

        ChapterViewHolder holder = new ChapterViewHolder(rootView);
        Context c = rootView.getContext();

        holder.titleText = rootView.findViewById(R.id.chapterTitle);
        holder.numberText = rootView.findViewById(R.id.chapterNumber);

        int themeColor = ContextCompat.getColor(c, R.color.colorPrimary);

        int viewColor;

        // Three colors are derived from colorPrimary's hue. The row background uses saturation
        // 0.15 and value 0.75 by day, or 0.20 and 0.5 otherwise. The number badge uses the same
        // values as BookViewHolder. The title text has the value reduced to 0.30 by day, or is a
        // fixed translucent white otherwise.
        GradientDrawable drawable = new GradientDrawable();
        {
            float[] hsv = new float[3];
            Color.colorToHSV(themeColor, hsv);

            int uiNightMode = c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {
                hsv[2] = 0.75f;
                hsv[1] = 0.15f;
                viewColor = Color.HSVToColor(hsv);
            }
            else {
                hsv[2] = 0.5f;
                hsv[1] = 0.20f;
                viewColor = Color.HSVToColor(hsv);
            }

            drawable.setColorFilter(viewColor, PorterDuff.Mode.SRC_ATOP);
            drawable.setCornerRadius(45.0f);
            // 102 of 255, about 40% opacity for the row background.
            drawable.setAlpha(102);
        }

        GradientDrawable background = new GradientDrawable();
        {
            float[] hsv = new float[3];
            Color.colorToHSV(themeColor, hsv);

            int uiNightMode = c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {
                hsv[2] = 0.45f;
                hsv[1] = 0.35f;
                viewColor = Color.HSVToColor(hsv);
            }
            else {
                hsv[2] = 0.60f;
                hsv[1] = 0.40f;
                viewColor = Color.HSVToColor(hsv);
            }

            background.setColorFilter(viewColor, PorterDuff.Mode.SRC_ATOP);
            background.setCornerRadius(45.0f);
        }

        {
            float[] hsv = new float[3];
            Color.colorToHSV(themeColor, hsv);

            int uiNightMode = c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {

                // Hue and saturation of colorPrimary are kept; only brightness drops to 0.30 for
                // day-mode title text.
                hsv[2] = 0.30f;

                viewColor = Color.HSVToColor(hsv);
            }
            else {
                viewColor = Color.parseColor("#b3ffffff");
            }
        }

        holder.titleText.setTextColor(viewColor);
        holder.numberText.setTextColor(ContextCompat.getColor(c, R.color.titleTextColor));
        holder.numberText.setBackground(background);
        rootView.setBackground(drawable);

        return holder;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onClick(View view) {

        TextView chapterText = view.findViewById(R.id.chapterTitle);
        // Holds the book number set in `onBindViewHolder`, such as 40 for the first New Testament
        // row.
        int pos = (int) chapterText.getTag();

        // The context must be an Activity; the constructor takes a FragmentActivity, which
        // satisfies this.
        Activity activity = (Activity) context;

        Log.e("TAG", "run: layoutPagerTransition animation is executed");

        Intent intent = new Intent(activity, BibleBookContentActivity.class);
        intent.putExtra("bookIndex",  pos);

        activity.startActivity(intent);
    }
}
