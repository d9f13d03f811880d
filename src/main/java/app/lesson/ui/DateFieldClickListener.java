/*
 * Handles taps on the date picker's controls, with the behaviour fixed by the mode given at
 * construction. Modes 0 and 1 put the picker's sheet behaviour into state 4. Mode 2 opens a popup
 * list of month names, and mode 3 opens a popup of day numbers sized to the chosen month. Any
 * other mode turns the chosen month and day into a pager page and jumps there. The popups share
 * the picker's parent view, rectangles, peek height and binding, and mode 3 places its popup using
 * the rectangles that mode 2 stores.
 */
package app.lesson.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.article.ContentAdapter;
import app.lesson.LessonUtils;
import app.task.ActionTask;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;
import compat.ContextColors;
import format.LessonNumberFormat;
import logging.LogUtils;
import app.util.ViewUtils;

public final class DateFieldClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 2 and 3 open the month and day lists, 0 and 1 share one
     * action, and every other value jumps to the date.
     */
    public final int mode;
    public final LessonPopup picker;

    public DateFieldClickListener(LessonPopup picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0 ->  picker.sheetBehavior.setState(4);
            case 1 -> picker.sheetBehavior.setState(4);
            case 2 -> {
                // The cast is needed because getLayoutInflater, used below, belongs to Activity; a
                // view whose context is not an Activity throws ClassCastException here.
                var context = (Activity) v.getContext();
                ((TextView)picker.binding.dayView).getGlobalVisibleRect(picker.windowRect);
                ((TextView)picker.binding.monthView).getGlobalVisibleRect(picker.hitRect);
                // The rectangles just filled stay on the picker, the day field's in windowRect and
                // the month field's in hitRect, so a later mode 3 click can place its popup from
                // them.
                int x = picker.hitRect.left;
                // Lifts the popup by the peek height above the month field's top; for example a
                // top of 800 px and a peek height of 300 gives y = 500.
                int y = picker.hitRect.top-picker.peekHeight;
                ViewGroup view = picker.parent;
                int width = LessonPopup.sizePoint.x;
                var builder = new PopupWindow(context);
                // Inflated without a parent, so the root's own layout size is ignored and the
                // popup's width and height are set explicitly below.
                final View mGrey = context.getLayoutInflater().inflate(R.layout.rem_container, null);
                ColorDrawable cd = new ColorDrawable(ContextColors.getColor(context,R.color.dull));
                // Orientation 1 is vertical, so the month names scroll top to bottom.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
                RecyclerView rc = mGrey.findViewById(R.id.rem_container);

                CardView cardView = mGrey.findViewById(R.id.cardContainer);
                ContentAdapter adapter = new ContentAdapter();
                adapter.host = picker;
                adapter.popupWindow = builder;
                adapter.activity = context;
                // The month list (ContentAdapter mode 1) inflates with context and dismisses styleValues.
                adapter.context = context;
                adapter.styleValues = builder;
                adapter.items = ViewUtils.getMonthNames();
                rc.setAdapter(adapter);
                rc.setBackgroundColor(Lesson.getQuarterColor(context, Lesson.requiredQuarter ,19));
                rc.setLayoutManager(linearLayoutManager);

                builder.setContentView(mGrey);
                // Width comes from the shared size point on LessonPopup, while the height follows
                // the list's rows.
                builder.setWidth(width);
                builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                builder.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
                builder.setBackgroundDrawable(cd);
                // With a background drawable set, outside touchability and focus let a touch
                // outside or the back key close the popup.
                builder.setOutsideTouchable(true);
                builder.setFocusable(true);
                builder.setTouchInterceptor(new PopupTouchListener(builder, 1));
                // NO_GRAVITY makes x and y offsets from the top-left of the window that holds the
                // parent view.
                builder.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
            }
            case 3 -> {
                var context = (Activity) v.getContext();
                // The left edge comes from the day field's rectangle and the top from the month
                // field's, both stored by the mode 2 branch; before any mode 2 click they hold
                // whatever the picker already had.
                int x = picker.windowRect.left;
                int y = picker.hitRect.top-picker.peekHeight;
                ViewGroup view = picker.parent;
                int width = LessonPopup.sizePoint.x;
                var monthName = ((TextView) picker.binding.monthView).getText().toString();
                // If the month field still shows the select_date text, no month has been picked,
                // so a toast asks for a month first and no popup opens.
                if (monthName.equalsIgnoreCase(context.getString(R.string.select_date))) {
                    Toast.makeText(context, "Chagua mwezi kwanza", Toast.LENGTH_SHORT).show();
                } else {
                    var builder = new PopupWindow(context);
                    final View mGrey = context.getLayoutInflater().inflate(R.layout.rem_container, null);
                    ColorDrawable cd = new ColorDrawable(ContextColors.getColor(context,R.color.dull));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
                    int currentYear = ViewUtils.getCurrentYear();
                    // The month number is read from the field's tag, which must hold an Integer; a
                    // null or non-Integer tag throws here.
                    int monthNumber = (int)((TextView) picker.binding.monthView).getTag();
                    // The month's day count becomes the row count of the list; a result of 30
                    // gives rows 1 to 30.
                    int preferredIndex = ViewUtils.getDaysInMonth(monthNumber, currentYear);
                    RecyclerView container = mGrey.findViewById(R.id.rem_container);
                    // In this four-argument form the adapter writes the picked number into the
                    // picker's quarterYear view and dismisses this popup.
                    OptionsAdapter adapter = new OptionsAdapter(picker, builder, context, preferredIndex);
                    container.setAdapter(adapter);
                    container.setBackgroundColor(Lesson.getQuarterColor(context, Lesson.requiredQuarter ,19));
                    container.setLayoutManager(linearLayoutManager);
                    builder.setContentView(mGrey);
                    builder.setWidth(width);
                    builder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    builder.setAnimationStyle(R.style.Animation_AppCompat_DropDownUp);
                    builder.setBackgroundDrawable(cd);
                    builder.setOutsideTouchable(true);
                    builder.setFocusable(true);
                    builder.setTouchInterceptor(new PopupTouchListener(builder, 2));
                    builder.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
                }
            }

            default -> {
                Activity context = (Activity) v.getContext();
                var monthName = ((TextView) picker.binding.monthView).getText().toString();
                var dayName = ((TextView) picker.binding.dayView).getText().toString();
                // Both fields must hold real values: ignoring case, the month text must differ
                // from select_date and the day text from the hint string.
                if (monthName.equalsIgnoreCase(context.getString(R.string.select_date)) || dayName.equalsIgnoreCase(context.getString(R.string.hint))) {
                    Toast.makeText(context, "Chagua tarehe kwanza ndipo uendelee", Toast.LENGTH_SHORT).show();
                } else {
                    int monthNumber = (int) ((TextView) picker.binding.monthView).getTag();
                    // The day is parsed from the field's text, so any text other than a plain
                    // integer throws NumberFormatException.
                    int dayNumber = Integer.parseInt(((TextView) picker.binding.dayView).getText().toString());
                    int preferredQuarter = Lesson.lessonViewModel.getQuarter();
                    int preferredQuarterIndex = Lesson.lessonViewModel.getQuarterYear();
                    LogUtils.logValue(preferredQuarter, "onClick: quarter == ", picker.tag);
                    LogUtils.logValue(preferredQuarterIndex, "onClick: quarterYear == ", picker.tag);
                    // The quarter's start date feeds the quarter-year calculation below, which,
                    // with the December adjustment, gives the year used in the page search.
                    String preferredBeginning = LessonUtils.getQuarterStartDate(context, 2340, preferredQuarter, preferredQuarterIndex);
                    int preferredQuarterYear = LessonUtils.calculateQuarterYear(preferredQuarter, preferredBeginning);
                    // In the first quarter, December dates belong to the previous year
                    if (preferredQuarter == 1 && monthNumber == 12) preferredQuarterYear -= 1;
                    // Looks up the pager page for this month and day within the chosen quarter,
                    // using the view model's message data.
                    int dayIndex = Lesson.getPageIndexForDate(v.getContext(), preferredQuarter, preferredQuarterIndex, Lesson.lessonViewModel.getMessageData(), monthNumber, dayNumber, preferredQuarterYear);
                    LessonNumberFormat.logValue(dayIndex, "onClick: dayIndex == ", picker.tag);
                    // A nonzero index jumps to that page; zero instead dismisses the picker and
                    // runs ActionTask code 11 after 200 ms.
                    if (dayIndex != 0) {
                        final ViewPager viewPager = context.findViewById(R.id.viewPager);
                        // The picker is dismissed first, and the page change runs 300 ms after
                        // that.
                        picker.dismiss();
                        Handler handler;
                        // Created on the click's thread; the same handler goes to
                        // PagerScrollRunnable, which posts its follow-up on it.
                        handler = new Handler();
                        // The month and day numbers travel with the runnable, which keeps them for
                        // its follow-up; action 0 selects its first branch.
                        handler.postDelayed(new PagerScrollRunnable(viewPager, dayIndex, handler, context, monthNumber, dayNumber ,0), 300);
                    } else {
                        picker.dismiss();
                        new Handler().postDelayed(new ActionTask(11, this, context), 200);
                    }
                }
            }
        }
    }
}
