/*
 * Inflates its layout through a binding that requires a button and a text view, and keeps that
 * binding only while the view exists. Once the view is created, it attaches an
 * ActionClickListener3 built with this fragment and code 3 to the button.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.First5Binding;
import androidx.fragment.app.Fragment;
import app.ui.ActionClickListener3;
import androidx.viewbinding.ViewBindings;

public class First5Fragment extends Fragment {
    public First5Binding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131493046, viewGroup, false);
        // id records which lookup is in progress, so the exception below names the first required
        // view that is missing.
        int id = 2131296471;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131296471);
        if (button != null) {
            id = 2131297476;
            if ((TextView) ViewBindings.findChildViewById(view, 2131297476) != null) {
                // The text view is only checked for presence. The binding keeps the root, which
                // must be a ConstraintLayout, and the button.
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new First5Binding(layout, button);
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the destroyed views, and onViewCreated relies on
        // onCreateView having set it again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((Button) this.binding.button).setOnClickListener(new ActionClickListener3(this, 3));
    }
}
