// Stand-in: androidx.palette internal that PromisesFragment.extractDominantColor calls; the app creates none of these itself; members are the called ones only.
package palette;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ColorCutQuantizer, reduced: pixels are grouped by their colour at 5 bits per channel, filtered,
 * and the 16 most common groups become the swatches (no median cut).
 */
public final class ColorQuantizer {
    public final ArrayList<ColorSwatch> quantizedColors = new ArrayList<>();

    public ColorQuantizer(int[] pixels, SwatchFilter[] filters) {
        HashMap<Integer, Integer> histogram = new HashMap<>();
        for (int pixel : pixels) {
            int key = ((Color.red(pixel) >> 3) << 10) | ((Color.green(pixel) >> 3) << 5) | (Color.blue(pixel) >> 3);
            Integer count = histogram.get(key);
            histogram.put(key, count == null ? 1 : count + 1);
        }
        float[] hsl = new float[3];
        ArrayList<ColorSwatch> all = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : histogram.entrySet()) {
            int key = entry.getKey();
            int rgb = Color.rgb(((key >> 10) & 31) << 3, ((key >> 5) & 31) << 3, (key & 31) << 3);
            ColorUtils.colorToHSL(rgb, hsl);
            boolean allowed = true;
            if (filters != null) {
                for (SwatchFilter filter : filters) {
                    if (!filter.isAllowed(rgb, hsl)) {
                        allowed = false;
                    }
                }
            }
            if (allowed) {
                all.add(new ColorSwatch(rgb, entry.getValue()));
            }
        }
        Collections.sort(all, (a, b) -> b.population - a.population);
        quantizedColors.addAll(all.subList(0, Math.min(16, all.size())));
    }
}
