// Stand-in: firebase-auth internal (the FirebaseUser implementation's data) that app.ui.TaskCompleteListener (default mode) reads; the app creates none of these; members are the called ones only.
package auth;

import com.google.firebase.auth.FirebaseUser;

/** A signed-in user's data: its profile (id, e-mail and name). */
public final class AuthUserData {
    public final Profile profile;

    public AuthUserData(FirebaseUser user) {
        this.profile = new Profile(user.getUid(), user.getEmail(), user.getDisplayName());
    }

    /** The user's profile as the sign-in gave it. */
    public static final class Profile {
        public final String id;
        public final String email;
        public final String name;

        public Profile(String id, String email, String name) {
            this.id = id;
            this.email = email;
            this.name = name;
        }
    }
}
