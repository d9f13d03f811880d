/*
 * Wraps a progress_dialog root as a LinearLayout without looking up any children; there is no
 * inflate, so callers inflate the layout themselves and pass the root to bind, which rejects null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout progress_dialog (no child ids).
 */
public final class ProgressDialogBinding implements ViewBinding {
    public final LinearLayout root;

    private ProgressDialogBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProgressDialogBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressDialogBinding((LinearLayout) rootView);
    }
}
