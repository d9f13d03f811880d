// Stand-in: androidx.palette internal that PromisesFragment.extractDominantColor calls; the app creates none of these itself; members are the called ones only.
package palette;

/** Palette Target: [min, target, max] saturation and lightness, and the saturation/lightness/population weights. */
public final class PaletteTarget {
    public static final PaletteTarget LIGHT_VIBRANT = new PaletteTarget(new float[]{0.35f, 1f, 1f}, new float[]{0.55f, 0.74f, 1f});
    public static final PaletteTarget VIBRANT = new PaletteTarget(new float[]{0.35f, 1f, 1f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final PaletteTarget DARK_VIBRANT = new PaletteTarget(new float[]{0.35f, 1f, 1f}, new float[]{0f, 0.26f, 0.45f});
    public static final PaletteTarget LIGHT_MUTED = new PaletteTarget(new float[]{0f, 0.3f, 0.4f}, new float[]{0.55f, 0.74f, 1f});
    public static final PaletteTarget MUTED = new PaletteTarget(new float[]{0f, 0.3f, 0.4f}, new float[]{0.3f, 0.5f, 0.7f});
    public static final PaletteTarget DARK_MUTED = new PaletteTarget(new float[]{0f, 0.3f, 0.4f}, new float[]{0f, 0.26f, 0.45f});

    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    public final float[] weights = {0.24f, 0.52f, 0.24f};

    private PaletteTarget(float[] saturationTargets, float[] lightnessTargets) {
        this.saturationTargets = saturationTargets;
        this.lightnessTargets = lightnessTargets;
    }
}
