// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (kind 0 accept / get) and app.billing.PurchaseTask (mode 0) call; the app creates none of these; members are the called ones only.
package app.tasks;

import app.billing.SyncClient;
import app.session.SessionUser;

/** The client's queued actions; kind 2 hands a later user to the client. */
public final class ClientTask implements Runnable {
    public final int kind;
    public final Object client;
    public final Object value;

    public ClientTask(int kind, Object client, Object value) {
        this.kind = kind;
        this.client = client;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SyncClient) client).changeUser((SessionUser) value);
        }
    }
}
