// Stand-in: appcompat internal (shrunk name) that app.ui.LayoutHeightListener (kinds 13-16) calls; the app creates none of these; members are the called ones only.
package p;

import android.view.View;

import java.util.ArrayList;

/** A cascading menu popup: u its open submenus, B its shown anchor. */
public class e_2 {
    public final ArrayList<d_2> u = new ArrayList<>();
    public View B;
    boolean showing;

    /** Whether the popup is showing. */
    public boolean c() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
