/*
 * Applies each animation frame to the views of whatever object target holds, with the mode
 * deciding the target's type and how its views move. Modes 0 and 3 treat the animated value as a
 * 0-to-1 fraction and combine it with offset for horizontal slides and cross-fades. Modes 1, 2 and
 * the default treat the value as a vertical translation in pixels: one view moves by the value and
 * the others by the value minus offset, so they stay offset pixels above it. The target's type
 * must match the mode, or the cast throws.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.lesson.ui.MultiActionRunnable;
import app.quotes.QuotesListFragment;
import app.quotes.ViewTransitionTask;

public final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    
    /**
     * offset is in pixels; modes 0 and 3 scale it by the fraction, while the other modes subtract
     * it.
     */
    public final int mode, offset;
    public final Object target;
    
    public SlideAnimationListener(Object targetListener, int offsetY, int action) {
        
        mode = action;
        target = targetListener;
        offset = offsetY;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        switch(mode) {
        case 0:
            {
                float value = (float) animator.getAnimatedValue();
                PanelClickListener clickListener = (PanelClickListener) target;
                
                // At value 0 nothing has moved. At value 1 the first two views sit offset pixels
                // left and are transparent, while the fourth view is opaque. With offset 300, the
                // translation is -150 halfway through.
                clickListener.firstView.setTranslationX(-offset * value);
                clickListener.secondView.setTranslationX(-offset * value);
                
                clickListener.fourthView.setAlpha(value);
                clickListener.firstView.setAlpha(1f - value);
                clickListener.secondView.setAlpha(1f - value);
             
            }
            break;

        case 1:
            {
                // The animated value must be a Float. It places primary directly and secondary
                // offset pixels above it; for example, value 40 with offset 100 gives 40 and -60.
                float value = (float) animator.getAnimatedValue();
             
                BackgroundTaskRunnable runnable = (BackgroundTaskRunnable) target;
                
                ((View) runnable.secondary).setTranslationY(value - offset);
                ((FrameLayout) runnable.primary).setTranslationY(value);
            }
            break;

        case 2:
            {
                float value = (float) animator.getAnimatedValue();
                MultiActionRunnable actionRunnable = (MultiActionRunnable) target;
                
                ((View) actionRunnable.second).setTranslationY(value - offset);
                ((View) actionRunnable.third).setTranslationY(value - offset);
                ((FrameLayout) actionRunnable.first).setTranslationY(value);
            }
            break;

        case 3:
            {
               float value = (Float) animator.getAnimatedValue();
               QuotesListFragment fragment = (QuotesListFragment) target;
                
               // At value 0 the search bar and quotes list start offset pixels to the left and
               // reach 0 at value 1 while fading in. Over the same span the suggestions list moves
               // right to twice the offset and fades out along with the input text.
               fragment.searchBar.setTranslationX(-offset + (offset * value));
               fragment.quotesRecycler.setTranslationX(-offset + (offset * value));
               fragment.suggestionsRecycler.setTranslationX((offset * value) * 2);
                
               fragment.suggestionsRecycler.setAlpha(1f - value);
               fragment.inputText.setAlpha(1f - value);
               fragment.searchBar.setAlpha(value);
               fragment.quotesRecycler.setAlpha(value);
            }
            break;

        default:
            {
                // Uses the same layout as modes 1 and 2, but for a ViewTransitionTask: firstList
                // follows the value, and the other two lists stay offset pixels above it.
                float value = (float) animator.getAnimatedValue();
                ViewTransitionTask task = (ViewTransitionTask) target;              
                
                ((View) task.secondList).setTranslationY(value - offset);
                ((View) task.thirdList).setTranslationY(value - offset);
                ((FrameLayout) task.firstList).setTranslationY(value);
            }
        }
    } 
}
