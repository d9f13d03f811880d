/*
 * Keeps a Cornerstone lesson screen's state in a SavedStateHandle, so pages per week, quarter
 * index and year, quarter dates and page totals survive process recreation. Each int getter
 * returns 0 when its key was never set. A palette of colours is derived from the quarter colour by
 * keeping its hue and fixing saturation and value for light or dark mode. Per-page user comments
 * are cached in sparse arrays, and buildCommentItems reads that cache while splitting a page's
 * text into title and field rows, so addCommentsData must run for a page before its items are
 * built. Static helpers open the shared notes database and build the Firestore reference for one
 * page's lesson data.
 */
package app.lesson.ui2;

import app.ui.ContentDbHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.format.LessonNumberFormat;

import app.lesson.LessonUtils;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.auth.FirebaseUser;
import app.util.ViewUtils;
import androidx.core.content.ContextCompat;
import app.common.LogUtils;

/**
 * ViewModel for Cornerstone lessons: quarter colours, per-page comment data
 * and Firestore references for lesson data.
 */
public final class CornerstoneViewModel extends ViewModel {

    /**
     * Holds the page index the pager should open; LessonPopupWindow publishes to it through
     * getStore. It is public and non-final, so getStore rebuilds it if it was set to null.
     */
    public MutableLiveData store = new MutableLiveData();
    /**
     * Backing store for every setting below, under case-sensitive keys ("pagesPerWeek",
     * "QuarterIndex", "QuarterYear", "currentQuarter", "quarterDates", "totalNoOfPages",
     * "primaryColor"); LessonPopupWindow also reads "quarterDates" from it directly.
     */
    public final SavedStateHandle savedState;

    // ── Factory ────────────────────────────────────────────────────────────────


    public static SQLiteDatabase getDatabase(Context context) {
        // The helper is created once and kept in a static field of ContentDbHelper, so every later
        // call reuses it. Passing the application context keeps it from holding on to an Activity.
        if(ContentDbHelper.lessons == null) {
            ContentDbHelper.lessons = new ContentDbHelper(context.getApplicationContext(),"cornerstoneNotes.db",null,1,3);
        }
        // On first open, getWritableDatabase may create or upgrade the database file, which is
        // disk work on the calling thread.
        SQLiteDatabase db = ContentDbHelper.lessons.getWritableDatabase();
        return db;
    }

    /**
     * Builds a reference only, with no network call, to AA-UserAccounts/{account
     * id}/LessonData/{pageNumber}/{resource string}/{quarter name}/data/{lesson file name}.
     * Firestore paths alternate collection and document, so each collection() step is paired with
     * a document() step. For example, page 5 gives the page document id "5".
     */
    public static DocumentReference lessonDataReference(@NonNull FirebaseUser currentLessonsUser, @NonNull Context context, int actualQuarter, int pageNumber, int int_version) {
        // The collection name at this level is read from the app's resources through the given
        // context.
        String dataName = context.getString(2131952031);
        String versionName = LessonUtils.getLessonFileName(int_version);
        String strPageNumber = String.valueOf(pageNumber);
        String quarter = LessonNumberFormat.withPrefix(actualQuarter,"Quarter ");
        String userName = ViewUtils.getAccountId(currentLessonsUser);

        return FirebaseFirestore.getInstance()
                .collection("AA-UserAccounts")
                .document(userName)
                .collection("LessonData")
                .document(strPageNumber)
                .collection(dataName)
                .document(quarter)
                .collection("data")
                .document(versionName);

    }

    /**
     * The handle is supplied when the ViewModel is created through a SavedStateHandle-aware
     * factory, and every getter and setter here goes through it.
     */
    public CornerstoneViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    public final int getPagesPerWeek() {
        // An unset key reads as null and becomes 0. getContentIndex and getPageSlot both take a
        // remainder by this value, so a 0 makes them throw ArithmeticException; it must be set
        // first.
        Integer value = (Integer) savedState.get("pagesPerWeek");
        return value == null ? 0 : value;
    }

    public final int getQuarterIndex() {
        // The quarter index picks the base colour in getQuarterColor. Values 1, 2 and 3 each have
        // their own colour, while 0 (unset) or any other value uses the fourth.
        Integer value = (Integer) savedState.get("QuarterIndex");
        return value == null ? 0 : value;
    }

    public final int getQuarterYear() {
        Integer value = (Integer) savedState.get("QuarterYear");
        return value == null ? 0 : value;
    }

    public final void setPagesPerWeek(int pagesPerWeek) {
        // The int is boxed to an Integer, which matches the casts in the getters.
        savedState.set("pagesPerWeek", pagesPerWeek);
    }

    public final void setQuarterIndex(int quarterIndex) {
        savedState.set("QuarterIndex", quarterIndex);
    }

    public final void setQuarterYear(int quarterYear) {
        savedState.set("QuarterYear", quarterYear);
    }

    public final int getCurrentQuarter() {
        Integer value = (Integer) savedState.get("currentQuarter");
        return value == null ? 0 : value;
    }

    public final void setCurrentQuarter(int currentQuarter) {
        savedState.set("currentQuarter", currentQuarter);
    }

    public final ArrayList<String> getQuarterDates() {
        // This is an unchecked cast of whatever was stored. It returns null when no dates were
        // saved, and the list must hold Strings for callers that read them as such.
        return (ArrayList<String>) savedState.get("quarterDates");
    }

    public final void setQuarterDates(ArrayList quarterDates) {
        // The list is stored as given, under the same key that the LessonPopupWindow jump methods
        // read.
        savedState.set("quarterDates", quarterDates);
    }

    public void setTotalPages(int totalPages) {
        // This value is read back by getTotalPages, getPageCount and pageCount.
        savedState.set("totalNoOfPages", totalPages);
    }

    public void setBeginnerSolidColor(Integer solidColor) {
        savedState.set("primaryColor", solidColor);
    }

    public int getCommentTextColor(Context context) {
        // Keeps the quarter colour's hue and replaces saturation and value: light mode gives a
        // pale tint (0.15, 0.8) and dark mode a deep shade (0.45, 0.15). getDividerColor and
        // getSeparatorColor use the same pairs.
        float[] hsv = new float[3];
        Color.colorToHSV(getPrimaryColor(context), hsv);
        // Only UI_MODE_NIGHT_NO counts as light; UI_MODE_NIGHT_YES and UI_MODE_NIGHT_UNDEFINED
        // both take the dark branch, as in every colour method here.
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;
            hsv[2] = 0.8f;
            // HSVToColor returns an opaque colour, so any alpha in the quarter colour is dropped.
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    public final MutableLiveData getStore() {
        // Recreates the LiveData when the public field was set to null, so callers always get a
        // usable instance.
        if (store == null) {
            store = new MutableLiveData();
        }
        return store;
    }

    // ── Getters ────────────────────────────────────────────────────────────────

    public int getContentIndex(int index) {
        // A remainder of 0 is the last page of a week, which maps to slot 8.
        int contentIndex = (index % getPagesPerWeek()) != 0 ? (index % getPagesPerWeek()) : 8;
        // With 7 pages per week, index 15 gives 1 and index 14 gives 8. Results for non-negative
        // indexes are therefore 1 to pagesPerWeek − 1, or 8; a negative index gives a negative
        // remainder.
        LogUtils.log("getContentIndex: index == ", contentIndex, "CornerstoneModel");
        return contentIndex;
    }

    public int getQuarterColor(Context context) {
        int quarterColor;
        // Each quarter's colour comes from its own colour resource. ContextCompat resolves it with
        // the context's current configuration, so configuration-specific variants of the resource
        // apply.
        if (getQuarterIndex() == 1){
            quarterColor = ContextCompat.getColor(context, 2131099846);
        } else if (getQuarterIndex() == 2){
            quarterColor = ContextCompat.getColor(context, 2131099847);
        } else if (getQuarterIndex() == 3){
            quarterColor = ContextCompat.getColor(context, 2131099848);
        } else {
            quarterColor = ContextCompat.getColor(context, 2131099849);
        }


        return quarterColor;
    }

    // ── Colors ─────────────────────────────────────────────────────────────────

    public int getPrimaryColor(Context context) {
        int primaryColor;
        // Returns the quarter colour. Every palette method starts from this value, so all derived
        // colours share the quarter's hue.
        Integer savedColor = (Integer) savedState.get("primaryColor");
        int mainPrimary = getQuarterColor(context);
        primaryColor = mainPrimary;
        return primaryColor;
    }

    public int getPageSlot(int size){
        // With 7 pages per week, the remainder r becomes r + 5, wrapped once by 7: size 1 gives 6,
        // 2 gives 7, 3 gives 1, 6 gives 4, and size 7 (r = 0) also gives 6.
        int index;
        if ((size % getPagesPerWeek()) != 0){
            index = (size % getPagesPerWeek()) + 5;
            if (index > 7){
                // Only one subtraction is made, so the result stays within 1 to 7 only while the
                // remainder is at most 9.
                index -= 7;
            }
        } else {
            // A remainder of 0 lands on slot 6, the same slot as a remainder of 1.
            index = 6;
        }
        return index;
    }

    public int getSurfaceColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        // colorToHSV fills in hue (0 to 360), saturation and value (0 to 1). Both branches below
        // overwrite the last two, so only the hue carries over.
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        // Light mode uses (0.5, 0.9) and dark mode (0.45, 0.9), so the surface stays bright in
        // both modes.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.50f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.90f;
            return Color.HSVToColor(hsv);
        }
    }
    /**
     * Light mode gives a dark saturated shade (0.9, 0.2), the same pair as getBackgroundColor's
     * light branch; dark mode uses (0.45, 0.25).
     */
    public int getCardColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.90f;
            hsv[2] = 0.2f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.25f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The accent is a strong mid tone in light mode (0.9, 0.5) and a bright pastel in dark mode
     * (0.4, 0.9); getHighlightColor shares the dark pair.
     */
    public int getAccentColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.90f;
            hsv[2] = 0.5f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.40f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }
    }

    public int getBackgroundColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.90f;
            hsv[2] = 0.2f;
            return Color.HSVToColor(hsv);
        } else {
            // Only value is set, to 0.05, giving a near-black with the quarter's hue. This is the
            // one branch among these methods that keeps the quarter colour's own saturation.
            hsv[2] = 0.05f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The border uses (0.15, 0.75) in light mode and (0.2, 0.25) in dark mode.
     */
    public int getBorderColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;
            hsv[2] = 0.75f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.20f;
            hsv[2] = 0.25f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The subtle colour is a faint tint (0.1, 0.9) in light mode and a dark low-saturation shade
     * (0.2, 0.15) in dark mode.
     */
    public int getSubtleColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.10f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.20f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }
    /**
     * Uses the same pairs as getCommentTextColor and getSeparatorColor, so all three give one
     * colour per mode.
     */
    public int getDividerColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    public int getSeparatorColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * The highlight uses (0.5, 0.8) in light mode; its dark pair (0.4, 0.9) equals
     * getAccentColor's dark branch.
     */
    public int getHighlightColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.50f;
            hsv[2] = 0.8f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.40f;
            hsv[2] = 0.9f;
            return Color.HSVToColor(hsv);
        }
    }

    public int getTotalPages() {
        Integer savedNumberPages = (Integer) savedState.get("totalNoOfPages");
        return savedNumberPages == null ? 0 : savedNumberPages;
    }

    public int getOverlayColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        // In light mode the overlay is a dark saturated shade (0.9, 0.3) of the quarter hue.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            float[] hsv = new float[3];
            int primary = getPrimaryColor(context);
            Color.colorToHSV(primary, hsv);
            hsv[1] = 0.9f;
            hsv[2] = 0.3f;
            return Color.HSVToColor(hsv);
        } else {
            // In dark mode the quarter colour is ignored: the result is white with alpha 150 out
            // of 255, about 59 percent opaque.
            return androidx.core.graphics.ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);
        }
    }

    public int getMutedColor(Context context) {
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Create a color to work around, based on the main color
        int primary = getPrimaryColor(context);
        float[] hsv = new float[3];
        Color.colorToHSV(primary, hsv);

        // Light mode uses (0.35, 0.45); dark mode reuses (0.45, 0.15), the pair of
        // getCommentTextColor's dark branch.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.35f;
            hsv[2] = 0.45f;
            return Color.HSVToColor(hsv);
        } else {
            hsv[1] = 0.45f;
            hsv[2] = 0.15f;
            return Color.HSVToColor(hsv);
        }
    }

    /**
     * Maps a page number to a SparseArray of that page's comments, keyed by field tag.
     * getUserComment casts both levels, so each value must be a SparseArray of Strings.
     */
    public final SparseArray commentsByPage = new SparseArray();
    /**
     * Maps a page number to the count that buildCommentItems writes, which is one more than the
     * highest field tag it made for that page.
     */
    public final SparseIntArray commentCountByPage = new SparseIntArray();

    public void addCommentsData(int pageNumber, SparseArray commentsOfSlide){
        Log.e(Lesson.logTag,"addCommentsDataInRepo: ============ ("+pageNumber+ ") ADDED");
        // put replaces any comments already held for the page.
        commentsByPage.put(pageNumber,commentsOfSlide);
    }

    public void removeCommentsData(int pageNumber){
        Log.e(Lesson.logTag,"removeCommentsDataInRepo: ============ ("+pageNumber+ ") REMOVED");
        // After removal, getUserComment and buildCommentItems must not be called for this page
        // until it is added again.
        commentsByPage.delete(pageNumber);
    }

    public void addPageCommentCount(int pageNumber, int commentCount){
        Log.e(Lesson.logTag,"addPageCommentCount: ============ ("+pageNumber+ ") ADDED");
        // This overwrites the count. buildCommentItems writes at each recursion level before
        // recursing, with a rising tag, so the deepest call's value is the one left.
        commentCountByPage.put(pageNumber,commentCount);
    }

    public void removePageCommentCount(int pageNumber){
        Log.e(Lesson.logTag,"pageCommentCount: ============ ("+pageNumber+ ") REMOVED");
        commentCountByPage.delete(pageNumber);
    }

    /**
     * Turns a page's text into rows recursively, passing each text through
     * LessonUtils.stripAggressiveText. The text before the first <...> span becomes a title row
     * (kind 14) when it is not blank. The span becomes a field row (kind 16) tagged commentTag,
     * carrying the user's saved comment, and the rest is processed with commentTag + 1. Text with
     * no span yields an optional title and one closing field. Example, tag 0, "Intro <Q1> end":
     * title "Intro ", field "<Q1>" with tag 0, title " end", then the closing field with tag 1;
     * the stored count is 2.
     */
    public ArrayList buildCommentItems(int pageNumber, int commentTag, @NonNull String spanRenderText){

        Log.e("CornerstoneModel","handleCommentSpaces: commentTag == "+commentTag);

        int current_tag = commentTag;
        ArrayList<CommentItem> finishedCommentSpaces = new ArrayList<CommentItem>();


        if (spanRenderText.contains("<")){

            // The span runs from the first '<' through the first '>', so "a <b> c" gives "<b>".
            // The text needs a '>' after its first '<'; otherwise substring throws
            // StringIndexOutOfBoundsException, or yields an empty span when '<' is the first
            // character.
            String rawSpan = spanRenderText.substring(spanRenderText.indexOf("<"),spanRenderText.indexOf(">")+1);
            String commentQueryText = trimWhitespace(rawSpan);
            Log.e("CornerstoneModel","handleCommentSpaces: commentQueryText == "+commentQueryText);
            // Pattern.quote makes the span match literally, so characters such as '?' or '('
            // inside it are not treated as regex syntax.
            String regex = Pattern.quote(commentQueryText);
            // split drops trailing empty strings. A text that is only the span, such as "<b>",
            // gives an empty array and takes the else branch below; "x <b>" gives just ["x "].
            String[] splitText = spanRenderText.split(regex);

            if (splitText.length != 0){
                // 1. Style Block - (Save as Title):
                String block_one = LessonUtils.stripAggressiveText(splitText[0]);;
                // A title row is added only when the stripped text before the span has at least
                // one code point that is not whitespace.
                boolean notEmpty = block_one.codePoints()
                        .anyMatch(codePoint -> !Character.isWhitespace(codePoint)
                        );
                if (notEmpty){
                    block_one = LessonUtils.stripAggressiveText(splitText[0]);

                    CommentItem commentTitle = new CommentItem();
                    commentTitle.comment = block_one;
                    // Title rows keep tag 0 and empty text; only their comment holds the title.
                    commentTitle.kind = 14;
                    finishedCommentSpaces.add(commentTitle);

                }
                // 2. Second Style Block - (Save as Field)
                addPageCommentCount(pageNumber,commentTag + 1);

                // The field row's comment is the user's saved answer for this tag, which requires
                // commentsByPage to hold the page.
                CommentItem commentField_one = new CommentItem();
                commentField_one.text = LessonUtils.stripAggressiveText(commentQueryText);
                commentField_one.comment = getUserComment(pageNumber,commentTag);
                commentField_one.kind = 16;
                commentField_one.tag = commentTag;
                finishedCommentSpaces.add(commentField_one);

                // 3. Handle the text after the tag with the next tag:
                current_tag = current_tag + 1;
                // Recurses on the last split piece with the next tag. If nothing follows the span,
                // nothing is left to recurse on.
                String commentContent = splitText.length > 1 ? splitText[splitText.length - 1] : "";
                // Each span adds one recursion level. With the span at the end, as in "x <b>", the
                // rest is "", and that empty call still adds the closing field with the next tag.
                ArrayList<CommentItem> moreCommentSpaces = buildCommentItems(pageNumber,current_tag,commentContent);

                finishedCommentSpaces.addAll(moreCommentSpaces);

            } else {
                // Reached when the text consists only of the span, even repeated, as in "<b><b>".
                // It gives one field with this tag and no recursion, so no closing field follows.
                addPageCommentCount(pageNumber,commentTag + 1);
                CommentItem commentField = new CommentItem();
                commentField.text = LessonUtils.stripAggressiveText(commentQueryText);
                commentField.comment = getUserComment(pageNumber,commentTag);;
                commentField.kind = 16;
                commentField.tag = commentTag;
                finishedCommentSpaces.add(commentField);
            }
            return finishedCommentSpaces;

        } else {
            // With no span, any leftover non-blank text becomes a title. A closing free-entry
            // field is then always added, which ends the recursion.
            boolean notEmpty = spanRenderText.codePoints()
                    .anyMatch(codePoint -> !Character.isWhitespace(codePoint)
                    );
            if (notEmpty){

                CommentItem lastDefaultCommentField = new CommentItem();
                lastDefaultCommentField.comment = LessonUtils.stripAggressiveText(spanRenderText);
                lastDefaultCommentField.kind = 14;
                finishedCommentSpaces.add(lastDefaultCommentField);

            }

            // Store the page's comment count:
            addPageCommentCount(pageNumber,commentTag + 1);

            CommentItem commentField_2 = new CommentItem();
            // The closing field gets a fixed label in place of span text.
            commentField_2.text = "Nafasi ya Ziada:";
            commentField_2.comment = getUserComment(pageNumber,commentTag);
            commentField_2.kind = 16;
            commentField_2.tag = commentTag;
            finishedCommentSpaces.add(commentField_2);
        }
        return finishedCommentSpaces;
    }

    // Removes leading and trailing code points for which Character.isWhitespace is true.
    private static String trimWhitespace(String text) {
        // Works in code points, so a surrogate pair is tested and skipped as one unit. Unlike
        // String.trim, it uses Character.isWhitespace, which counts Unicode spaces such as U+2003
        // but not the no-break space U+00A0.
        int length = text.length();
        int start = 0;
        while (start < length) {
            int codePoint = text.codePointAt(start);
            if (!Character.isWhitespace(codePoint)) {
                break;
            }
            start += Character.charCount(codePoint);
        }
        int end = length;
        // The end > start test stops this scan at the first kept character, so all-whitespace
        // input returns an empty string.
        while (end > start) {
            int codePoint = Character.codePointBefore(text, end);
            if (!Character.isWhitespace(codePoint)) {
                break;
            }
            end -= Character.charCount(codePoint);
        }
        return text.substring(start, end);
    }

    public String getUserComment(int pageNumber, int tag){
        String userComment =  "";
        // This page must already be stored by addCommentsData, because the result of this lookup
        // is used directly.
        SparseArray commentsOfSlide = (SparseArray) commentsByPage.get(pageNumber);
        userComment = (String) commentsOfSlide.get(tag);
        Log.e("CornerstoneModel","populateUserComments: COMMENT TAG == "+tag);
        Log.e("CornerstoneModel","populateUserComments: user comment == "+userComment);
        // A missing tag gives null and a stored "--" marks an empty answer; both become "", so
        // callers always get a non-null string.
        return userComment != null ? userComment.equals("--") ? "" : userComment : "";
    }

    public final MutableLiveData getPageToOpen() {
        // Returns the same LiveData as getStore. The aliases below likewise return the values of
        // getTotalPages, getQuarterIndex, getQuarterYear and getPagesPerWeek.
        return getStore();
    }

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

    public final int getItemsPerWeek() {
        return getPagesPerWeek();
    }

    public final int getPagesPerMonth() {
        return getPagesPerWeek();
    }


    /** The notes database, as LessonPagerAdapter opens it. */
    public static SQLiteDatabase openDatabase(Context context) {
        // Returns the same shared database that getDatabase creates on first use.
        return getDatabase(context);
    }
}
