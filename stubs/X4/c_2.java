// Stand-in: App Check DefaultAppCheckTokenResult internal that storage.util.StorageUtil (getAppCheckToken) calls; the app creates none of these; members are the called ones only.
package X4;

/** a the token, b the error (null when none). */
public class c_2 {
    public final String a;
    public final Exception b;

    public c_2(String a, Exception b) {
        this.a = a;
        this.b = b;
    }
}
