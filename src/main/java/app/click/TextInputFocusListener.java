/*
 * Handles focus changes according to kind. Kind 0 re-evaluates the end-icon animation, kind 1
 * tracks an ActionFragment's field focus, and kind 2 shows or hides the soft keyboard for a
 * SearchFragment. Any other kind hides the keyboard once none of a group of fields has focus.
 */
package app.click;

import app.ui.SearchFragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public TextInputFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                delegate.animateIcon(delegate.shouldShowIcon());
                return;
            }
            case 1: {
                ActionFragment fragment = (ActionFragment) target;
                // Focus is stored before updateState runs, so updateState sees the new value.
                // Losing focus also hides the fragment and clears any pending show.
                fragment.editTextFocused = hasFocus;
                fragment.updateState();
                if (!hasFocus) {
                    fragment.setShowing(false);
                    fragment.pendingShow = false;
                    return;
                }
                return;
            }
            case 2: {
                SearchFragment fragment = (SearchFragment) target;
                if (!hasFocus) {
                    ((InputMethodManager) fragment.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    ((InputMethodManager) fragment.activity.getSystemService("input_method")).showSoftInput(view, 0);
                }
                return;
            }
            default: {
                // The keyboard is hidden only when no field in the array has focus. If another
                // field in the array already has focus when this one loses it, the keyboard stays.
                EditText[] allFields = (EditText[]) target;
                for (EditText field : allFields) {
                    if (field.hasFocus()) {
                        return;
                    }
                }
                com.google.android.material.internal.ViewUtils.hideKeyboard(view);
                return;
            }
        }
    }
}
