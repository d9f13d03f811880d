// Stand-in: network-state internal (connectivity monitor) that MultiActionTask (kinds 26-27) calls; the app creates none of these; members are the called ones only.
package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
