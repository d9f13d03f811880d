/*
 * Hosts the articles screen: onCreate inflates the shared download layout through its binding and
 * puts a ThemeFragment into the fragment_frame container. The fragment is added only on a fresh
 * start; after recreation the fragment manager restores the one already there.
 */
package com.myApp.mazala.kuakiroho.Articles;

import app.article.ThemeFragment;

import android.os.Bundle;

import app.binding.DownloadActivityBinding;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ArticlesActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadActivityBinding binding = DownloadActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Skipping this on restore keeps a second ThemeFragment from replacing the restored one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();

            ThemeFragment firstFragment = new ThemeFragment();
            transaction.replace(R.id.fragment_frame, firstFragment, null);

            transaction.commit();
        }
    }
}
