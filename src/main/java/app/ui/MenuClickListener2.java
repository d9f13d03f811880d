/*
 * Click listener for the main screen's menu and drawer, acting on the MainFragment given at
 * construction. Depending on type, it opens About, Settings or UserInterfaceMode through the
 * fragment's openScreen, dismisses the payment prompt, or starts a phone call or a WhatsApp chat.
 * Other types close the drawer and run a TaskRunnable 300 ms later. When
 * LauncherActivity.isSabbathHours returns true, the call and chat branches show the fragment's
 * sheet overlay instead.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.click.TaskRunnable;
import com.google.android.material.snackbar.Snackbar;
import app.util.ViewUtils;
import com.myApp.mazala.kuakiroho.AboutActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Settings;
import com.myApp.mazala.kuakiroho.UserInterfaceMode;

public final class MenuClickListener2 implements View.OnClickListener {

    public final int type;
    public final MainFragment fragment;

    public MenuClickListener2(MainFragment fragment2, int action) {
        this.type = action;
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ViewUtils.dismissPaymentPrompt(this.fragment.phoneContainer, null);
                return;
            case 1:
                Intent aboutIntent = new Intent(view.getContext(), AboutActivity.class);
                this.fragment.openScreen(aboutIntent);
                return;
            case 2:
                ViewUtils.performClickFeedback(view);
                Activity activity = (Activity) view.getContext();
                // The Sabbath check comes first, so during those hours no call is attempted, even
                // within open hours.
                if (LauncherActivity.isSabbathHours()) {
                    ViewUtils.showOverlay(this.fragment.createSheetView(), this.fragment.phoneContainer, new TaskRunnable(this.fragment, 9));
                } else {
                    // Outside MainFragment.isWithinOpenHours, the user only gets a Snackbar
                    // stating the calling hours.
                    if (MainFragment.isWithinOpenHours()) {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in and needs no
                            // call permission.
                            Intent offerIntent = new Intent(Intent.ACTION_DIAL);
                            offerIntent.setData(Uri.parse("tel:0700000000"));
                            activity.startActivity(offerIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(activity, "Kifaa hakina programu yoyote ya kupigia simu", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        Snackbar.make(activity.findViewById(R.id.main_activity), "Muda wa kupiga simu ni kuanzia 8:00am — 10:00pm. Kwa saa za afrika mashariki", Snackbar.LENGTH_LONG).show();
                    }
                }
                return;
            case 3:
                // The TaskRunnable runs 300 ms after the drawer starts closing. Types 3 and 6 post
                // on MainFragment's shared handler, type 4 on a new Handler, and all three pass
                // this listener rather than the fragment.
                this.fragment.binding.drawerLayout.close();
                MainFragment.handler.postDelayed(new TaskRunnable(this, 6), 300L);
                return;
            case 4:
                this.fragment.binding.drawerLayout.close();
                new Handler().postDelayed(new TaskRunnable(this, 7), 300L);
                return;
            case 5:
                Intent settingsIntent = new Intent(view.getContext(), Settings.class);
                this.fragment.openScreen(settingsIntent);
                return;
            case 6:
                this.fragment.binding.drawerLayout.close();
                MainFragment.handler.postDelayed(new TaskRunnable(this, 8), 300L);
                return;
            case 7:
                Intent moodIntent = new Intent(view.getContext(), UserInterfaceMode.class);
                this.fragment.openScreen(moodIntent);
                return;
            default:
                ViewUtils.performClickFeedback(view);
                Activity activity2 = (Activity) view.getContext();
                if (LauncherActivity.isSabbathHours()) {
                    ViewUtils.showOverlay(this.fragment.createSheetView(), this.fragment.phoneContainer, new TaskRunnable(this.fragment, 9));
                } else {
                    // The chat opens through a web link, which the system hands to whatever app or
                    // browser handles it.
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=255700000000"));
                    activity2.startActivity(whatsappIntent);
                }
        }
    }
}
