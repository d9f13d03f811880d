/*
 * Sets up a settings screen: it colors the navigation bar, picks a background color for the
 * current night mode, and on first creation adds an AlarmFragment to the list container under the
 * tag settings.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AlarmFragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import databinding.ActivitySettingsBinding;
import androidx.appcompat.app.AppCompatActivity;

public class Settings extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colour8));
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        // Receives the hue, saturation and value of the light background so the dark variant can
        // reuse its hue.
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(Color.parseColor("#E3E2B8"), hsv);
        // Light mode holds only when the night bits equal UI_MODE_NIGHT_NO, so an undefined night
        // setting is treated as dark.
        boolean isLightMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
        // In light mode the color is used as is; otherwise its hue is kept with saturation 0.2 and
        // value 0.15, giving a dark shade of the same hue.
        int color = isLightMode ?
                Color.parseColor("#E3E2B8") : android.graphics.Color.HSVToColor(new float[] {hsv[0], 0.2f, 0.15f});

        binding.root.setBackgroundColor(color);
        setContentView(binding.root);

        // Only add the fragment the first time - when the activity is created.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would stack a second copy.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Make the new instance of the fragment be added to the layout of the
            // Activity.
            transaction.add(R.id.list_container, new AlarmFragment(), "settings");
            // The commit runs asynchronously, so the fragment is not yet attached when onCreate
            // returns.
            transaction.commit();
        }
    }
}
