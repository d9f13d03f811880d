/*
 * Hosts PromisesFragment in its root layout and exposes its FragmentManager and a touch lock
 * through static fields that other code can reach.
 */
package com.myApp.mazala.kuakiroho.promises;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.myApp.mazala.kuakiroho.databinding.ActivityPromisesBinding;

import app.content.PromisesFragment;


public class PromisesActivity extends AppCompatActivity {

    public static FragmentManager fragmentManager;
    /**
     * While true, dispatchTouchEvent reports every touch as consumed, so no view receives it.
     */
    public static boolean touchLocked = false;
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchLocked)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = ActivityPromisesBinding.inflate(getLayoutInflater()).getRoot();
        setContentView(root);
        // Must be set before the transaction below, which goes through this static field.
        fragmentManager = getSupportFragmentManager();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //Get storyCover image url
            String storyCoverUrl = extras.getString("imageCover");
            //Get storyCover textColor
            int color = extras.getInt("imageColor");
            //Get section
            int section = extras.getInt("sectionCode");
            //Get section header with story
            String sectionHeader = extras.getString("header");

        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replaces whatever sits in the root container, addressed by the root's own id.
        transaction.replace(root.getId(), new PromisesFragment(), null);

        transaction.commit();


    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still belongs to this activity, so an instance created later that has
        // already overwritten the field keeps its manager.
        if (fragmentManager == getSupportFragmentManager())
            fragmentManager = null;
        super.onDestroy();
    }

}
