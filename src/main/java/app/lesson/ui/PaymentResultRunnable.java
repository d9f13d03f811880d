/*
 * Shows a lesson card as an overlay on the activity container, passing DeferredAction 17 to the
 * overlay call. Action 0 shows a message that the payment is being processed and that the app will
 * guide the user once it succeeds, and logs a line at error level. Any other action shows a
 * message that the payment failed.
 */
package app.lesson.ui;

import android.util.Log;

import app.ui.DeferredAction;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import app.util.ViewUtils;

public final class PaymentResultRunnable implements Runnable {
    public final LessonActivity activity;
    public final int action;

    public PaymentResultRunnable(LessonActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action){
            case 0 ->{
                var dialogCard = activity.createLessonCard(0, "Malipo uliyofanya kupitia google pay yanachakatwa. Utajulishwa ikiwa malipo yamepokelewa au la. Muamala ukishafanikiwa programu itakuongoza kufungua lesoni.");
                ViewUtils.showOverlay(dialogCard, activity.container,new DeferredAction(17));
                Log.e(Lesson.logTag, "onComplete: operation was a success" );
            }
            default -> {
                var dialogCard = activity.createLessonCard(0, "Malipo uliyofanya kupitia google play hayakufanikiwa. ");
                ViewUtils.showOverlay(dialogCard, activity.container,new DeferredAction(17));
            }
        }
    }
}
