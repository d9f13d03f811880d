/*
 * Tap handler for the search input: it reads the typed verse text from the binding's input view,
 * logs it, and opens a verse dialog on the fragment's activity.
 */
package app.ui;

import app.common.LogUtils;

import android.view.View;
import android.widget.EditText;

import app.bible.BibleUtils;

import androidx.core.content.ContextCompat;
import com.myApp.mazala.kuakiroho.R;
import holder.ActivityHolder;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final ActivityHolder binding;

    public SearchClickListener(SearchFragment fragment, ActivityHolder binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment searchFragment = fragment;
        // binding.inputView must be an EditText; its text is passed on raw, with no trimming or
        // empty check.
        String rawBibleVerse = ((EditText) binding.inputView).getText().toString();
        LogUtils.log("onClick: rawBibleVerse == ", rawBibleVerse, "TAG");
        // The three gradient colors are resolved against the clicked view's context on each tap.
        int[] gradientColorArray = {ContextCompat.getColor(view.getContext(), R.color.smokeWhite), ContextCompat.getColor(view.getContext(), R.color.color3C2157), ContextCompat.getColor(view.getContext(), R.color.purple_200)};
        // The fragment's activity must be set, because both the dialog and the blackA color use
        // it.
        BibleUtils.openVerseDialog(searchFragment.activity, rawBibleVerse, ContextCompat.getColor(searchFragment.activity, R.color.blackA), gradientColorArray, 2131296548);
    }
}
