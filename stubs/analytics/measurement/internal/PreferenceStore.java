// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

public class PreferenceStore {
    public final Object owner;
    public String cachedId;
    public long resetTime;
    public long version;
    public boolean started;
    public String admobAppId;
    public String gmpAppId;
    public String packageName;

    public PreferenceStore(Object owner) {
        this.owner = owner;
    }

    public void initialize() {
    }

    public void startStore() {
    }

    public String getPackageName() {
        return packageName;
    }

    public String getGmpAppId() {
        return gmpAppId;
    }

    public void checkInitialized() {
    }

    public void reset() {
        cachedId = null;
    }
}
