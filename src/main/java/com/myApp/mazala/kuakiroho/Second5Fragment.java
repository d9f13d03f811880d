/*
 * Fragment that inflates its layout, checks that a cancel button and a TextView are present, and
 * keeps the root and button in an ActivityHolder built with 21. onCreateView must run before
 * onViewCreated, which reads the button from that holder to attach an ActionClickListener3 built
 * with 16, and onDestroyView drops the holder. A missing view makes onCreateView throw with that
 * view's resource name.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ActionClickListener3;
import androidx.viewbinding.ViewBindings;
import holders.ActivityHolder;
import androidx.fragment.app.Fragment;

public class Second5Fragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ActivityHolder binding;
    
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(2131493090, container, false);
        // Holds the ID of the view being checked, so the throw below names the first one not
        // found.
        int missingId = R.id.button_cancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.button_cancel);
        if (button != null) {
            missingId = 2131297477;
            // The TextView must exist but is not kept in the holder.
            if ((TextView) ViewBindings.findChildViewById(view, 2131297477) != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ActivityHolder(21, root, button);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((Button) binding.button).setOnClickListener(new ActionClickListener3(this, 16));
        
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing it stops the fragment from keeping the destroyed view hierarchy while the
        // fragment itself lives on, for example on the back stack.
        binding = null;
    }
}
