// Stand-in: material datepicker internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 11, 17, 26) calls: the served UtcDates; members are the called ones only.
package com.google.android.material.datepicker;

import java.util.Calendar;

public final class w_2 {
    /** UtcDates.getTodayCalendar(): today at midnight UTC. */
    public static Calendar f() {
        return UtcDates.getTodayCalendar();
    }
}
