/*
 * Holds the quote pager's state in a ViewModel, so it survives configuration changes. The
 * SparseArrays are untyped and keyed by int. quotesByIndex rows are read by page index, and
 * pageCount and semesterType are read by QuotePagerListener.
 */
package app.quotes;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public final class QuoteViewModel extends ViewModel {
    public final SparseArray pageCountsByMonth = new SparseArray<>();
    public final SparseArray quotesByIndex = new SparseArray<>();
    public final SparseArray dataByMonth = new SparseArray<>();
    /** dataByMonth under the name SearchFilter (kind 10) reads: [title, page index] by page. */
    public final SparseArray titles = dataByMonth;
    public int semesterType;
    public androidx.lifecycle.MutableLiveData currentLiveData;
    public androidx.lifecycle.MutableLiveData pendingLiveData;
    public int selectedPosition;
    public int pageCount;
}
