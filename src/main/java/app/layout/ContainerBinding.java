/*
 * Binds the container layout: a CoordinatorLayout root holding a bottom sheet, its background and
 * border, and colour, font and device buttons. Both inflate overloads end in bind, which hands
 * each child id to one helper that looks it up and throws if it is absent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout container: the lesson settings bottom sheet (colour, font and device buttons)
 * shown in a full-screen popup.
 */
public final class ContainerBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final LinearLayout bottomSheet;
    public final LinearLayout sheetBackground;
    public final View borderView;
    public final LinearLayout colorButton;
    public final LinearLayout fontButton;
    public final LinearLayout deviceButton;

    private ContainerBinding(CoordinatorLayout coordinator, LinearLayout bottomSheet, LinearLayout sheetBackground,
            View borderView, LinearLayout colorButton, LinearLayout fontButton, LinearLayout deviceButton) {
        this.coordinator = coordinator;
        this.bottomSheet = bottomSheet;
        this.sheetBackground = sheetBackground;
        this.borderView = borderView;
        this.colorButton = colorButton;
        this.fontButton = fontButton;
        this.deviceButton = deviceButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Arguments are evaluated left to right, so the root cast runs first and the ids are checked
     * in the order listed; the first missing one ends the call, e.g. sheetBackground when
     * bottomSheet exists.
     */
    public static ContainerBinding bind(View rootView) {
        return new ContainerBinding((CoordinatorLayout) rootView,
                required(rootView, R.id.bottomSheet),
                required(rootView, R.id.sheetBackground),
                required(rootView, R.id.borderView),
                required(rootView, R.id.colorButton),
                required(rootView, R.id.fontButton),
                required(rootView, R.id.deviceButton));
    }

    /**
     * T is inferred from the constructor's parameter type, so a found view of the wrong class
     * fails with ClassCastException rather than this NullPointerException; a null result throws
     * with the id's resource name.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
