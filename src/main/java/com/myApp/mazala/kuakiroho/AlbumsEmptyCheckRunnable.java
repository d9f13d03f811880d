/*
 * Runs after an album scan to decide what the albums area shows, working on static state in
 * LauncherActivity and on the activity held in the task's second field. When the gallery sheet is
 * in state 3, an empty album list leads either to mounting gallery folders or to an empty-state
 * fragment, and a non-empty list is sorted and then mounted. Every path marks the sheet ready to
 * dismiss.
 */
package com.myApp.mazala.kuakiroho;

import sorting.AlbumComparator;
import app.task.ActionTask;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class AlbumsEmptyCheckRunnable implements Runnable {
    public final ActionTask host;

    public AlbumsEmptyCheckRunnable(ActionTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ActionTask task = this.host;
        ProgressBar progressBar = (ProgressBar) ((AppCompatActivity) task.second).findViewById(R.id.progressBar);
        LauncherActivity.isReadyToDismiss = true;
        // Any other sheet state skips all view changes and only sets the dismiss flag.
        if (LauncherActivity.galleryBottomSheet.getState() == 3) {
            if (LauncherActivity.albumList.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                // On API 34 and later, a granted READ_MEDIA_VISUAL_USER_SELECTED means the user
                // allowed only selected media, so folders are mounted even though the list is
                // empty.
                if (Build.VERSION.SDK_INT >= 34 &&
                        ContextCompat.checkSelfPermission((AppCompatActivity) task.second,
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0) {
                    LauncherActivity.mountGalleryFolders((AppCompatActivity) task.second);
                } else {

                    FragmentTransaction transaction;
                    try {

                        Log.e(LauncherActivity.TAG, "run: nothingFoundFragment is mounted");
                        FragmentManager fragmentManager = LauncherActivity.fragmentManager;
                        transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.albumsContainer, new LauncherActivity.EmptyStateFragment(), null);
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state. executePendingTransactions then applies the swap at once
                        // instead of on a later frame.
                        transaction.commitAllowingStateLoss();
                        FragmentManager manager = LauncherActivity.fragmentManager;
                        manager.executePendingTransactions();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Sorting happens before mounting, so the folders appear in comparator order.
                Collections.sort(LauncherActivity.albumList, new AlbumComparator(2));
                LauncherActivity.mountGalleryFolders((AppCompatActivity) task.second);
            }
        } else {
            LauncherActivity.isReadyToDismiss = true;
        }
    }
}
