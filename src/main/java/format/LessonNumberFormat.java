package format;

import android.util.Log;

/**
 * Log helper of the lesson date picker.
 */
public final class LessonNumberFormat {

    /** Logs message followed by value as an error under tag. */
    public static void logValue(int value, String message, String tag) {
        Log.e(tag, message + value);
    }
}
