// Stand-in: Facebook SDK crash shield (isCrashing, handle, report) under the name MultiActionTask (kinds 9-10) and SwitchRunnable use; getInstance() is FirebaseCrashlytics, which other callers reach under the same name; members are the called ones only.
package crash;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashReporter {
    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handle(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }

    // Members SwitchRunnable, TaskCompleteListener and app.quotes.TaskRunnable call: the shield's
    // report, and Crashlytics (the name's other use) for recordException/log.
    public static void report(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }

    public static com.google.firebase.crashlytics.FirebaseCrashlytics getInstance() {
        return com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
    }
}
