package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.AlarmFragment;

/**
 * Receiver registered by AlarmFragment (kind 1) for the exact-alarm permission state change; it
 * shows the alarm settings again from the preferences.
 */
public final class ReceiverRegistrar extends BroadcastReceiver {
    public final AlarmFragment fragment;
    public final int kind;

    public ReceiverRegistrar(AlarmFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.binding != null) {
            fragment.refreshSettings();
        }
    }
}
