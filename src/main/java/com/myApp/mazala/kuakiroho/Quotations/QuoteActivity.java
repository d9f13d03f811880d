package com.myApp.mazala.kuakiroho.Quotations;

import app.ui.PredictiveBackCallback;

import app.quotes.QuoteHomeFragment;

import app.fragment.FragmentTransactions;

import android.os.Bundle;
import android.view.ViewGroup;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class QuoteActivity extends AppCompatActivity {

    public ViewGroup container;
    /**
     * Static, so it is shared across instances and replaced on every create.
     */
    public static PredictiveBackCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);

        FragmentManager fm = w();

        // Unlike the other activities, the home fragment is added on every create, including after
        // recreation.
        FragmentTransaction transaction = FragmentTransactions.beginTransaction(fm, fm);

        QuoteHomeFragment firstFragment = new QuoteHomeFragment();
        transaction.l(R.id.fragment_frame, firstFragment, null);

        transaction.f();

        container = (ViewGroup) findViewById(R.id.fragment_frame);

        backCallback = new PredictiveBackCallback(this, 14);
        this.o().a(this, backCallback);
    }
}
