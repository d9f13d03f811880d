package app.bible;

import app.account.AccountFragment;
import app.payment.PaymentFragment;
import app.payment.PurchaseFragment;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

/**
 * Posted 450 ms after an overlay is dismissed. The kind selects the screen that follows: 6 and 11
 * the lesson screen (no network, login), 15 to 19 the purchase screen (quarter views, quarter
 * options, login prompt, no network), 20 and 21 the mobile-money order's start quarter (next, current), 22 the
 * account check. Every other kind does nothing.
 */
public final class ClickRunnable implements Runnable {

    public final int kind;

    public ClickRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 6:
            // The no-network message of the lesson screen.
            LessonActivity.lessonViewModel.statusData.setValue(6);
            break;

        case 11:
            // No signed-in user: code 105 opens the login screen.
            LessonActivity.lessonViewModel.getQuarterData().setValue(105);
            break;

        case 15:
            PurchaseFragment.viewModel.getCategoryData().setValue(9);
            break;

        case 16:
            // The choice between the next and the last quarter.
            PurchaseFragment.viewModel.getCategoryData().setValue(8);
            break;

        case 17:
            PurchaseFragment.viewModel.getCategoryData().setValue(10);
            break;

        case 18:
            // The user is not verified: the message asking for the google account.
            PurchaseFragment.viewModel.getCategoryData().setValue(2);
            break;

        case 19:
            // No network: the purchase screen's no-network message.
            PurchaseFragment.viewModel.getCategoryData().setValue(5);
            break;

        case 20:
            // The mobile-money order's start-quarter choice (PaymentStateObserver state 6), second option: the
            // next quarter (the wallet push sends it as start_next_quarter); then the phone number (state 8).
            PaymentFragment.viewModel.savedState.set("startNextQuarter", true);
            PaymentFragment.viewModel.getLessonLive().setValue(8);
            break;

        case 21:
            // The same choice's first option: the current quarter.
            PaymentFragment.viewModel.savedState.set("startNextQuarter", false);
            PaymentFragment.viewModel.getLessonLive().setValue(8);
            break;

        case 22:
            // The account screen's verification prompt: the account is checked again (restore).
            AccountFragment.viewModel.getActivityCommand().setValue(13);
            break;

        default:
            break;
        }
    }
}
