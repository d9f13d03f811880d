/*
 * Binds the order-note dialog's layout. bind looks up four child views in a fixed order and builds
 * the binding only when every one is found; otherwise it throws with the resource name of the
 * first absent view. The class offers only bind, so callers pass in a root that is already
 * inflated.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout dialog_order_note.
 */
public final class DialogOrderNoteBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dialogRoboName;
    public final TextView dialogLessonTitle;
    public final ImageView dialogClose;
    public final EditText dialogMobile;

    private DialogOrderNoteBinding(LinearLayout root, TextView dialogRoboName, TextView dialogLessonTitle,
            ImageView dialogClose, EditText dialogMobile) {
        this.root = root;
        this.dialogRoboName = dialogRoboName;
        this.dialogLessonTitle = dialogLessonTitle;
        this.dialogClose = dialogClose;
        this.dialogMobile = dialogMobile;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * id is reassigned before each lookup, so when a nested check fails it still holds the id that
     * was missing. For example, if dialogClose is absent, id is R.id.dialogClose and the message
     * names that resource. findViewById can also match the root itself.
     */
    public static DialogOrderNoteBinding bind(View rootView) {
        int id = R.id.dialogRoboName;
        TextView dialogRoboName = rootView.findViewById(id);
        if (dialogRoboName != null) {
            id = R.id.dialogLessonTitle;
            TextView dialogLessonTitle = rootView.findViewById(id);
            if (dialogLessonTitle != null) {
                id = R.id.dialogClose;
                ImageView dialogClose = rootView.findViewById(id);
                if (dialogClose != null) {
                    id = R.id.dialogMobile;
                    EditText dialogMobile = rootView.findViewById(id);
                    if (dialogMobile != null) {
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new DialogOrderNoteBinding((LinearLayout) rootView, dialogRoboName, dialogLessonTitle, dialogClose, dialogMobile);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
