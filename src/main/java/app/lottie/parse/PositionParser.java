/*
 * Reads point-valued animation data from Lottie JSON. parseKeyframes turns either an array of
 * keyframes or a single point into a list wrapped in a CallbackHolder, scaling points by
 * ScaleUtils.dpScale(). parseAnimatable reads an object that holds either that "k" form or
 * separate "x" and "y" dimensions. LayerKeys calls both methods.
 */
package app.lottie.parse;

import java.util.ArrayList;

import animatable.AnimatableDimension;
import animatable.AnimatablePath;
import animatable.AnimatableValue;
import content.ContentKeyframe;
import holders.CallbackHolder;
import json.JsonObjectReader;
import keyframe.Keyframe;
import options.ItemGooglePayBinding;
import parsers.AnimatableParsers;
import scaling.ScaleUtils;
import scene.Composition;

public abstract class PositionParser {
    /**
     * selectName returns 0 for "k", 1 for "x" and 2 for "y", matching the branches in
     * parseAnimatable.
     */
    public static final ItemGooglePayBinding positionKeys = ItemGooglePayBinding.of("k", "x", "y");

    public static CallbackHolder parseKeyframes(final JsonObjectReader jsonObjectReader, final Composition composition) {
        final ArrayList list = new ArrayList();
        // An array holds keyframes; anything else is a single static point.
        if (jsonObjectReader.peek() == 1) {
            jsonObjectReader.beginArray();
            while (jsonObjectReader.hasNext()) {
                // b tells parseKeyframe whether this element starts with token 3, the token opened
                // elsewhere with beginObject.
                final boolean b = jsonObjectReader.peek() == 3;
                final Keyframe b2 = LessonFetchListener.parseKeyframe(jsonObjectReader, composition,
                        ScaleUtils.dpScale(), SimpleValueParser.pointParser, b, false);
                list.add(new ContentKeyframe(composition, b2));
            }
            jsonObjectReader.endArray();
            // Runs only after the whole array has been read, so every keyframe is in the list when
            // setEndFrames sees it.
            ConfirmDialogFragment.setEndFrames(list);
        } else {
            list.add(new Keyframe(OtpDialogFragment.readPoint(jsonObjectReader, ScaleUtils.dpScale())));
        }
        // The holder always wraps a list, even when it holds a single static keyframe.
        return new CallbackHolder(list, 3);
    }

    public static AnimatableValue parseAnimatable(final JsonObjectReader jsonReader1,
                                                  final Composition composition) {
        CallbackHolder keyframesAnimatablePathValue = null;
        AnimatableDimension animatableSplitDimensionPathValue = null;
        AnimatableDimension animatableSplitDimensionPathValue2 = null;
        jsonReader1.beginObject();
        boolean hasExpression = false;
        // Loops until token 4, the one endObject consumes, and does not use hasNext.
        while (jsonReader1.peek() != 4) {
            final int c0 = jsonReader1.selectName(PositionParser.positionKeys);
            if (c0 != 0) {
                if (c0 != 1) {
                    if (c0 != 2) {
                        jsonReader1.skipName();
                        jsonReader1.skipValue();
                    } else {
                        // Token 6 marks an expression: the value is skipped and one warning is
                        // added after the loop, however many expressions were seen.
                        if (jsonReader1.peek() == 6) {
                            jsonReader1.skipValue();
                            hasExpression = true;
                        } else {
                            animatableSplitDimensionPathValue2 = AnimatableParsers.parseDimension(jsonReader1, composition, true);
                        }
                    }
                } else if (jsonReader1.peek() == 6) {
                    jsonReader1.skipValue();
                    hasExpression = true;
                } else {
                    animatableSplitDimensionPathValue = AnimatableParsers.parseDimension(jsonReader1, composition, true);
                }
            } else {
                keyframesAnimatablePathValue =
                        parseKeyframes(jsonReader1, composition);
            }
        }
        jsonReader1.endObject();
        if (hasExpression) composition.addWarning("Lottie doesn't support expressions.");

        // A "k" value takes precedence over "x" and "y", which are parsed but discarded; without
        // "k" the result is an AnimatablePath, and any missing dimension stays null.
        return keyframesAnimatablePathValue != null ?
                keyframesAnimatablePathValue : new AnimatablePath(animatableSplitDimensionPathValue,
                animatableSplitDimensionPathValue2);
    }
}
