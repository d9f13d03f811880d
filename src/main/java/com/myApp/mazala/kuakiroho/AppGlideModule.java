/*
 * Registers StorageImageLoader.Factory with Glide so that a Firebase StorageReference can be
 * loaded as an InputStream; the loader is appended after the existing ones.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;

import app.storage.StorageImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry){
        registry.append(StorageReference.class, InputStream.class,
                new StorageImageLoader.Factory());
    }
}
