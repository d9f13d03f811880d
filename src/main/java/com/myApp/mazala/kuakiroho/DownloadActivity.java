/*
 * Hosts one DownloadFragment for a download session number taken from the launching intent. The
 * intent must carry extras with an int under "downloadSession", and that number is handed to the
 * fragment as its "session" argument.
 */
package com.myApp.mazala.kuakiroho;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import databinding.DownloadActivityBinding;
import app.ui.DownloadFragment;

public class DownloadActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(DownloadActivityBinding.inflate(getLayoutInflater()).root);
        int i = getIntent().getExtras().getInt("downloadSession");
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the one already added and adding it again would make a second copy.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            DownloadFragment.Companion companion = DownloadFragment.Companion;
            Bundle arguments = new Bundle();
            arguments.putInt("session", i);
            Fragment fragment = new DownloadFragment();
            fragment.setArguments(arguments);
            transaction.add(2131296548, fragment, "downloadSession");
            transaction.commit();
        }
    }
}
