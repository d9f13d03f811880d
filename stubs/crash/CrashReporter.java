// Stand-in: Facebook SDK internal (crash shield, app settings) under the names MultiActionTask (kinds 9-10) uses; members are the called ones only; the work goes through the served Facebook SDK.
package crash;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashReporter {
    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handle(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }
}
