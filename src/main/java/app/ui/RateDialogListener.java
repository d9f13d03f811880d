/*
 * Click handler for the rating dialog's buttons, with the mode picking the button; it writes
 * through the host's shared preferences editor.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppRaterDialogFragment host;

    public RateDialogListener(AppRaterDialogFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                AppRaterDialogFragment host = this.host;
                // Mode 0 stores the opt-out flag before dismissing, then opens the store page for
                // the app through a VIEW intent.
                host.appRaterEditor.putBoolean("dontShowAgain", true);
                host.appRaterEditor.apply();
                dialog.dismiss();
                host.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                return;
            default:
                dialog.dismiss();
                AppRaterDialogFragment host2 = this.host;
                // Other modes restart the launch counting by setting the first-launch time to now
                // and the launch count to zero.
                host2.appRaterEditor.putLong("dateFirstLaunch", System.currentTimeMillis());
                host2.appRaterEditor.putLong("launchCount", 0);
                host2.appRaterEditor.apply();
        }
    }
}
