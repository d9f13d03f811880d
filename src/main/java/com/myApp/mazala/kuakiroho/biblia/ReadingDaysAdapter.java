/*
 * Fills a RecyclerView with one month's reading days: position 0 holds a notice built from the
 * footer layout, and positions 1 to 25 hold clickable day labels. onCreateViewHolder picks the
 * layout through getItemViewType, colours day rows with the constructor's colours, and sets the
 * notice text from the current date and BibleReadingActivity.readingSession. onBindViewHolder
 * writes each day's label and tags it with its number. onClick reads that tag back and opens a
 * ReadingFragment for that day through BibleReadingActivity.fragmentManager, adding it to the back
 * stack.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

import app.common.LogUtils;
import app.util.ViewUtils;

public final class ReadingDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final Context context;
    public final int backgroundColor, textColor;
    public final String monthName;
    /**
     * Compared below as month + 1 with ViewUtils.getCurrentMonth(), so month 0 pairs with a
     * current month of 1.
     */
    public final int month;
    public ReadingDaysAdapter(FragmentActivity context, int month, int backgroundColor, int textColor){
        this.monthName = ViewUtils.getMonthNameByIndex(month);
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.context = context;
        this.month = month;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks the notice row at the top; every later position is a day row of type 2.
        if (position == 0)
            return 1;
        else
            return 2;
    }

    @Override
    public final int getItemCount() {
        // One notice row plus days 1 to 25.
        return 26;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The notice holder at position 0 is skipped here, so its text is set only once, in
        // onCreateViewHolder.
        if (holder instanceof DayViewHolder) {
            // The adapter position is itself the day number; for example, position 3 shows
            // monthName followed by " 3".
            String dateString = monthName + " " + position;
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.dayLabel.setText(dateString);
            // onClick reads this tag back as the day, and a recycled row gets a new tag on each
            // bind.
            dayViewHolder.dayLabel.setTag(position);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflating with a null parent leaves views without layout params, so these full-width,
        // wrap-height params are applied to whichever row is built.
        RecyclerView.LayoutParams llParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (viewType == 1){
            @SuppressLint("InflateParams") View footerView =  View.inflate(context, R.layout.article_section_big_footer_view, null);

            TextView articleTextTextView = footerView.findViewById(R.id.text_article);
            Log.e("bibleTag", "onCreateViewHolder: currSession == " + BibleReadingActivity.readingSession);
            // The month check comes first, so in any other month the past-month text wins
            // regardless of the day or session.
            if (ViewUtils.getCurrentMonth() !=  month + 1){
                //If it's a different month, tell the user this month's readings are over
                String text = "Siku 25 za usomaji wa Biblia kwa mpango kwa mwezi uliopita wa " + monthName + " zilishapita. Unaweza kupitia usomaji wa biblia katika siku yoyote ndani ya mwezi huu kwa ajili ya marudio" + "\n" + "\n" + "\n";

                SpannableString string = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                // Colours the first occurrence of monthName with textColor; the text always
                // contains monthName, so indexOf does not return -1 here.
                string.setSpan(foregroundColorSpan, text.indexOf(monthName), text.indexOf(monthName) + monthName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleTextTextView.setText(string);

            }
            else if (ViewUtils.getCurrentDay() > 27 && BibleReadingActivity.readingSession == 102){
                // With readingSession 102 after day 27, the text names the day two back; for
                // example, day 28 gives 26.
                String text = "Hakuna usomaji wa biblia kwa siku ya juzi. Juzi ni siku ya " + (ViewUtils.getCurrentDay()-2) + ". Siku 25 za usomaji wa Biblia kwa mwezi " + monthName + " zilishapita. Unaweza kupitia usomaji wa biblia katika siku yoyote ndani ya mwezi huu kwa ajili ya marudio" + "\n" + "\n" + "\n";

                SpannableString string = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                string.setSpan(foregroundColorSpan, text.indexOf(monthName), text.indexOf(monthName) + monthName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleTextTextView.setText(string);

            }
            else if (ViewUtils.getCurrentDay() > 26 && BibleReadingActivity.readingSession == 101){
                // Reached only when the earlier branches fail; with readingSession 101 after day
                // 26 it names the day before, so day 27 gives 26. If no branch matches, the
                // layout's own text stays.
                String text = "Hakuna usomaji wa biblia kwa siku ya jana. Jana ni siku ya " + (ViewUtils.getCurrentDay()-1) + ". Siku 25 za usomaji wa Biblia kwa mwezi " + monthName + " zilishapita. Unaweza kupitia usomaji wa biblia katika siku yoyote ndani ya mwezi huu kwa ajili ya marudio" + "\n" + "\n" + "\n";

                SpannableString string = new SpannableString(text);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
                string.setSpan(foregroundColorSpan, text.indexOf(monthName), text.indexOf(monthName) + monthName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                articleTextTextView.setText(string);
            }

            footerView.setLayoutParams(llParams);
            viewHolder = new FooterViewHolder(footerView);

        }
        else {
            @SuppressLint("InflateParams") View childView =  View.inflate(context, R.layout.day_of_month_reading, null);

            TextView textView = childView.findViewById(R.id.day_text);

            // The cast assumes the day_text background is a GradientDrawable; its fill becomes
            // backgroundColor.
            GradientDrawable backgroundGradientDrawable = (GradientDrawable) textView.getBackground();
            backgroundGradientDrawable.setColor(backgroundColor);


            textView.setTextColor(textColor);
            childView.setLayoutParams(llParams);
            DayViewHolder dayViewHolder = new DayViewHolder(childView);
            // Same view as textView, kept on the holder so each bind avoids another lookup.
            dayViewHolder.dayLabel = childView.findViewById(R.id.day_text);
            // The adapter handles clicks on the whole row; the row's day comes from the tag on its
            // day_text child.
            childView.setOnClickListener(this);
            viewHolder = dayViewHolder;
        }

        return viewHolder;

    }

    @Override
    public final void onClick(View v) {

        int day
                = (int) ((v.findViewById(R.id.day_text)).getTag());
        // Formatted as "monthName, day", unlike the label's "monthName day".
        String dateString = ViewUtils.getMonthNameByIndex(month) + ", " + day;
        LogUtils.log("onClick: dateString == ", dateString, "bibleTag");
        // The fragment replaces the content of story_container_layout and goes on the back stack,
        // so Back returns to this list.
        BibleReadingActivity.fragmentManager.beginTransaction()
                .replace(R.id.story_container_layout,
                        BibleReadingActivity.ReadingFragment.newInstance(dateString, "Marudio ya usomaji kwa mwezi " + monthName),
                        null).addToBackStack("").commit();

    }
}
