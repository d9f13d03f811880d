// Stand-in: androidx.palette internal that PromisesFragment.extractDominantColor calls; the app creates none of these itself; members are the called ones only.
package palette;

import androidx.core.graphics.ColorUtils;

/** Palette.Swatch: a colour and how many pixels it stands for. */
public final class ColorSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    public float[] getHsl() {
        if (hsl == null) {
            hsl = new float[3];
            ColorUtils.colorToHSL(rgb, hsl);
        }
        return hsl;
    }
}
