package app.lottie.parse;

import options.ItemGooglePayBinding;

/**
 * Order matters: selectName reports a match by position, so nm is 0 and hd is 3.
 */
public abstract class ShapeLayerKeys {
    public static final ItemGooglePayBinding keys = ItemGooglePayBinding.of(
            "nm",
            "ind",
            "ks",
            "hd");
}
