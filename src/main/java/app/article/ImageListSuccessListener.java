/*
 * Receives the listing of an article's storage image folder and starts one file download for each
 * image missing or empty on the device. Each download reports to ImageDownloadCompleteListener,
 * which gets the total listed count so it can tell when all are done. Each task is also stored in
 * owner.downloadTasks so a single failure can cancel the rest. An empty listing ends with a
 * not-found message and no downloads.
 */
package app.article;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.List;

public final class ImageListSuccessListener implements OnSuccessListener
{
	/**
	 * Relative folder string from ArticleFetchListener, used only to check whether an image is
	 * already present.
	 */
	public final String folderPath;
	public final boolean useNextWeek;

	public final Context context;
	public final ArticleDownloadFragment owner;

	public ImageListSuccessListener(ArticleDownloadFragment owner, String folder,
																	Context context, boolean useNextWeek)
	{
		this.owner = owner;
		this.folderPath = folder;
		this.context = context;
		this.useNextWeek = useNextWeek;
	}
	
	/**
	 * here we actually fetch images and create them on device
	 * then finally also catch failure in case something has gone wrong
	 */
	@Override
	public void onSuccess(Object object)
	{
		com.google.firebase.storage.ListResult folderReference = (com.google.firebase.storage.ListResult)object;
		
		ArticleDownloadFragment owner = this.owner;
		Context context = this.context;
		boolean useNextWeek = this.useNextWeek;
		
		// getItems lists only files, not subfolders. The count includes images skipped below
		// because they already exist.
		int imageCount = folderReference.getItems().size();
		Integer date = imageCount;
		
		String dingi = "fetchImagesOperation: imageCount == ";
		Log.e("ArticleDownloader", dingi + date);
		
		List<com.google.firebase.storage.StorageReference> imageList = folderReference.getItems();
		
		// An empty folder means the article's images are not uploaded yet, so the user sees a
		// not-ready message and progress stays where it was.
		if(imageList.isEmpty())
		{
			String errorMessage = "Baadhi ya nyaraka hazikupatikana. " +
		                            "Huenda hatua za maandalizi bado zinaendelea kufanyika. ";
			owner.showMessageOnUiThread(context, errorMessage, false);
			return;
		}
		
		for(int i = 0; i < imageCount; i++)
		{
			String localFileName = imageList.get(i).getName();
			File localFile = new File(folderPath, localFileName);
			
			// only download images which are not already present in device
			if(!localFile.exists() || localFile.length() == 0)
			{
				com.google.firebase.storage.StorageReference imageReference = imageList.get(i);
				// create that file on a particular path
				try
				{
					// the next 2 statements serve to determine where do we save article files
					int saveWeek = ArticlesViewModel.getArticleWeek(useNextWeek);
					int saveYear = ArticlesViewModel.getArticleYear(useNextWeek);
					
					String childLocalPath = ArticlesViewModel.getArticleFolder(saveWeek, saveYear);
					childLocalPath += imageReference.getName(); // give it fileName
					
					Context context2 = context;
					File saveFile = new File(context2.getFilesDir(), childLocalPath);
					
					// create that file on device
					boolean fdmak = saveFile.createNewFile();
					Log.e("ArticleDownloader", "fetchImage: newFile created == " + fdmak);
					Log.e("ArticleDownloader", "fetchImage: outFile path == " + saveFile.getAbsolutePath());
					
					String path = imageReference.getPath();
					String dumay = "fetchImage: StorageReference path == ";
					Log.e("ArticleDownloader", dumay + path);
					
					// download this file
					int imgCount = imageCount;
					
					com.google.firebase.storage.FileDownloadTask downloadTask = imageReference.getFile(saveFile);
					downloadTask.addOnCompleteListener(
							new ImageDownloadCompleteListener(owner, imgCount, context, saveFile));
					
					// Registering the task lets ImageDownloadCompleteListener cancel every
					// unfinished sibling when one image fails.
					owner.downloadTasks.add(downloadTask);
				}
				catch(Exception ex)
				{
					String logTag = "ArticleDownloader";
					Log.e(logTag, "fetchImageFile: ex == ", ex);
					
					// An IOException from createNewFile shows a message with null text, and the
					// loop goes on to the remaining images.
					owner.showMessageOnUiThread(context, null, false);
				}
			}
		}
	}
}
