// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package animatable;

import java.util.ArrayList;
import java.util.List;

public class AnimatablePath implements AnimatableValue {
    public final AnimatableDimension x;
    public final AnimatableDimension y;

    public AnimatablePath(AnimatableDimension x, AnimatableDimension y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean isStatic() {
        return (x == null || x.isStatic()) && (y == null || y.isStatic());
    }

    @Override
    public List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
