// Stand-in: App Check DefaultFirebaseAppCheck internal that storage.util.StorageUtil (getAppCheckToken) calls; the app creates none of these; members are the called ones only.
package X4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** b(forceRefresh) gets the token result; no App Check here, so the token is empty. */
public class e_2 implements Z4.b_2 {
    public Task<c_2> b(boolean forceRefresh) {
        return Tasks.forResult(new c_2("", null));
    }
}
