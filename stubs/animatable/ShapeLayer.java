// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package animatable;

public class ShapeLayer {
    public final Object anchorPoint;
    public final AnimatableValue position;
    public final AnimatableColor scale;
    public final AnimatableDimension rotation;
    public final AnimatableColor opacity;
    public final AnimatableDimension startOpacity;
    public final AnimatableDimension endOpacity;
    public final AnimatableDimension skew;
    public final AnimatableDimension skewAngle;

    public ShapeLayer(Object anchorPoint, AnimatableValue position, AnimatableColor scale, AnimatableDimension rotation,
            AnimatableColor opacity, AnimatableDimension startOpacity, AnimatableDimension endOpacity,
            AnimatableDimension skew, AnimatableDimension skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }
}
