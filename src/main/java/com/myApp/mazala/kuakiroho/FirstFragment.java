/*
 * Inflates a fixed layout and, once the view exists, attaches an ActionClickListener3 built with
 * this fragment and code 5 to one child view.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import app.ui.ActionClickListener3;

public class FirstFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return layoutInflater.inflate(2131493042, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.findViewById(2131296471).setOnClickListener(new ActionClickListener3(this, 5));
    }
}
