// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served). A data
// message reaches the app's service as with the real SDK: start the service with an Intent whose string
// extras are the message data (e.g. Robolectric.buildService(cls, intent).create().startCommand(0, 1)), and
// onMessageReceived gets a RemoteMessage of them; or call onMessageReceived(new RemoteMessage(bundle)) directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
