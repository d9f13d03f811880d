// Stand-in: transport internal (invented name) that app.ui.SwitchRunnable (kinds 27, 28, default) calls; the app creates none of these; members are the called ones only.
package rpc.channel;

import rpc.Callback;
import rpc.Envelope;

public class ChannelHolder {
    public final Transport transport = new Transport();

    public static class Transport {
        /** Sends the envelope; the stand-in has no channel, so the callback is told nothing came back. */
        public void send(Envelope envelope, Callback callback) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
