package app.lottie.parse;

import options.ItemGooglePayBinding;

/**
 * Order matters: selectName reports a match by position, so nm is 0 and d is 4.
 */
public abstract class ShapeKeys {
    public static final ItemGooglePayBinding keys = ItemGooglePayBinding.of(
            "nm",
            "p",
            "s",
            "hd",
            "d");
}
