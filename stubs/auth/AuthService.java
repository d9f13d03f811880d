// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package auth;

public final class AuthService {
    public static final Session session = new Session();

    private AuthService() {
    }

    public static final class Session {
        private final Store store = new Store();

        public Store getStore() {
            return store;
        }
    }

    public static final class Store {
        /** Replaces the stored credentials (null clears them). */
        public void clearCredentials(Object credentials, boolean save) {
        }
    }
}
