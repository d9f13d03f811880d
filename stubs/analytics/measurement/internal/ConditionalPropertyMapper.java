// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import core.MeasurementComponent;

public class ConditionalPropertyMapper extends MeasurementComponent {
    public long triggerMode;

    public void startMapper() {
    }

    public long getTriggerMode() {
        return triggerMode;
    }

    public boolean isDebugEnabledFor(String packageName, String debugPackage) {
        return packageName != null && packageName.equals(debugPackage);
    }

    public boolean hasPermission(String permission) {
        Object analytics = owner;
        return analytics instanceof AnalyticsImpl
                && ((AnalyticsImpl) analytics).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This and isServiceEnabled give false for any context in this stub, while the library checks
     * with the package manager whether its receiver or service is enabled.
     */
    public static boolean isReceiverEnabled(Context context) {
        return false;
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        String current = gmpAppId != null ? gmpAppId : admobAppId;
        String stored = storedGmpAppId != null ? storedGmpAppId : storedAdmobAppId;
        return current != null && !current.equals(stored);
    }

    public boolean isValidDeepLink(String link) {
        return link != null && !link.isEmpty();
    }

    public boolean recordDeepLink(String link, double timestamp) {
        return false;
    }

    public void sendLong(Object receiver, long value) {
    }
}
