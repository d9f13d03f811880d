// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package parsers;

import animatable.AnimatableColor;
import animatable.AnimatableDimension;
import json.JsonObjectReader;
import scene.Composition;

public final class AnimatableParsers {
    public static AnimatableDimension parseDimension(JsonObjectReader reader, Composition composition, boolean isDp) {
        reader.skipValue();
        return new AnimatableDimension(0, null);
    }

    public static AnimatableColor parseColor(JsonObjectReader reader, Composition composition) {
        reader.skipValue();
        return new AnimatableColor(1, null);
    }
}
