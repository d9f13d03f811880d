// Stand-in for com.google.firebase.iid.FirebaseInstanceIdReceiver (firebase-iid / firebase-messaging, not
// served): the receiver of messages from the messaging service. Like the real one, it hands a received message
// (com.google.android.c2dm.intent.RECEIVE, its extras being the message) to the app's FirebaseMessagingService
// by starting it with the action com.google.firebase.MESSAGING_EVENT.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FirebaseInstanceIdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()) && intent.getExtras() != null) {
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            event.putExtras(intent.getExtras());
            context.startService(event);
        }
    }

    // Members app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls: the
    // shared ack executor and the handling of a wrapped (notification-open) intent.
    public static java.lang.ref.SoftReference b;

    public static int a(Intent wrappedIntent) {
        return 500;
    }
}
