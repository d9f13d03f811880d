/*
 * Handles the Firestore read of a teacher-comments document for one lesson and week during a
 * LessonSyncTask download. When the document exists, it saves fields page1 to page5 through
 * saveTeacherComments and counts each save in the downloader's shared quarterCount. Progress rises
 * by one whenever that count reaches a multiple of 5, and a missing document raises progress by
 * one directly. A failed read, or any exception thrown while handling the result, marks the
 * download cancelled once and shows an error screen.
 */
package app.lesson.ui;

import com.google.firebase.firestore.DocumentSnapshot;

import android.content.Context;
import android.util.Log;

import app.ui.DownloadFragment;
import app.ui.DownloadSessionViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class TeacherCommentsCompleteListener implements OnCompleteListener<DocumentSnapshot> {

    public final LessonSyncTask downloader;
    public final String lessonId;
    public final int week;

    public TeacherCommentsCompleteListener(LessonSyncTask downloader, String lessonId, int week) {
        this.downloader = downloader;
        this.lessonId = lessonId;
        this.week = week;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        String theLessonId = lessonId;
        int newWeek = week;
        LessonSyncTask lessonDownloader = downloader;
        Context context = lessonDownloader.context;
        try {
            if (task.isSuccessful()) {
                DocumentSnapshot document = (DocumentSnapshot) task.getResult();

                Log.d(Lesson.logTag, "onComplete: The document exists == " + document.exists());

                DownloadSessionViewModel viewModel7 = lessonDownloader.viewModel;
                if (document.exists()) {
                    // Pages run 1 to 5, in both the field name and the value passed to
                    // saveTeacherComments. A missing field yields a null comment, which is still
                    // saved.
                    for (int i = 1; i <= 5; i++) {
                        String page = "page" + i;
                        String comments = document.getString(page);

                        lessonDownloader.saveTeacherComments(theLessonId, newWeek, i, comments);
                        lessonDownloader.quarterCount = lessonDownloader.quarterCount + 1;

                        // Progress advances once per five saved pages.
                        if (lessonDownloader.quarterCount % 5 == 0) {
                            lessonDownloader.progress = lessonDownloader.progress + 1;
                            viewModel7.progressLiveData.setValue(lessonDownloader.progress);
                            String str = Lesson.logTag;
                            Log.e(str, "onComplete: lessonDataProgress == " + lessonDownloader.progress);
                        }
                    }
                } else {
                    // A missing document adds the same single step that five saved pages would.
                    lessonDownloader.progress = lessonDownloader.progress + 1;
                    viewModel7.progressLiveData.setValue(lessonDownloader.progress);
                }
            } else {
                Log.e("tag", "get failed with ", task.getException());
                // Unlike the day-comments listener, progress is not reset here.
                if (!lessonDownloader.cancelled) {
                    lessonDownloader.cancelled = true;
                    DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown while reading fields or saving comments end up here. The download
            // is cancelled once and the error screen is shown with a null message.
            String str2 = Lesson.logTag;
            Log.e(str2, "performTeachersCommentsFetch: ex == " + e);
            if (!lessonDownloader.cancelled) {
                lessonDownloader.cancelled = true;
                DownloadFragment.animateTerminalState(context, null, false);
            }
        }
    }
}
