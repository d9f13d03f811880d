/*
 * One class serves six JSON value conversions, chosen by the type stored in each shared instance:
 * colors, floats, rounded numbers, points, loosely shaped points and scale vectors. convert reads
 * one value and applies the caller's scale factor to every kind except colors.
 */
package app.lottie.parse;

import android.graphics.Color;
import android.graphics.PointF;

import debug.DebugLogger;
import json.JsonReader;
import keyframe.ScaleValue;

public final class SimpleValueParser implements ValueParser {
  public static final SimpleValueParser colorParser = new SimpleValueParser(0);
  public static final SimpleValueParser floatParser = new SimpleValueParser(1);
  public static final SimpleValueParser roundedParser = new SimpleValueParser(2);
  public static final SimpleValueParser pointParser = new SimpleValueParser(3);
  public static final SimpleValueParser scaledPointParser = new SimpleValueParser(4);
  public static final SimpleValueParser vectorParser = new SimpleValueParser(5);
  public final int type;

  public SimpleValueParser(final int type) {
    this.type = type;
  }

  @Override
  public Object convert(final JsonReader in, final float scale) {
    switch (this.type) {
      case 0:
        boolean bExpectingArrayClosing = in.peek() == 1;
        if (bExpectingArrayClosing) in.beginArray();

        double r = in.nextDouble();
        double g = in.nextDouble();
        double b = in.nextDouble();
        // An optional fourth component is read only when the next token is 7; otherwise alpha is
        // 1.0.
        double a = (in.peek() == 7) ? in.nextDouble() : 1.0;

        if (bExpectingArrayClosing) in.endArray();
        // Components all within 0..1 are treated as fractions of 255.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
          // Example: [1, 0.5, 0, 1] becomes alpha 255, red 255, green 127 (127.5 is truncated by
          // the int cast) and blue 0.
          r *= 255.0;
          g *= 255.0;
          b *= 255.0;
          if (a <= 1.0) a *= 255.0;
        }

        return Color.argb((int) a, (int) r, (int) g, (int) b);
      case 1:
        return OtpDialogFragment.readFloat(in) * scale;
      case 2:
        // Math.round of a float returns an int, so this type yields an Integer: 2.5 at scale 1
        // gives 3.
        return Math.round(OtpDialogFragment.readFloat(in) * scale);
      case 3:
        return OtpDialogFragment
                .readPoint(in, scale);
      case 4:
        // Tokens 1 and 3 go through readPoint, token 7 reads two bare numbers, scales them and
        // skips any further values, and any other token throws with that token's name.
        final int token = in.peek();
        switch (token) {
          case 1:
            return OtpDialogFragment
                    .readPoint(in, scale);
          case 3:
            return OtpDialogFragment
                    .readPoint(in, scale);
          case 7:
            PointF point = new PointF((float) in.nextDouble() * scale,
                    (float) in.nextDouble() * scale);
            while (in.hasNext()) in.skipValue();
            return point;
          default:
            throw new IllegalArgumentException(
                    "Cannot convert json to point. Next token is ".concat
                            (DebugLogger.tokenName(token)));
        }
      // Every type other than 0 to 4 lands here, not only vectorParser's 5.
      default: // vectorParser
        boolean b2 = in.peek() == 1;
        if (b2) in.beginArray();

        final float x = (float) in.nextDouble();
        final float y = (float) in.nextDouble();
        while (in.hasNext()) in.skipValue();
        if (b2) in.endArray();
        // Percentages become factors: [50, 200] at scale 1 gives 0.5 and 2.0, and any values after
        // the second are skipped.
        return new ScaleValue(x / 100f * scale, y / 100f * scale);
    }


  }
}
