/*
 * Handles a failed story-image download within LessonSyncTask's sequence. One error code counts
 * the image as done: it adds 2 to progress and continues with the next entry in pages, or with the
 * lesson data fetch when pages is empty. Every other code ends the download with one of three user
 * messages. The exception is cast to StorageException, so the failure must come from a Firebase
 * Storage task.
 */
package app.lesson.ui;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageException;

import android.content.Context;
import android.util.Log;

import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.File;
import java.util.ArrayList;

public final class PageListFailureListener implements OnFailureListener {
    public final LessonSyncTask downloader;
    public final ArrayList pages;
    public final StorageReference storageRef;
    public final File file;
    public final int week, day;
    public final String path;

    public PageListFailureListener(LessonSyncTask downloader, ArrayList pages, StorageReference storageRef, String path, File file, int week, int day) {
        this.downloader = downloader;
        this.pages = pages;
        this.storageRef = storageRef;
        this.path = path;
        this.file = file;
        this.week = week;
        this.day = day;
    }

    @Override
    public void onFailure(Exception exception) {
        downloader.getClass();
        int errorCode = ((StorageException) exception).getErrorCode();
        Log.e(Lesson.logTag, "onFailure: " + exception.getMessage());
        // A missing story image is skipped and the download continues.
        if (errorCode == -13010) {
            downloader.progress = downloader.progress + 2;
            downloader.viewModel.progressLiveData.setValue(downloader.progress);

            // An empty list sends control to the lesson data step, the same choice
            // PageListSuccessListener makes after a successful image.
            if (pages.size() == 0) {
                downloader.fetchLessonData(week, day);
            } else {
                downloader.fetchNextStoryImage(storageRef, path, pages, file, week, day);
            }
        } else  {
            Context context = downloader.context;
            // Same grouping as the Storage branch of DownloadFailureHandler, except that -13010 is
            // handled above and never reaches here.
            if (errorCode == -13011 || errorCode == -13012) {
                DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi", false);
            }   else if (errorCode == -13020 || errorCode == -13021) {
                DownloadFragment.animateTerminalState(context,"Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi", false);
            } else {
                DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.", false);
            }
        }
    }
}
