package app.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.myApp.mazala.kuakiroho.R;

/**
 * Shows an alert message of the account screen (AccountObserver mode 0) in a MessageFragment over
 * R.id.root_view, the same way AccountObserver shows its offline message.
 */
public final class AccountRunnable implements Runnable {
    public final AccountFragment fragment;
    public final String message;

    public AccountRunnable(AccountFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        Fragment messageFragment = new AccountFragment.MessageFragment();
        messageFragment.setArguments(arguments);
        transaction.add(R.id.root_view, messageFragment, null);
        transaction.commit();
    }
}
