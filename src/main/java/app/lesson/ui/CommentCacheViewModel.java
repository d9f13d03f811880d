/*
 * Holds per-quarter comment data and per-page comment counts for the lesson screens. It reads
 * quarter settings from a SavedStateHandle, so they survive process recreation. Comment arrays are
 * put and deleted by quarter index, and counts by page id; each add and remove is logged. The
 * getters read fixed keys, so they return 0 or false until another component has stored the value.
 * Several getters delegate to one another to expose the same value under different names.
 */
package app.lesson.ui;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class CommentCacheViewModel extends ViewModel {
    /**
     * Maps a quarter index to that quarter's comments; an add for an index already present
     * replaces the earlier array.
     */
    public final SparseArray<SparseArray<String>> commentsByPage;
    /**
     * Maps a page id to its comment count; SparseIntArray stores the ints without boxing.
     */
    public final SparseIntArray commentCounts;
    /** The same per-page comments as commentsByPage, under the name LessonUtils reads. */
    public final SparseArray<SparseArray<String>> comments;
    public final SavedStateHandle savedState;

    public CommentCacheViewModel(SavedStateHandle savedState) {
        new MutableLiveData<>();
        commentsByPage = new SparseArray<>();
        // Both fields point to one instance, so an add or remove through either name is seen
        // through the other.
        comments = commentsByPage;
        new SparseArray<>();
        commentCounts = new SparseIntArray();

        this.savedState = savedState;
    }

    public final int getQuarterIndex() {
        // A missing key yields null, which maps to 0; a stored value that is not an Integer throws
        // ClassCastException.
        Integer i = (Integer) savedState.get("QuarterIndex");
        return i == null ? 0 : i;
    }

    public final int getQuarterYear() {
        Integer i = (Integer) savedState.get("QuarterYear");
        return i == null ? 0 : i;
    }

    /** The quarter's year under the name DispatchRunnable2 reads. */
    public final int getYear() {
        return getQuarterYear();
    }

    public final int getPagesPerWeek() {
        Integer i = (Integer) savedState.get("pagesPerWeek");
        return i == null ? 0 : i;
    }

    public final boolean isInsideStoryAvailable() {
        // Boolean.TRUE.equals treats a missing key (null) or any non-Boolean value as false.
        return Boolean.TRUE.equals(savedState.get("insideStoryAvailable"));
    }

    public final void addComments(int quarterIndex, SparseArray<String> data) {
        Log.e(Lesson.logTag, "addCommentsDataInRepo: ============ (" + quarterIndex + ") ADDED");
        commentsByPage.put(quarterIndex, data);
    }

    public final void removeComments(int quarterIndex) {
        Log.e(Lesson.logTag, "removeCommentsDataInRepo: ============ ("+quarterIndex+") REMOVED");
        // Deleting an index that is not present does nothing.
        commentsByPage.delete(quarterIndex);
    }

    public final void addPageCommentCount(int pageID, int count) {
        Log.e(Lesson.logTag, "addPageCommentCount: ============ ("+pageID+") ADDED");
        commentCounts.put(pageID, count);
    }

    public final void removePageCommentCount(int pageID) {
        Log.e(Lesson.logTag, "pageCommentCount: ============ ("+pageID+") REMOVED");
        commentCounts.delete(pageID);
    }

    /** The quarter index, as DateFieldClickListener names it. */
    public final int getQuarter() {
        return getQuarterIndex();
    }

    /** Whether the inside-story page is there, as the date pickers pass it (getMessageData). */
    public final boolean getMessageData() {
        return isInsideStoryAvailable();
    }
}
