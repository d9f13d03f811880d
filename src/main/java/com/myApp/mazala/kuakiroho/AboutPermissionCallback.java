package com.myApp.mazala.kuakiroho;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Answer to the photo permission request made from the permission screen: when any photo
 * permission was granted, the album folders are mounted in place of this screen.
 */
public final class AboutPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final LauncherActivity.AboutFragment fragment;

    public AboutPermissionCallback(LauncherActivity.AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.TRUE) && fragment.getHostActivity() != null) {
            LauncherActivity.mountGalleryFolders(fragment.getHostActivity());
        }
    }
}
