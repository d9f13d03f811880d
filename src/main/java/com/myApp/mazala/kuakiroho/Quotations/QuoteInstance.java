/*
 * Shows one quotation passed in intent extras: a title, a quotation and a reference. The last two
 * are split on "@@@", and the card displays only the first part of each. Text sizes follow the
 * stored textSize preference, and a non-hideable bottom sheet holds two more reference views that
 * are wired to the more button. The settings menu item shows a dialog overlay whose three buttons
 * all route to onClick, which dismisses the overlay and then runs a delayed task with the clicked
 * view.
 */
package com.myApp.mazala.kuakiroho.Quotations;

import app.ui.BottomSheetStateCallback;
import app.ui.PredictiveBackCallback;
import app.ui.TransitionProgressListener;

import androidx.core.content.ContextCompat;

import app.lesson3.OnClickDispatcher;

import analytics.measurement.internal.MultiActionTask;

import app.quotes.FlagSetterRunnable;
import app.quotes.QuoteTextClickListener;

import app.lesson.LessonUtils;

import databinding.DialogLayoutBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import com.myApp.mazala.kuakiroho.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.util.ViewUtils;

public class QuoteInstance extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate; used as the parent when the settings overlay is shown and dismissed.
     */
    public CoordinatorLayout coordinator;
    public boolean shouldRefresh = false;
    public String title;
    /**
     * contentParts and referenceParts hold the quotation and the reference split on "@@@";
     * onCreate shows element 0 of each.
     */
    public String[] contentParts;
    public String[] referenceParts;
    public BottomSheetBehavior bottomSheetBehavior;
    public MotionLayout motionLayout;

    /**
     * Registered with the back dispatcher in onCreate and tied to this activity's lifecycle.
     */
    public final PredictiveBackCallback backPressCallback = new PredictiveBackCallback(16, this, false);

    /** True while the options overlay is shown (FlagSetterRunnable sets and clears it). */
    public final boolean getOverlayShown() {
        return shouldRefresh;
    }

    /**
     * Null until onCreate has run.
     */
    public final BottomSheetBehavior getSheetBehavior() {
        return bottomSheetBehavior;
    }


    @Override
    public void onClick(View v) {
        // Every dialog button shares this handler, so a tap on any of the three first dismisses
        // the overlay, passing a FlagSetterRunnable in mode 1.
        ViewUtils.dismissPaymentPrompt(coordinator,
                new FlagSetterRunnable(this, 1));
        // The task with the clicked view is posted 300 ms later on this thread's looper, so it
        // runs after onClick returns rather than inside the dismiss call.
        new Handler().postDelayed(new MultiActionTask(17, this, v), 300L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_instance);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        // Mode 0 opens the file as private; a missing textSize yields 0.
        SharedPreferences sharedPrefs = getSharedPreferences("Settings", 0);
        float ratio = sharedPrefs.getFloat("textSize", 0F);
        TextView referenceHeader = (TextView) findViewById(R.id.textView4);
        TextView titleHeader = (TextView) findViewById(R.id.textView6);
        TextView quoteBody = (TextView) findViewById(R.id.textView7);
        ImageView copyBtn = (ImageView) findViewById(R.id.imageView2);
        NestedScrollView scrollLayout = (NestedScrollView) findViewById(R.id.layDetail);
        MaterialTextView moreBtn = (MaterialTextView) findViewById(R.id.more_image_view);
        TextView quoteReference = (TextView) findViewById(R.id.quote_reference);
        TextView quoteContent = (TextView) findViewById(R.id.quote_content);
        // Sizes are in sp: ratio 0 gives 18 and 16, ratio 0.5 gives 25 and 24, and ratio 1 gives
        // 32 for both.
        quoteReference.setTextSize(ratio * 14 + 18);
        quoteContent.setTextSize(ratio * 16 + 16);

        coordinator = (CoordinatorLayout) findViewById(R.id.coordinator);
        motionLayout = (MotionLayout) findViewById(R.id.motion);
        motionLayout.setTransitionListener(new TransitionProgressListener());

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ArrayList arrayList = new ArrayList();

        // The intent needs extras carrying title, quotation and reference; without extras the list
        // stays empty and get(0) throws IndexOutOfBoundsException, and a missing quotation or
        // reference string makes split throw NullPointerException.
        if (bundle != null) {
            arrayList.add(bundle.getString("title"));
            arrayList.add(bundle.getString("quotation"));
            arrayList.add(bundle.getString("reference"));
        }

        title = (String) arrayList.get(0);
        // A value without "@@@" yields a one-element array that holds the whole string.
        contentParts = ((String) arrayList.get(1)).split("@@@");
        referenceParts = ((String) arrayList.get(2)).split("@@@");
        Log.e("Quotes", "getItem: arrayContent count == " + arrayList.size());
        Log.e("Quotes", "getItem: contentBundle == " + "title, " + (String) arrayList.get(0));
        Log.e("Quotes", "getItem: =================================================");

        SpannableString styledQuote = LessonUtils.buildStyledText(this, contentParts[0], new int[]{ContextCompat.getColor(this, R.color.bottomSheetReference), ContextCompat.getColor(this, R.color.bottomSheetDivider), ContextCompat.getColor(this, R.color.bottomSheetBackground), ContextCompat.getColor(this, R.color.linkRed)});
        // Both headers show the title.
        referenceHeader.setText((CharSequence) arrayList.get(0));
        titleHeader.setText((CharSequence) arrayList.get(0));
        quoteContent.setText(styledQuote);
        quoteReference.setText(referenceParts[0]);
        // Needed for the link spans in the styled text to respond to taps.
        quoteContent.setMovementMethod(new LinkMovementMethod());

        View view = (LinearLayout) findViewById(R.id.bottom_sheet);

        CoordinatorLayout parent = (CoordinatorLayout) view.getParent();
        final TextView bottomReference1 = (TextView) view.findViewById(R.id.reference1);
        final TextView bottomReference2 = (TextView) view.findViewById(R.id.reference2);
        final View bottomDivider = (View) view.findViewById(R.id.divider);

        // Black at alpha 0 leaves the coordinator looking unchanged at the start.
        ColorDrawable dimScrimBackground = new ColorDrawable(Color.BLACK);
        dimScrimBackground.setAlpha(0);
        // Set the dim overlay to the coordinator.
        parent.setBackground(dimScrimBackground);

        parent.setOnClickListener(new OnClickDispatcher(this, 12));
        // Must follow setOnClickListener, which makes a view clickable, so for now taps on the
        // coordinator do nothing.
        parent.setClickable(false);


        bottomSheetBehavior = BottomSheetBehavior.from(view);
        // The sheet cannot be swiped fully away; it rests collapsed, half-expanded or expanded.
        bottomSheetBehavior.setHideable(false);


        float peek = 0.6F;
        // The half-expanded height is 60% of the parent.
        bottomSheetBehavior.setHalfExpandedRatio(peek);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateCallback(parent, 2));


        // The listener receives both bottom-sheet reference views.
        moreBtn.setOnClickListener(new QuoteTextClickListener(this, bottomReference1, bottomReference2));
        motionLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.cardBackground));
        referenceHeader.setTextColor(ContextCompat.getColor(this, R.color.cardTitle));
        titleHeader.setTextColor(ContextCompat.getColor(this, R.color.cardHeaderTitle));
        bottomReference2.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextTheme));
        quoteReference.setTextColor(ContextCompat.getColor(this, R.color.secondaryTextTheme));
        quoteBody.setBackgroundColor(ContextCompat.getColor(this, R.color.cardBodyBackground));
        scrollLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.cardScrollViewBg));
        // Five dp converted to pixels: a density of 2.0 gives a 10 px stroke.
        int eight = (int) (getResources().getDisplayMetrics().density * 5);
        // The start compound drawable must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable yellowBorder = (GradientDrawable) moreBtn.getCompoundDrawablesRelative()[0];
        yellowBorder.setStroke(eight, ContextCompat.getColor(this, R.color.moreIconBorder));
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.bottomSheetBackground));
        bottomReference2.setBackgroundColor(ContextCompat.getColor(this, R.color.bottomSheetReference));
        // Replaces the secondaryTextTheme color set on this view above, so the bottom-sheet color
        // is the one shown.
        bottomReference2.setTextColor(ContextCompat.getColor(this, R.color.bottomSheetSecondaryText));
        bottomDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.bottomSheetDivider));
        // SRC_ATOP tints the icon's opaque pixels with the icon color while keeping its shape.
        copyBtn.getDrawable().setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.primaryIconTheme), PorterDuff.Mode.SRC_ATOP));
    }


    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.quote_menu, menu);
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        // Each tap builds a fresh dialog view from DialogLayoutBinding.
        if (itemId == R.id.action_settings) {

            DialogLayoutBinding binding = DialogLayoutBinding.inflate(this.getLayoutInflater());
            MaterialTextView button1 = (MaterialTextView) binding.btnCurrentMonth;
            // All three buttons use this activity as their listener, so onClick handles them
            // alike.
            button1.setOnClickListener(this);
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;


            MaterialTextView button2 = (MaterialTextView) binding.btnNextMonth;
            button2.setOnClickListener(this);


            MaterialTextView button3 = (MaterialTextView) binding.btnAllMonths;
            button3.setOnClickListener(this);


            GradientDrawable dialogBackgroundShape = ViewUtils.createRoundedDrawable(
                    this,
                    ContextCompat.getColor(this, R.color.dialogBackground),
                    36.0F
            );


            LinearLayout layout = (LinearLayout) binding.llContent;
            layout.setBackground(dialogBackgroundShape);

            // The start drawables are tinted with the dialog text color; SRC_ATOP keeps each
            // icon's shape.
            button1.getCompoundDrawablesRelative()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.dialogButtonText), mode));


            button2.getCompoundDrawablesRelative()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.dialogButtonText), mode));


            button3.getCompoundDrawablesRelative()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.dialogButtonText), PorterDuff.Mode.SRC_ATOP));

            // Shows the dialog root over the coordinator with a FlagSetterRunnable in mode 0,
            // which pairs with the mode 1 instance used by onClick's dismiss.
            ViewUtils.showOverlay((ConstraintLayout) binding.rootView, coordinator, new FlagSetterRunnable(this, 0));
            // Consumes the event; other items fall through to the superclass.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


}
