// Stand-in: play-services-cloud-messaging / firebase-messaging internal (shrunk name) that app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls; the app creates none of these; members are the called ones only.
package s3;

import android.content.Intent;

public class a_2 {
    public final Intent intent;

    public a_2(Intent intent) {
        this.intent = intent;
    }
}
