// Stand-in: swiperefreshlayout CircularProgressDrawable internal (shrunk name) that app.ui.AnimatedValueListener (kind 1) calls; the app creates none of these; members are the called ones only.
package b1;

/** The progress ring: its start and end trim and its rotation. */
public class c_2 {
    public float startTrim;
    public float endTrim;
    public float rotation;
}
