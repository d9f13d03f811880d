package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import base.HostActivity;
import databinding.DownloadActivityBinding;
import extras.BundleUtils;
import fragment.BaseFragment;
import fragment.FragmentManager2;
import fragment.PendingTransaction;
import transactions.FragmentTransactions;
import app.ui.DownloadFragment;
import ui.DownloadFragmentCompanion;

public class DownloadActivity extends HostActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(DownloadActivityBinding.inflate(getLayoutInflater()).root);
        // The launching intent must carry extras. Without them getExtras() returns null, and a
        // missing key reads as 0.
        int i = getIntent().getExtras().getInt("downloadSession");
        // Only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a duplicate.
        if (bundle == null) {
            FragmentManager2 supportFragmentManager = getSupportFragmentManager();
            PendingTransaction transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
            DownloadFragmentCompanion companion = DownloadFragment.Companion;
            Bundle arguments = BundleUtils.of(i, "session");
            BaseFragment fragment = new DownloadFragment();
            fragment.setArguments(arguments);
            transaction.addFragment(2131296548, fragment, "downloadSession", 1);
            transaction.commit();
        }
    }
}
