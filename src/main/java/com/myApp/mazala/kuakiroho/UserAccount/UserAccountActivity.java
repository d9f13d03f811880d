/*
 * Shows the user account screen with an AccountFragment in main_frame, tinting the root view and
 * the status bar with colours derived from colorPrimary. Each colour keeps the hue of colorPrimary
 * and overwrites saturation and value with fixed numbers that depend on whether night mode is off.
 * The static statusBarColor helper is used both in onCreate and again in onResume.
 */
package com.myApp.mazala.kuakiroho.UserAccount;

import androidx.core.content.ContextCompat;

import app.account.AccountFragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.myApp.mazala.kuakiroho.R;

import databinding.ActivityMainBinding;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

@SuppressWarnings("unused")
public class UserAccountActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // Set status bar color
        getWindow().setStatusBarColor(statusBarColor(this));

        // Background color based on the night mode
        float[] hsvs = new float[3];
        // colorToHSV fills hue, saturation and value. Only the hue survives, because indices 1 and
        // 2 are overwritten below.
        Color.colorToHSV(ContextCompat.getColor(this, R.color.colorPrimary), hsvs);

        int background;
        int uiModes = getResources()
                .getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // Any mode other than NIGHT_NO, including an undefined night mode, takes the dark branch.
        // Light mode gives a pale tint (saturation 0.15, value 0.8); the other branch gives a
        // near-black tint (saturation 0.45, value 0.05).
        if (uiModes == Configuration.UI_MODE_NIGHT_NO) {

            hsvs[1] = 0.15f;
            hsvs[2] = 0.8f;
            background = Color.HSVToColor(hsvs);

        } else {

            hsvs[1] = 0.45f;
            hsvs[2] = 0.05f;
            background = Color.HSVToColor(hsvs);

        }

        rootView.setBackgroundColor(background);

        // Load the default fragment if no saved state
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Uses add rather than replace; on first creation main_frame holds no fragment, so
            // both would give the same result.
            fragmentTransaction.add(R.id.main_frame, new AccountFragment(), null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reapplies the colour on every resume, reading the night mode of the configuration
        // current at that moment.
        int statusBarColor = statusBarColor(this);

        // Set status bar color
        getWindow().setStatusBarColor(statusBarColor);
    }

    /**
     * Returns colorPrimary's hue with fixed saturation and value: 0.90 and 0.3 when night mode is
     * off, which gives a dark, strongly saturated shade, and 0.20 and 0.10 otherwise, which gives
     * an almost black shade. Any context with resources works.
     */
    public static int statusBarColor(Context context){

        float[] hsv = new float[3];
        Color.colorToHSV(ContextCompat.getColor(context, R.color.colorPrimary), hsv);

        int uiMode = context.getResources()
                .getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (uiMode == Configuration.UI_MODE_NIGHT_NO) {

            hsv[1] = 0.90f;
            hsv[2] = 0.3f;
            return Color.HSVToColor(hsv);

        } else {

            hsv[1] = 0.20f;
            hsv[2] = 0.10f;
            return Color.HSVToColor(hsv);

        }
    }
}
