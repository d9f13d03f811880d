// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package login;

import android.content.SharedPreferences;

public class SessionHost {
    public SharedPreferences preferences;
}
