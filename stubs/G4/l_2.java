// Stand-in: material transition internal (shrunk G4.l_2, a drawable driven by an animated fraction) that app.ui.tabs.AnimationUpdateListener (kind 5) calls; the app creates none of these; members are the called ones only.
package G4;

public class l_2 {
    /** The fraction last applied. */
    public float L;

    public void d(float fraction) {
        this.L = fraction;
    }
}
