/*
 * Inflates or wraps the email_entry tree and resolves its EditText and Button into fields. Both
 * inflate overloads end in bind, which checks the two views in order and throws with the resource
 * name of the first one absent.
 */
package entrybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout email_entry.
 */
public final class EmailEntryBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText phoneInput;
    public final Button view1;

    private EmailEntryBinding(LinearLayout root, EditText phoneInput, Button view1) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.view1 = view1;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmailEntryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is set the root is added afterwards, so the
     * binding's root is the layout's own root.
     */
    public static EmailEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmailEntryBinding bind(View rootView) {
        // A root that is not a ViewGroup makes this lookup return null, so bind then throws naming
        // phone_input.
        EditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.phone_input);
        if (phoneInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.phone_input)));
        }
        Button view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view1)));
        }
        // Assumes the layout root is a LinearLayout.
        return new EmailEntryBinding((LinearLayout) rootView, phoneInput, view1);
    }
}
