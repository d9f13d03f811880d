package helpers;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small helpers of the purchase-info screen: a one-int argument bundle, and a task run off the
 * main thread (the task posts its own UI work back with runOnUiThread).
 */
public final class DebugLogger {

    public static Bundle createBundle(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static void runInBackground(Runnable task, Activity host) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }
}
