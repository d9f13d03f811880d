/*
 * Inflates or wraps the dialog_message tree and resolves its title and message texts and its two
 * buttons into fields. The three-argument inflate optionally adds the root to a parent. bind
 * checks the four views in order, returning the binding or throwing with the name of the first
 * absent id.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout dialog_message: a title, a message and two buttons.
 */
public final class LessonItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    private LessonItemBinding(LinearLayout root, TextView titleText, TextView messageText,
            MaterialButton positiveButton, MaterialButton negativeButton) {
        this.root = root;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LessonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater call always passes attachToRoot false; adding the root by hand keeps the
     * returned view as the layout root, while parent still supplies its layout params.
     */
    public static LessonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also matches rootView itself, unlike ViewBindings.findChildViewById, which
     * looks only beneath the root's children.
     */
    public static LessonItemBinding bind(View rootView) {
        int id = R.id.title_text;
        TextView titleText = rootView.findViewById(id);
        if (titleText != null) {
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText != null) {
                id = R.id.positive_button;
                MaterialButton positiveButton = rootView.findViewById(id);
                if (positiveButton != null) {
                    id = R.id.negative_button;
                    MaterialButton negativeButton = rootView.findViewById(id);
                    if (negativeButton != null) {
                        return new LessonItemBinding((LinearLayout) rootView, titleText, messageText, positiveButton, negativeButton);
                    }
                }
            }
        }
        // id is the last one tried; for example, it is positive_button when the first two views
        // were found and the button was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
