/*
 * Downloads one quarter of lesson content for a chosen series, putting text from Firestore into
 * local SQLite tables and files from Firebase Storage under the app's files directory. run()
 * checks the quarter and year, then asks Firestore for the quarter document and hands the result
 * to a listener that holds this task. From there the listeners call the public methods back, and
 * the chain moves one week or lesson at a time until the counter equals viewModel.quarterWeeks.
 * Progress, the pending snapshot list and the Firebase handles are mutable fields shared with
 * those listeners. The companion save methods write nothing once the task is cancelled or its
 * sessionKey no longer matches DownloadFragment.startTime, and failures end in
 * DownloadFragment.animateTerminalState with false.
 */
package app.lesson2

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.lesson.ui2.FetchFailureListener
import app.lesson.ui2.ImageLoadListener
import app.lesson.ui2.LessonImagesListener as LessonListener
import app.lesson2.ImageDownloadListener as LessonImagesListener
import app.lesson2.LessonFetchListener as WeekDocumentListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import app.ui.ContentDbHelper
import app.ui.DownloadFragment
import app.ui.DownloadSessionViewModel
import app.ui.LessonTaskListener as QuarterDocumentListener
import java.io.File
import java.io.IOException
import app.lesson.LessonUtils as LessonMethods
import app.lesson2.LessonDatabase as LessonDbHelper
import support.ModelProvider

/**
 * A Runnable whose run() only starts the first asynchronous request. All later work runs in
 * Firebase callbacks that hold this object and call its public methods, so its fields stay live
 * for the whole download.
 */
class LessonFetchTask : Runnable {
    @JvmField
    val context: Context
    @JvmField
    val requiredQuarter: Int
    @JvmField
    val quarterYear: Int
    /**
     * Set from the constructor's start time. Every save method compares it with
     * DownloadFragment.startTime and drops the write when the two differ, so a task from an
     * earlier session stops changing the databases.
     */
    @JvmField
    var sessionKey: Long
    // Selects the lesson series: collection names, storage folders and databases
    @JvmField
    val kind: Int
    /**
     * Running total pushed to viewModel.progressLiveData. Each quarter fetch sets it to 0, and
     * each finished week or lesson adds 10, giving 30 after three weeks.
     */
    @JvmField
    var progress = 0
    /**
     * Reset to 0 when a quarter fetch starts and after each finished week or lesson, so a count
     * never carries over into the next step.
     */
    @JvmField
    var pendingCount = 0
    /**
     * Emptied at the same points as pendingCount, so snapshots from one week never stay in the
     * list for the next.
     */
    @JvmField
    val pendingItems = ArrayList<DocumentSnapshot>()
    /**
     * One ModelProvider instance. viewModels and quarterData are assigned the same object, so a
     * value set through any of the three names is seen through the other two.
     */
    @JvmField
    val modelProvider: ModelProvider
    // The same quarter values under the names the Java listeners read (LessonTaskListener,
    // ProgressAnimationListener).
    @JvmField
    val viewModels: ModelProvider
    @JvmField
    val quarterData: ModelProvider
    @JvmField
    val viewModel: DownloadSessionViewModel
    /**
     * Null until a quarter fetch assigns it. performLessonFetch dereferences it with !!, so it
     * must run only after run() has started a fetch.
     */
    @JvmField
    var firestore: FirebaseFirestore? = null
    /**
     * Null until a quarter fetch assigns it. Every download method here dereferences it with !!,
     * so none of them may run before run().
     */
    @JvmField
    var storage: FirebaseStorage? = null
    /**
     * Read by the save methods. A true value stops every later write from this task, even while
     * its callbacks keep arriving.
     */
    @JvmField
    var cancelled = false

    /**
     * fetchType is stored as kind and must be one of the companion KIND values. Any other value is
     * treated as the primary series.
     */
    constructor(quarter: Int, year: Int, activity: ComponentActivity, startTime1: Long, fetchType: Int) {
        kind = fetchType
        modelProvider = ModelProvider()
        viewModels = modelProvider
        quarterData = modelProvider
        // This local name hides the viewModels field. The provider is built on the activity's
        // ViewModelStore, so it returns the same DownloadSessionViewModel instance that other
        // users of that activity's store get.
        val viewModels = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras)
        viewModel = viewModels.get(DownloadSessionViewModel::class.java)
        sessionKey = startTime1
        requiredQuarter = quarter
        quarterYear = year
        cancelled = false
        context = activity
    }

    /**
     * Chooses the series entry point from kind. The else branch catches both the primary kind and
     * any value outside the four constants.
     */
    override fun run() {
        when (kind) {
            KIND_BEGINNER -> fetchBeginnerQuarter()
            KIND_FELLOWSHIP -> fetchFellowshipQuarter()
            KIND_KINDERGARTEN -> fetchKindergartenQuarter()
            KIND_POWERPOINT -> fetchPowerpointQuarter()
            else -> fetchPrimaryQuarter()
        }
    }

    /**
     * Clears the progress display and counters, gets the Firebase instances and checks the
     * parameters. On success it reads the "Quarter N" document under the year collection of this
     * series and hands the result to QuarterDocumentListener with code 2. On failure it shows the
     * terminal state with a fixed message and makes no request.
     */
    private fun fetchBeginnerQuarter() {
        viewModel.progressLiveData.setTotalProgressCount(0)
        pendingItems.clear()
        progress = 0
        pendingCount = 0
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        // Quarters 1 to 4 and years after 2020 pass: quarter 2 of 2023 is accepted, while quarter
        // 0, quarter 5 or year 2020 is rejected.
        val requiredQuarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val requiredQuarterYearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag,
            "areParametersValid: quarterIsValid == $requiredQuarterIsValid")
        Log.e(Lesson.logTag,
            "areParametersValid: yearIsValid == $requiredQuarterYearIsValid")
        if (requiredQuarterIsValid && requiredQuarterYearIsValid) {
            val trackerPath = "Quarter $requiredQuarter"
            firestore!!.collection("Kua Kiroho").document("Lesoni_Awali").collection("$quarterYear")
                .document(trackerPath)
                .get()
                .addOnCompleteListener(QuarterDocumentListener(this, quarterYear, requiredQuarter, 2))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
        }
    }

    /**
     * Same steps as fetchBeginnerQuarter, but the series document is "Lesoni_Msingi" and the
     * listener code is 7.
     */
    private fun fetchPrimaryQuarter() {
        viewModel.progressLiveData.setTotalProgressCount(0)
        pendingItems.clear()
        progress = 0
        pendingCount = 0
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        val requiredQuarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val requiredQuarterYearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag,
            "areParametersValid: quarterIsValid == $requiredQuarterIsValid")
        Log.e(Lesson.logTag,
            "areParametersValid: yearIsValid == $requiredQuarterYearIsValid")
        if (requiredQuarterIsValid && requiredQuarterYearIsValid) {
            val trackerPath = "Quarter $requiredQuarter"
            firestore!!.collection("Kua Kiroho").document("Lesoni_Msingi").collection("$quarterYear")
                .document(trackerPath)
                .get()
                .addOnCompleteListener(QuarterDocumentListener(this, quarterYear, requiredQuarter, 7))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
        }
    }

    /**
     * Same steps as fetchBeginnerQuarter, but it also sets cancelled back to false, reads the
     * "Lesoni_Chekechea" document and passes listener code 5.
     */
    private fun fetchKindergartenQuarter() {
        viewModel.progressLiveData.setTotalProgressCount(0)
        pendingItems.clear()
        progress = 0
        pendingCount = 0
        cancelled = false
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        val requiredQuarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val requiredQuarterYearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag,
            "areParametersValid: quarterIsValid == $requiredQuarterIsValid")
        Log.e(Lesson.logTag,
            "areParametersValid: yearIsValid == $requiredQuarterYearIsValid")
        if (requiredQuarterIsValid && requiredQuarterYearIsValid) {
            val trackerPath = "Quarter $requiredQuarter"
            firestore!!.collection("Kua Kiroho").document("Lesoni_Chekechea").collection("$quarterYear")
                .document(trackerPath)
                .get()
                .addOnCompleteListener(QuarterDocumentListener(this, quarterYear, requiredQuarter, 5))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
        }
    }

    /**
     * Same steps as fetchBeginnerQuarter, but the series document is "Lesoni_VijanaWadogo" and the
     * listener code is 6.
     */
    private fun fetchPowerpointQuarter() {
        viewModel.progressLiveData.setTotalProgressCount(0)
        pendingItems.clear()
        progress = 0
        pendingCount = 0
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        val requiredQuarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val requiredQuarterYearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag,
            "areParametersValid: quarterIsValid == $requiredQuarterIsValid")
        Log.e(Lesson.logTag,
            "areParametersValid: yearIsValid == $requiredQuarterYearIsValid")
        if (requiredQuarterIsValid && requiredQuarterYearIsValid) {
            val trackerPath = "Quarter $requiredQuarter"
            firestore!!.collection("Kua Kiroho").document("Lesoni_VijanaWadogo").collection("$quarterYear")
                .document(trackerPath)
                .get()
                .addOnCompleteListener(QuarterDocumentListener(this, quarterYear, requiredQuarter, 6))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
        }
    }

    /**
     * Same steps as fetchBeginnerQuarter, but it also sets cancelled back to false, reads the
     * "Lesoni_UhusianoNaYesu" document and passes listener code 3.
     */
    private fun fetchFellowshipQuarter() {
        viewModel.progressLiveData.setTotalProgressCount(0)
        pendingItems.clear()
        progress = 0
        pendingCount = 0
        cancelled = false
        firestore = FirebaseFirestore.getInstance()
        storage = FirebaseStorage.getInstance()
        val requiredQuarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val requiredQuarterYearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag,
            "areParametersValid: quarterIsValid == $requiredQuarterIsValid")
        Log.e(Lesson.logTag,
            "areParametersValid: yearIsValid == $requiredQuarterYearIsValid")
        if (requiredQuarterIsValid && requiredQuarterYearIsValid) {
            val trackerPath = "Quarter $requiredQuarter"
            firestore!!.collection("Kua Kiroho").document("Lesoni_UhusianoNaYesu").collection("$quarterYear")
                .document(trackerPath)
                .get()
                .addOnCompleteListener(QuarterDocumentListener(this, quarterYear, requiredQuarter, 3))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
        }
    }

    /**
     * Moves the file download forward by one week, the route didReceiveLessonData takes for the
     * fellowship kind. It stops once currentWeek equals viewModel.quarterWeeks; otherwise it works
     * on currentWeek + 1, so currentWeek 0 prepares week 1 under getLessonPath. A week whose cover
     * is already on disk goes straight to its lesson files; otherwise the cover is downloaded
     * first, as .jpg.
     */
    fun deployBatchDownload(currentWeek: Int, currentQuarter: Int, currentYear: Int) {
        try {
            Log.e(Lesson.logTag, "deployBatchDownload: weekCounter == $currentWeek")
            // Reaching quarterWeeks ends the chain with no further request. With 13 weeks, the
            // call that receives 13 returns here.
            if (currentWeek == viewModel.quarterWeeks) {
                return
            }
            val weekNumber = currentWeek + 1
            val path = getLessonPath(currentQuarter, weekNumber)
            val coverPath = "$path/weekCover"
            val localFile = File(context.filesDir, path)
            val localCoverFile = File(context.filesDir, coverPath)
            // The week directory must exist before the cover check and the downloads, because the
            // cover file and the lesson files are created inside it.
            localFile.mkdirs()
            // A zero-length cover counts as missing, because downloadJpegCoverFile creates an
            // empty file before the remote content is written into it.
            if (localCoverFile.exists() && localCoverFile.length() != 0L) {
                downloadWeeklyLessons(weekNumber, currentQuarter, currentYear)
            } else {
                downloadJpegCoverFile(weekNumber, currentQuarter, true)
            }
        } catch (exception: IOException) {
            Log.e(Lesson.logTag, "deployBatchDownload: e == ", exception)
            DownloadFragment.animateTerminalState(context,
                "Nyaraka za lesoni hazikupakuliwa kikamilifu kwasababu hakuna nafasi ya kutosha.", false)
        } catch (exception: Exception) {
            Log.e(Lesson.logTag, "deployBatchDownload: e == ", exception)
            DownloadFragment.animateTerminalState(context, null, false)
        }
    }

    /**
     * The beginner version of the per-step chain, with no cover step. It builds a path from the
     * currentYear argument under "Lesson_Beginner", lists everything stored under it and hands the
     * listing to LessonImagesListener with code 0.
     */
    fun deployBeginnerBatchDownload(
        currentLesson: Int,
        lessonCount: Int,
        currentQuarter: Int,
        currentYear: Int,
    ) {
        try {
            Log.e(Lesson.logTag, "deployBatchDownload: lessonIndex == $currentLesson")
            Log.e(Lesson.logTag, "deployBatchDownload: lessonCount == $lessonCount")
            Log.e(Lesson.logTag, "deployBatchDownload:  ===================== ")
            // didReceiveBeginnerLessonData passes viewModel.quarterWeeks as lessonCount, so the
            // beginner chain stops at the same count as the weekly chains.
            if (currentLesson == lessonCount) {
                return
            }
            val nextLesson = currentLesson + 1
            val path = "Lesson_Beginner/$currentYear/Quarter$currentQuarter/" +
                    LessonMethods.getLessonFileName(nextLesson)
            val localFile = File(context.filesDir, path)
            // The local directory for lesson nextLesson is created before the listing request, so
            // files from the listener have a parent to land in.
            localFile.mkdirs()
            storage!!
                .reference
                .child(path)
                .listAll()
                .addOnSuccessListener(
                    LessonImagesListener(this, localFile, path, nextLesson, currentQuarter,
                        currentYear, 0)
                )
        } catch (exception: Exception) {
            exception.printStackTrace()
            DownloadFragment.animateTerminalState(context, null, false)
        }
    }

    /**
     * Uses currentWeek as given, without adding 1, because deployBatchDownload has already moved
     * to the next week before the cover check. The listing of that week's storage folder goes to
     * LessonListener with code 0, along with the local directory it should fill.
     */
    fun downloadWeeklyLessons(currentWeek: Int, currentQuarter: Int, currentYear: Int) {
        try {
            Log.e(Lesson.logTag, "fetchLessonWeeklyData: weekCounter == $currentWeek")
            Log.e(Lesson.logTag,
                "fetchLessonWeeklyData: quarterWeeks == " + viewModel.quarterWeeks)
            Log.e(Lesson.logTag, "fetchLessonWeeklyData:  ===================== ")
            val path = getLessonPath(currentQuarter, currentWeek)
            val lessonDirectory = File(context.filesDir, path)
            lessonDirectory.mkdirs()
            storage!!
                .reference
                .child(path)
                .listAll()
                .addOnSuccessListener(
                    LessonListener(
                        this, lessonDirectory, currentWeek, currentQuarter, currentYear, 0))
        } catch (exception: Exception) {
            exception.printStackTrace()
            DownloadFragment.animateTerminalState(context, null, false)
        }
    }

    /**
     * The per-week chain for every kind except fellowship and beginner, which didReceiveLessonData
     * and didReceiveBeginnerLessonData send elsewhere. It stops when weekCounter equals
     * quarterWeeks; otherwise it handles weekCounter + 1 in the storage folder for kind, with any
     * kind other than kindergarten or powerpoint using the primary folder.
     */
    fun fetchLessonWeeklyData(
        weekCounter: Int,
        quarterWeeks: Int,
        currentQuarter: Int,
        currentYear: Int,
    ) {
        try {
            Log.e(Lesson.logTag, "fetchLessonWeeklyData: weekCounter == $weekCounter")
            Log.e(Lesson.logTag, "fetchLessonWeeklyData: quarterWeeks == $quarterWeeks")
            Log.e(Lesson.logTag, "fetchLessonWeeklyData:  ===================== ")
            if (weekCounter == quarterWeeks) {
                return
            }
            val nextWeek = weekCounter + 1
            val folder = when (kind) {
                KIND_KINDERGARTEN -> "Lesson_Kindergarten"
                KIND_POWERPOINT -> "Lesson_Powerpoint"
                else -> "Lesson_Primary"
            }
            // Built from the currentYear argument, unlike getLessonPath, which uses the task's
            // quarterYear field.
            val path = "$folder/$currentYear/Quarter$currentQuarter/" +
                    LessonMethods.getLessonFileName(nextWeek)
            val lessonDirectory = File(context.filesDir, path)
            lessonDirectory.mkdirs()
            // A single listing request serves all three branches below; only the listener class
            // and its code differ.
            val listRequest = storage!!.reference.child(path).listAll()
            when (kind) {
                // Kindergarten uses LessonListener with code 1. Powerpoint and primary both use
                // LessonImagesListener, with codes 1 and 2.
                KIND_KINDERGARTEN -> listRequest.addOnSuccessListener(
                    LessonListener(this, lessonDirectory, nextWeek, currentQuarter, currentYear, 1))
                KIND_POWERPOINT -> listRequest.addOnSuccessListener(
                    LessonImagesListener(this, lessonDirectory, path, nextWeek, currentQuarter,
                        currentYear, 1))
                else -> listRequest.addOnSuccessListener(
                    LessonImagesListener(this, lessonDirectory, path, nextWeek, currentQuarter,
                        currentYear, 2))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            DownloadFragment.animateTerminalState(context, null, false)
        }
    }

    /**
     * Called after a beginner lesson is done. It clears the pending state, adds 10 to progress and
     * asks for the next lesson. After a quarter of 12 lessons, the progress total is 120.
     */
    fun didReceiveBeginnerLessonData(currentLesson: Int, currentQuarter: Int, currentYear: Int) {
        pendingItems.clear()
        pendingCount = 0
        progress += 10
        viewModel.progressLiveData.setTotalProgressCount(progress)
        Log.e(Lesson.logTag, "onComplete: lessonDataProgress == $progress")
        deployBeginnerBatchDownload(currentLesson, viewModel.quarterWeeks, currentQuarter, currentYear)
    }

    /**
     * Called after a week is done. It does the same clearing and progress step as the beginner
     * version, then moves on: fellowship through the cover-aware deployBatchDownload, every other
     * kind through fetchLessonWeeklyData.
     */
    fun didReceiveLessonData(currentWeek: Int, currentQuarter: Int, currentYear: Int) {
        pendingItems.clear()
        pendingCount = 0
        progress += 10
        viewModel.progressLiveData.setTotalProgressCount(progress)
        Log.e(Lesson.logTag, "onComplete: lessonDataProgress == $progress")
        if (kind == KIND_FELLOWSHIP) {
            deployBatchDownload(currentWeek, currentQuarter, currentYear)
        } else {
            fetchLessonWeeklyData(currentWeek, viewModel.quarterWeeks, currentQuarter, currentYear)
        }
    }

    /**
     * Fetches a week's cover image. The remote name is the week path plus ".jpg" or ".png", while
     * the local target is always "weekCover" inside the week directory, whatever the extension.
     */
    @Throws(IOException::class)
    fun downloadJpegCoverFile(
        currentWeek: Int,
        currentQuarter: Int,
        isJpeg: Boolean,
    ) {
        val extension = if (isJpeg) ".jpg" else ".png"
        val pathReference = getLessonPath(currentQuarter, currentWeek) + extension
        val filePathUri = getLessonPath(currentQuarter, currentWeek) + "/weekCover"
        val localFile = File(context.filesDir, filePathUri)
        // Creates an empty file before the download writes into it. An IOException from this call
        // goes to the caller, and deployBatchDownload turns it into the storage-space message.
        localFile.createNewFile()
        val fileDownloadTask = storage!!.reference.child(pathReference).getFile(localFile)
        // Success continues the chain through ImageLoadListener with code 0. The failure listener
        // is given isJpeg, so it knows which extension this attempt used.
        fileDownloadTask
            .addOnSuccessListener(ImageLoadListener(this, currentWeek, currentQuarter, 0))
        fileDownloadTask
            .addOnFailureListener(FetchFailureListener(this, isJpeg, currentWeek, currentQuarter))
    }

    /**
     * Gives the storage and local path of a week in the "Lesson_Cornerstone" tree, always built
     * from the task's quarterYear field. Quarter 3, week 5 gives
     * "Lesson_Cornerstone/<quarterYear>/Quarter3/" plus getLessonFileName(5).
     */
    fun getLessonPath(currentQuarter: Int, currentWeek: Int): String {
        return "Lesson_Cornerstone/$quarterYear/Quarter$currentQuarter/" +
                LessonMethods.getLessonFileName(currentWeek)
    }

    /**
     * Maps a StorageException error code to one of three messages. Missing bucket, object or
     * project codes share the first message, and authentication and authorization codes share the
     * second. Every other code, including unknown ones, gets the third. All three end the download
     * with false.
     */
    fun handleSpecificError(resultCode: Int) {
        when (resultCode) {
            StorageException.ERROR_BUCKET_NOT_FOUND,
            StorageException.ERROR_OBJECT_NOT_FOUND,
            StorageException.ERROR_PROJECT_NOT_FOUND -> DownloadFragment.animateTerminalState(context,
                "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi", false)
            StorageException.ERROR_NOT_AUTHENTICATED,
            StorageException.ERROR_NOT_AUTHORIZED -> DownloadFragment.animateTerminalState(context,
                "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi",
                false)
            else -> DownloadFragment.animateTerminalState(context,
                "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.", false)
        }
    }

    /**
     * Reports whether the database for this kind already holds a row with the given number in that
     * quarter's table. It counts the matching rows and returns true when there is at least one.
     */
    fun lessonDataIsAvailable(number: Int, quarterIndex: Int, year: Int): Boolean {
        val readableDatabase: SQLiteDatabase = when (kind) {
            KIND_BEGINNER -> LessonDbHelper.getBeginnerDatabase(context).readableDatabase
            KIND_FELLOWSHIP -> ContentDbHelper.getCornerstone(context).readableDatabase
            KIND_KINDERGARTEN -> LessonDbHelper.getKindergartenDatabase(context).readableDatabase
            KIND_POWERPOINT -> ContentDbHelper.getPowerpoint(context).readableDatabase
            else -> LessonDbHelper.getPrimaryDatabase(context).readableDatabase
        }
        val columns = arrayOf("number")
        val selectionArgs = arrayOf(number.toString())
        Log.e(Lesson.logTag, "onClick: quarterIndex to open == $quarterIndex")
        Log.e(Lesson.logTag, "onClick: quarterYear == $year")
        var count = 0
        // An exception from the query, such as a missing table, is caught and leaves count at 0,
        // so the method returns false instead of throwing.
        try {
            val cursor: Cursor = readableDatabase.query(LessonMethods.getQuarterTableName(quarterIndex, year),
                columns, "number=?", selectionArgs, null, null, null)
            count = cursor.count
            cursor.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        Log.e(Lesson.logTag, "lessonDataIsAvailable: " + (count != 0))
        return count != 0
    }

    /**
     * Reads one week's text document from Firestore. The path is the series document, the year
     * collection, "Quarter N", the "data" collection and then the week document. The listener gets
     * the table name from getQuarterTableName and the week number, which the save methods need to
     * write the row. firestore must already be set by a quarter fetch.
     */
    fun performLessonFetch(weekNumber: Int, quarterIndex: Int, year: Int) {
        val currentTableName = LessonMethods.getQuarterTableName(quarterIndex, year)
        val weekDocument = LessonMethods.getLessonFileName(weekNumber)
        Log.e(Lesson.logTag, "performLessonFetch: quarterIndex == $quarterIndex")
        Log.e(Lesson.logTag, "performLessonFetch: currentTableName == $currentTableName")
        Log.d(Lesson.logTag, "onComplete: weekDocument == $weekDocument")
        // The series document for each kind is the same one the matching quarter fetch reads.
        val lessonCollection = when (kind) {
            KIND_BEGINNER -> "Lesoni_Awali"
            KIND_FELLOWSHIP -> "Lesoni_UhusianoNaYesu"
            KIND_KINDERGARTEN -> "Lesoni_Chekechea"
            KIND_POWERPOINT -> "Lesoni_VijanaWadogo"
            else -> "Lesoni_Msingi"
        }
        // Variant code handed to the shared week document listener
        val listenerType = when (kind) {
            KIND_BEGINNER -> 0
            KIND_FELLOWSHIP -> 1
            KIND_KINDERGARTEN -> 3
            KIND_POWERPOINT -> 4
            else -> 5
        }
        firestore!!.collection("Kua Kiroho").document(lessonCollection).collection(year.toString())
            .document("Quarter $quarterIndex").collection("data").document(weekDocument).get()
            .addOnCompleteListener(
                WeekDocumentListener(this, currentTableName, weekNumber, quarterIndex, year, listenerType))
    }

    // The chain starters under the names LessonTaskListener calls (r2f).
    fun fetchWeeklyLessons(weekCounter: Int, quarterWeeks: Int, currentQuarter: Int, currentYear: Int) =
        fetchLessonWeeklyData(weekCounter, quarterWeeks, currentQuarter, currentYear)

    fun downloadLessonBatch(currentLesson: Int, lessonCount: Int, currentQuarter: Int, currentYear: Int) =
        deployBeginnerBatchDownload(currentLesson, lessonCount, currentQuarter, currentYear)

    fun downloadWeekBatch(currentWeek: Int, currentQuarter: Int, currentYear: Int) =
        deployBatchDownload(currentWeek, currentQuarter, currentYear)
    /**
     * The KIND values match the fetchType given to the constructor. Powerpoint's 3 is the highest
     * value here, and anything above it falls to the primary branches.
     */
    companion object {
        private const val KIND_BEGINNER = 0
        private const val KIND_FELLOWSHIP = 1
        private const val KIND_KINDERGARTEN = 2
        private const val KIND_POWERPOINT = 3

        // Each save stores one lesson row, inserting it when no row with that number exists yet
        @JvmStatic
        fun saveBeginnerLesson(task: LessonFetchTask, snapshot: DocumentSnapshot, tableName: String, number: Int) {
            // The write happens only while the task is not cancelled and its sessionKey still
            // equals DownloadFragment.startTime. If either check fails, the snapshot is dropped
            // silently.
            if (!task.cancelled && DownloadFragment.startTime == task.sessionKey) {
                val writableDatabase = LessonDbHelper.getBeginnerDatabase(task.context).writableDatabase
                val selectionArgs = arrayOf(number.toString())
                val values = ContentValues()
                // getString returns null for a missing field, and the column is then stored as
                // null.
                values.put("title", snapshot.getString("title"))
                values.put("bibleText", snapshot.getString("bibleText"))
                values.put("message", snapshot.getString("message"))
                values.put("reference", snapshot.getString("reference"))
                values.put("parentsNote", snapshot.getString("parentsNote"))
                // The Firestore field "story" goes into the column "lessonStory". The other keys
                // match their column names one to one.
                values.put("lessonStory", snapshot.getString("story"))
                values.put("content", snapshot.getString("content"))
                values.put("number", number)
                // update returns the number of rows it changed. A result of 0 means no row has
                // this number, so the row is inserted; downloading week 4 again replaces its row
                // instead of adding a second one.
                if (writableDatabase.update(tableName, values, "number=?", selectionArgs) == 0) {
                    writableDatabase.insert(tableName, null, values)
                }
            }
        }

        @JvmStatic
        fun saveFellowshipLesson(task: LessonFetchTask, snapshot: DocumentSnapshot, tableName: String, number: Int) {
            if (!task.cancelled && DownloadFragment.startTime == task.sessionKey) {
                val writableDatabase = ContentDbHelper.getCornerstone(task.context).writableDatabase
                val selectionArgs = arrayOf(number.toString())
                val values = ContentValues()
                values.put("title", snapshot.getString("title"))
                values.put("reference", snapshot.getString("reference"))
                values.put("lessonInsight", snapshot.getString("insights"))
                values.put("studyContent", snapshot.getString("content"))
                values.put("number", number)
                if (writableDatabase.update(tableName, values, "number=?", selectionArgs) == 0) {
                    writableDatabase.insert(tableName, null, values)
                }
            }
        }

        @JvmStatic
        fun saveKindergartenLesson(task: LessonFetchTask, snapshot: DocumentSnapshot, tableName: String, number: Int) {
            if (!task.cancelled && DownloadFragment.startTime == task.sessionKey) {
                val writableDatabase = LessonDbHelper.getKindergartenDatabase(task.context).writableDatabase
                val selectionArgs = arrayOf(number.toString())
                val values = ContentValues()
                values.put("title", snapshot.getString("title"))
                values.put("bibleText", snapshot.getString("bibleText"))
                values.put("message", snapshot.getString("message"))
                values.put("reference", snapshot.getString("reference"))
                values.put("lessonStory", snapshot.getString("story"))
                values.put("content", snapshot.getString("content"))
                values.put("number", number)
                if (writableDatabase.update(tableName, values, "number=?", selectionArgs) == 0) {
                    writableDatabase.insert(tableName, null, values)
                }
            }
        }

        @JvmStatic
        fun savePowerpointLesson(task: LessonFetchTask, snapshot: DocumentSnapshot, tableName: String, number: Int) {
            if (!task.cancelled && DownloadFragment.startTime == task.sessionKey) {
                val writableDatabase = ContentDbHelper.getPowerpoint(task.context).writableDatabase
                val selectionArgs = arrayOf(number.toString())
                val values = ContentValues()
                values.put("title", snapshot.getString("title"))
                values.put("bibleText", snapshot.getString("bibleText"))
                values.put("message", snapshot.getString("message"))
                values.put("reference", snapshot.getString("reference"))
                values.put("lessonStory", snapshot.getString("story"))
                values.put("content", snapshot.getString("content"))
                values.put("number", number)
                if (writableDatabase.update(tableName, values, "number=?", selectionArgs) == 0) {
                    writableDatabase.insert(tableName, null, values)
                }
            }
        }

        @JvmStatic
        fun savePrimaryLesson(task: LessonFetchTask, snapshot: DocumentSnapshot, tableName: String, number: Int) {
            if (!task.cancelled && DownloadFragment.startTime == task.sessionKey) {
                val writableDatabase = LessonDbHelper.getPrimaryDatabase(task.context).writableDatabase
                val selectionArgs = arrayOf(number.toString())
                val values = ContentValues()
                values.put("title", snapshot.getString("title"))
                values.put("bibleText", snapshot.getString("bibleText"))
                values.put("message", snapshot.getString("message"))
                values.put("reference", snapshot.getString("reference"))
                values.put("lessonStory", snapshot.getString("story"))
                values.put("content", snapshot.getString("content"))
                values.put("number", number)
                if (writableDatabase.update(tableName, values, "number=?", selectionArgs) == 0) {
                    writableDatabase.insert(tableName, null, values)
                }
            }
        }
    }
}
