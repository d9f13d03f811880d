// Stand-in: Firebase Storage NetworkRequest internal that storage.util.StorageUtil (toStorageUri) calls; the app creates none of these; members are the called ones only.
package i6;

import android.net.Uri;

/** k the default Storage host. */
public class c_2 {
    public static final Uri k = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
