/*
 * Handles the result of fetching a user notes document and saves its fields into a local SQLite
 * table before letting the fetch continue. Mode 0 works for a LessonFetchTask and writes the
 * sabbath_notes, day_02, day_04 and day_06 columns. Any other mode works for a LessonDataFetcher
 * and writes four other note columns to a separate notes database. Rows are keyed by lesson
 * number, and a write happens only while the fetcher is not cancelled and its key still equals
 * DownloadFragment.startTime. A failed get stops the flow and shows a failure state once.
 */
package app.lesson.ui2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import app.debug.DebugLogger;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import app.lesson.ui3.LessonDataFetcher;
import app.lesson.ui3.LessonViewModel;
import app.lesson2.LessonFetchTask;
import app.ui.DownloadFragment;

/**
 * OnCompleteListener for document get() tasks.
 * Stores the fetched user notes for a LessonFetchTask (mode 0)
 * or for a LessonDataFetcher (any other mode).
 */
public final class UserNotesCompleteListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * Typed as Runnable but cast by mode to LessonFetchTask or LessonDataFetcher.
     */
    public final Runnable              fetcher;
    public final int                   mode;
    /**
     * Table that receives the notes row; it must have a number column for the where clause.
     */
    public final String                tableName;
    public final int                   lessonNumber;
    public final int                   weekNumber;
    public final int                   dayNumber;
    /**
     * Used only to name the missing document in the log.
     */
    public final DocumentReference reference;

    public UserNotesCompleteListener(Runnable fetcher, String tableName, int lessonNumber, int weekNumber, int dayNumber, DocumentReference reference, int mode) {
        this.mode         = mode;
        this.fetcher      = fetcher;
        this.tableName    = tableName;
        this.lessonNumber = lessonNumber;
        this.weekNumber   = weekNumber;
        this.dayNumber    = dayNumber;
        this.reference    = reference;
    }

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        boolean successful;
        Context context;
        switch (mode) {
            case 0: // LessonFetchTask user notes
                LessonFetchTask fetcher = (LessonFetchTask) this.fetcher;
                successful = task.isSuccessful();
                context = fetcher.context;
                if (successful) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        // A cancelled fetch or an outdated session skips the write, but the fetch
                        // still moves on below.
                        if (!fetcher.cancelled && DownloadFragment.startTime == fetcher.sessionKey) {
                            SQLiteDatabase db = CornerstoneViewModel.getDatabase(context);
                            String[] whereArgs = {String.valueOf(lessonNumber)};
                            ContentValues values = new ContentValues();
                            // Each column receives whatever copyNoteField returns for its paired
                            // document field: main_notes into sabbath_notes, day_01 into day_02,
                            // and so on.
                            values.put("sabbath_notes",
                                    DebugLogger.copyNoteField(document, "main_notes", values, "main_notes", "sabbath_notes"));
                            values.put("day_02",  DebugLogger.copyNoteField(document, "day_01", values, "day_01", "day_02"));
                            values.put("day_04",  DebugLogger.copyNoteField(document, "day_03", values, "day_03", "day_04"));
                            values.put("day_06",  DebugLogger.copyNoteField(document, "day_05", values, "day_05", "day_06"));
                            values.put("number",  lessonNumber);
                            // Update runs first, and insert only when no row matched. For lesson 5
                            // with no stored row, update reports 0 and a new row with number 5 is
                            // inserted; a second run updates that row instead of adding a
                            // duplicate.
                            if (db.update(tableName, values, "number=?", whereArgs) == 0) {
                                db.insert(tableName, null, values);
                            }
                        }
                        // Both an existing and a missing document let the fetch continue; only a
                        // failed get stops it.
                        fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                    } else {
                        Log.e(Lesson.logTag, "performUserNotesFetch: The document " + reference.getPath() + "was not found at fireBase cloud");
                        fetcher.didReceiveLessonData(lessonNumber, weekNumber, dayNumber);
                    }
                } else {
                    Log.d("tag", "get failed with ", task.getException());
                    // The cancelled flag means only the first failure shows the message, and this
                    // path does not continue the fetch.
                    if (!fetcher.cancelled) {
                        fetcher.cancelled = true;
                        DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                    }
                }
                break;

            default: // LessonDataFetcher user notes
                LessonDataFetcher dataFetcher = (LessonDataFetcher) this.fetcher;
                successful = task.isSuccessful();
                context = dataFetcher.context;
                if (successful) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        // Same session check as mode 0, compared against the data fetcher's token.
                        if (!dataFetcher.cancelled && DownloadFragment.startTime == dataFetcher.token) {
                            // Notes for this mode go to the notes database from LessonViewModel.
                            // The intro, ingest, inspect and insight fields are copied into the
                            // inscribe, interpret, invite and inquire columns.
                            SQLiteDatabase db = LessonViewModel.getNotesDatabase(context);
                            String[] whereArgs = {String.valueOf(lessonNumber)};
                            ContentValues values = new ContentValues();
                            values.put("inscribe_notes",
                                    DebugLogger.copyNoteField(document, "intro_notes", values, "intro_notes", "inscribe_notes"));
                            values.put("interpret_notes",
                                    DebugLogger.copyNoteField(document, "ingest_notes", values, "ingest_notes", "interpret_notes"));
                            values.put("invite_notes",
                                    DebugLogger.copyNoteField(document, "inspect_notes", values, "inspect_notes", "invite_notes"));
                            values.put("inquire_notes",
                                    DebugLogger.copyNoteField(document, "insight_notes", values, "insight_notes", "inquire_notes"));
                            values.put("number", lessonNumber);
                            if (db.update(tableName, values, "number=?", whereArgs) == 0) {
                                db.insert(tableName, null, values);
                            }
                        }
                        // advanceProgress plays the part here that didReceiveLessonData plays in
                        // mode 0.
                        dataFetcher.advanceProgress(lessonNumber, weekNumber, dayNumber);
                    } else {
                        Log.e(Lesson.logTag, "performUserNotesFetch: The document " + reference.getPath() + "was not found at fireBase cloud");
                        dataFetcher.advanceProgress(lessonNumber, weekNumber, dayNumber);
                    }
                } else {
                    Log.d("tag", "get failed with ", task.getException());
                    // Failure handling matches mode 0: mark the fetcher cancelled once, show the
                    // failure state and stop.
                    if (!dataFetcher.cancelled) {
                        dataFetcher.cancelled = true;
                        DownloadFragment.animateTerminalState(context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                    }
                }
                break;
        }
    }
}
