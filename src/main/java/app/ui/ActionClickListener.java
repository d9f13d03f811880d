/*
 * Routes a click by the integer type fixed at construction, and each branch works from the clicked
 * view's context cast to Activity. The branches open a YouTube channel in the app or a browser,
 * show a Snackbar, swap in an IntroFragment, move the lesson ViewPager to the page for a chosen
 * date, open a date picker, or move to today's lesson. Types 3 and 4 chain: branch 3 builds a
 * popup whose button gets a new listener of type 4. Several branches post runnables on a Handler
 * (LaunchTracker, MotionTransitionResetTask, DateNotifier, LessonToastRunnable) to run 350 or 500
 * ms after the transition they start.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager.widget.ViewPager;

import app.bible.BibleUtils;
import app.debug.DebugLog;
import app.lesson.ui.AnimatedPopup;
import app.lesson.ui.DateNotifier;
import app.lesson.ui.LessonToastRunnable;
import app.lesson.ui.MotionTransitionResetTask;
import helpers.FragmentTransactions;
import app.util.ViewUtils;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.ViewGroup;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Types 0 to 5 each have their own case, and every other value
     * takes the default branch.
     */
    public final int type;

    public ActionClickListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ViewUtils.performClickFeedback(view);
                // If the view's context is not an Activity, this cast throws ClassCastException.
                Activity activity = (Activity) view.getContext();
                try {
                    Intent appIntent = new Intent(Intent.ACTION_VIEW);
                    // Pinning the intent to the YouTube package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which sends control to
                    // the browser fallback below.
                    appIntent.setPackage("com.google.android.youtube");
                    appIntent.setData(Uri.parse("https://www.youtube.com/@examplechannel"));
                    activity.startActivity(appIntent);
                } catch (ActivityNotFoundException e) {
                    // The fallback names no package, so any app that handles the URL can open it.
                    // If no app can, this startActivity throws out of onClick.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse("https://www.youtube.com/@examplechannel"));
                    activity.startActivity(browserIntent);
                }
                return;
            case 1:
                Snackbar make = Snackbar.make(view, "Replace with your own action", 0);
                // Gets the action button directly: the first child of the Snackbar's view is cast
                // to SnackbarContentLayout.
                SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) make.getView()).getChildAt(0);
                View actionView = content.getActionView();
                boolean isEmpty = TextUtils.isEmpty("Action");
                actionView.setVisibility(8);
                // Removes click handling from the action button and from the Snackbar itself
                // before it is shown.
                actionView.setOnClickListener(null);
                make.setAction(null, null);
                make.show();
                return;
            case 2:
                ViewUtils.performClickFeedback(view);
                // Uses the FragmentManager stored statically on LauncherActivity rather than one
                // reached through the view, so it acts on whatever that field last held.
                FragmentManager fragmentManager2 = LauncherActivity.fragmentManager;
                FragmentTransaction aTransaction = FragmentTransactions.beginTransaction(fragmentManager2, fragmentManager2);
                aTransaction.replace(R.id.fragment_apps, new IntroFragment(), "notificationsDenied");
                aTransaction.commit();
                return;
            case 3:
                Activity activity2 = (Activity) view.getContext();
                int currentYear = Lesson.lessonViewModel.getQuarterYear();
                int currentQuarter = Lesson.lessonViewModel.getQuarterIndex();
                // Finds the pager page for the view model's quarter and year and the date held in
                // BibleUtils.bookIndexA, bookIndexB and bookIndexC. A result of 0 means no
                // matching page and sends control to the popup branch.
                int pageIndex = Lesson.getPageIndexForDate(view.getContext(), currentQuarter, currentYear, Lesson.lessonViewModel.getMessageData(), BibleUtils.bookIndexA, BibleUtils.bookIndexB, BibleUtils.bookIndexC);
                DebugLog.logInt(pageIndex, "onClick: dayIndex == ", Lesson.logTag);
                if (pageIndex != 0) {
                    ViewPager lessonViewPagerToday = (ViewPager) activity2.findViewById(R.id.viewPager);
                    // Passing false turns off smooth scrolling, so the page changes at once,
                    // before the card transition starts.
                    lessonViewPagerToday.setCurrentItem(pageIndex, false);
                    Lesson.startCardTransition(activity2);
                    // After 500 ms, a LaunchTracker of type 1 shows an overlay naming the
                    // lessonData entry for bookIndexA, joined with bookIndexB.
                    new Handler().postDelayed(new LaunchTracker(activity2, 1), 500L);
                    return;
                } else {
                    int popupCount = AnimatedPopup.popupCount;
                    // The popup layout is inflated by raw resource id, and its title, message and
                    // button are also looked up by raw id.
                    View popupView = View.inflate(activity2, 2131493138, null);
                    TextView titleView = (TextView) popupView.findViewById(2131296684);
                    TextView messageView = (TextView) popupView.findViewById(2131296685);
                    View okButton = (AppCompatButton) popupView.findViewById(2131296460);
                    String message = activity2.getString(R.string.null_bible_date);
                    titleView.setText("Tarehe haikupatikana");
                    messageView.setText(message);
                    // The OK button gets a type 4 listener, so tapping it opens the date picker
                    // and animates the lesson_layout MotionLayout.
                    okButton.setOnClickListener(new ActionClickListener(4));
                    MotionLayout mainMotion = (MotionLayout) activity2.findViewById(R.id.lesson_motionLayout);
                    mainMotion.setTransition(R.id.start, R.id.end);
                    mainMotion.setTransitionListener(null);
                    // This 350 ms duration matches the 350 ms delay on the
                    // MotionTransitionResetTask below, so the reset runs as the transition ends.
                    mainMotion.setTransitionDuration(350);
                    mainMotion.transitionToEnd();
                    Handler resetHandler = new Handler();
                    // The reset task gets its own Handler and mode 0, while branch 4 passes mode 1
                    // for its layout.
                    resetHandler.postDelayed(new MotionTransitionResetTask(mainMotion, resetHandler, 0), 350L);
                    return;
                }
            case 4:
                Activity activity3 = (Activity) view.getContext();
                // Opens the date picker first, then animates lesson_layout from the start state
                // given by raw id to end.
                BibleUtils.showDatePickerDialog(activity3);
                MotionLayout mainMotion2 = (MotionLayout) activity3.findViewById(R.id.lesson_layout);
                mainMotion2.setTransition(2131296624, R.id.end);
                mainMotion2.setTransitionListener(null);
                mainMotion2.setTransitionDuration(350);
                mainMotion2.transitionToEnd();
                Handler resetHandler2 = new Handler();
                // Uses the same 350 ms pairing of duration and reset delay as branch 3, here with
                // reset mode 1.
                resetHandler2.postDelayed(new MotionTransitionResetTask(mainMotion2, resetHandler2, 1), 350L);
                return;
            case 5:
                // Opens the date picker only, with no motion transition.
                BibleUtils.showDatePickerDialog((Activity) view.getContext());
                return;
            default:
                Activity activity4 = (Activity) view.getContext();
                ViewPager viewPager4 = (ViewPager) activity4.findViewById(R.id.viewPager);
                int quarterYearLesson = Lesson.lessonViewModel.getQuarterYear();
                int quarterIndexLesson = Lesson.lessonViewModel.getQuarterIndex();
                Handler dateChooserHandler = new Handler();
                // Today's month, day and year fill the three slots that branch 3 fills with
                // bookIndexA, bookIndexB and bookIndexC, in that order.
                int currentDay = ViewUtils.getCurrentDay();
                int currentBook = ViewUtils.getCurrentMonth();
                int currentChapter = ViewUtils.getCurrentYear();
                int currentLessonPage = Lesson.getPageIndexForDate(view.getContext(), quarterIndexLesson, quarterYearLesson, Lesson.lessonViewModel.getMessageData(), currentBook, currentDay, currentChapter);
                // A page of 0 means today has no lesson page. The card transition still runs, and
                // a DateNotifier is posted 500 ms later.
                if (currentLessonPage == 0) {
                    Lesson.startCardTransition(activity4);
                    dateChooserHandler.postDelayed(new DateNotifier(activity4, dateChooserHandler, 0), 500L);
                    return;
                } else {
                    // Sets up the pager from the static Lesson.requiredQuarter and
                    // Lesson.quarterYear, not from the view model values read above. It then posts
                    // a LessonToastRunnable with today's day and month.
                    Lesson.setUpContentForToday(viewPager4, Lesson.requiredQuarter, Lesson.quarterYear);
                    Lesson.startCardTransition(activity4);
                    dateChooserHandler.postDelayed(new LessonToastRunnable(activity4, currentDay, currentBook, dateChooserHandler), 500L);
                    return;
                }
        }
    }
}
