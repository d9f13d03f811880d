// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (kind 0 accept / get) and app.billing.PurchaseTask (mode 0) call; the app creates none of these; members are the called ones only.
package app.session;

/** Firestore's auth User: the signed-in uid, or null when unauthenticated. */
public final class SessionUser {
    public final String uid;

    public SessionUser(String uid) {
        this.uid = uid;
    }
}
