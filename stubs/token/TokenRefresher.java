// Stand-in: firebase-auth internal (token refresher, phone verification) that MultiActionTask (kinds 23-25) calls; the app creates none of these; members are the called ones only.
package token;

import android.util.Log;

public class TokenRefresher {
    public static final Logger logger = new Logger();

    public static final class Logger {
        public void debug(String message) {
            Log.d("TokenRefresher", message);
        }
    }
}
