// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

import com.google.android.gms.internal.measurement.zzdo;

public class b1_2 implements Runnable {
    public final Z0_2 service;
    public final String origin;
    public final String name;
    public final B1_2 info;
    public final boolean flag;
    public final zzdo receiver;

    public b1_2(Z0_2 service, String origin, String name, B1_2 info, boolean flag, zzdo receiver) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.info = info;
        this.flag = flag;
        this.receiver = receiver;
    }

    @Override
    public void run() {
    }
}
