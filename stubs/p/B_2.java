// Stand-in: appcompat internal (shrunk name) that app.ui.LayoutHeightListener (kinds 13-16) calls; the app creates none of these; members are the called ones only.
package p;

import android.view.View;

/** A single-list menu popup: u its list popup, z its anchor. */
public class B_2 {
    public final q.F_2 u = new q.F_2();
    public View z;
    boolean showing;

    /** Whether the popup is showing. */
    public boolean c() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
