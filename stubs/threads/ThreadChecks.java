// Stand-in: measurement / gms internal (thread checks) that ActionTask (kind 23) calls; the app creates none of these; members are the called ones only.
package threads;

import android.os.Looper;

public final class ThreadChecks {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
