/*
 * Wraps one of several small deferred jobs as a Runnable so it can be posted and run later. kind
 * picks the job in run, and target, argument and value carry its inputs. The three constructors
 * differ only in parameter order and all fill the same four fields. Callers must therefore pass
 * objects whose classes match the casts of the chosen kind, or run throws ClassCastException.
 */
package app.lesson.ui;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.util.ViewUtils;
import app.lesson.LessonUtils;

public final class DeferredAction implements Runnable {
   public final int kind;
   public final Object target;
   public final int value;
   public final Object argument;

   public DeferredAction(Object target, int value, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
      this.argument = argument;
   }

   public DeferredAction(Object target, KeyEvent.Callback argument, int value, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
      this.value = value;
   }

   /**
    * Here argument comes before target; swapping them makes the casts in run fail.
    */
   public DeferredAction(Object argument, Object target, int value, int kind) {
      this.kind = kind;
      this.argument = argument;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            ViewPager pager = (ViewPager)this.target;
            FrameLayout holder = (FrameLayout)this.argument;
            ViewUtils.showPageSnapshot(holder, pager, this.value);
            break;
         case 1:
            LessonFragment fragment = (LessonFragment)this.target;
            Activity activity = (Activity)this.argument;

            try {
               // value is passed on to getCurrentQuarterIndex; a result of -1 falls back to the
               // quarter of the current month.
               int quarter = LessonUtils.getCurrentQuarterIndex(activity, this.value);
               if (quarter == -1) {
                  quarter = LessonUtils.getQuarterOfCurrentMonth();
               }

               // Tries next year first and falls back to the current year when no start date is
               // known for that quarter in next year.
               int year = ViewUtils.getCurrentYear() + 1;
               if (LessonUtils.getQuarterStartDate(activity, LessonFragment.sharedViewModel.getLessonCategory(), quarter, year) == null) {
                  year = ViewUtils.getCurrentYear();
               }

               Log.e(Lesson.logTag, "getCurrQuarterYear: year for latest Quarter == " + year);
               int nextQuarterYear = year;
               int nextQuarter;
               // Quarter 4 wraps to quarter 1 of the following year: quarter 4 in year Y gives
               // quarter 1 in Y+1, while quarter 2 gives quarter 3 in Y.
               if (quarter == 4) {
                  nextQuarter = 1;
                  nextQuarterYear = year + 1;
               } else {
                  nextQuarter = quarter + 1;
               }

               Log.e(Lesson.logTag, "checkForDawningQuarters: checking for new quarter");
               fragment.fetchQuarterDocument(activity, nextQuarter, nextQuarterYear);
               break;
            } catch (Exception e) {
               Log.e(Lesson.logTag, "run: ", e);
               break;
            }
         case 2:
            BottomSheetBehavior sbb = (BottomSheetBehavior)this.target;
            View container = (View)this.argument;
            // Kind 2: value must be one of BottomSheetBehavior's state constants, such as
            // STATE_EXPANDED.
            sbb.setState(this.value);
            break;
         case 3:
            Object input = ((ActivityResultContract.SynchronousResult)this.argument).getValue();
            ActivityResultRegistry registry = (ActivityResultRegistry)this.target;
            // The registry delivers the result to the callback registered under this request
            // code, or keeps it pending when none is registered.
            registry.dispatchResult(this.value, input);
            break;
         case 4:
            Intent intent = (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException)this.argument);
            ((ActivityResultRegistry)this.target).dispatchResult(this.value, 0, intent);
            break;
         case 5:
            int intentResultCode = this.value;
            ((SystemAlarmDispatcher)this.argument).add((Intent)this.target, intentResultCode);
            break;
         case 6:
            TextView view = (TextView)this.argument;
            Typeface typeFace = (Typeface)this.target;
            // Kind 6: value is the Typeface style, for example Typeface.BOLD, applied on top of
            // the given typeface.
            view.setTypeface(typeFace, this.value);
            break;
         default:
            // Any other kind posts the notification under id value through the service's
            // NotificationManager, replacing an earlier notification with the same id.
            NotificationManager notificationManager = (NotificationManager) ((SystemForegroundService)this.target).getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = (Notification)this.argument;
            notificationManager.notify(this.value, notification);
      }

   }
}
