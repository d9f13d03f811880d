// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package app.lottie.parse;

import android.graphics.PointF;

import json.JsonReader;

public final class OtpDialogFragment {
    public static PointF readPoint(JsonReader reader, float scale) {
        boolean array = reader.peek() == 1;
        if (array) {
            reader.beginArray();
        }
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (array) {
            reader.endArray();
        }
        return new PointF(x * scale, y * scale);
    }

    public static float readFloat(JsonReader reader) {
        return (float) reader.nextDouble();
    }
}
