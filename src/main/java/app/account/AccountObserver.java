/*
 * Reacts to the static AccountFragment.viewModel's LiveData, with one instance per stream chosen
 * by mode. Mode 0 watches the account email and schedules an AccountRunnable. Mode 1 runs fragment
 * commands 1 to 5 by adding overlay fragments. Any other mode runs activity commands 11 to 14: it
 * starts LoginActivity, fetches the account's Firestore document, or calls the deleteDocument
 * function. Commands 13 and 14 post fragment command 1 back to the same view model, so the loading
 * overlay comes from this class's own mode 1 path. Both check isLoadingShown first so the overlay
 * is not added twice.
 */
package app.account;

import com.google.firebase.functions.FirebaseFunctions;

import app.lesson.ui.ResultSuccessListener;
import app.lesson.ui.ErrorLoggingFailureListener;
import app.article.DownloadFailureListener;
import app.util.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.util.HashMap;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import java.util.Map;
import java.util.Objects;

import androidx.fragment.app.FragmentManager;

public final class AccountObserver implements androidx.lifecycle.Observer {

    public final AccountFragment fragment;
    public final int mode;

    public AccountObserver(AccountFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object object) {
        switch (mode) {
            case 0:
                String currentEmail = (String) object;
                // A null email, an empty one, or one that is all whitespace (for example "  ")
                // never reaches the return, so nothing is scheduled. The code-point walk steps
                // over surrogate pairs correctly.
                if (currentEmail != null) {
                    for (int offset = 0; offset < currentEmail.length(); ) {
                        int codePoint = currentEmail.codePointAt(offset);
                        if (!Character.isWhitespace(codePoint)) {
                            if (AccountFragment.viewModel.isLoadingShown()) {
                                // Any loading overlay is dismissed before the delayed runnable
                                // runs, so the runnable starts with no overlay showing.
                                AccountFragment.dismissLoading(fragment.hostActivity);
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new AccountRunnable(fragment,currentEmail),450);
                            return;
                        }
                        offset += Character.charCount(codePoint);
                    }
                }
                break;
            case 1:
                int command = (int) object;
                switch (command) {
                    case 1: {
                        // Setting the flag before adding the fragment is what lets commands 13 and
                        // 14 skip a second overlay while this one is up.
                        AccountFragment.viewModel.setLoadingShown(true);
                        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        Bundle bundle = new Bundle();
                        // Command 1 shows the verifying fragment with an empty email and no
                        // header; command 2 passes the stored accountEmail and enables the header.
                        bundle.putString("accountEmail","");
                        bundle.putBoolean("allowHeader",false);
                        androidx.fragment.app.Fragment accountFragment = new AccountFragment.VerifyingAccountFragment();
                        accountFragment.setArguments(bundle);
                        transaction.add(2131296548, accountFragment, null);
                        transaction.commit();
                        break;
                    }
                    case 2: {
                        AccountFragment.viewModel.setLoadingShown(true);
                        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        String phone = AccountFragment.viewModel.accountEmail;
                        // Command 2 needs accountEmail to be set and throws NullPointerException
                        // if it is not.
                        Objects.requireNonNull(phone);
                        Bundle bundle = new Bundle();
                        bundle.putString("accountEmail",phone);
                        bundle.putBoolean("allowHeader",true);
                        androidx.fragment.app.Fragment accountFragment = new AccountFragment.VerifyingAccountFragment();
                        accountFragment.setArguments(bundle);
                        transaction.add(2131296548, accountFragment, null);
                        transaction.commit();
                        break;
                    }
                    case 3: {
                        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        // Commands 3 and 4 use add rather than replace and no back stack, so the
                        // new fragment sits on top of the current one.
                        transaction.add(2131296548, new AccountFragment.DeleteAccountFragment(), null);
                        transaction.commit();
                        break;
                    }
                    case 4: {
                        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(2131296548, new AccountFragment.ConfirmationFragment(), null);
                        transaction.commit();
                        break;
                    }
                    case 5: {
                        FragmentManager manager = fragment.hostActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                        Bundle arguments = BundleKt.bundleOf(new Pair<>("message","Haujaunganishwa na mtandao wa intaneti. Ili kuifuta akaunti yako unahitaji kuwa umeunganishwa na mtandao. Hakikisha umeunganishwa na mtandao kisha ujaribu tena."));
                        androidx.fragment.app.Fragment messageFragment = new AccountFragment.MessageFragment();
                        messageFragment.setArguments(arguments);
                        // Unlike the other commands, the message fragment is attached to
                        // R.id.root_view rather than the numeric container ID.
                        transaction.add(R.id.root_view,messageFragment,null);
                        transaction.commit();
                        break;
                    }
                }
                break;
            default:
                int key = (int) object;
                switch (key) {
                    case 11:
                        Context activity = fragment.hostActivity;
                        // Command 11 starts LoginActivity without waiting for a result.
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        break;
                    case 12:
                        androidx.appcompat.app.AppCompatActivity activity1 = fragment.hostActivity;
                        Intent intent = new Intent(activity1, LoginActivity.class);
                        // Command 12 marks the intent with result=true and launches it through the
                        // fragment's launcher, so the outcome comes back to the fragment.
                        intent.putExtra("result",true);
                        fragment.launcher.launch(intent);
                        break;
                    case 13:
                        androidx.appcompat.app.AppCompatActivity host = fragment.hostActivity;
                        com.google.firebase.auth.FirebaseUser fUser = fragment.auth.getCurrentUser();
                        if (ViewUtils.isUserSignedIn(fUser)) {
                            String email = ViewUtils.getAccountId(fUser);
                            if (!AccountFragment.viewModel.isLoadingShown())
                                AccountFragment.viewModel.getFragmentCommand().setValue(1);
                            // The account document is keyed by the ID from ViewUtils.getAccountId
                            // inside the AA-UserAccounts collection. ResultSuccessListener mode 4
                            // and DownloadFailureListener mode 3 handle the outcome.
                            com.google.firebase.firestore.DocumentReference userDoc = FirebaseFirestore.getInstance().collection("AA-UserAccounts").document(email);
                            Log.e("UserAccount", "fetchUserPurchaseInfo: accountID ==" + email);
                            // Passing the activity to each listener scopes it to that activity's
                            // lifecycle, so a callback does not arrive after the activity stops.
                            userDoc.get().addOnSuccessListener(fragment.hostActivity, new ResultSuccessListener(4,fragment,host))
                                    .addOnFailureListener(fragment.hostActivity, new DownloadFailureListener(3,fragment,host));
                        } else {
                            // A signed-out user on command 13 gets activity command 105 instead of
                            // a fetch.
                            AccountFragment.viewModel.getActivityCommand().setValue(105);
                        }
                        break;
                    case 14:
                        com.google.firebase.auth.FirebaseUser user = fragment.auth.getCurrentUser();
                        if (ViewUtils.isUserSignedIn(user)) {
                            com.google.firebase.firestore.DocumentReference document = ViewUtils.getAccountDoc(user);
                            if (!AccountFragment.viewModel.isLoadingShown())
                                AccountFragment.viewModel.getFragmentCommand().setValue(1);
                            Map<String,Object> map = new HashMap<>();
                            // The cloud function receives the account document's full path under
                            // docPath. The continueWith step unwraps the callable result into its
                            // data before ResultSuccessListener mode 5 sees it.
                            map.put("docPath",document.getPath());
                            FirebaseFunctions.getInstance().getHttpsCallable("deleteDocument").call(map).continueWith(task -> task.getResult().getData())
                                    .addOnSuccessListener(fragment.hostActivity, new ResultSuccessListener(5,fragment,user))
                                    .addOnFailureListener(fragment.hostActivity, new ErrorLoggingFailureListener(8));
                        } else {
                            AccountFragment.viewModel.getAlertMessage().setValue("Haujaunganishwa na akaunti yoyote. Unahitaji kuunganishwa na akaunti yako ili uweze kuifuta pamoja na nyaraka zake zote kwenye hifadhi yetu ya mtandao.");
                        }
                        break;
                }
                break;
        }
    }
}
