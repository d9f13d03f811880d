// Stand-in: network-state internal (connectivity monitor) that MultiActionTask (kinds 26-27) calls; the app creates none of these; members are the called ones only.
package connectivity;

import android.net.ConnectivityManager;

public class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
}
