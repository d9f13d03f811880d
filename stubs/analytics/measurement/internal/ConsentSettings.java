// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import java.util.EnumMap;
import java.util.Map;

public class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
    public final int source;
    public final Boolean adPersonalization;
    public final String serialized;

    public ConsentSettings(Map<ConsentType, ConsentStatus> statuses, int source, Boolean adPersonalization, String serialized) {
        if (statuses != null) {
            this.statuses.putAll(statuses);
        }
        this.source = source;
        this.adPersonalization = adPersonalization;
        this.serialized = serialized;
    }

    public ConsentSettings(Boolean adUserData, int source, Boolean adPersonalization, String serialized) {
        this((Map<ConsentType, ConsentStatus>) null, source, adPersonalization, serialized);
        if (adUserData != null) {
            statuses.put(ConsentType.AD_USER_DATA, adUserData ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
        }
    }

    public static ConsentSettings parse(String value) {
        if (value == null) {
            return new ConsentSettings((Boolean) null, 100, null, null);
        }
        String[] parts = value.split(":");
        int source = 100;
        try {
            source = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            // keeps 100
        }
        return new ConsentSettings((Boolean) null, source, null, value);
    }

    public static ConsentSettings fromString(int source, String value) {
        ConsentPolicy policy = ConsentPolicy.fromString(source, value);
        return new ConsentSettings(policy.statuses, source, parseAdPersonalization(value), value);
    }

    /**
     * Gives null for any string in this stub, so no ad-personalization flag is ever read from a
     * stored consent string, which the measurement library's parser does read.
     */
    public static Boolean parseAdPersonalization(String value) {
        return null;
    }
}
