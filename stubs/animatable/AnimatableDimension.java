// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package animatable;

import java.util.ArrayList;
import java.util.List;

public class AnimatableDimension implements AnimatableValue {
    public final int kind;
    public final Object keyframes;

    public AnimatableDimension(int kind, Object keyframes) {
        this.kind = kind;
        this.keyframes = keyframes == null ? new ArrayList() : keyframes;
    }

    @Override
    public boolean isStatic() {
        List list = (List) keyframes;
        return list.isEmpty() || (list.size() == 1 && ((keyframe.Keyframe) list.get(0)).interpolator == null);
    }

    @Override
    public List getKeyframes() {
        return (List) keyframes;
    }
}
