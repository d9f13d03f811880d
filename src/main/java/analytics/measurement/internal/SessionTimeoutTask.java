/*
 * Performs one of two session actions on a ConsentTask, chosen by taskKind. Kind 0 stores value as
 * the session timeout and logs it. Any other kind updates the session with value and then resets
 * the event controller's properties.
 */
package analytics.measurement.internal;

import core.MeasurementComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionTimeoutTask implements Runnable {
    public final int taskKind;
    public final long value;
    public final ConsentTask owner;

    public SessionTimeoutTask(ConsentTask owner, long value, int taskKind) {
        this.taskKind = taskKind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0:
                // Store the session timeout duration
                MeasurementComponent component = this.owner;
                FirstOpenStore store = component.preferences().sessionTimeout;
                store.set(this.value);

                AnalyticsLogger logger = component.zzj();
                Long timeoutValue = this.value;

                logger.verbose.log("Session timeout duration set", timeoutValue);
                return;
            default:
                // Update the session, then reset the event controller's data
                ConsentTask consent = this.owner;
                consent.updateSession(this.value, true);

                EventController controller = ((AnalyticsImpl) consent.host).getEventController();
                // A new, empty AtomicReference is passed, and nothing here reads it after the
                // call.
                controller.resetProperties(new AtomicReference<>());
                return;
        }
    }
}
