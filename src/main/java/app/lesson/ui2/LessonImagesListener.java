/*
 * Handles a Firebase Storage listing of lesson image files, downloading each missing one and
 * moving the fetch task on once every listed file is on disk. For each item it checks for a file
 * of the same name under directory. Present, non-empty files bump the fetch task's shared
 * pendingCount. Missing ones start a download whose task goes into the fetch task's pendingItems
 * and whose completion goes to a LessonDownloadListener. Both modes run the same steps and differ
 * only in the mode value given to that listener, and an empty listing skips straight to the next
 * step.
 */
package app.lesson.ui2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.lesson2.LessonDownloadListener;
import app.lesson2.LessonFetchTask;
import app.ui.DownloadFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * OnSuccessListener for Firebase Storage list-all operations.
 * Both modes download the missing listed files; they differ only in the
 * mode passed on to LessonDownloadListener.
 */
public final class LessonImagesListener implements OnSuccessListener<com.google.firebase.storage.ListResult> {
    /**
     * Typed as Runnable but cast to LessonFetchTask in every mode, so it must be one.
     */
    public final Runnable  fetcher;
    public final int       mode;
    /**
     * Folder checked for copies that are already downloaded, matched by the storage item's name.
     */
    public final File      directory;
    public final int       lessonNumber;
    public final int       weekNumber;
    public final int       dayNumber;

    public LessonImagesListener(Runnable fetcher, File directory, int lessonNumber, int weekNumber, int dayNumber, int mode) {
        this.mode         = mode;
        this.fetcher      = fetcher;
        this.directory    = directory;
        this.lessonNumber = lessonNumber;
        this.weekNumber   = weekNumber;
        this.dayNumber    = dayNumber;
    }

    @Override
    public final void onSuccess(com.google.firebase.storage.ListResult listResult) {
        switch (mode) {
            case 0: // LessonFetchTask file list, download mode 1
                LessonFetchTask fetcher = (LessonFetchTask) this.fetcher;
                List<com.google.firebase.storage.StorageReference> items = listResult.getItems();
                // The listing size is the target that pendingCount must reach, and it is also
                // passed to each download listener.
                int itemCount = items.size();

                if (!listResult.getItems().isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        String fileName = items.get(i).getName();
                        File outFile = new File(directory, fileName);
                        Log.e(Lesson.logTag, "getLessonImages: outfile path == " + outFile.getAbsolutePath());
                        Log.e(Lesson.logTag, "getLessonImages: outfile " + fileName + " == " + outFile.exists());
                        Log.e(Lesson.logTag, "getLessonImages: " + fileName + " length == " + outFile.length());
                        // A present, non-empty file is not downloaded again. This loop advances or
                        // continues only when the files on disk complete the listing. When any
                        // item needs a download, the next step is left to the download listeners.
                        if (outFile.exists() && outFile.length() != 0L) {
                            // Image already exists
                            if (++fetcher.pendingCount == itemCount) {
                                // For example, with three listed files all on disk and
                                // pendingCount at 0 when the listing arrives, the third increment
                                // reaches 3 and this check runs once. Stored lesson data is
                                // reported directly; otherwise the lesson itself is fetched.
                                if (fetcher.lessonDataIsAvailable(lessonNumber, weekNumber, dayNumber)) {
                                    fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                                } else {
                                    fetcher.performLessonFetch(lessonNumber, weekNumber, dayNumber);
                                }
                            }
                        } else {
                            // Each missing item gets its own download, started inside the loop
                            // without waiting for earlier ones to finish.
                            com.google.firebase.storage.StorageReference storageRef = (com.google.firebase.storage.StorageReference) listResult.getItems().get(i);
                            Context context = fetcher.context;
                            try {
                                // The download target is built from the app's files directory and
                                // the item's full storage path, not from directory and the item
                                // name used for the existence check.
                                File newFile = new File(context.getFilesDir(), storageRef.getPath());
                                // The result of createNewFile is only logged, so an already
                                // existing file does not stop the download.
                                Log.e(Lesson.logTag, "fetchImage: newFile created == " + newFile.createNewFile());
                                Log.e(Lesson.logTag, "fetchImage: outFile path == " + newFile.getAbsolutePath());
                                Log.e(Lesson.logTag, "fetchImage: StorageReference path == " + storageRef.getPath());
                                ArrayList pending = fetcher.pendingItems;
                                com.google.firebase.storage.FileDownloadTask downloadTask = storageRef.getFile(newFile);
                                downloadTask.addOnCompleteListener(
                                        new LessonDownloadListener(fetcher, itemCount, lessonNumber, weekNumber, dayNumber, newFile, 1));
                                // The task is recorded in the fetch task's shared pendingItems
                                // list after its completion listener is attached.
                                pending.add(downloadTask);
                            } catch (Exception e) {
                                // Any exception while creating the file or starting the download
                                // shows a failed terminal state with no message, and the loop goes
                                // on to the next item.
                                e.printStackTrace();
                                DownloadFragment.animateTerminalState(context, null, false);
                            }
                        }
                    }
                } else {
                    // With nothing listed there is nothing to wait for, so the same stored-data
                    // check runs at once.
                    if (fetcher.lessonDataIsAvailable(lessonNumber, weekNumber, dayNumber)) {
                        fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                    } else {
                        fetcher.performLessonFetch(lessonNumber, weekNumber, dayNumber);
                    }
                }
                break;

            // Runs the same steps as mode 0 and differs only in the mode given to
            // LessonDownloadListener, so the two branches have to be kept in step when either
            // changes.
            default: // LessonFetchTask file list, download mode 2
                // The locals declared in the mode 0 case stay in scope here and are reassigned
                // rather than redeclared.
                fetcher = (LessonFetchTask) this.fetcher;
                items = listResult.getItems();
                itemCount = items.size();

                if (!listResult.getItems().isEmpty()) {
                    for (int i = 0; i < items.size(); i++) {
                        String fileName = items.get(i).getName();
                        File outFile = new File(directory, fileName);
                        Log.e(Lesson.logTag, "getLessonImages: outfile path == " + outFile.getAbsolutePath());
                        Log.e(Lesson.logTag, "getLessonImages: outfile " + fileName + " == " + outFile.exists());
                        Log.e(Lesson.logTag, "getLessonImages: " + fileName + " length == " + outFile.length());
                        if (outFile.exists() && outFile.length() != 0L) {
                            // Image already exists
                            if (++fetcher.pendingCount == itemCount) {
                                if (fetcher.lessonDataIsAvailable(lessonNumber, weekNumber, dayNumber)) {
                                    fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                                } else {
                                    fetcher.performLessonFetch(lessonNumber, weekNumber, dayNumber);
                                }
                            }
                        } else {
                            com.google.firebase.storage.StorageReference storageRef = (com.google.firebase.storage.StorageReference) listResult.getItems().get(i);
                            Context context = fetcher.context;
                            try {
                                File newFile = new File(context.getFilesDir(), storageRef.getPath());
                                Log.e(Lesson.logTag, "fetchImage: newFile created == " + newFile.createNewFile());
                                Log.e(Lesson.logTag, "fetchImage: outFile path == " + newFile.getAbsolutePath());
                                Log.e(Lesson.logTag, "fetchImage: StorageReference path == " + storageRef.getPath());
                                ArrayList pending = fetcher.pendingItems;
                                com.google.firebase.storage.FileDownloadTask downloadTask = storageRef.getFile(newFile);
                                downloadTask.addOnCompleteListener(
                                        new LessonDownloadListener(fetcher, itemCount, lessonNumber, weekNumber, dayNumber, newFile, 2));
                                pending.add(downloadTask);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DownloadFragment.animateTerminalState(context, null, false);
                            }
                        }
                    }
                } else {
                    if (fetcher.lessonDataIsAvailable(lessonNumber, weekNumber, dayNumber)) {
                        fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                    } else {
                        fetcher.performLessonFetch(lessonNumber, weekNumber, dayNumber);
                    }
                }
                break;
        }
    }
}
