// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package serial;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class SerialExecutor {
    public static final Logger log = Logger.getLogger("SequentialExecutor");
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
