package app.lottie.parse;

import options.ItemGooglePayBinding;

/**
 * Two tables, with match indices counted within each, so ty is 0 and v is 1.
 */
public abstract class EffectKeys {
    public static final ItemGooglePayBinding effectKeys = ItemGooglePayBinding.of("ef");
    public static final ItemGooglePayBinding effectValueKeys = ItemGooglePayBinding.of("ty", "v");
}
