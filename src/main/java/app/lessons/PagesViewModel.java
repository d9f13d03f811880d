/*
 * ViewModel that reads page and quarter settings from a SavedStateHandle and maps a quarter number
 * to a color and a cycle slot. Each int getter reads one key and returns 0 when the key is absent,
 * and several other getters are aliases of these. getCache lazily creates a LiveData, which
 * getPageToOpen also returns.
 */
package app.lessons;

import androidx.core.content.ContextCompat;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class PagesViewModel extends ViewModel {
    public final SavedStateHandle savedState;
    /** The same handle as savedState, under the name SearchFilter (kind 8) reads. */
    public final SavedStateHandle contentStore;
    public MutableLiveData cache = new MutableLiveData();

    public PagesViewModel(SavedStateHandle savedState) {
        this.savedState = savedState;
        this.contentStore = savedState;
    }

    /**
     * Quarters 1 to 3 each get their own color resource; any other value, including 0 and 4, uses
     * the fourth.
     */
    public static int getQuarterColor(Context context, int quarterIndex) {
        if (quarterIndex == 1) return ContextCompat.getColor(context, 2131099851);
        if (quarterIndex == 2) return ContextCompat.getColor(context, 2131099852);
        if (quarterIndex == 3) return ContextCompat.getColor(context, 2131099853);
        return ContextCompat.getColor(context, 2131099854);
    }

    /**
     * Worked example with 7 pages per week: 7 gives 6, 2 gives 2+5=7, and 3 gives 3+5=8, which is
     * over 7, so the result is 1. A missing pagesPerWeek key reads as 0, and the % then throws
     * ArithmeticException.
     */
    public int cycleIndex(int quarterIndex) {
        int result;
        if (quarterIndex % getPagesPerWeek() == 0) {
            result = 6;
        } else {
            result = quarterIndex % getPagesPerWeek();
            // Shift by five, wrapping values past 7 back to the start.
            int shifted = result + 5;
            if (shifted > 7) {
                // Subtracting 2 equals adding 5 and then taking off 7, so values past 7 wrap back
                // to the start.
                result -= 2;
            } else {
                result = shifted;
            }
        }
        return result;
    }

    public MutableLiveData getCache() {
        // The field is public and could be nulled, so it is recreated here and callers never get
        // null.
        if (cache == null) {
            cache = new MutableLiveData();
        }
        return cache;
    }

    public int getPagesPerWeek() {
        Object value = savedState.get("pagesPerWeek");
        // A missing key gives 0; a stored value that is not an Integer would throw
        // ClassCastException.
        return value == null ? 0 : (Integer) value;
    }

    public int getQuarterIndex() {
        Object value = savedState.get("QuarterIndex");
        return value == null ? 0 : (Integer) value;
    }

    public int getQuarterYear() {
        Object value = savedState.get("QuarterYear");
        return value == null ? 0 : (Integer) value;
    }

    public int getTotalNoOfPages() {
        Object value = savedState.get("totalNoOfPages");
        return value == null ? 0 : (Integer) value;
    }

    /**
     * Returns the same LiveData instance that getCache holds.
     */
    public MutableLiveData getPageToOpen() {
        return getCache();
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

    public int getItemsPerWeek() {
        return getPagesPerWeek();
    }

    public int getPagesPerMonth() {
        return getPagesPerWeek();
    }

}
