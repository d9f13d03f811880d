// Stand-in: swiperefreshlayout CircularProgressDrawable internal (shrunk name) that app.ui.AnimatedValueListener (kind 1) calls; the app creates none of these; members are the called ones only.
package b1;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** The circular progress drawable that animates a ring. */
public class d_2 extends Drawable {
    /** Updates the ring's colour for the animation's progress; the stand-in ring has one colour. */
    public static void d(float progress, c_2 ring) {
    }

    /** Moves the ring's trim and rotation to the animation's progress. */
    public void a(float progress, c_2 ring, boolean last) {
        ring.startTrim = progress * 0.75f;
        ring.endTrim = progress;
        ring.rotation = progress;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
