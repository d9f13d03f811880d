// Stand-in: androidx.core ActivityRecreator internal that ActionTask (kinds 12-14) calls; the app creates none of these; members are the called ones only.
package lifecycle;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static Method performStopActivity3Params;
    public static Method performStopActivity2Params;
}
