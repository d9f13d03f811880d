// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package app.lottie.parse;

import java.util.ArrayList;
import java.util.List;

import json.JsonObjectReader;
import keyframe.Keyframe;
import scene.Composition;

public final class ConfirmDialogFragment {
    public static void setEndFrames(List keyframes) {
        for (int i = 0; i < keyframes.size() - 1; i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            Keyframe next = (Keyframe) keyframes.get(i + 1);
            keyframe.endFrame = next.startFrame;
            if (keyframe.endValue == null && next.startValue != null) {
                keyframe.endValue = next.startValue;
            }
        }
    }

    public static List parse(JsonObjectReader reader, Composition composition, float scale, ValueParser parser, boolean multiDimensional) {
        List keyframes = new ArrayList();
        keyframes.add(LessonFetchListener.parseKeyframe(reader, composition, scale, parser, false, multiDimensional));
        return keyframes;
    }
}
