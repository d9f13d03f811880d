// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.SwitchRunnable (kind 21) calls; the app creates none of these; members are the called ones only.
package common;

/** The lower and upper insets bounds of an insets animation. */
public class ItemGooglePayBinding {
}
