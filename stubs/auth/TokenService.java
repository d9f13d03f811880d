// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package auth;

public final class TokenService {
    public static final Manager manager = new Manager();

    private TokenService() {
    }

    public static final class Manager {
        private final Tokens tokens = new Tokens();

        public Tokens getTokens() {
            return tokens;
        }
    }

    public static final class Tokens {
        /** Replaces the current token (null revokes it). */
        public void revoke(Object token, boolean save) {
        }
    }
}
