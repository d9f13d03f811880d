// Stand-in: transport internal (invented name) that app.ui.SwitchRunnable (kinds 27, 28, default) calls; the app creates none of these; members are the called ones only.
package rpc.channel;

import java.util.LinkedHashMap;
import java.util.Map;

import rpc.Callback;
import rpc.Subscription;

public class ChannelRegistry {
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public final Map<Subscription, Callback> registered = new LinkedHashMap<>();

        public void register(Subscription subscription, Callback callback) {
            registered.put(subscription, callback);
        }
    }
}
