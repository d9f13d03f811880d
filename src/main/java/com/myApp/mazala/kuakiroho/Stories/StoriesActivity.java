package com.myApp.mazala.kuakiroho.Stories;

import android.os.Bundle;

import com.myApp.mazala.kuakiroho.R;

import databinding.ActivityMainBinding;

import j.j_2;

import app.stories.StoriesFragment;

import x0.W_2;
import x0.a_2;

/**
 * Uses the same layout binding as MainActivity. Only the fragment placed in main_frame differs.
 */
public class StoriesActivity extends j_2 {

    public static final int defaultSession = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fragment management
        if (savedInstanceState == null) {
            W_2 fragmentManager = w();
            a_2 fragmentTransaction = new a_2(fragmentManager);
            fragmentTransaction.l(R.id.main_frame, new StoriesFragment(), null);
            fragmentTransaction.f();
        }
    }
}
