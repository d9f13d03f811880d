/*
 * Applies each frame of AnimatedPopup's entry and exit animations. Kinds 0 and 2 read a Float, set
 * contentLayout's translationY and log it under the popup's tag; kind 1 and any other kind read an
 * Integer and set the background alpha.
 */
package app.lesson.ui;

import android.animation.ValueAnimator;
import android.util.Log;

public final class PopupAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
	public final int kind;
	public final AnimatedPopup popup;
	
	public final void onAnimationUpdate(ValueAnimator animator)
	{
		switch (this.kind)
		{
			case 0:
				float value = (Float)animator.getAnimatedValue();
				AnimatedPopup popupLessonPopup = this.popup;
				// Inverts the value: with slideOffset 300, value 0 gives 300 and value 300 gives
				// 0, so the layout rises into place.
				popupLessonPopup.contentLayout.setTranslationY( popupLessonPopup.slideOffset - value);
				Log.e(this.popup.tag, "onAnimationUpdate: value == " + value);
				break;
			
			case 1:
				int fv = (Integer)animator.getAnimatedValue();
				AnimatedPopup mm = this.popup;
				mm.getContentView().getBackground().setAlpha(fv);
				break;
			
			default:
				int s = (Integer)animator.getAnimatedValue();
				AnimatedPopup animatedPopup = this.popup;
				animatedPopup.getContentView().getBackground().setAlpha(s);
				break;
			
			case 2:
				float num = (Float)animator.getAnimatedValue();
				AnimatedPopup oew = this.popup;
				oew.contentLayout.setTranslationY(num);
				Log.e(this.popup.tag, "onAnimationUpdate: value == " + num);
				break;

		}
	}
	
	public PopupAnimationListener(AnimatedPopup pp, int a) 
	{
		super();
		this.kind = a;
		this.popup = pp;
	}
}
