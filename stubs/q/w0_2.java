// Stand-in: appcompat internal (shrunk name) that app.ui.tabs.AdapterChangeObserver (default kind) calls; the app creates none of these; members are the called ones only.
package q;

import android.widget.PopupWindow;

/** A list popup: L its window; a() shows or refreshes it. */
public class w0_2 {
    public PopupWindow L;

    public void a() {
    }

    public void dismiss() {
        if (L != null) {
            L.dismiss();
        }
    }
}
