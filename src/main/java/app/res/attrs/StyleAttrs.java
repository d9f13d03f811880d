/*
 * Holds five public int arrays of attribute resource ids, grouped by field name. Each array is in
 * ascending order, and baseAttrs and borderAttrs share their first id.
 */
package app.res.attrs;

public abstract class StyleAttrs {
    public static final int[] baseAttrs = {16843173, 16843551, 16844359, 2130968626, 2130969239};
    public static final int[] paddingAttrs = {2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132};

    public static final int[] textAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969124,
            2130969133, 2130969134, 2130969135, 2130969907};
    public static final int[] marginAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] borderAttrs = {16843173, 16844052};

}
