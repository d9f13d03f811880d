// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

import android.net.Uri;
import android.os.Bundle;

public class J1_2 {
    public final F0_2.Logger logger = new F0_2.Logger();

    public Bundle A(Uri uri, boolean gbraidEnabled) {
        return null;
    }

    public F0_2.Logger zzj() {
        return logger;
    }

    public void q() {
    }

    public long B0() {
        return 0L;
    }

    public int w0() {
        return 0;
    }

    public void Q(com.google.android.gms.internal.measurement.zzdo receiver, java.util.ArrayList list) {
    }

    public java.util.Random G0() {
        return new java.util.Random();
    }

    public static java.util.ArrayList m0(java.util.List list) {
        return new java.util.ArrayList(list);
    }
}
