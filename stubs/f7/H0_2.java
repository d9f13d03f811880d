// Stand-in: play-services-cloud-messaging / firebase-messaging internal (shrunk name) that app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls; the app creates none of these; members are the called ones only.
package f7;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

import s3.a_2;

public class H0_2 implements Runnable {
    public final int kind;
    public final Context context;
    public final a_2 message;
    public final CountDownLatch latch;
    public final boolean flag;

    public H0_2(int kind, Context context, a_2 message, CountDownLatch latch, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.message = message;
        this.latch = latch;
        this.flag = flag;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
