package app.article;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.util.ViewUtils;

import java.io.File;

/**
 * Runs when one image download ends. Successes are counted for progress. On failure this file is
 * removed and the remaining downloads are cancelled.
 */
public final class ImageDownloadCompleteListener implements OnCompleteListener
{
	public final Context context;
	public final ArticleDownloadFragment owner;

	public final File file;
	public final int imageCount;

	public ImageDownloadCompleteListener(
			ArticleDownloadFragment owner, int imageCount,
			                           Context context, File saveFile)
	{
		super();
		this.owner = owner;
		this.imageCount = imageCount;
		this.context = context;
		this.file = saveFile;
	}
	
	/**
	 * this callback method checks whether a certain download task is successful or has a failure
	 * basing on that, then the function can now take steps accordingly to make users know
	 */
	@Override
	public void onComplete(Task task)
	{
		ArticleDownloadFragment owner = this.owner;
		
		Context context = this.context;
		boolean isSuccessful = task.isSuccessful();
		File saveFile = file;
		int imageCount = this.imageCount;
		
		if(isSuccessful)
		{
			owner.lastBibleLessonDay = owner.lastBibleLessonDay + 1;
			
			// Integer division keeps the added part at 0 until the last image. With 4 images,
			// counts 1 to 3 give 1/4*70 = 0 and count 4 gives 70, taking progress from 30 to 100.
			owner.selectedYear = owner.lastBibleLessonDay / imageCount * 70 + owner.selectedYear;
			owner.viewModel.downloadState.setValue(owner.selectedYear);
			
			// Only the task that brings the counter to imageCount reports completion.
			if(owner.lastBibleLessonDay == imageCount)
			{
				// wanamaliza kudownload tumeweza kumpakia mtu
				owner.showMessageOnUiThread(context, null, true);
			}
		}
		else
		{
			Exception exception = task.getException();
			
			// failed and the exception is not null
			if(exception != null)
			{
				com.google.firebase.storage.StorageException exception2 =
						                     (com.google.firebase.storage.StorageException)exception;
				
				FirebaseCrashlytics.getInstance().recordException(exception);
				
				String logTag = "ArticleDownloader";
				Log.e(logTag, "onFailure: " + exception.getMessage());
				
				// if one download cannot be successful, delete its file and cancel the other downloads
				ViewUtils.deleteRecursively(saveFile);
				
				for(int i = 0; i < owner.downloadTasks.size(); i++)
				{
					com.google.firebase.storage.FileDownloadTask downloadTask
							                   = (com.google.firebase.storage.FileDownloadTask)owner.downloadTasks.get(i);
					
					if(!downloadTask.isComplete())
					{
						downloadTask.cancel();
					}
				}
				
				// a cancelled download was stopped by the failure that is already being reported
				if(task.isCanceled())
				{
					return;
				}
				
				int errorCode = exception2.getErrorCode();
				
				String errorMessage;
				
				// finally announce to the user few details as it seems relevant
				if(errorCode != -13010 && errorCode != -13011 && errorCode != -13012)
				{
					if(errorCode == -13020 || errorCode == -13021)
					{
						errorMessage = "Huduma haipatikani kwa sasa. Tunaomba radhi kwa usumbufu";
						owner.showMessageOnUiThread(context, errorMessage, false);
					}
					else
					{
						errorMessage = "Kuna hitilafu ya kimtandao imetokea wakati nyaraka" +
												   " zinapakuliwa, unaweza kujaribu tena.";
						owner.showMessageOnUiThread(context, errorMessage, false);
					}
				}
				else
				{
					errorMessage = "Baadhi ya nyaraka hazikupatikana. " +
													 "Huenda hatua za maandalizi bado zinaendelea kufanyika. ";
					// if this code is received, provide a meaningful insight for the user
					owner.showMessageOnUiThread(context, errorMessage, false);
				}
			}
		}
	}
}
