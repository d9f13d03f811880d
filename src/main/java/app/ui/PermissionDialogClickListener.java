/*
 * Handles a dialog button for AlarmFragment: after dismissing the dialog, kind 0 opens the app's
 * system details settings page and any other kind opens the exact-alarm permission screen.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlarmFragment host;


    public PermissionDialogClickListener(AlarmFragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind){
            case 0:
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", host.activity.getPackageName(), null));
                host.activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                // The package: URI limits the screen to this app; launching through
                // pickerLauncher2 returns the outcome to the fragment's result callback.
                Intent intent2 = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + host.activity.getPackageName()));
                host.pickerLauncher2.launch(intent2);
                break;
        }
    }
}
