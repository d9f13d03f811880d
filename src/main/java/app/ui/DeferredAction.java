/*
 * Runnable that carries an integer action code and, when run, performs one fixed UI step chosen by
 * a switch on that code. The steps reach through static fields of the launcher, lesson, purchase,
 * payment and token screens. Some add fragments through those screens' static fragment managers,
 * some push values into their view models' LiveData, and some enable or disable their back-press
 * callbacks. Most branches dereference those static fields directly, so the fields must be set
 * before run is called. Any code not matched, including negatives and values above 28, falls into
 * the default branch.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.lesson.LessonUtils;
import app.payment.PaymentFragment;
import app.payment.PaymentOptionsFragment;
import app.payment.PurchaseFragment;
import app.payment.TokenFragment;

import com.google.android.gms.internal.measurement.zzhj;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import debug.DebugLogger;
import helpers.FragmentTransactions;
import app.util.ViewUtils;

public final class DeferredAction implements Runnable {

    /**
     * Fixed at construction, so one instance always performs the same step each time it runs.
     */
    public final int action;
    
    public DeferredAction(int action) {
        this.action = action;
    }
    
    @Override
    public final void run() {
        
        // Most branches call LiveData.setValue or commit fragment transactions, so run must
        // execute on the main thread; setValue throws an IllegalStateException otherwise.
        switch(action) {
        case 0:
            {
                // Codes 0 and 1 add a fragment to the launcher's container under a tag without
                // recording a back-stack entry. Code 0 adds WelcomeFragment and code 1 adds
                // IntroFragment, each with its own tag.
                var transaction = FragmentTransactions.beginTransaction(
                        LauncherActivity.fragmentManager, LauncherActivity.fragmentManager);
                transaction.add(2131297366, new WelcomeFragment(), "notificationsAllowed");
                transaction.commit();
            }
            break;

        case 1:
            {
                var transaction = FragmentTransactions.beginTransaction(
                        LauncherActivity.fragmentManager, LauncherActivity.fragmentManager);
                transaction.add(2131297366, new IntroFragment(), "notificationsDenied");
                transaction.commit();
            }
            break;

        case 2: 
            // Only sets the flag; no branch here clears it again.
            Lesson.isAnimating = true;
            break;

        case 3:
            // Codes 3, 6 and 13 post the same status value 9, and codes 9 and 10 both post 10.
            LessonActivity.lessonViewModel.statusData.setValue(9);
            break;

        case 4:
            {
                var transaction = FragmentTransactions.beginTransaction(
                        LessonActivity.fragmentManager, LessonActivity.fragmentManager);
                // Code 4 adds TokenFragment to the lesson screen's container and records the
                // transaction on the back stack, so a back press pops it again.
                transaction.add(2131296548, new TokenFragment(), null);
                transaction.addToBackStack("");
                transaction.commit();
            }
            break;

        case 5:
            {
                var transaction = FragmentTransactions.beginTransaction(
                        LessonActivity.fragmentManager, LessonActivity.fragmentManager);
                // The current lesson category travels to PaymentOptionsFragment in an arguments
                // bundle built by DebugLogger.createBundle. Code 14 builds the identical
                // transaction.
                Bundle bundle = DebugLogger.createBundle(LessonActivity.lessonViewModel.getLessonCategory(), "category");
                var fragment = new PaymentOptionsFragment();
                fragment.setArguments(bundle);
                transaction.add(2131296548, fragment, null);
                transaction.addToBackStack("");
                transaction.commit();
            }
            break;

        case 6:
            LessonActivity.lessonViewModel.statusData.setValue(9);
            break;

        case 7:
            // The quarter parameters are set from the current month's quarter and the current year
            // before 105 is posted. Because setValue notifies observers synchronously, they see
            // the new parameters. Code 15 posts 105 without changing the parameters.
            LessonActivity.lessonViewModel.setQuarterParameters(
                    LessonUtils.getQuarterOfCurrentMonth(), 
                    ViewUtils.getCurrentYear());
                    
            LessonActivity.lessonViewModel.getQuarterData().setValue(105);
            break;

        case 8:
            LessonActivity.lessonViewModel.statusData.setValue(6);
            break;

        case 9:
            LessonActivity.lessonViewModel.statusData.setValue(10);
            break;

        case 10:
            LessonActivity.lessonViewModel.statusData.setValue(10);
            break;

        case 11:
            LessonActivity.lessonViewModel.statusData.setValue(17);
            break;

        case 12:
            LessonActivity.lessonViewModel.statusData.setValue(18);
            break;

        case 13:
            LessonActivity.lessonViewModel.statusData.setValue(9);
            break;

        case 14:
            {
                var transaction = FragmentTransactions.beginTransaction(
                        LessonActivity.fragmentManager, LessonActivity.fragmentManager);
                var bundle = DebugLogger.createBundle(
                        LessonActivity.lessonViewModel.getLessonCategory(), "category");
                var fragment = new PaymentOptionsFragment();
                fragment.setArguments(bundle);
                transaction.add(2131296548, fragment, null);
                transaction.addToBackStack("");
                transaction.commit();
            }            
           break;

        case 15:
            LessonActivity.lessonViewModel.getQuarterData().setValue(105);
            break;

        case 16:
            // Code 16 resets both lesson-screen view models to idle values, clears their saved
            // "loadingStatus" flags and disables progressController; code 17 is the counterpart
            // that re-enables it.
            LessonActivity.quarterViewModel.getLoadingLive().setValue(0);
            LessonActivity.quarterViewModel.getCategoryData().setValue(0);
            LessonActivity.quarterViewModel.state.set("loadingStatus", false);
            
            LessonActivity.lessonViewModel.statusData.setValue(0);
            LessonActivity.lessonViewModel.savedState.set("loadingStatus", false);
            LessonActivity.progressController.setEnabled(false);
            break;

        case 17:
            LessonActivity.progressController.setEnabled(true);
            break;

        case 18:
            zzhj.zzc();
            break;

        case 19:
            // Codes 19, 20 and 21 write category values 8, 7 and 0 to the purchase view model, and
            // only 21 also resets the loading state.
            PurchaseFragment.viewModel.getCategoryData().setValue(8);
            break;

        case 20:
            PurchaseFragment.viewModel.getCategoryData().setValue(7);
            break;

        case 21:
            PurchaseFragment.viewModel.getCategoryData().setValue(0);

            // The loading LiveData is created lazily.
            if (PurchaseFragment.viewModel.loading2 == null) {
                PurchaseFragment.viewModel.loading2 = new MutableLiveData();
            }

            // The empty string is posted only after the lazy creation above, so the null check
            // must stay before this call.
            PurchaseFragment.viewModel.loading2.setValue("");
            PurchaseFragment.viewModel.state.set("loadingStatus", false);
            // Once disabled, the callback no longer intercepts back presses.
            PurchaseFragment.backCallback.setEnabled(false);
            break;

        case 22:
            // Codes 22, 23 and 24 drive the payment view model. Code 24 is the reset: it zeroes
            // tag and lesson, clears the status text, and turns off both the loading flag and the
            // back callback. Code 25 turns the back callback on again.
            PaymentFragment.viewModel.getTagLive().setValue(25);
            break;

        case 23:
            PaymentFragment.viewModel.getLessonLive().setValue(2);
            break;

        case 24:
            { 
                PaymentFragment.viewModel.getTagLive().setValue(0);
                PaymentFragment.viewModel.getLessonLive().setValue(0);
                PaymentFragment.viewModel.getStatusLive().setValue("");
                PaymentFragment.viewModel.setLoadingStatus(false);
                var state = PaymentFragment.backCallback;
                state.setEnabled(false);
            }
            break;

        case 25:
            {
                var callback = PaymentFragment.backCallback;
                callback.setEnabled(true);
            }
            break;

        case 26:
            // Codes 26 and 27 post the same message, while 28 and the default branch post
            // different fixed texts to the same LiveData.
            TokenFragment.viewModel.getSecondData().setValue(
                    "Unatakiwa kuingiza tarakimu za tokeni kwenye nafasi iliyo wazi juu ya ukurasa huu ndipo programu "+
                    "iweze kuifanyia uhakiki");
            break;

        case 27:
            TokenFragment.viewModel.getSecondData().setValue(
                "Unatakiwa kuingiza tarakimu za tokeni kwenye nafasi iliyo wazi juu ya ukurasa huu ndipo programu "+
                "iweze kuifanyia uhakiki");
            break;

        case 28:
            TokenFragment.viewModel.getSecondData().setValue(
                    "Tokeni namba uliyotumia ni halali, lakini ilishatumika. Tokeni hutumika mara moja tu, "+
                    "ikishatumika haiwezi kutumika tena.\n\n\nKama ulifanya malipo na ulitumia tokeni hii ili kupata "+
                    "huduma, taarifa yako ya malipo imehifadhiwa na akaunti yako ya google.");
            break;

        default:
            TokenFragment.viewModel.getSecondData().setValue(
                    "Tokeni namba uliyotumia haikutambulika. Unahitaji kuwa na tokeni halali ya malipo ili kupata "+
                    "huduma uliyoilipia");
            break;
        }
    }
}
