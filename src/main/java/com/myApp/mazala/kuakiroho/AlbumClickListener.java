package com.myApp.mazala.kuakiroho;

import bundles.BundleUtils;
import support.Helpers;
import app.ui.AlbumViewHolder;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import x0.D_2;
import x0.W_2;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumViewHolder holder;

    public AlbumClickListener(AlbumViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        String albumName = ((HashMap) LauncherActivity.albumList.get(holder.b())).get("album_name").toString();

        W_2 fragmentManager = LauncherActivity.fragmentManager;
        x0.a_2 transaction = Helpers.beginTransaction(fragmentManager, fragmentManager);

        Bundle bundle = BundleUtils.ofString("albumName", albumName);

        D_2 fragment = new LauncherActivity.AlbumImagesFragment();
        fragment.Z(bundle);
        transaction.l(R.id.bottom_sheet_container, fragment, "albumImages");
        transaction.c("albumImages");
        transaction.f();
    }
}
