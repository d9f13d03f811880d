/*
 * Runs one of several fixed UI side effects, chosen by the mode given at construction. Each
 * touches static state owned by TokenFragment, QuotesListFragment, QuoteActivity or
 * CartoonActivity. Modes 0 to 7 post a network error message, reset the token status, switch
 * back-press callbacks on or off, or push the payment options screen. Any other mode loads emoji
 * data inside a trace section. ClickHandler and DelayedRefreshRunnable hand mode 1 to the payment
 * prompt dismissal and post mode 0 300 ms later.
 */
package app.payment;

import android.os.Trace;

import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;
import app.quotes.QuotesListFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import emoji.EmojiLoader;
import tracing.TraceSupport;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction. A value such as 8 or -1 matches no case and takes the default branch.
     */
    public final int mode;

    public ActionRunnable(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        boolean b = false;
        switch (mode) {
            default: {
                try {
                    int apiLevel = TraceSupport.apiLevel;
                    // endSection sits in finally, so the section opened here is closed even if
                    // loading throws, and begin and end stay paired.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiLoader.instance != null) {
                        b = true;
                    }
                    // get() is reached only after instance was seen non-null.
                    if (b) {
                        EmojiLoader.get().load();
                    }
                }
                finally {
                    Trace.endSection();
                }
                return;
            }
            case 0: {
                TokenFragment.viewModel.getSecondData().setValue("Kuna shida ya mtandao na programu haikufanikiwa kufanya uhakiki wa tokeni. Hakikisha umeunganishwa na mtandao wa intaneti kisha ujaribu tena.");
                return;
            }
            case 1: {
                // Clearing loaded makes DelayedRefreshRunnable skip its work on later runs until
                // something sets the flag again.
                TokenFragment.viewModel.getStatusData().setValue(0);
                TokenFragment.viewModel.loaded = false;
                TokenFragment.backCallback.setEnabled(false);
                return;
            }
            case 2: {
                TokenFragment.backCallback.setEnabled(true);
                return;
            }
            case 3: {
                QuotesListFragment.backPressCallback.setEnabled(true);
                // Mode 4 turns off only the callback and leaves deleteInProgress as mode 3 set it.
                QuotesListFragment.deleteInProgress = true;
                return;
            }
            case 4: {
                QuotesListFragment.backPressCallback.setEnabled(false);
                return;
            }
            case 5: {
                QuoteActivity.backCallback.setEnabled(false);
                return;
            }
            case 6: {
                final FragmentManager manager = CartoonActivity.cartoonFragmentManager;
                final FragmentTransaction transaction = manager.beginTransaction();
                // addToBackStack lets back navigation pop the payment options and restore the
                // earlier content of main_layout. commit only schedules the transaction.
                transaction.replace(R.id.main_layout, new PaymentOptionsFragment(), null);
                transaction.addToBackStack("");
                transaction.commit();
                return;
            }
            case 7: {
                CartoonActivity.backCallback.setEnabled(true);
                return;
            }
        }
    }
}
