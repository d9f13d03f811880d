// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (kind 0 accept / get) and app.billing.PurchaseTask (mode 0) call; the app creates none of these; members are the called ones only.
package app.billing;

import android.content.Context;

import app.rpc.ChannelProvider;
import app.session.SessionUser;

/** FirestoreClient: started once the first user is known. */
public class SyncClient {
    public Context context;
    public SessionUser user;
    public ClientOptions options;
    public ChannelProvider channelProvider;

    public void initialize(Context context, SessionUser user, ClientOptions options, ChannelProvider channelProvider) {
        this.context = context;
        this.user = user;
        this.options = options;
        this.channelProvider = channelProvider;
    }

    /** Switches the client to another user. */
    public void changeUser(SessionUser user) {
        this.user = user;
    }
}
