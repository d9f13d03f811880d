// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package app.lottie.parse;

import json.JsonObjectReader;
import keyframe.Keyframe;
import scene.Composition;

public final class LessonFetchListener {
    public static Keyframe parseKeyframe(JsonObjectReader reader, Composition composition, float scale, ValueParser parser, boolean animated, boolean multiDimensional) {
        Object value = parser.convert(reader, scale);
        return new Keyframe(value);
    }
}
