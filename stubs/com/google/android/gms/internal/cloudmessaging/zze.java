// Stand-in: play-services-cloud-messaging / firebase-messaging internal (shrunk name) that app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls; the app creates none of these; members are the called ones only.
package com.google.android.gms.internal.cloudmessaging;

public final class zze {
    public static void zza() {
    }
}
