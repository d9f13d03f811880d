package com.myApp.mazala.kuakiroho;

import bundles.BundleUtils;
import support.Helpers;
import app.ui.ImageHolder;

import android.os.Bundle;
import android.view.View;

import x0.D_2;
import x0.W_2;

public final class PagerAlbumClickListener implements View.OnClickListener {
    public final ImageHolder holder;

    public PagerAlbumClickListener(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImageHolder imageHolder = holder;

        LauncherActivity.selectedPage = imageHolder.b();

        W_2 fragmentManager = LauncherActivity.fragmentManager;
        x0.a_2 transaction = Helpers.beginTransaction(fragmentManager, fragmentManager);

        Bundle bundle = BundleUtils.ofString("albumName", (String) imageHolder.gallery.albumName);

        D_2 fragment = new LauncherActivity.AlbumFragment();
        fragment.Z(bundle);
        transaction.l(R.id.bottom_sheet_container, fragment, "PagerImages");
        transaction.c("PagerImages");
        transaction.f();
    }
}
