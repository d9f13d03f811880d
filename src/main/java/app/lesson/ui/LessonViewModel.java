package app.lesson.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.lesson2.LessonDatabase;
import app.logging.LogUtils;
import app.schedule.PrimarySqlBuilder;
import app.ui.ContentDbHelper;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

/**
 * Category, quarter index, quarter year and loading flag live in savedState under string keys.
 * Getters return 0 or false when a key is unset.
 */
public final class LessonViewModel extends androidx.lifecycle.T_2 {

    public final androidx.lifecycle.K_2 savedState;
    public androidx.lifecycle.A_2 quarterData;
    public androidx.lifecycle.A_2 messageData;
    public androidx.lifecycle.A_2 sheetData;
    /**
     * Created eagerly, unlike the other holders, so it is never null.
     */
    public final androidx.lifecycle.A_2 statusData = new androidx.lifecycle.A_2();

    public LessonViewModel(androidx.lifecycle.K_2 savedState) {
        this.savedState = savedState;
    }

    /**
     * Created on first use. Callers always get the same instance afterwards.
     */
    public final androidx.lifecycle.A_2 getQuarterData() {
        if (quarterData == null) {
            quarterData = new androidx.lifecycle.A_2();
        }
        return quarterData;
    }

    public final int getLessonCategory() {
        Integer category = (Integer) savedState.b("lessonCategory");
        // An unset category reads as 0, which matches no code below, so the database choice falls
        // through to the default.
        return category == null ? 0 : category.intValue();
    }

    public final SQLiteDatabase getWritableDatabase2(Context context) {
        // The category selects the database. 2340 and any unrecognised code, including 0, use
        // PrimarySqlBuilder. The category is reread from saved state for each comparison.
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
        Integer index = (Integer) savedState.b("QuarterIndex");
        return index == null ? 0 : index.intValue();
    }

    public final int getQuarterYear() {
        Integer year = (Integer) savedState.b("QuarterYear");
        return year == null ? 0 : year.intValue();
    }

    public final androidx.lifecycle.A_2 getMessageData() {
        if (messageData == null) {
            messageData = new androidx.lifecycle.A_2();
        }
        return messageData;
    }

    public final boolean isLoading() {
        // A missing or non-Boolean value counts as false.
        return Boolean.TRUE.equals(savedState.b("loadingStatus"));
    }

    public final void setLessonCategory(int value) {
        savedState.c(Integer.valueOf(value), "lessonCategory");
    }

    /**
     * Both values are written together under "QuarterIndex" and "QuarterYear". The keys are
     * case-sensitive and must match the getters.
     */
    public final void setQuarterParameters(int quarterToLaunch, int quarterYear) {
        Log.e(Lesson.logTag, LogUtils.logAndFormat("setQuarterParameters: quarterToLaunch == ", quarterToLaunch, Lesson.logTag, "setQuarterParameters: quarterYear == ", quarterYear));
        savedState.c(Integer.valueOf(quarterToLaunch), "QuarterIndex");
        savedState.c(Integer.valueOf(quarterYear), "QuarterYear");
    }
}
