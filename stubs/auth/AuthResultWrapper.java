// Stand-in: firebase-auth internal (the AuthResult implementation) that app.ui.TaskCompleteListener (default mode) reads; the app creates none of these; members are the called ones only.
package auth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

/** A sign-in result: the signed-in user, and its internal data as the listener reads it. */
public final class AuthResultWrapper implements AuthResult {
    public final AuthUserData user;
    private final FirebaseUser firebaseUser;

    public AuthResultWrapper(FirebaseUser firebaseUser) {
        this.firebaseUser = firebaseUser;
        this.user = new AuthUserData(firebaseUser);
    }

    @Override
    public FirebaseUser getUser() {
        return firebaseUser;
    }
}
