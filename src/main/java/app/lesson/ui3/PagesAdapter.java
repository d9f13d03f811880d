/*
 * Backs two lists chosen by mode. In mode 0 it shows count lesson page buttons titled from a
 * LessonViewModel, and a tap posts a page number to the model's navigation LiveData. In mode 1 it
 * shows one day card per Bundle entry, and a tap opens BibleReadingActivity for that day. Each
 * item's position travels as the clicked view's tag, set in onBindViewHolder and read in onClick,
 * with this adapter as every item's click listener.
 */
package app.lesson.ui3;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.PlanDayViewHolder;
import app.util.ViewUtils;
import app.common.LogUtils;
import app.overlay.Overlay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.biblia.BibleReadingActivity;

public final class PagesAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public final int mode;          // 0 = lesson page buttons, 1 = reading plan day cards
    public Context context;
    public int color;               // card colour in mode 1, first page in mode 0
    /**
     * Button count in mode 0; in mode 1, count - 1 is the month index given to
     * getMonthNameByIndex.
     */
    public int count;
    /**
     * LessonViewModel in mode 0, Bundle in mode 1; each method casts it by mode.
     */
    public Object data;

    // mode 1 — plan day picker
    public PagesAdapter() {
        this.mode = 1;
    }

    // mode 0 — lesson page buttons
    public PagesAdapter(LessonViewModel model, Context context, int color) {
        this.mode = 0;
        this.data = model;
        this.color = color;
        this.context = context;
        this.count = 7;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return count;
            default:
                return ((Bundle) data).size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            // Button i shows the title for position i + 2 and keeps i as its tag; with
            // pagesPerWeek 8, i from 0 to 5 gives slots 2 to 7 and i = 6 wraps to slot 8.
            case 0:
                ((MaterialButton) ((ButtonHolder) viewHolder).binding.view).setText(((LessonViewModel) data).getContentTitle(i + 2));
                ((MaterialButton) ((ButtonHolder) viewHolder).binding.root).setTag(i);
                return;
            default:
                // Bundle keys are day numbers "1" to "n" as strings, position i reading key i + 1;
                // each value is an array of at least four strings shown in order.
                PlanDayViewHolder dayViewHolder = (PlanDayViewHolder) viewHolder;
                TextView subtitleTextView = dayViewHolder.subtitleText;
                Bundle content = (Bundle) data;
                String firstItem = content.getStringArray(String.valueOf(i + 1))[0];
                subtitleTextView.setText(firstItem);
                TextView detailTextView = dayViewHolder.detailText;
                String secondItem = content.getStringArray(String.valueOf(i + 1))[1];
                detailTextView.setText(secondItem);
                TextView countTextView = dayViewHolder.countText;
                String thirdItem = content.getStringArray(String.valueOf(i + 1))[2];
                countTextView.setText(thirdItem);
                TextView dateTextView = dayViewHolder.dateText;
                String fourthItem = content.getStringArray(String.valueOf(i + 1))[3];
                dateTextView.setText(fourthItem);
                TextView titleTextView = dayViewHolder.titleText;
                // Title is the month name for count - 1, a space, then the day; the day number
                // also becomes the card's tag for onClick.
                String concat = ViewUtils.getMonthNameByIndex(count - 1).concat(" ").concat(String.valueOf(i + 1));
                Integer dayNumber = i + 1;
                dayViewHolder.cardView.setTag(dayNumber);
                titleTextView.setText(concat);
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(context);
                MaterialButton rootView = (MaterialButton) inflater.inflate(R.layout.btn_select, null, false);
                if (rootView != null) {
                    // Root and view are the same button, so ButtonHolder's click listener and
                    // background color both land on it.
                    Overlay buttonBinding = new Overlay(11, rootView, rootView);
                    rootView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                    return new ButtonHolder(PagesAdapter.this, buttonBinding);
                }
                throw new NullPointerException("rootView");
            default:
                // The outer card takes the color field, so it must be set before the first view is
                // created; only the cv_plan_day card is made clickable.
                View dayView = View.inflate(context, R.layout.listplan_day, null);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                ((CardView) dayView.findViewById(R.id.forReadingsItem)).setCardBackgroundColor(color);
                dayView.setLayoutParams(layoutParams);
                PlanDayViewHolder planDayBinding = new PlanDayViewHolder(dayView);
                planDayBinding.cardView = (MaterialCardView) dayView.findViewById(R.id.cv_plan_day);
                planDayBinding.titleText = (TextView) dayView.findViewById(R.id.descReading);
                planDayBinding.subtitleText = (TextView) dayView.findViewById(R.id.fzReadingDay);
                planDayBinding.detailText = (TextView) dayView.findViewById(R.id.fz1);
                planDayBinding.countText = (TextView) dayView.findViewById(R.id.fz2);
                planDayBinding.dateText = (TextView) dayView.findViewById(R.id.fz3);
                planDayBinding.cardView.setOnClickListener(this);
                return planDayBinding;
        }
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The tag holds the button position, and the page posted is color + page + 1;
                // first page 10 and button 0 post 11.
                int page = (Integer) view.getTag();
                int firstPage = color;
                LogUtils.log("onClick: toPage == ", firstPage + page + 2, "PrimaryModel");
                ((LessonViewModel) this.data).getNavigation().setValue(firstPage + page + 1);
                return;
            default:
                // The tag holds the day number; the activity gets session 100 and a "month, day"
                // string built from count - 1.
                int day = (Integer) view.getTag();
                String dateString = ViewUtils.getMonthNameByIndex(this.count - 1) + ", " + day;
                Intent intent = new Intent(this.context, BibleReadingActivity.class);
                intent.putExtra("session", 100);
                intent.putExtra("dateString", dateString);
                this.context.startActivity(intent);
                return;
        }
    }
}
