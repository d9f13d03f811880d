// Stand-in: material internal (the layout listener that keeps an anchored drawable over its anchor) that app.ui.LayoutChangeListener (default kind) calls; the app creates none of these; members are the called ones only.
package navigation;

import android.view.View;

import drawable.AnchoredDrawable;

public class PositionListener {
    public View anchorView;
    public AnchoredDrawable anchoredDrawable;
}
