/*
 * A ViewModel that derives the lesson page theme colours and reads page and quarter numbers from
 * its SavedStateHandle. Most colour getters take the hue of one colour resource or a fixed hex
 * colour, then overwrite saturation and value with one pair for light mode and another for night
 * mode, so only the hue carries over. The page count, pages per week, quarter and year come from
 * saved state keys and read as 0 when absent; getColorIndex and the header and progress colours
 * depend on them. The methods after getOutlineColor return the same values under other names.
 */
package app.lessons.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;
import app.common.LogUtils;

public final class ThemeViewModel extends ViewModel {
    /**
     * Every getter rereads this handle on each call, so changes to its values show up without any
     * refresh step.
     */
    public final SavedStateHandle savedState;
    /**
     * Shared with getPageToOpen and getOrCreateAdapter through getLiveData, which recreates it
     * only if it was set to null.
     */
    public MutableLiveData liveData = new MutableLiveData();

    public ThemeViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    /**
     * Static, so it can be called without an instance. Light mode gives S 0.15/V 0.9 and night
     * mode S 0.2/V 0.05.
     */
    public static int getDarkColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        // 16 is the light (non-night) UI mode.
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.15f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.2f;
            hsv[2] = 0.05f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Light mode gets S 0.35/V 0.3 and night mode S 0.2/V 0.55, so here the night shade is the
     * brighter one.
     */
    public final int getSurfaceColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.35f;
            hsv[2] = 0.3f;
        } else {
            hsv[1] = 0.2f;
            hsv[2] = 0.55f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Maps a page position through r = position % pagesPerWeek: r of 0 gives 6, r + 5 up to 7
     * gives r + 5, and a larger r gives r - 2. With 7 pages per week, positions 0 to 6 map to 6,
     * 6, 7, 1, 2, 3, 4. pagesPerWeek must be nonzero, because an absent key reads as 0 and
     * position % 0 throws ArithmeticException.
     */
    public final int getColorIndex(int position) {

        if (position % getPagesPerWeek() == 0) {
            return 6;
        } else if (position % getPagesPerWeek() + 5 > 7) {
            return position % getPagesPerWeek() - 2;
        } else {
            return position % getPagesPerWeek() + 5;
        }

    }

    /**
     * The hue comes from a fixed colour chosen by quarter: 1 and 3 use #ffb778, and any other
     * value, including 0 when unset, uses #C0452A. Saturation then becomes 0.5 in light mode or
     * 0.45 in night mode, with value 0.9 in both.
     */
    public final int getHeaderColor(Context context) {
        int primaryColor;
        float[] hsv = new float[3];
        if (getQuarterIndex() == 1) {
            primaryColor = Color.parseColor("#ffb778");
        } else if (getQuarterIndex() == 2) {
            primaryColor = Color.parseColor("#C0452A");
        } else if (getQuarterIndex() == 3) {
            primaryColor = Color.parseColor("#ffb778");
        } else {
            primaryColor = Color.parseColor("#C0452A");
        }

        Color.colorToHSV(primaryColor, hsv);


        // uiMode is read straight from the resources here, because no resource colour is loaded on
        // this path.
        Configuration configuration = context.getResources().getConfiguration();
        if ((configuration.uiMode & 48) == 16) {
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
     * Takes the hue of the same colour resource through ContextCompat and colorToHSV instead of
     * LogUtils. Light mode gives S 0.9/V 0.2 and night mode 0.45/0.25, so both results are dark.
     */
    public final int getTitleColor(Context context) {
        int i = context.getResources().getConfiguration().uiMode & 48;
        float[] hsv = new float[3];
        int color = ContextCompat.getColor(context, 2131099851);
        Color.colorToHSV(color, hsv);
        if (i == 16) {
            hsv[1] = 0.9f;
            hsv[2] = 0.2f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.25f;
            return Color.HSVToColor(hsv);
        }

    }

    /**
     * Uses the fixed #C0452A hue whatever the quarter. Light mode gets S 0.9/V 0.5 and night mode
     * 0.4/0.9.
     */
    public final int getButtonColor(Context context) {
        int primaryColor = Color.parseColor("#C0452A");
        float[] hsv = new float[3];
        Color.colorToHSV(primaryColor, hsv);


        Configuration configuration = context.getResources().getConfiguration();
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.9f;
            hsv[2] = 0.5f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Builds its shade from the resource hue; the light value of 0.85 sits just below the 0.9 used
     * by getBackgroundColor.
     */
    public final int getCardColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.15f;
            hsv[2] = 0.85f;
        } else {
            hsv[1] = 0.2f;
            hsv[2] = 0.2f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Recreates the LiveData only if the field is null, so repeated calls return one instance that
     * observers can keep.
     */
    public final MutableLiveData getLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData();
        }
        return liveData;
    }

    /**
     * Reads the Integer under pagesPerWeek; a missing key gives 0, and a value of another type
     * fails the cast.
     */
    public final int getPagesPerWeek() {
        Integer value = (Integer) savedState.get("pagesPerWeek");
        return value == null ? 0 : value.intValue();
    }

    /**
     * Read the same way under QuarterIndex. Both the header and the progress colour branch on it.
     */
    public final int getQuarterIndex() {
        Integer value = (Integer) savedState.get("QuarterIndex");
        return value == null ? 0 : value.intValue();
    }

    /**
     * Read the same way under QuarterYear; no colour depends on it.
     */
    public final int getQuarterYear() {
        Integer value = (Integer) savedState.get("QuarterYear");
        return value == null ? 0 : value.intValue();
    }

    /**
     * Light mode gets S 0.1/V 0.9 and night mode 0.2/0.15 on the resource hue.
     */
    public final int getBackgroundColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.1f;
            hsv[2] = 0.9f;
        } else {
            hsv[1] = 0.2f;
            hsv[2] = 0.15f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Light mode gets S 0.15/V 0.75 and night mode 0.2/0.25, which sits just above the 0.2 of
     * getCardColor.
     */
    public final int getDividerColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.15f;
            hsv[2] = 0.75f;
        } else {
            hsv[1] = 0.2f;
            hsv[2] = 0.25f;
        }
        return Color.HSVToColor(hsv);
    }

    /**
     * Shares the #C0452A hue of getButtonColor, with a softer light shade of S 0.5/V 0.8 and the
     * same night shade of 0.4/0.9.
     */
    public final int getIconColor(Context context) {
        int i = context.getResources().getConfiguration().uiMode & 48;
        float[] hsv = new float[3];
        int primaryColor = Color.parseColor("#C0452A");
        Color.colorToHSV(primaryColor, hsv);

        if (i == 16) {
            hsv[1] = 0.5f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.4f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }

    }

    /**
     * Its light shade equals the BadgeHolder badge background (S 0.35/V 0.45), but night mode gets
     * 0.45/0.15 instead of 0.4/0.6.
     */
    public final int getSelectedColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);

        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.35f;
            hsv[2] = 0.45f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * In light mode the quarter picks the colour resource: 1 uses 2131099852, 2 and 3 share
     * 2131099853, and any other value uses 2131099854. Its hue is kept and set to S 0.9/V 0.3. In
     * night mode the quarter is ignored and the result is white at alpha 150 of 255.
     */
    public final int getProgressColor(Context context) {
        if ((context.getResources().getConfiguration().uiMode & 48) == 16) {
            int color;
            float[] hsv = new float[3];
            if (getQuarterIndex() == 1) {
                color = ContextCompat.getColor(context, 2131099852);
            } else if (getQuarterIndex() == 2) {
                color = ContextCompat.getColor(context, 2131099853);
            } else if (getQuarterIndex() == 3) {
                color = ContextCompat.getColor(context, 2131099853);
            } else {
                color = ContextCompat.getColor(context, 2131099854);
            }

            Color.colorToHSV(color, hsv);
            hsv[1] = 0.9f;
            hsv[2] = 0.3f;
            return Color.HSVToColor(hsv);
        } else {
            return ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
        }
    }

    /**
     * Read the same way under totalNoOfPages, giving 0 when absent.
     */
    public final int getTotalNoOfPages() {
        Integer value = (Integer) savedState.get("totalNoOfPages");
        return value == null ? 0 : value.intValue();
    }

    /**
     * Light mode gets S 0.15/V 0.8. Night mode gets 0.45/0.15, the same night shade as
     * getSelectedColor.
     */
    public final int getOutlineColor(Context context) {
        float[] hsv = new float[3];
        Configuration configuration = LogUtils.loadColorHsv(context, 2131099851, hsv);
        if ((configuration.uiMode & 48) == 16) {
            hsv[1] = 0.15f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    // The colours and day slot under the names the adapters read (ContentAdapter,
    // ContentListAdapter), as the sibling lesson view models name them: the same shades as the
    // getters they return.

    /** The tile fill (S 0.15/V 0.85 light, 0.2/0.2 night), as getCardColor. */
    public final int getTileColor(Context context) {
        return getCardColor(context);
    }

    /** The accent (S 0.9/V 0.5 light, 0.4/0.9 night), as getButtonColor. */
    public final int getAccentColor(Context context) {
        return getButtonColor(context);
    }

    /** The highlight (S 0.5/V 0.8 light, 0.4/0.9 night), as getIconColor. */
    public final int getHighlightColor(Context context) {
        return getIconColor(context);
    }

    /** The border (S 0.15/V 0.75 light, 0.2/0.25 night), as getDividerColor. */
    public final int getBorderColor(Context context) {
        return getDividerColor(context);
    }

    /** The comment text shade (S 0.15/V 0.8 light, 0.45/0.15 night), as getOutlineColor. */
    public final int getCommentTextColor(Context context) {
        return getOutlineColor(context);
    }

    /** The subtle shade (S 0.1/V 0.9 light, 0.2/0.15 night), as getBackgroundColor. */
    public final int getSubtleColor(Context context) {
        return getBackgroundColor(context);
    }

    /** The overlay shade (dark quarter tint light, translucent white night), as getProgressColor. */
    public final int getOverlayColor(Context context) {
        return getProgressColor(context);
    }

    /** The day slot of a page position, as getColorIndex. */
    public final int getDayIndex(int position) {
        return getColorIndex(position);
    }

    /**
     * Returns the same LiveData instance as getLiveData.
     */
    public final MutableLiveData getPageToOpen() {
        return getLiveData();
    }

    /**
     * Like pageCount and getTotalPages, returns the totalNoOfPages value, 0 when absent.
     */
    public final int getPageCount() {
        return getTotalNoOfPages();
    }

    public final int pageCount() {
        return getTotalNoOfPages();
    }

    public final int getQuarter() {
        return getQuarterIndex();
    }

    public final int getYear() {
        return getQuarterYear();
    }

    public final int getItemsPerWeek() {
        return getPagesPerWeek();
    }

    /**
     * Returns the same pagesPerWeek value as getItemsPerWeek, unchanged.
     */
    public final int getPagesPerMonth() {
        return getPagesPerWeek();
    }


    public final int getTotalPages() {
        return getTotalNoOfPages();
    }

    /**
     * Returns the shared LiveData, the same instance as getPageToOpen.
     */
    public final MutableLiveData getOrCreateAdapter() {
        return getLiveData();
    }

}
