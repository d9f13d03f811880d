// Stand-in: Cloud Firestore internal that app.delay.TaskRunner (kinds 10) calls; the app creates none of these; members are the called ones only.
package app.remote;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The response headers a stream logs (lower-case names). */
public final class StreamHeaders {
    public static final Set<String> allowedHeaders = Collections.unmodifiableSet(new HashSet<>(
            java.util.Arrays.asList("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")));
}
