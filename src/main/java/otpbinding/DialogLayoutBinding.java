/*
 * Inflates the otp layout and holds its LinearLayout root, two TextViews, an EditText and two
 * Buttons. Every inflate path goes through bind. bind resolves each child by ID in declaration
 * order and throws a NullPointerException that names the first missing ID, so every field of a
 * built binding is non-null.
 */
package otpbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout otp_layout.
 */
public final class DialogLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView view4;
    public final EditText codeInput;
    public final TextView timerText;
    public final Button view1;
    public final Button view3;

    /**
     * Only bind calls this, after each view has been checked for null.
     */
    private DialogLayoutBinding(LinearLayout root, TextView view4, EditText codeInput, TextView timerText, Button view1, Button view3) {
        this.root = root;
        this.view4 = view4;
        this.codeInput = codeInput;
        this.timerText = timerText;
        this.view1 = view1;
        this.view3 = view3;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have no container to be read against
        // when it is inflated.
        return inflate(inflater, null, false);
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach the view; adding it by hand afterwards keeps the
        // inflated view, not the parent, as what bind receives. Passing true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.otp_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutBinding bind(View rootView) {
        // The checks run in the order view4, code_input, timer_text, view1, view3, and only the
        // first missing one is reported.
        TextView view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
        if (view4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view4)));
        }
        EditText codeInput = ViewBindings.findChildViewById(rootView, R.id.code_input);
        if (codeInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.code_input)));
        }
        TextView timerText = ViewBindings.findChildViewById(rootView, R.id.timer_text);
        if (timerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.timer_text)));
        }
        Button view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view1)));
        }
        Button view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view3)));
        }
        // The root cast assumes the layout's top view is a LinearLayout; anything else throws a
        // ClassCastException.
        return new DialogLayoutBinding((LinearLayout) rootView, view4, codeInput, timerText, view1, view3);
    }
}
