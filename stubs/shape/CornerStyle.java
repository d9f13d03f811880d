// Stand-in: material ShapeAppearanceModel internals (package-private corner/edge fields) that ContentAdapter (image view types) sets; the app creates these only there; members are the called ones only.
package shape;

import com.google.android.material.shape.RoundedCornerTreatment;

public class CornerStyle extends RoundedCornerTreatment {
    public final int kind;

    public CornerStyle(int kind) {
        this.kind = kind;
    }
}
