/*
 * Precomputed key sets for JsonReader.selectName, which returns the index of the matched key.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ColorKeys {
    public static final JsonReader.Options keyA = JsonReader.Options.of("a");
    public static final JsonReader.Options colorKeys = JsonReader.Options.of("fc", "sc", "sw", "t");

}
