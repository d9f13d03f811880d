/*
 * Home screen fragment that inflates fragment_main and wires click listeners on the header,
 * search, course links and drawer menu items, each listener carrying this fragment and an integer
 * code. onCreate runs first: it sets the enter and return transitions, stores the host activity in
 * hostActivity and registers the back callback, and onCreateView then reads activity views and
 * sets the action bar through hostActivity. The view also shows the app version and a chapter
 * label built from AppUtils data. Static helpers give the open-hours check and themed drawable
 * loading.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.transition.FadeThroughProvider;
import com.google.android.material.transition.MaterialSharedAxis;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import databinding.FragmentMainBinding;
import util.AppUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MainFragment extends Fragment {
    /**
     * Set in onCreateView and null until then.
     */
    public FragmentMainBinding binding;
    /**
     * Static, so one Handler is shared by every MainFragment; the no-argument constructor binds it
     * to the Looper of the thread that first initialises this class.
     */
    public static final Handler handler = new Handler();
    /**
     * Looked up in the host activity's layout, not in this fragment's view.
     */
    public FrameLayout phoneContainer;
    /**
     * Assigned in onCreate; onCreateView and the helper methods all dereference it.
     */
    public AppCompatActivity hostActivity;
    /**
     * Registered with the activity's back dispatcher in onCreate, tied to this fragment's
     * lifecycle.
     */
    public PredictiveBackCallback backCallback;

    /**
     * Compares now with today's 08:00:00 and 22:00:00 in the device's default calendar and time
     * zone. The start bound is inclusive and the end exclusive. Only hour, minute and second are
     * reset, so both bounds keep the millisecond of the current instant: at 21:59:59.500 the close
     * time is 22:00:00.500 and the result is true, at 07:59:59.900 the open time is 08:00:00.900
     * and the result is false.
     */
    public static boolean isWithinOpenHours() {
        Calendar calendar = Calendar.getInstance();
        // Read before any calendar field changes, so currTime stays the real current instant.
        long currTime = calendar.getTimeInMillis();

        // Open at 8 AM
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long openTime = calendar.getTimeInMillis();

        // Closing time at 10 PM
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long closingTime = calendar.getTimeInMillis();

        // Each comparison is logged at error level under LauncherActivity.TAG; only the first and
        // fourth decide the result.
        Log.e(LauncherActivity.TAG, "allowPhoneCalls: openTime <= currTime, " + (openTime <= currTime));
        Log.e(LauncherActivity.TAG, "allowPhoneCalls: openTime == currTime, " + (openTime == currTime));
        Log.e(LauncherActivity.TAG, "allowPhoneCalls: openTime < currTime, " + (openTime < currTime));
        Log.e(LauncherActivity.TAG, "allowPhoneCalls: currTime < closingTime, " + (currTime < closingTime));


        // Example: at 13:15:00.250 the open time is 08:00:00.250 and the close time is
        // 22:00:00.250, both tests pass and the method returns true.
        return openTime <= currTime && currTime < closingTime;
    }

    /** Whether calls to the office are answered now: the open hours of {@link #isWithinOpenHours}. */
    public static boolean isCallTime() {
        return isWithinOpenHours();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        binding = FragmentMainBinding.bind(view);

        // Makes rootLayout one transition group, so the shared-axis transitions set in onCreate
        // animate it as a single unit rather than child by child.
        ViewGroupCompat.setTransitionGroup(binding.rootLayout, true);

        // findViewById returns null if the activity layout lacks this id.
        phoneContainer = hostActivity.findViewById(R.id.phoneContainer);

        // The settings bar, continue-reading layout, starred marker and action button start
        // hidden, and each still gets a listener so it responds once made visible.
        binding.settingsAppBarLayout.setVisibility(View.GONE);
        // Each code from 0 to 12 is used exactly once for MainClickListener and once for
        // MenuClickListener across this class, counting code 0 in showBottomSheetDialog.
        binding.settingsAppBarLayout.setOnClickListener(new MainClickListener(this, 0));
        binding.autoRenewedCourseText.setOnClickListener(new MainClickListener(this, 7));
        binding.purchasedCourseText.setOnClickListener(new MainClickListener(this, 8));
        binding.allCoursesText.setOnClickListener(new MainClickListener(this, 9));
        binding.myCoursesText.setOnClickListener(new MainClickListener(this, 10));

        binding.continueReadingLayout.setVisibility(View.GONE);
        binding.continueReadingLayout.setOnClickListener(new MainClickListener(this, 11));
        binding.chaptersHeaderText.setOnClickListener(new MainClickListener(this, 12));
        binding.legalBooksHeader.setOnClickListener(new MainClickListener(this, 1));

        binding.starredMarker.setVisibility(View.GONE);
        binding.starredMarker.setOnClickListener(new MainClickListener(this, 2));

        binding.lessonSearchMaterialText.setOnClickListener(new MainClickListener(this, 3));
        binding.lessonSearchInputEdit.setOnClickListener(new MainClickListener(this, 4));
        binding.voiceSearch.setOnClickListener(new MainClickListener(this, 5));

        binding.actionButton.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(new MainClickListener(this, 6));

        binding.searchLessonsLayout.setOnClickListener(new MenuClickListener(this, 8));
        binding.searchFrame.setOnClickListener(new MenuClickListener(this, 2));
        binding.headerImage.setOnClickListener(new ImageClickListener(0));

        // Installs this fragment's toolbar as the host activity's action bar.
        hostActivity.setSupportActionBar(binding.toolbar);


        CoordinatorLayout coordinatorLayout = hostActivity.findViewById(R.id.coordinatorLayout);
        // rootLayout is passed with the offset below to SlideTranslationListener on the drawer.
        ViewGroup rootLayout = hostActivity.findViewById(R.id.rootLayout);
        FrameLayout sheetContainer = hostActivity.findViewById(R.id.itemContainer);

        // Sets the MotionLayout straight to its end state with no animation.
        binding.motionLayout.setProgress(1);

        // Peek height plus 20 times the value ViewUtils.getDensity returns, truncated to int: with
        // 2.75 and a 200 px peek, 200 + 55 = 255. LauncherActivity.mainSheetBehavior must already
        // be set when this runs.
        final int peekHeight = LauncherActivity.mainSheetBehavior.getPeekHeight() + (int) (ViewUtils.getDensity(hostActivity) * 20);
        binding.drawerLayout.addDrawerListener(new SlideTranslationListener(rootLayout, peekHeight));

        // These ids are looked up inside navigationView; a missing one gives null and its
        // setOnClickListener call below would throw.
        TextView swahiliLanguage = binding.navigationView.findViewById(R.id.languageSwahili);
        TextView recentLesson = binding.navigationView.findViewById(R.id.recentLesson);
        TextView subscribedLessons = binding.navigationView.findViewById(R.id.subscribedLessons);
        TextView downloadedLessons = binding.navigationView.findViewById(R.id.downloadedLessons);
        TextView commentedLessons = binding.navigationView.findViewById(R.id.commentedLessons);
        TextView settings_nav_view = binding.navigationView.findViewById(R.id.settings_nav_view);

        swahiliLanguage.setOnClickListener(new MenuClickListener(this, 4));
        recentLesson.setOnClickListener(new MenuClickListener(this, 6));
        subscribedLessons.setOnClickListener(new MenuClickListener(this, 7));
        downloadedLessons.setOnClickListener(new MenuClickListener(this, 5));
        commentedLessons.setOnClickListener(new MenuClickListener(this, 1));
        settings_nav_view.setOnClickListener(new MenuClickListener(this, 3));
        binding.navigationView.findViewById(R.id.bibleNav).setOnClickListener(new MenuClickListener(this, 9));
        binding.navigationView.findViewById(R.id.readingPlanNav).setOnClickListener(new MenuClickListener(this, 10));
        binding.navigationView.findViewById(R.id.beliefsNav).setOnClickListener(new MenuClickListener(this, 11));
        // Any code MenuClickListener has no case for opens the daily quotes.
        binding.navigationView.findViewById(R.id.quotes_nav_view).setOnClickListener(new MenuClickListener(this, 12));

        // Each icon is set as the left compound drawable at its intrinsic size, resolved against
        // the activity theme by loadDrawable.
        swahiliLanguage.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_swahili_flag), null, null, null);
        recentLesson.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_grid_view), null, null, null);
        subscribedLessons.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_notifications), null, null, null);
        downloadedLessons.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_offline), null, null, null);
        commentedLessons.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_comment), null, null, null);
        settings_nav_view.setCompoundDrawablesWithIntrinsicBounds(loadDrawable(hostActivity, R.drawable.ic_settings), null, null, null);

        // The toggle listens to the drawer and drives the toolbar's navigation icon; syncState
        // runs after addDrawerListener to match the icon to the drawer's current open or closed
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(hostActivity, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Reads versionName for this app's own package; on NameNotFoundException the stack trace
        // is printed and appVersion keeps the text from the layout.
        PackageManager packageManager = hostActivity.getPackageManager();
        String version;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(hostActivity.getPackageName(), 0);
            version = packageInfo.versionName;
            binding.appVersion.setText("Toleo namba: " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The loop maps the 1-based currentLetter onto the 0-based list: with letters A, B, C,
        // currentLetter 2 and chapter 5 it picks letters.get(1) and the label reads "B, 5". If
        // currentLetter is zero, negative or past the list, nothing matches and letter keeps its
        // starting value.
        int chapterNumber = AppUtils.getChapterNumber();
        int currentLetter = AppUtils.getCurrentLetter();
        ArrayList<String> letters = AppUtils.getLetters();

        String letter = "";
        for (int i = 0; i < letters.size(); i++) {
            if (currentLetter == i + 1) {
                letter = letters.get(i);
            }
        }

        String chapter = letter + ", " + chapterNumber;

        binding.chapterText.setBackground(ViewUtils.createRoundedDrawable(hostActivity, Color.WHITE, 28));
        binding.chapterText.setText(chapter);

        return view;
    }

    // Builds the reading-goal settings view with a rounded background
    public final View showBottomSheetDialog() {
        // Inflated with no parent, so the caller adds it to a container and its root layout params
        // come from there.
        View sheetDialog = View.inflate(hostActivity, R.layout.layout_settings_view, null);
        MaterialButton createReadingGoalBtn = sheetDialog.findViewById(R.id.createReadingGoalBtn);
        NestedScrollView goalReadingLayout = sheetDialog.findViewById(R.id.goalReadingLayout);

        int color = ContextCompat.getColor(hostActivity, R.color.dialogColor);
        goalReadingLayout.setBackground(ViewUtils.createRoundedDrawable(hostActivity, color, 36));

        // Code 0 is the only MenuClickListener code set outside onCreateView.
        createReadingGoalBtn.setOnClickListener(new MenuClickListener(this, 0));

        // Clickable so touches on the sheet stop at it instead of reaching the views beneath.
        sheetDialog.setClickable(true);
        return sheetDialog;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enter uses the forward direction and return the backward direction on the same axis,
        // both with a fade-through secondary animation.
        MaterialSharedAxis forwardTransition = new MaterialSharedAxis(1, true);
        forwardTransition.setSecondaryAnimatorProvider(new FadeThroughProvider());
        setEnterTransition(forwardTransition);
        MaterialSharedAxis backwardTransition = new MaterialSharedAxis(1, false);
        backwardTransition.setSecondaryAnimatorProvider(new FadeThroughProvider());
        setReturnTransition(backwardTransition);

        // If getActivity() is null, requireActivity on the next line throws, so past this point
        // hostActivity is always set.
        if (getActivity() != null) hostActivity = (AppCompatActivity) getActivity();

        backCallback = new PredictiveBackCallback(this, 0);
        // Passing this fragment as LifecycleOwner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);


    }

    // The sheet MenuClickListener2 and TaskRunnable show over phoneContainer.
    public final View createSheetView() {
        return showBottomSheetDialog();
    }

    // Starts a screen from the menu (MenuClickListener2).
    public final void openScreen(Intent intent) {
        hostActivity.startActivity(intent);
    }

    /**
     * Resolves the drawable against the context's theme so theme attributes inside it take effect.
     */
    public static Drawable loadDrawable(Context context, int id) {
        return ResourcesCompat.getDrawable(context.getResources(), id, context.getTheme());
    }

}
