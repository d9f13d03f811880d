/*
 * One key set for selectName; a match returns index 0 for "s" through 5 for "hd".
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class MaskKeys {
    public static final JsonReader.Options keys = JsonReader.Options.of(
            "s",
            "e",
            "o",
            "nm",
            "m",
            "hd");
}
