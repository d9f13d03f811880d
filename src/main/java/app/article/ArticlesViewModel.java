/*
 * Works out which weekly article is current from the date that ViewUtils reports, then checks its
 * record in the articlesData preferences and its downloaded image files in app storage. A week and
 * year give an article code, which both keys that preference and names the folder Articles/<code>/
 * that holds the images. The class also derives theme colors from the current month and night
 * mode, while each instance keeps a download state LiveData and its saved state handle.
 */
package app.article;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

import java.io.File;
import java.util.Calendar;

public final class ArticlesViewModel extends ViewModel {

    public ArticlesViewModel(SavedStateHandle savedStateHandle) {
        handle = savedStateHandle;
    }
    public final MutableLiveData downloadState = new MutableLiveData();
    public final SavedStateHandle handle;

    // --> activity
    public static boolean isDataAvailable(Context context, boolean lastWeekArticle) {

        // A last-week lookup moves both week and year back together, wrapping over the new year.
        int articleWeek = getArticleWeek(lastWeekArticle);
        int articleYear = getArticleYear(lastWeekArticle);

        String article = context.getSharedPreferences("articlesData", Context.MODE_PRIVATE)
                .getString(getArticleCode(articleWeek, articleYear), null);


        
        Log.e("TAG", "isDataAvailable: articleWeek == "+articleWeek);
        Log.e("TAG", "isDataAvailable: articleYear == "+articleYear);
        Log.e("TAG", "isDataAvailable: article == "+article);

        if(article != null) {
            // The stored value starts with a week number before its first slash; a literal null
            // there counts as missing, and any other non-numeric prefix throws
            // NumberFormatException. With current week 12 and stored week 12, the current lookup
            // returns true and the last-week lookup false.
            String date = article.split("/")[0];
            // if's last week article -> week of year is not equal to search article week
            // so the article is available
            return !date.equalsIgnoreCase("null") && (lastWeekArticle == (getWeekOfYear() != Integer.parseInt(date)));
        }

        return false;
    }
    public static int getArticleWeek(boolean lastWeekArticle) {
        int articleWeek;

        if(lastWeekArticle) {
            articleWeek = getWeekOfYear() - 1;
            // Week 0 means the current week is the first one, so it is replaced by
            // ViewUtils.getWeekOfYear for the previous year.
            if(articleWeek == 0) articleWeek = ViewUtils.getWeekOfYear(ViewUtils.getCurrentYear() - 1);
        }else articleWeek = getWeekOfYear();

        return articleWeek;
    }
    public static int getWeekOfYear() {
        int week;

        Calendar c = Calendar.getInstance();

        // ViewUtils.getCurrentMonth() is taken as 1 to 12 and shifted down, because Calendar months start
        // at 0.
        c.set(Calendar.MONTH, ViewUtils.getCurrentMonth() - 1);
        c.set(Calendar.DAY_OF_MONTH, ViewUtils.getCurrentDay());
        c.set(Calendar.YEAR, ViewUtils.getCurrentYear());
        // The calendar keeps the current time of day but takes its date from ViewUtils; with
        // Wednesday as first day, the week number changes on each Wednesday.
        c.setFirstDayOfWeek(Calendar.WEDNESDAY);

        week = c.get(Calendar.WEEK_OF_YEAR);

        return week;
    }
    public static int getArticleYear(boolean lastWeekArticle) {
        // Only a last-week lookup in week 1 moves to the previous year, matching the wrap in
        // getArticleWeek.
        return (lastWeekArticle && getWeekOfYear() == 1 ?
                ViewUtils.getCurrentYear() - 1 : ViewUtils.getCurrentYear());
    }
    public static String getArticleCode(int week, int year) {
        String articleCode = 
                ViewUtils.getWeekLabel(week)+year;

        Log.e(Lesson.logTag, "getArticleCode: articleCode == "+articleCode);

        return articleCode;
    }

    public static boolean isArticleDownloaded(Context context, int articleWeek, int articleYear, int mediaNumber) {
        boolean downloaded = false;

        Log.e("TAG", "handleContentWithImageSpaces: image is available PNG == "+
                (getArticleFile(context, false, articleWeek, articleYear, mediaNumber)
                        .isFile() && getArticleFile(context, false, articleWeek, articleYear, mediaNumber).length() != 0));
        Log.e("TAG", "handleContentWithImageSpaces: image is available JPG== "+
                isJpgAvailable(context, articleWeek, articleYear, mediaNumber));

        
        // The image counts as downloaded when either name form from ViewUtils.buildImageName, with
        // false or with true, is a non-empty file.
        if((getArticleFile(context, false, articleWeek, articleYear, mediaNumber)
                .isFile() && getArticleFile(context, false, articleWeek, articleYear, mediaNumber).length() != 0) ||
                isJpgAvailable(context, articleWeek, articleYear, mediaNumber)) downloaded = true;

        return downloaded;
    }
    public static String getArticleFolder(int articleWeek, int articleYear) {
        return "Articles/"+getArticleCode(articleWeek, articleYear)+"/";
    }
    public static File getArticleFile(Context context, boolean doesJpgArticleExists, int articleWeek, int articleYear, int mediaNumber) {

        String articleJpgName = ViewUtils.buildImageName(mediaNumber, doesJpgArticleExists);
        String  articleFileName = getArticleFolder(articleWeek, articleYear)+articleJpgName;

        // Paths resolve under getFilesDir, as <filesDir>/Articles/<code>/<image name>.
        return new File(context.getFilesDir(), articleFileName);
    }
    public static boolean isJpgAvailable(Context context, int articleWeek, int articleYear, int mediaNumber) {

        boolean doesJpgArticleExists = true;

        return getArticleFile(context, doesJpgArticleExists, articleWeek, articleYear, mediaNumber)
                .isFile() && getArticleFile(context, doesJpgArticleExists, articleWeek, articleYear, mediaNumber).length() != 0;
    }

    public static int getAccentColor(Context context) {
        int color;

        // With months 1 to 12, months 1, 5 and 9 get orangered, 2, 6 and 10 gold, 3, 7 and 11
        // darkgreen, and 4, 8 and 12 darkblue.
        switch(ViewUtils.getCurrentMonth() % 4) {
            case 1:
                color = androidx.core.content.ContextCompat.getColor(context, R.color.theme_orangered);
                break;
            case 2:
                color = androidx.core.content.ContextCompat.getColor(context, R.color.theme_gold);
                break;
            case 3:
                color = androidx.core.content.ContextCompat.getColor(context, R.color.theme_darkgreen);
                break;
            default:
                color = androidx.core.content.ContextCompat.getColor(context, R.color.theme_darkblue);
        }

        return color;
    }

    public static int getDimmedColor(Context context, int color) {

        // Any night mode value other than NO, including undefined, is treated as night.
        boolean isDayMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO; // true if night mode is off

        float[] hsl = new float[3];
        // Though named hsl, the array holds hue, saturation and value; only the hue of the input
        // color survives the overwrite below.
        Color.colorToHSV(color, hsl);

        if(isDayMode) {
            hsl[1] = 0.90f;
            hsl[2] = 0.20f;
        }else {
            hsl[1] = 0.45f;
            hsl[2] = 0.25f;
        }

        return Color.HSVToColor(hsl);
    }
    /**
     * Works like getDimmedColor but starts from the month's accent color and uses its own
     * saturation and value pairs.
     */
    public final int getTintColor(Context context) {
        int color;

        boolean isDayMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO; // true if night mode is off

        float[] hsl = new float[3];
        Color.colorToHSV(getAccentColor(context), hsl);

        if(isDayMode) {
            hsl[1] = 0.35f;
            hsl[2] = 0.45f;
        }else {
            hsl[1] = 0.45f;
            hsl[2] = 0.15f;
        }

        color = Color.HSVToColor(hsl);

        return color;
    }


}
