/*
 * Handles the completion of Firestore document reads for lesson and quote downloads, with one
 * listener class whose `kind` field chooses among cases 0 to 7 and a default branch. Each branch
 * casts `target` to the fetcher type it expects and checks that the task succeeded and the
 * document exists. It then copies the document's fields onto that fetcher and validates them. On
 * success it creates the SQLite tables for the quarter and hands control to the fetcher's next
 * download method. Every failure path ends in `DownloadFragment.animateTerminalState` with
 * `false`, and failed tasks that carry an exception are also recorded in Crashlytics. State is
 * shared only through the target's own fields, such as `cancelled`, `progress`, `invalid`,
 * `initialized` and the metadata holders, so the target must stay alive until the callback runs.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.lesson.LessonUtils;
import app.lesson.ui.LessonSyncTask;
import app.lesson.ui2.CornerstoneViewModel;
import app.lesson.ui3.LessonDataFetcher;
import app.lesson.ui3.LessonViewModel;
import app.lesson2.LessonDatabase;
import app.lesson2.LessonFetchTask;
import app.quotes.QuoteDataFetcher;
import app.schedule.PrimarySqlBuilder;
import app.util.ViewUtils;

/**
 * Each instance serves one Firestore read, with its branch fixed at construction; `target` must be
 * the class its kind casts to (for example `LessonFetchTask` for kinds 2, 3, 5, 6 and 7), or the
 * cast throws `ClassCastException` as soon as `onComplete` runs.
 */
public final class LessonTaskListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * Values 0 to 7 select the numbered branches in `onComplete`; any other value falls through to
     * the default quote branch.
     */
    public final int kind;
    /**
     * Receives the results: its public fields are read and overwritten here, and its fetch methods
     * are called to continue the download.
     */
    public final Runnable target;
    /**
     * Goes into the quarter table name, the start-date check and the image paths; in case 0 and
     * the default branch it is passed as the last argument to `insertVerses` and `upsertQuote`.
     */
    public final int quarter;
    /**
     * Compared with 2024 in case 2 and used in the image paths in case 1; in case 0 and the
     * default branch it is compared with 6, and values up to 6 write to the `semester1` table,
     * while larger values write to `semester2`.
     */
    public final int year;

    /**
     * Kind 7 handler: it reads the quarter metadata into `viewModels`, validates it, sizes the
     * progress counters, creates the primary-database table and starts `fetchWeeklyLessons` from
     * week index 0. A failed task, a missing document and failed validation each end with a
     * different terminal message.
     */
    private void handleQuarterResult(Task task) {
        LessonFetchTask lessonFetchTask = (LessonFetchTask) this.target;
        if (task.isSuccessful()) {
            DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
            // A successful read of a document that is not there is reported with the message that
            // includes `requiredQuarter`, not as a network error.
            if (documentSnapshot.exists()) {
                String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                String quarterTitle = documentSnapshot.getString("QuarterTitle");
                String quarterState = documentSnapshot.getString("state");
                String title = quarterTitle;
                // A missing or blank title is replaced with the `download_error` string, so the
                // stored title is never the raw blank value from the document.
                if (title == null || title.isBlank()) {
                    title = lessonFetchTask.context.getString(R.string.download_error);
                }
                Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                Log.e(Lesson.logTag, "onComplete: quarterTitle == " + title);
                Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                // The metadata is written to the shared `viewModels` before the `cancelled` check,
                // so a cancelled download still leaves these fields updated.
                lessonFetchTask.viewModels.title = title;
                lessonFetchTask.viewModels.weeks = quarterWeeks;
                lessonFetchTask.viewModels.startDate = quarterStartDate;
                String.valueOf(year);
                // A cancelled download returns silently: no terminal state is shown and no table
                // is created.
                if (lessonFetchTask.cancelled) {
                    return;
                }
                Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + lessonFetchTask.requiredQuarter);
                String startDate = (String) lessonFetchTask.viewModels.startDate;
                String weeks = (String) lessonFetchTask.viewModels.weeks;
                String savedTitle = (String) lessonFetchTask.viewModels.title;
                // Validation re-reads the values just stored. Because a blank title was replaced
                // above, the result turns on `isQuarterStartDateSafe` and on `QuarterWeeks` being
                // present; for example, a document without `QuarterWeeks` fails here even when its
                // start date passes.
                boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && savedTitle != null;
                Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                Context context = lessonFetchTask.context;
                if (!quarterInfoIsSafe) {
                    DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                    return;
                }
                // `QuarterWeeks` is stored as a string; a value such as "13" parses to 13, but a
                // non-numeric value throws `NumberFormatException` out of this method, because no
                // try block surrounds it.
                int weekCount = Integer.parseInt((String) lessonFetchTask.viewModels.weeks);
                DownloadSessionViewModel downloadSessionViewModel = lessonFetchTask.viewModel;
                downloadSessionViewModel.setQuarterWeeks(weekCount);
                // The progress total is 10 units per week, so a 13-week quarter gives 130.
                downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                String tableName = LessonUtils.getQuarterTableName(quarter, year);
                // The table, named from `quarter` and `year`, is created before the fetch starts
                // so that the weekly downloads have somewhere to write.
                LessonDatabase.getPrimaryDatabase(context).getWritableDatabase().execSQL(LessonDatabase.buildCreateTableSql(tableName));
                lessonFetchTask.fetchWeeklyLessons(0, weekCount, quarter, year);
                return;
            }
            Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
            DownloadFragment.animateTerminalState(lessonFetchTask.context, "Robo ya " + lessonFetchTask.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
            return;
        }
        // A failed task always shows the network-error message first; Crashlytics gets a record
        // only when the task carries an exception.
        DownloadFragment.animateTerminalState(lessonFetchTask.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
        if (task.getException() != null) {
            FirebaseCrashlytics.getInstance().recordException(task.getException());
        }
    }

    /**
     * The arguments arrive as (target, year, quarter, kind): the second argument is the year and
     * the last one is the kind, which differs from the field order above.
     */
    public LessonTaskListener(Runnable runnable, int i, int i2, int i3) {
        this.kind = i3;
        this.target = runnable;
        this.quarter = i2;
        this.year = i;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<DocumentSnapshot> task) {
        // Each numbered case returns on every path, so no case falls through into the next one.
        switch (this.kind) {
            case 0: {
                MonthlyDataLoader ofCornerstoneDays = (MonthlyDataLoader) this.target;
                // The try block also covers `insertVerses`, so an exception thrown while inserting
                // ends in the same catch as a failed read.
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                        if (documentSnapshot.exists()) {
                            // six slots, the last one stays empty
                            String[] dataItems = {documentSnapshot.getString("a"), documentSnapshot.getString("b"), documentSnapshot.getString("c"), documentSnapshot.getString("d"), documentSnapshot.getString("date"), null};
                            // For example, a value of 6 writes to `semester1` and a value of 7
                            // writes to `semester2`.
                            if (year <= 6) {
                                MonthlyDataLoader.insertVerses(ofCornerstoneDays, dataItems, "semester1", quarter);
                                return;
                            }
                            MonthlyDataLoader.insertVerses(ofCornerstoneDays, dataItems, "semester2", quarter);
                            return;
                        }
                        // `invalid` acts as a one-shot guard: only the first failure for this
                        // loader sets download state 102 and shows a message, and later failures
                        // return quietly.
                        if (ofCornerstoneDays.invalid) {
                            return;
                        }
                        ofCornerstoneDays.invalid = true;
                        DownloadFragment.setDownloadState(ofCornerstoneDays.context, 102);
                        DownloadFragment.animateTerminalState(ofCornerstoneDays.context, "Kuna hitilafu ya kimawasiliano imetokea wakati kesha likipakuliwa.", false);
                        return;
                    }
                    // An unsuccessful task is sent into the catch below on purpose, so it gets the
                    // generic terminal state with a null message rather than the missing-document
                    // message.
                    throw new Exception("There was an error while fetching data from server");
                } catch (Exception e) {
                    // The same one-shot guard applies here, whether the exception came from the
                    // failed read or from `insertVerses`.
                    if (ofCornerstoneDays.invalid) {
                        return;
                    }
                    ofCornerstoneDays.invalid = true;
                    DownloadFragment.setDownloadState(ofCornerstoneDays.context, 102);
                    DownloadFragment.animateTerminalState(ofCornerstoneDays.context, null, false);
                    return;
                }
            }
            case 1: {
                // Kind 1: for `LessonSyncTask`, the quarter metadata goes into `quarterParams`.
                // This path then resumes or starts the lesson image download instead of fetching
                // weekly text.
                LessonSyncTask weeklyLessonManager = (LessonSyncTask) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + quarterTitle);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        // Unlike the other branches, this one has no fallback for a blank title; a
                        // null `QuarterTitle` therefore fails the validation below.
                        weeklyLessonManager.quarterParams.title = quarterTitle;
                        weeklyLessonManager.quarterParams.weeks = quarterWeeks;
                        weeklyLessonManager.quarterParams.startDate = quarterStartDate;
                        String.valueOf(year);
                        // When cancelled, this branch skips to the plain return further down,
                        // without showing any UI.
                        if (!weeklyLessonManager.cancelled) {
                            // Both tables are created before validation, so they exist even when
                            // the quarter then turns out to be unavailable.
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            weeklyLessonManager.sabbathDatabase.execSQL(PrimarySqlBuilder.buildScheduleTableSql(tableName));
                            weeklyLessonManager.lessonDatabase.execSQL(ContentDbHelper.buildInsideStoryTableSql(tableName));
                            Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + weeklyLessonManager.requiredQuarter);
                            String startDate = (String) weeklyLessonManager.quarterParams.startDate;
                            String weeks = (String) weeklyLessonManager.quarterParams.weeks;
                            String title = (String) weeklyLessonManager.quarterParams.title;
                            boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && title != null;
                            Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                            Context context = weeklyLessonManager.context;
                            if (quarterInfoIsSafe) {
                                DownloadSessionViewModel downloadSessionViewModel = weeklyLessonManager.viewModel;
                                // This try catches parse, file and storage errors alike and shows
                                // the generic terminal state with a null message.
                                try {
                                    // For example, year 2024 and quarter 3 give the remote folder
                                    // "LessonImages/2024/Quarter3/".
                                    String imagesPath = "LessonImages/" + year + "/Quarter" + quarter + "/";
                                    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
                                    StorageReference storageReference = firebaseStorage.getReference();
                                    // The local mirror lives under the app's files directory at
                                    // `Lesson/<year>/Quarter<quarter>`.
                                    String lessonDirPath = context.getFilesDir() + "/Lesson/" + year;
                                    File quarterDir = new File(lessonDirPath, "Quarter" + quarter);
                                    // `mkdirs` returns false when the directory already exists, so
                                    // the logged value alone does not mean the directory is
                                    // missing.
                                    Log.e(Lesson.logTag, "fetchLessonImages: directory is created == " + quarterDir.mkdirs());
                                    int weekCount = Integer.parseInt((String) weeklyLessonManager.quarterParams.weeks);
                                    downloadSessionViewModel.setQuarterWeeks(weekCount);
                                    downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                                    int imagesDownloaded = 0;
                                    // The loop counts consecutive non-empty image files from week
                                    // 1 and adds 2 progress units for each. For example, if weeks
                                    // 1 to 4 exist and week 5 is missing, `imagesDownloaded`
                                    // becomes 4 and `progress` grows by 8.
                                    for (int week = 1; week <= weekCount; week++) {
                                        String lessonImageName = LessonSyncTask.lessonImageName(week);
                                        File imageFile = new File(quarterDir, lessonImageName);
                                        Log.e(Lesson.logTag, "getLessonImages: " + lessonImageName + " length == " + imageFile.length());
                                        // counting stops at the first missing or empty image
                                        if (!imageFile.exists() || imageFile.length() == 0) {
                                            break;
                                        }
                                        Log.e(Lesson.logTag, "getLessonImages: outfile path == " + imageFile.getAbsolutePath());
                                        Log.e(Lesson.logTag, "getLessonImages: outfile " + lessonImageName + " == " + imageFile.exists());
                                        imagesDownloaded++;
                                        weeklyLessonManager.progress += 2;
                                    }
                                    String logTag = Lesson.logTag;
                                    Log.e(logTag, "getLessonImages: lessonImagesDownloaded == " + imagesDownloaded);
                                    MutableLiveData<Integer> progressLiveData = downloadSessionViewModel.progressLiveData;
                                    // The download resumes after the images already present: with
                                    // 4 of 13 images, progress is published and `fetchLessonImage`
                                    // starts at week 5.
                                    if (imagesDownloaded < weekCount && imagesDownloaded != 0) {
                                        Log.e(logTag, "fetchLessonImages: some images have been downloaded. Continuing ... ");
                                        progressLiveData.setValue(Integer.valueOf(weeklyLessonManager.progress));
                                        weeklyLessonManager.fetchLessonImage(storageReference, imagesPath, imagesDownloaded + 1, quarterDir, quarter, year);
                                    } else if (imagesDownloaded == weekCount) {
                                        progressLiveData.setValue(Integer.valueOf(weeklyLessonManager.progress));
                                        weeklyLessonManager.fetchInsideStoryImages(storageReference, imagesPath, quarterDir, quarter, year);
                                    } else {
                                        Log.e(logTag, "fetchLessonImages: fresh fetching of lesson images ");
                                        weeklyLessonManager.fetchLessonImage(storageReference, imagesPath, 1, quarterDir, quarter, year);
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    DownloadFragment.animateTerminalState(context, null, false);
                                    return;
                                }
                            }
                            DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                            return;
                        }
                        // Reached only when the task was cancelled after the metadata was stored.
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    DownloadFragment.animateTerminalState(weeklyLessonManager.context, "Robo ya " + weeklyLessonManager.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(weeklyLessonManager.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2: for `LessonFetchTask`, writes to the beginner database, and years up to
                // 2024 use a different document shape from later years.
                LessonFetchTask beginnerLessonHandler = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        // Year 2024 takes this branch, which relies on the `Available` flag; year
                        // 2025 goes to the standard metadata path below.
                        if (year <= 2024) {
                            String quarterTitle = documentSnapshot.getString("QuarterTitle");
                            // `Available` is read as a `Boolean`, and a missing field is treated
                            // as false, so that quarter is reported as not found.
                            Boolean quarterIsAccessible = documentSnapshot.get("Available", Boolean.class);
                            if (quarterTitle == null || quarterTitle.isBlank()) {
                                quarterTitle = beginnerLessonHandler.context.getString(R.string.download_error);
                            }
                            if (quarterIsAccessible == null) {
                                quarterIsAccessible = false;
                            }
                            Log.e(Lesson.logTag, "onComplete: quarterTitle == " + quarterTitle);
                            Log.e(Lesson.logTag, "onComplete: quarterIsAccessible == " + quarterIsAccessible);
                            // Only the title is stored on this path; `weeks` and `startDate` on
                            // `viewModels` keep whatever values they already had.
                            beginnerLessonHandler.viewModels.title = quarterTitle;
                            String.valueOf(year);
                            if (beginnerLessonHandler.cancelled) {
                                return;
                            }
                            Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + beginnerLessonHandler.requiredQuarter);
                            Context context = beginnerLessonHandler.context;
                            // The `Available` flag takes the place of the start-date validation
                            // used for later years.
                            if (!quarterIsAccessible.booleanValue()) {
                                DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                                return;
                            }
                            DownloadSessionViewModel downloadSessionViewModel = beginnerLessonHandler.viewModel;
                            // The quarter is fixed at 3 weeks, so the progress total is 3 × 10 =
                            // 30.
                            downloadSessionViewModel.setQuarterWeeks(3);
                            downloadSessionViewModel.setTotalProgressCount(30);
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            LessonDatabase.getBeginnerDatabase(context).getWritableDatabase().execSQL(LessonDatabase.buildParentsNoteTableSql(tableName));
                            // Both year paths create the same parents-note table and then call
                            // `downloadLessonBatch` from index 0.
                            beginnerLessonHandler.downloadLessonBatch(0, 3, quarter, year);
                            return;
                        }
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + quarterTitle);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        // This path has no fallback for a blank title; a null `QuarterTitle` fails
                        // the check below.
                        beginnerLessonHandler.viewModels.title = quarterTitle;
                        beginnerLessonHandler.viewModels.weeks = quarterWeeks;
                        beginnerLessonHandler.viewModels.startDate = quarterStartDate;
                        String.valueOf(year);
                        if (beginnerLessonHandler.cancelled) {
                            return;
                        }
                        Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + beginnerLessonHandler.requiredQuarter);
                        String startDate = (String) beginnerLessonHandler.viewModels.startDate;
                        String weeks = (String) beginnerLessonHandler.viewModels.weeks;
                        String title = (String) beginnerLessonHandler.viewModels.title;
                        boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && title != null;
                        Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                        Context context = beginnerLessonHandler.context;
                        if (!quarterInfoIsSafe) {
                            DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                            return;
                        }
                        // As elsewhere, a non-numeric `QuarterWeeks` throws
                        // `NumberFormatException` out of `onComplete`.
                        int weekCount = Integer.parseInt((String) beginnerLessonHandler.viewModels.weeks);
                        DownloadSessionViewModel downloadSessionViewModel = beginnerLessonHandler.viewModel;
                        downloadSessionViewModel.setQuarterWeeks(weekCount);
                        downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                        String tableName = LessonUtils.getQuarterTableName(quarter, year);
                        LessonDatabase.getBeginnerDatabase(context).getWritableDatabase().execSQL(LessonDatabase.buildParentsNoteTableSql(tableName));
                        beginnerLessonHandler.downloadLessonBatch(0, weekCount, quarter, year);
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    DownloadFragment.animateTerminalState(beginnerLessonHandler.context, "Robo ya " + beginnerLessonHandler.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(beginnerLessonHandler.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            case 3: {
                // Kind 3: for `LessonFetchTask`, creates tables in two databases before starting
                // the week-batch download.
                LessonFetchTask cornerstoneFetchTask = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        String title = quarterTitle;
                        if (title == null || title.isBlank()) {
                            title = cornerstoneFetchTask.context.getString(R.string.download_error);
                        }
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + title);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        cornerstoneFetchTask.viewModels.title = title;
                        cornerstoneFetchTask.viewModels.weeks = quarterWeeks;
                        cornerstoneFetchTask.viewModels.startDate = quarterStartDate;
                        String.valueOf(year);
                        if (cornerstoneFetchTask.cancelled) {
                            return;
                        }
                        Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + cornerstoneFetchTask.requiredQuarter);
                        String startDate = (String) cornerstoneFetchTask.viewModels.startDate;
                        String weeks = (String) cornerstoneFetchTask.viewModels.weeks;
                        String savedTitle = (String) cornerstoneFetchTask.viewModels.title;
                        boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && savedTitle != null;
                        Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                        Context context = cornerstoneFetchTask.context;
                        // On success it sizes the progress counters, creates both tables and then
                        // starts the download; on failure the not-found message is shown.
                        if (quarterInfoIsSafe) {
                            int weekCount = Integer.parseInt((String) cornerstoneFetchTask.viewModels.weeks);
                            DownloadSessionViewModel downloadSessionViewModel = cornerstoneFetchTask.viewModel;
                            downloadSessionViewModel.setQuarterWeeks(weekCount);
                            downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            // The lesson-insight table goes into the `getCornerstone` database,
                            // and a separate notes table with the same name goes into the database
                            // from `CornerstoneViewModel`.
                            ContentDbHelper.getCornerstone(context).getWritableDatabase().execSQL(ContentDbHelper.buildLessonInsightTableSql(tableName));
                            CornerstoneViewModel.getDatabase(context).execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (number INTEGER,main_notes TEXT,sabbath_notes TEXT,day_01 TEXT,day_02 TEXT,day_03 TEXT,day_04 TEXT,day_05 TEXT,day_06 TEXT)");
                            // `downloadWeekBatch` receives only the start index 0, not
                            // `weekCount`.
                            cornerstoneFetchTask.downloadWeekBatch(0, quarter, year);
                            return;
                        }
                        DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    DownloadFragment.animateTerminalState(cornerstoneFetchTask.context, "Robo ya " + cornerstoneFetchTask.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(cornerstoneFetchTask.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            case 4: {
                // Kind 4: `LessonDataFetcher` keeps its metadata in `holder` and uses its own
                // `quarter` field in the log and error text, not this listener's `quarter`.
                LessonDataFetcher insightLessonFetcher = (LessonDataFetcher) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        String title = quarterTitle;
                        if (title == null || title.isBlank()) {
                            title = insightLessonFetcher.context.getString(R.string.download_error);
                        }
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + title);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        insightLessonFetcher.holder.title = title;
                        insightLessonFetcher.holder.weeks = quarterWeeks;
                        insightLessonFetcher.holder.startDate = quarterStartDate;
                        String.valueOf(year);
                        if (insightLessonFetcher.cancelled) {
                            return;
                        }
                        Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + insightLessonFetcher.quarter);
                        String startDate = (String) insightLessonFetcher.holder.startDate;
                        String weeks = (String) insightLessonFetcher.holder.weeks;
                        String savedTitle = (String) insightLessonFetcher.holder.title;
                        // A blank title was replaced above, so this result depends on the start
                        // date and on `QuarterWeeks` being present.
                        boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && savedTitle != null;
                        Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                        Context context = insightLessonFetcher.context;
                        if (quarterInfoIsSafe) {
                            int weekCount = Integer.parseInt((String) insightLessonFetcher.holder.weeks);
                            DownloadSessionViewModel downloadSessionViewModel = insightLessonFetcher.viewModel;
                            downloadSessionViewModel.setQuarterWeeks(weekCount);
                            downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            // The lesson table goes into the `getInverse` database, and a notes
                            // table with the same name, which has an `upload_status` column, goes
                            // into the `LessonViewModel` notes database.
                            ContentDbHelper.getInverse(context).getWritableDatabase().execSQL(ContentDbHelper.buildLessonTableSql(tableName));
                            LessonViewModel.getNotesDatabase(context).execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (number INTEGER,intro_notes TEXT,inscribe_notes TEXT,ingest_notes TEXT,interpret_notes TEXT,inspect_notes TEXT,invite_notes TEXT,insight_notes TEXT,inquire_notes TEXT,upload_status INTEGER)");
                            // Control passes to `fetchWeeklyData` with index 0 and the parsed week
                            // count.
                            insightLessonFetcher.fetchWeeklyData(0, weekCount, quarter, year);
                            return;
                        }
                        DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    // The message uses the fetcher's `quarter`, which may differ from the value
                    // this listener holds.
                    DownloadFragment.animateTerminalState(insightLessonFetcher.context, "Robo ya " + insightLessonFetcher.quarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(insightLessonFetcher.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            case 5: {
                // Kind 5: the same validation as kind 7, but the table is created in the
                // kindergarten database with `buildBasicTableSql`.
                LessonFetchTask kindergartenLessonHandler = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        String title = quarterTitle;
                        if (title == null || title.isBlank()) {
                            title = kindergartenLessonHandler.context.getString(R.string.download_error);
                        }
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + title);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        kindergartenLessonHandler.viewModels.title = title;
                        kindergartenLessonHandler.viewModels.weeks = quarterWeeks;
                        kindergartenLessonHandler.viewModels.startDate = quarterStartDate;
                        String.valueOf(year);
                        if (kindergartenLessonHandler.cancelled) {
                            return;
                        }
                        Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + kindergartenLessonHandler.requiredQuarter);
                        String startDate = (String) kindergartenLessonHandler.viewModels.startDate;
                        String weeks = (String) kindergartenLessonHandler.viewModels.weeks;
                        String savedTitle = (String) kindergartenLessonHandler.viewModels.title;
                        boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && savedTitle != null;
                        Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                        Context context = kindergartenLessonHandler.context;
                        if (quarterInfoIsSafe) {
                            int weekCount = Integer.parseInt((String) kindergartenLessonHandler.viewModels.weeks);
                            DownloadSessionViewModel downloadSessionViewModel = kindergartenLessonHandler.viewModel;
                            downloadSessionViewModel.setQuarterWeeks(weekCount);
                            downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            LessonDatabase.getKindergartenDatabase(context).getWritableDatabase().execSQL(LessonDatabase.buildBasicTableSql(tableName));
                            // `fetchWeeklyLessons` starts at index 0 once the table exists.
                            kindergartenLessonHandler.fetchWeeklyLessons(0, weekCount, quarter, year);
                            return;
                        }
                        DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    DownloadFragment.animateTerminalState(kindergartenLessonHandler.context, "Robo ya " + kindergartenLessonHandler.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(kindergartenLessonHandler.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            case 6: {
                // Kind 6: the same validation as kind 7, with the story table created in the
                // `getPowerpoint` database.
                LessonFetchTask primaryLessonHandler = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    if (documentSnapshot.exists()) {
                        String quarterStartDate = documentSnapshot.getString("QuarterStartDate");
                        String quarterWeeks = documentSnapshot.getString("QuarterWeeks");
                        String quarterTitle = documentSnapshot.getString("QuarterTitle");
                        String quarterState = documentSnapshot.getString("state");
                        String title = quarterTitle;
                        if (title == null || title.isBlank()) {
                            title = primaryLessonHandler.context.getString(R.string.download_error);
                        }
                        Log.e(Lesson.logTag, "onComplete: quarterStartDate == " + quarterStartDate);
                        Log.e(Lesson.logTag, "onComplete: quarterTitle == " + title);
                        Log.e(Lesson.logTag, "onComplete: quarterWeeks == " + quarterWeeks);
                        Log.e(Lesson.logTag, "onComplete: quarterState == " + quarterState);
                        primaryLessonHandler.viewModels.title = title;
                        primaryLessonHandler.viewModels.weeks = quarterWeeks;
                        primaryLessonHandler.viewModels.startDate = quarterStartDate;
                        String.valueOf(year);
                        if (primaryLessonHandler.cancelled) {
                            return;
                        }
                        Log.e(Lesson.logTag, "downloadTheQuarter: requiredQuarter == " + primaryLessonHandler.requiredQuarter);
                        String startDate = (String) primaryLessonHandler.viewModels.startDate;
                        String weeks = (String) primaryLessonHandler.viewModels.weeks;
                        String savedTitle = (String) primaryLessonHandler.viewModels.title;
                        boolean quarterInfoIsSafe = LessonUtils.isQuarterStartDateSafe(quarter, year, startDate) && weeks != null && savedTitle != null;
                        Log.e(Lesson.logTag, "isQuarterReadyForDownload: QuarterInfoIsSafe == " + quarterInfoIsSafe);
                        Context context = primaryLessonHandler.context;
                        if (quarterInfoIsSafe) {
                            int weekCount = Integer.parseInt((String) primaryLessonHandler.viewModels.weeks);
                            DownloadSessionViewModel downloadSessionViewModel = primaryLessonHandler.viewModel;
                            downloadSessionViewModel.setQuarterWeeks(weekCount);
                            downloadSessionViewModel.setTotalProgressCount(weekCount * 10);
                            String tableName = LessonUtils.getQuarterTableName(quarter, year);
                            // The table is created before `fetchWeeklyLessons` so that the weekly
                            // results can be stored.
                            ContentDbHelper.getPowerpoint(context).getWritableDatabase().execSQL(ContentDbHelper.buildStoryTableSql(tableName));
                            primaryLessonHandler.fetchWeeklyLessons(0, weekCount, quarter, year);
                            return;
                        }
                        DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false);
                        return;
                    }
                    Log.e(Lesson.logTag, "onComplete: no data obtained, document unavailable");
                    DownloadFragment.animateTerminalState(primaryLessonHandler.context, "Robo ya " + primaryLessonHandler.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni", false);
                    return;
                }
                DownloadFragment.animateTerminalState(primaryLessonHandler.context, "Lesoni haikuweza kupakuliwa. Kuna hitilafu ya kimawasiliano", false);
                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                    return;
                }
                return;
            }
            // Kind 7 uses the separate `handleQuarterResult` method.
            case 7:
                handleQuarterResult(task);
                return;
            // Reached for any kind outside 0 to 7, and it casts `target` to `QuoteDataFetcher`.
            default: {
                Log.e("Quotes", "onComplete: task is successful == " + task.isSuccessful());
                QuoteDataFetcher quoteOfDay = (QuoteDataFetcher) this.target;
                if (task.isSuccessful()) {
                    // The day counter is incremented on every successful task, before the
                    // existence check, so a missing document also counts as a day.
                    quoteOfDay.dayIncrementalIndex++;
                    DocumentSnapshot documentSnapshot = (DocumentSnapshot) task.getResult();
                    Log.e("Quotes", "onComplete: the doc exists == " + documentSnapshot.exists());
                    Log.e("Quotes", "onComplete: the doc id == " + documentSnapshot.getId());
                    Log.e("Quotes", "onComplete: ================================ ");
                    if (documentSnapshot.exists()) {
                        // six slots, the last two stay empty
                        String[] dataItems = {documentSnapshot.getString("a"), documentSnapshot.getString("b"), documentSnapshot.getString("c"), documentSnapshot.getString("date"), null, null};
                        // For example, a value of 6 goes to `semester1` and 7 goes to `semester2`.
                        if (year <= 6) {
                            QuoteDataFetcher.upsertQuote(quoteOfDay, dataItems, "semester1", quarter);
                        } else {
                            QuoteDataFetcher.upsertQuote(quoteOfDay, dataItems, "semester2", quarter);
                        }
                        // When the counter equals the result of `getDaysInMonth` (for example 30),
                        // the counter resets to 0, the month index advances and the next month's
                        // fetch starts; before that, this callback only stores the day.
                        if (ViewUtils.getDaysInMonth(year, ViewUtils.getCurrentYear()) == quoteOfDay.dayIncrementalIndex) {
                            Log.e("Quotes", "onComplete: task is fetching next month  ");
                            quoteOfDay.dayIncrementalIndex = 0;
                            quoteOfDay.monthIncrementalIndex++;
                            quoteOfDay.performDataFetchForMonth();
                            return;
                        }
                        return;
                    }
                    // `initialized` works as a one-shot guard shared with the failure path below,
                    // so only one terminal message is shown in total, whether the trouble was
                    // missing documents or failed reads.
                    if (quoteOfDay.initialized) {
                        return;
                    }
                    quoteOfDay.initialized = true;
                    DownloadFragment.animateTerminalState(quoteOfDay.context, "Nyaraka za nukuu hazijakamilika na hazikuweza kupakuliwa. Huenda zipo kwenye maandalizi", false);
                    return;
                }
                // Once the guard is set by either path, later failures return without any UI
                // change.
                if (quoteOfDay.initialized) {
                    return;
                }
                quoteOfDay.initialized = true;
                DownloadFragment.animateTerminalState(quoteOfDay.context, "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.", false);
                return;
            }
        }
    }
}
