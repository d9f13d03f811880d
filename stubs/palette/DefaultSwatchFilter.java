// Stand-in: androidx.palette internal that PromisesFragment.extractDominantColor calls; the app creates none of these itself; members are the called ones only.
package palette;

/** Palette.DEFAULT_FILTER: rejects near-black, near-white and the red-I line. */
public final class DefaultSwatchFilter implements SwatchFilter {
    public static final DefaultSwatchFilter INSTANCE = new DefaultSwatchFilter();

    @Override
    public boolean isAllowed(int rgb, float[] hsl) {
        boolean black = hsl[2] <= 0.05f;
        boolean white = hsl[2] >= 0.95f;
        boolean redLine = hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f;
        return !black && !white && !redLine;
    }
}
