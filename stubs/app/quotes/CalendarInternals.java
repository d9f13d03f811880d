// Stand-in: private member of the served MaterialCalendar (its recyclerView) that app.quotes.ActionRunnable (kind 3) scrolls; the app creates none of these; members are the called ones only.
package app.quotes;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.lang.reflect.Field;

public final class CalendarInternals {

    /** Smooth-scrolls the calendar's month list (MaterialCalendar.recyclerView) to position. */
    public static void smoothScrollToPosition(Object calendar, int position) {
        try {
            Field field = MaterialCalendar.class.getDeclaredField("recyclerView");
            field.setAccessible(true);
            ((RecyclerView) field.get(calendar)).smoothScrollToPosition(position);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
