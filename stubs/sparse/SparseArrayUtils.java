// Stand-in: measurement internal (SparseArray helper) that ActionTask (kind 27) calls; the app creates none of these; members are the called ones only.
package sparse;

import android.util.SparseArray;

public final class SparseArrayUtils {
    public static boolean contains(int key, SparseArray array) {
        return array.indexOfKey(key) >= 0;
    }
}
