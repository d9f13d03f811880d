// Stand-in: play-services-measurement internal (shrunk name) that app.article.ArticleDownloadTask (modes 1-3) calls; the app creates none of these; members are the called ones only.
package N3;

import android.os.Bundle;
import android.util.Log;

public class F0_2 {
    public Object b;
    public final Logger logger = new Logger();
    public final J1_2 parser = new J1_2();
    public final Deferred D = new Deferred();

    public static final class Channel {
        public void a(String message) {
            Log.d("FA", message);
        }

        public void b(String message, Object value) {
            Log.d("FA", message + " " + value);
        }
    }

    public static final class Logger {
        public final Channel z = new Channel();
        public final Channel s = new Channel();
    }

    public static final class Deferred {
        public void a(String origin, Bundle params) {
        }
    }

    public void q() {
    }

    public J1_2 p() {
        return parser;
    }

    public Logger zzj() {
        return logger;
    }

    public void U(String origin, String name, Bundle params) {
    }

    public void K(String origin, String name, Object value, boolean fromApp, long timestamp) {
    }
}
