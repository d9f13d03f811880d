package com.myApp.mazala.kuakiroho.Articles;

import app.article.ThemeFragment;

import android.os.Bundle;

import app.binding.DownloadActivityBinding;

import app.fragment.FragmentTransactions;

import com.myApp.mazala.kuakiroho.R;

import j.AppCompatActivity;

import x0.FragmentManager;
import x0.a_2;

public class ArticlesActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadActivityBinding binding = DownloadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Skipped when state is being restored, because saved fragments come back with the
        // activity and a new one would be added on top.
        if (savedInstanceState == null) {
            FragmentManager fm = w();

            a_2 transaction = FragmentTransactions.beginTransaction(fm, fm);

            ThemeFragment firstFragment = new ThemeFragment();
            transaction.l(R.id.fragment_frame, firstFragment, null);

            transaction.f();
        }
    }
}
