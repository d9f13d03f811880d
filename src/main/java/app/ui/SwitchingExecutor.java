package app.ui;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Kinds 0 and 2 start a new thread per task. Kind 3 posts the task on the main thread. Kinds 1, 4 and
 * any other value run it inline on the caller's thread.
 */
public final class SwitchingExecutor implements Executor {

    public final int kind;

    public SwitchingExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.start();
                break;
            case 1:
                runnable.run();
                break;
            case 2:
                Thread thread2 = new Thread(runnable);
                thread2.start();
                break;
            case 3:
                new Handler(Looper.getMainLooper()).post(runnable);
                break;
            case 4:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }
}
