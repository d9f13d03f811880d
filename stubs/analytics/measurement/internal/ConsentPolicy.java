// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import java.util.EnumMap;
import java.util.Map;

public class ConsentPolicy {
    public final EnumMap<ConsentType, ConsentStatus> statuses;
    public final int source;

    public ConsentPolicy(Map<ConsentType, ConsentStatus> statuses, int source) {
        this.statuses = new EnumMap<>(ConsentType.class);
        this.statuses.putAll(statuses);
        this.source = source;
    }

    public ConsentPolicy(int source) {
        this(new EnumMap<ConsentType, ConsentStatus>(ConsentType.class), source);
    }

    public static boolean canOverride(int newSource, int oldSource) {
        return newSource <= oldSource;
    }

    public static ConsentPolicy fromCode(String code, int source) {
        return fromString(source, code);
    }

    public static ConsentPolicy fromString(int source, String value) {
        EnumMap<ConsentType, ConsentStatus> map = new EnumMap<>(ConsentType.class);
        if (value != null) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && i + 2 < value.length(); i++) {
                char c = value.charAt(i + 2);
                map.put(types[i], c == '1' ? ConsentStatus.GRANTED : c == '0' ? ConsentStatus.DENIED : ConsentStatus.UNINITIALIZED);
            }
        }
        return new ConsentPolicy(map, source);
    }

    public boolean isGranted(ConsentType type) {
        ConsentStatus status = statuses.get(type);
        return status == null || status != ConsentStatus.DENIED;
    }
}
