// Stand-in: R8-merged Firestore Logger placed under Glide's package, which app.delay.TaskRunner (kinds 2, 10, 11, 12) calls; the app creates none of these; members are the called ones only.
package com.bumptech.glide;

import android.util.Log;

public final class d_2 {
    /** Logger.doLog: level 1 is debug, 2 warn; the message is formatted with the arguments. */
    public static void g(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            Log.d("Firestore", tag + ": " + message);
        }
    }

    /** Logger.debug. */
    public static void e(String tag, String format, Object... args) {
        g(1, tag, format, args);
    }

    /** Logger.warn. */
    public static void z(String tag, String format, Object... args) {
        g(2, tag, format, args);
    }
}
