/*
 * Holds two fixed arrays of attribute ids, one for theme settings and one for colors; the order of
 * entries fixes each attribute's index in its array.
 */
package app.ui;

import com.myApp.mazala.kuakiroho.R;

public abstract class ThemeAttrs {

    /*
     * Theme attributes */
    public static final int[] themeAttrs = {
            R.attr.disableCustomTheme,
            R.attr.theme,
            R.attr.themeColor,
            R.attr.themeColorInverse,
            R.attr.themeColorVariant
    };


    /*
    * Color attributes */
    public static final int[] colorAttrs = {
            R.attr.preferenceTheme,
            R.attr.colorPrimary,
            R.attr.statusBarForeground,
            R.attr.statusBarColor,
    };
}
