/*
 * Handles the Firestore read of a lesson-comments document during a quarter download run by
 * LessonSyncTask. When the document exists, it reads one field per day for weekCount weeks and
 * upserts each comment into the quarter table of downloader.sabbathDatabase, keyed by day number.
 * Shared progress advances once per seven days. A missing document still advances progress by
 * weekCount, so the total is the same either way. A failed read cancels the download once and
 * shows an error. Progress, cancelled and the database are shared with the downloader and its
 * other listeners.
 */
package app.lesson.ui;

import com.google.firebase.firestore.DocumentSnapshot;

import android.content.ContentValues;
import android.util.Log;

import app.ui.DownloadFragment;
import app.lesson.LessonUtils;
import app.util.ViewUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonCommentsCompleteListener implements OnCompleteListener<DocumentSnapshot> {

    public final LessonSyncTask downloader;
    public final int week, day, weekCount;

    public LessonCommentsCompleteListener(LessonSyncTask downloader, int week, int day, int weekCount) {
        this.downloader = downloader;
        this.week = week;
        this.day = day;
        this.weekCount = weekCount;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        downloader.getClass();

        if (task.isSuccessful()) {
            DocumentSnapshot document = (DocumentSnapshot) task.getResult();
            Log.d(Lesson.logTag, "onComplete: The document exists == " + document.exists());

            if (document.exists()) {
                String currentTableName = LessonUtils.getQuarterTableName(week, day);
                // Seven days per week; with weekCount 13 the loop runs 91 times, for i from 0 to
                // 90.
                int totalDayCount = 7 * weekCount;

                for (int i = 0; i < totalDayCount; i++) {
                    // Field names count from 1 while the stored number counts from 0, so the field
                    // built from i + 1 = 1 is saved as number 0.
                    String path = "day_" + ViewUtils.padTwoDigits(i + 1);
                    String comment = document.getString(path);

                    // Only write while this download session is still the active one.
                    if (!downloader.cancelled && DownloadFragment.startTime == downloader.sessionId) {
                        // Update-then-insert works as an upsert keyed on number: an existing row
                        // is overwritten, and a new row is added only when none matched.
                        String whereClause = "number=?";
                        String[] whereArgs = {String.valueOf(i)};
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("number", i);
                        contentValues.put("comments", comment);
                        Log.e(Lesson.logTag, "onComplete: comment  ============ " + comment);

                        int rowsUpdated = downloader.sabbathDatabase.update(
                                currentTableName, contentValues, whereClause, whereArgs);

                        // update returns the count of affected rows; 0 means this day has no row
                        // yet.
                        if (rowsUpdated == 0) {
                            downloader.sabbathDatabase.insert(currentTableName, null, contentValues);
                        }
                    }

                    Log.e(Lesson.logTag, "onComplete: The document path ============ " + path);

                    // Progress rises after the 7th, 14th, 21st day and so on, one step per week.
                    // This happens even when writes were skipped because the session had ended.
                    if ((i + 1) % 7 == 0) {
                        downloader.viewModel.progressLiveData.setValue(++downloader.progress);
                        Log.e(Lesson.logTag, "onComplete: lessonDataProgress == " + downloader.progress);
                    }
                }
            } else {
                // Adds weekCount in one step, the same total the loop would have added, so
                // progress stays aligned when the document is absent.
                downloader.viewModel.progressLiveData.setValue(downloader.progress += weekCount);
                Log.e(Lesson.logTag, "onComplete: lessonDataProgress == " + downloader.progress);
            }
        } else {
            Log.e("tag", "get failed with ", task.getException());
            // The cancelled flag makes the error show only once, even if several reads fail.
            // Progress is also reset to 0.
            if (!downloader.cancelled) {
                downloader.cancelled = true;
                downloader.progress = 0;
                DownloadFragment.animateTerminalState(downloader.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
            }
        }
    }
}
