/*
 * Continues a page-by-page image download after one page file has been saved. Each success adds 2
 * to the downloader's shared progress. It then either requests the next attempt with attempt + 1
 * or, once attempt reaches maxAttempts, hands over to the inside-story image step with the same
 * storage reference, path, file, week and day.
 */
package app.lesson.ui;

import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.FileDownloadTask;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;

public final class PageDownloadSuccessListener implements OnSuccessListener {
    public final LessonSyncTask downloader;
    public final int attempt, maxAttempts, week, day;
    public final StorageReference storageRef;
    public final String path;
    public final File file;

    public PageDownloadSuccessListener(LessonSyncTask downloader, int attempt, int maxAttempts, StorageReference storageRef, String path, File file, int week, int day) {
        this.downloader = downloader;
        this.attempt = attempt;
        this.maxAttempts = maxAttempts;
        this.storageRef = storageRef;
        this.path = path;
        this.file = file;
        this.week = week;
        this.day = day;
    }

    @Override
    public void onSuccess(Object snapshot) {
        FileDownloadTask.TaskSnapshot taskSnapshot = (FileDownloadTask.TaskSnapshot) snapshot;
        // Adds 2 per finished page; attempts 1 through 5 with maxAttempts 5 add 10 in total, and
        // the fifth success moves on.
        downloader.progress = downloader.progress + 2;
        // progress is published before the next fetch starts, so the UI reflects this page first.
        downloader.viewModel.progressLiveData.setValue(downloader.progress);

        // Retry the next page until the last attempt, then move on to the inside-story images.
        if (attempt < maxAttempts) {
            downloader.fetchLessonImage(storageRef, path, attempt + 1, file, week, day);
        } else {
            downloader.fetchInsideStoryImages(storageRef, path, file, week, day);
        }
    }
}
