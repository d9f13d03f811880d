/*
 * Runs one of many unrelated UI actions chosen by an integer code, casting the target to whatever
 * type that code expects, so a code paired with the wrong target fails with a ClassCastException.
 * The actions cover fragment swaps, a date picker, a crash-guarded task, phone validation, payment
 * and token screens, quote-list animations and, for any unlisted code, a coloured banner. Codes 6
 * and 8 post a new instance whose target is the current one, so codes 5 and 7 reach the real
 * receiver through two levels of target.
 */
package app.lessons;

import app.lesson.LessonUtils;
import app.lesson.ui2.DatePickerClickListener;
import app.lesson.ui2.DatePickerSelectionListener;
import app.lesson.ui2.LessonPopupWindow;
import app.lesson3.OnClickDispatcher;
import app.payment.ActionRunnable;
import app.payment.DialogClickListener;
import app.payment.OrderClickListener;
import app.payment.OrderCreateSuccessListener;
import app.payment.OrderNoteDialog;
import app.payment.PaymentFragment;
import app.payment.OrderTypeDialog;
import app.payment.PurchaseFragment;
import app.payment.PurchaseViewModel;
import app.payment.ResumeClickListener;
import app.payment.SelectionClearListener;
import app.payment.SuccessDispatcher;
import app.payment.SuccessSheetFragment;
import app.payment.TokenFragment;
import app.payment.TokenRunnable;
import app.payment.TokenState;
import app.quotes.ActionClickListener;
import app.quotes.ActionClickListener2;
import app.quotes.QuoteHomeFragment;
import app.quotes.QuoteViewHolder;
import app.quotes.QuotesListFragment;
import app.quotes.ScaleAnimatorListener;
import app.quotes.ViewTransitionTask;
import app.ui.DeferredAction;
import app.ui.MotionLayoutPoller;
import app.ui.PredictiveBackCallback;

import analytics.measurement.internal.MultiActionTask;

import androidx.appcompat.app.AppCompatActivity;
import app.util.ViewUtils;
import compat.ContextColors;
import crash.CrashReporter;
import app.common.LogUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import helpers.FragmentTransactions;
import pickers.DatePickerBuilder;
import views.ViewFinder;
import work.PendingTask;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.u_2;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.util.ArrayList;

public final class SwitchRunnable implements Runnable {
   /**
    * Branch selector for run(); codes 0 to 28 have their own cases and every other value takes the
    * default banner branch.
    */
   public final int code;
   /**
    * Held as Object and cast per branch; for codes 5 and 7 it must be another SwitchRunnable whose
    * own target is the real receiver.
    */
   public final Object target;

   public SwitchRunnable(Object target, int code) {
      this.code = code;
      this.target = target;
   }

   @Override
   public final void run() {
      // Used only by code 20, where it stays empty for any token index outside 11 to 18.
      String packageName = "";
      Object target = this.target;
      switch(this.code) {
         case 0: {
            // Adds a new DetailFragment into container 2131297257 of the popup's builder activity
            // without a back stack entry, so back does not remove it.
            FragmentManager manager = ((ClickHandler) target).dialog.builderContext.getSupportFragmentManager();
            FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, manager);
            transaction.add(2131297257, new DetailFragment(), null);
            transaction.commit();
            return;
         }
         case 1: {
            LessonPopupWindow dialog = ((ClickHandler) target).dialog;
            // The picker's initial selection is the millisecond value of w_2.f().
            DatePickerBuilder builder = new DatePickerBuilder(new u_2());
            builder.selection = w_2.f().getTimeInMillis();
            builder.titleText = "Tafuta Tarehe";
            builder.inputMode = 0;
            com.google.android.material.datepicker.k picker = builder.build();
            // Both listeners take code 3 and are appended to the picker's D0 and E0 lists before
            // the picker is shown.
            DatePickerSelectionListener positiveListener = new DatePickerSelectionListener(dialog, picker, 3);
            picker.D0.add(positiveListener);
            DatePickerClickListener negativeListener = new DatePickerClickListener(picker, 3);
            picker.E0.add(negativeListener);
            picker.r0(dialog.builderContext.getSupportFragmentManager(), "datePicker");
            return;
         }
         case 2:
            // Skips the task while CrashReporter reports a crash in progress for this runnable;
            // any Throwable from execute is reported with this runnable instead of escaping run().
            if (!CrashReporter.isCrashing(this)) {
               try {
                  ((PendingTask) target).execute();
               } catch (Throwable e) {
                  CrashReporter.report(e, this);
               }
            }
            return;
         // Sets tag 24 on the order type dialog's view model, reached through the click
         // dispatcher's target.
         case 3:
            ((OrderTypeDialog) ((OnClickDispatcher) target).target).viewModel.getTagLive().setValue(24);
            return;
         // Moves focus to the mobile number field of the order note dialog.
         case 4:
            ((EditText) ((OrderNoteDialog) target).binding.dialogMobile).requestFocus();
            return;
         case 5: {
            // Target is a SwitchRunnable such as the one code 6 posts, whose target is the click
            // dispatcher holding the OrderNoteDialog.
            SwitchRunnable outer = (SwitchRunnable) target;
            // Only ASCII spaces and newlines are stripped, so tabs or carriage returns stay; for
            // example 0712 345 678 becomes 0712345678.
            String phone = ((EditText) ((OrderNoteDialog) ((OnClickDispatcher) outer.target).target).binding.dialogMobile).getText().toString().replaceAll(" ", "")
                  .replaceAll("\n", "");
            char[] chars = phone.toCharArray();
            // A number equal to 0700000000 skips every check and goes straight to the rejection
            // that sets lessonLive to 9.
            if (!phone.equalsIgnoreCase("0700000000")) {
               int length = phone.length();
               int codePoint;
               // Only the first non-whitespace code point matters, since its branch always returns
               // or breaks; an empty or all-whitespace number ends the loop and is rejected.
               for (int i = 0; i < length; i += Character.charCount(codePoint)) {
                  codePoint = phone.codePointAt(i);
                  if (!Character.isWhitespace(codePoint)) {
                     // Only ten-character numbers starting with 0 and containing no letters are accepted
                     if (chars[0] == '0' && chars.length == 10) {
                        // Walks every character looking for a letter; 0712345678 has none, so
                        // index reaches 10 and the number is accepted.
                        int index = 0;
                        while (true) {
                           // Acceptance stores the number in saved state under mobilePhone before
                           // setting tag 23, so observers of the tag can already read it.
                           if (index >= chars.length) {
                              ((OrderNoteDialog) ((OnClickDispatcher) outer.target).target).viewModel.savedState.set("mobilePhone", phone);
                              ((OrderNoteDialog) ((OnClickDispatcher) outer.target).target).viewModel.getTagLive().setValue(23);
                              return;
                           }
                           if (Character.isLetter(chars[index])) {
                              break;
                           }
                           index++;
                        }
                     }
                     // Reached on a letter, a wrong length or a first character other than 0;
                     // leaving the loop lets control fall to lessonLive value 9.
                     break;
                  }
               }
            }
            ((OrderNoteDialog) ((OnClickDispatcher) outer.target).target).viewModel.getLessonLive().setValue(9);
            return;
         }
         // Closes the note sheet, then posts code 5 with this runnable as target so validation
         // runs on a later message; new Handler() needs a thread with a Looper.
         case 6:
            ((OrderNoteDialog) ((OnClickDispatcher) target).target).closeSheet(false, false);
            (new Handler()).post(new SwitchRunnable(this, 5));
            return;
         case 7: {
            // Target is the runnable posted by code 8, whose target is the SuccessSheetFragment;
            // its sheet goes to state 3 and its reward flag is cleared.
            SwitchRunnable outer = (SwitchRunnable) target;
            ((SuccessSheetFragment) outer.target).sheetBehavior.setState(3);
            LessonUtils.saveRewardFlag(((SuccessSheetFragment) outer.target).activity, false);
            return;
         }
         // Runs code 7 after a 300 ms delay, passing this runnable as its target.
         case 8:
            (new Handler()).postDelayed(new SwitchRunnable(this, 7), 300L);
            return;
         case 9: {
            DialogClickListener listener = (DialogClickListener) target;
            // The flag is written under startWithNextQuarter with apply, which updates the
            // in-memory preferences at once and writes to disk in the background.
            LessonUtils.lessonPrefs(((PurchaseFragment) listener.host).activity).edit().putBoolean("startWithNextQuarter", listener.flag).apply();
            PurchaseFragment purchaseFragment = (PurchaseFragment) listener.host;
            // The billing flow starts only when hasPendingPurchases reports none; otherwise a
            // message view is shown with no follow-up action.
            if (PurchaseFragment.hasPendingPurchases(purchaseFragment.activity)) {
               purchaseFragment.showOverlay(purchaseFragment.createMessageView("Kuna muamala unachakatwa. Utaweza kufanya muamala mwingine baada ya muamala unaochakatwa sasa kukamilika",
                     false), null);
            } else {
               purchaseFragment.launchBillingFlow();
            }
            return;
         }
         case 10: {
            Log.e("googlePay", "onComplete: operation was a success");
            PurchaseFragment purchaseFragment = (PurchaseFragment) target;
            View messageView = purchaseFragment.createMessageView("Malipo ya lesoni uliyofanya kupitia Google Play yamepokelewa. Unaweza kutazama robo za lesoni zilizonunuliwa kupata taarifa ya robo zote utakazotumia.",
                  true);
            // The overlay gets a MultiActionTask with code 12 that also holds the message view.
            purchaseFragment.showOverlay(messageView, new MultiActionTask(12, this, messageView));
            return;
         }
         case 11: {
            // Replaces container 2131296548 with content for the purchase view model's lesson
            // category and adds the swap to the back stack under an empty name, so back returns to
            // the previous screen; codes 16 and 17 follow the same pattern.
            FragmentManager manager = ((OrderClickListener) target).fragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(2131296548, app.lesson.ui.ContentFragment.newInstance(PurchaseFragment.viewModel.getLessonCategory()), null);
            transaction.addToBackStack("");
            transaction.commit();
            return;
         }
         // Codes 12 and 13 behave identically: both open LoginActivity from the fragment's
         // activity.
         case 12: {
            Context activity = ((OrderClickListener) target).fragment.activity;
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
         }
         case 13: {
            Context activity = ((OrderClickListener) target).fragment.activity;
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
         }
         case 14: {
            PurchaseViewModel viewModel = PaymentFragment.viewModel;
            String orderId = ((OrderCreateSuccessListener) target).orderId;
            // The order id is saved under liveOrderId before lessonLive becomes 7, so active
            // observers, which setValue notifies at once, can already read it.
            viewModel.savedState.set("liveOrderId", orderId);
            PaymentFragment.viewModel.getLessonLive().setValue(7);
            return;
         }
         case 15: {
            SuccessDispatcher dispatcher = (SuccessDispatcher) target;
            // Dismisses the payment prompt on the fragment's container with deferred action 24,
            // then shows a long toast on the dispatcher's activity.
            ViewUtils.dismissPaymentPrompt(((PaymentFragment) dispatcher.payload).container, new DeferredAction(24));
            Toast.makeText((AppCompatActivity) dispatcher.target, "Muamala umeanzishwa", 1).show();
            return;
         }
         case 16: {
            FragmentManager manager = ((SelectionClearListener) target).owner.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The content index here comes from the payment view model's getLessonHeight().
            transaction.replace(2131296548, app.lesson.ui.ContentFragment.newInstance(PaymentFragment.viewModel.getLessonHeight()), null);
            transaction.addToBackStack("");
            transaction.commit();
            return;
         }
         case 17: {
            ResumeClickListener listener = (ResumeClickListener) target;
            FragmentManager manager = listener.owner.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(2131296548, app.lesson.ui.ContentFragment.newInstance(listener.index), null);
            transaction.addToBackStack("");
            transaction.commit();
            return;
         }
         case 18: {
            TokenState state = TokenFragment.viewModel;
            DialogClickListener listener = (DialogClickListener) target;
            // The failure flag goes into the shared static view model before verification reruns
            // with the current user and the pending token.
            state.failed = listener.flag;
            TokenFragment tokenFragment = (TokenFragment) listener.host;
            tokenFragment.executeTokenVerification(tokenFragment.auth.getCurrentUser(), tokenFragment.pendingToken);
            return;
         }
         case 19: {
            ResumeClickListener listener = (ResumeClickListener) target;
            // Shows the robo row for the listener's index as an overlay in the owner's container,
            // with ActionRunnable code 2 as its action.
            ViewUtils.showOverlay(listener.owner.createRoboRow(listener.index), listener.owner.container, new ActionRunnable(2));
            return;
         }
         case 20: {
            Log.e("TokenHandler", "run: showUpPromptDialog for success");
            TokenRunnable tokenRunnable = (TokenRunnable) target;
            TokenFragment owner = tokenRunnable.owner;
            // Inflated without a parent; the root must be a FrameLayout, because it is cast to one
            // further down.
            View root = owner.getLayoutInflater().inflate(2131493025, null, false);
            // missingId holds the id about to be checked, so when a lookup returns null the
            // exception below names that view; 2131296508 and 2131296614 are only checked for
            // presence.
            int missingId = 2131296441;
            TextView messageView = (TextView) ViewFinder.findById(root, 2131296441);
            if (messageView != null) {
               missingId = 2131296508;
               if (ViewFinder.findById(root, 2131296508) != null) {
                  missingId = 2131296614;
                  if ((NestedScrollView) ViewFinder.findById(root, 2131296614) != null) {
                     missingId = 2131296618;
                     LinearLayout quarterList = (LinearLayout) ViewFinder.findById(root, 2131296618);
                     if (quarterList != null) {
                        missingId = 2131296772;
                        MaterialTextView packageView = (MaterialTextView) ViewFinder.findById(root, 2131296772);
                        if (packageView != null) {
                           View frame = (FrameLayout) root;
                           if ((LottieAnimationView) ViewFinder.findById(root, 2131296934) != null) {
                              ImageView badgeView = (ImageView) ViewFinder.findById(root, 2131297213);
                              if (badgeView != null) {
                                 TextView countView = (TextView) ViewFinder.findById(root, 2131297216);
                                 if (countView != null) {
                                    int index = tokenRunnable.index;
                                    // Token index picks a string resource and a package code: 11
                                    // and 12 keep 2340, 13 to 18 set their own, and any other
                                    // index gets 0 with an empty name.
                                    int packageCode = 2340;
                                    switch(index) {
                                       case 11:
                                          packageName = owner.getString(2131952024);
                                          break;
                                       case 12:
                                          packageName = owner.getString(2131952023);
                                          break;
                                       case 13:
                                          packageName = owner.getString(2131952027);
                                          packageCode = 2560;
                                          break;
                                       case 14:
                                          packageName = owner.getString(2131952039);
                                          packageCode = 2780;
                                          break;
                                       case 15:
                                          packageName = owner.getString(2131952044);
                                          packageCode = 2910;
                                          break;
                                       case 16:
                                          packageName = owner.getString(2131952041);
                                          packageCode = 3120;
                                          break;
                                       case 17:
                                          packageName = owner.getString(2131952031);
                                          packageCode = 3560;
                                          break;
                                       case 18:
                                          packageName = owner.getString(2131952036);
                                          packageCode = 2420;
                                          break;
                                       default:
                                          packageCode = 0;
                                          break;
                                    }

                                    // Index 19 shows a yearly message with the current year and
                                    // hides the count; the quarter list and badge stay as
                                    // inflated.
                                    if (index == 19) {
                                       String message = "Tokeni namba imehakikiwa kuwa ni halali kwa ajili ya Kifurushi cha Mwaka "
                                             + ViewUtils.getCurrentYear()
                                             + ". Utatumia huduma zote zinazotolewa na programu mpaka mwaka huu utakapokoma";
                                       countView.setVisibility(8);
                                       messageView.setText(message);
                                    } else {
                                       String message = "Tokeni namba imehakikiwa kuwa ni halali kwa ajili ya "
                                             + packageName + ". Utatumia Lesoni kwa Robo zifuatazo.";
                                       packageView.setText(packageName);
                                       messageView.setText(message);
                                       // Purchase ids form a slash-separated string; split drops
                                       // trailing empty parts, so an empty string still gives one
                                       // element and only a string of slashes gives zero.
                                       String purchaseIds = LessonUtils.getUserLessonPurchaseId(owner.activity, packageCode);
                                       ArrayList quarters = LessonUtils.retrieveQuartersPurchased(purchaseIds);
                                       String[] ids = purchaseIds.split("/");
                                       countView.setText("Robo " + ids.length);
                                       int count = ids.length;
                                       // Badge by quarter count: 1, 2 and 3 each get their own
                                       // drawable, 4 or more share 2131231031, and 0 hides both
                                       // the badge and the count.
                                       if (count != 0) {
                                          if (count != 1) {
                                             if (count != 2) {
                                                if (count != 3) {
                                                   badgeView.setImageDrawable(ContextColors.getDrawable(owner.activity, 2131231031));
                                                } else {
                                                   badgeView.setImageDrawable(ContextColors.getDrawable(owner.activity, 2131231400));
                                                }
                                             } else {
                                                badgeView.setImageDrawable(ContextColors.getDrawable(owner.activity, 2131231408));
                                             }
                                          } else {
                                             badgeView.setImageDrawable(ContextColors.getDrawable(owner.activity, 2131231328));
                                          }
                                       } else {
                                          badgeView.setVisibility(8);
                                          countView.setVisibility(8);
                                       }

                                       Log.e("TokenHandler", "getPromptSuccessOperationLayout: fullPurchaseIds == ".concat(purchaseIds));
                                       if (ids.length > 0) {
                                          // Row i pairs quarter i with ids[i], so quarters must
                                          // not outnumber ids and each id needs at least six
                                          // characters; an id such as AB1234XY shows 1234.
                                          for (int i = 0; i < quarters.size(); i++) {
                                             TextView row = (MaterialTextView) View.inflate(owner.activity, 2131493195, null);
                                             Log.e("TokenHandler", "getPromptSuccessOperationLayout: purchaseId == " + ids[i]);
                                             row.setText("Robo ya " + quarters.get(i) + "   \u2014 " + ids[i].substring(2, 6));
                                             // Rows go in from child index 4, so quarterList must
                                             // already hold at least four children or addView
                                             // throws.
                                             quarterList.addView(row, i + 4);
                                          }
                                       } else {
                                          // Reached only when split gave zero ids: the package
                                          // name is hidden and an error message replaces the text.
                                          packageView.setVisibility(8);
                                          messageView.setText("Kuna tatizo limetokea. Taarifa ya malipo haikuweza kuhifadhiwa.");
                                       }
                                    }

                                    // Clickable so taps on the overlay are consumed instead of
                                    // reaching views beneath it.
                                    frame.setClickable(true);
                                    // Shown in the fragment's container with MultiActionTask code
                                    // 15, which holds this runnable and the frame.
                                    ViewUtils.showOverlay(frame, tokenRunnable.owner.container, new MultiActionTask(15, this, frame));
                                    return;
                                 }

                                 missingId = 2131297216;
                              } else {
                                 missingId = 2131297213;
                              }
                           } else {
                              missingId = 2131296934;
                           }
                        }
                     }
                  }
               }
            }

            // Reached when any required view is absent; the resource name of missingId points the
            // failure at that view.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 21: {
            // This ClickHandler is the payment package type, not the one codes 0 and 1 use; it
            // opens LoginActivity from the token fragment's activity.
            TokenFragment tokenFragment = ((app.payment.ClickHandler) target).owner;
            Context activity = tokenFragment.activity;
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
         }
         // Fades the list items back in, disables the shared back press callback and clears the
         // static delete-in-progress flag.
         case 22:
            ((QuotesListFragment) ((PredictiveBackCallback) target).target).animateItemsFadeIn();
            QuotesListFragment.backPressCallback.setEnabled(false);
            QuotesListFragment.deleteInProgress = false;
            return;
         case 23: {
            // Scale goes 0 to 1.5, down to 0.25, up to 1.25 and settles at 1.0; each listener
            // receives its step index 0 to 3.
            ValueAnimator growAnimator = ValueAnimator.ofFloat(0.0F, 1.5F);
            growAnimator.addUpdateListener(new ScaleAnimatorListener(this, 0));
            ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(1.5F, 0.25F);
            shrinkAnimator.addUpdateListener(new ScaleAnimatorListener(this, 1));
            ValueAnimator reboundAnimator = ValueAnimator.ofFloat(0.25F, 1.25F);
            reboundAnimator.addUpdateListener(new ScaleAnimatorListener(this, 2));
            ValueAnimator settleAnimator = ValueAnimator.ofFloat(1.25F, 1.0F);
            settleAnimator.addUpdateListener(new ScaleAnimatorListener(this, 3));
            AnimatorSet firstSet = new AnimatorSet();
            AnimatorSet secondSet = new AnimatorSet();
            // secondSet runs rebound then settle, firstSet runs grow then shrink, and the full set
            // plays secondSet after firstSet, giving the four steps in order.
            secondSet.play(settleAnimator).after(reboundAnimator);
            firstSet.play(shrinkAnimator).after(growAnimator);
            AnimatorSet fullSet = new AnimatorSet();
            QuotesListFragment fragment = (QuotesListFragment) target;
            fragment.runningAnimator = fullSet;
            fragment.runningAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            fragment.runningAnimator.play(secondSet).after(firstSet);
            fragment.runningAnimator.setStartDelay(300L);
            // Duration and interpolator set on an AnimatorSet apply to every child, so each of the
            // four steps takes 250 ms, about one second of motion after a 300 ms start delay.
            fragment.runningAnimator.setDuration(250L);
            fragment.runningAnimator.start();
            return;
         }
         case 24:
            // Disables the back press callback before fading the items back in.
            QuotesListFragment.backPressCallback.setEnabled(false);
            ((ActionClickListener) target).fragment.animateItemsFadeIn();
            return;
         case 25:
            ((ActionClickListener) target).fragment.performDeleteTask();
            return;
         case 26: {
            OnClickDispatcher dispatcher = (OnClickDispatcher) target;
            // The holder must be bound and not on the leading row: getAdapterPosition returns -1
            // when unbound, which would index -2.
            QuoteViewHolder holder = (QuoteViewHolder) dispatcher.target;
            // The list has a leading row, so positions are shifted by one
            String title = holder.adapter.quotes[holder.getAdapterPosition() - 1].text;
            QuoteViewHolder sameHolder = (QuoteViewHolder) dispatcher.target;
            // The loaded list must hold the quotation at index 0 and the reference at index 1;
            // both go to QuoteInstance as extras with the title.
            ArrayList quote = QuotesListFragment.loadQuoteByTitle(sameHolder.adapter.context, title);
            Intent intent = new Intent(sameHolder.adapter.context, QuoteInstance.class);
            intent.putExtra("title", title);
            intent.putExtra("quotation", (String) quote.get(0));
            intent.putExtra("reference", (String) quote.get(1));
            sameHolder.adapter.context.startActivity(intent);
            return;
         }
         // Codes 27 and 28 toggle back press callbacks: 27 enables the list fragment's, 28
         // disables the home fragment's.
         case 27:
            ((ActionClickListener2) target).fragment.backPressCallback.setEnabled(true);
            return;
         case 28:
            ((QuoteHomeFragment) target).backPressCallback.setEnabled(false);
            return;
         default: {
            // Any code without a case lands here, so the target must then be a MotionLayoutPoller
            // whose context is an Activity.
            MotionLayoutPoller poller = (MotionLayoutPoller) target;
            Context context = poller.context;
            String tag = poller.tag;
            // The delay is read from the static QuoteContent field when this runs, not when the
            // runnable was created.
            int delay = QuoteContent.delayMillis;
            Activity activity = (Activity) context;
            FrameLayout container = (FrameLayout) activity.findViewById(2131297354);
            // The inflated banner must have a TextView as its first child, which shows the
            // poller's tag.
            LinearLayout banner = (LinearLayout) View.inflate(context, 2131493333, null);
            View firstView = activity.findViewById(2131296997);
            View secondView = activity.findViewById(2131296909);
            ((TextView) banner.getChildAt(0)).setText(tag);
            float[] hsv = new float[3];
            int color;
            // The uiMode night bits (mask 0x30) equal 16 only in light mode; there the colour is
            // used as loaded, otherwise its hue is kept with saturation 0.4 and value 0.6.
            if ((LogUtils.loadColorHsv(context, 2131100868, hsv).uiMode & 0x30) == 16) {
               color = Color.HSVToColor(hsv);
            } else {
               // Outside light mode the banner colour is toned down
               hsv[1] = 0.4F;
               hsv[2] = 0.6F;
               color = Color.HSVToColor(hsv);
            }

            banner.setBackgroundColor(color);
            ((TextView) banner.getChildAt(0)).setTextColor(ContextColors.getColor(context, 2131100869));
            // The container becomes invisible but keeps its layout space before the banner is
            // added.
            container.setVisibility(4);
            container.addView(banner);
            Handler handler = new Handler();
            // Posting to the container defers the transition until after the banner has been
            // added; the task gets both found views, a new handler and the delay.
            container.post(new ViewTransitionTask(container, firstView, secondView, handler, delay));
            // Removes any pending post of this runnable from the poller's handler, so it does not
            // run again from there.
            poller.handler.removeCallbacks(this);
            return;
         }
      }
   }
}
