/*
 * Handles clicks on the payment options screen, with the int mode picking the action: 0 opens a
 * WhatsApp chat link, 1 opens the phone dialer, 2 and 3 replace the main fragment container with a
 * lesson-category or purchase screen, and any other mode fades the prompt away. Mode 4 is the one
 * the prompt's cancel button uses. Modes 0 and 1 first ask LauncherActivity.needsPurchasePrompt().
 * When it returns true, they show the purchase prompt through the owning PaymentOptionsFragment
 * instead. The owner's activity, container and category must already be set by its onCreate and
 * onCreateView.
 */
package app.payment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import app.lesson.ui.CategoryFragment;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ui.MainFragment;
import androidx.fragment.app.FragmentTransaction;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Owner whose activity, container, category and overlay methods the modes use.
     */
    public final PaymentOptionsFragment fragment;

    public ActionClickListener(PaymentOptionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        FragmentManager fragmentManager;
        Fragment target;
        Uri uri;
        switch (this.mode) {
            case 0: {
                // Case 0 casts the clicked view's context to Activity, so the view must live
                // inside an Activity; any other context makes the cast throw.
                activity = (Activity) view.getContext();
                if (!LauncherActivity.needsPurchasePrompt()) {
                    // ACTION_VIEW with a WhatsApp link; the system picks which installed app
                    // handles it.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=255700000000"));
                    activity.startActivity(intent);
                    return;
                }
                // Prompt path: inflateOverlay builds the view, and showOverlay adds it to the
                // container and fades it in.
                PaymentOptionsFragment owner = this.fragment;
                owner.showOverlay(owner.inflateOverlay());
                return;
            }
            case 1: {
                boolean showPrompt = LauncherActivity.needsPurchasePrompt();
                PaymentOptionsFragment owner = this.fragment;
                if (!showPrompt) {
                    // Dialing is offered only while MainFragment.isCallTime() is true; otherwise
                    // the Snackbar below shows the calling hours.
                    if (MainFragment.isCallTime()) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call, so no call permission is needed.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            uri = Uri.parse("tel:0700000000");
                            intent.setData(uri);
                            owner.activity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            // A device with no dialer throws ActivityNotFoundException; a short
                            // Toast (duration 0) tells the user.
                            Toast.makeText(owner.activity, "Kifaa hakina programu yoyote ya kupigia simu", 0).show();
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // Duration 0 is Snackbar.LENGTH_LONG; R.id.layoutList must exist in the
                        // activity's layout, or make gets a null view and fails.
                        Snackbar.make(owner.activity.findViewById(R.id.layoutList), "Muda wa kupiga simu ni kuanzia 8:00am \u2014 10:00pm. Kwa saa za afrika mashariki", 0).show();
                        return;
                    }
                } else {
                    // Same prompt path as case 0.
                    owner.showOverlay(owner.inflateOverlay());
                    return;
                }
            }
            case 2: {
                PaymentOptionsFragment owner = this.fragment;
                fragmentManager = owner.activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The owner's category reaches CategoryFragment as an argument under the key
                // "category".
                Bundle bundle = BundleKt.bundleOf(new Pair<>("category", owner.category));
                target = new CategoryFragment();
                target.setArguments(bundle);
                // Replacing R.id.fragment_container and adding to the back stack lets Back return
                // to these payment options; case 3 repeats this pattern.
                transaction.replace(R.id.fragment_container, target, null);
                transaction.addToBackStack("");
                transaction.commit();
                return;
            }
            case 3: {
                PaymentOptionsFragment owner = this.fragment;
                fragmentManager = owner.activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The day card opens PurchaseFragment for this fragment's category.
                target = PurchaseFragment.newInstance(owner.category);
                transaction.replace(R.id.fragment_container, target, null);
                transaction.addToBackStack("");
                transaction.commit();
                return;
            }
            default:
                // Reached by mode 4 and by any other unlisted mode.
                this.fragment.removeOverlay();
                return;
        }
    }
}
