// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import app.billing.TaggedHolder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds measurement settings as plain mutable fields that its getters hand back directly;
 * startConfig and checkOnWorkerThread do nothing, isEnabled always returns false, and
 * isSessionExpired reports expiry once more than 30 minutes have passed since lastActivity.
 */
public class AnalyticsConfig {
    public Object owner;
    public boolean started;
    public SharedPreferences preferences;
    public SharedPreferences defaultPreferences;
    public ConsentPolicy consentPolicy = new ConsentPolicy(100);
    public final AtomicReference<Boolean> adPersonalization = new AtomicReference<>();
    public final LongPreference firstOpenTime = new LongPreference();
    public final LongPreference sessionId = new LongPreference();
    public final LongPreference lastActivity = new LongPreference();
    public final FirstOpenStore sessionTimeout = new FirstOpenStore();
    public final TaggedHolder referrerValue = new TaggedHolder(0, null, null, null, false);
    public final TaggedHolder instanceId = new TaggedHolder(0, null, null, null, false);
    public final TaggedHolder rollouts = new TaggedHolder(0, null, null, null, false);
    public final TaggedHolder appInstanceId = new TaggedHolder(0, null, null, null, false);
    public final BundlePreference defaultEventParams = new BundlePreference();
    public final AtomicBoolean startedFlag = new AtomicBoolean();
    public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean();
    public SparseArray<Long> storedTimes = new SparseArray<>();
    public SparseArray triggerUris = new SparseArray();
    public boolean deferredCollection;

    public static final class BundlePreference {
        private Bundle bundle = new Bundle();

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public void startConfig() {
    }

    public ConsentPolicy getConsentPolicy() {
        return consentPolicy;
    }

    public ConsentPolicy getConsent() {
        return consentPolicy;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getDefaultPrefs() {
        return defaultPreferences;
    }

    public void checkOnWorkerThread() {
    }

    public boolean isSessionExpired(long now) {
        return now - lastActivity.get() > TimeUnit.MINUTES.toMillis(30);
    }

    public void setDeferredCollection(boolean deferred) {
        this.deferredCollection = deferred;
    }

    public SparseArray<Long> getStoredTimes() {
        return storedTimes;
    }

    public SparseArray getTriggerUris() {
        return triggerUris;
    }

    public void setTriggerUris(SparseArray uris) {
        this.triggerUris = uris;
    }

    public boolean isEnabled(String appId, String key) {
        return false;
    }
}
