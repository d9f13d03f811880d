package app.article;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import app.util.ViewUtils;

import java.io.File;

/**
 * Handles the result of reading one article document. On success it stores the text and starts
 * listing that week's images. Otherwise it shows a message chosen by whether last week's article
 * was requested.
 */
public final class ArticleFetchListener implements OnCompleteListener<DocumentSnapshot>
{
	public final boolean useNextWeek;
	public final int lessonId;

	public final Context context;
	public final ArticleDownloadFragment owner;
	public final int sectionId;

	public ArticleFetchListener(ArticleDownloadFragment owner, Context context,
																int lessonId, int sectionId, boolean useNextWeek)
	{
		this.owner = owner;
		this.context = context;
		this.lessonId = lessonId;
		this.sectionId = sectionId;
		this.useNextWeek = useNextWeek;
	}

	@Override
	public void onComplete(Task task)
	{
		String errorMessage;
		
		if(task.isSuccessful())
		{
			DocumentSnapshot document = (DocumentSnapshot)task.getResult();
			
			if(document.exists())
			{
				Boolean isAvailable = document.get("Available", Boolean.class);
				
				// A missing "Available" field gives null, which counts as not available.
				if(Boolean.TRUE.equals(isAvailable))
				{
					// This is the first progress step: +30 once the text has arrived. The images
					// add the other 70 when the last one finishes.
					owner.selectedYear = owner.selectedYear + 30;
					owner.viewModel.downloadState.setValue(owner.selectedYear);
					
					// setup the content
					StringBuilder lessonContentRecord = new StringBuilder();
					// The text is stored as one slash-joined record:
					// lessonId/title/author/category/bible_text/content, e.g.
					// "12/Title/Author/...".
					lessonContentRecord.append(lessonId);
					lessonContentRecord.append("/");
					lessonContentRecord.append(document.get("title")); // article title
					lessonContentRecord.append("/");
					lessonContentRecord.append(document.get("author")); // article author
					lessonContentRecord.append("/");
					lessonContentRecord.append(document.get("category")); // article category
					lessonContentRecord.append("/");
					lessonContentRecord.append(document.get("bible_text")); // article bible text
					lessonContentRecord.append("/");
					lessonContentRecord.append(document.get("content")); // article text
					
					if(document.exists())
					{
						// let's store the content in SharePref
						String code = ArticlesViewModel.getArticleCode(lessonId, sectionId);
						String details = lessonContentRecord.toString();
						// Mode 0 keeps the preferences private to the app, and apply() writes them
						// asynchronously.
						context.getSharedPreferences("articlesData", 0).edit().putString(code, details).apply();
					}
					
					// let's now fetch images from storage
					ArticleDownloadFragment owner = this.owner;
					Context context = this.context;
					
					StorageReference storageReference
							= FirebaseStorage.getInstance().getReference();
					
					// the next 2 statements serve to determine where do we save article files
					int saveWeek = ArticlesViewModel.getArticleWeek(useNextWeek);
					// ImageListSuccessListener works out week and year again from the same
					// useNextWeek flag, so both must be given the same flag.
					int saveYear = ArticlesViewModel.getArticleYear(useNextWeek);
					
					ViewUtils.checkWeek(saveWeek);
					
					String dingi = "fetchImagesOperation: weekForDownload == ";
					Log.e("ArticleDownloader", dingi + saveWeek);
					
					StringBuilder remoteURLBuilder = new StringBuilder();
					// The remote folder is "Articles/<year>/<week key>".
					remoteURLBuilder.append("Articles/");
					remoteURLBuilder.append(saveYear);
					remoteURLBuilder.append("/");
					remoteURLBuilder.append(ArticleDownloadFragment.formatWeekKey(saveWeek));
					
					String childLocalPath = ArticlesViewModel.getArticleFolder(saveWeek, saveYear);
					String remotePath = remoteURLBuilder.toString();
					
					File saveParent = new File(context.getFilesDir(), childLocalPath);
					// The folder must exist before the image listener calls createNewFile inside
					// it, or that call throws.
					saveParent.mkdirs();
					
					// reset totalProgressCount 4 new task monitoring
					owner.viewModel.handle.set("totalProgressCount", 100);
					// The completed-image counter restarts at zero for this batch.
					// ImageDownloadCompleteListener compares it with the image count.
					owner.lastBibleLessonDay = 0;
					
					StorageReference storageFolderRef = storageReference.child(remotePath);
					Task listTask = storageFolderRef.listAll();
					String folder = childLocalPath;
					boolean flag = useNextWeek;
					
					// A failed listing goes to kind 0, which expects the fragment as owner and the
					// context as extra.
					listTask.addOnSuccessListener(new ImageListSuccessListener(owner, folder, context, flag))
							.addOnFailureListener(new DownloadFailureListener(0, owner, context));
					return;
				}
				
				// the lesson exists but is not yet released for download
				if(!owner.lastWeekArticle)
				{
					errorMessage = "Somo la juma hili bado halijaruhusiwa kupakuliwa. Likiruhusiwa utaweza kulipakua.";
					owner.showMessageOnUiThread(context, errorMessage, false);
				}
				else
				{
					errorMessage = "Somo la juma lililopita halikupatikana. Unaweza kujaribu kupakua somo la wiki hii.";
					owner.showMessageOnUiThread(context, errorMessage, false);
				}
			}
			else
			{
				if(owner.lastWeekArticle)
				{
					errorMessage = "Somo la juma lililopita halikupatikana. Unaweza kujaribu kupakua somo la wiki hii.";
					owner.showMessageOnUiThread(context, errorMessage, false);
				}
				else
				{
					// somo hili halipatikani sasa, hali hii ina maanisha somo bado
					// linapika kwa hiyo rusha tu habari kwa mtumiaji potelea mbali
					errorMessage = "Somo la juma hili halikupatikana. " +
												 "Huenda bado lipo kwenye hatua za maandalizi ";
					owner.showMessageOnUiThread(context, errorMessage, false);
				}
				
				String logTag = "ArticleDownloader";
				Log.e(logTag, "onComplete: The document referred for, lesson - " + lessonId
					+ "was not found at fireBase cloud");
			}
		}
		else
		{
			// This branch is only reached when the read itself failed, not when the document is
			// absent.
			Log.d("tag", "get failed with ", task.getException());
			
			String msg = "Kuna hitilafu ya kimawasiliano imetokea wakati nyaraka zinapakuliwa.";
			owner.showMessageOnUiThread(context, msg, false);
		}
	}
}
