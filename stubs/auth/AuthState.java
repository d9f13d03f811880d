// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package auth;

import java.util.Date;

public final class AuthState {
    /** When the current login was made; null when none. */
    public static Date lastSignIn;

    private AuthState() {
    }
}
