/*
 * Runs follow-up work when a loading animation on the article download screen ends, with kind
 * choosing what happens. Kind 0 removes the loading layout. Any other kind checks owner.flag: when
 * set, it fades the Lottie view out over 200 ms and gives that fade's end to AnimListener;
 * otherwise it makes the message text visible and fades it in over 300 ms.
 */
package app.article;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import app.click.AnimListener;

/**
 * listener for action when this loading animation has finished
 */
public final class LoadingAnimationEndListener extends AnimatorListenerAdapter
{
	/**
	 * Its own owner field is cast to ArticleDownloadFragment to reach the view binding.
	 */
	public final ArticleDownloadTask owner;
	public final int kind;
	
	public LoadingAnimationEndListener(ArticleDownloadTask owner, int kind)
	{
		super();
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		ArticleDownloadTask owner = this.owner;
		
		switch(kind)
		{
			case 0:
				
				super.onAnimationEnd(animation);
				
				// hide this layout
				ArticleDownloadFragment owner_2 = (ArticleDownloadFragment)owner.owner;
				ConstraintLayout cl = (ConstraintLayout)owner_2.binding.loadingLayout;
				// 8 is View.GONE, so the loading layout also stops taking space in the layout.
				cl.setVisibility(8);
				return;
				
			default:
				
				super.onAnimationEnd(animation);
				
				owner = this.owner;
				
				if(owner.flag)
				{
					owner_2 = (ArticleDownloadFragment)owner.owner;
					LottieAnimationView lav = (LottieAnimationView)owner_2.binding.loadingAnimation;
					Property<View, Float> property = View.ALPHA;
					
					// this animation fades out lottie
					float[] values = new float[]{1.0F, 0.0F};
					ObjectAnimator fadeOut = ObjectAnimator.ofFloat(lav, property, values);
					// When the fade-out finishes, AnimListener receives this listener and 8, which
					// chains the next step after the Lottie view is transparent.
					fadeOut.addListener(new AnimListener(this, 8));
					
					AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
					fadeOut.setInterpolator(interpolator);
					
					long duration = 200L;
					fadeOut.setDuration(duration);
					fadeOut.start();
				}
				else
				{
					owner_2 = (ArticleDownloadFragment)owner.owner;
					
					MaterialTextView textView = (MaterialTextView)owner_2.binding.messageText;
					// 0 is View.VISIBLE. The text must be visible before the alpha animation or
					// the fade-in would not be seen.
					textView.setVisibility(0);
					
					MaterialTextView textView_2 = (MaterialTextView)owner_2.binding.messageText;
					Property<View, Float> property_2 = View.ALPHA;
					
					// this animation causes a text to appear
					float[] alphaCoefficients = new float[]{0.0F, 1.0F};
					ObjectAnimator textFader = ObjectAnimator.ofFloat(textView_2, property_2, alphaCoefficients);
					AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
					
					textFader.setInterpolator(interpolator);
					long durationTwo = 300L;
					textFader.setDuration(durationTwo);
					textFader.start();
				}
		}
	}
}
