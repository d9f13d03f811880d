/*
 * On click, gives touch feedback and then opens the system app-details settings screen for this
 * app's own package.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.util.ViewUtils;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host;

    public AppSettingsClickListener(com.myApp.mazala.kuakiroho.LauncherActivity.AboutFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ViewUtils.performClickFeedback(v);

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<name>" URI with no fragment, which is the data form
        // ACTION_APPLICATION_DETAILS_SETTINGS expects.
        Uri uri = Uri.fromParts("package",host.getHostActivity().getPackageName(),null);
        intent.setData(uri);
        host.getHostActivity().startActivity(intent);
    }
}
