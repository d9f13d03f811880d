// Stand-in: Firebase Storage Slashes internal that storage.util.StorageUtil (toStorageUri) calls; the app creates none of these; members are the called ones only.
package u2;

import android.text.TextUtils;

public final class i_2 {
    /** normalizeSlashes: drops leading, trailing and repeated slashes. */
    public static String s0(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        StringBuilder builder = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append('/');
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
