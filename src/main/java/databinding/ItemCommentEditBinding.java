/*
 * Binds a card holding a prompt and an EditTextAdvanced field. inflate builds the layout with no
 * parent, and bind finds both views and throws with a resource name if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.EditTextAdvanced;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout item_comment_edit: a card with a prompt and a comment field.
 */
public final class ItemCommentEditBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView rootView;
    public final TextView commentPrompt;
    public final EditTextAdvanced commentEdit;

    private ItemCommentEditBinding(MaterialCardView rootView, TextView commentPrompt, EditTextAdvanced commentEdit) {
        this.rootView = rootView;
        this.commentPrompt = commentPrompt;
        this.commentEdit = commentEdit;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemCommentEditBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_comment_edit, null, false));
    }

    /**
     * Both views are looked up before the check; if both are missing, comment_prompt is named
     * because it is tested first. The root must be a MaterialCardView, or the cast in the return
     * throws ClassCastException.
     */
    public static ItemCommentEditBinding bind(View rootView) {
        TextView commentPrompt = rootView.findViewById(R.id.comment_prompt);
        // A view under this id that is not an EditTextAdvanced throws ClassCastException at this
        // assignment.
        EditTextAdvanced commentEdit = rootView.findViewById(R.id.comment_edit);
        if (commentPrompt == null || commentEdit == null) {
            int missingId = commentPrompt == null ? R.id.comment_prompt : R.id.comment_edit;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
        }
        return new ItemCommentEditBinding((MaterialCardView) rootView, commentPrompt, commentEdit);
    }
}
