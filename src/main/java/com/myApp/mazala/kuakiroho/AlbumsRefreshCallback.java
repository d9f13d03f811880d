/*
 * Handles the outcome of a permission request for the albums fragment by checking storage
 * permission again. If permission is granted, it reloads the album grid off the main thread
 * through a SwitchRunnable built with mode 3. If not, it replaces the albums container with an
 * AboutFragment.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.SwitchRunnable;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class AlbumsRefreshCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final LauncherActivity.AlbumsFragment owner;

    public AlbumsRefreshCallback(LauncherActivity.AlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        Map map = (Map) result;
        LauncherActivity.AlbumsFragment fragment = this.owner;

        if (LauncherActivity.hasStoragePermission(fragment.getHostActivity())) {

            AppCompatActivity activity = fragment.getHostActivity();
            GridRecyclerView recyclerView = fragment.getBinding().albumsRecycler;

            // Each callback creates a new single-thread executor. Calling shutdown right after
            // submitting lets the queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The handler is bound to the main looper, so the runnable gets a way to post back to
            // the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());

            Log.e(LauncherActivity.TAG, "refreshAlbums: refreshing Albums ....");
            executor.execute(new SwitchRunnable(3, activity, handler, recyclerView, false));
            executor.shutdown();
        } else {

            FragmentManager fragmentManager = fragment.getHostActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Uses the host activity's own fragment manager rather than the static one in
            // LauncherActivity.
            transaction.replace(R.id.albumsContainer, new LauncherActivity.AboutFragment(), null);
            transaction.commit();
        }

    }
}
