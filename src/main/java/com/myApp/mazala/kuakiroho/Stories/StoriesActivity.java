/*
 * Shows the stories screen by placing a StoriesFragment into main_frame of the shared
 * activity_main binding layout. This happens only on first creation, so a recreated activity keeps
 * the fragment that the FragmentManager restored.
 */
package com.myApp.mazala.kuakiroho.Stories;

import android.os.Bundle;

import com.myApp.mazala.kuakiroho.R;

import databinding.ActivityMainBinding;

import androidx.appcompat.app.AppCompatActivity;

import app.stories.StoriesFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class StoriesActivity extends AppCompatActivity {

    /**
     * Public constant with value 0; nothing in this class reads it.
     */
    public static final int defaultSession = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Fragment management
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.main_frame, new StoriesFragment(), null);
            fragmentTransaction.commit();
        }
    }
}
