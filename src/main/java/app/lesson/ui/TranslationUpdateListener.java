/*
 * Moves views vertically on each animation frame so that one view follows the animated value and
 * others keep a fixed offset from it. Kinds 0 and 1 put the single target at the value and each
 * view of an array at the value minus the offset; the last kind reverses this for one pair,
 * putting the target at the value minus the offset and the other view at the value.
 */
package app.lesson.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;
    public final int offset;
    public final Object others;

    public TranslationUpdateListener(View target, View show, int height) {
        this.kind = 2;
        this.target = target;
        this.offset = height;
        this.others = show;
    }

    public TranslationUpdateListener(View[] views, int pin, View panel) {
        this.kind = 1;
        this.others = views;
        this.offset = pin;
        this.target = panel;
    }

    /**
     * Told apart from the first constructor only by the static type of the second argument: a
     * View[] selects kind 0, a single View kind 2.
     */
    public TranslationUpdateListener(View target, View[] panels, int height) {
        this.kind = 0;
        this.target = target;
        this.others = panels;
        this.offset = height;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                float value = (Float) animation.getAnimatedValue();
                target.setTranslationY(value);
                View[] panels = (View[]) others;
                for (View panel : panels) {
                    // Example: offset 400 and an animated value of 150 place the target at 150 and
                    // each panel at -250.
                    panel.setTranslationY(value - (float) offset);
                }
                break;
            case 1:
                value = (Float) animation.getAnimatedValue();
                for (View panelView : (View[]) others) {
                    panelView.setTranslationY(value - offset);
                }
                target.setTranslationY(value);
                break;
            default:
                value = (Float) animation.getAnimatedValue();
                target.setTranslationY(value - offset);
                ((View) others).setTranslationY(value);
        }
    }
}
