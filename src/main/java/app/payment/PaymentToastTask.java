/*
 * Runnable that shows a payment outcome on PurchaseFragment or restarts the purchase. Kinds 0, 1
 * and 2 each show a fixed message view, built with false, through showOverlay; kind 2 also logs
 * under the googlePay tag. Any other kind calls startPurchase with the fragment's activity and the
 * static view model's lesson category.
 */
package app.payment;

import android.util.Log;

public final class PaymentToastTask implements Runnable {
    public final int kind;
    public final PurchaseFragment fragment;

    public PaymentToastTask(PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.fragment = purchaseFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PurchaseFragment purchaseFragment = this.fragment;
                purchaseFragment.showOverlay(purchaseFragment.createMessageView("Malipo uliyofanya kupitia google pay hayakufanikiwa. ", false), null);
                return;
            case 1:
                PurchaseFragment purchaseFragment3 = this.fragment;
                purchaseFragment3.showOverlay(purchaseFragment3.createMessageView("Hakuna muamala wowote wa malipo ya lesoni unaochakatwa hivi sasa. ", false), null);
                return;
            case 2:
                PurchaseFragment purchaseFragment5 = this.fragment;
                purchaseFragment5.showOverlay(purchaseFragment5.createMessageView("Malipo uliyofanya kupitia google play bado yanachakatwa. Unaweza kutazama hali ya muamala tena baada ya muda.", false), null);
                Log.e("googlePay", "onComplete: operation was a success");
                return;
            default:
                PurchaseFragment purchaseFragment7 = this.fragment;
                // The category is read when the runnable fires, so a delayed post uses whatever
                // category the view model holds at that moment.
                purchaseFragment7.startPurchase(purchaseFragment7.activity, PurchaseFragment.viewModel.getLessonCategory());
                return;
        }
    }
}
