/*
 * Click handler for the payment sheet's options. Actions 0 and 1, which PaymentStateObserver
 * attaches to the adult and kid options, dismiss the payment prompt and post a ClickRunnable after
 * 450 ms (code 21 for action 0, code 20 for action 1). Every other action value calls
 * submitPayment on the fragment.
 */
package app.payment;

import app.ui.DeferredAction;
import app.bible.ClickRunnable;
import app.util.ViewUtils;

import android.os.Handler;
import android.view.View;

public final class PaymentClickListener implements View.OnClickListener {
   public final int action;
   public final PaymentFragment fragment;

   public PaymentClickListener(PaymentFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The delayed post starts the follow-up 450 ms after the dismissal begins rather than at
      // once. An unlisted action such as 8 or -1 reaches default and submits the payment, just as
      // 2 to 7 do.
      switch (action) {
         case 0:
            ViewUtils.dismissPaymentPrompt(fragment.container, new DeferredAction(24));
            Handler handler = new Handler();
            ClickRunnable runnable = new ClickRunnable(21);
            handler.postDelayed(runnable, 450L);
            break;
         case 1:
            ViewUtils.dismissPaymentPrompt(fragment.container, new DeferredAction(24));
            Handler secondHandler = new Handler();
            ClickRunnable secondRunnable = new ClickRunnable(20);
            secondHandler.postDelayed(secondRunnable, 450L);
            break;
         case 2:
            fragment.submitPayment();
            break;
         case 3:
            fragment.submitPayment();
            break;
         case 4:
            fragment.submitPayment();
            break;
         case 5:
            fragment.submitPayment();
            break;
         case 6:
            fragment.submitPayment();
            break;
         case 7:
            fragment.submitPayment();
            break;
         default:
            fragment.submitPayment();
      }

   }
}
