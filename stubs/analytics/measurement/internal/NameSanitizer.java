// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public final class NameSanitizer {
    public static final String[] EVENT_NAMES = new String[0];
    public static final String[] EVENT_ALIASES = new String[0];

    public static String translate(String name, String[] names, String[] aliases) {
        for (int i = 0; i < names.length && i < aliases.length; i++) {
            if (names[i].equals(name)) {
                return aliases[i];
            }
        }
        return null;
    }
}
