/*
 * Hosts the quotations screen: onCreate sets the quote layout, replaces the content of
 * fragment_frame with a QuoteHomeFragment, keeps that frame as container and registers a back
 * callback.
 */
package com.myApp.mazala.kuakiroho.Quotations;

import app.ui.PredictiveBackCallback;

import app.quotes.QuoteHomeFragment;


import android.os.Bundle;
import android.view.ViewGroup;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class QuoteActivity extends AppCompatActivity {

    public ViewGroup container;
    /**
     * Static so that code outside this activity can reach the callback; each onCreate overwrites
     * it with one tied to the newest instance.
     */
    public static PredictiveBackCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        QuoteHomeFragment firstFragment = new QuoteHomeFragment();
        transaction.replace(R.id.fragment_frame, firstFragment, null);

        transaction.commit();

        container = (ViewGroup) findViewById(R.id.fragment_frame);

        backCallback = new PredictiveBackCallback(this, 14);
        // Passing this activity as the lifecycle owner makes the dispatcher drop the callback when
        // the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
    }
}
