// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

public class Z0_2 {
    public void q() {
    }

    public void u() {
    }

    public B1_2 J(boolean remote) {
        return new B1_2();
    }

    public void z(Runnable task) {
        task.run();
    }
}
