package com.myApp.mazala.kuakiroho;

import V.H_2;
import V.U_2;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import java.util.WeakHashMap;

public class AboutActivity extends j.j_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        getWindow().setNavigationBarColor(L.h_2.getColor(this, 2131099703));

        ScrollView scrollView = findViewById(R.id.scroll_main);
        // These flags let the layout extend under the system bars, so the insets listener
        // installed below decides how the scroll view makes room for them.
        scrollView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Apply WindowInsets listener
        I1.c_2 insetsListener = new I1.c_2(scrollView, 4);
        WeakHashMap tags = U_2.a;
        H_2.u(scrollView, insetsListener);
    }
}
