/*
 * Key sets for selectName: "ef" alone, and "ty" then "v" at indexes 0 and 1.
 */
package app.lottie.parse;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class EffectKeys {
    public static final JsonReader.Options effectKeys = JsonReader.Options.of("ef");
    public static final JsonReader.Options effectValueKeys = JsonReader.Options.of("ty", "v");
}
