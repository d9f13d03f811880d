/*
 * Inflates the login layout and holds its LinearLayout root and five required children: three
 * buttons, a FrameLayout and the Facebook LoginButton. Both inflate overloads end in bind. bind
 * looks each child up by ID in field order and throws a NullPointerException on the first one
 * missing. A caller therefore gets either a binding with every field non-null or an exception.
 */
package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.facebook.login.widget.LoginButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout login_layout.
 */
public final class LoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button view1;
    public final Button view2;
    public final Button view3;
    public final FrameLayout layout;
    public final LoginButton loginButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private LoginBinding(LinearLayout root, Button view1, Button view2, Button view3, FrameLayout layout, LoginButton loginButton) {
        this.root = root;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.layout = layout;
        this.loginButton = loginButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the inflater has no container against which to build params from
        // the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. Adding the view by hand afterwards means
        // bind always receives the inflated root, not the parent. attachToParent set to true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        // The lookups run in field order (view1, view2, view3, layout, login_button), and the
        // first missing ID stops the rest.
        Button view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
        if (view1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view1)));
        }
        Button view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
        if (view2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view2)));
        }
        Button view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
        if (view3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view3)));
        }
        FrameLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout)));
        }
        LoginButton loginButton = ViewBindings.findChildViewById(rootView, R.id.login_button);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_button)));
        }
        // This cast assumes the layout's top view is a LinearLayout; any other type fails here
        // with a ClassCastException.
        return new LoginBinding((LinearLayout) rootView, view1, view2, view3, layout, loginButton);
    }
}
