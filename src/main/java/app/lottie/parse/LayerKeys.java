/*
 * Reads one transform object from a JSON reader into a ShapeLayer. parseLayer matches each key
 * against layerKeys, passes values to PositionParser, AnimatableParsers or the vector parser, and
 * skips unknown keys. After reading, values that are static and hold a neutral value are set to
 * null, so ShapeLayer receives null for them. The Composition collects warnings and supplies
 * endFrame.
 */
package app.lottie.parse;

import android.graphics.PointF;

import java.util.List;

import animatable.AnimatableColor;
import animatable.AnimatableDimension;
import animatable.AnimatablePath;
import animatable.AnimatableValue;
import animatable.ShapeLayer;
import holders.CallbackHolder;
import json.JsonObjectReader;
import keyframe.Keyframe;
import keyframe.ScaleValue;
import options.ItemGooglePayBinding;
import parsers.AnimatableParsers;
import scene.Composition;

public abstract class LayerKeys {

    /**
     * Key order fixes the switch cases in parseLayer: "a" is 0, "p" 1, "s" 2, "rz" 3, "r" 4 and so
     * on up to "sa" at 9, so reordering the keys silently reroutes values.
     */
    public static final ItemGooglePayBinding layerKeys = ItemGooglePayBinding.of(
            "a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static final ItemGooglePayBinding keyframeKeys = ItemGooglePayBinding.of("k");

    public static ShapeLayer parseLayer(final JsonObjectReader jsonReader, final Composition composition) {
        CallbackHolder keyframesAnimatablePathValue = null;
        AnimatableValue animatableValue = null;
        AnimatableColor animatableColor = null;
        AnimatableDimension animatableSplitDimensionPathValue = null;
        AnimatableColor animatableIntegerValue2 = null;
        AnimatableDimension animatableSplitDimensionPathValue2 = null;
        AnimatableDimension animatableSplitDimensionPathValue3 = null;
        // When the reader reports token 3, the value it opens with beginObject, the object is
        // opened here and closed after the loop; otherwise names are read from an object that is
        // already open.
        int bExpectingSkew = (jsonReader.peek() == 3) ? 1 : 0;
        if (bExpectingSkew != 0) {
            jsonReader.beginObject();
        }
        AnimatableDimension animatableSplitDimensionPathValue4 = null;
        AnimatableDimension animatableSplitDimensionPathValue5 = null;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(LayerKeys.layerKeys)) {
                case 0:
                    // The "a" value is an object whose "k" key holds the keyframes; other keys in
                    // it are skipped, and a repeated "k" keeps the last one.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.selectName(LayerKeys.keyframeKeys)) {
                            case 0:
                                keyframesAnimatablePathValue =
                                        PositionParser.parseKeyframes(jsonReader, composition);
                                break;
                            default:
                                jsonReader.skipName();
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    animatableValue = PositionParser.parseAnimatable(jsonReader, composition);
                    break;
                case 2:
                    // Values go through vectorParser with scale 1, so each component is divided by
                    // 100: [100, 100] becomes 1, 1.
                    animatableColor =
                            new AnimatableColor(4, ConfirmDialogFragment.parse(
                                    jsonReader, composition, 1.0f,
                                    SimpleValueParser.vectorParser, false));
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: the z rotation is read as the rotation
                case 4:
                    // If both "rz" and "r" appear, the later key overwrites the earlier one.
                    animatableSplitDimensionPathValue4 = AnimatableParsers.parseDimension(jsonReader, composition, false);
                    List keyframes = (List) animatableSplitDimensionPathValue4.keyframes;
                    // An empty list gets one keyframe built from zeros and composition.endFrame,
                    // and a first keyframe with a null startValue is replaced by the same kind.
                    // The list is changed in place, so it must support add and set.
                    if (keyframes.isEmpty()) {
                        keyframes.add(
                                new Keyframe(composition, 0.0f,
                                        0.0f, null, 0.0f,
                                        composition.endFrame));
                    } else {
                        Keyframe firstKeyframe = (Keyframe) keyframes
                                .get(0);
                        if (firstKeyframe.startValue == null) {
                            keyframes.set(0, new Keyframe(composition, 0.0f,
                                    0.0f, null, 0.0f,
                                    composition.endFrame));
                        }
                    }
                    break;
                // The "o", "so" and "eo" values (cases 5 to 7) are kept exactly as parsed; only
                // "sk" and "sa" (cases 8 and 9) are checked below for a static zero.
                case 5:
                    animatableIntegerValue2 = AnimatableParsers.parseColor(jsonReader, composition);
                    break;
                case 6:
                    animatableSplitDimensionPathValue = AnimatableParsers.parseDimension(jsonReader, composition, false);
                    break;
                case 7:
                    animatableSplitDimensionPathValue2 = AnimatableParsers.parseDimension(jsonReader, composition, false);
                    break;
                case 8:
                    animatableSplitDimensionPathValue3 = AnimatableParsers.parseDimension(jsonReader, composition, false);
                    break;
                case 9:
                    animatableSplitDimensionPathValue5 = AnimatableParsers.parseDimension(jsonReader, composition, false);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        if (bExpectingSkew != 0) {
            jsonReader.endObject();
        }

        // Static identity values (zero offsets, unit scale, zero angles) are dropped.
        if (keyframesAnimatablePathValue != null) {
            // The first keyframe of a static value is its only value; a static "a" value at (0, 0)
            // is dropped.
            if (keyframesAnimatablePathValue.isStatic()) {
                final Keyframe keyframe = (Keyframe) ((List) keyframesAnimatablePathValue.keyframes).get(0);
                if (((PointF) keyframe.startValue).equals(0.0f, 0.0f)) keyframesAnimatablePathValue = null;
            }
        }

        // The "p" value is kept only when it is an AnimatablePath, is animated, or starts away
        // from (0, 0). A static non-path value at (0, 0) leaves null, and so does a missing one.
        if (animatableValue == null || !(animatableValue instanceof AnimatablePath || !animatableValue
                .isStatic() || !((PointF) ((Keyframe) animatableValue.getKeyframes().get(0)).startValue)
                .equals(0.0f, 0.0f))) {
            animatableValue = null;
        }

        float value;
        if (animatableSplitDimensionPathValue4 != null) {
            // A static value of 0 from "r" or "rz" is dropped; casting startValue to Float and
            // unboxing it throws if it is not a non-null Float.
            if (animatableSplitDimensionPathValue4.isStatic()) {
                Keyframe rotationKeyframe =
                        (Keyframe) ((List) animatableSplitDimensionPathValue4.keyframes).get(0);
                value = (Float) rotationKeyframe.startValue;
                if (value == 0.0f) {
                    animatableSplitDimensionPathValue4 = null;
                }
            }
        }

        if (animatableColor != null) {
            if (animatableColor.isStatic()) {
                Keyframe scaleKeyframe =
                        (Keyframe) ((List) animatableColor.keyframes)
                                .get(0);
                // Scale is dropped only when both components are exactly 1, for example a static
                // [100, 100]; [100, 50] is kept.
                if (((ScaleValue) scaleKeyframe.startValue).scaleX == 1.0f
                        && ((ScaleValue) scaleKeyframe.startValue).scaleY == 1.0f) {
                    animatableColor = null;
                }

            }
        } else {
            animatableColor = null;
        }

        if (animatableSplitDimensionPathValue3 != null) {
            if (animatableSplitDimensionPathValue3.isStatic()) {
                Keyframe
                        skewKeyframe = (Keyframe) ((List) animatableSplitDimensionPathValue3.keyframes).get(0);
                value = (Float) skewKeyframe.startValue;
                // A static "sk" value of exactly 0 is dropped; -0.0f also compares equal to 0
                // here.
                if (value == 0.0f) animatableSplitDimensionPathValue3 = null;
            }
        }

        if (animatableSplitDimensionPathValue5 != null) {
            if (animatableSplitDimensionPathValue5.isStatic()) {
                Keyframe
                        skewAngleKeyframe = (Keyframe) ((List) animatableSplitDimensionPathValue5.keyframes).get(0);
                value = (Float) skewAngleKeyframe.startValue;
                // The "sa" value follows the same rule, whether or not the "sk" value survived.
                if (value == 0.0f) animatableSplitDimensionPathValue5 = null;
            }
        }

        // Arguments follow the keys in order: "a", "p", "s", then "r" or "rz", then "o", "so",
        // "eo", "sk" and "sa".
        return new ShapeLayer(
                keyframesAnimatablePathValue,
                animatableValue,
                animatableColor,
                animatableSplitDimensionPathValue4,
                animatableIntegerValue2,
                animatableSplitDimensionPathValue,
                animatableSplitDimensionPathValue2,
                animatableSplitDimensionPathValue3,
                animatableSplitDimensionPathValue5);
    }
}
