// Stand-in: Firebase Analytics measurement internal that ActionTask (kinds 23-24, initialize) calls; the app creates none of these; members are the called ones only.
package referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverRegistrar extends BroadcastReceiver {
    public final Object analytics;

    public ReceiverRegistrar(Object analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
