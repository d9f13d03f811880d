/*
 * Derives themed colors from four category base colors and exposes saved screen settings. Each
 * static color method maps a slot position through getCategoryColor, converts the color to HSV,
 * keeps the hue and overwrites saturation and brightness with constants chosen by night mode. Only
 * UI_MODE_NIGHT_NO selects the light values, so an undefined mode gets the dark ones. Instance
 * getters read Integers from the SavedStateHandle and return 0 for absent keys; several methods
 * are plain aliases of others.
 */
package app.lesson3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class ThemeColorViewModel extends ViewModel {

    /**
     * Every instance getter below reads from this handle. Keys are case-sensitive and mixed in
     * style, for example "QuarterIndex" but "pagesPerWeek".
     */
    public final SavedStateHandle savedState;
    /** The same handle as savedState, under the name SearchFilter (kind 6) reads. */
    public final SavedStateHandle contentStore;
    /**
     * Created eagerly; getOrCreateAdapter replaces it only if it has been set to null.
     */
    public MutableLiveData cachedAdapter = new MutableLiveData();

    public ThemeColorViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        this.contentStore = savedState;
    }

    /**
     * Light mode uses saturation 0.5 and brightness 0.8; dark mode uses 0.2 and 0.45, so the night
     * card is duller and darker with the same hue.
     */
    public static int getCardColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode
            hsv[1] = 0.5f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            // Dark mode
            hsv[1] = 0.2f;
            hsv[2] = 0.45f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The light values equal getBackgroundTint's light values. In dark mode the result still
     * varies with the base color's own saturation.
     */
    public static int getSurfaceColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.10f;  // low saturation tint
            hsv[2] = 0.90f;  // bright near white
            return Color.HSVToColor(hsv);
        } else {
            // saturation is kept as is
            hsv[2] = 0.05f;  // very dark tint
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Brightness is 0.9 in both modes; only saturation changes, 0.5 in light mode versus 0.45 in
     * dark, so the accent barely shifts with the theme.
     */
    public static int getAccentColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.5f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The light-mode border is darker (brightness 0.2) than the dark-mode one (0.25) and far more
     * saturated (0.9 versus 0.45).
     */
    public static int getBorderColor(Context context, int slotPosition) {
        int currentMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        int categoryColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(categoryColor, hsv);

        if (currentMode == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode → strong, dark category-tinted border
            hsv[1] = 0.9f;  // saturation
            hsv[2] = 0.2f;  // brightness
            return Color.HSVToColor(hsv);
        } else {
            // Dark mode → softer border with tint
            hsv[1] = 0.45f;  // saturation
            hsv[2] = 0.25f;  // brightness
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The modes swap character: light mode is saturated and half bright (0.9, 0.5), while dark
     * mode is pale and bright (0.4, 0.9).
     */
    public static int getHighlightColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.9f;  // high saturation
            hsv[2] = 0.5f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Positions 1, 2 and 3 select the green, violet and blue resources. Any other value falls to
     * sahara_yellow, including negatives and the 0 that getQuarterIndex returns when its key is
     * missing.
     */
    public static int getCategoryColor(Context context, int position) {
        int color;
        if (position == 1) color = ContextCompat.getColor(context, R.color.nature_green);
        else if (position == 2)
            color = ContextCompat.getColor(context, R.color.violet_purple);
        else if (position == 3)
            color = ContextCompat.getColor(context, R.color.primary_blue);
        else color = ContextCompat.getColor(context, R.color.sahara_yellow); // default

        return color;
    }

    /**
     * The light-mode values (0.35, 0.45) equal getLabelColor's, so the two colors agree in light
     * mode and differ only at night.
     */
    public static int getOutlineColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode
            hsv[1] = 0.35f;  // saturation
            hsv[2] = 0.45f;  // brightness
            return Color.HSVToColor(hsv);
        } else {
            // Dark mode
            hsv[1] = 0.40f;  // saturation
            hsv[2] = 0.60f;  // brightness
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Both branches fall through to a single conversion; dark mode uses 0.20 saturation and 0.15
     * brightness.
     */
    public static int getBackgroundTint(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.10f;
            hsv[2] = 0.90f;
        } else {
            hsv[1] = 0.20f;
            hsv[2] = 0.15f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Light mode gives a mid-tone line (0.15, 0.75); dark mode gives a dim one (0.20, 0.25).
     */
    public static int getDividerColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;
            hsv[2] = 0.75f;
        } else {
            hsv[1] = 0.20f;
            hsv[2] = 0.25f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * getTitleBackgroundColor also returns this value.
     */
    public static int getLabelColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.35f;
            hsv[2] = 0.45f;
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Light mode gives a saturated dark tint (0.9, 0.3). At night, alpha 150 out of 255 makes the
     * white about 59% opaque.
     */
    public static int getFallbackColor(Context context, int slotPosition) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            int baseColor = getCategoryColor(context, slotPosition);
            float[] hsv = new float[3];
            Color.colorToHSV(baseColor, hsv);
            hsv[1] = 0.9f;
            hsv[2] = 0.3f;
            return Color.HSVToColor(hsv);
        } else {
            // Dark mode ignores slotPosition: white and 150 are passed to ColorUtils.setAlphaComponent.
            return ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
        }
    }

    /**
     * Light mode is pale and bright (0.15, 0.8); the dark values (0.45, 0.15) are the same as
     * getLabelColor's dark branch.
     */
    public static int getIconColor(Context context, int slotPosition) {
        int baseColor = getCategoryColor(context, slotPosition);
        float[] hsv = new float[3];
        Color.colorToHSV(baseColor, hsv);

        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;  // desaturated
            hsv[2] = 0.8f;   // bright
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Takes r = index % pagesPerWeek and returns 6 when r is 0, r + 5 when r is 1 or 2, and r - 2
     * when r is 3 or more. With 7 pages per week, indexes 7, 8, 9, 10 and 13 give 6, 6, 7, 1 and
     * 4. A negative index gives a negative r and takes the r + 5 path, so -1 gives 4. If
     * pagesPerWeek is missing it reads as 0, and the modulo throws ArithmeticException.
     */
    public int mapWeekIndex(int index) {
        if (index % getPagesPerWeek() == 0) return 6;
        int weekday = index % getPagesPerWeek();
        if ((weekday + 5) > 7) {
            return weekday - 2;
        } else {
            return weekday + 5;
        }
    }

    /**
     * Returns the same instance on every call unless cachedAdapter was set to null, in which case
     * a fresh, empty LiveData replaces it.
     */
    public MutableLiveData getOrCreateAdapter() {
        if (cachedAdapter == null) {
            cachedAdapter = new MutableLiveData();
        }
        return cachedAdapter;
    }

    /**
     * The cast throws ClassCastException if the stored value is not an Integer, and an absent or
     * null value gives 0; the other three key getters follow the same rule.
     */
    public int getPagesPerWeek() {
        Integer value = (Integer) this.savedState.get("pagesPerWeek");
        return value == null ? 0 : value;
    }

    /**
     * The key starts with a capital Q, unlike "pagesPerWeek" and "totalNoOfPages".
     */
    public int getQuarterIndex() {
        Integer value = (Integer) this.savedState.get("QuarterIndex");
        return value == null ? 0 : value;
    }

    public int getQuarterYear() {
        Integer value = (Integer) this.savedState.get("QuarterYear");
        return value == null ? 0 : value;
    }

    public int getTotalPages() {
        Integer value = (Integer) this.savedState.get("totalNoOfPages");
        return value == null ? 0 : value;
    }

    /**
     * Returns the same LiveData as getOrCreateAdapter, so observers of either see the same values.
     */
    public MutableLiveData getPageToOpen() {
        return getOrCreateAdapter();
    }

    /**
     * getPageCount and pageCount both return getTotalPages unchanged.
     */
    public int getPageCount() {
        return getTotalPages();
    }

    public int pageCount() {
        return getTotalPages();
    }

    public int getQuarter() {
        return getQuarterIndex();
    }

    public int getYear() {
        return getQuarterYear();
    }

    /**
     * getPagesPerMonth returns the same per-week count as getItemsPerWeek.
     */
    public int getItemsPerWeek() {
        return getPagesPerWeek();
    }

    public int getPagesPerMonth() {
        return getPagesPerWeek();
    }

    /**
     * Aliases: title backgrounds use getLabelColor and footers use getSurfaceColor, so changing
     * those also changes these.
     */
    public static int getTitleBackgroundColor(Context context, int slotPosition) {
        return getLabelColor(context, slotPosition);
    }

    public static int getFooterColor(Context context, int slotPosition) {
        return getSurfaceColor(context, slotPosition);
    }

}
