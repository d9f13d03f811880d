/*
 * Downloads one quarter's lesson data from Firestore and its weekly images from Firebase Storage,
 * and reports progress through an activity-scoped DownloadSessionViewModel. run checks the quarter
 * and year, then requests a single Firestore document with a LessonTaskListener attached.
 * fetchWeeklyData and downloadImage start one image download for the next week. advanceProgress
 * adds 10 to progress, posts it, and calls fetchWeeklyData again. The companion saveLessonRow
 * writes one lesson document into a SQLite table, and writes nothing once cancelled is set or
 * DownloadFragment.startTime differs from token.
 */
package app.lesson.ui3

import app.ui.DownloadFragment
import app.ui.ContentDbHelper
import app.ui.LessonTaskListener
import app.ui.DownloadSessionViewModel
import app.article.DownloadFailureListener
import app.lesson.ui.LessonSyncTask.Companion.lessonImageName

import android.content.ContentValues
import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.myApp.mazala.kuakiroho.Lesson.Lesson

import java.io.File
import java.util.ArrayList

import com.google.firebase.firestore.DocumentSnapshot as h_2

import app.support.ModelHolder as m_2

import androidx.fragment.app.FragmentActivity as G_2

/**
 * token must equal DownloadFragment.startTime for saveLessonRow to write anything; any other value
 * turns each call into a no-op.
 */
class LessonDataFetcher(@JvmField val quarter: Int, val year: Int, x: G_2, @JvmField var token:Long) : Runnable {
	@JvmField
	val context: Context = x
	/**
	 * Stays null until run assigns it, and run dereferences it with !!.
	 */
	var firestore: FirebaseFirestore? = null
	/**
	 * Null until run assigns it; downloadImage dereferences it with !!, so downloadImage only
	 * works after run.
	 */
	var storage: FirebaseStorage? = null
	/**
	 * run resets this to 0, and each advanceProgress call adds 10, so the third call posts 30.
	 */
	var progress = 0
	@JvmField
	var cancelled = false
	@JvmField
	val downloads = ArrayList<Any>()
	@JvmField
	val holder = m_2()
	// The same values under the name ProgressAnimationListener reads.
	@JvmField
	val quarterData = holder
	@JvmField
	val viewModel = ViewModelProvider(x.viewModelStore,x.defaultViewModelProviderFactory,x.defaultViewModelCreationExtras)[DownloadSessionViewModel::class.java]

	companion object {
@JvmStatic
fun saveLessonRow(n: LessonDataFetcher, h: h_2, s: String, index: Int) {
	// Returns before opening the database when the session was cancelled or has been replaced.
	if (n.cancelled || DownloadFragment.startTime != n.token) {
		return
	}
	val databaseHelper = ContentDbHelper.getInverse(n.context)
	val sqLiteDatabase = databaseHelper.writableDatabase
	val n = index.toString()
	// The row key is the index as text; index 3 gives args ["3"] for the number=? clause.
	val args = arrayOf(n)
	val values = ContentValues()
	values.put("title", h.getString("title"))
	values.put("intro", h.getString("intro"))
	values.put("inscribe", h.getString("inscribe"))
	values.put("ingest", h.getString("ingest"))
	values.put("interpret", h.getString("interpret"))
	values.put("inspect", h.getString("inspect"))
	values.put("invite", h.getString("invite"))
	values.put("insight", h.getString("insight"))
	values.put("inquire", h.getString("inquire"))
	values.put("number", index)

	// Updates first and inserts only when no row matched; index 3 replaces the row whose number is
	// 3, or adds it if there is none, so repeated downloads do not duplicate rows.
	val rows = sqLiteDatabase.update(s, values, "number=?", args)
	if (rows == 0) {
		sqLiteDatabase.insert(s, null, values)
	}
}
	}

	init {
		cancelled = false
	}
	override fun run() {
		// Posts 0 before any request, so observers start from an empty bar.
		viewModel.progressLiveData.postValue(0)
		downloads.clear()
		progress = 0
		firestore = FirebaseFirestore.getInstance()
		storage = FirebaseStorage.getInstance()
		// A quarter must be 1 to 4 and the year above 2020; quarter 5 or year 2020 takes the else
		// branch.
		val quarterIsValid = quarter > 0 && quarter <= 4
		val yearIsValid = year > 2020
		Log.e(
			Lesson.logTag,
			"areParametersValid: requiredQuarter == $quarter"
		)
		Log.e(
			Lesson.logTag,
			"areParametersValid: quarterYear == $year"
		)
		Log.e(Lesson.logTag, "areParametersValid: quarterIsValid == $quarterIsValid")
		Log.e(Lesson.logTag,"areParametersValid: yearIsValid == $yearIsValid")

		if (quarterIsValid && yearIsValid) {
			val requiredQuarter = "Quarter $quarter"
			val quarterYearString = year.toString()

			// For year 2024 and quarter 2, this reads document "Quarter 2" in collection "2024"
			// under the fixed parent path; the listener gets this fetcher, year, quarter and 4.
			firestore!!.collection("Kua Kiroho")
				.document("Lesoni_BobeaAndikoni")
				.collection(quarterYearString)
				.document(requiredQuarter)
				.get()
				.addOnCompleteListener(LessonTaskListener(this,year,quarter,4))
		} else {
			Log.e(Lesson.logTag, "onComplete: quarter parameters are invalid")
			// Ends the session in its terminal state, passing false with a fixed message.
			DownloadFragment.animateTerminalState(context, "Robo ya lesoni unayohitaji kuipakua haikupatikana kwenye hifadhi ya nyaraka za lesoni.", false)
		}
	}

	fun fetchWeeklyData(weekCounter: Int, quarterWeeks:Int, quarterIndex:Int, quarterYear:Int) {
		try {

			Log.e(Lesson.logTag, "fetchLessonWeeklyData: weekCounter == $weekCounter")
			Log.e(Lesson.logTag, "fetchLessonWeeklyData: quarterWeeks == $quarterWeeks")
			Log.e(Lesson.logTag, "fetchLessonWeeklyData:  ===================== ")

			// Stops once weekCounter equals quarterWeeks; otherwise it asks for the next week, so
			// weekCounter 3 with 13 weeks downloads week 4.
			if (weekCounter != quarterWeeks) {
				// The same relative path is used as the folder under filesDir and as the remote
				// prefix, e.g. "Lesson_Inverse/2024/Quarter2/".
				var s = "Lesson_Inverse/$quarterYear/Quarter$quarterIndex/"
				val downloadsFolder = File(context.filesDir, s)
				downloadsFolder.mkdirs()
				downloadImage(s,weekCounter + 1, downloadsFolder,quarterIndex,quarterYear)
			}
		}
		catch (ex: Exception) {
			Log.e(Lesson.logTag, "fetchLessonWeeklyData: ex == ",ex)
			DownloadFragment.animateTerminalState(context, null, false)
		}


	}

	fun downloadImage(s: String, i:Int, downloadsFolder:File, quarterIndex:Int, quarterYear: Int) {
		try {
			val quarterWeeks = holder.weeks as String?
			val reference = storage!!.reference
			// The parsed value is discarded; this only makes a bad weeks value throw before any
			// file is created.
			Integer.parseInt(quarterWeeks)

			val lessonName = lessonImageName(i)
			// The remote object has a ".png" suffix, while the local file at 146 uses lessonName
			// without it.
			val storageRef = reference.child("$s$lessonName.png")

			val newFile = File(downloadsFolder, lessonName)
			// The result is only logged, so a file that already exists is still passed to getFile.
			val createNewFile = newFile.createNewFile()

			Log.e(Lesson.logTag, "fetchImage: newFile created == $createNewFile")
			Log.e(Lesson.logTag, "fetchImage: lessonName == $lessonName")
			Log.e(Lesson.logTag, "fetchImage: lessonIndex == $i")
			Log.e(Lesson.logTag, "fetchImage: outFile path == ${newFile.absolutePath}")
			Log.e(Lesson.logTag, "fetchImage: StorageReference path == ${storageRef.path}")


			// ActionFragment gets this fetcher, the week, quarterIndex and quarterYear;
			// DownloadFailureListener gets 2, this fetcher and the local file.
			downloads.add(storageRef.getFile(newFile)
				.addOnSuccessListener(ActionFragment(this,i,quarterIndex,quarterYear)).
				addOnFailureListener(DownloadFailureListener(2,this,newFile)))
		}
		catch (ex: Exception) {
			// Any exception here, including a bad weeks value, ends the session in its failed
			// terminal state.
			DownloadFragment.animateTerminalState(context,null,false)
			ex.printStackTrace()
		}


	}

	fun advanceProgress(currentLevel:Int,quarterIndex:Int,quarterYear:Int) {
		downloads.clear()
		progress += 10

		val tenDigitProgress = progress
		viewModel.progressLiveData.postValue(tenDigitProgress)
		Log.e(Lesson.logTag, "onComplete: lessonDataProgress == $tenDigitProgress")
		val quarterWeeks = viewModel.quarterWeeks
		// quarterWeeks comes from the view model, not from holder, and currentLevel becomes the
		// weekCounter that decides whether another week is fetched.
		fetchWeeklyData(currentLevel,quarterWeeks,quarterIndex, quarterYear)


	}


}
