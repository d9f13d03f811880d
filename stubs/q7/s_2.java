// Stand-in: Kotlin EmptySet internal that app.quotes.TaskRunnable (kind 5) calls; the app creates none of these; members are the called ones only.
package q7;

import java.util.Collections;
import java.util.Set;

public final class s_2 {
    public static final Set<Integer> a = Collections.emptySet();
}
