/*
 * Routes a click on a MaterialDatePicker button by action code. Codes 0 to 3 only dismiss the
 * picker. Code 4 passes the picker's current selection to each DatePickerSelectionListener in the
 * collection PickerInternals.D0 returns for the picker, then dismisses. Any other code forwards
 * the clicked view to each View.OnClickListener in the collection from PickerInternals.E0, then
 * dismisses.
 */
package app.lesson.ui2;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.k;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final MaterialDatePicker picker;


    public DatePickerClickListener(MaterialDatePicker picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    /** The picker as DispatchRunnable (kinds 11, 17, 26) builds it: the MaterialDatePicker it holds. */
    public DatePickerClickListener(k picker, int action) {
        // Takes the picker field out of k, so both constructors end with the same
        // MaterialDatePicker.
        this(picker.picker, action);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.picker.dismiss();
                return;
            case 1:
                this.picker.dismiss();
                return;
            case 2:
                this.picker.dismiss();
                return;
            case 3:
                this.picker.dismiss();
                return;
            case 4:
                // getSelection is read for each listener while the picker is still showing, and
                // dismiss runs only after all listeners have run.
                Iterator selectionListeners = PickerInternals.D0(this.picker).iterator();

                while (selectionListeners.hasNext()) {
                    ((DatePickerSelectionListener) selectionListeners.next()).onDateSelected(this.picker.getSelection());
                }

                this.picker.dismiss();
                return;
            default:
                Iterator clickListeners = PickerInternals.E0(this.picker).iterator();

                while (clickListeners.hasNext()) {
                    ((View.OnClickListener) clickListeners.next()).onClick(view);
                }

                this.picker.dismiss();

        }
    }
}
