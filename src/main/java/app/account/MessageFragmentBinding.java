/*
 * Wraps the inflated message_fragment layout, a FrameLayout root holding the message_text view, so
 * callers reach both without their own lookups. inflate builds the view tree and hands it to bind,
 * which finds the text view and builds the binding.
 */
package app.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout message_fragment: one message_text view.
 */
public final class MessageFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView messageText;

    private MessageFragmentBinding(FrameLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout params; the
        // addView below attaches it when asked.
        View root = inflater.inflate(R.layout.message_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageFragmentBinding bind(View rootView) {
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
        // A layout without message_text fails here, naming the missing id's resource, instead of
        // failing later at first use.
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_text)));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new MessageFragmentBinding((FrameLayout) rootView, messageText);
    }
}
