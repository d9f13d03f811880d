package app.debug;

import android.util.Log;

/**
 * Logs a message followed by an int value under a tag, e.g. logInt(3, "onClick: dayIndex == ", tag)
 * logs "onClick: dayIndex == 3".
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void logInt(int value, String message, String tag) {
        Log.e(tag, message + value);
    }
}
