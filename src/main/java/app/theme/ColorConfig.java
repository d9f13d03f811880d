package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * Colour helper of the lesson cards.
 */
public final class ColorConfig {

    /**
     * Writes the HSV of the colour resource into hsv and returns the context's configuration, whose
     * uiMode tells day from night.
     */
    public static Configuration resolveConfig(Context context, int colorRes, float[] hsv) {
        Color.colorToHSV(ContextCompat.getColor(context, colorRes), hsv);
        return context.getResources().getConfiguration();
    }
}
