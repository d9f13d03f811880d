package logging;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Small log and colour helpers.
 */
public final class LogUtils {

    /** Logs the first message and value under tag and returns the second message with its value. */
    public static String buildLogMessage(String first, int firstValue, String tag, String second, int secondValue) {
        Log.e(tag, first + firstValue);
        return second + secondValue;
    }

    /** Appends value to the message and logs it as an error under tag. */
    public static void logDebugMessage(StringBuilder message, boolean value, String tag) {
        message.append(value);
        Log.e(tag, message.toString());
    }

    /** Logs message followed by value as an error under tag. */
    public static void logValue(int value, String message, String tag) {
        Log.e(tag, message + value);
    }

    /**
     * Writes the HSV of the colour resource into hsv and returns the context's configuration, whose
     * uiMode tells day from night.
     */
    public static Configuration getConfiguration(Context context, int colorRes, float[] hsv) {
        Color.colorToHSV(ContextCompat.getColor(context, colorRes), hsv);
        return context.getResources().getConfiguration();
    }
}
