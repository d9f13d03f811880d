/*
 * Collects the notes of one page of a week into a five-slot array kept in the loader's bundle
 * under the week number, and saves the week's pages once all slots are filled, raising the shared
 * progress by one. A missing document, a failed task or any exception cancels the loader and shows
 * the terminal state once.
 */
package app.lesson.ui;

import android.content.Context;
import com.google.firebase.firestore.DocumentSnapshot;

import android.util.Log;

import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class PageNotesListener implements OnCompleteListener<DocumentSnapshot> {
    public final LessonSyncTask loader;
    public final String bookKey;
    public final int page;
    public final int week;

    public PageNotesListener(LessonSyncTask loader, String bookKey, int week, int page) {
        this.loader = loader;
        this.bookKey = bookKey;
        this.page = page;
        this.week = week;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {

        LessonSyncTask loader = this.loader;
        int page = this.page;
        int week = this.week;

        try {
            if (task.isSuccessful()) {
                DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                if (document.exists()) {

                    // Pages count from 1, so page 1 fills slot 0, and a page below 1 or above 5
                    // throws, which the catch treats as a failure.
                    String[] notesArr = loader.pageBundle.getStringArray(String.valueOf(week));
                    if (notesArr == null) {
                        // The first page to arrive creates the array and is stored without a
                        // completeness check, so a save only ever follows a later page.
                        notesArr = new String[5];
                        notesArr[(page - 1)] = document.getString("notes");
                        loader.pageBundle.putStringArray(String.valueOf(week), notesArr);
                    } else {
                        notesArr[(page - 1)] = document.getString("notes");

                        // The week's notes are saved once every page has arrived
                        for (int i_1 = 0; i_1 < notesArr.length; i_1++) {
                            String pageNotes = notesArr[i_1];

                            if (pageNotes != null) {
                                if (i_1 == (notesArr.length - 1)) {
                                    // A page that arrives again after the week is complete saves
                                    // the pages and raises progress a second time.
                                    LessonSyncTask.savePages(loader, bookKey, week);

                                    loader.progress++;

                                    loader.viewModel.progressLiveData.setValue(loader.progress);

                                    Log.e(Lesson.logTag, "onComplete: notesDataProgress == " + loader.progress);
                                }
                            } else {
                                break;
                            }
                        }
                    }
                } else {
                    throw new NullPointerException("The document referred for, week - " + week + ", page." + page + ", was not found at fireBase cloud");
                }
            } else {
                Log.e("tag", "get failed with ", task.getException());

                if (!loader.cancelled) {
                    loader.cancelled = true;

                    Context d_F = loader.context;
                    DownloadFragment.animateTerminalState(d_F, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                }
            }
        } catch (Exception e) {
            if (!loader.cancelled) {
                loader.cancelled = true;

                Context d_F = loader.context;
                DownloadFragment.animateTerminalState(d_F, null, false);
            }
            e.printStackTrace();
        }
    }
}
