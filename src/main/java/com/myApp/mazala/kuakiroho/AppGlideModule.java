package com.myApp.mazala.kuakiroho;

import android.content.Context;

import java.io.InputStream;

public class AppGlideModule extends C3.b_2 {
    @Override
    public void h0(Context context, com.bumptech.glide.b_2 glide, com.bumptech.glide.j_2 registry){
        registry.c(com.google.firebase.storage.j_2.class, InputStream.class,
                new N3.A_2(26));
    }
}
