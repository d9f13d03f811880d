package analytics.measurement.internal;

import android.content.Context;
import android.os.SystemClock;

import app.lesson.AppHelpers;

import com.google.android.gms.tasks.Task;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

import telemetry.TelemetryClient;

/**
 * Logs measurement API telemetry, throttled by lastCallTime. lastCallTime is -1 until a sent call
 * fails. It then holds that call's elapsed-realtime timestamp.
 */
public final class ApiCallThrottle {
    public static final Duration timeout = AppHelpers.getDefaultInterval();
    public static ApiCallThrottle instance;

    public final AtomicLong lastCallTime = new AtomicLong(-1L);
    public final AnalyticsImpl owner;
    public final TelemetryClient client;

    public ApiCallThrottle(Context context, AnalyticsImpl owner) {
        // Create the telemetry client for the measurement API
        com.google.android.gms.common.internal.v_2 apiName =
                new com.google.android.gms.common.internal.v_2("measurement:api");
        com.google.android.gms.common.api.k apiClientSettings = com.google.android.gms.common.api.k.c;
        com.google.android.gms.common.api.i_2 options = TelemetryClient.API;
        client = new TelemetryClient(context, null, options, apiName, apiClientSettings);
        this.owner = owner;
    }

    /**
     * The first caller's analytics object becomes the owner. Later calls return that same instance
     * and ignore their argument.
     */
    public static ApiCallThrottle getInstance(AnalyticsImpl analytics) {
        // Initialize instance if not already done
        if (instance == null) {
            Context context = analytics.context;
            instance = new ApiCallThrottle(context, analytics);
        }
        return instance;
    }

    /**
     * Synchronized so that the interval check and the send happen as one step per instance.
     */
    public final synchronized void recordCall(int operation, int parameter, long valueBefore, long valueAfter) {
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not move
        // the window.
        long currentTime = SystemClock.elapsedRealtime();

        // Check if enough time has passed since last call
        boolean shouldSend = lastCallTime.get() == -1L
                || currentTime - lastCallTime.get() > AppHelpers.getMinIntervalMillis();

        if (!shouldSend) {
            return;
        }

        // Create API call data
        com.google.android.gms.common.internal.u_2 request = new com.google.android.gms.common.internal.u_2(
                0,
                Arrays.asList(new com.google.android.gms.common.internal.r_2(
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
        // The timestamp is taken before the call. The window therefore counts from the request,
        // not from when the failure arrives.
        failureListener.requestTime = currentTime;
        task.addOnFailureListener(failureListener);
    }
}
