/*
 * Moves the tab indicator drawable between two tab views for a transition fraction f from 0 to 1,
 * in one of two styles picked by kind. Kind 0 stretches the indicator by moving its two edges at
 * different speeds; any other kind jumps between tabs at the halfway point while fading out and
 * back in. Only the left and right bounds change (plus alpha in the fade style); top and bottom
 * are kept.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorInterpolator extends y4.e_2 {
    public final int kind;

    public TabIndicatorInterpolator(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final void n(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable) {
        switch (kind) {
            case 0:
                RectF startRect = g(tabLayout, startView);
                RectF endRect = g(tabLayout, endView);
                float startLeft = startRect.left;
                float endLeft = endRect.left;
                // The edge on the side of travel uses sin, which leads, and the other uses 1 -
                // cos, which lags: at f = 0.5 they give about 0.707 and 0.293, so the indicator is
                // stretched mid-move, and both reach 1 at f = 1.
                float leftFraction = startLeft < endLeft ? (float) (1.0d - Math.cos((((double) f) * 3.141592653589793d) / 2.0d)) : (float) Math.sin((((double) f) * 3.141592653589793d) / 2.0d);
                float rightFraction = startRect.left < endLeft ? (float) Math.sin((((double) f) * 3.141592653589793d) / 2.0d) : (float) (1.0d - Math.cos((((double) f) * 3.141592653589793d) / 2.0d));
                drawable.setBounds(U3.a_2.c((int) startRect.left, leftFraction, (int) endRect.left), drawable.getBounds().top, U3.a_2.c((int) startRect.right, rightFraction, (int) endRect.right), drawable.getBounds().bottom);
                break;
            default:
                // Before f = 0.5 the indicator sits on the start tab, from 0.5 on the end tab; the
                // helper gets alpha ranges of 1 to 0 over the first half and 0 to 1 over the
                // second, and the result is scaled to 0 to 255.
                RectF targetRect = g(tabLayout, f < 0.5f ? startView : endView);
                drawable.setBounds((int) targetRect.left, drawable.getBounds().top, (int) targetRect.right, drawable.getBounds().bottom);
                drawable.setAlpha((int) ((f < 0.5f ? U3.a_2.b(1.0f, 0.0f, 0.0f, 0.5f, f) : U3.a_2.b(0.0f, 1.0f, 0.5f, 1.0f, f)) * 255.0f));
                break;
        }
    }
}
