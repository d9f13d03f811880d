package app.lottie.parse;

import options.ItemGooglePayBinding;

/**
 * Two separate tables. Each match index counts from 0 within its own table.
 */
public abstract class ColorKeys {
    public static final ItemGooglePayBinding keyA = ItemGooglePayBinding.of("a");
    public static final ItemGooglePayBinding colorKeys = ItemGooglePayBinding.of("fc", "sc", "sw", "t");

}
