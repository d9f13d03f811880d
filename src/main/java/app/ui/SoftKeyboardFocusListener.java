/*
 * Focus listener for search fields that manages the soft keyboard; kind chooses the target type
 * and how the InputMethodManager is obtained. Kinds 0, 1, 2, 9 and 10 only hide the keyboard when
 * focus leaves the field. Kinds 3 to 8 also show it when the field gains focus, using the target's
 * context. Any other kind forwards the event to an AppCompat SearchView's own query-focus
 * listener. Hiding always uses the window token of the view whose focus changed.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

import app.lesson.ui2.ContentTitleAdapter2;
import app.quotes.QuotesListFragment;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

/**
 * Hides (and for some screens shows) the soft keyboard when the search field's focus changes.
 */
public final class SoftKeyboardFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target must match the type kind expects; a wrong type surfaces as ClassCastException on the
     * first focus change, not here.
     */
    public SoftKeyboardFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // Kinds 0 and 9 reuse an InputMethodManager held by the fragment, which must be
                // set before focus can leave the field. Kinds 1, 2 and 10 look it up on each
                // event.
                if (!hasFocus) {
                    ((HymnSearchFragment) this.target).inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 1:
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this is the
                // standard system service lookup.
                if (!hasFocus) {
                    ((InputMethodManager) ((KeshaActivity) this.target).getSystemService("input_method"))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 2:
                if (!hasFocus) {
                    ((InputMethodManager) ((Lesson) this.target).getSystemService("input_method"))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 3:
                {
                    app.lesson2.SearchFragment fragment = (app.lesson2.SearchFragment) this.target;
                    // fragment.context must be non-null whenever focus changes, since both
                    // branches call getSystemService on it. showSoftInput with flags 0 is only a
                    // request, which the system may decline and report by returning false.
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 4:
                {
                    ContentTitleAdapter2 fragment = (ContentTitleAdapter2) this.target;
                    // ContentTitleAdapter2 is handled the same way as the search fragments,
                    // through its context field.
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 5:
                {
                    app.lesson.ui3.SearchFragment fragment = (app.lesson.ui3.SearchFragment) this.target;
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 6:
                {
                    app.lesson3.SearchFragment fragment = (app.lesson3.SearchFragment) this.target;
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 7:
                {
                    app.lessons.ui.SearchFragment fragment = (app.lessons.ui.SearchFragment) this.target;
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 8:
                {
                    app.lessons.SearchFragment fragment = (app.lessons.SearchFragment) this.target;
                    if (!hasFocus) {
                        ((InputMethodManager) fragment.context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(view.getWindowToken(), 0);
                    } else {
                        ((InputMethodManager) fragment.context.getSystemService("input_method")).showSoftInput(view, 0);
                    }
                    return;
                }
            case 9:
                // Unlike kinds 3 to 8, kind 9 never shows the keyboard when focus returns; it only
                // hides it.
                if (!hasFocus) {
                    ((QuotesListFragment) this.target).imeManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            case 10:
                if (!hasFocus) {
                    ((InputMethodManager) ((QuoteContent) this.target).getSystemService("input_method"))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;
            default:
                {
                    // In the default case target must be an androidx SearchView, cast before the
                    // reflective read.
                    SearchView searchView = (SearchView) this.target;
                    // The search view keeps its query-focus listener in a private field, read by name.
                    View.OnFocusChangeListener listener;
                    try {
                        // getDeclaredField looks only on the androidx SearchView class itself, so
                        // the field must be declared there under this exact name. A missing field
                        // or an access failure becomes an unchecked exception thrown from the
                        // focus callback.
                        java.lang.reflect.Field field = SearchView.class.getDeclaredField("mOnQueryTextFocusChangeListener");
                        field.setAccessible(true);
                        listener = (View.OnFocusChangeListener) field.get(searchView);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    // A null listener means none is registered, so the event is dropped.
                    if (listener != null) {
                        // The event is re-sent with the SearchView as its source view, not the
                        // child view whose focus actually changed.
                        listener.onFocusChange(searchView, hasFocus);
                    }
                    return;
                }
        }
    }
}
