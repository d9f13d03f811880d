/*
 * Fetches one quarter's information from Firestore for a lesson category, then asks the owning
 * LessonFragment to load the quarter's image. The Firestore read path is built from the category,
 * year and quarter. Its result is handed to a QuarterDocFetchListener when it arrives.
 */
package app.lesson.ui;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class QuarterInfoFetcher implements Runnable {

    /**
     * index plays no part in the fetch itself; it is passed only to loadQuarterImage.
     */
    public final AppCompatActivity activity;
    public final LessonFragment owner;
    public final int index;
    public final int category;
    public final int quarter;
    public final int year;

    public QuarterInfoFetcher(LessonFragment owner, AppCompatActivity activity, int category, int quarter, int year, int index) {
        this.owner = owner;
        this.activity = activity;
        this.category = category;
        this.quarter = quarter;
        this.year = year;
        this.index = index;
    }

    @Override
    public final void run() {
        AppCompatActivity hostActivity = activity;
        int lessonCategory = category;
        int quarter = this.quarter;
        int year = this.year;
        LessonFragment owner = this.owner;
        String TAG = Lesson.logTag;
        Log.e(TAG, "fetchQuarterInfo: quarter doc fetch inprogress .... ");
        try {
            // For example, quarter 3 gives the document name "Quarter 3".
            String quarterDocument = "Quarter " + quarter;
            // Each lesson category is stored under its own Firestore document
            String lessonDocument;
            if (lessonCategory != 2340) {
                if (lessonCategory != 2420) {
                    if (lessonCategory != 2560) {
                        if (lessonCategory != 2780) {
                            if (lessonCategory != 2910) {
                                if (lessonCategory != 3120) {
                                    if (lessonCategory != 3560) {
                                        // An unknown category such as 2660 throws here; the catch
                                        // below logs it and no Firestore read is made.
                                        throw new IllegalArgumentException("Invalid category");
                                    }
                                    lessonDocument = "Lesoni_UhusianoNaYesu";
                                } else {
                                    lessonDocument = "Lesoni_VijanaWadogo";
                                }
                            } else {
                                lessonDocument = "Lesoni_Msingi";
                            }
                        } else {
                            lessonDocument = "Lesoni_Chekechea";
                        }
                    } else {
                        lessonDocument = "Lesoni_Awali";
                    }
                } else {
                    lessonDocument = "Lesoni_BobeaAndikoni";
                }
            } else {
                lessonDocument = "Lesoni";
            }
            Log.e(TAG, "fetchQuarterInfo: lesson_document .... ".concat(lessonDocument));
            // The path is Kua Kiroho, then the category document, then the year as a collection,
            // then the quarter document. get() is asynchronous, so the listener runs later on
            // success, and failures are not handled here.
            FirebaseFirestore.getInstance().collection("Kua Kiroho").document(lessonDocument).collection(String.valueOf(year)).document(quarterDocument).get()
                    .addOnSuccessListener(new QuarterDocFetchListener(hostActivity, quarter, year, lessonCategory));
        } catch (Exception e2) {
            Log.e(Lesson.logTag, "onFailure: ", e2);
        }
        // Runs on every call, whether the fetch was started or the category was rejected, and
        // before any Firestore result can have arrived.
        owner.loadQuarterImage(hostActivity, index, lessonCategory, quarter, year, true);
    }
}
