package app.lesson;

import android.content.Context;
import android.os.Build;

/**
 * Whether this app runs as an instant app (always false before API 26).
 */
public final class ContextUtils {

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
    }
}
