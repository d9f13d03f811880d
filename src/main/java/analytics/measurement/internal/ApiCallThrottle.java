/*
 * Rate-limits telemetry logging for the measurement API. One shared instance owns a
 * TelemetryLoggingClient. recordCall packs an operation, a parameter and two values into one
 * MethodInvocation and logs it asynchronously, unless a failed send was recorded within the
 * interval. Only the failure listener writes lastCallTime, so a send goes out on every call until
 * one fails; after that, calls are dropped until the interval has passed.
 */
package analytics.measurement.internal;

import android.content.Context;
import android.os.SystemClock;

import app.lesson.AppHelpers;

import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class ApiCallThrottle {
    public static final Duration timeout = AppHelpers.getDefaultInterval();
    public static ApiCallThrottle instance;

    /**
     * Elapsed-realtime of the latest failed send. -1 means no failure has been seen yet, which
     * always lets the next call through.
     */
    public final AtomicLong lastCallTime = new AtomicLong(-1L);
    public final AnalyticsImpl owner;
    public final TelemetryLoggingClient client;

    public ApiCallThrottle(Context context, AnalyticsImpl owner) {
        // Create the telemetry client for the measurement API
        TelemetryLoggingOptions apiName = TelemetryLoggingOptions.builder().setApi("measurement:api").build();
        client = TelemetryLogging.getClient(context, apiName);
        this.owner = owner;
    }

    /**
     * Creates the shared instance lazily from the first caller's analytics. Later calls return
     * that instance and ignore their argument.
     */
    public static ApiCallThrottle getInstance(AnalyticsImpl analytics) {
        // Initialize instance if not already done
        if (instance == null) {
            Context context = analytics.context;
            instance = new ApiCallThrottle(context, analytics);
        }
        return instance;
    }

    public final synchronized void recordCall(int operation, int parameter, long valueBefore, long valueAfter) {
        long currentTime = SystemClock.elapsedRealtime();

        // Check if enough time has passed since last call
        boolean shouldSend = lastCallTime.get() == -1L
                || currentTime - lastCallTime.get() > AppHelpers.getIntervalMillis();

        // Suppose a failure was recorded at 5,000 ms and the interval is 1,000 ms. A call at 5,800
        // ms returns here and a call at 6,001 ms is sent. A call at exactly 6,000 ms is still
        // dropped, because the test is strictly greater.
        if (!shouldSend) {
            return;
        }

        // Create API call data
        TelemetryData request = new TelemetryData(
                0,
                Arrays.asList(new MethodInvocation(
                        36301,
                        operation,
                        0,
                        valueBefore,
                        valueAfter,
                        null,
                        null,
                        0,
                        parameter
                ))
        );

        // Make async API call
        Task task = client.log(request);

        // Record the request time if the call fails
        LastCallFailureListener failureListener = new LastCallFailureListener();
        failureListener.owner = this;
        // The send time is stored, not the failure time, so the quiet period is measured from when
        // the failed call was made.
        failureListener.requestTime = currentTime;
        task.addOnFailureListener(failureListener);
    }
}
