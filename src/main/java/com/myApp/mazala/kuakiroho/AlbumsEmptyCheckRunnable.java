package com.myApp.mazala.kuakiroho;

import sorting.AlbumComparator;
import app.task.ActionTask;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Collections;

import x0.W_2;

public final class AlbumsEmptyCheckRunnable implements Runnable {
    public final ActionTask host;

    public AlbumsEmptyCheckRunnable(ActionTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ActionTask task = this.host;
        ProgressBar progressBar = (ProgressBar) ((j.j_2) task.second).findViewById(R.id.progressBar);
        LauncherActivity.isReadyToDismiss = true;
        if (LauncherActivity.galleryBottomSheet.X == 3) {
            if (LauncherActivity.albumList.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 34 &&
                        L.h_2.checkSelfPermission((j.j_2) task.second,
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                    LauncherActivity.mountGalleryFolders((j.j_2) task.second);
                } else {

                    x0.a_2 transaction;
                    try {

                        Log.e(LauncherActivity.TAG, "run: nothingFoundFragment is mounted");
                        W_2 fragmentManager = LauncherActivity.fragmentManager;
                        transaction = new x0.a_2(fragmentManager);
                        transaction.l(R.id.bottom_sheet_container, new LauncherActivity.EmptyStateFragment(), null);
                        transaction.g(true, true);
                        W_2 manager = LauncherActivity.fragmentManager;
                        manager.A(true);
                        manager.G();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                Collections.sort(LauncherActivity.albumList, new AlbumComparator(2));
                LauncherActivity.mountGalleryFolders((j.j_2) task.second);
            }
        } else {
            LauncherActivity.isReadyToDismiss = true;
        }
    }
}
