// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.ViewAnimationUpdater (mode 1) calls; the app creates none of these; members are the called ones only.
package viewcompat;

public class AnimationCallback {
    public final Impl impl = new Impl();

    public static class Impl {
        float fraction;

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public float getInterpolatedFraction() {
            return fraction;
        }
    }
}
