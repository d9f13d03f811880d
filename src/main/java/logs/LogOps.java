package logs;

import android.util.Log;

/**
 * Appends a value to a log message and logs it as an error (ContentAdapter's content-splitting
 * traces).
 */
public final class LogOps {

    public static void logInt(StringBuilder message, int value, String tag) {
        message.append(value);
        Log.e(tag, message.toString());
    }

    public static void logText(StringBuilder message, String value, String tag) {
        message.append(value);
        Log.e(tag, message.toString());
    }
}
