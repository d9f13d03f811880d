// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public class AppConfigs {
    public final Map<String, Object> eesConfigs = new HashMap<>();
    public final Map<String, Object> evaluators = new HashMap<>();
}
