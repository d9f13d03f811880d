// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

public final class x_2 {
    public static final String T0 = "measurement.client.gbraid_deep_link";
    public static final String q0 = "measurement.client.referrer_deep_link";
}
