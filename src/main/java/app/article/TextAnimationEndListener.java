/*
 * Runs when a text fade on the article download screen ends. Kind 0 replaces the status text with
 * a string resource. Any other kind hides the message text and calls owner.downloadWeek with the
 * owner's activity and lastWeekArticle, starting a new download once the message is gone.
 */
package app.article;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

/**
 * this performs action when text has finished fading
 */
public final class TextAnimationEndListener extends AnimatorListenerAdapter
{
	public final int kind;
	public final ArticleDownloadFragment owner;
	
	public TextAnimationEndListener(ArticleDownloadFragment owner, int kind)
	{
		super();
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		switch(kind)
		{
			case 0:
				
				super.onAnimationEnd(animation);
				
				ArticleDownloadFragment owner = this.owner;
				
				String signal = owner.getString(2131952053);
				
				TextView textView = (TextView)owner.binding.statusText;
				textView.setText(signal);
				
				return;
				
			default:
				
				owner = this.owner;
				
				MaterialTextView vuo = (MaterialTextView)owner.binding.messageText;
				// The message is hidden before the new download starts, so the next outcome's
				// message begins from a hidden view.
				vuo.setVisibility(8);
				
				owner.downloadWeek(owner.activity, owner.lastWeekArticle);
		}
	}
}
