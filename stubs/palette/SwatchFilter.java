// Stand-in: androidx.palette internal that PromisesFragment.extractDominantColor calls; the app creates none of these itself; members are the called ones only.
package palette;

/** Palette.Filter: whether a colour may become a swatch. */
public interface SwatchFilter {
    boolean isAllowed(int rgb, float[] hsl);
}
