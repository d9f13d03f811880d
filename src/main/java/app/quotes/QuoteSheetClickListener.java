/*
 * On click, opens a QuoteTextFragment sheet tagged "quoteSheet". It shows element 1 of the
 * fragment's quoteParts and refParts, passed as the "quote" and "reference" arguments. Either
 * array having fewer than two entries makes the click throw.
 */
package app.quotes;

import android.os.Bundle;
import android.view.View;

public final class QuoteSheetClickListener implements View.OnClickListener {
    public final QuoteDetailFragment fragment;

    public QuoteSheetClickListener(QuoteDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String quoteContent = fragment.quoteParts[1];
        String quoteReference = fragment.refParts[1];
        Bundle bundle = new Bundle();
        bundle.putString("quote", quoteContent);
        bundle.putString("reference", quoteReference);
        QuoteDetailFragment.QuoteTextFragment listFragment = new QuoteDetailFragment.QuoteTextFragment();
        listFragment.setArguments(bundle);
        listFragment.show(fragment.getChildFragmentManager(), "quoteSheet");
    }
}
