/*
 * Runs one deferred action chosen by type on an untyped target, which each branch casts to the
 * class it expects, and uses the boolean enabled as the value to apply. Branch 0 fetches a
 * Firestore configuration document and passes the result to a ResultHandler. That handler reads
 * this task's target and flag back, so for type 0 the target must be an Activity. Other branches
 * push the flag to analytics consent, a list's visibility, a settings toggle, sync state, a
 * preference holder or a callback. The PinView constructor builds type 7, which takes the default
 * branch and reposts itself every 500 ms.
 */
package app.ui;

import android.text.InputFilter;

import analytics.measurement.internal.AnalyticsImpl;
import analytics.measurement.internal.AnalyticsLogger;
import analytics.measurement.internal.ConsentTask;
import app.billing.TaggedHolder;
import app.listener.CallbackHolder;
import app.listener.StateListener;
import app.prefs.PreferenceController;
import app.schedule.SyncScheduler;
import app.state.ListScroller;
import app.state.SettingsBinder;
import app.state.SyncState;
import app.state.ToggleTask;
import app.thread.ThreadGuard;
import com.chaos.view.PinView;
import com.google.firebase.firestore.FirebaseFirestore;

public final class DeferredTask implements Runnable {

    public final int type;
    public final Object target;
    /**
     * The value every branch applies. The PinView constructor leaves it false, which is what lets
     * the default branch run.
     */
    public boolean enabled;

    public DeferredTask(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final void run() {
        boolean defaultEnabled = true;
        int blink = 0;
        switch (this.type) {
            case 0:
                // On success, ResultHandler type 0 casts this task's target to Activity. On
                // failure, FailureHandler type 0 only prints the stack trace.
                FirebaseFirestore.getInstance().collection("Configurations").document("KuaKiroho").get().addOnSuccessListener(new ResultHandler(this, 0)).addOnFailureListener(new FailureHandler(0));
                return;
            case 1:
                ConsentTask consentTask = (ConsentTask) this.target;
                // Records the effective collection state before the default changes, so the code
                // below can tell whether the write changed it.
                boolean isDataCollectionEnabled = ((AnalyticsImpl) consentTask.analytics).isDataCollectionEnabled();
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) consentTask.analytics;
                // A null default counts as false.
                boolean wasEnabled = analyticsImpl.defaultCollection != null && analyticsImpl.defaultCollection.booleanValue();
                AnalyticsImpl analyticsImpl2 = (AnalyticsImpl) consentTask.analytics;
                boolean newValue = this.enabled;
                analyticsImpl2.defaultCollection = Boolean.valueOf(newValue);
                // Writing the value that was already set only logs a debug message, and execution
                // continues.
                if (wasEnabled == newValue) {
                    AnalyticsLogger logger = ((AnalyticsImpl) consentTask.analytics).logger;
                    AnalyticsImpl.requireLogger(logger);
                    logger.debugLogger.logValue("Default data collection state already set to", Boolean.valueOf(newValue));
                }
                // Consent finishes quietly only if the effective state changed and now equals the
                // new default. Every other case logs the warning before finishing. Example:
                // default and effective both go from false to true, so it finishes quietly. If the
                // effective state stays false while the default becomes true, the warning is
                // logged.
                if (((AnalyticsImpl) consentTask.analytics).isDataCollectionEnabled() != isDataCollectionEnabled) {
                    boolean isDataCollectionEnabled2 = ((AnalyticsImpl) consentTask.analytics).isDataCollectionEnabled();
                    AnalyticsImpl analyticsImpl3 = (AnalyticsImpl) consentTask.analytics;
                    if (!(analyticsImpl3.defaultCollection != null && analyticsImpl3.defaultCollection.booleanValue())) {
                        defaultEnabled = false;
                    }
                    if (isDataCollectionEnabled2 == defaultEnabled) {
                        consentTask.finish();
                        return;
                    }
                }
                AnalyticsLogger logger2 = ((AnalyticsImpl) consentTask.analytics).logger;
                AnalyticsImpl.requireLogger(logger2);
                logger2.warningLogger.logValues("Default data collection is different than actual status", Boolean.valueOf(newValue), Boolean.valueOf(isDataCollectionEnabled));
                consentTask.finish();
                return;
            case 2:
                ((ListScroller) ((androidx.lifecycle.S_2) this.target).c).setVisible(this.enabled);
                return;
            case 3:
                ((SettingsBinder) this.target).toggle.setEnabledState(this.enabled);
                return;
            case 4:
                boolean ready = this.enabled;
                ToggleTask toggleTask = (ToggleTask) this.target;
                // Only a true flag marks the sync state ready. If a backoff is also pending
                // (backoffMs above 0), it unpauses and schedules the scheduler. The busy flag is
                // cleared either way.
                if (ready) {
                    SyncState syncState = (SyncState) toggleTask.syncState;
                    syncState.ready = true;
                    if (syncState.backoffMs > 0) {
                        SyncScheduler syncScheduler = syncState.scheduler;
                        syncScheduler.paused = false;
                        syncScheduler.schedule();
                    }
                }
                ((SyncState) toggleTask.syncState).busy = false;
                return;
            case 5:
                PreferenceController preferenceController = (PreferenceController) this.target;
                preferenceController.getClass();
                ThreadGuard.check();
                TaggedHolder taggedHolder = (TaggedHolder) preferenceController.holder;
                boolean oldFlag = taggedHolder.flag;
                boolean newFlag = this.enabled;
                taggedHolder.flag = newFlag;
                // The listener is notified only when the flag actually changes, so writing the
                // same value again stays silent.
                if (oldFlag != newFlag) {
                    ((StateListener) taggedHolder.primary).onStateChanged(newFlag);
                    return;
                }
                return;
            case 6:
                ((CallbackHolder) this.target).callback.onChanged(this.enabled);
                return;
            default:
                // The default branch does nothing when enabled is true. The PinView constructor
                // never sets it, so there it stays false.
                if (!this.enabled) {
                    PinView pinView = (PinView) this.target;
                    // Removing pending callbacks first means only one copy of this runnable is
                    // queued when it reposts itself.
                    pinView.removeCallbacks(this);
                    InputFilter[] filters = PinView.V_3;
                    // The chain continues only while M_3 is set and the view has focus. Otherwise
                    // it is not reposted and stops.
                    if (pinView.M_3 && pinView.isFocused()) {
                        blink = 1;
                    }
                    if (blink != 0) {
                        pinView.e(!pinView.N);
                        pinView.postDelayed(this, 500L);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Builds the type 7 runnable for a PinView. enabled keeps its default of false, so run takes
     * the repeating branch.
     */
    public DeferredTask(PinView pinView) {
        this.type = 7;
        this.target = pinView;
    }
}
