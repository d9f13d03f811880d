/*
 * Shows an end icon on a text field only while the field has text and either the field or the icon
 * has focus. The icon is scaled and faded in, and faded out. Focus changes on the field or icon
 * reach animateIcon through the shared focusListener, clicks go to clickListener, and setEditText
 * sets the starting visibility. setupAnimators must run before animateIcon, because animateIcon
 * calls methods on showAnimatorSet and hideAnimator, which are null until then.
 */
package app.click;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import interpolation.Interpolators;
import motion.AnimatableParsers;
import tasks.DispatchRunnable;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final TimeInterpolator fadeInterpolator;
    public final TimeInterpolator scaleInterpolator;
    /**
     * Both durations read the same theme attribute and differ only in the fallback: 100 ms here
     * and 150 ms for hideDuration.
     */
    public final int showDuration;
    public final int hideDuration;
    public AnimatorSet showAnimatorSet;
    public ValueAnimator hideAnimator;
    public EditText editText;
    /**
     * Created at field initialization with this delegate as target and kind 0; the focus
     * listener's kind 0 calls animateIcon(shouldShowIcon()).
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 0);
    public final TextInputFocusListener focusListener = new TextInputFocusListener(this, 0);

    public PasswordToggleEndIconDelegate(ThemeHolder themeHolder) {
        super(themeHolder);
        showDuration = AnimatableParsers.resolveDuration(themeHolder.getContext(), 2130969472, 100);
        hideDuration = AnimatableParsers.resolveDuration(themeHolder.getContext(), 2130969472, 150);
        fadeInterpolator = AnimatableParsers.resolveInterpolator(themeHolder.getContext(), 2130969481, Interpolators.FADE_INTERPOLATOR);
        scaleInterpolator = AnimatableParsers.resolveInterpolator(themeHolder.getContext(), 2130969479, Interpolators.SCALE_INTERPOLATOR);
    }

    @Override
    public final void initialize() {
        // initialize animates only when there is no endIconOverride, while onVisibilityChanged
        // animates only when there is one, so each of the two paths acts in one state only.
        if (textLayout.endIconOverride != null) {
            return;
        }
        animateIcon(shouldShowIcon());
    }

    @Override
    public final int getContentDescriptionResId() {
        return 2131951758;
    }

    @Override
    public final int getIconResId() {
        return 2131231290;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusListener;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Sets the starting visibility directly, without animation; for example, it is false while
        // the newly attached field is empty.
        layout.setEndIconVisible(shouldShowIcon());
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        if (textLayout.endIconOverride == null) {
            return;
        }
        animateIcon(z);
    }

    @Override
    public final void setupAnimators() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        valueAnimator.setInterpolator(scaleInterpolator);
        // The scale part, 0.8 to 1.0, uses hideDuration (150 ms by default), while both fades use
        // showDuration (100 ms by default). With the defaults the show set ends when the longer
        // scale finishes.
        valueAnimator.setDuration((long) hideDuration);
        valueAnimator.addUpdateListener(new AnimUpdateListener(this, 1));
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator2.setInterpolator(fadeInterpolator);
        valueAnimator2.setDuration((long) showDuration);
        valueAnimator2.addUpdateListener(new AnimUpdateListener(this, 0));
        showAnimatorSet = new AnimatorSet();
        showAnimatorSet.playTogether(valueAnimator, valueAnimator2);
        showAnimatorSet.addListener(new AnimEndListener(this, 0));
        // Hiding only fades, from 1.0 to 0.0 with no scale, and reuses the update listener kind 0
        // from the show fade.
        valueAnimator2 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        valueAnimator2.setInterpolator(fadeInterpolator);
        valueAnimator2.setDuration((long) showDuration);
        valueAnimator2.addUpdateListener(new AnimUpdateListener(this, 0));
        hideAnimator = valueAnimator2;
        hideAnimator.addListener(new AnimEndListener(this, 1));
    }

    @Override
    public final void onEditTextFocusChanged() {
        View view = editText;
        if (view != null) {
            // Posting runs DispatchRunnable kind 1 later on the view's message queue rather than
            // inside this callback. Nothing is posted before an edit text has been set.
            view.post(new DispatchRunnable(this, 1));
        }
    }

    public final void animateIcon(boolean z) {
        // when the icon already has the requested visibility, jump straight to the end state
        boolean z2 = textLayout.isEndIconVisible() == z;
        // A running show set is left alone, so repeated show requests do not restart it. A hide
        // request always cancels any show in progress and restarts hideAnimator.
        if (z && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            if (z2) {
                showAnimatorSet.end();
            }
        } else if (!z) {
            showAnimatorSet.cancel();
            hideAnimator.start();
            if (z2) {
                hideAnimator.end();
            }
        }
    }

    public final boolean shouldShowIcon() {
        // Example: a focused field holding "ab" gives true. A focused but empty field, or text
        // with neither the field nor the icon focused, gives false, and so does having no edit
        // text yet.
        boolean z = editText != null && (editText.hasFocus() || endIconView.hasFocus()) && editText.getText().length() > 0;
        return z;
    }
}
