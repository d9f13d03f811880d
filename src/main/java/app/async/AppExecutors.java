/*
 * Holds three shared executors: the main thread, a direct executor that runs work on the calling
 * thread, and a throttled wrapper over AsyncTask's thread pool.
 */
package app.async;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.concurrent.FirebaseExecutors;

import java.util.concurrent.Executor;

public abstract class AppExecutors {

    public static final Executor mainExecutor = TaskExecutors.MAIN_THREAD;

    public static final Executor serialHelper = FirebaseExecutors.directExecutor();

    public static final ThrottledExecutor limitedPoolExecutor = new ThrottledExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

}
