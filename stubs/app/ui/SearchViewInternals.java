// Stand-in: the internal state of the AppCompat SearchView (query text field, buttons, flags) that app.ui.SearchTextWatcher (kind 12) and app.ui.LayoutChangeListener (kind 2) read under shrunk names; the app creates none of these; members are the called ones only.
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public class SearchViewInternals extends SearchView {
    public SearchViewInternals(Context context) {
        super(context);
    }

    /** The query last typed. */
    public CharSequence k0;
    /** The query text field. */
    public AutoCompleteTextView B;
    /** Submit button enabled, iconified, iconified by default. */
    public boolean j0, c0, b0;
    /** Go button, voice button, drop-down anchor, search plate. */
    public View G, I, J, D;

    /** Updates the submit button for whether there is text. */
    public void x(boolean hasText) {
    }

    /** Updates the submit area. */
    public void t() {
    }

    /** Updates the close button. */
    public void w() {
    }
}
