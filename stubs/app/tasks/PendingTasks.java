// Stand-in: Firebase internal (invented name) that app.ui.TaskCallback (kind 1) calls; the app creates none of these; members are the called ones only.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

/** Task sources still waiting for a result, guarded by lock. */
public class PendingTasks {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> tasks = new ArrayList<>();
}
