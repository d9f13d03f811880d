// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

public class Z0_2 {
    public void q() {
    }

    public void u() {
    }

    /** Sends a parcel to the measurement service: no service is bound, so nothing is sent. */
    public void y(G_2 service, u3.a_2 parcel, B1_2 metadata) {
    }

    public B1_2 J(boolean remote) {
        return new B1_2();
    }

    public void z(Runnable task) {
        task.run();
    }

    public G_2 e;
    public final O_2 logger = new O_2();
    public final J1_2 parser = new J1_2();

    public O_2 zzj() {
        return logger;
    }

    public void I() {
    }

    public J1_2 p() {
        return parser;
    }

    public boolean G() {
        return false;
    }
}
