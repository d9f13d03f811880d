/*
 * Shared state and helpers for the lesson screens. Page layout numbers (pages per week, quarter
 * index and year, total pages) live in the saved-state handle and read as 0 when unset. Saved
 * comment text sits in comments, one SparseArray per course type keyed by comment number;
 * parseComments reads it while turning page markup into CommentRow lists and records prompt counts
 * in pageCommentCounts. Most colors keep a base hue and set saturation and value by night mode.
 * getContentIndex maps a page position to a content slot that getContentTitle and getContentIcon
 * accept only from 1 to 8.
 */
package app.lesson.ui3;

import app.ui.ContentDbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.lesson.LessonUtils;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import app.format.LessonNumberFormat;
import app.common.LogUtils;
import app.util.ViewUtils;

public final class LessonViewModel extends ViewModel {
    public final SavedStateHandle state;
    /** The same handle as state, under the name SearchFilter (kind 5) reads. */
    public final SavedStateHandle titleStore;
    /**
     * Carries the page number a page button asks to open; getNavigation recreates it if it has
     * been cleared.
     */
    public MutableLiveData navigation = new MutableLiveData();
    /**
     * Course type to a SparseArray of comment strings keyed by comment number; filled by
     * addComments and read by getUserComment.
     */
    public final SparseArray comments = new SparseArray();
    /**
     * Course type to the number of prompts parseComments has found on that page; each put
     * overwrites the previous value.
     */
    public final SparseIntArray pageCommentCounts = new SparseIntArray();

    public LessonViewModel(SavedStateHandle savedStateHandle) {
        this.state = savedStateHandle;
        this.titleStore = savedStateHandle;
    }

    public static int getPrimaryColor(Context context) {
        float[] fArr = new float[3];
        // uiMode & 48 keeps Configuration's night-mode bits and 16 is UI_MODE_NIGHT_NO, so this
        // branch runs when night mode is off; every color method below uses the same test.
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.9f;
            fArr[2] = 0.2f;
            return Color.WHITE;
        }
        // Night mode on or undefined: the hue that loadColorHsv wrote for primaryM, at saturation
        // 0.45 and value 0.9.
        fArr[1] = 0.45f;
        fArr[2] = 0.9f;
        return Color.HSVToColor(fArr);
    }

    /**
     * Only builds a reference; nothing is read or written. The path runs AA-UserAccounts, account
     * id, LessonData, itemRef, the AA_LESSON_DATA string, courseRef with the "Quarter " prefix,
     * data, then the file name for lessonType.
     */
    public static DocumentReference buildLessonDataRef(FirebaseUser authUser, Context context, int courseRef, int itemRef, int lessonType) {
        String collectionName = context.getString(R.string.AA_LESSON_DATA);
        String fileName = LessonUtils.getLessonFileName(lessonType);
        String itemName = String.valueOf(itemRef);
        String courseName = LessonNumberFormat.withPrefix(courseRef, "Quarter ");
        String uid = ViewUtils.getAccountId(authUser);
        return FirebaseFirestore.getInstance()
                .collection("AA-UserAccounts")
                .document(uid)
                .collection("LessonData")
                .document(itemName)
                .collection(collectionName)
                .document(courseName)
                .collection("data")
                .document(fileName);
    }

    /**
     * The helper is created on first call and cached in the static ContentDbHelper.notesDb, so all
     * callers share it; the application context is used because that static field outlives any
     * activity.
     */
    public static SQLiteDatabase getNotesDatabase(Context context) {
        if (ContentDbHelper.notesDb == null) {
            ContentDbHelper.notesDb = new ContentDbHelper(context.getApplicationContext(), "inverseNotes.db", null, 1, 5);
        }
        return ContentDbHelper.notesDb.getWritableDatabase();
    }

    /**
     * Recursive: text before the first prompt becomes a kind-14 row if not blank, the prompt
     * becomes a kind-16 row numbered commentTag holding the saved answer, and parsing continues
     * after it with commentTag + 1. Example: "A <Q1> B <Q2> C" from tag 0 gives text, Q1 (tag 0),
     * text, Q2 (tag 1), then " C" as a final untrimmed text row; pageCommentCounts ends at 2.
     */
    public final ArrayList parseComments(int quarter, int commentTag, String data) {
        Log.e("PrimaryModel", "handleCommentSpaces: commentTag == " + commentTag);
        ArrayList<CommentRow> rows = new ArrayList<>();
        if (data.contains("<")) {
            // The prompt span runs from the first '<' through the first '>', both included.
            String commentQueryText = data.substring(data.indexOf("<"), data.indexOf(">") + 1);
            int length = commentQueryText.length();
            int start = 0;
            int index = 0;
            // Skips leading whitespace by code point; stepping by charCount keeps surrogate pairs
            // whole.
            while (true) {
                if (index >= length) {
                    break;
                }
                int codePointAt = commentQueryText.codePointAt(index);
                if (!Character.isWhitespace(codePointAt)) {
                    start = index;
                    break;
                } else {
                    index += Character.charCount(codePointAt);
                }
            }
            // Walks back over trailing whitespace but never past start, so an all-whitespace span
            // yields an empty string.
            int end = length;
            while (end > start) {
                int codePointBefore = commentQueryText.codePointBefore(end);
                if (!Character.isWhitespace(codePointBefore)) {
                    break;
                }
                end -= Character.charCount(codePointBefore);
            }
            String strippedCommentQueryText = commentQueryText.substring(start, end);
            Log.e("PrimaryModel", "handleCommentSpaces: commentQueryText == " + strippedCommentQueryText);
            // Pattern.quote makes the prompt match literally, so characters such as '?' or '('
            // inside it are not read as regex syntax.
            String[] split = data.split(Pattern.quote(strippedCommentQueryText), -1);
            // The negative limit keeps trailing empty parts, so the length is at least 1.
            if (split.length != 0) {
                String commentTitleText = LessonUtils.trimAggressive(split[0]);
                int length2 = commentTitleText.length();
                int titleIndex = 0;
                // A text row is added only when the trimmed prefix holds a non-whitespace
                // character; a blank prefix adds nothing.
                while (true) {
                    if (titleIndex >= length2) {
                        break;
                    }
                    int codePointAt2 = commentTitleText.codePointAt(titleIndex);
                    if (!Character.isWhitespace(codePointAt2)) {
                        String titleText = LessonUtils.trimAggressive(split[0]);
                        CommentRow titleRow = new CommentRow();
                        titleRow.body = titleText;
                        titleRow.kind = 14;
                        rows.add(titleRow);
                        break;
                    } else {
                        titleIndex += Character.charCount(codePointAt2);
                    }
                }
                // Stores the count of prompts found so far on this page; deeper calls that find
                // more prompts overwrite it, leaving the page's total.
                addPageCommentCount(quarter, commentTag + 1);
                String commentQuestionText = LessonUtils.trimLessonText(strippedCommentQueryText);
                CommentRow commentRow = new CommentRow();
                commentRow.text = commentQuestionText;
                // getUserComment looks up the map for quarter, so addComments must have run for
                // it.
                commentRow.body = getUserComment(quarter, commentTag);
                commentRow.kind = 16;
                commentRow.tag = commentTag;
                rows.add(commentRow);
                // Only the first and last split parts are used: parsing continues on the text
                // after the prompt's last occurrence.
                rows.addAll(parseComments(quarter, commentTag + 1, split[split.length - 1]));
            } else {
                addPageCommentCount(quarter, commentTag + 1);
                String commentQuestionText2 = LessonUtils.trimLessonText(strippedCommentQueryText);
                CommentRow commentRow = new CommentRow();
                commentRow.text = commentQuestionText2;
                commentRow.body = getUserComment(quarter, commentTag);
                commentRow.kind = 16;
                commentRow.tag = commentTag;
                rows.add(commentRow);
            }
        } else {
            // No marker: the whole text becomes one kind-14 row, untrimmed, unless it is empty or
            // all whitespace.
            int length3 = data.length();
            int codePointAt3;
            for (int textIndex = 0; textIndex < length3; textIndex += Character.charCount(codePointAt3)) {
                codePointAt3 = data.codePointAt(textIndex);
                if (!Character.isWhitespace(codePointAt3)) {
                    CommentRow textRow = new CommentRow();
                    textRow.body = data;
                    textRow.kind = 14;
                    rows.add(textRow);
                    break;
                }
            }
        }
        return rows;
    }

    /**
     * Replaces any map already stored for this course type.
     */
    public final void addComments(int courseType, SparseArray commentsMap) {
        Log.e(Lesson.logTag, "addCommentsDataInRepo: ============ (" + courseType + ") ADDED");
        comments.put(courseType, commentsMap);
    }

    public final void addPageCommentCount(int courseType, int pageIndex) {
        Log.e(Lesson.logTag, "addPageCommentCount: ============ (" + courseType + ") ADDED");
        pageCommentCounts.put(courseType, pageIndex);
    }

    public final void removeCommentsDataInRepo(int courseType) {
        Log.e(Lesson.logTag, "removeCommentsDataInRepo: ============ (" + courseType + ") REMOVED");
        comments.delete(courseType);
    }

    public final void removePageCommentsCountDataInRepo(int courseType) {
        Log.e(Lesson.logTag, "pageCommentCount: ============ (" + courseType + ") REMOVED");
        pageCommentCounts.delete(courseType);
    }

    public final int getAccentColor(Context context) {
        float[] fArr = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.1f;
            fArr[2] = 0.9f;
        } else {
            fArr[2] = 0.0f;
        }
        return Color.HSVToColor(fArr);
    }

    /**
     * pagesPerWeek is the divisor, so it must be set to a nonzero value first. With 8 pages per
     * week, positions 1 to 7 stay as they are, 8 and 16 give 8, and 9 gives 1.
     */
    public final int getContentIndex(int position) {
        int index = position % getPagesPerWeek();
        if (index == 0) {
            index = 8;
        }
        LogUtils.log("getContentIndex: index == ", index, "PrimaryModel");
        return index;
    }

    /**
     * Reads night mode straight from the configuration and takes primaryM's hue: saturation 0.9
     * and value 0.2 when night mode is off, otherwise 0.45 and 0.25.
     */
    public final int getBackgroundColor(Context context) {
        int i = context.getResources().getConfiguration().uiMode & 48;
        float[] fArr = new float[3];
        Color.colorToHSV(androidx.core.content.ContextCompat.getColor(context, R.color.primaryM), fArr);
        if (i == 16) {
            fArr[1] = 0.9f;
            fArr[2] = 0.2f;
            return Color.HSVToColor(fArr);
        }
        fArr[1] = 0.45f;
        fArr[2] = 0.25f;
        return Color.HSVToColor(fArr);
    }

    /**
     * Keeps the quarter color's hue: saturation 0.9 and value 0.5 when night mode is off,
     * otherwise 0.4 and 0.9.
     */
    public final int getSurfaceColor(Context context) {
        float[] fArr = new float[3];
        Color.colorToHSV(getQuarterColor(context), fArr);
        if ((context.getResources().getConfiguration().uiMode & 48) == 16) {
            fArr[1] = 0.9f;
            fArr[2] = 0.5f;
            return Color.HSVToColor(fArr);
        }
        fArr[1] = 0.4f;
        fArr[2] = 0.9f;
        return Color.HSVToColor(fArr);
    }

    /**
     * One drawable per content slot; a slot outside 1 to 8 throws IllegalArgumentException, and
     * getContentTitle below does the same.
     */
    public final Drawable getContentIcon(Context context, int index) {
        int contentIndex = getContentIndex(index);
        switch (contentIndex) {
            case 1:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_introduction);
            case 2:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_bible_reading);
            case 3:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_context);
            case 4:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_summary);
            case 5:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_insight);
            case 6:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_call_to_action);
            case 7:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_understanding);
            case 8:
                return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_learning_opportunities);
            default:
                throw new IllegalArgumentException(LessonNumberFormat.withPrefix(contentIndex, "invalid index =="));
        }
    }

    public final String getContentTitle(int index) {
        int contentIndex = getContentIndex(index);
        switch (contentIndex) {
            case 1:
                return "Utangulizi";
            case 2:
                return "Andika";
            case 3:
                return "Zama";
            case 4:
                return "Fasili";
            case 5:
                return "Chunguza";
            case 6:
                return "Mwaliko";
            case 7:
                return "Uelewa";
            case 8:
                return "Uliza";
            default:
                throw new IllegalArgumentException(LessonNumberFormat.withPrefix(contentIndex, "invalid index =="));
        }
    }

    /**
     * 1, 2 and 3 pick primaryM, primaryC2 and primaryC3; every other value, including the 0
     * returned when QuarterIndex is unset, picks primaryC4.
     */
    public final int getQuarterColor(Context context) {
        int quarterIndex = getQuarterIndex();
        return quarterIndex == 1 ? androidx.core.content.ContextCompat.getColor(context, R.color.primaryM) : quarterIndex == 2 ? androidx.core.content.ContextCompat.getColor(context, R.color.primaryC2) : quarterIndex == 3 ? androidx.core.content.ContextCompat.getColor(context, R.color.primaryC3) : androidx.core.content.ContextCompat.getColor(context, R.color.primaryC4);
    }

    /**
     * Hue as loadColorHsv writes it; saturation 0.15 and value 0.85 with night mode off, 0.2 and
     * 0.2 otherwise.
     */
    public final int getHighlightColor(Context context) {
        float[] fArr = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.15f;
            fArr[2] = 0.85f;
        } else {
            fArr[1] = 0.2f;
            fArr[2] = 0.2f;
        }
        return Color.HSVToColor(fArr);
    }

    /**
     * Creates the LiveData again if it is null, so callers always get an instance to observe or
     * set.
     */
    public final MutableLiveData getNavigation() {
        if (navigation == null) {
            navigation = new MutableLiveData();
        }
        return navigation;
    }

    /**
     * A missing key reads as 0; QuarterIndex, QuarterYear and totalNoOfPages below follow the same
     * rule.
     */
    public final int getPagesPerWeek() {
        Integer num = (Integer) state.get("pagesPerWeek");
        return num == null ? 0 : num.intValue();
    }

    public final int getQuarterIndex() {
        Integer num = (Integer) state.get("QuarterIndex");
        return num == null ? 0 : num.intValue();
    }

    public final int getQuarterYear() {
        Integer num = (Integer) state.get("QuarterYear");
        return num == null ? 0 : num.intValue();
    }

    public final int getTextColor(Context context) {
        float[] fArr = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.1f;
            fArr[2] = 0.9f;
        } else {
            fArr[1] = 0.2f;
            fArr[2] = 0.15f;
        }
        return Color.HSVToColor(fArr);
    }

    public final int getDividerColor(Context context) {
        float[] fArr = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.15f;
            fArr[2] = 0.75f;
        } else {
            fArr[1] = 0.2f;
            fArr[2] = 0.25f;
        }
        return Color.HSVToColor(fArr);
    }

    public final int getHeaderColor(Context context) {
        float[] fArr = new float[3];
        if ((LogUtils.loadColorHsv(context, R.color.primaryM, fArr).uiMode & 48) == 16) {
            fArr[1] = 0.35f;
            fArr[2] = 0.45f;
            return Color.HSVToColor(fArr);
        }
        fArr[1] = 0.45f;
        fArr[2] = 0.15f;
        return Color.HSVToColor(fArr);
    }

    /**
     * Night mode off: the quarter hue at saturation 0.9 and value 0.3; otherwise white with alpha
     * 150 of 255, about 59 % opaque.
     */
    public final int getCardColor(Context context) {
        if ((context.getResources().getConfiguration().uiMode & 48) == 16) {
            float[] hsv = new float[3];
            Color.colorToHSV(getQuarterColor(context), hsv);
            hsv[1] = 0.9f;
            hsv[2] = 0.3f;
            return Color.HSVToColor(hsv);
        }
        return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
    }

    public final int getTotalPages() {
        Integer num = (Integer) state.get("totalNoOfPages");
        return num == null ? 0 : num.intValue();
    }

    /**
     * The course type's map is fetched first, so it must exist; a missing entry and the "--"
     * placeholder both return an empty string.
     */
    public final String getUserComment(int courseType, int courseIndex) {
        String commentText = (String) ((SparseArray) comments.get(courseType)).get(courseIndex);
        Log.e("PrimaryModel", "populateUserComments: COMMENT TAG == " + courseIndex);
        Log.e("PrimaryModel", "populateUserComments: user comment == " + commentText);
        return commentText != null ? commentText.equals("--") ? "" : commentText : "";
    }

    public final MutableLiveData getPageToOpen() {
        return getNavigation();
    }

    /**
     * getPageCount and pageCount both return totalNoOfPages.
     */
    public final int getPageCount() {
        return getTotalPages();
    }

    public final int pageCount() {
        return getTotalPages();
    }

    public final int getQuarter() {
        return getQuarterIndex();
    }

    public final int getYear() {
        return getQuarterYear();
    }

    /**
     * getItemsPerWeek and getPagesPerMonth both return the pagesPerWeek value.
     */
    public final int getItemsPerWeek() {
        return getPagesPerWeek();
    }

    public final int getPagesPerMonth() {
        return getPagesPerWeek();
    }


    /** The notes database, as LessonPagerAdapter opens it. */
    public static SQLiteDatabase openDatabase(Context context) {
        return getNotesDatabase(context);
    }
}
