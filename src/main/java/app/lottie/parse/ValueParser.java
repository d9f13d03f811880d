/*
 * Contract for turning the reader's next JSON value into an object, given a scale.
 */
package app.lottie.parse;

import json.JsonReader;

public interface ValueParser {
  Object convert(final JsonReader jsonReader, final float scale);
}
