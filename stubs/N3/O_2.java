// Stand-in: play-services-measurement internal (shrunk name) that app.lesson.ui.DispatchRunnable (kinds 19-22), DispatchRunnable2 (kind 1) and MultiActionRunnable (kinds 1-2) call; the app creates none of these; members are the called ones only.
package N3;

import android.util.Log;

/** The measurement logger: one channel per level, the owner, and the log-tag state. */
public class O_2 {
    public Object b;
    public char d;
    public long e = -1L;
    public final Channel s = new Channel();
    public final Channel v = new Channel();
    public final Channel y = new Channel();
    public final Channel z = new Channel();
    public final Channel A = new Channel();

    public static final class Channel {
        public void a(String message) {
            Log.d("FA", message);
        }

        public void b(String message, Object value) {
            Log.d("FA", message + " " + value);
        }

        public void c(String message, Object first, Object second) {
            Log.d("FA", message + " " + first + " " + second);
        }

        public void d(String message, Object first, Object second, Object third) {
            Log.d("FA", message + " " + first + " " + second + " " + third);
        }
    }

    public String E() {
        return "FA";
    }

    /** The message followed by the arguments that are set. */
    public static String w(boolean safe, String message, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[]{first, second, third}) {
            if (arg != null) {
                builder.append(", ").append(arg);
            }
        }
        return builder.toString();
    }
}
