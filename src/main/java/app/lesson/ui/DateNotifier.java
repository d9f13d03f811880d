/*
 * When run, shows one fixed long-duration message overlay on the stored activity, then removes any
 * still-queued posts of this same runnable from the stored handler. The kind-0 branch and the
 * default branch are identical, so kind does not change what happens.
 */
package app.lesson.ui;

import android.app.Activity;
import android.os.Handler;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class DateNotifier implements Runnable
{
	public final int kind;
	public final Activity activity;
	public final Handler handler;
	 
	public final void run()
	{
		switch(this.kind)
		{
			default:
				Activity pok = this.activity;
				String wapi = "Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni";
				Lesson.showMessageOverlay(Lesson.LONG_DELAY_MS, pok, wapi);
				Handler conobfuscatorHandler = this.handler;
				// removeCallbacks drops only this instance's pending posts, so a copy posted again
				// with a delay will not fire after this one.
				conobfuscatorHandler.removeCallbacks(this);
				break;

			case 0:
				Activity sda = this.activity;
				String wao = "Tarehe ya leo haikupatikana ndani ya robo hii ya lesoni";
				Lesson.showMessageOverlay(Lesson.LONG_DELAY_MS, sda, wao);
				Handler bet = this.handler;
				bet.removeCallbacks(this);
				break;
		}
	}

	public DateNotifier(Activity runnableActivity, Handler Handle, int i) 
	{
		super();
		this.kind = i;
		this.activity = runnableActivity;
		this.handler = Handle;
	}
}
