// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

import java.util.concurrent.atomic.AtomicReference;

public class d1_2 implements Runnable {
    public final Z0_2 service;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final B1_2 info;
    public final boolean flag;

    public d1_2(Z0_2 service, AtomicReference result, String origin, String name, B1_2 info, boolean flag) {
        this.service = service;
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.info = info;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
