// Stand-in: material ShapeAppearanceModel internals (package-private corner/edge fields) that ContentAdapter (image view types) sets; the app creates these only there; members are the called ones only.
package shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeModel extends ShapeAppearanceModel {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftSize;
    public CornerSize topRightSize;
    public CornerSize bottomRightSize;
    public CornerSize bottomLeftSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /**
     * The kind argument is ignored; each field starts as the library default that the implicit
     * super() call set up.
     */
    public ShapeModel(int kind) {
        topLeftCorner = super.getTopLeftCorner();
        topRightCorner = super.getTopRightCorner();
        bottomRightCorner = super.getBottomRightCorner();
        bottomLeftCorner = super.getBottomLeftCorner();
        topLeftSize = super.getTopLeftCornerSize();
        topRightSize = super.getTopRightCornerSize();
        bottomRightSize = super.getBottomRightCornerSize();
        bottomLeftSize = super.getBottomLeftCornerSize();
        topEdge = super.getTopEdge();
        rightEdge = super.getRightEdge();
        bottomEdge = super.getBottomEdge();
        leftEdge = super.getLeftEdge();
    }

    /**
     * These getters return the public fields, so a value assigned after construction is what
     * callers see.
     */
    @Override
    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    @Override
    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    @Override
    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    @Override
    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    @Override
    public CornerSize getTopLeftCornerSize() {
        return topLeftSize;
    }

    @Override
    public CornerSize getTopRightCornerSize() {
        return topRightSize;
    }

    @Override
    public CornerSize getBottomRightCornerSize() {
        return bottomRightSize;
    }

    @Override
    public CornerSize getBottomLeftCornerSize() {
        return bottomLeftSize;
    }

    @Override
    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    @Override
    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    @Override
    public EdgeTreatment getBottomEdge() {
        return bottomEdge;
    }

    @Override
    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }
}
