/*
 * Fragment that inflates its own layout and, once the view exists, attaches an
 * ActionClickListener3 built with this fragment and 15 to the cancel button; what a click does is
 * decided inside that listener.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.ActionClickListener3;
import androidx.fragment.app.Fragment;

public class Second3Fragment extends Fragment {

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second_3, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // If the layout lacks the cancel button, findViewById returns null and this throws before
        // any listener is set.
        view.findViewById(R.id.button_cancel).setOnClickListener(
                new ActionClickListener3(this, 15)
        );
        
       
    }
}
