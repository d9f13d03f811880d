// Stand-in: firebase-auth internal (token refresher, phone verification) that MultiActionTask (kinds 23-25) calls; the app creates none of these; members are the called ones only.
package token;

import com.google.android.gms.tasks.OnFailureListener;

public class RefreshFailureListener implements OnFailureListener {
    public final Object owner;
    public final int kind;

    public RefreshFailureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        TokenRefresher.logger.debug("Failed to refresh token; scheduling refresh after failure");
    }
}
