// Stand-in: appcompat internal (shrunk name) that app.ui.LayoutHeightListener (kinds 13-16) calls; the app creates none of these; members are the called ones only.
package q;

import android.graphics.Rect;
import android.view.View;

/** A list popup anchored to a view: K modal-dismiss flag, T its anchor, R the anchor's visible rect. */
public class F_2 {
    public boolean K;
    public View T;
    public final Rect R = new Rect();
    boolean showing;

    /** Shows the popup, or updates its position while shown. */
    public void a() {
        showing = true;
    }

    /** Recomputes the popup's content width. */
    public void s() {
    }

    public void dismiss() {
        showing = false;
    }
}
