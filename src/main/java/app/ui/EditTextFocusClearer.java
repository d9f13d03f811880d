/*
 * Scroll listener that drops focus from one EditText as soon as the user begins dragging the list.
 */
package app.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


public final class EditTextFocusClearer extends RecyclerView.OnScrollListener {
    public final int mode;
    public final EditText editText;

    public EditTextFocusClearer(EditText editText, int mode) {
        super();
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // All three branches run the same check, so the mode does not change behaviour.
        switch (mode) {
            case 0:
                // State 1 is RecyclerView's dragging state, so settling and idle scroll states
                // leave focus alone.
                if (newState == 1) {
                    editText.clearFocus();
                }
                return;
            case 1:
                if (newState == 1) {
                    editText.clearFocus();
                }
                return;
            default:
                if (newState == 1) {
                    editText.clearFocus();
                }
        }
    }
}
