// Stand-in: Glide ActiveResources.ResourceWeakReference internal that app.quotes.TaskRunnable (kind 6) calls; the app creates none of these; members are the called ones only.
package U1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b_2 extends WeakReference<Object> {
    public b_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
