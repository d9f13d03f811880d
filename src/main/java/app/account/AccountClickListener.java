/*
 * Turns taps on the account screen's buttons into commands on the static
 * AccountFragment.viewModel, based on the mode given at construction. Mode 0 posts activity
 * command 11, which AccountObserver handles by starting LoginActivity. Modes 1 and 2 post command
 * 11 or fragment command 3, or fragment command 5 when offline. When the sign-in state does not
 * suit the action, it posts an alert message instead. Any other mode replaces the container with a
 * ContentFragment.
 */
package app.account;

import app.lesson.ui.ContentFragment;
import app.util.ViewUtils;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class AccountClickListener implements View.OnClickListener {

    public final AccountFragment fragment;
    public final int mode;

    public AccountClickListener(AccountFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Mode 0 posts 11 only when no user is signed in; a signed-in user gets an alert
            // instead.
            case 0:
                if (!ViewUtils.isUserSignedIn(fragment.auth.getCurrentUser())) {
                    AccountFragment.viewModel.getActivityCommand().setValue(11);
                } else {
                    AccountFragment.viewModel.getAlertMessage().setValue("Hauhitaji kujitambulisha tena kwani umeshaunganishwa na akaunti yako tayari. Ikiwa unahitaji kubadilisha akaunti utumie nyingine, bofya kitufe cha kubadilisha akaunti. ");
                }
                break;
            case 1:
                if (ViewUtils.isUserSignedIn(fragment.auth.getCurrentUser())) {
                    // Mode 1 needs both a signed-in user and a network connection; offline it
                    // posts fragment command 5, which AccountObserver shows as a no-connection
                    // MessageFragment.
                    if (ViewUtils.isNetworkConnected(fragment.activity)) {
                        AccountFragment.viewModel.getActivityCommand().setValue(11);
                    } else {
                        AccountFragment.viewModel.getFragmentCommand().setValue(5);
                    }
                } else {
                    AccountFragment.viewModel.getAlertMessage().setValue("Haujaunganishwa na akaunti. Unaweza kubadilisha akaunti nyingine iwapo umeunganishwa na akaunti tayari. Bofya kitufe cha jitambulishe ili uunganishwe na akaunti yako.");
                }
                break;
            case 2:
                com.google.firebase.auth.FirebaseUser user = fragment.auth.getCurrentUser();
                if (ViewUtils.isUserSignedIn(user)) {
                    if (ViewUtils.isNetworkConnected(fragment.activity)) {
                        // Fragment command 3 makes AccountObserver add a DeleteAccountFragment
                        // over the container.
                        AccountFragment.viewModel.getFragmentCommand().setValue(3);
                    } else {
                        AccountFragment.viewModel.getFragmentCommand().setValue(5);
                    }
                } else {
                    AccountFragment.viewModel.getAlertMessage().setValue("Haujaunganishwa na akaunti. Ili uweze kuifuta akaunti yako kwenye nyaraka zetu, unahitaji kujitambulisha kwanza. Tafadhali jitambulishe ili uweze kuifuta akaunti yako. ");
                }
                break;
            default:
                FragmentManager manager = fragment.activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(2131296548, new ContentFragment(), null);
                // Adding the replace to the back stack lets Back undo it and bring the previous
                // fragment back.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
