/*
 * Text watcher that reacts to each change of a search field's text, routed by kind. Kinds 0 to 11
 * pass the new text to the target screen's or adapter's filter. Kind 12 updates the widgets of an
 * AppCompat search view, and any other kind toggles the clear button of a Material search view.
 * Only onTextChanged does any work.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import app.lesson.ui2.ContentTitleAdapter2;
import app.quotes.QuotesListFragment;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

/**
 * Forwards typed text to the filter of the screen chosen by {@code kind}.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects; nothing checks this until the cast on the first
     * keystroke.
     */
    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            // Filter.filter runs asynchronously and cancels earlier requests that have not
            // started, so rapid typing mostly filters on the latest text.
            case 0:
                ((HymnSearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 1:
                ((KeshaActivity) this.target).getFilter().filter(charSequence);
                return;
            case 2:
                ((Lesson) this.target).getFilter().filter(charSequence);
                return;
            case 3:
                ((app.lesson2.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 4:
                ((ContentTitleAdapter2) this.target).getFilter().filter(charSequence);
                return;
            case 5:
                ((app.lesson.ui3.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 6:
                ((app.lesson3.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 7:
                ((app.lessons.ui.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 8:
                ((app.lessons.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 9:
                ((QuotesListFragment) this.target).getFilter().filter(charSequence);
                return;
            case 10:
                ((QuoteContent) this.target).getFilter().filter(charSequence);
                return;
            case 11:
                ((app.bible.ui.SearchFragment) this.target).getFilter().filter(charSequence);
                return;
            case 12:
                {
                    // Query text changed inside the AppCompat search view: refresh its buttons.
                    SearchViewInternals searchView = (SearchViewInternals) this.target;
                    // The current text is stored in k0 before the test; TextUtils.isEmpty counts
                    // null or empty text as empty.
                    boolean empty = TextUtils.isEmpty(searchView.k0 = searchView.B.getText());
                    searchView.x(!empty);
                    int visibility = 8;
                    if (searchView.j0 && !searchView.c0 && empty) {
                        searchView.G.setVisibility(8);
                        visibility = 0;
                    }
                    searchView.I.setVisibility(visibility);
                    searchView.t();
                    searchView.w();
                    charSequence.toString();
                    return;
                }
            // The clear button is visible for any non-empty text, such as "a", and gone once the
            // field is emptied. If the target has no view with that id, findViewById returns null
            // and this call throws.
            default:
                ((com.google.android.material.search.SearchView) this.target).findViewById(com.google.android.material.R.id.open_search_view_clear_button).setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
        }
    }
}
