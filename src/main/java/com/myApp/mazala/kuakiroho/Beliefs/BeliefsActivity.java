/*
 * Hosts the beliefs screen by inflating the shared download layout and, on a fresh start only,
 * putting a MainTabsFragment into fragment_frame. The fragment receives a fixed accent color as
 * its int argument "color".
 */
package com.myApp.mazala.kuakiroho.Beliefs;

import app.ui2.MainTabsFragment;


import android.graphics.Color;
import android.os.Bundle;

import app.binding.DownloadActivityBinding;


import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BeliefsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadActivityBinding binding = DownloadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Parsed on every creation but only used when a new fragment is made below; a restored
        // fragment keeps its saved arguments.
        int color = Color.parseColor("#b5c99f");

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            Bundle args = new Bundle();
            args.putInt("color", color);
            MainTabsFragment firstFragment = new MainTabsFragment();
            firstFragment.setArguments(args);
            transaction.replace(R.id.fragment_frame, firstFragment, null);

            transaction.commit();
        }
    }

}
