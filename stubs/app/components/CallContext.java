// Stand-in: Firebase Functions internal that app.billing.ConfigFetcher (then, kinds 2 and others) calls; the app creates none of these; members are the called ones only.
package app.components;

/** HttpsCallableContext: the auth, instance-id and App Check tokens sent with a call. */
public final class CallContext {
    public final String authToken;
    public final String instanceIdToken;
    public final String appCheckToken;

    public CallContext(String authToken, String instanceIdToken, String appCheckToken) {
        this.authToken = authToken;
        this.instanceIdToken = instanceIdToken;
        this.appCheckToken = appCheckToken;
    }
}
