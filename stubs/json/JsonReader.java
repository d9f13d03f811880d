// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package json;

import options.ItemGooglePayBinding;

public abstract class JsonReader {
    public abstract int peek();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract boolean hasNext();

    public abstract double nextDouble();

    public abstract void skipName();

    public abstract void skipValue();

    public abstract int selectName(ItemGooglePayBinding options);
}
