// Stand-in: Facebook login internal (LoginLogger, Kotlin-internal in facebook-login) that app.delay.TaskRunner (kind 18) calls; the app creates none of these; members are the called ones only.
package app.login;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

/** LoginLogger: logs login events through its own app-events logger. */
public class FirebaseSessionOwner {
    public final EventsLogger eventsLogger;

    public FirebaseSessionOwner(Context context, String applicationId) {
        eventsLogger = new EventsLogger(new InternalAppEventsLogger(context, applicationId));
    }

    /** The logger, taking the parameters before the event name. */
    public static final class EventsLogger {
        private final InternalAppEventsLogger logger;

        EventsLogger(InternalAppEventsLogger logger) {
            this.logger = logger;
        }

        public void logEventImplicitly(Bundle parameters, String eventName) {
            logger.logEventImplicitly(eventName, parameters);
        }
    }
}
