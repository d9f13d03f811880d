package com.myApp.mazala.kuakiroho;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Answer to the photo permission request made from the album list: when any photo permission was
 * granted, the albums are loaded again and the list redrawn.
 */
public final class AlbumsPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final LauncherActivity.AlbumsFragment fragment;

    public AlbumsPermissionCallback(LauncherActivity.AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE) && fragment.getHostActivity() != null) {
            LauncherActivity.loadAlbums(fragment.getHostActivity());
            if (fragment.getBinding() != null) {
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.getBinding().albumsRecycler.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
