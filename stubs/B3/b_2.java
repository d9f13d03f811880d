// Stand-in: play-services-cloud-messaging / firebase-messaging internal (shrunk name) that app.article.ArticleDownloadTask (default mode, CloudMessagingReceiver copy) calls; the app creates none of these; members are the called ones only.
package B3;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

public class b_2 extends NamedThreadFactory {
    public b_2(String name) {
        super(name);
    }
}
