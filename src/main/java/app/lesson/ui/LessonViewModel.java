/*
 * Holds the lesson screen's state. The lesson category, quarter index and quarter year live in the
 * SavedStateHandle under string keys, so they survive process recreation. Several LiveData streams
 * carry quarter data, messages, sheet events, status codes and purchase results to observers.
 * Getters read the handle each time and return 0 or false when a key is absent, and the database
 * getter uses the stored category to choose which SQLite helper to open. Several methods are
 * second names for the same value, such as getCount for the category.
 */
package app.lesson.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.lesson2.LessonDatabase;
import app.schedule.PrimarySqlBuilder;
import app.ui.ContentDbHelper;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonViewModel extends ViewModel {

    public final SavedStateHandle savedState;
    public MutableLiveData quarterData;
    public MutableLiveData messageData;
    public MutableLiveData sheetData;
    /**
     * Created eagerly, unlike the lazily built streams above, so callers may post to it directly
     * without a getter.
     */
    public final MutableLiveData statusData = new MutableLiveData();
    /** Purchase outcome: 11 on success, 55 on failure; created on first use. */
    public MutableLiveData purchaseResult;

    public LessonViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    public final MutableLiveData getQuarterData() {
        if (quarterData == null) {
            quarterData = new MutableLiveData();
        }
        return quarterData;
    }

    public final int getLessonCategory() {
        Integer category = (Integer) savedState.get("lessonCategory");
        return category == null ? 0 : category.intValue();
    }

    /**
     * Compares the stored category against known codes in turn and opens the matching helper's
     * writable database; for example 2780 opens the kindergarten database, and any unmatched code,
     * including the default 0, falls through to PrimarySqlBuilder.
     */
    public final SQLiteDatabase getWritableDatabase2(Context context) {
        return getLessonCategory() == 2560
                ? LessonDatabase.getBeginnerDatabase(context).getWritableDatabase()
                : getLessonCategory() == 2780
                        ? LessonDatabase.getKindergartenDatabase(context).getWritableDatabase()
                        : getLessonCategory() == 2910
                                ? LessonDatabase.getPrimaryDatabase(context).getWritableDatabase()
                                : getLessonCategory() == 3120
                                        ? ContentDbHelper.getPowerpoint(context).getWritableDatabase()
                                        : getLessonCategory() == 3560
                                                ? ContentDbHelper.getCornerstone(context).getWritableDatabase()
                                                : getLessonCategory() == 2420
                                                        ? ContentDbHelper.getInverse(context).getWritableDatabase()
                                                        : PrimarySqlBuilder.getInstance(context).getWritableDatabase();
    }

    public final int getQuarterIndex() {
        Integer index = (Integer) savedState.get("QuarterIndex");
        return index == null ? 0 : index.intValue();
    }

    public final int getQuarterYear() {
        Integer year = (Integer) savedState.get("QuarterYear");
        return year == null ? 0 : year.intValue();
    }

    public final MutableLiveData getMessageData() {
        if (messageData == null) {
            messageData = new MutableLiveData();
        }
        return messageData;
    }

    public final boolean isLoading() {
        // Only a stored Boolean TRUE counts; a missing key or any other value gives false.
        return Boolean.TRUE.equals(savedState.get("loadingStatus"));
    }

    /** Whether a loading screen is up (the stored loadingStatus), as the failure handlers ask. */
    public final boolean isActive() {
        return isLoading();
    }

    /** The message stream, as the failure handlers name it. */
    public final MutableLiveData getMessage() {
        return getMessageData();
    }

    public final void setLessonCategory(int value) {
        savedState.set("lessonCategory", Integer.valueOf(value));
    }

    public final void setQuarterParameters(int quarterToLaunch, int quarterYear) {
        Log.e(Lesson.logTag, "setQuarterParameters: quarterToLaunch == " + quarterToLaunch);
        Log.e(Lesson.logTag, "setQuarterParameters: quarterYear == " + quarterYear);
        // getQuarterIndex and getQuarterYear read back these two keys.
        savedState.set("QuarterIndex", Integer.valueOf(quarterToLaunch));
        savedState.set("QuarterYear", Integer.valueOf(quarterYear));
    }

    /**
     * Returns the category code, not a count of any items.
     */
    public final int getCount() {
        return getLessonCategory();
    }

    /**
     * Purchases are reported blocked exactly while loadingStatus is true.
     */
    public final boolean isPurchaseBlocked() {
        return isLoading();
    }

    /**
     * getQuarterRequested and getQuarterTotal return the stored quarter index and quarter year
     * unchanged.
     */
    public final int getQuarterRequested() {
        return getQuarterIndex();
    }

    public final int getQuarterTotal() {
        return getQuarterYear();
    }

    /** Sets the lesson category, under the name LessonMenuAdapter calls (r2f). */
    public final void k(int value) {
        setLessonCategory(value);
    }
}
