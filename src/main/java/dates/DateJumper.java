package dates;

import android.content.Context;

import app.lesson.ui2.LessonPopupWindow;

/**
 * The "today" option of the PowerPoint and Primary lesson sheets (MultiActionTask kinds 6 and 8):
 * the date comes as year, month, day and goes to LessonPopupWindow's jump, which takes month, day,
 * year (the order its date picker callers use).
 */
public final class DateJumper {

    private DateJumper() {
    }

    public static void jumpToPowerDate(LessonPopupWindow popup, Context context, int year, int month, int day) {
        LessonPopupWindow.jumpToPowerDate(popup, context, month, day, year);
    }

    public static void jumpToPrimaryDate(LessonPopupWindow popup, Context context, int year, int month, int day) {
        LessonPopupWindow.jumpToPrimaryDate(popup, context, month, day, year);
    }
}
