// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package account;

public final class AccountHelper {
    /** The current profile; null when signed out. */
    public static Object account;

    private AccountHelper() {
    }

    public static void setAccount(Object profile) {
        account = profile;
    }
}
