// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.os.Bundle;

import java.util.HashMap;

public class BundleUtils {
    public static HashMap toMap(Bundle bundle, boolean keepInternal) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static EventCallback toEvent(Object event) {
        return null;
    }
}
