/*
 * Reacts to a Firebase Storage listing of a lesson's images. For each listed item it either counts
 * a non-empty local copy or starts a download into the app's files directory and attaches a
 * LessonDownloadListener to it. Progress is shared through the LessonFetchTask passed in as
 * callback: its pendingCount is compared with the listing size, and its pendingItems collects the
 * started downloads. The mode picks the completion call and the mode handed to each listener, and
 * an empty listing opens or fetches the lesson at once.
 */
package app.lesson2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import app.ui.DownloadFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Downloads every listed image that is missing locally; once the last one is present,
// the lesson is opened if stored, otherwise fetched.
public final class ImageDownloadListener implements OnSuccessListener {
    /**
     * Value 0 selects didReceiveBeginnerLessonData and listener mode 0. Value 1 selects
     * didReceiveLessonData with listener mode 3. Every other value also uses didReceiveLessonData,
     * but with listener mode 4.
     */
    public final int mode;
    /**
     * Must be a LessonFetchTask, because every branch of onSuccess casts it to one; any other
     * Runnable fails there with ClassCastException.
     */
    public final Runnable callback;
    /**
     * Directory checked for an existing copy, looked up by each listed item's name alone.
     */
    public final File imageDir;
    /**
     * Storage folder that is joined with "/" and each item name to build the reference a missing
     * image is downloaded from.
     */
    public final String storagePath;
    /**
     * quarterIndex, year and lessonIndex are only forwarded unchanged, to the task's calls and to
     * each LessonDownloadListener.
     */
    public final int quarterIndex;
    public final int year;
    public final int lessonIndex;


    /**
     * Only stores the arguments; nothing is checked or started until onSuccess runs.
     */
    public ImageDownloadListener(final Runnable callback, final File imageDir, final String storagePath,
                                 final int quarterIndex, final int year, final int lessonIndex, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.imageDir = imageDir;
        this.storagePath = storagePath;
        this.quarterIndex = quarterIndex;
        this.year = year;
        this.lessonIndex = lessonIndex;
    }

    /**
     * Receives the listing as a plain Object and casts it to ListResult, so a result of any other
     * type throws ClassCastException. The three branches run the same steps and differ only in the
     * completion call and the listener mode described at the mode field.
     */
    @Override
    public void onSuccess(final Object listResult) {

        switch (mode){
            case 0: {
                ListResult listing = (ListResult) listResult;
                LessonFetchTask task = (LessonFetchTask) callback;
                List items = listing.getItems();
                // size is the batch total that pendingCount is compared with here and that every
                // LessonDownloadListener receives.
                int size = items.size();
                boolean empty = listing.getItems().isEmpty();
                // An empty listing has nothing to wait for, so the else-branches below open or
                // fetch the lesson right away.
                if (!empty) {
                    for (int i = 0; i < items.size(); i++) {
                        String name = ((StorageReference) items.get(i)).getName();
                        File file = new File(imageDir, name);
                        String tag = Lesson.logTag;
                        Log.e(tag, "getLessonImages: outfile path == " + file.getAbsolutePath());
                        Log.e(tag, "getLessonImages: outfile " + name + " == " + file.exists());
                        Log.e(tag, "getLessonImages: " + name + " length == " + file.length());
                        // A zero-length file counts as missing and is downloaded again, which also
                        // catches an empty file left by createNewFile below when no data was
                        // written into it.
                        if (file.exists() && file.length() != 0L) {
                            // A file on disk counts towards the batch as a finished download
                            // does, so the lesson is opened or fetched once, by the loop or by the
                            // last download, when every listed item is on disk.
                            if (++task.pendingCount == size) {
                                // pendingCount is not reset in this method, so the equality can
                                // only be met if the count held zero when the listing arrived.
                                // Example: three items with two on disk take the count to 2 in the
                                // loop and start one download for the third; the loop itself never
                                // reaches 3.
                                if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                                    task.didReceiveBeginnerLessonData(quarterIndex, year, lessonIndex);
                                } else {
                                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                                }
                            }
                        } else {
                            // The reference is taken from the task's storage root, so storagePath
                            // is read as a path from the bucket root.
                            String childPath = storagePath + "/" + name;
                            StorageReference reference = task.storage.getReference().child(childPath);
                            // Parsing the reference path as a Uri and reading its path back gives
                            // the location that is placed under getFilesDir, so the target mirrors
                            // the storage layout. For example, storagePath "a/b" with item "c.jpg"
                            // gives a file ending in a/b/c.jpg inside the files directory.
                            Uri uri = Uri.parse(reference.getPath());
                            Context context = task.context;
                            try {
                                File filesDir = context.getFilesDir();
                                String path = uri.getPath();
                                File outFile = new File(filesDir, path);
                                // createNewFile runs before the download and its result is only
                                // logged. It throws IOException, for example when the parent
                                // folders are missing, and that lands in the catch below.
                                Log.e(tag, "fetchImage: newFile created == " + outFile.createNewFile());
                                Log.e(tag, "fetchImage: outFile path == " + outFile.getAbsolutePath());
                                Log.e(tag, "fetchImage: StorageReference path == " + uri.getPath());
                                ArrayList downloads = task.pendingItems;
                                // getFile starts the transfer into outFile. A Tasks listener
                                // attached after the task has already finished is still called, so
                                // adding it on the next line misses nothing.
                                FileDownloadTask download = reference.getFile(outFile);
                                // The listener receives the batch size and the target file; mode 0
                                // is used here, against 3 and 4 in the other branches.
                                LessonDownloadListener listener =
                                        new LessonDownloadListener(task, size, quarterIndex, year, lessonIndex, outFile, 0);
                                download.addOnCompleteListener(listener);
                                // Every started download is kept in task.pendingItems.
                                downloads.add(download);
                            } catch (Exception e) {
                                // A failure is reported through DownloadFragment with a null
                                // second argument and false. This item adds nothing to
                                // pendingCount, and the loop carries on with the next item.
                                e.printStackTrace();
                                DownloadFragment.animateTerminalState(context, null, false);
                            }
                        }
                    }
                } else if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                    task.didReceiveBeginnerLessonData(quarterIndex, year, lessonIndex);
                } else {
                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                }
                // Each branch returns at its end, so no case falls through into the next.
                return;
            }
            // Same steps as case 0, but completion calls didReceiveLessonData and each listener
            // gets mode 3.
            case 1: {
                ListResult listing = (ListResult) listResult;
                LessonFetchTask task = (LessonFetchTask) callback;
                List items = listing.getItems();
                int size = items.size();
                boolean empty = listing.getItems().isEmpty();
                if (!empty) {
                    for (int i = 0; i < items.size(); i++) {
                        String name = ((StorageReference) items.get(i)).getName();
                        File file = new File(imageDir, name);
                        String tag = Lesson.logTag;
                        Log.e(tag, "getLessonImages: outfile path == " + file.getAbsolutePath());
                        Log.e(tag, "getLessonImages: outfile " + name + " == " + file.exists());
                        Log.e(tag, "getLessonImages: " + name + " length == " + file.length());
                        if (file.exists() && file.length() != 0L) {
                            if (++task.pendingCount == size) {
                                if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                                    task.didReceiveLessonData(quarterIndex, year, lessonIndex);
                                } else {
                                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                                }
                            }
                        } else {
                            String childPath = storagePath + "/" + name;
                            StorageReference reference = task.storage.getReference().child(childPath);
                            Uri uri = Uri.parse(reference.getPath());
                            Context context = task.context;
                            try {
                                File filesDir = context.getFilesDir();
                                String path = uri.getPath();
                                File outFile = new File(filesDir, path);
                                Log.e(tag, "fetchImage: newFile created == " + outFile.createNewFile());
                                Log.e(tag, "fetchImage: outFile path == " + outFile.getAbsolutePath());
                                Log.e(tag, "fetchImage: StorageReference path == " + uri.getPath());
                                ArrayList downloads = task.pendingItems;
                                FileDownloadTask download = reference.getFile(outFile);
                                LessonDownloadListener listener =
                                        new LessonDownloadListener(task, size, quarterIndex, year, lessonIndex, outFile, 3);
                                download.addOnCompleteListener(listener);
                                downloads.add(download);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DownloadFragment.animateTerminalState(context, null, false);
                            }
                        }
                    }
                } else if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                    task.didReceiveLessonData(quarterIndex, year, lessonIndex);
                } else {
                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                }
                return;
            }
            // Any mode other than 0 and 1 lands here; it matches case 1 except that each listener
            // gets mode 4.
            default: {
                ListResult listing = (ListResult) listResult;
                LessonFetchTask task = (LessonFetchTask) callback;
                List items = listing.getItems();
                int size = items.size();
                boolean empty = listing.getItems().isEmpty();
                if (!empty) {
                    for (int i = 0; i < items.size(); i++) {
                        String name = ((StorageReference) items.get(i)).getName();
                        File file = new File(imageDir, name);
                        String tag = Lesson.logTag;
                        Log.e(tag, "getLessonImages: outfile path == " + file.getAbsolutePath());
                        Log.e(tag, "getLessonImages: outfile " + name + " == " + file.exists());
                        Log.e(tag, "getLessonImages: " + name + " length == " + file.length());
                        if (file.exists() && file.length() != 0L) {
                            if (++task.pendingCount == size) {
                                if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                                    task.didReceiveLessonData(quarterIndex, year, lessonIndex);
                                } else {
                                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                                }
                            }
                        } else {
                            String childPath = storagePath + "/" + name;
                            StorageReference reference = task.storage.getReference().child(childPath);
                            Uri uri = Uri.parse(reference.getPath());
                            Context context = task.context;
                            try {
                                File filesDir = context.getFilesDir();
                                String path = uri.getPath();
                                File outFile = new File(filesDir, path);
                                Log.e(tag, "fetchImage: newFile created == " + outFile.createNewFile());
                                Log.e(tag, "fetchImage: outFile path == " + outFile.getAbsolutePath());
                                Log.e(tag, "fetchImage: StorageReference path == " + uri.getPath());
                                ArrayList downloads = task.pendingItems;
                                FileDownloadTask download = reference.getFile(outFile);
                                LessonDownloadListener listener =
                                        new LessonDownloadListener(task, size, quarterIndex, year, lessonIndex, outFile, 4);
                                download.addOnCompleteListener(listener);
                                downloads.add(download);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DownloadFragment.animateTerminalState(context, null, false);
                            }
                        }
                    }
                } else if (task.lessonDataIsAvailable(quarterIndex, year, lessonIndex)) {
                    task.didReceiveLessonData(quarterIndex, year, lessonIndex);
                } else {
                    task.performLessonFetch(quarterIndex, year, lessonIndex);
                }
                return;
            }
       }
    }
}
