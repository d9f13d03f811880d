/*
 * Receives cloud messages and, for data messages whose "scheme" is "purchases", records a
 * confirmed lesson purchase. handlePurchaseMessage maps the service type letter to a numeric
 * lesson code and derives the purchase id through LessonUtils. If the stored validity flag allows,
 * it writes the id to Firestore, saves it locally, marks the user as purchased, clears the pending
 * order key and posts a notification that opens NotificationActivity. Exceptions not handled
 * inside it reach onMessageReceived, which prints them and sends them to Crashlytics.
 */
package com.myApp.mazala.kuakiroho;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import app.lesson.AppHelpers;
import app.lesson.LessonUtils;
import app.util.ViewUtils;

public class fireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {

        try {

            // Messages without a data payload are ignored. A payload without "scheme" throws on
            // equalsIgnoreCase and ends up in the catch below.
            if (!message.getData().isEmpty()) {

                if (((String) message.getData().get("scheme")).equalsIgnoreCase("purchases")) {
                    handlePurchaseMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and recorded in Crashlytics as a non-fatal, and the service
            // keeps running.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * service_type must be present, because a missing value throws on the first comparison.
     * service_code must parse as an int; otherwise Integer.parseInt throws and the caller's catch
     * drops the message.
     */
    public final void handlePurchaseMessage(RemoteMessage message) {

        // -------------------------------------------------------------------------------------------
        // get payload data from message
        // -------------------------------------------------------------------------------------------
        String start_next_quarter = (String) message.getData().get("start_next_quarter");
        String processed_order = (String) message.getData().get("processed_order");
        String service_type = (String) message.getData().get("service_type");
        String service_code = (String) message.getData().get("service_code");
        String channel = (String) message.getData().get("channel");
        String userId = (String) message.getData().get("user_id");

        // Key of the pending order in the "lessonData" prefs: type "B" with code "3" gives
        // "B3_ORDER". It is cleared once the purchase is recorded.
        String orderIdKey = service_type + service_code + "_ORDER";

        Log.e("messages", "handleProcessedUserPurchases: orderTag == " + orderIdKey);
        Log.e("messages", "handleProcessedUserPurchases: service_type == " + service_type);
        Log.e("messages", "handleProcessedUserPurchases: service_code == " + service_code);
        Log.d("messages", "handleProcessedUserPurchases: processed_order == " + processed_order);

        // Only the listed type letters go on; any other letter makes the message a no-op.
        if (service_type.equalsIgnoreCase("S") || service_type.equalsIgnoreCase("T") || service_type.equalsIgnoreCase("B") ||
                service_type.equalsIgnoreCase("K") || service_type.equalsIgnoreCase("P") || service_type.equalsIgnoreCase("W") ||
                service_type.equalsIgnoreCase("C") || service_type.equalsIgnoreCase("I")) {

            int message_code = 0;

            // S and T share code 2340 and are told apart later by isTeacherMessage. The code
            // chooses the purchase-id key and the lesson name below.
            switch (service_type) {

                case "S":
                case "T":
                    message_code = 2340;
                    break;
                case "B":
                    message_code = 2560;
                    break;
                case "K":
                    message_code = 2780;
                    break;
                case "P":
                    message_code = 2910;
                    break;
                case "W":
                    message_code = 3120;
                    break;
                case "C":
                    message_code = 3560;
                    break;
                case "I":
                    message_code = 2420;
                    break;
            }

            boolean isTeacherMessage = service_type.equalsIgnoreCase("T");

            // parseBoolean gives true only for "true" in any letter case; anything else, including
            // null, gives false.
            boolean start_next_quarter_value = Boolean.parseBoolean(start_next_quarter);
            int index_value = Integer.parseInt(service_code);

            String selcomPurchaseKey = LessonUtils.getPurchaseIdKey(message_code);
            // The computed id is sent to Firestore and also saved locally below, so both places
            // hold the same value.
            String purchaseOrder = LessonUtils.computePurchasedLessonIds(message_code, isTeacherMessage,
                    this, index_value, start_next_quarter_value, true);

            Log.e("messages", "onMessageReceived: lessonPurchaseId == " + purchaseOrder);
            Log.e("messages", "onMessageReceived: start_next_quarter == " + start_next_quarter_value);

            // The flag defaults to true, so a device with no stored flag accepts the message. A
            // stored false marks the message obsolete, and nothing is written.
            boolean purchaseValidity = getSharedPreferences("lessonData", MODE_PRIVATE).
                    getBoolean("selcomPurchaseValidity", true);

            if (purchaseValidity) {

                try {

                    String field = service_type + "-Transaction";

                    com.google.firebase.auth.FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

                    Map<String, Object> data = new HashMap<>();
                    data.put(selcomPurchaseKey, purchaseOrder);

                    // SetOptions.merge() adds or overwrites only this key and keeps the document's
                    // other fields.
                    ViewUtils.getPurchasesDoc(user).set(data, SetOptions.merge());

                    data = new HashMap<>();
                    // FieldValue.delete() inside a merge removes the type's transaction field from
                    // the account document, for example "B-Transaction".
                    data.put(field, FieldValue.delete());

                    ViewUtils.getAccountDoc(user).set(data, SetOptions.merge());

                } catch (Exception e) {

                    Log.e("messages", "consumePurchaseOrder: ex == ", e);
                }

                LessonUtils.savePurchaseId(message_code, this, purchaseOrder);
                LessonUtils.setPurchased(this, true);
                // Clears the start-with-next-quarter preference once the purchase is recorded.
                LessonUtils.lessonPrefs(this).
                        edit().
                        putBoolean("startWithNextQuarter", false).
                        apply();

                SharedPreferences.Editor editor = getSharedPreferences("lessonData", MODE_PRIVATE).edit();
                // Putting null removes the key from SharedPreferences, so the pending order for
                // this type and code is gone.
                editor.putString(orderIdKey, null).apply();


                // Code 2420 (type I) has no case below and keeps this generic lesson name.
                int lessonNameId = R.string.name_of_lesson;

                switch (message_code) {
                    case 2340:
                        lessonNameId = (isTeacherMessage) ? R.string.name_of_teacher_lesson : R.string.name_of_student_lesson;
                        break;
                    case 2560:
                        lessonNameId = R.string.name_of_ladies_lesson;
                        break;
                    case 2780:
                        lessonNameId = R.string.name_of_carpenters_lesson;
                        break;
                    case 2910:
                        lessonNameId = R.string.name_of_pastors_lesson;
                        break;
                    case 3120:
                        lessonNameId = R.string.name_of_workplace_lesson;
                        break;
                    case 3560:
                        lessonNameId = R.string.name_of_word_lesson;
                        break;
                }

                String lessonName = getString(lessonNameId);

                // The message names the payment channel and the lesson name in upper case.
                String message2 = "Malipo uliyofanya kupitia " + channel +
                        " kwa ajili ya " + lessonName.toUpperCase() + " yamepokelewa! ";

                Intent notificationIntent = new Intent(this, NotificationActivity.class);
                // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
                // replaces any existing task with NotificationActivity.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationIntent.putExtra("message", message2);
                notificationIntent.putExtra("title", "Hongera! Malipo Yamepokelewa");

                PendingIntent pendingIntent;
                // FLAG_ONE_SHOT makes the intent usable only once, and FLAG_IMMUTABLE is required
                // for PendingIntents from Android 12 on.
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                // SHOW NOTIFICATION
                Bitmap largeIcon = ViewUtils.loadIconBitmap(this);
                String channelId = "Kua Kiroho cloud notifications";

                String title = "Hongera! Malipo Yamepokelewa";

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(
                                Context.NOTIFICATION_SERVICE
                        );

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                // 5 combines DEFAULT_SOUND (1) and DEFAULT_LIGHTS (4), and priority 0 is
                // PRIORITY_DEFAULT.
                notificationBuilder.setDefaults(5);
                notificationBuilder.setPriority(0);
                notificationBuilder.setCategory("reminder");
                notificationBuilder.setSmallIcon(R.drawable.ic_addguy);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(message2);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(message2);
                notificationBuilder.setContentIntent(pendingIntent);
                // Auto-cancel removes the notification when it is tapped.
                notificationBuilder.setAutoCancel(true);

                if (notificationManager != null) {

                    // Notification channels are required from Android 8.0, so on those versions
                    // the channel is created before notify.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        NotificationChannel channel2 = AppHelpers.createGeneralChannel();
                        notificationManager.createNotificationChannel(channel2);
                    }

                    // The fixed id 1 means each new purchase notification replaces the previous
                    // one.
                    notificationManager.notify(1, notificationBuilder.build());
                }

                if (isTeacherMessage) {
                    Log.e("messages", "onMessageReceived: teacher's lesson");
                } else {
                    Log.e("messages", "onMessageReceived: student's lesson");
                }

            } else {
                Log.e("messages", "onMessageReceived: MESSAGE IS OBSOLETE.");
            }
        }
    }
}
