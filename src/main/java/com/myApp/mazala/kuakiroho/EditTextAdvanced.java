/*
 * An AppCompatEditText that gives up focus when the back key is released, before the input method
 * handles the key, and otherwise behaves as its base class.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextAdvanced extends AppCompatEditText {
    public EditTextAdvanced(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Drops focus when the back key is released while the keyboard is shown.
    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        if (i == 4 && keyEvent.getAction() == 1) {
            clearFocus();
        }
        // After focus is cleared, the event still goes to the base handling.
        return super.onKeyPreIme(i, keyEvent);
    }

    public EditTextAdvanced(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
    }
}
