/*
 * Handles a click on a panel of four views, with the mode fixing the behaviour. Mode 0 shows the
 * third view and runs a 300 ms 0-to-1 animator. SlideAnimationListener mode 0 uses it to slide the
 * first two views left by 100 dp while fading them out and fading the fourth view in. Any other
 * mode requires selected quotes in QuotesListFragment: it then enables that fragment's back
 * callback, shows the third view and runs a similar animator through AnimationUpdateListener kind
 * 11. With no quotes selected it shows a short toast instead. The two animators end with
 * AnimListener kind 3 or 13.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import app.click.AnimListener;
import app.quotes.QuotesListFragment;
import app.ui.tabs.AnimationUpdateListener;
import androidx.fragment.app.Fragment;
import app.util.ViewUtils;

public final class PanelClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;
    /**
     * The views are kept as fields so the animation listeners, which receive this object, can
     * reach them; SlideAnimationListener reads firstView, secondView and fourthView.
     */
    public final View firstView, secondView, thirdView, fourthView;

    public PanelClickListener(Fragment fragment, View firstView, View secondView, View thirdView,
            View fourthView, int action) {
        this.mode = action;
        this.fragment = fragment;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public final void onClick(View v) {

        switch(mode) {
        case 0:
            {
                thirdView.setVisibility(View.VISIBLE);

                // The slide distance is 100 dp in pixels, for example 300 px at density 3.0;
                // SlideAnimationListener multiplies it by the animated fraction.
                int offsetY = (int) (100 * ViewUtils.getDensity(v.getContext()));

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.addUpdateListener(new SlideAnimationListener(this, offsetY, 0));
                valueAnimator.addListener(new AnimListener(this, 3));
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.setDuration(300);
                valueAnimator.start();
            }
            break;

        default:
            if (QuotesListFragment.selectedItems.size() != 0) {
            
                QuotesListFragment.backPressCallback.setEnabled(true);
             
                thirdView.setVisibility(View.VISIBLE);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);            
                valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 0xb));
                valueAnimator.addListener(new AnimListener(this, 0xd));
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.setDuration(300);
                valueAnimator.start();
            } else {
               // In this branch, fragment must be a QuotesListFragment, or the cast throws.
               Toast.makeText(((QuotesListFragment) fragment).activity, 
                       "Hakuna nukuu za kutafuta", 
                       Toast.LENGTH_SHORT)
                   .show();
            }
        }
    }
}
