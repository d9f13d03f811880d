// Stand-in: Cloud Firestore internal that app.billing.ConfigFetcher (get: the local write of a mutation batch) calls; the app creates none of these; members are the called ones only.
package app.state;

/** The document-state flag test. */
public final class States {
    public static boolean matches(Object state, int flag) {
        return state instanceof Integer && (((Integer) state) & flag) != 0;
    }
}
