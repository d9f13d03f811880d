/*
 * Key set for selectName, mapping "nm", "p", "s", "hd", "d" to indexes 0 through 4.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of(
            "nm",
            "p",
            "s",
            "hd",
            "d");
}
