/*
 * Handles the result of one day's document fetch for a LessonSyncTask: a fetched document whose
 * date field matches the expected date is saved and counted, and every seventh saved day advances
 * the shared progress value. A missing document, a date mismatch or any exception marks the shared
 * loader cancelled and shows a terminal state, which happens only for the first failing listener
 * on that loader.
 */
package app.lesson.ui;

import android.content.Context;
import com.google.firebase.firestore.DocumentSnapshot;

import android.util.Log;

import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonDateListener implements OnCompleteListener<DocumentSnapshot> {

    public final LessonSyncTask loader;
    public final String lessonKey;
    public final int dayNumber;
    public final String requiredDate;

    public LessonDateListener(LessonSyncTask loader, String lessonKey, String requiredDate, int dayNumber) {
        this.loader = loader;
        this.lessonKey = lessonKey;
        this.dayNumber = dayNumber;
        this.requiredDate = requiredDate;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        LessonSyncTask loader = this.loader;
        String lessonKey = this.lessonKey;
        int dayNumber = this.dayNumber;
        String requiredDate = this.requiredDate;
        try {
            if (task.isSuccessful()) {
                DocumentSnapshot document = (DocumentSnapshot) task.getResult();

                Log.d(Lesson.logTag, "onComplete: ============ no." + dayNumber);
                if (document.exists()) {
                    String receivedDate = document.getString("date");
                    // A null date never equals requiredDate, so a document without one takes the
                    // mismatch path.
                    if (requiredDate.equals(receivedDate)) {

                        LessonSyncTask.saveDayRecord(loader, document, lessonKey, dayNumber);

                        // pendingCount is shared by every listener on this loader; example: the
                        // 7th and 14th saved days raise progress, the 8th through 13th do not.
                        loader.pendingCount++;

                        // Progress advances once for every seven saved days
                        if ((loader.pendingCount % 7) == 0) {
                            loader.progress++;

                            loader.viewModel.progressLiveData.setValue(loader.progress);

                            Log.e(Lesson.logTag, "onComplete: lessonDataProgress == " + loader.progress);
                        }
                    } else {
                        Log.e(Lesson.logTag, "onComplete: requiredDate == " + requiredDate);
                        // Thrown so that the catch below handles a mismatch and a missing document
                        // alike, showing the terminal state with no message text.
                        throw new NullPointerException("The document Date is NOT SAFE");
                    }
                } else {
                    throw new NullPointerException("The document referred for, day - " + dayNumber + "was not found at fireBase cloud");
                }
            } else {
                Log.d("tag", "get failed with ", task.getException());
                // The cancelled flag lets only the first failing listener show the terminal state;
                // later failures are only logged.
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
