// Stand-in: material internal (a badge-like drawable kept over an anchor view) that app.ui.LayoutChangeListener (default kind) calls; the app creates none of these; members are the called ones only.
package drawable;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

public class AnchoredDrawable extends ColorDrawable {
    public View anchor;

    public void updateAnchor(View anchor, FrameLayout parent) {
        this.anchor = anchor;
    }
}
