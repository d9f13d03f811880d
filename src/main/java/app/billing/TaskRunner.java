package app.billing;

import android.content.Context;

import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import app.cartoon.ErrorListener;
import app.lesson.ui.ResultSuccessListener;
import app.lesson.ui2.DatePickerSelectionListener;
import app.lesson.ui2.LessonPopupWindow;
import app.util.ViewUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Deferred follow-up of a picked date or a signed-in user; kind selects which. Kind 3 checks the
 * user's pending mobile-money order. Kinds 4, 5, 6 and 9
 * come from DatePickerSelectionListener (actions 0 to 3): they move the lesson pager of the
 * listener's popup to the picked date, for the Cornerstone, Kindergarten, PowerPoint and Primary
 * readers in that order.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Context context;

    public TaskRunner(Object owner, Object value, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            case 5:
            case 6:
            case 9: {
                LessonPopupWindow popup = (LessonPopupWindow) ((DatePickerSelectionListener) owner).window;
                // The picker's selection is midnight UTC of the picked day.
                Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                picked.setTimeInMillis((Long) value);
                int month = picked.get(Calendar.MONTH) + 1;
                int day = picked.get(Calendar.DAY_OF_MONTH);
                int year = picked.get(Calendar.YEAR);
                if (kind == 4) {
                    LessonPopupWindow.jumpToCornerstoneDate(popup, context, month, day, year);
                } else if (kind == 5) {
                    LessonPopupWindow.jumpToKindergartenDate(popup, context, month, day, year);
                } else if (kind == 6) {
                    LessonPopupWindow.jumpToPowerDate(popup, context, month, day, year);
                } else {
                    LessonPopupWindow.jumpToPrimaryDate(popup, context, month, day, year);
                }
                return;
            }
            case 3:
                // app.ui.SwitchRunnable kind 7 (the hub's "pending order" option, signed in, the loading card
                // shown): the user's account document holds the last mobile-money order per category
                // ("<code>-Transaction"); ResultSuccessListener kind 0 asks for its status.
                ViewUtils.getAccountDoc((FirebaseUser) value).get()
                        .addOnSuccessListener(new ResultSuccessListener(0, LessonActivity.lessonViewModel, context))
                        .addOnFailureListener(new ErrorListener(LessonActivity.lessonViewModel, context, 2));
                return;
            default:
                return;
        }
    }
}
