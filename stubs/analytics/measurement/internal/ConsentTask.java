// Stand-in: Firebase Analytics measurement internal that ActionTask, MultiActionTask, SwitchRunnable (kinds ..) and the other measurement branches call; the app creates none of these; members are the called ones only.
package analytics.measurement.internal;

import android.content.SharedPreferences;

import core.MeasurementComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods here have empty bodies or only store their argument, so consent, user properties,
 * TCF data and triggers have no effect, unlike the measurement library, which applies them.
 */
public class ConsentTask extends MeasurementComponent {
    public Object analytics;
    public SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public Object tcfTask;
    public ConsentController installReferrer = new ConsentController();
    public EventInterceptorHolder eventInterceptor;
    public boolean registering;
    public int registrationState;
    public String instanceId;
    public Boolean enabled;
    public ConsentPolicy policy;
    public ConsentSettings settings;
    public final List<PendingEvent> pendingEvents = new ArrayList<>();

    public List<PendingEvent> getPendingEvents() {
        return pendingEvents;
    }

    public void processPending() {
    }

    public session.SessionManager getSessionManager() {
        return new session.SessionManager();
    }

    public void applyConsent(ConsentPolicy policy, long timestamp, boolean record) {
        if (record) {
            this.policy = policy;
        }
    }

    public void recordConsent(ConsentPolicy policy) {
        this.policy = policy;
        config.consentPolicy = policy;
    }

    public void applySettings(ConsentSettings settings, boolean record) {
        this.settings = settings;
    }

    public void setUserProperty(String origin, String name, Object value, boolean fromApp, long timestamp) {
    }

    public void applyTcfData() {
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void enableCollection() {
    }

    public void finish() {
    }

    public void updateSession(long timestamp, boolean force) {
        config.lastActivity.set(timestamp);
    }

    public void setEnabled(Boolean enabled, boolean persist) {
        this.enabled = enabled;
    }

    public void registerNextTrigger() {
    }
}
