/*
 * Key set for selectName: "nm", "ind", "ks" and "hd" match indexes 0 to 3.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeLayerKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of(
            "nm",
            "ind",
            "ks",
            "hd");
}
