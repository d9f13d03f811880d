/*
 * Static wrappers over platform calls: notification channel factories, receiver registration with
 * fixed flags or a required sender permission, a canvas clip, and a fixed 30-minute interval.
 */
package app.lesson;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

public abstract class AppHelpers {

    /**
     * 30 minutes converts to 1,800,000 ms.
     */
    public static long getIntervalMillis() {
        // ApiCallThrottle.timeout is getDefaultInterval().
        return getDefaultInterval().toMillis();
    }

    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, as in the other channel factories;
     * the channel id is fixed, so repeated calls describe the same channel.
     */
    public static NotificationChannel createGeneralChannel() {
        return new NotificationChannel("Kua Kiroho cloud notifications", "Contextual messages related to the use of Sample Wellness app", 3);
    }

    public static NotificationChannel createChannel(String str) {
        return new NotificationChannel("llChannel", str, 3);
    }

    public static Duration getDefaultInterval() {
        return Duration.of(30, ChronoUnit.MINUTES);
    }

    /**
     * Flags pass through unchanged, so the caller chooses whether the receiver is exported.
     */
    public static void registerReceiver(Context context, BroadcastReceiver listener, IntentFilter filter, int flags) {
        context.registerReceiver(listener, filter, flags);
    }

    public static void registerReceiverWithPermission(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter, int flags) {
        // Only senders holding the named permission can reach this receiver; the null handler
        // means delivery on the main thread.
        context.registerReceiver(broadcastReceiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    public static NotificationChannel createSecondaryChannel(String str) {
        return new NotificationChannel("qqChannel", str, 3);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void registerReceiverCompat(AppCompatActivity host, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only broadcasts from this app are delivered.
        host.registerReceiver(receiver, intentFilter, 4);
    }
}
