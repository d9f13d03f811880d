/*
 * Handles a failed Firebase task for one unit and page. It either retries the JPEG cover download
 * or passes the storage error code to the fetch task.
 */
package app.lesson.ui2;

import com.google.android.gms.tasks.OnFailureListener;

import app.lesson2.LessonFetchTask;

import java.io.IOException;

public final class FetchFailureListener implements OnFailureListener {
    public final LessonFetchTask fetcher;
    public final boolean         retry;
    public final int             unitNumber;
    public final int             pageNumber;

    public FetchFailureListener(LessonFetchTask fetcher, boolean retry, int unitNumber, int pageNumber) {
        this.fetcher     = fetcher;
        this.retry       = retry;
        this.unitNumber  = unitNumber;
        this.pageNumber  = pageNumber;
    }

    @Override
    public final void onFailure(Exception e) {
        int unit = unitNumber;
        int page = pageNumber;
        LessonFetchTask lessonFetcher = fetcher;
        if (retry) {
            try {
                // A retry asks the fetch task again for the same unit and page, and any
                // IOException from that call is rethrown unchecked.
                lessonFetcher.downloadJpegCoverFile(unit, page, false);
            } catch (IOException e2) {
                throw new RuntimeException(e2);
            }
        } else {
            // This branch expects the failure to be a StorageException so that its error code can
            // be read.
            lessonFetcher.handleSpecificError(((com.google.firebase.storage.StorageException) e).getErrorCode());
        }
    }
}
