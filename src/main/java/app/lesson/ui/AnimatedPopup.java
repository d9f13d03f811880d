/*
 * PopupWindow that animates its own entry and exit. Showing first sets the content background's
 * alpha to 0, and dismiss plays a 200 ms decelerating set through PopupAnimationListener. That set
 * slides contentLayout down by slideOffset while the background alpha falls from 200 to 0. The
 * overridden dismiss never calls the platform dismiss; only superDismiss, reached through
 * dismissWithoutAnimation, does.
 */
package app.lesson.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.click.AnimListener;

public final class AnimatedPopup extends PopupWindow 
{
	public static final int DEFAULT_VALUE;
	/** Read by ActionClickListener (kind 3) before it builds its popup; the same value as DEFAULT_VALUE. */
	public static int popupCount;
	public String tag;
	public ViewGroup parentView;
	public int slideOffset;
	public LinearLayout contentLayout;

	static {
		DEFAULT_VALUE = 0;
	}

	// Closes the window at once, without the exit animation.
	public static void dismissWithoutAnimation(AnimatedPopup popup)
	{
		popup.superDismiss();
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y)
	{	
		PopupWindow popupWindow2 = this;
		// Starts fully transparent so the entrance animation in DispatchRunnable kind 0 can fade
		// the background up to 200.
		popupWindow2.getContentView().getBackground().setAlpha(0);

		super.showAtLocation(parent, gravity, x, y);
	}
	
	
	@Override
   	public void dismiss() {
       // Translation runs from 0 to slideOffset, so with slideOffset 300 the layout ends 300
       // pixels below its resting place.
       ValueAnimator slideDownAnimator = ValueAnimator.ofFloat(0, slideOffset);
       slideDownAnimator.addUpdateListener(new PopupAnimationListener(this,2));

       ValueAnimator fadeOutAnimator = ValueAnimator.ofInt(200, 0);
       fadeOutAnimator.addUpdateListener(new PopupAnimationListener(this,3));

       AnimatorSet animatorSet = new AnimatorSet();
       animatorSet.addListener(new AnimListener(this,10));
       
       animatorSet.setInterpolator(new DecelerateInterpolator());
       animatorSet.playTogether(slideDownAnimator, fadeOutAnimator);
       animatorSet.setDuration(200);
       animatorSet.start();
   }

	private void superDismiss()
	{
		super.dismiss();
	}
}
