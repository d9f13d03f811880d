// Stand-in: firebase-auth internal (Google ID-token credential) that MultiActionTask (kind 23) creates; members are the called ones only.
package signin;

import com.google.firebase.auth.AuthCredential;

public class TokenCredential extends AuthCredential {
    public final String idToken;
    public final String accessToken;

    public TokenCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
        return "google.com";
    }
}
