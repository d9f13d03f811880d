package com.myApp.mazala.kuakiroho;

import support.Helpers;
import app.ui.SwitchRunnable;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import x0.W_2;

public final class AlbumsRefreshCallback implements g.b_2 {
    public final LauncherActivity.AlbumsFragment owner;

    public AlbumsRefreshCallback(LauncherActivity.AlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void i(Object result) {
        Map map = (Map) result;
        LauncherActivity.AlbumsFragment fragment = this.owner;

        if (LauncherActivity.hasStoragePermission(fragment.activity)) {

            j.j_2 activity = fragment.activity;
            GridRecyclerView recyclerView = (GridRecyclerView) fragment.binding.recyclerView;

            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            Log.e(LauncherActivity.TAG, "refreshAlbums: refreshing Albums ....");
            executor.execute(new SwitchRunnable(3, activity, handler, recyclerView, false));
        } else {

            W_2 fragmentManager = fragment.activity.w();
            x0.a_2 transaction = Helpers.beginTransaction(fragmentManager, fragmentManager);
            transaction.l(R.id.bottom_sheet_container, new LauncherActivity.AlbumsHostFragment(), null);
            transaction.f();
        }

    }
}
