/*
 * Serves as one success callback for several unrelated tasks, choosing its work by the step number
 * fixed at construction and casting target and result to what that step expects. Step 0 handles
 * the document that reports which quote semesters are published. It compares the semester states
 * with the fetcher's year, picks the months to fetch and their day count, then starts the month
 * download on the fetcher. Steps 1 to 4 refresh the account screen, request deletion of a document
 * through a callable function, set a preference flag, or launch a sign-in intent. Any other step
 * completes a TaskCompletionSource with the result.
 */
package app.quotes

import android.content.Context
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import analytics.measurement.internal.MultiActionTask
import app.account.AccountFragment
import app.functions.ContinueWithHandler
import app.lesson.LessonUtils
import com.google.android.gms.auth.api.identity.BeginSignInResult as ResolutionResult
import app.tasks.DispatchRunnable
import app.ui.ContentDbHelper
import app.ui.DownloadFragment
import app.util.ViewUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.functions.FirebaseFunctions
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import java.util.HashMap

/**
 * The types of target and result depend on step. A mismatched pairing throws ClassCastException at
 * the cast in that branch.
 */
class QuoteDownloadListener(val target: Any?, val step: Int) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        when (step) {
            0 -> {
                // In step 0 the result must be a DocumentSnapshot and the target a
                // QuoteDataFetcher. Its context, year and database are read here, and its download
                // fields are set here.
                val snap = result as DocumentSnapshot     // quote availability succeeded

                val self = target as QuoteDataFetcher
                val src = snap

                val ctx: Context = self.context

                // A missing document ends with the terminal error message, and no download is
                // started.
                if (src.exists()) {
                    // A state counts as published only when it equals the fetcher's year, ignoring
                    // case. A null state never matches.
                    val state1 = src.getString("semesterState1")
                    val state2 = src.getString("semesterState2")

                    if (QuoteDataFetcher.isInFirstSemester()) {
                        Log.e("Quotes", "run: first semester download")

                        // In the first semester only state1 decides. It sets months 1 to 6 and a
                        // pendingCount equal to the days summed over months 1 through 6.
                        if (state1 != null && state1.equals(self.year, true)) {
                            self.monthsForDownload = intArrayOf(1, 2, 3, 4, 5, 6)
                            self.pendingCount = ViewUtils.sumDaysInRange(1, 6)

                            // Both branches only log. The first-time versus continuing distinction
                            // changes nothing else.
                            if (!QuoteContent.hasFirstSemesterData(ctx) && !QuoteContent.hasSecondSemesterData(ctx)) {
                                Log.e("Quotes", "performQuotationsDownload : First time user 1st semester download .....")
                                Log.e("Quotes", "performQuotationsDownload : downloading months {1, 2, 3, 4, 5, 6}")
                            }
                            else {
                                Log.e("Quotes", "performQuotationsDownload : Continuous user 1st semester download .....")
                                Log.e("Quotes", "performQuotationsDownload : downloading months {1, 2, 3, 4, 5, 6}")
                            }

                            // do an actual deletion
                            try {
                                // Both semester tables are emptied and the SQL from
                                // buildDailyTableSql is run for each before fetching. So rows from
                                // earlier downloads of either semester are gone. Any exception is
                                // printed and the flow goes on.
                                self.database.delete("semester1", null, null)
                                self.database.delete("semester2", null, null)

                                Log.e("Quotes", "performQuotationsDownload : Old data has been deleted .....")

                                val quotationsSem1 = ContentDbHelper.buildDailyTableSql("semester1")
                                val quotationsSem2 = ContentDbHelper.buildDailyTableSql("semester2")

                                self.database.execSQL(quotationsSem1)
                                self.database.execSQL(quotationsSem2)
                            }
                            catch (err: Exception) {
                                err.printStackTrace()
                            }
                        }
                        else {
                            // Report the error
                            val message = "Nyaraka za nukuu toleo la kwanza hazijakamilika na hivyo, hazikuweza kupakuliwa. Unaweza kujaribu tena wakati mwingine, kwa sasa huenda bado zinaadaliwa"
                            // When the first semester is unpublished, the message is shown and
                            // this branch leaves monthsForDownload unassigned.
                            DownloadFragment.animateTerminalState(ctx, message, false)
                        }
                    }
                    else {
                        Log.e("Quotes", "run: second semester download")

                        try {
                            val columns = arrayOf("dateToday")
                            // Outside the first semester, whether semester1 has any rows decides
                            // between a continuing download and a fresh one.
                            val cursor = self.database.query("semester1", columns, null, null, null, null, null)

                            // When semester1 has rows, only months 7 to 12 are fetched, and only
                            // if state2 matches the year.
                            if (cursor.count != 0) {

                                Log.e("Quotes", "run: 1st semester available, this is a continuous download")

                                if (state2 != null && state2.equals(self.year, true)) {

                                    self.monthsForDownload =  intArrayOf(7, 8, 9, 10, 11, 12)
                                    self.pendingCount = ViewUtils.sumDaysInRange(7, 12)

                                    Log.e("Quotes", "performQuotationsDownload : =======================================")
                                    Log.e("Quotes", "performQuotationsDownload : 1st semester transition to 2nd semester" )
                                    Log.e("Quotes", "performQuotationsDownload : downloading months {7, 8, 9, 10, 11, 12}")

                                } else {
                                    // Report the error
                                    val message = "Nyaraka za nukuu toleo la pili hazijakamilika na hivyo, hazikuweza kupakuliwa. Unaweza kujaribu tena wakati mwingine, kwa sasa huenda bado zinaadaliwa"
                                    DownloadFragment.animateTerminalState(ctx, message, false)
                                }

                            }
                            else {
                                // When semester1 is empty, the choice follows which states match.
                                // Both give all 12 months, only state1 gives 1 to 6, only state2
                                // gives 7 to 12, and none shows the message. For example, state1
                                // matching with state2 null selects months 1 to 6.
                                if (state1 != null && state1.equals(self.year, true)
                                    && state2 != null  && state2.equals(self.year, true)
                                ) {

                                    self.monthsForDownload =  intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
                                    self.pendingCount = ViewUtils.sumDaysInRange(1, 12)


                                    Log.e("Quotes", "run: This is a full download of all 2 semesters but first begin with first semester")
                                    Log.e("Quotes", "performQuotationsDownload : =======================================")
                                    Log.e("Quotes", "performQuotationsDownload : downloading 1st and 2nd semester")
                                    Log.e("Quotes", "performQuotationsDownload : downloading months {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}")
                                }
                                else if (state1 != null && state1.equals(self.year, true) && (state2 == null || !state2.equals(self.year, true)) ) {

                                    self.monthsForDownload = intArrayOf(1, 2, 3, 4, 5, 6)
                                    self.pendingCount = ViewUtils.sumDaysInRange(1, 6)

                                    Log.e("Quotes", "run: This is download of only the 1st semester because the 2nd semester is not available for download")
                                    Log.e("Quotes", "performQuotationsDownload : =======================================")
                                    Log.e("Quotes", "performQuotationsDownload : 1st semester download while the 2nd is unavailable")
                                    Log.e("Quotes", "performQuotationsDownload : downloading months {1, 2, 3, 4, 5, 6}")

                                }
                                else if (state2 != null && state2.equals(self.year, true)) {

                                    self.monthsForDownload = intArrayOf(7, 8, 9, 10, 11, 12)
                                    self.pendingCount = ViewUtils.sumDaysInRange(7, 12)

                                    Log.e("Quotes", "run: This is download of only the 2nd semester because the 1st semester is not available for download")
                                    Log.e("Quotes", "performQuotationsDownload : =======================================")
                                    Log.e("Quotes", "performQuotationsDownload : 2nd semester download while the 1st is unavailable")
                                    Log.e("Quotes", "performQuotationsDownload : downloading months {7, 8, 9, 10, 11, 12}")
                                }
                                else {
                                    // Report the error

                                    val message = "Nyaraka za nukuu hazijakamilika na hivyo, hazikuweza kupakuliwa. Unaweza kujaribu tena wakati mwingine, kwa sasa huenda bado zinaadaliwa"
                                    DownloadFragment.animateTerminalState(ctx, message, false)
                                }
                            }
                            // The cursor is closed on the normal path once the choice is made.
                            cursor.close()
                        }
                        catch (err: java.lang.Exception) {
                            // If the query throws, the choice is made from the states alone. There
                            // is no state1-only case here, so state1 matching without state2 leads
                            // to the message.
                            if (state1 != null && state1.equals(self.year, true)
                                && state2 != null  && state2.equals(self.year, true)
                            ) {

                                self.monthsForDownload =  intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
                                self.pendingCount = ViewUtils.sumDaysInRange(1, 12)

                                Log.e("Quotes", "run: This is a full download of all 2 semesters but first begin with first semester")
                                Log.e("Quotes", "performQuotationsDownload : =======================================")
                                Log.e("Quotes", "performQuotationsDownload : downloading 1st and 2nd semester")
                                Log.e("Quotes", "performQuotationsDownload : downloading months {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12}")

                            }
                            else if (state2 != null && state2.equals(self.year, true)) {

                                self.monthsForDownload = intArrayOf(7, 8, 9, 10, 11, 12)
                                self.pendingCount = ViewUtils.sumDaysInRange(7, 12)

                                Log.e("Quotes", "run: This is download of only the 2nd semester because the 1st semester is not available for download")
                                Log.e("Quotes", "performQuotationsDownload : =======================================")
                                Log.e("Quotes", "performQuotationsDownload : 2nd semester download while the 1st is unavailable")
                                Log.e("Quotes", "performQuotationsDownload : downloading months {7, 8, 9, 10, 11, 12}")

                            }
                            else {
                                // Report the error

                                val message = "Nyaraka za nukuu hazijakamilika na hivyo, hazikuweza kupakuliwa. Unaweza kujaribu tena wakati mwingine, kwa sasa huenda bado zinaadaliwa"
                                DownloadFragment.animateTerminalState(ctx, message, false)

                            }
                            err.printStackTrace()
                        }
                    }

                    // The total progress count is set from pendingCount whichever branch ran, the
                    // message branches included.
                    DownloadFragment.pauseViewModel.setTotalProgressCount(self.pendingCount)

                    // Downloading starts only when monthsForDownload is non-null, after each
                    // chosen month is logged. Otherwise the elvis branch logs the failure.
                    self.monthsForDownload?.also {
                        Log.e("Quotes", "performQuotationsDownload: download validation has passed the tests")

                        var i = 0
                        while (i < it.size) {
                            Log.e("Quotes", "performQuotationsDownload: monthsForDownload == ${it[i]}")
                            i++
                        }

                        // Called only after monthsForDownload and pendingCount have been assigned
                        // above.
                        self.performDataFetchForMonth()

                    }?: Log.e("Quotes", "performQuotationsDownload: download validation has failed")
                }
                else {
                    val message = "Nyaraka za nukuu hazikuweza kupakuliwa. Huenda zipo kwenye maandalizi"
                    DownloadFragment.animateTerminalState(ctx, message, false)
                }
            }
            1 -> {
                // In step 1 the target is an AccountFragment and its labels are refreshed. If the
                // loading indicator is shown, it is dismissed and a DispatchRunnable with code 22
                // is posted after 300 ms.
                val tag = target as AccountFragment
                tag.updateLabels()
                if (AccountFragment.viewModel.isLoadingShown) {
                    AccountFragment.dismissLoading(tag.hostActivity)
                    tag.handler.postDelayed(DispatchRunnable(tag, 22), 300)
                }
            }
            2 -> {
                // In step 2 the target is the document to delete and the result is ignored. Its
                // path is sent under "docPath" to the "deleteDocument" callable, and
                // ContinueWithHandler handles the outcome.
                val doc = target as DocumentSnapshot
                Log.e("UserAccountModel", "migratePurchaseInfo: deleting  ..... " + doc.reference)
                val docRef = doc.reference
                val data: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                data.put("docPath", docRef.path)
                FirebaseFunctions.getInstance()
                    .getHttpsCallable("deleteDocument")
                    .call(data)
                    .continueWith<Any?>(ContinueWithHandler())
            }
            3 -> {
                // In step 3 the target is a Context, and "sync_credentials" is set to true.
                // apply() writes the change asynchronously.
                val pref = LessonUtils.lessonPrefs(target as Context)
                pref.edit().putBoolean("sync_credentials", true).apply()
            }
            4 -> {
                // In step 4 the result is a sign-in result. Its pending intent is wrapped in an
                // IntentSenderRequest and handed to a MultiActionTask with code 22, posted on the
                // activity handler after 450 ms.
                val sheet = result as ResolutionResult
                val activity = target as CartoonActivity
                activity.handler.postDelayed(MultiActionTask(22, activity, IntentSenderRequest.Builder(sheet.pendingIntent).build()), 450)
            }
            else -> {
                // For any other step the target is a TaskCompletionSource. setResult throws
                // IllegalStateException if that task has already completed.
                val src = target as TaskCompletionSource<Any?>
                src.setResult(result)
            }
        }
    }
}
