/*
 * Screen for choosing dark mode off, on or follow-system, with three icons animated to match the
 * choice. onCreate reads "uiMode" from the "Settings" prefs (default "darkModeOff"), checks the
 * matching radio button, sets the icons' start pose and then listens for changes. Each change
 * picks its animation from the old and new modes: off and on crossfade, moving to system slides
 * and then fades the system icon in, and leaving system fades it out and then slides.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.FinishClickListener;
import app.ui.SlideFadeUpdateListener;
import app.util.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

public class UserInterfaceMode extends androidx.appcompat.app.AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The mode last applied to the icons, compared case-insensitively. It tells the next change
     * which animation to start from.
     */
    public String currentMode;
    public SharedPreferences.Editor prefsEditor;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_ui_settings);

        RadioGroup settings = findViewById(R.id.radioUi);

        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.apply();

        // A stored value that matches none of the three modes checks no radio button and leaves
        // the icons shifted, with the alphas from the layout.
        currentMode = prefs.getString("uiMode", "darkModeOff");

        // ui icons
        ImageView iconOff = findViewById(R.id.iconOff);
        ImageView iconOn = findViewById(R.id.iconOn);
        ImageView iconSystem = findViewById(R.id.iconSystem);

        // A quarter of the screen width. On a 1080 px wide screen delta is 270, so the off icon
        // moves 270 px right and the on icon 270 px left.
        int delta = ViewUtils.getDisplayMetrics2(this).widthPixels / 4;

        iconOff.setTranslationX(delta);
        iconOn.setTranslationX(-delta);

        if (currentMode.equalsIgnoreCase("darkModeOn")) {
            RadioButton ui = settings.findViewById(R.id.darkModeOn);
            ui.setChecked(true);

            // The alphas choose the visible icon: on mode shows only the on icon, and off mode
            // shows only the off icon.
            iconOff.setAlpha(0);
            iconOn.setAlpha(1);

        } else if (currentMode.equalsIgnoreCase("darkModeOff")) {
            RadioButton ui = settings.findViewById(R.id.darkModeOff);
            ui.setChecked(true);

            iconOff.setAlpha(1);
            iconOn.setAlpha(0);

        } else if (currentMode.equalsIgnoreCase("darkModeSystem")) {
            RadioButton ui = settings.findViewById(R.id.darkModeSystem);
            ui.setChecked(true);

            // System mode removes the side offsets, resets the scale and shows the system icon;
            // the off and on icons keep the alphas from the layout.
            iconOff.setTranslationX(0);
            iconOn.setTranslationX(0);
            iconOff.setScaleX(1);
            iconOff.setScaleY(1);
            iconOn.setScaleX(1);
            iconOn.setScaleY(1);
            iconSystem.setAlpha(1);
        }

        // Registered after the initial setChecked, so restoring the saved choice does not play a
        // transition.
        settings.setOnCheckedChangeListener(this);
        AppCompatButton btnBack = findViewById(R.id.btnBack);
        AppCompatButton btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new FinishClickListener(this, 1));
        btnBack.setOnClickListener(new FinishClickListener(this, 0));
    }

    /**
     * Called only when leaving off mode. For "darkModeSystem" it forces the off icon visible and
     * the on icon hidden, plays the slide (SlideFadeUpdateListener mode 2) and then fades the
     * system icon in. For any other mode, the off icon fades out while the on icon fades in.
     */
    public final void crossfadeIn(String uiMode) {

        // ui icons
        ImageView iconOff = findViewById(R.id.iconOff);
        ImageView iconOn = findViewById(R.id.iconOn);
        ImageView iconSystem = findViewById(R.id.iconSystem);

        int widthPixels = ViewUtils.getDisplayMetrics2(this).widthPixels;
        AnimatorSet crossFadeIn = new AnimatorSet();
        ObjectAnimator iconSystemFadeAnimator;
        ObjectAnimator iconOffFadeAnimator;
        ObjectAnimator iconOnFadeAnimator;

        if (uiMode.equalsIgnoreCase("darkModeSystem")) {

            // Setting the alphas first gives the slide a known start, whatever earlier animations
            // left behind.
            iconOff.setAlpha(1f);
            iconOn.setAlpha(0f);

            // crossFade fx
            iconSystemFadeAnimator = ObjectAnimator.ofFloat(iconSystem, View.ALPHA, 0f, 1f);

            int translateX = widthPixels / 4;
            ValueAnimator spacingAnimator = ValueAnimator.ofFloat(0f, 1f);

            spacingAnimator.addUpdateListener(
                    new SlideFadeUpdateListener(iconOn, translateX, iconOff, 2));

            // An interpolator set on the AnimatorSet applies to every child animator, so the slide
            // and the fade each ease in and out.
            crossFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
            crossFadeIn.playSequentially(spacingAnimator, iconSystemFadeAnimator);
            crossFadeIn.setDuration(270); // TOTAL: 270 + 270 = 540 ms
            crossFadeIn.start();

        } else {
            // crossFade fx
            iconOffFadeAnimator = ObjectAnimator.ofFloat(iconOff, View.ALPHA, 1f, 0f);
            iconOnFadeAnimator = ObjectAnimator.ofFloat(iconOn, View.ALPHA, 0f, 1f);

            crossFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
            // playTogether runs both fades in parallel, so the whole swap lasts 270 ms.
            crossFadeIn.playTogether(iconOffFadeAnimator, iconOnFadeAnimator);
            crossFadeIn.setDuration(270);
            crossFadeIn.start();
        }
    }

    /**
     * Called only when leaving on mode, as the mirror of crossfadeIn. For "darkModeSystem" both
     * icons start fully visible and the slide uses mode 3 before the system icon fades in.
     * Otherwise the off icon fades back in as the on icon fades out.
     */
    public final void crossfadeOut(String uiMode) {

        // ui icons
        ImageView iconOff = findViewById(R.id.iconOff);
        ImageView iconOn = findViewById(R.id.iconOn);
        ImageView iconSystem = findViewById(R.id.iconSystem);

        // crossFade fx
        AnimatorSet crossFadeOut = new AnimatorSet();
        ObjectAnimator iconSystemFadeAnimator;
        ObjectAnimator iconOffFadeAnimator;
        ObjectAnimator iconOnFadeAnimator;
        int widthPixels = ViewUtils.getDisplayMetrics2(this).widthPixels;

        if (uiMode.equalsIgnoreCase("darkModeSystem")) {

            iconOff.setAlpha(1f);
            iconOn.setAlpha(1f);

            iconSystemFadeAnimator = ObjectAnimator.ofFloat(iconSystem, View.ALPHA, 0f, 1f);
            int translateX = widthPixels / 4;
            ValueAnimator spacingAnimator = ValueAnimator.ofFloat(0f, 1f);

            spacingAnimator.addUpdateListener(
                    new SlideFadeUpdateListener(iconOn, translateX, iconOff, 3));

            crossFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
            crossFadeOut.playSequentially(spacingAnimator, iconSystemFadeAnimator);
            crossFadeOut.setDuration(270); // TOTAL: 270 + 270 = 540 ms
            crossFadeOut.start();

        } else {

            iconOffFadeAnimator = ObjectAnimator.ofFloat(iconOff, View.ALPHA, 0f, 1f);
            iconOnFadeAnimator = ObjectAnimator.ofFloat(iconOn, View.ALPHA, 1f, 0f);

            crossFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
            crossFadeOut.playTogether(iconOffFadeAnimator, iconOnFadeAnimator);
            crossFadeOut.setDuration(270);
            crossFadeOut.start();
        }
    }

    /**
     * Called when leaving system mode for on or off, and it returns at once for "darkModeSystem".
     * It fades the system icon out first and only then plays the slide, using mode 0 toward on and
     * mode 1 toward off. This is the reverse of the order in the other two methods.
     */
    public final void crossfadeSwap(String uiMode) {

        if (uiMode.equalsIgnoreCase("darkModeSystem")) {
            return;
        }

        ImageView iconSystem = findViewById(R.id.iconSystem);
        ImageView iconOff = findViewById(R.id.iconOff);
        ImageView iconOn = findViewById(R.id.iconOn);

        int delta = ViewUtils.getDisplayMetrics2(this).widthPixels / 4;
        AnimatorSet crossFadeIn = new AnimatorSet();

        // crossFade fx
        ObjectAnimator iconSystemFadeAnimator = ObjectAnimator.ofFloat(iconSystem, View.ALPHA, 1f, 0f);
        ValueAnimator spacingAnimator = ValueAnimator.ofFloat(0f, 1f);

        if (uiMode.equalsIgnoreCase("darkModeOn")) {

            spacingAnimator.addUpdateListener(
                    new SlideFadeUpdateListener(iconOn, delta, iconOff, 0));

        } else {

            spacingAnimator.addUpdateListener(
                    new SlideFadeUpdateListener(iconOn, delta, iconOff, 1));
        }

        crossFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        // play(...).before(...) runs the fade before the slide, the same sequencing that
        // playSequentially gives elsewhere.
        crossFadeIn.play(iconSystemFadeAnimator).before(spacingAnimator);
        crossFadeIn.setDuration(270); // TOTAL: 270 + 270 = 540 ms
        crossFadeIn.start();
    }

    @Override
    public final void onCheckedChanged(RadioGroup settings, int checkedId) {

        // Each case branches on the old mode: from system it uses crossfadeSwap, from on
        // crossfadeOut, and from off crossfadeIn. Choosing the mode that is already current
        // matches no inner branch, so no animation runs.
        switch (settings.getCheckedRadioButtonId()) {
            case R.id.darkModeOff:
                if (currentMode.equalsIgnoreCase("darkModeSystem")) {
                    crossfadeSwap("darkModeOff");
                } else if (currentMode.equalsIgnoreCase("darkModeOn")) {
                    crossfadeOut("darkModeOff");
                }
                currentMode = "darkModeOff";

                break;
            case R.id.darkModeOn:
                if (currentMode.equalsIgnoreCase("darkModeSystem")) {
                    crossfadeSwap("darkModeOn");
                } else if (currentMode.equalsIgnoreCase("darkModeOff")) {
                    crossfadeIn("darkModeOn");
                }
                currentMode = "darkModeOn";
                break;
            case R.id.darkModeSystem:
                if (currentMode.equalsIgnoreCase("darkModeOn")) {
                    crossfadeOut("darkModeSystem");
                } else if (currentMode.equalsIgnoreCase("darkModeOff")) {
                    crossfadeIn("darkModeSystem");
                }
                currentMode = "darkModeSystem";
                break;
        }
    }
}
