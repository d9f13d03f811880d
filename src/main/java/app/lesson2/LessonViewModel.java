/*
 * Serves a lesson screen by keeping scalar state in a SavedStateHandle under fixed keys, each read
 * back as 0 when absent. Every palette getter turns a base colour into HSV, keeps its hue and
 * replaces saturation and value with a fixed pair chosen by night mode, so one base colour tints
 * every surface. The base is the stored primaryColor for years after 2024, otherwise a resource
 * colour per quarter. loadPageContent reads one page's text from the quarter's table in the
 * beginner database, and several short methods are alternate names for the same getters.
 */
package app.lesson2;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import app.lesson.LessonUtils;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

public final class LessonViewModel extends ViewModel {
  /**
   * SavedStateHandle keys are case-sensitive, so QuarterIndex and QuarterYear must be written with
   * exactly this capitalisation.
   */
  public final SavedStateHandle store;

  public LessonViewModel(SavedStateHandle store) {
    this.store = store;
  }

  /**
   * The stored colour is used only when it exists and the year is after 2024. For example, year
   * 2024, or the 0 returned when QuarterYear is unset, falls back to getQuarterColor even when a
   * colour is stored.
   */
  public int getPrimaryColor(Context context) {
    var wrapped = (Integer) store.get("primaryColor");
    if (wrapped != null && getQuarterYear() > 2024) return wrapped.intValue();
    else return getQuarterColor(context);
  }

  /**
   * Quarters 1 to 3 map to their own theme colour; every other index, including 4 and the 0
   * returned when unset, gets lesson_theme_4.
   */
  public int getQuarterColor(Context context) {
    var index = getQuarterIndex();
    if (index == 1) return ContextCompat.getColor(context, R.color.lesson_theme_1);
    if (index == 2) return ContextCompat.getColor(context, R.color.lesson_theme_2);
    if (index == 3) return ContextCompat.getColor(context, R.color.lesson_theme_3);

    return ContextCompat.getColor(context, R.color.lesson_theme_4);
  }

  /**
   * Unlike the other palette getters this starts from getQuarterColor, so a stored primaryColor
   * never changes it.
   */
  public int getSecondaryColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getQuarterColor(context), hsv);

    // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_NO picks the day pair, so both
    // night and undefined modes get the night values.
    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      // Only the hue carries over from the base. For example, a base of hue 200 gives HSV (200,
      // 0.35, 0.45) here.
      hsv[1] = 0.35f;
      hsv[2] = 0.45f;
    } else {
      hsv[1] = 0.4f;
      hsv[2] = 0.6f;
    }

    // HSVToColor returns a fully opaque colour, so any alpha in the base colour is dropped.
    return Color.HSVToColor(hsv);
  }

  public int getIconColor(Context context) {
    var hsv = new float[3];
    // For a base of hue 120, day mode gives HSV (120, 0.10, 0.90), a near-white green tint, and
    // night mode gives (120, 0.2, 0.15).
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.10f;
      hsv[2] = 0.90f;
    } else {
      hsv[1] = 0.2f;
      hsv[2] = 0.15f;
    }

    return Color.HSVToColor(hsv);
  }

  public int getTextColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.90f;
      hsv[2] = 0.20f;
    } else {
      hsv[1] = 0.45f;
      hsv[2] = 0.25f;
    }

    return Color.HSVToColor(hsv);
  }

  public int getHintColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.15f;
      hsv[2] = 0.75f;
    } else {
      hsv[1] = 0.2f;
      hsv[2] = 0.25f;
    }

    return Color.HSVToColor(hsv);

  }

  public int getOutlineColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.15f;
      hsv[2] = 0.85f;
    } else {
      hsv[1] = 0.45f;
      hsv[2] = 0.15f;
    }

    return Color.HSVToColor(hsv);

  }

  public int getDividerColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.15f;
      hsv[2] = 0.85f;
    } else {
      hsv[1] = 0.2f;
      hsv[2] = 0.2f;
    }

    return Color.HSVToColor(hsv);

  }

  public int getAccentColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    // These are the same pairs as in getButtonColor, so for one base colour both methods return
    // the same value.
    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.9f;
      hsv[2] = 0.5f;
    } else {
      hsv[1] = 0.4f;
      hsv[2] = 0.9f;
    }

    return Color.HSVToColor(hsv);

  }

  public int getHighlightColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 1f;
      hsv[2] = 0.45f;
    } else {
    hsv[1] = 0.45f;
    hsv[2] = 0.15f;
    }

    return Color.HSVToColor(hsv);
  }

  public int getSurfaceColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.1f;
      hsv[2] = 0.9f;
    } else {
      // Night mode keeps the base colour's own saturation and only lowers the value to 0.05, so a
      // greyish base stays greyish.
      hsv[2] = 0.05f;
    }

    return Color.HSVToColor(hsv);
  }

  public int getCardColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.5f;
      hsv[2] = 0.9f;
    } else {

      hsv[1] = 0.45f;
      hsv[2] = 0.90f;
    }

    return Color.HSVToColor(hsv);
  }

  /** The fill of the story list's button (LessonAdapter kind 1), from the primary colour. */
  public int getButtonColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.9f;
      hsv[2] = 0.5f;
    } else {
      hsv[1] = 0.4f;
      hsv[2] = 0.9f;
    }

    return Color.HSVToColor(hsv);
  }

  /**
   * Night mode ignores the base colour and returns white with alpha 150 of 255, about 59% opaque;
   * the HSV work is done only in day mode.
   */
  public int getOverlayColor(Context context) {
    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      var hsv = new float[3];
      Color.colorToHSV(getPrimaryColor(context), hsv);

      hsv[1] = 0.9f;
      hsv[2] = 0.3f;

      return Color.HSVToColor(hsv);
    } else {
      return ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
    }
  }

  public int getScrimColor(Context context) {
    var hsv = new float[3];
    Color.colorToHSV(getPrimaryColor(context), hsv);

    var nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
      // Day mode keeps the base saturation and sets only the value, to 0.3.
      hsv[2] = 0.3f;

      return Color.HSVToColor(hsv);

    } else {
      // Same translucent white as the night branch of getOverlayColor.
      return ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
    }
  }

  /**
   * A missing key gives 0, and a stored value that is not an Integer throws ClassCastException at
   * the cast; the same holds for the other stored getters.
   */
  public int getNavIndex() {
    var status = (Integer) store.get("navIndex");
    return status == null ? 0 : status;
  }

  public void setNavIndex(int navIndex) {
    store.set("navIndex", navIndex);
  }

  /**
   * This class has no setter for totalNoOfPages, so it only reads what is already in the handle.
   */
  public int getTotalNoOfPages() {
    var status = (Integer) store.get("totalNoOfPages");
    return status == null ? 0 : status;
  }

  /**
   * The field is initialised at declaration, so a new instance is created only if something has
   * set the public field to null.
   */
  public MutableLiveData getLiveData() {
    if (liveData == null) liveData = new MutableLiveData();
    return liveData;
  }

  /**
   * Returns either seven strings, in the order title, reference, bibleText, message, parentsNote,
   * lessonStory and content, or an empty list when the query or a read fails.
   */
  public ArrayList loadPageContent(Context context, int pageNumber) {

    int quarterIndex = getQuarterIndex();
    int quarterYear = getQuarterYear();

    // Opening the database happens outside the try, so a failure there reaches the caller instead
    // of yielding an empty list.
    SQLiteDatabase db = LessonDatabase.getBeginnerDatabase(context).getReadableDatabase();
    String tableName = LessonUtils.getQuarterTableName(quarterIndex, quarterYear);

    // The page number is bound as a selection argument rather than written into the SQL text.
    String selection = "number=?";
    String[] selectionArgs = {String.valueOf(pageNumber)};

    ArrayList columnValue = new ArrayList<>();
    ArrayList<Integer> colIndex = new ArrayList<>();

    String title;
    String reference;
    String bibleText;
    String message;
    String parentsNote;
    String lessonStory;
    String content;

    Cursor cursor = null;
    try {

      cursor =
          db.query(tableName,
              new String[] {
                "number",
                "title",
                "reference",
                "message",
                "bibleText",
                "parentsNote",
                "lessonStory",
                "content"
              },
              selection,
              selectionArgs,
              null,
              null,
              null);

      // Only the first matching row is read. With no match, moveToPosition returns false and the
      // first getString throws, which the catch turns into an empty list.
      cursor.moveToPosition(0);

      // Indices are looked up by name, so the projection order (message before bibleText) does not
      // affect which value goes where.
      colIndex.add(cursor.getColumnIndexOrThrow("number"));
      colIndex.add(cursor.getColumnIndexOrThrow("title"));
      colIndex.add(cursor.getColumnIndexOrThrow("reference"));
      colIndex.add(cursor.getColumnIndexOrThrow("bibleText"));
      colIndex.add(cursor.getColumnIndexOrThrow("message"));
      colIndex.add(cursor.getColumnIndexOrThrow("parentsNote"));
      colIndex.add(cursor.getColumnIndexOrThrow("lessonStory"));
      colIndex.add(cursor.getColumnIndexOrThrow("content"));

      // The number column is only looked up, its value is not part of the result
      title = cursor.getString(colIndex.get(1));
      reference = cursor.getString(colIndex.get(2));
      bibleText = cursor.getString(colIndex.get(3));
      message = cursor.getString(colIndex.get(4));
      parentsNote = cursor.getString(colIndex.get(5));
      lessonStory = cursor.getString(colIndex.get(6));
      content = cursor.getString(colIndex.get(7));

      // Values are appended only after every read has succeeded, so the list never holds part of a
      // row.
      columnValue.add(title);
      columnValue.add(reference);
      columnValue.add(bibleText);
      columnValue.add(message);
      columnValue.add(parentsNote);
      columnValue.add(lessonStory);
      columnValue.add(content);

      cursor.close();

      Log.e("TAG", "handleContentWithImageSpaces: reference === " + columnValue.get(1));
      Log.e("TAG", "handleContentWithImageSpaces: parents === " + columnValue.get(4));
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (cursor != null) cursor.close();
    }

    Log.e("TAG", "populateStoryData: dataForPage size = " + columnValue.size());

    return columnValue;
  }

  /**
   * Read by getPrimaryColor, getQuarterColor and loadPageContent; an unset key means 0.
   */
  public int getQuarterIndex() {
    var status = (Integer) store.get("QuarterIndex");
    return status == null ? 0 : status;
  }

  public int getPagesPerWeek() {
    var status = (Integer) store.get("pagesPerWeek");
    return status == null ? 0 : status;
  }

  public int getQuarterYear() {
    var status = (Integer) store.get("QuarterYear");
    return status == null ? 0 : status;
  }

  /**
   * getPageToOpen and getLiveData hand out this same instance.
   */
  public MutableLiveData liveData = new MutableLiveData();

  public MutableLiveData getPageToOpen() {
    return getLiveData();
  }

  public int getPageCount() {
    return getTotalNoOfPages();
  }

  public int pageCount() {
    return getTotalNoOfPages();
  }

  public int getQuarter() {
    return getQuarterIndex();
  }

  public int getYear() {
    return getQuarterYear();
  }

  /**
   * getItemsPerWeek and getPagesPerMonth both return the pagesPerWeek value unchanged.
   */
  public int getItemsPerWeek() {
    return getPagesPerWeek();
  }

  public int getPagesPerMonth() {
    return getPagesPerWeek();
  }

  /** Theme attribute for the note row above the lesson titles (GalleryAdapter mode 1). */
  public int backgroundColorAttr(Context context) {
    // Returns an attribute id that must be resolved against a theme, not a colour value; context
    // is not used.
    return R.attr.colorSurface;
  }

  /** GalleryAdapter's name for getCardColor: the lesson card fill. */
  public int cardColor(Context context) {
    return getCardColor(context);
  }

  /** GalleryAdapter's name for the number badge behind the white lesson number: getAccentColor. */
  public int badgeColor(Context context) {
    return getAccentColor(context);
  }

  /** GalleryAdapter's name for getTextColor: the lesson title colour. */
  public int textColor(Context context) {
    return getTextColor(context);
  }

}
