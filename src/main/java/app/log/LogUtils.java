package app.log;

import android.util.Log;

/**
 * Log helper of the lesson screens.
 */
public final class LogUtils {

    /** Logs the first message and value under tag and returns the second message with its value. */
    public static String logAndFormat(String first, int firstValue, String tag, String second, int secondValue) {
        Log.e(tag, first + firstValue);
        return second + secondValue;
    }
}
