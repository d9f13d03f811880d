// Stand-in: App Check InteropAppCheckTokenProvider internal that storage.util.StorageUtil (getAppCheckToken) calls; the app creates none of these; members are the called ones only.
package Z4;

/** The App Check token provider handed to Storage. */
public interface b_2 {
}
