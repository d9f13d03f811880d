/*
 * Shows a screen whose content is the view-binding root, painted with a color resource. Only on
 * first creation does it place a SearchFragment into a container view through a fragment
 * transaction.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.SearchFragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import databinding.ActivityTestBibleBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TestBibleActivity extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //画面を表示させる

        //ViewBindingを使う
        ActivityTestBibleBinding binding = ActivityTestBibleBinding.inflate(getLayoutInflater());
        //レイアウトのルートを表示
        View rootView = binding.rootView;
        setContentView(rootView);
        rootView.setBackgroundColor(ContextCompat.getColor(this, 2131099694));

        // On recreation the FragmentManager restores the earlier SearchFragment itself. Replacing
        // it again here would throw away that restored fragment's state.
        if (savedInstanceState == null)
        {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction transaction = fm.beginTransaction();

            //コンテナにフラグメントを配置する
            transaction.replace(2131296548, new SearchFragment(), null);

            transaction.commit();
        }
    }
}
