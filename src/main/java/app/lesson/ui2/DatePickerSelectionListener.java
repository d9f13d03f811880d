/*
 * Handles the positive button of a MaterialDatePicker: onPositiveButtonClick passes the selection
 * to onDateSelected. That method casts it to Long, takes the picker's context, dismisses the
 * picker and posts a TaskRunner 300 ms later on a Handler for the current thread's looper. The
 * action code picks the TaskRunner code: 0 gives 4, 1 gives 5, 2 gives 6 and any other value gives
 * 9. DatePickerClickListener calls onDateSelected directly for its code 4.
 */
package app.lesson.ui2;

import app.billing.TaskRunner;

import android.content.Context;
import android.os.Handler;
import android.widget.PopupWindow;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.k;

/**
 * Listener for a picked date: dismisses the picker and, after a short delay,
 * hands the selected date and the picker's context to a {@link TaskRunner}.
 */
public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Selects the TaskRunner code in onDateSelected; every value above 2 shares code 9.
     */
    public final int action;
    public final PopupWindow window;
    public final MaterialDatePicker picker;

    public DatePickerSelectionListener(PopupWindow window, MaterialDatePicker picker, int action) {
        this.action = action;
        this.window = window;
        this.picker = picker;
    }

    /** The picker as DispatchRunnable (kinds 11, 17, 26) builds it: the MaterialDatePicker it holds. */
    public DatePickerSelectionListener(PopupWindow window, k picker, int action) {
        this(window, picker.picker, action);
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        onDateSelected(selection);
    }

    public final void onDateSelected(Object selectedDate) {
        switch (action) {
            case 0:
                // The cast requires a single-date picker, whose selection is a Long; other
                // selection types throw ClassCastException.
                Long dateSelected = (Long)selectedDate;
                // The context is read before dismiss, while the picker fragment is still attached
                // and getContext still returns it.
                Context context = this.picker.getContext();
                this.picker.dismiss();
                (new Handler()).postDelayed(new TaskRunner(this, dateSelected, context, 4), 300L);
                break;
            case 1:
                Long milestoneWeek = (Long) selectedDate;
                Context context2 = this.picker.getContext();
                this.picker.dismiss();
                (new Handler()).postDelayed(new TaskRunner(this, milestoneWeek, context2, 5), 300L);
                break;
            case 2:
                Long newDate = (Long)selectedDate;
                Context context3 = this.picker.getContext();
                this.picker.dismiss();
                (new Handler()).postDelayed(new TaskRunner(this, newDate, context3, 6), 300L);
                break;
            default:
                Long milestoneCairoDate = (Long)selectedDate;
                Context context4 = this.picker.getContext();
                this.picker.dismiss();
                (new Handler()).postDelayed(new TaskRunner(this, milestoneCairoDate, context4, 9), 300L);
                break;
        }

    }


}
