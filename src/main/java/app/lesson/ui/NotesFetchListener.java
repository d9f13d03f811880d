/*
 * Handles one week's story document for a LessonSyncTask: it joins four fields with "@@@"
 * separators, saves the result into a table chosen from the lesson and page numbers, and raises
 * the shared progress by two. A document that does not exist is only logged yet still raises
 * progress; a failed task or any exception cancels the loader and shows the terminal state once.
 */
package app.lesson.ui;

import android.content.Context;
import com.google.firebase.firestore.DocumentSnapshot;

import android.util.Log;

import app.lesson.LessonUtils;
import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class NotesFetchListener implements OnCompleteListener<DocumentSnapshot> {
    public final LessonSyncTask loader;
    public final int pageNumber;
    public final int lessonNumber;
    public final int weekNumber;

    public NotesFetchListener(LessonSyncTask loader, int lessonNumber, int pageNumber, int weekNumber) {
        this.loader = loader;
        this.pageNumber = pageNumber;
        this.lessonNumber = lessonNumber;
        this.weekNumber = weekNumber;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {

        LessonSyncTask loader = this.loader;
        int pageNumber = this.pageNumber;
        int lessonNumber = this.lessonNumber;
        int weekNumber = this.weekNumber;
        try {
            if (task.isSuccessful()) {
                DocumentSnapshot document = (DocumentSnapshot) task.getResult();
                if (document.exists()) {
                    StringBuilder content = new StringBuilder();

                    String[] stringArray = new String[]{
                            document.getString("title"),
                            document.getString("author"),

                            document.getString("content"),
                            document.getString("finalText")
                    };
                    // state is read only to be logged.
                    String status = document.getString("state");
                    String tableName = LessonUtils.getQuarterTableName(lessonNumber, pageNumber);

                    Log.e(Lesson.logTag, "onComplete: status == " + status);
                    // Each field but the last is followed by "@@@", and the save happens on
                    // reaching index 3; example: title T, author A, content C and finalText F save
                    // "T@@@A@@@C@@@F". A missing field is appended as the text null.
                    for (int i = 0; i < stringArray.length; i++) {

                        if (i != 3) {
                            content.append(stringArray[i]);
                            content.append("@@@");
                        } else {
                            content.append(stringArray[i]);
                            LessonSyncTask.saveInsideStory(loader, tableName, content.toString(), weekNumber);
                        }
                    }
                } else {
                    Log.e(Lesson.logTag, "onComplete: The document referred for, week - " + weekNumber + ", INSIDE STORY, was not found at fireBase cloud");
                }

                // Raised by two on both the found and the not-found path, so the progress total
                // does not depend on whether the document existed.
                loader.progress++;
                loader.progress++;

                loader.viewModel.progressLiveData.setValue(loader.progress);
                Log.e(Lesson.logTag, "onComplete: notesDataProgress == " + loader.progress);
            } else {
                Log.e("tag", "get failed with ", task.getException());

                // Only the first failure among listeners sharing this loader shows the terminal
                // state.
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
