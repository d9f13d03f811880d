// Stand-in: datatransport/EmojiCompat/Glide internal (shrunk name) that app.lesson.AppComponent (a merged component nothing in the app creates) calls; the app creates none of these; members are the called ones only.
package work;

import java.util.concurrent.ThreadPoolExecutor;

/** The metadata load run on the loader thread (kind 13): nothing is loaded, and the callback hears so. */
public final class BackgroundRunnable implements Runnable {
    public final Object owner;
    public final storage.util.m_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public BackgroundRunnable(Object owner, storage.util.m_2 callback, ThreadPoolExecutor executor, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            callback.a(new IllegalStateException("No emoji metadata"));
        } finally {
            executor.shutdown();
        }
    }
}
