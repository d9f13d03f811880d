package app.util;

import android.view.ViewGroup;


/**
 * Closes the prompt shown in a lesson screen's container.
 */
public final class DebugLogger {

    /** Fades out the prompt overlay shown in the container; DeferredAction 16 runs once it is gone. */
    public static void log(ViewGroup container) {
        debug.DebugLogger.logView(container);
    }
}
