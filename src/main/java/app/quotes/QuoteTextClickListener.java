/*
 * On click, copies element 1 of the instance's contentParts and referenceParts into the two given
 * TextViews. It then sets the bottom sheet behavior's state to 6. The text is set first, so the
 * sheet already holds the new quote when its state changes.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;

public final class QuoteTextClickListener implements View.OnClickListener {
    public final QuoteInstance quoteInstance;
    public final TextView quoteTextView;
    public final TextView referenceTextView;

    public QuoteTextClickListener(QuoteInstance quoteInstance, TextView quoteTextView, TextView referenceTextView) {
        this.quoteInstance = quoteInstance;
        this.quoteTextView = quoteTextView;
        this.referenceTextView = referenceTextView;
    }

    @Override
    public final void onClick(View view) {
        String quote = quoteInstance.contentParts[1];
        quoteTextView.setText(quote);
        String reference = quoteInstance.referenceParts[1];
        referenceTextView.setText(reference);
        quoteInstance.bottomSheetBehavior.setState(6);
    }
}
