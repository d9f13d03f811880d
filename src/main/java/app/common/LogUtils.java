package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Small string, log and colour helpers.
 */
public final class LogUtils {

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    /** Logs message followed by value as an error under tag. */
    public static void log(String message, Object value, String tag) {
        Log.e(tag, message + value);
    }

    /** Appends value to the message and logs it as an error under tag. */
    public static void logBoolean(StringBuilder message, boolean value, String tag) {
        message.append(value);
        Log.e(tag, message.toString());
    }

    /**
     * Writes the HSV of the colour resource into hsv and returns the context's configuration, whose
     * uiMode tells day from night.
     */
    public static Configuration loadColorHsv(Context context, int colorRes, float[] hsv) {
        Color.colorToHSV(ContextCompat.getColor(context, colorRes), hsv);
        return context.getResources().getConfiguration();
    }

    /**
     * Adds the cursor's value in the column at index to row and returns the column index at
     * position next of columns, so that calls can be chained column by column.
     */
    public static Object readColumnValue(Integer index, Cursor cursor, ArrayList<String> row, ArrayList<Integer> columns, int next) {
        row.add(cursor.getString(index));
        return columns.get(next);
    }
}
