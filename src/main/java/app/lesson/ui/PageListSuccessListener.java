/*
 * Continues the story-image sequence after one image downloads. It adds 2 to the shared progress,
 * then fetches the next image while pages has entries, or moves to the lesson data fetch once it
 * is empty. PageListFailureListener takes the same arguments and makes the same choice after a
 * skipped image, so both paths reach fetchLessonData.
 */
package app.lesson.ui;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FileDownloadTask;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;

public final class PageListSuccessListener implements OnSuccessListener {
    public final LessonSyncTask downloader;
    public final ArrayList pages;
    public final StorageReference storageRef;
    public final String path;
    public final File file;
    public final int week, day;

    public PageListSuccessListener(LessonSyncTask downloader, ArrayList pages, StorageReference storageRef, String path, File file, int week, int day) {
        this.downloader = downloader;
        this.pages = pages;
        this.storageRef = storageRef;
        this.path = path;
        this.file = file;
        this.week = week;
        this.day = day;
    }

    @Override
    public void onSuccess(Object snapshot) {
        FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) snapshot;
        // Each image, whether downloaded or skipped by the failure listener, adds the same 2 to
        // progress.
        downloader.progress = downloader.progress + 2;
        downloader.viewModel.progressLiveData.setValue(downloader.progress);

        if (!pages.isEmpty()) {
            downloader.fetchNextStoryImage(storageRef, path, pages, file, week, day);
        } else {
            downloader.fetchLessonData(week, day);
        }
    }
}
