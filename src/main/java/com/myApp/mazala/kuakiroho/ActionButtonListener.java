/*
 * Click handler that asks for storage access by launching the owning albums fragment's permission
 * launcher with the permission set from LauncherActivity.
 */
package com.myApp.mazala.kuakiroho;

import android.view.View;

public final class ActionButtonListener implements View.OnClickListener {
    public final LauncherActivity.AlbumsFragment owner;

    public ActionButtonListener(LauncherActivity.AlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.getPermissionLauncher().launch(LauncherActivity.getStoragePermissions());
    }
}
