// Stand-in: material ShapeAppearanceModel internals (package-private corner/edge fields) that ContentAdapter (image view types) sets; the app creates these only there; members are the called ones only.
package shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

public class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
