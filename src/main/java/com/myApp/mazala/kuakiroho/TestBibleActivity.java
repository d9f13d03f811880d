package com.myApp.mazala.kuakiroho;

import F6.SearchFragment;

import android.os.Bundle;
import android.view.View;

import L.h_2;
import X2.FragmentTransactions;
import b7.DownloadActivityBinding;
import j.j_2;
import x0.W_2;
import x0.a_2;

/**
 * Hosts a single SearchFragment in a view-bound layout.
 */
public class TestBibleActivity extends j_2
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //画面を表示させる

        //ViewBindingを使う
        DownloadActivityBinding binding = DownloadActivityBinding.inflate(getLayoutInflater());
        //レイアウトのルートを表示
        View rootView = binding.rootView;
        setContentView(rootView);
        rootView.setBackgroundColor(h_2.getColor(this, 2131099694));

        // Only a first creation adds SearchFragment; with a non-null savedInstanceState nothing is
        // added here.
        if (savedInstanceState == null)
        {
            W_2 fm = w();

            a_2 transaction = FragmentTransactions.beginTransaction(fm,fm);

            //コンテナにフラグメントを配置する
            transaction.l(2131296548, new SearchFragment(), null);

            transaction.f();
        }
    }
}
