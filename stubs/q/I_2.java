// Stand-in: appcompat internal (shrunk name) that app.ui.LayoutHeightListener (kinds 13-16) calls; the app creates none of these; members are the called ones only.
package q;

import android.content.Context;
import android.widget.Spinner;

/** A spinner with a drop-down popup f. */
public class I_2 extends Spinner {
    public final Popup f = new Popup();

    public I_2(Context context) {
        super(context);
    }

    public Popup getInternalPopup() {
        return f;
    }

    public static class Popup {
        boolean showing;

        /** Whether the popup is showing. */
        public boolean c() {
            return showing;
        }

        /** Shows the popup with the spinner's text direction and alignment. */
        public void l(int textDirection, int textAlignment) {
            showing = true;
        }
    }
}
