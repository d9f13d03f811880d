// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.os.Bundle;

public class AnalyticsFlags {
    public String debugPackage;
    public final Bundle metaData = new Bundle();

    public ConsentStatus getConsentDefault(String key, boolean defaultDenied) {
        Boolean value = getBoolean(key);
        if (value == null) {
            return ConsentStatus.UNINITIALIZED;
        }
        return value ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    public Boolean getBoolean(String key) {
        return metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    public boolean isServiceSide() {
        return false;
    }

    public boolean isEnabled(String appId, String key) {
        return false;
    }
}
