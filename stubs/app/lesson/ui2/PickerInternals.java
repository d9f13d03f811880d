// Stand-in: private members of the served MaterialDatePicker (its positive and negative button listener sets) that
// app.lesson.ui2.DatePickerClickListener (kinds 4 and default, the picker's own button handling) reads; the app
// creates none of these kinds; members are the called ones only.
package app.lesson.ui2;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.lang.reflect.Field;
import java.util.Set;

final class PickerInternals {

    /** onPositiveButtonClickListeners. */
    static Set<?> D0(MaterialDatePicker<?> picker) {
        return listeners(picker, "onPositiveButtonClickListeners");
    }

    /** onNegativeButtonClickListeners. */
    static Set<?> E0(MaterialDatePicker<?> picker) {
        return listeners(picker, "onNegativeButtonClickListeners");
    }

    private static Set<?> listeners(MaterialDatePicker<?> picker, String name) {
        try {
            Field field = MaterialDatePicker.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Set<?>) field.get(picker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
