package com.myApp.mazala.kuakiroho.Lesson;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;
import com.myApp.mazala.kuakiroho.R;

import java.util.regex.Pattern;

import app.lesson.LessonUtils;
import app.lesson.ui.CategoryFragment;
import app.lesson.ui.LessonActionObserver;
import app.lesson.ui.LessonViewModel;
import app.lesson.ui.LessonViewObserver;
import app.lesson.ui.ScreenActionObserver;
import app.payment.PurchaseViewModel;
import app.ui.PredictiveBackCallback;

/**
 * Lessons hub. Shows the category list (CategoryFragment) in its container, shows the purchase and
 * info overlays posted to its view models, and launches the reader of a category's quarter.
 */
public final class LessonActivity extends AppCompatActivity {

    /** Shared with CategoryFragment and LessonFragment (same default key in this activity's store). */
    public static LessonViewModel lessonViewModel;
    /** The same instance as lessonViewModel. */
    public static LessonViewModel viewModel;
    public static app.payment.LessonViewModel quarterViewModel;
    /** Purchase session (a transaction in progress blocks leaving). */
    public static PurchaseViewModel session;
    public static FragmentManager fragmentManager;
    /** Back handling while an overlay shows; the other three names refer to the same callback. */
    public static PredictiveBackCallback backCallback;
    public static OnBackPressedCallback backPressedCallback;
    public static OnBackPressedCallback progressController;
    public static OnBackPressedCallback playbackState;

    /** Overlays (purchase cards, prompts) are shown in here, above the category list. */
    public ViewGroup container;
    /** The window's decor view; popups are shown over it. */
    public ViewGroup rootLayout;
    public Handler handler;
    public MediaPlayer mediaPlayer;
    public FirebaseAuth firebaseAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        container = findViewById(R.id.container);
        rootLayout = (ViewGroup) getWindow().getDecorView();
        handler = new Handler(Looper.getMainLooper());
        firebaseAuth = FirebaseAuth.getInstance();
        mediaPlayer = MediaPlayer.create(this, R.raw.lessoncompleted);

        ViewModelProvider provider = new ViewModelProvider(this);
        lessonViewModel = provider.get(LessonViewModel.class);
        viewModel = lessonViewModel;
        quarterViewModel = provider.get(app.payment.LessonViewModel.class);
        session = provider.get(PurchaseViewModel.class);
        fragmentManager = getSupportFragmentManager();

        backCallback = new PredictiveBackCallback(this, 5);
        backPressedCallback = backCallback;
        progressController = backCallback;
        playbackState = backCallback;
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Quarter codes (101-108) open, download or offer a quarter; status codes show overlays.
        lessonViewModel.getQuarterData().observe(this, new LessonActionObserver(this, this, 0));
        lessonViewModel.statusData.observe(this, new LessonViewObserver(this, 0));
        lessonViewModel.getMessageData().observe(this, new ScreenActionObserver(this, 0));

        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().add(R.id.container, new CategoryFragment(), null).commit();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * The reader activity of a lesson category, or null for an unknown category. Beginner quarters
     * up to 2024 are kept by month (BeginnerLesson); later ones by week, as the download writes them
     * (BeginnerLesson2).
     */
    private static Class<?> readerOf(int category, int year) {
        switch (category) {
            case 2340:
                return Lesson.class;
            case 2420:
                return InverseLesson.class;
            case 2560:
                return year <= 2024 ? BeginnerLesson.class : BeginnerLesson2.class;
            case 2780:
                return KindergartenLesson.class;
            case 2910:
                return PrimaryLesson.class;
            case 3120:
                return PowerLesson.class;
            case 3560:
                return CornerStoneLesson.class;
            default:
                return null;
        }
    }

    /** Opens the reader of the category at the given quarter and year. The gate is applied by the caller. */
    public void launchLesson(int category, int quarter, int year) {
        Class<?> reader = readerOf(category, year);
        if (reader == null) {
            return;
        }
        lessonViewModel.setQuarterParameters(quarter, year);
        Intent intent = new Intent(this, reader);
        intent.putExtra("QuarterIndex", quarter);
        intent.putExtra("QuarterYear", year);
        startActivity(intent);
    }

    /**
     * Opens the current quarter (always open to the user): the one held by the view model, which the
     * caller has just found current from its stored start date and weeks.
     */
    public void launchCurrentQuarter(AppCompatActivity host) {
        openLesson(host);
    }

    /** Opens the quarter held by the view model (its index and year). */
    public void openLesson(Activity host) {
        launchLesson(lessonViewModel.getLessonCategory(), lessonViewModel.getQuarterIndex(), lessonViewModel.getQuarterYear());
    }

    /**
     * A waiting view; with showEmail the account being checked is named under the title.
     */
    public View createLoadingView(String email, boolean showEmail) {
        View view = View.inflate(this, R.layout.dialog_loading_layout, null);
        ((TextView) view.findViewById(R.id.title_loading)).setText("Tafadhali subiri");
        TextView message = view.findViewById(R.id.message_loading);
        if (showEmail) {
            message.setText(email);
        } else {
            message.setVisibility(View.GONE);
        }
        view.setClickable(true);
        return view;
    }

    /**
     * A card with the message; the picture tells how many quarters were bought (none for 0).
     */
    public View createLessonCard(int quarters, String message) {
        View card = View.inflate(this, R.layout.lesson_card, null);
        ImageView icon = card.findViewById(R.id.info_icon);
        ((TextView) card.findViewById(R.id.descReading)).setText(message);
        switch (quarters) {
            case 0:
                icon.setVisibility(View.GONE);
                break;
            case 1:
                icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.complete_purchase_vector_01));
                break;
            case 2:
                icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.complete_purchase_vector_02));
                break;
            case 3:
                icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.complete_purchase_vector_03));
                break;
            default:
                icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.complete_purchase_vector));
                break;
        }
        card.setClickable(true);
        return card;
    }

    /**
     * State of a quarter code "0QYYYY" against the current one: "  (Inatumika)" current,
     * "  (Imeshatumika)" past, "  (Haijaanza)" upcoming, "" when there is no current quarter.
     */
    public static String computeQuarterState(String quarterId, String currentId) {
        if (currentId == null || currentId.length() < 6 || !Character.isDigit(currentId.charAt(1))) {
            return "";
        }
        int year = Integer.parseInt(quarterId.substring(2, 6));
        int quarter = Integer.parseInt(quarterId.substring(1, 2));
        int currentYear = Integer.parseInt(currentId.substring(2, 6));
        int currentQuarter = Integer.parseInt(currentId.substring(1, 2));
        if (year == currentYear && quarter == currentQuarter) {
            return "  (Inatumika)";
        }
        if (year < currentYear || year == currentYear && quarter < currentQuarter) {
            return "  (Imeshatumika)";
        }
        return "  (Haijaanza)";
    }

    /**
     * Fills items with a heading and one row per quarter of the purchase id ("012025.S/022025.S"),
     * each row "Robo ya N — YYYY" with its state. spacing is the gap above each row in dp.
     */
    public static void populatePurchaseInfoItems(LinearLayout items, String purchaseId, int spacing) {
        items.removeAllViews();
        TextView heading = new TextView(items.getContext());
        heading.setText("Robo zilizolipiwa");
        items.addView(heading);
        if (purchaseId == null) {
            return;
        }
        float density = items.getResources().getDisplayMetrics().density;
        for (String id : Pattern.compile("/").split(purchaseId)) {
            if (id.length() < 6) {
                continue;
            }
            TextView row = new TextView(items.getContext());
            row.setId(R.id.text_string);
            row.setPadding(0, (int) (spacing * density), 0, 0);
            String currentId = LessonUtils.computeShortCurrentLessonId(items.getContext(), lessonViewModel.getLessonCategory());
            row.setText("Robo ya " + id.charAt(1) + " — " + id.substring(2, 6) + computeQuarterState(id.substring(0, 6), currentId));
            items.addView(row);
        }
    }
}
