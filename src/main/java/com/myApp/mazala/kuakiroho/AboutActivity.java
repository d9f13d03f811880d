/*
 * Shows the about screen edge to edge. After inflating the layout and coloring the navigation bar,
 * it lets the scroll view draw under the system bars, then pads it by the system-bar insets so
 * content stays clear of them.
 */
package com.myApp.mazala.kuakiroho;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;


public class AboutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099703));

        ScrollView scrollView = findViewById(R.id.scroll_main);
        scrollView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Apply WindowInsets listener
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returning CONSUMED keeps the insets from reaching child views, so they do not pad
            // themselves a second time.
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
