// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls (field s: the e_2 settings MultiActionRunnable kind 1 reads); the app creates none of these; members are the called ones only.
package N3;

import analytics.measurement.internal.AnalyticsImpl;

public class k0_2 extends AnalyticsImpl {
    public final e_2 s = new e_2();
    public final Z0_2 service = new Z0_2();

    public static final class Flags {
        public boolean B(String appId, String key) {
            return false;
        }
    }

    public Z0_2 m() {
        return service;
    }

    public J1_2 x = new J1_2();
    public F0_2 B = new F0_2();
    public O_2 u = new O_2();
    public Y_2 t = new Y_2();
    public Object z = new Object();
    public android.content.Context a;

    public static void b(Object component) {
    }

    public static void c(Object component) {
    }

    public static void d(Object component) {
    }
}
