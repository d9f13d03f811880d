/*
 * Provides one failure handler for several unrelated download flows, with the kind value choosing
 * the branch. owner and extra are untyped and each branch casts them its own way: kind 0 expects
 * an ArticleDownloadFragment and a Context, kind 1 a LessonViewModel and an Activity, kind 2 a
 * LessonDataFetcher and a File directory, kind 3 an AccountFragment and a Context, and any other
 * kind a CartoonWeekFragment and a Context. Each branch logs or records the exception and then
 * tells the user in its own way. The Storage branches choose the message from the StorageException
 * error code.
 */
package app.article;

import app.ui.DeferredAction;
import app.ui.PredictiveBackCallback;
import app.ui.DownloadFragment;

import app.lesson.ui.LessonViewModel;

import app.account.AccountFragment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import app.lesson.ui3.LessonDataFetcher;
import app.cartoon.CartoonWeekFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;

import java.io.File;

/**
 * this class receives a callback method when a certain lesson, file,
 * image, or other document has failed to download. and immediately
 * announces that to the user so they can act accordingly.
 */
public final class DownloadFailureListener implements OnFailureListener
{
	/**
	 * The objects are cast only when a failure arrives. A mismatched kind/owner/extra pairing
	 * therefore throws ClassCastException at that point, not at construction.
	 */
	public final Object owner;
	public final Object extra;
	
	public final int kind;
	
	public DownloadFailureListener(int kind, Object owner, Object extra)
	{
		this.kind = kind;
		this.owner = owner;
		this.extra = extra;
	}
	
	@Override
	public void onFailure(Exception exception)
	{
		switch(kind)
		{
			// Article download failure: the exception goes to Crashlytics as a log line and a
			// recorded exception, then the fragment shows a generic error.
			case 0:
			{
				Object source = owner;
				
				ArticleDownloadFragment owner = (ArticleDownloadFragment)source;
				
				exception.printStackTrace();
				
				String message = "onComplete: error message == " + exception.getMessage();
				FirebaseCrashlytics.getInstance().log(message);
				FirebaseCrashlytics.getInstance().recordException(exception);
				
				Context context = (Context)extra;
				String errorMessage = "Kuna tatizo limetokea wakati nyaraka zinapakuliwa";
				owner.showMessageOnUiThread(context, errorMessage, false);
				return;
			}
				
			case 1:
			{
				LessonViewModel viewModel = (LessonViewModel)owner;
				
				// When the view model is no longer active, the failure is dropped without touching
				// the views or the message.
				if(viewModel.isActive())
				{
					Activity activity = (Activity)extra;
					
					exception.printStackTrace();
					
					View rootView = activity.findViewById(R.id.layoutRoot);
					ViewGroup vgLayoutRoot = (ViewGroup)rootView;
					DeferredAction invisibilityTask = new DeferredAction(16);
					// The payment prompt under the activity's root layout is dismissed before the
					// network-problem message is posted.
					ViewUtils.dismissPaymentPrompt(vgLayoutRoot, invisibilityTask);
					
					String signal = "Kuna changamoto ya kimtandao na hali ya muamala wako " +
												  "haikuweza kupakuliwa. Unaweza kujaribu tena baada ya muda.";
					viewModel.getMessage().setValue(signal);
				}
				
				return;
			}
		
			case 2:
			{
				LessonDataFetcher fetcher = (LessonDataFetcher)owner;
				
				// This cast assumes the failure came from Firebase Storage. Any other exception
				// type throws ClassCastException here.
				com.google.firebase.storage.StorageException error = (com.google.firebase.storage.StorageException)exception;
				int errorCode = error.getErrorCode(); // error code
				
				Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
				
				File directory = (File)extra;
				
				// if even a single download has failed, cancel all including the main
				ViewUtils.deleteRecursively(directory);
				
				// cancel downloads which are still in running state
				for(int index = 0; index < fetcher.downloads.size(); index++)
				{
					com.google.firebase.storage.StorageTask downloader
							= (com.google.firebase.storage.StorageTask)fetcher.downloads.get(index);
					
					if(downloader.isInProgress())
					{
						downloader.cancel();
					}
				}
				
				Context context = fetcher.context;
				String message;
				
				// and lastly announce to the user few details as it seems relevant
				if(errorCode == -13010 || errorCode == -13011 || errorCode == -13012)
				{
					message = "Robo ya lesoni unayohitaji kuipakua haijakamilika," +
														  " inawezekana ipo kwenye maandalizi";
					DownloadFragment.animateTerminalState(context, message, false);
				}
				else if(errorCode == -13021 || errorCode == -13020)
				{
					message = "Mawasiliano kati ya watoa huduma na programu " +
																	 "hayakufanikiwa. Wasiliana na " +
															   "watoa huduma kwa msaada zaidi";
					DownloadFragment.animateTerminalState(context, message, false);
				}
				else
				{
					message = "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.";
					DownloadFragment.animateTerminalState(context, message, false);
				}
				
				return;
			}
				
			case 3:
			{
				AccountFragment fragment = (AccountFragment)owner;
				
				Context context_1 = (Context)extra;
				
				// The failure is shown only while the loading indicator is up. When it is not
				// shown, nothing is dismissed, toasted or recorded.
				boolean changeCompleted = AccountFragment.viewModel.isLoadingShown();
				
				if(changeCompleted)
				{
					AccountFragment.dismissLoading(fragment.activity);
					
					String changeFailedMessage = "kuna tatizo la kimtandao";
					// 0 is Toast.LENGTH_SHORT.
					Toast.makeText(context_1, changeFailedMessage, 0).show();
					
					String message = "onComplete: error message == " + exception.getMessage();
					FirebaseCrashlytics.getInstance().log(message);
					FirebaseCrashlytics.getInstance().recordException(exception);
				}
				
				return;
			}
		
			// Every kind outside 0 to 3 lands here, so a new kind must be added as an explicit
			// case to avoid being cast to CartoonWeekFragment.
			default:
			{
				CartoonWeekFragment cartoonFragment = (CartoonWeekFragment)owner;
				
				com.google.firebase.storage.StorageException error = (com.google.firebase.storage.StorageException)exception;
				int errorCode = error.getErrorCode();
				
				FirebaseCrashlytics.getInstance().recordException(exception);
				
				PredictiveBackCallback callback = CartoonActivity.backCallback;
				Log.e("cartoon", "onFailure: " + exception.getMessage());
				
				Context context_2 = (Context)extra;
				String message;
				
				// Unlike the lesson branch, -13020 and -13021 get separate messages here: an
				// account-needed message and a service-closed message.
				if(errorCode == -13020)
				{
					message = "Ili kuweza kupakua kibonzo cha wiki, unahitaji kuunganishwa na akaunti. " +
														  "Haujaunganishwa na akaunti kwa sasa.";
					cartoonFragment.animateTerminalState(context_2, message, false);
				}
				else if(errorCode == -13011 || errorCode == -13010 || errorCode == -13012)
				{
					message = "Kibonzo cha wiki hakikupatikana kwa sasa." +
														  " Huenda hatua za maandalizi bado zinaendelea kufanyika ";
					cartoonFragment.animateTerminalState(context_2, message, false);
				}
				else if(errorCode == -13021)
				{
					message = "Huduma ya vibonzo, imefungwa kwa muda. Tunaomba radhi kwa usumbufu";
					cartoonFragment.animateTerminalState(context_2, message, false);
				}
				else
				{
					message = "Kuna hitilafu ya kimtandao imetokea wakati kibonzo kinapakuliwa, unaweza jaribu tena.";
					cartoonFragment.animateTerminalState(context_2, message, false);
				}
			}
		}
	}
}
