// Stand-in: Room InvalidationTracker observer wrapper internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package T0;

import java.util.Set;

/** a(tableIds) notifies the observer of the invalidated tables. */
public class e_2 {
    public void a(Set<Integer> tableIds) {
    }
}
