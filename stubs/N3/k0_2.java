// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

import analytics.measurement.internal.AnalyticsImpl;

public class k0_2 extends AnalyticsImpl {
    public final Flags s = new Flags();
    public final Z0_2 service = new Z0_2();

    public static final class Flags {
        public boolean B(String appId, String key) {
            return false;
        }
    }

    public Z0_2 m() {
        return service;
    }
}
