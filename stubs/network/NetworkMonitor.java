// Stand-in: network-state internal (connectivity monitor) that MultiActionTask (kinds 26-27) calls; the app creates none of these; members are the called ones only.
package network;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkMonitor {
    public Context context;
    public ConnectivityManager connectivityManager;
}
