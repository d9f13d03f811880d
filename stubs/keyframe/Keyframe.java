// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package keyframe;

import scene.Composition;

public class Keyframe {
    public final Composition composition;
    public final Object startValue;
    public Object endValue;
    public final Object interpolator;
    public final float startFrame;
    public Float endFrame;

    public Keyframe(Object value) {
        this(null, value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public Keyframe(Composition composition, Object startValue, Object endValue, Object interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
