// Stand-in: material datepicker internal (invented name) that app.lessons.SwitchRunnable (kind 1) uses: MaterialDatePicker.Builder; nothing creates the only poster of kind 1 (app.lessons.ClickHandler); members are the called ones only.
package pickers;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.k;

/** MaterialDatePicker.Builder with its selection, title text and input mode; build() gives the picker. */
public final class DatePickerBuilder {
    public final DateSelector<Long> selector;
    public long selection;
    public CharSequence titleText;
    public int inputMode;

    public DatePickerBuilder(DateSelector<Long> selector) {
        this.selector = selector;
    }

    public k build() {
        return new k(MaterialDatePicker.Builder.customDatePicker(selector)
                .setSelection(selection).setTitleText(titleText).setInputMode(inputMode).build());
    }
}
