/*
 * Applies one running ValueAnimator's current value to a target, with kind selecting both the
 * target's type and the effect: scroll offsets, translations, scales, fades, and progress for
 * motion layouts or drawables. The animated value must be an Integer for kinds 0, 3 and 13 and a
 * Float for most others; a wrong value or target type throws ClassCastException on the first
 * frame. Kind 5 reads the animated fraction rather than the value, and the default branch covers
 * every kind outside 0 to 18.
 */
package app.ui.tabs;

import app.article.ArticleDownloadFragment;
import app.article.ArticleDownloadTask;
import app.ui.DownloadFragment;
import app.ui.PanelClickListener;
import app.ui.TaskRunner;
import app.ui.ViewInternals;
import app.ui.ViewDelayedAction;

import analytics.measurement.internal.MultiActionTask;

import app.cartoon.CartoonWeekFragment;

import app.quotes.QuotesListFragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.Iterator;
import java.util.List;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            // Scrolls horizontally to the animated pixel offset, keeping y at 0.
            case 0:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                break;
            case 1:
                ViewInternals.setExpansionFraction((TextInputLayout) target, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 2:
                // Enter effect: at progress 0 the content is scaled to 0.75 and invisible while
                // the action text is opaque; at 1 the content is full size and opaque, the text is
                // transparent, and the status text is shifted by pendingState. At 0.5 the scale is
                // 0.875.
                float downloadProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                DownloadFragment seedDownloadFragment = (DownloadFragment) target;
                seedDownloadFragment.statusText.setTranslationY(DownloadFragment.pendingState * downloadProgress);
                ((View) seedDownloadFragment.contentLayout).setScaleX((downloadProgress * 0.25f) + 0.75f);
                ((View) seedDownloadFragment.contentLayout).setScaleY((0.25f * downloadProgress) + 0.75f);
                ((View) seedDownloadFragment.contentLayout).setAlpha(downloadProgress);
                seedDownloadFragment.actionText.setAlpha(1.0f - downloadProgress);
                break;
            // The integer is subtracted from 255, so 0 leaves the image opaque and 255 hides it;
            // mutate() keeps the alpha change from reaching other users of the same drawable
            // state.
            case 3:
                ((ImageView) target).getDrawable().mutate().setAlpha(255 - ((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            case 4:
                ((FrameLayout) target).setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 5:
                // The call to d() is skipped when field L already equals the fraction.
                float animatedFraction = valueAnimator.getAnimatedFraction();
                G4.l_2 fractionTarget = (G4.l_2) target;
                if (fractionTarget.L != animatedFraction) {
                    fractionTarget.d(animatedFraction);
                }
                break;
            case 6:
                // Same enter effect as kind 2 for the article screen, with the translation scaled
                // by selectedWeek.
                float articleProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ArticleDownloadFragment articleDownloadFragment = (ArticleDownloadFragment) target;
                ((TextView) articleDownloadFragment.binding.third).setTranslationY(articleDownloadFragment.selectedWeek * articleProgress);
                ((ConstraintLayout) articleDownloadFragment.binding.fourth).setScaleX((articleProgress * 0.25f) + 0.75f);
                ((ConstraintLayout) articleDownloadFragment.binding.fourth).setScaleY((0.25f * articleProgress) + 0.75f);
                ((ConstraintLayout) articleDownloadFragment.binding.fourth).setAlpha(articleProgress);
                ((MaterialTextView) articleDownloadFragment.binding.sixth).setAlpha(1.0f - articleProgress);
                break;
            case 7:
                // Exit effect: the translation runs from selectedWeek at progress 0 down to 0 at 1
                // (selectedWeek 40 at 0.25 gives 30) while the content layout fades out.
                float articleExitProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ArticleDownloadTask articleDownloadTask = (ArticleDownloadTask) target;
                ArticleDownloadFragment ownerFragment = (ArticleDownloadFragment) articleDownloadTask.owner;
                int selectedWeek = ownerFragment.selectedWeek;
                ((TextView) ownerFragment.binding.third).setTranslationY(selectedWeek - selectedWeek * articleExitProgress);
                ((ConstraintLayout) ((ArticleDownloadFragment) articleDownloadTask.owner).binding.fourth).setAlpha(1.0f - articleExitProgress);
                break;
            case 8:
                // Scale falls from 1.25 to 1.0 as progress goes from 0 to 1 (0.6 gives 1.1) while
                // the view fades in.
                float delayedProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewDelayedAction delayedAction = (ViewDelayedAction) target;
                delayedAction.view.setScaleX(1.25f - (delayedProgress * 0.25f));
                delayedAction.view.setScaleY(1.25f - (delayedProgress * 0.25f));
                delayedAction.view.setAlpha(delayedProgress);
                break;
            case 9:
                float taskProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Same shrink and fade-in as kind 8, applied to the task's payload, which must be
                // a View.
                MultiActionTask multiActionTask = (MultiActionTask) target;
                ((View) multiActionTask.payload).setScaleX(1.25f - (taskProgress * 0.25f));
                ((View) multiActionTask.payload).setScaleY(1.25f - (taskProgress * 0.25f));
                ((View) multiActionTask.payload).setAlpha(taskProgress);
                break;
            case 10:
                // Every MotionLayout in the list gets the same progress, keeping them in step; an
                // empty list does nothing.
                float motionProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                Iterator it = ((List<MotionLayout>) target).iterator();
                while (it.hasNext()) {
                    ((MotionLayout) it.next()).setProgress(motionProgress);
                }
                break;
            case 11:
                // Slides the first two views left by up to ListAlpha pixels as they fade out,
                // while the third view fades in over the same 0 to 1 range.
                float panelProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PanelClickListener panelClickListener = (PanelClickListener) target;
                panelClickListener.firstView.setTranslationX(((float) (-QuotesListFragment.ListAlpha)) * panelProgress);
                panelClickListener.secondView.setTranslationX(((float) (-QuotesListFragment.ListAlpha)) * panelProgress);
                panelClickListener.thirdView.setAlpha(panelProgress);
                panelClickListener.firstView.setAlpha(1.0f - panelProgress);
                panelClickListener.secondView.setAlpha(1.0f - panelProgress);
                break;
            case 12:
                // A float from 0 to 1 becomes 0 to 255 by truncation (0.5 gives 127); c and d get
                // the same alpha, then s is invalidated so the change is drawn.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                S0.i_2 fadeTarget = (S0.i_2) target;
                fadeTarget.c.setAlpha(alpha);
                fadeTarget.d.setAlpha(alpha);
                fadeTarget.s.invalidate();
                break;
            case 13:
                ViewInternals.setScrimAlpha((CollapsingToolbarLayout) target, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                break;
            case 14:
                float interpolation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The shape can be null, and then the frame is skipped.
                y4.g_2 shape = ViewInternals.shapeDrawable((BottomSheetBehavior) target);
                if (shape != null) {
                    shape.o(interpolation);
                }
                break;
            case 15:
                // Same enter effect as kind 2 for the cartoon screen, with the translation scaled
                // by weekIndex.
                float cartoonProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CartoonWeekFragment fragment = (CartoonWeekFragment) target;
                ((TextView) fragment.binding.second).setTranslationY(fragment.weekIndex * cartoonProgress);
                ((ConstraintLayout) fragment.binding.third).setScaleX((cartoonProgress * 0.25f) + 0.75f);
                ((ConstraintLayout) fragment.binding.third).setScaleY((0.25f * cartoonProgress) + 0.75f);
                ((ConstraintLayout) fragment.binding.third).setAlpha(cartoonProgress);
                ((MaterialTextView) fragment.binding.fourth).setAlpha(1.0f - cartoonProgress);
                break;
            case 16:
                // Exit counterpart of kind 15: the translation falls from weekIndex to 0 and the
                // third binding view fades out.
                float cartoonExitProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TaskRunner cartoonWeekTask = (TaskRunner) target;
                CartoonWeekFragment targetFragment = (CartoonWeekFragment) cartoonWeekTask.target;
                int weekIndex = targetFragment.weekIndex;
                ((TextView) targetFragment.binding.second).setTranslationY(weekIndex - weekIndex * cartoonExitProgress);
                ((ConstraintLayout) ((CartoonWeekFragment) cartoonWeekTask.target).binding.third).setAlpha(1.0f - cartoonExitProgress);
                break;
            case 17:
                // One value drives both axes, so the text scales uniformly.
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextView textView2 = (TextView) target;
                textView2.setScaleX(scale);
                textView2.setScaleY(scale);
                break;
            case 18:
                // Text size is scaled from the view's current text size and progress maps to an
                // alpha of 0 to 255; postInvalidate then requests the redraw.
                float pinProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PinView pinView = (PinView) target;
                pinView.z.setTextSize(pinView.getTextSize() * pinProgress);
                pinView.z.setAlpha((int) (pinProgress * 255.0f));
                pinView.postInvalidate();
                break;
            default:
                // Passes b.a() to A only when A is set; the animated value is not read.
                z1.u_2 progressOwner = (z1.u_2) target;
                H1.c_2 listener = progressOwner.A;
                if (listener != null) {
                    listener.s(progressOwner.b.a());
                }
                break;
        }
    }
}
