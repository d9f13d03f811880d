/*
 * Downloads one lesson quarter's images and text from Firebase Storage and Firestore, stores them
 * in two local SQLite databases and reports progress through a view model shared with the
 * activity. run checks the quarter and year, opens both databases and requests the quarter
 * document. The fetch methods attach a listener object to each request, and those listeners get
 * this object. The companion's save methods upsert rows keyed by the number column, but first
 * return if cancelled is set or if DownloadFragment.startTime no longer equals sessionId. This
 * keeps results from an abandoned session out of the databases.
 */
package app.lesson.ui

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.data.SnapshotFields
import app.lesson.LessonUtils
import app.schedule.PrimarySqlBuilder
import app.support.ModelHolder
import app.ui.ContentDbHelper
import app.ui.DownloadFragment
import app.ui.DownloadSessionViewModel
import app.ui.LessonTaskListener
import app.util.ViewUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageReference
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * One download session for a single quarter and year. The owner activity supplies the context and
 * the ViewModelStore. sessionId is compared with DownloadFragment.startTime before every database
 * write.
 */
class LessonSyncTask(@JvmField val requiredQuarter: Int, val quarterYear: Int, owner: AppCompatActivity, @JvmField var sessionId: Long) :
    Runnable {


    /**
     * Holds the notes and comments tables written by savePages, saveInsideStory and
     * saveTeacherComments. It is assigned in run, so using it before run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lessonDatabase: SQLiteDatabase
    /**
     * Holds the per-day tables written by saveDayRecord. It is also opened in run.
     */
    lateinit var sabbathDatabase: SQLiteDatabase
    /**
     * The most recently started Storage download, replaced each time an image fetch starts.
     */
    @JvmField
    var downloadTask: FileDownloadTask? = null
    lateinit var firestore: FirebaseFirestore
    /**
     * Per-week page texts, keyed by the week number as a string. savePages reads a String array of
     * at least five entries from it.
     */
    @JvmField
    val pageBundle = Bundle()
    /**
     * Running progress total shared by every step. Each story image already on disk adds 2, and
     * each comments section skipped while signed out adds the week count.
     */
    @JvmField
    var progress : Int = 0
    @JvmField
    var pendingCount = 0
    @JvmField
    var quarterCount = 0
    @JvmField
    val quarterParams = ModelHolder()
    // The same values under the name ProgressAnimationListener reads.
    @JvmField
    val quarterData = quarterParams
    @JvmField
    val context: Context = owner
    @JvmField
    val viewModel: DownloadSessionViewModel
    /**
     * When true, every save method returns without writing.
     */
    @JvmField
    var cancelled = false

    init {
        SparseArray<Any>()
        // Built from the owner's own store, factory and extras, so the view model belongs to the
        // activity rather than to this task.
        val provider = ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )
        val viewModelClass = DownloadSessionViewModel::class
        val className = viewModelClass.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the default key that ViewModelProvider.get(Class) uses. The call
        // therefore returns the same instance that the activity's other code gets, and a new one
        // is created only if none exists yet.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            viewModelClass.java
        )
    }


    fun fetchLessonImage(
        storageReference: StorageReference,
        lesson: String,
        pageIndex: Int,
        outFileDirectory: File,
        startDayIndex: Int,
        endDayIndex: Int,
    ) {
        try {
            // quarterParams.weeks must hold a String of digits. A non-String value or bad text
            // throws, and the catch below shows the failure state.
            val weeksInQuarter = (quarterParams.weeks as String).toInt()
            val imageName = lessonImageName(pageIndex)
            // The remote object name adds ".png" (for example lesson + "lesson_03.png"), while the
            // local file is saved as "lesson_03" with no extension.
            val imageReference = storageReference.child(lesson + imageName + ".png")
            val outFile = File(outFileDirectory, imageName)
            // createNewFile returns false if the file already exists; the result is only logged,
            // and the download is still started.
            val newFile = outFile.createNewFile()
            Log.e(Lesson.logTag, "fetchImage: newFile created == $newFile")
            Log.e(Lesson.logTag, "fetchImage: lessonName == $imageName")
            Log.e(Lesson.logTag, "fetchImage: lessonIndex == $pageIndex")
            Log.e(Lesson.logTag, "fetchImage: outFile path == ${outFile.absolutePath}")
            Log.e(Lesson.logTag, "fetchImage: StorageReference path == ${imageReference.path}")
            val downloadTask = imageReference.getFile(outFile)
            // The success listener gets the page index, week count and all path arguments, so it
            // can act on the finished page without asking this object for them.
            val downloadSuccessListener = PageDownloadSuccessListener(
                this, pageIndex, weeksInQuarter, storageReference, lesson, outFileDirectory, startDayIndex, endDayIndex
            )
            downloadTask.addOnSuccessListener(downloadSuccessListener)
            // Every failure of this download goes to DownloadFailureHandler with the fixed
            // argument 0.
            downloadTask.addOnFailureListener(DownloadFailureHandler(this, 0))
            this.downloadTask = downloadTask
        } catch (e: Exception) {
            DownloadFragment.animateTerminalState(context, null, false)
            e.printStackTrace()
        }

    }

    /**
     * Checks which weekly story images are already on disk and downloads only the missing ones.
     * When nothing is missing, it goes straight on to the Firestore text fetch.
     */
    fun fetchInsideStoryImages(
        storageReference: StorageReference, lesson: String, outFileDirectory: File, startDayIndex: Int, endDayIndex: Int,
    ) {
        with(viewModel) {
            try {
                val weeksInQuarter: Int
                val storyImagesNotFound = ArrayList<Int>()
                weeksInQuarter = (quarterParams.weeks as String).toInt()
                // Stores the week count on the view model before any download starts.
                setQuarterWeeks(weeksInQuarter)
                for (lessonIndex in 1..weeksInQuarter) {
                    val lessonName = storyImageName(lessonIndex)
                    val outFile = File(outFileDirectory, lessonName)
                    Log.e(Lesson.logTag, "fetchInsideStoryImages: $lessonName length == ${outFile.length()}")
                    // A file that exists but has length 0 counts as missing, so an interrupted
                    // earlier download is fetched again. For example, with 13 weeks and 10 good
                    // files, progress rises by 20 and 3 indices are queued.
                    if (!outFile.exists() || outFile.length() == 0L) {
                        storyImagesNotFound.add(lessonIndex)
                    } else {
                        Log.e(Lesson.logTag, "fetchInsideStoryImages: outfile path == ${outFile.absolutePath}")
                        Log.e(Lesson.logTag, "fetchInsideStoryImages: outfile $lessonName == ${outFile.exists()}")
                        progress += 2
                    }
                }
                Log.e(Lesson.logTag, "fetchInsideStoryImages: storyImagesNotFound == ${storyImagesNotFound.size}")
                @Suppress("CascadeIf")
                when {
                    // Nothing is missing, so progress is published once. startDayIndex and
                    // endDayIndex become fetchLessonData's index and days, which name the quarter
                    // and the year collection in the Firestore path.
                    storyImagesNotFound.size == 0 -> {
                        progressLiveData.setValue(progress)
                        fetchLessonData(startDayIndex, endDayIndex)
                    }
                    else -> {
                        Log.e(Lesson.logTag, "fetchLessonImages: there are images missing, some or all of them requaired")
                        // Missing images are downloaded one at a time. This first call takes the
                        // head of the list, and the same list object goes to both listeners.
                        fetchNextStoryImage(
                            storageReference,
                            lesson,
                            storyImagesNotFound,
                            outFileDirectory,
                            startDayIndex,
                            endDayIndex
                        )
                    }
                }
            } catch (e: Exception) {
                DownloadFragment.animateTerminalState(context, null, false)
                e.printStackTrace()
            }
        }
    }

    /**
     * Downloads the first queued story image. The list must not be empty: get(0) and removeAt(0)
     * run outside the try block, so an empty list throws to the caller.
     */
    fun fetchNextStoryImage(
        storageReference: StorageReference,
        lesson: String,
        storyImagesNotFound: ArrayList<Int>,
        outFileDirectory: File,
        startDayIndex: Int,
        endDayIndex: Int,
    ) {
        with(storyImagesNotFound) {
            val thisLessonIndex = get(0)
            // The index is removed before the download starts. The list given to the listeners
            // therefore holds only the images still to fetch.
            removeAt(0)
            try {
                val storyImageName = storyImageName(thisLessonIndex)
                val imageReference = storageReference.child("$lesson$storyImageName.png")
                val outFile = File(outFileDirectory, storyImageName)
                val newFileCreated = outFile.createNewFile()
                Log.e(Lesson.logTag, "fetchStoryImages: storyImageName == $storyImageName")
                Log.e(Lesson.logTag, "fetchStoryImages: thisLessonIndex == $thisLessonIndex")
                if (newFileCreated) {
                    Log.e(Lesson.logTag, "fetchStoryImages: outFile path == ${outFile.absolutePath}")
                    Log.e(Lesson.logTag, "fetchStoryImages: StorageReference path == ${imageReference.path}")
                }
                val downloadTask = imageReference.getFile(outFile)
                // Here this is the remaining-index list, because the call sits inside
                // with(storyImagesNotFound). this@LessonSyncTask is the downloader.
                val downloadSuccessListener = PageListSuccessListener(
                    this@LessonSyncTask, this, storageReference, lesson, outFileDirectory, startDayIndex, endDayIndex
                )
                downloadTask.addOnSuccessListener(downloadSuccessListener)
                downloadTask.addOnFailureListener(
                    PageListFailureListener(
                        this@LessonSyncTask, this, storageReference, lesson, outFileDirectory, startDayIndex, endDayIndex
                    )
                )
                this@LessonSyncTask.downloadTask = downloadTask
            } catch (e: Exception) {
                DownloadFragment.animateTerminalState(context, null, false)
                e.printStackTrace()
            }

        }
    }

    /**
     * Writes one week's comment text into commentsData1 to commentsData5, chosen by pageNumber.
     * For example, day 3 with page 2 sets commentsData2 on row number 3. Any pageNumber outside 1
     * to 5 writes only the number column.
     */
    fun saveTeacherComments(tableName: String?, day: Int, pageNumber: Int, comments: String?) {
        if (cancelled || DownloadFragment.startTime != sessionId) return

        val updatedComment = ContentValues().apply {
            put("number", day)
            when (pageNumber) {
                1 -> {
                    put("commentsData1", comments)
                }
                2 -> {
                    put("commentsData2", comments)
                }
                3 -> {
                    put("commentsData3", comments)
                }
                4 -> {
                    put("commentsData4", comments)
                }
                5 -> {
                    put("commentsData5", comments)
                }
            }
        }
        Log.e(Lesson.logTag, "onComplete: teachers comments  ============ $comments")
        val ss = arrayOf(day.toString())

        // Update first, then insert if no row has this number, so repeated downloads overwrite
        // rather than duplicate rows. A null tableName reaches SQLiteDatabase as is.
        val rowsAffected = lessonDatabase.update(tableName, updatedComment, "number=?", ss)
        if (rowsAffected == 0) {
            lessonDatabase.insert(tableName, null, updatedComment)
        }
    }

    /**
     * Fires every Firestore read for the quarter's text in one pass, without waiting for any of
     * them: daily documents, weekly story and note pages, the quarter comments document and weekly
     * teacher comments. Each result is handled by its own listener.
     */
    fun fetchLessonData(index: Int, days: Int) {
        val startDateText = quarterParams.startDate as String
        val weeksText = quarterParams.weeks as String
        // Weeks are multiplied by 7 to get the day count. For example, "13" gives 91 daily
        // documents.
        val quarterDays = weeksText.toInt() * 7
        val quarterWeeks = weeksText.toInt()
        val firestore = FirebaseFirestore.getInstance()
        val tableName = LessonUtils.getQuarterTableName(index, days)
        val startDate = ViewUtils.parseDate(startDateText)


        // The first parsed date part is passed plus one, and the other two parts unchanged. The
        // returned schedule needs at least quarterDays entries, because it is indexed by dayIndex
        // below.
        val lessonReadySchedule = LessonUtils.generateQuarterDates(
            index,
            startDate[0] + 1,
            startDate[1],
            startDate[2],
            weeksText
        )

        Log.e(Lesson.logTag, "performLessonFetch: quarterIndex == $index")
        Log.e(Lesson.logTag, "performLessonFetch: quarterDays == $quarterDays")
        Log.e(Lesson.logTag, "performLessonFetch: currentTableName == $tableName")

        for (dayIndex in 0 until quarterDays) {
            val currentDay: String
            // Index 80 names day_81 directly. Every other index uses dayIndex + 1 passed through
            // ViewUtils.padTwoDigits.
            if (dayIndex == 80) {
                currentDay = "day_81"
            } else {
                val day = dayIndex + 1
                currentDay = "day_${ViewUtils.padTwoDigits(day)}"
            }

            // Documents live under the year collection (days), then "Quarter <index>", then data,
            // then the day name.
            val lessonDocumentReference = firestore.collection("Kua Kiroho").document("Lesoni").collection((days).toString())
                .document("Quarter $index").collection("data").document(currentDay)

            Log.d(Lesson.logTag, "onComplete: day == ".plus(currentDay))
            Log.d(Lesson.logTag, "onComplete: fetchedCount == $dayIndex")
            lessonDocumentReference.get()
                .addOnCompleteListener(LessonDateListener(this, tableName, lessonReadySchedule[dayIndex], dayIndex))
        }

        for (i in 0 until quarterWeeks) {
            val weekIndex = i + 1
            // Week numbers below 10 get a leading zero, so 7 becomes "07" and the document is
            // week_07. Locale.ROOT keeps the digits locale-independent.
            val weekNumber = weekIndex.let {
                if (it < 10) {
                    String.format(Locale.ROOT, "0%d", it)
                } else {
                    it.toString()
                }
            }
            //inside story
            firestore
                .collection("Kua Kiroho")
                .document("Lesoni")
                .collection(days.toString())
                .document("Quarter $index")
                .collection("notes")
                .document("week_$weekNumber")
                .collection("pages")
                .document("InsideStory")
                .get()
                .addOnCompleteListener(NotesFetchListener(this, index, days, weekIndex))

            //notes pages
            for (page in 0 until 5) {
                // Each week has five note pages, page.1 to page.5. For 13 weeks that makes 65 page
                // reads plus 13 story reads.
                val pageNumber = page + 1
                val pageName = "page.$pageNumber"
                val notesReference =
                    firestore.collection("Kua Kiroho").document("Lesoni").collection(days.toString())
                        .document("Quarter $index").collection("notes")
                        .document("week_$weekNumber").collection("pages").document(pageName)
                Log.d(Lesson.logTag, "onComplete: index == $weekNumber")
                notesReference.get()
                    .addOnCompleteListener(PageNotesListener(this, tableName, weekIndex, pageNumber))
            }
        }

        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (ViewUtils.isUserSignedIn(firebaseUser)) {
            // Signed-in users have their quarter-level document read, and the listener gets
            // quarterWeeks.
            Lesson.getLessonDocumentReference(firebaseUser, context, index, days).get()
                .addOnCompleteListener(LessonCommentsCompleteListener(this, index, days, quarterWeeks))
        } else {
            for(i in 0 until quarterWeeks){
                Log.e(Lesson.logTag, "onComplete: lessonDataProgress == ${progress + i}")
            }
            // Signed-out users get the week count added at once for this section, with no reads
            // made. The log loop above only prints the values that would have been reached.
            progress += quarterWeeks
            viewModel.progressLiveData.setValue(progress)
        }

        val commentsUser = FirebaseAuth.getInstance().currentUser
        if (ViewUtils.isUserSignedIn(commentsUser)) {
            val tableName = LessonUtils.getQuarterTableName(index, days)
            val commentsAuthor = ViewUtils.getAccountId(commentsUser)
            // One comments read per week. Each listener gets the week number i and the quarter
            // table name.
            for (i in 1..quarterWeeks) {
                val day = ViewUtils.padTwoDigits(i)
                Lesson.getLessonPageReference(commentsUser, context, index, days, i).get()
                    .addOnCompleteListener(TeacherCommentsCompleteListener(this, tableName, i))

            }
        } else {
            for(i in 0 until quarterWeeks) {
                Log.e(Lesson.logTag, "onComplete: lessonDataProgress == ${progress + i}")
            }
            // Signed-out users get another quarterWeeks added here. With 13 weeks and no user,
            // progress rises by 26 over the two sections.
            progress += quarterWeeks
            viewModel.progressLiveData.setValue(progress)
        }
    }

    /**
     * Entry point of the session. It resets the shared counters, opens both databases, checks the
     * arguments and then requests the quarter document. All later steps begin from that request's
     * listener.
     */
    override fun run() {

        // postValue is used here because run, as a Runnable, may be invoked off the main thread.
        // The other progress updates in this class use setValue.
        viewModel.progressLiveData.postValue(0)
        progress = 0
        pendingCount = 0
        quarterCount = 0
        lessonDatabase = ContentDbHelper.getTeachersNotes(context).writableDatabase
        sabbathDatabase = PrimarySqlBuilder.getInstance(context).writableDatabase
        firestore = FirebaseFirestore.getInstance()
        // Only quarters 1 to 4 and years after 2020 are accepted. For example, quarter 0 or year
        // 2020 skips the network and shows the failure state.
        val quarterIsValid = requiredQuarter > 0 && requiredQuarter <= 4
        val yearIsValid = quarterYear > 2020
        Log.e(Lesson.logTag, "areParametersValid: requiredQuarter == $requiredQuarter")
        Log.e(Lesson.logTag, "areParametersValid: quarterYear == $quarterYear")
        Log.e(Lesson.logTag, "areParametersValid: quarterIsValid == $quarterIsValid")
        Log.e(Lesson.logTag, "areParametersValid: yearIsValid == $yearIsValid")
        if (quarterIsValid && yearIsValid) {
            val quarterPath = "Quarter ${requiredQuarter}"
            firestore
                .collection("Kua Kiroho")
                .document("Lesoni")
                .collection(quarterYear.toString())
                .document(quarterPath)
                .get()
                .addOnCompleteListener(LessonTaskListener(this, quarterYear, requiredQuarter, 1))
        } else {
            Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
            // The false argument shows a failed end state with the fixed message above.
            DownloadFragment.animateTerminalState(
                context,
                "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.",
                false
            )
        }
    }

    companion object {

        @JvmStatic
        fun saveDayRecord(downloader: LessonSyncTask, document: DocumentSnapshot, tableName: String, currentDay: Int) {
            with(downloader) {
                if (cancelled || DownloadFragment.startTime != sessionId)
                    return
                document.getString("date")?.let {
                    val dateParts = ViewUtils.parseDate(it)
                    // The weekday from the document's own date picks which source keys are read. A
                    // Saturday fills sabbathText, content and bibleText; a Friday and every other
                    // day use different key sets.
                    val dayWeek = ViewUtils.weekdayOf(dateParts[0], dateParts[1], dateParts[2])
                    val ss = arrayOf(currentDay.toString())
                    val values = ContentValues()

                    if (dayWeek == Calendar.SATURDAY) {

                        // SnapshotFields.putAndGet also receives values and a second field name,
                        // so each call may add columns besides the one put here.
                        values.put("sabbathText", SnapshotFields.putAndGet(document, "sKey1", values, "title", "sKey2"))
                        values.put("content", SnapshotFields.putAndGet(document, "sKey3", values, "memoryText", "sKey4"))
                        values.put("bibleText", document.getString("bibleText"))

                        values.put("dateToday", it)
                        values.put("number", currentDay)

                    } else if (dayWeek == Calendar.FRIDAY) {
                        values.put("content", SnapshotFields.putAndGet(document, "fKey1", values, "title", "fKey2"))
                        values.put("bibleText", SnapshotFields.putAndGet(document, "fKey3", values, "finalText", "bibleText"))

                        values.put("dateToday", it)
                        values.put("number", currentDay)
                    } else {
                        values.put("content", SnapshotFields.putAndGet(document, "oKey1", values, "title", "oKey2"))
                        values.put("bibleText", SnapshotFields.putAndGet(document, "oKey3", values, "finalText", "bibleText"))

                        values.put("dateToday", it)
                        values.put("number", currentDay)
                    }
                    // This uses the same upsert as the other save methods: update the row with
                    // this number, and insert only when no row matched.
                    var updatedRows = sabbathDatabase.update(tableName, values, "number=?", ss)
                    if (updatedRows == 0)
                        sabbathDatabase.insert(tableName, null, values)
                }
            }

        }

        @JvmStatic
        fun savePages(downloader: LessonSyncTask, tableName: String, weekIndex: Int) {
            with(downloader) {
                if (cancelled || DownloadFragment.startTime != sessionId)
                    return
                val weekPages = pageBundle.getStringArray(weekIndex.toString())
                val ss = arrayOf(weekIndex.toString())
                if (weekPages != null) {
                    val values = ContentValues().apply {
                        put("page1", weekPages[0])
                        put("page2", weekPages[1])
                        put("page3", weekPages[2])
                        put("page4", weekPages[3])
                        put("page5", weekPages[4])
                        put("number", weekIndex)
                    }
                    val updatedRows = lessonDatabase.update(tableName, values, "number=?", ss)
                    if (updatedRows == 0) {
                        lessonDatabase.insert(tableName, null, values)
                    }
                } else throw NullPointerException("Attempt is made to get data from a null array object")
            }
        }

        @JvmStatic
        fun saveInsideStory(downloader: LessonSyncTask, tableName: String, insideStoryValue: String, weekIndex: Int) {
            with(downloader) {
                if (cancelled || DownloadFragment.startTime != sessionId)
                    return
                val insideStory = insideStoryValue
                val ss = arrayOf(weekIndex.toString())
                val values = ContentValues().apply {
                    put("number", weekIndex)
                    put("insideStory", insideStory)
                }
                val updatedRows = lessonDatabase.update(tableName, values, "number=?", ss)
                if (updatedRows == 0) {
                    lessonDatabase.insert(tableName, null, values)
                }
            }
        }

        @JvmStatic
        fun lessonImageName(index: Int): String = "lesson" + if (index < 10) "_0$index" else "_$index"

        @JvmStatic
        fun storyImageName(index: Int): String = "storyImage" + if (index < 10) "_0$index" else "_$index"
    }


}
