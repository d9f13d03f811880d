// Stand-in: Facebook login dialog internal (invented name) that app.ui.DialogClickListener (kinds 1, 2) calls; the app creates none of these; members are the called ones only.
package login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ContentHost {
    public Activity activity;
    public Bundle savedState;

    /** Builds the dialog's content view; the stand-in builds an empty view. */
    public View createContentView(boolean initial) {
        return new View(activity);
    }

    public void restoreState(Bundle state) {
    }
}
