package strings;

import android.util.Log;

import app.common.LogUtils;

/**
 * String and log helpers ContentAdapter's caption and content-splitting code calls; the plain
 * ones go through app.common.LogUtils.
 */
public final class StringOps {

    public static String join(String first, String second) {
        return LogUtils.concat(first, second);
    }

    public static void logBoolean(StringBuilder message, boolean value, String tag) {
        LogUtils.logBoolean(message, value, tag);
    }

    /** Logs message as an error under tag and returns a builder that starts with next. */
    public static StringBuilder logAndStart(String tag, String message, String next) {
        Log.e(tag, message);
        return new StringBuilder(next);
    }

    /** Logs message followed by value as an error under tag. */
    public static void logConcat(String message, String value, String tag) {
        LogUtils.log(message, value, tag);
    }
}
