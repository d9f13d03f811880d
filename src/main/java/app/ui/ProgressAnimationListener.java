/*
 * Runs when a download progress animation ends and decides whether the download has finished. On
 * the last step, if no terminal state was sent yet, it marks the download state and shows 100 %.
 * It then resets the saved progress count, stores the finished quarter's title, start date and
 * weeks in lesson preferences, and posts a StatusTask. Otherwise it replays the loading animation
 * once more. It reads and writes static state on DownloadFragment, so that state must be set
 * before the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import app.lesson.LessonUtils;

public final class ProgressAnimationListener extends AnimatorListenerAdapter {

	public final DownloadFragment fragment;
	public final int step;
	/**
	 * step is compared with lastStep, and equality marks the final animation of the download.
	 */
	public final int lastStep;

	public ProgressAnimationListener( DownloadFragment frag , float speed , int step, int lastStep ) {
		this.fragment = frag;
		this.step = step ;
		this.lastStep = lastStep;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Every animation end, finished or not, queues uiTask on the shared main handler to run 5
		// seconds later.
		DownloadFragment.mainHandler.postDelayed(DownloadFragment.uiTask, 5000); 
		Log.e("tag", "runProgressAnimation: progress 1 == " + fragment.progressAnimation.getProgress()); 

		//download is complete
		if( !DownloadFragment.terminalStateSent && step == lastStep){ 

			// The branch needs both the last step and a terminal state not sent yet; code 101 is
			// what this branch passes to setDownloadState for the host activity.
			DownloadFragment.setDownloadState(fragment.hostActivity, 101 ); 

			// Any session outside 100 to 108 still gets this 100 % text and the progress reset
			// below, but nothing is saved and no StatusTask is posted.
			fragment.percentText.setText("100 %"); 

				// Resetting to 0 clears the progress count kept in saved state for the finished
				// session.
				DownloadFragment.pauseViewModel.setTotalProgressCount(0); 

				//save quarter data
				SharedPreferences prefs = LessonUtils.lessonPrefs(fragment.hostActivity); 


				Log.e("tag","TerminalDownloadTask: quarter index == "+DownloadFragment.downloadViewModel.getQuarterIndex()); 
				Log.e("tag","TerminalDownloadTask: quarter year == "+DownloadFragment.downloadViewModel.getQuarterYear()); 

				String quarterTitle;
				String quarterStartDate;
				String quarterWeeks;

				// The session picks which task's quarterData is read and which key prefix is
				// written. Keys are prefix + "." + the quarter code, for example
				// "K_QUARTER_WEEKS." + code for 102; 100 uses the unprefixed "QuarterWeeks." form.
				// Sessions 107 and 108 save nothing and only post their StatusTask.
				if( DownloadFragment.session == 100) {
					 
					// The quarter fields are read from the task that matches the session and cast
					// to String before they are stored.
					quarterTitle = (String) fragment.lessonTask. quarterData.title;
					quarterStartDate = (String) fragment.lessonTask. quarterData.startDate;
					quarterWeeks = (String) fragment.lessonTask. quarterData.weeks;


					// One quarter code, built from the view model's quarter index and year, is
					// shared by all three keys of a session.
					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					// Each put runs in its own editor and apply, so the three values are written
					// separately and asynchronously.
					prefs.edit().putString("QuarterStartDate."+code, quarterStartDate).apply(); 
					prefs.edit().putString("QuarterWeeks."+code, quarterWeeks).apply(); 
					prefs.edit().putString("QuarterTitle."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 

					// StatusTask follows 1.5 seconds later, and the number passed differs per
					// session: 100 gives 8, 101 gives 9, 102 gives 10, and 103 to 108 give 0 to 5.
					new Handler().postDelayed(new StatusTask(fragment, 8), 1500);


				} else if( DownloadFragment.session == 101) {

					// For session 101 a quarter year below 2025 skips the save, yet StatusTask 9
					// is still posted.
					if( DownloadFragment.downloadViewModel.getQuarterYear() >= 2025 ) {

						quarterTitle = (String) fragment.downloadTask101. quarterData.title;
						quarterStartDate = (String) fragment.downloadTask101. quarterData.startDate;
						quarterWeeks = (String) fragment.downloadTask101. quarterData.weeks;


						String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
						prefs.edit().putString("B_QUARTER_START_DATE." + code, quarterStartDate).apply(); 
						prefs.edit().putString("B_QUARTER_WEEKS." + code, quarterWeeks).apply(); 
						prefs.edit().putString("B_QUARTER_TITLE." + code, quarterTitle).apply(); 
						Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 
					}

						new Handler().postDelayed(new StatusTask(fragment, 9), 1500);

				} else if( DownloadFragment.session == 102) {
					quarterTitle = (String) fragment.downloadTask102. quarterData.title;
					quarterStartDate = (String) fragment.downloadTask102. quarterData.startDate;
					quarterWeeks = (String) fragment.downloadTask102. quarterData.weeks;


					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					prefs.edit().putString("K_QUARTER_START_DATE."+code, quarterStartDate).apply(); 
					prefs.edit().putString("K_QUARTER_WEEKS."+code, quarterWeeks).apply(); 
					prefs.edit().putString("K_QUARTER_TITLE."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 

					// Each new Handler() binds to the looper of the thread running this callback,
					// which is where the StatusTask will run.
					new Handler().postDelayed(new StatusTask(fragment, 10), 1500);


				} else if( DownloadFragment.session == 103) {
					quarterTitle = (String) fragment.downloadTask103. quarterData.title;
					quarterStartDate = (String) fragment.downloadTask103. quarterData.startDate;
					quarterWeeks = (String) fragment.downloadTask103. quarterData.weeks;


					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					prefs.edit().putString("P_QUARTER_START_DATE."+code, quarterStartDate).apply(); 
					prefs.edit().putString("P_QUARTER_WEEKS."+code, quarterWeeks).apply(); 
					prefs.edit().putString("P_QUARTER_TITLE."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 

					new Handler().postDelayed(new StatusTask(fragment, 0), 1500);


				} else if( DownloadFragment.session == 104 ){
					quarterTitle = (String) fragment.downloadTask104. quarterData.title;
					quarterStartDate = (String) fragment.downloadTask104. quarterData.startDate;
					quarterWeeks = (String) fragment.downloadTask104. quarterData.weeks;

					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					prefs.edit().putString("W_QUARTER_START_DATE."+code, quarterStartDate).apply(); 
					prefs.edit().putString("W_QUARTER_WEEKS."+code, quarterWeeks).apply(); 
					prefs.edit().putString("W_QUARTER_TITLE."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 
					new Handler().postDelayed(new StatusTask(fragment, 1), 1500);



				} else if ( DownloadFragment.session == 105) {
					quarterTitle = (String) fragment.downloadTask105. quarterData.title;
					quarterStartDate = (String) fragment.downloadTask105. quarterData.startDate;
					quarterWeeks = (String) fragment.downloadTask105. quarterData.weeks;

					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					prefs.edit().putString("C_QUARTER_START_DATE."+code, quarterStartDate).apply(); 
					prefs.edit().putString("C_QUARTER_WEEKS."+code, quarterWeeks).apply(); 
					prefs.edit().putString("C_QUARTER_TITLE."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 

					new Handler().postDelayed(new StatusTask(fragment, 2), 1500);


				}else if( DownloadFragment.session == 106) {
					// Session 106 takes its quarter data from quotesTask and stores it under the
					// I_ prefix.
					quarterTitle = (String) fragment.quotesTask. quarterData.title;
					quarterStartDate = (String) fragment.quotesTask. quarterData.startDate;
					quarterWeeks = (String) fragment.quotesTask. quarterData.weeks;

					String code = LessonUtils.getQuarterCode(DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
					prefs.edit().putString("I_QUARTER_START_DATE."+code, quarterStartDate).apply(); 
					prefs.edit().putString("I_QUARTER_WEEKS."+code, quarterWeeks).apply(); 
					prefs.edit().putString("I_QUARTER_TITLE."+code, quarterTitle).apply(); 
					Log.e("tag","updateUIProgressIfVisible: data saved  == "+code); 

					new Handler().postDelayed(new StatusTask(fragment, 3), 1500);


				}else if( DownloadFragment.session == 107) {
					new Handler().postDelayed(new StatusTask(fragment, 4), 1500);

				} else if (DownloadFragment.session == 108) {
					// The devotional (the default session) shows its own "ready" message.
					new Handler().postDelayed(new StatusTask(fragment, 5), 1500);
				}
		} else {
			// When the download is not at its last step, or the terminal state was already sent,
			// the loading animation is replayed with one repeat instead of finishing.
			Log.e("tag", "runProgressAnimation: reschedule animation");
			fragment.loadingAnimation.setRepeatCount(1);
			fragment.loadingAnimation.playAnimation(); 

		}

	}

}
