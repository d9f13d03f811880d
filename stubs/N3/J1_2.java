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
}
