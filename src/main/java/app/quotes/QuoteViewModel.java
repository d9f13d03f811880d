package app.quotes;

import android.util.SparseArray;

import androidx.lifecycle.T_2;

/**
 * Pager state shared through QuoteContent.viewModel. A semesterType of 2 shifts the displayed
 * month by 6.
 */
public final class QuoteViewModel extends T_2 {
    public final SparseArray pageCountsByMonth = new SparseArray<>();
    public final SparseArray quotesByIndex = new SparseArray<>();
    public final SparseArray dataByMonth = new SparseArray<>();
    public int semesterType;
    public androidx.lifecycle.A_2 currentLiveData;
    public androidx.lifecycle.A_2 pendingLiveData;
    public int selectedPosition;
    public int pageCount;
}
