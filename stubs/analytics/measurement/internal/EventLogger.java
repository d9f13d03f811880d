// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.util.Log;

public class EventLogger {
    public final String level;

    public EventLogger(String level) {
        this.level = level;
    }

    public void log(String message, Object... values) {
        Log.d("FA", level + ": " + message + (values.length == 0 ? "" : " " + java.util.Arrays.toString(values)));
    }

    public void logValue(String message, Object value) {
        log(message, value);
    }

    public void logValues(String message, Object first, Object second) {
        log(message, first, second);
    }
}
