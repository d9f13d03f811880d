/*
 * Runs when the RecyclerView's item animator finishes. It removes the first pending position from
 * the shared quotationTitles list and from the static selectedItems map. If nothing remains
 * selected, it resets the toolbar count; otherwise it shifts the selection keys down by one and
 * asks the fragment to animate removal of the remaining positions. Positions in indices are
 * treated as one above list indices, which is why one is subtracted from them repeatedly.
 */
package app.quotes;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DeleteTask implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final List indices;
    public final QuotesListFragment fragment;

    /**
     * Keeps the caller's list itself, so the remove(0) in onAnimationsFinished also changes the caller's
     * list.
     */
    public DeleteTask(QuotesListFragment fragment, ArrayList indices) {
        this.fragment = fragment;
        this.indices = indices;
    }

    @Override
    public final void onAnimationsFinished() {

        for (int i = 0; i < indices.size(); i ++) Log.e("Quotes", ": indicesForItemsToDelete value before == "+indices.get(i));

        // indices.get(0) is a position, so position 3 means quotationTitles index 2. The title is
        // removed by value, so if titles repeat, List.remove(Object) drops the first equal string.
        QuotesListFragment.quotationTitles.remove(QuotesListFragment.quotationTitles.get((int) indices.get(0) - 1));
        QuotesListFragment.selectedItems.delete((int) indices.get(0));

        ArrayList indicesForItemsToDelete = new ArrayList<Integer>();

        // After this, indices holds only the positions still waiting, and the else branch converts
        // those to list indices.
        indices.remove(0);
        for (int i = 0; i < indices.size(); i ++) Log.e("Quotes", ": indicesForItemsToDelete value after == "+indices.get(i));
        
        // With nothing left selected, the toolbar count resets to 0 and the adapter is told rows
        // changed.
        if (QuotesListFragment.selectedItems.size() == 0) {

            String text = "Nukuu : " + String.valueOf(0);
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(QuotesListFragment.AccentColor), 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.toolbar.setTitle(spannable);
            fragment.quotesRecycler.getAdapter().notifyItemRangeChanged(0, QuotesListFragment.quotationTitles.size() + 1);
            if (QuotesListFragment.quotationTitles.size() == 0) fragment.animateItemsFadeIn();

        } else {

            for (int i = 0; i < indices.size(); i++) {
                Log.e("Quotes", "performDeleteTask: indicesForItemsToDelete value == " + indices.get(i));
                // Each remaining position becomes a list index, so pending positions [5, 7] become
                // [4, 6].
                indicesForItemsToDelete.add(i, ((int) indices.get(i) - 1));
            }

            // Each pass reads the key at index i, writes the key one lower and deletes the old
            // key, so key 5 becomes 4. If the lower key was already present, put overwrites it and
            // the map shrinks by one.
            for (int i = 0; i < QuotesListFragment.selectedItems.size(); i++) {
                Log.e("Quotes", "performDeleteTask: selectionArray.size() == " + QuotesListFragment.selectedItems.size());
                int position = QuotesListFragment.selectedItems.keyAt(i);
                int nextPosition = position - 1;
                QuotesListFragment.selectedItems.put(nextPosition, true);
                QuotesListFragment.selectedItems.delete(position);
                Log.e("Quotes", "performDeleteTask: selectionArray.size() == " + QuotesListFragment.selectedItems.size());
                Log.e("Quotes", ": oldKey == " + position);
                Log.e("Quotes", ": newKey == " + nextPosition);
            }
            Log.e("Quotes", "performDeleteTask: refreshedIndices.size() == " + indicesForItemsToDelete.size());
            Log.e("Quotes", "performDeleteTask: selectionArray.size() == " + QuotesListFragment.selectedItems.size());

            // The accent span runs from character 7 to the end of the text, so it covers the
            // count.
            String text = "Nukuu : " + String.valueOf(QuotesListFragment.selectedItems.size());
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(QuotesListFragment.AccentColor), 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fragment.toolbar.setTitle(spannable);
            // Passes the converted list indices to the fragment, not the adapter positions.
            fragment.removeItemsAnimated(indicesForItemsToDelete);
        }
    }
}
