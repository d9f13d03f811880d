// Stand-in: material FloatingActionButton internal (its rotation-tracking pre-draw state) that app.ui.PreDrawListener (default mode) calls; the app creates none of these; members are the called ones only.
package fab;

import android.view.View;

public class FabController {
    public View view;
    /** The rotation last seen on view. */
    public float rotation;

    public void onRotationChanged() {
    }
}
