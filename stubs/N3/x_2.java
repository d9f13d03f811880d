// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

public final class x_2 {
    public static final String T0 = "measurement.client.gbraid_deep_link";
    public static final String q0 = "measurement.client.referrer_deep_link";

    public static final E_2 i0 = new E_2(0L);
    public static final E_2 P0 = new E_2(Boolean.FALSE);
    public static final E_2 d1 = new E_2(Boolean.FALSE);
}
