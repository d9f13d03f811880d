/*
 * Binds the purchase-info layout. inflate builds the tree against a parent and attaches it only
 * when asked. bind resolves nine required children from one id array and stops with
 * NullPointerException at the first one that is absent. The constructor then receives the views by
 * array position, cast to their field types. The root is kept private, so getRoot is the only way
 * to reach it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_purchase_info: the "my purchased lessons" screen (toolbar, user
 * header with the Selcom and activation buttons, pull-to-refresh list of purchases).
 */
public final class FragmentPurchaseInfoBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; read it through getRoot.
     */
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout backgroundLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout optionsLayout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private FragmentPurchaseInfoBinding(LinearLayout rootView, Toolbar toolbar, LinearLayout backgroundLayout, TextView firstText,
            TextView secondText, LinearLayout optionsLayout, MaterialButton primaryButton, MaterialButton secondaryButton,
            SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backgroundLayout = backgroundLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.optionsLayout = optionsLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attach set to false returns the new root rather than the parent. When
     * attachToParent is true, addView then needs a non-null parent.
     */
    public static FragmentPurchaseInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPurchaseInfoBinding bind(View rootView) {
        // Each id's position fixes the view's slot in views and the cast applied below. For
        // example, ids[5], purchase_primary_button, lands in views[5] and is cast to
        // MaterialButton. Reordering this array without changing the constructor call pairs views
        // with the wrong types.
        int[] ids = {R.id.purchase_toolbar, R.id.purchase_background_layout, R.id.purchase_first_text, R.id.purchase_second_text,
                R.id.purchase_options_layout, R.id.purchase_primary_button, R.id.purchase_secondary_button,
                R.id.purchase_swipe_refresh, R.id.purchase_recycler_view};
        View[] views = new View[ids.length];
        // Stops at the first null, so when two ids are absent only the earlier one in the array is
        // named.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts happen only after every lookup has succeeded. A view of the wrong type, or a
        // root that is not a LinearLayout, throws ClassCastException here.
        return new FragmentPurchaseInfoBinding((LinearLayout) rootView, (Toolbar) views[0], (LinearLayout) views[1], (TextView) views[2],
                (TextView) views[3], (LinearLayout) views[4], (MaterialButton) views[5], (MaterialButton) views[6],
                (SwipeRefreshLayout) views[7], (RecyclerView) views[8]);
    }
}
