// Stand-in: material ShapeAppearanceModel internals (package-private corner/edge fields) that ContentAdapter (image view types) sets; the app creates these only there; members are the called ones only.
package shape;

import com.google.android.material.shape.EdgeTreatment;

public class EdgeStyle extends EdgeTreatment {
    public final int kind;

    public EdgeStyle(int kind) {
        this.kind = kind;
    }
}
