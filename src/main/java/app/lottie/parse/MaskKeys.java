package app.lottie.parse;

import options.ItemGooglePayBinding;

/**
 * Order matters: selectName reports a match by position, so s is 0 and hd is 5.
 */
public abstract class MaskKeys {
    public static final ItemGooglePayBinding keys = ItemGooglePayBinding.of(
            "s",
            "e",
            "o",
            "nm",
            "m",
            "hd");
}
