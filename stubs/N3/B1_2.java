// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

public class B1_2 {
}
