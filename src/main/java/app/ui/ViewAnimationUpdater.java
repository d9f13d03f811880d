/*
 * Animator update listener with two modes, chosen by which constructor is used. The view
 * constructor sets mode 0, which slides and cross-fades four views, with types as a pixel
 * distance. The insets constructor sets mode 1, which blends window insets between a start and an
 * end WindowInsetsCompat for each animated type and sends the result to the callback. Fields are
 * typed Object because each mode stores different kinds of objects in them.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collections;

import geometry.EdgeInsets;
import viewcompat.AnimationCallback;
import viewcompat.InsetsAnimationHelper;
import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderBase;
import viewcompat.WindowInsetsCompat;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object controller, insets, endInsets;
    public final int types;
    public final View view;

    /**
     * Mode 1: types is a bit mask of inset types, and controller holds the fraction state and
     * receives the progress.
     */
    public ViewAnimationUpdater(AnimationCallback controller, WindowInsetsCompat insets, WindowInsetsCompat endInsets, int types, View view) {
        this.mode = 1;
        this.controller = controller;
        this.insets = insets;
        this.endInsets = endInsets;
        this.types = types;
        this.view = view;
    }

    /**
     * Mode 0 reuses the fields: types is a slide distance in pixels, and controller, insets and
     * endInsets hold the other views.
     */
    public ViewAnimationUpdater(View view, int types, View controller, View insets, AppCompatEditText endInsets) {
        this.mode = 0;
        this.view = view;
        this.types = types;
        this.controller = controller;
        this.insets = insets;
        this.endInsets = endInsets;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        View view = this.view;
        Object endInsets = this.endInsets;
        int types = this.types;
        Object insets = this.insets;
        Object controller = this.controller;
        switch (mode) {
            case 0:
                float rData = (float) valueAnimator.getAnimatedValue();
                // view and controller move by -types + types × value, and insets by 2 × types ×
                // value. Example: types 100 at value 0.5 puts the first two at -50 and insets at
                // 100.
                view.setTranslationX(-types + types*rData);
                ((View) controller).setTranslationX(-types + types*rData);
                ((View) insets).setTranslationX(types*rData*2);
                ((View) insets).setAlpha(1-rData);
                ((AppCompatEditText) endInsets).setAlpha(1-rData);
                // insets and endInsets fade out as view and controller fade in, so at 0.5 all four
                // are half visible.
                view.setAlpha(rData);
                ((View) controller).setAlpha(rData);
                break;
            default:
                // The raw fraction is stored on the callback's impl first, so the interpolated
                // fraction read next reflects it.
                float fraction = valueAnimator.getAnimatedFraction();
                ((AnimationCallback) controller).impl.setFraction(fraction);
                float controllerFraction = ((AnimationCallback) controller).impl.getInterpolatedFraction();
                int sdk = Build.VERSION.SDK_INT;
                InsetsBuilder builder;
                // The builder type follows the SDK level: 30 and up, then 29, then a base builder
                // for older releases.
                if (sdk >= 30)
                    builder = new InsetsBuilderApi30((WindowInsetsCompat) insets);
                else if (sdk >= 29)
                    builder = new InsetsBuilderApi29((WindowInsetsCompat) insets);
                else
                    builder = new InsetsBuilderBase((WindowInsetsCompat) insets);
                // Shifting left steps through the single bits 1, 2, 4 up to 256, nine types in
                // all.
                for (int type = 1; type <= 256; type = type << 1) {
                    // A type whose bit is clear in types is copied from the start insets
                    // unchanged.
                    if ((types & type) == 0) {
                        // Types that are not animated keep their current insets.
                        builder.setInsets(type, ((WindowInsetsCompat) insets).impl.getInsets(type));
                    } else {
                        EdgeInsets startInsets = ((WindowInsetsCompat) insets).impl.getInsets(type);
                        EdgeInsets endInsets2 = ((WindowInsetsCompat) endInsets).impl.getInsets(type);

                        // s is the share still to go. Each side's amount is (start - end) × s,
                        // with 0.5 added before truncation. Example: start bottom 100, end bottom
                        // 0 and interpolated fraction 0.25 give s = 0.75 and a bottom amount of
                        // 75.
                        float s = 1f - controllerFraction;
                        builder.setInsets(type, WindowInsetsCompat.insetInsets(
                                startInsets,
                                (int) (((float) (startInsets.left - endInsets2.left) * s) + 0.5d),
                                (int) (((float) (startInsets.top - endInsets2.top) * s) + 0.5d),
                                (int) (((float) (startInsets.right - endInsets2.right) * s) + 0.5d),
                                (int) (((float) (startInsets.bottom - endInsets2.bottom) * s) + 0.5d)));
                    }
                }

                // Progress is dispatched to this one callback only, wrapped in a single-element
                // list.
                InsetsAnimationHelper.dispatchProgress(view, builder.build(), Collections.singletonList((AnimationCallback) controller));
                break;
        }
    }
}
