/*
 * Copies the calendar's chosen date into static BibleUtils fields; CalendarView months are
 * zero-based, so month + 1 gives 1 to 12.
 */
package app.lesson.ui;

import android.widget.CalendarView;

import app.bible.BibleUtils;

public final class SelectedDateListener implements CalendarView.OnDateChangeListener {
    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        BibleUtils.bookIndexA = month + 1;
        BibleUtils.bookIndexB = dayOfMonth;
        BibleUtils.bookIndexC = year;
    }
}
