/*
 * Routes a click to one of six behaviours picked by the action code: opening a lesson page behind
 * a shrink-and-grow transition, showing a time picker for an alarm session, building a settings
 * popup over a lesson, opening a verse dialog, toggling a quote's favourite icon, or parsing a
 * Bible reference and showing it in a fragment. Each branch casts host and data to the types it
 * needs and reads static state on KeshaActivity, AlarmFragment and Lesson rather than fields of
 * its own. Branch 1 also writes AlarmFragment.alarmSessionKey, which ClockHandTouchListener reads
 * on touch-down. All three fields are final, so repeated clicks repeat the same behaviour.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentTransaction;

import androidx.fragment.app.FragmentManager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;

import app.binding.First5Binding;
import app.bible.BibleUtils;
import app.bible.ui.PlanTabsFragment;
import app.click.AnimListener;
import app.lesson.ui.BottomSheetPopup;
import app.lesson.ui.DispatchRunnable;
import app.lesson.ui.LessonClickListener;
import app.quotes.FavoriteUpdateTask;
import app.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Dispatches a click by action code. The host and data types depend on the code: 0 expects
 * KeshaActivity and TextView, 1 AlarmFragment and String, 2 Lesson and MotionLayout, 3
 * String and Context, 4 QuoteContent and TextView, and any other code an int[] and String. A
 * mismatch throws ClassCastException on click, not at construction.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every code other than 0 to 4 falls to the default
     * verse-reference branch.
     */
    public final int action;
    public final Object host;
    public final Object data;

    /**
     * Argument order here is action, host, data; the second constructor at the end takes them in
     * reverse.
     */
    public ActionClickListener2(int action, Object host, Object data) {
        this.action = action;
        this.host = host;
        this.data = data;
    }

    @Override public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // The TextView must hold a decimal lesson number, or parseInt throws
                // NumberFormatException before any UI change.
                int lesson = Integer.parseInt(((TextView) data).getText().toString());
                boolean needAdminAccess = KeshaActivity.needsSecondSemesterData(view.getContext());
                // Lessons above 6 are refused with a toast only when needsSecondSemesterData
                // returns true; lessons up to 6 always go through.
                if (needAdminAccess && lesson > 6)
                    Toast.makeText((KeshaActivity) host, "kesha toleo la pili halikupakuliwa", Toast.LENGTH_SHORT).show();
                else {
                    KeshaActivity activity = (KeshaActivity) host;
                    // Moves the toolbar up by pendingIndex pixels as a translation before the
                    // transition starts.
                    activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex);
                    // lesson is 1-based, so lesson 1 reads spacePageIndices[0]; 0 or a value past
                    // the array length throws ArrayIndexOutOfBoundsException.
                    int quarterPos = KeshaActivity.spacePageIndices[lesson - 1];
                    FrameLayout fragmentLayer = (FrameLayout) activity.findViewById(R.id.today_devotion_holder);
                    ViewPager2 quaterCardsPager = fragmentLayer.findViewById(R.id.viewPager);
                    // The snapshot becomes the holder's foreground, so the old page stays drawn
                    // while the pager jumps underneath it; RemoveViewsListener, attached to the
                    // second half, is handed this same holder with code 0.
                    Bitmap bitmap = ViewUtils.captureView(fragmentLayer);
                    fragmentLayer.setForeground(new BitmapDrawable(activity.getResources(), bitmap));

                    // smoothScroll false makes the page change immediate, so it happens hidden
                    // under the snapshot.
                    quaterCardsPager.setCurrentItem(quarterPos, false);

                    // The first half shrinks to 80% while fading out; the second starts at 120%
                    // and settles to 100% while fading in, so the new page seems to arrive from in
                    // front.
                    ObjectAnimator scale = ObjectAnimator.ofFloat(fragmentLayer, View.SCALE_X, 1f, 0.8f);
                    ObjectAnimator scale1 = ObjectAnimator.ofFloat(fragmentLayer, View.SCALE_Y, 1f, 0.8f);
                    ObjectAnimator alpha1 = ObjectAnimator.ofFloat(fragmentLayer, View.ALPHA, 1f, 0f);
                    ObjectAnimator scale2 = ObjectAnimator.ofFloat(fragmentLayer, View.SCALE_X, 1.2f, 1f);
                    ObjectAnimator scale3 = ObjectAnimator.ofFloat(fragmentLayer, View.SCALE_Y, 1.2f, 1f);
                    ObjectAnimator alpha2 = ObjectAnimator.ofFloat(fragmentLayer, View.ALPHA, 0f, 1f);
                    AnimatorSet set = new AnimatorSet();
                    AnimatorSet set1 = new AnimatorSet();
                    AnimatorSet set2 = new AnimatorSet();
                    set1.setInterpolator(new AccelerateInterpolator());
                    set1.playTogether(scale, scale1, alpha1);

                    set2.setInterpolator(new DecelerateInterpolator());
                    set2.playTogether(scale2, scale3, alpha2);
                    set2.addListener(new RemoveViewsListener(fragmentLayer, 0));

                    // playSequentially runs set1 then set2. setDuration on the outer set is pushed
                    // down to its child animations, so each half takes 200 ms and the transition
                    // ends about 600 ms after start, counting the 200 ms delay.
                    set.playSequentially(set1, set2);
                    set.setStartDelay(200);
                    set.setDuration(200);
                    set.start();
                }
                break;
            }
            case 1: {
                ViewUtils.performClickFeedback(view);
                String session = (String) data;
                // A session whose key was never written counts as enabled, because the default is
                // true.
                boolean checked = AlarmFragment.prefs.getBoolean(session, true);
                // Stored statically before the enabled check, so it is updated even when the
                // session is switched off; ClockHandTouchListener uses it to choose which saved
                // angles to load.
                AlarmFragment.alarmSessionKey = session;
                AlarmFragment fragment = (AlarmFragment) host;

                if (checked) {
                    int hour;
                    int minute;
                    String title;
                    // Only alarmSession1, ignoring case, selects the first-semester time and
                    // title; every other key uses the second-semester getters.
                    if (session.equalsIgnoreCase("alarmSession1")) {
                        hour = AlarmFragment.getHour1(view.getContext());
                        minute = AlarmFragment.getMinute1(view.getContext());
                        title = "Muda wa " + fragment.getString(R.string.first_semester);
                    } else {
                        hour = AlarmFragment.getHour2(view.getContext());
                        minute = AlarmFragment.getMinute2(view.getContext());
                        title = "Muda wa " + fragment.getString(R.string.second_semester);
                    }
                    boolean is24HourFormat = DateFormat.is24HourFormat(view.getContext());
                    // Keeps the minute in 0 to 59, e.g. a stored 75 becomes 15; the second % 60 at
                    // setMinute leaves that result unchanged.
                    int m = minute % 60;

                    // Time formats 1 and 0 are MaterialTimePicker's TimeFormat.CLOCK_24H and
                    // CLOCK_12H, following the device setting; input mode 0 is INPUT_MODE_CLOCK,
                    // the dial.
                    MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                            .setTimeFormat(is24HourFormat ? 1 : 0)
                            .setHour(hour)
                            .setMinute(m % 60)
                            .setInputMode(0)
                            .setTitleText(title)
                            .build();

                    // Codes 1 and 0 let TimePickerClickListener tell the positive and negative
                    // buttons apart; both share the fragment and this picker instance.
                    timePicker.addOnPositiveButtonClickListener(new TimePickerClickListener(fragment, timePicker, 1));
                    timePicker.addOnNegativeButtonClickListener(new TimePickerClickListener(fragment, timePicker, 0));

                    // Shown through the activity's fragment manager rather than the fragment's
                    // child manager, under the tag timePicker.
                    FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
                    timePicker.show(fragmentManager, "timePicker");
                } else {
                    Toast.makeText(view.getContext(), "Washa kitufe ili kupanga muda wa kusoma", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                // Builds the settings popup by hand: the layout is inflated, five child views are
                // looked up by id in turn, and only when every one is found are they wired into
                // First5Binding and the popup; otherwise control drops to the throw below.
                BottomSheetPopup popup = new BottomSheetPopup();
                Lesson activity = (Lesson) host;
                // Inflated without a parent and not attached; it gains a parent only through
                // setContentView further down.
                View popupRoot = activity.getLayoutInflater().inflate(R.layout.popup_settings_content, null, false);
                // id of the view that was not found, reported below
                int missingId = 2131296616;
                LinearLayout containerLayout = ViewBindings.findChildViewById(popupRoot, 2131296616);
                if (containerLayout != null) {
                    // missingId is updated before each lookup, so whichever lookup returns null
                    // leaves its own id in missingId for the message.
                    missingId = 2131296618;
                    LinearLayout mainContentLayout = ViewBindings.findChildViewById(popupRoot, 2131296618);
                    if (mainContentLayout != null) {
                        missingId = 2131296773;
                        View indicator = ViewBindings.findChildViewById(popupRoot, 2131296773);
                        if (indicator != null) {
                            missingId = 2131297433;
                            LinearLayout btnSettings = ViewBindings.findChildViewById(popupRoot, 2131297433);
                            if (btnSettings != null) {
                                missingId = 2131297434;
                                LinearLayout btnHelp = ViewBindings.findChildViewById(popupRoot, 2131297434);
                                if (btnHelp != null) {
                                    // The root is cast to CoordinatorLayout, so the layout's root
                                    // element must be one.
                                    CoordinatorLayout popupView = (CoordinatorLayout) popupRoot;
                                    First5Binding popupBinding = new First5Binding(popupView, containerLayout,
                                            mainContentLayout, indicator, btnSettings, btnHelp);
                                    // LessonClickListener codes 2, 1 and 0 let the help button,
                                    // the settings button and the full-screen root be told apart.
                                    btnHelp.setOnClickListener(new LessonClickListener(popup, 2));
                                    btnSettings.setOnClickListener(new LessonClickListener(popup, 1));
                                    // BottomSheetBehavior.from throws IllegalArgumentException
                                    // unless mainContentLayout is a child of a CoordinatorLayout
                                    // whose layout params carry a BottomSheetBehavior.
                                    popup.behavior = BottomSheetBehavior.from(mainContentLayout);
                                    popup.contentLayout = mainContentLayout;
                                    popup.activity = activity;
                                    popup.container = (MotionLayout) data;

                                    // The first child of each button and the indicator itself must
                                    // have GradientDrawable backgrounds, or these casts throw
                                    // ClassCastException.
                                    int statusBarColor = Lesson.getStatusBarColor(activity);
                                    ((GradientDrawable) btnHelp.getChildAt(0).getBackground()).setColor(statusBarColor);
                                    ((GradientDrawable) btnSettings.getChildAt(0).getBackground()).setColor(statusBarColor);
                                    ((GradientDrawable) indicator.getBackground()).setColor(Lesson.getHighlightColor(popup.activity));
                                    containerLayout.setBackgroundColor(Lesson.getQuarterColor(popup.activity, Lesson.requiredQuarter, 0x25));
                                    popup.behavior.addBottomSheetCallback(new SheetCallback(2, popup, popupBinding));

                                    // Clicks on the full-screen root reach this listener, while
                                    // making the sheet clickable lets it consume clicks inside it
                                    // so they do not fall through to the root.
                                    popupView.setOnClickListener(new LessonClickListener(popup, 0));
                                    popup.contentLayout.setClickable(true);

                                    // post runs the runnable only after this click handler
                                    // returns, so DispatchRunnable kind 4 sees the popup already
                                    // shown below.
                                    popup.contentLayout.post(new DispatchRunnable(popup, 4));
                                    popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.translucentBlack15)));
                                    popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                                    popup.setContentView(popupView);
                                    popup.setFocusable(true);

                                    // Shown at 0,0 with no gravity over the MotionLayout passed as
                                    // data; with MATCH_PARENT width and height it covers the
                                    // window under the translucent background.
                                    popup.showAtLocation(popup.container, Gravity.NO_GRAVITY, 0, 0);
                                    // Returning here skips the throw below, which is reached only
                                    // when some lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/entry name for the
                // message.
                String resourceName = popupRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                int dividerColor;
                int[] arrColorId;
                {
                    Context context;
                    // Three colours in fixed order, highlight, button and surface, with the
                    // divider colour passed separately; they come from the Context in data, while
                    // the dialog's host comes from the clicked view.
                    arrColorId = new int[3];
                    context = (Context) data;
                    arrColorId[0] = Lesson.getHighlightColor(context);
                    arrColorId[1] = ContextCompat.getColor(context, R.color.lui_button_color);
                    arrColorId[2] = Lesson.getSurfaceColor(context);
                    dividerColor = Lesson.getDividerColor(context);
                }
                // The view's context must be a AppCompatActivity, or this cast throws.
                BibleUtils.openVerseDialog((AppCompatActivity) view.getContext(), (String) host, dividerColor, arrColorId, 0);
                break;
            }
            case 4: {
                QuoteContent host = (QuoteContent) this.host;
                try {
                    // A failing start is only logged, so the icon toggle and update below still
                    // run, e.g. when the player's state does not allow start.
                    host.mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon's drawable is compared by reference with secondCardDrawable: when it is
                // that same object the click switches to firstCardDrawable, shows the Lottie popup
                // and sends true; otherwise it switches back to secondCardDrawable and sends
                // false.
                Drawable currentDrawable = host.iconView.getDrawable();
                LayerDrawable filledDrawable = host.secondCardDrawable;

                SwitchingExecutor emptyState = host.emptyState;
                TextView viewTag = (TextView) data;
                if (currentDrawable == filledDrawable) {
                    host.iconView.setImageDrawable(host.firstCardDrawable);

                    // Full-screen popup over blurLayer; AnimListener code 6 is added to the Lottie
                    // view's animator listeners, so it hears that animation's events.
                    LottiePopup popup = new LottiePopup();
                    FrameLayout blurLayer = host.blurLayer;
                    View layout = host.getLayoutInflater().inflate(R.layout.emp_emoji_jpack, null);
                    LottieAnimationView quoteLottieAnimation = layout.findViewById(R.id.quoteAnimationView);
                    popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(host, R.color.translucentBlack15)));
                    AnimListener animListener = new AnimListener(popup, 6);
                    quoteLottieAnimation.addAnimatorListener(animListener);
                    popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popup.setContentView(layout);
                    popup.setFocusable(true);
                    popup.showAtLocation(blurLayer, Gravity.NO_GRAVITY, 0, 0);

                    // The quote id is the tag TextView's text and must be a decimal int; it is
                    // parsed after the icon swap and popup above.
                    int id = Integer.parseInt(viewTag.getText().toString());
                    FavoriteUpdateTask task = new FavoriteUpdateTask(host, true, id);
                    // The update is handed to the host's SwitchingExecutor instead of being run
                    // directly here.
                    emptyState.execute(task);
                } else {
                    host.iconView.setImageDrawable(filledDrawable);
                    int id = Integer.parseInt(viewTag.getText().toString());
                    FavoriteUpdateTask task = new FavoriteUpdateTask(host, false, id);
                    emptyState.execute(task);
                }
                break;
            }
            default: {
                // colorsArr needs at least six entries: indices 3, 4 and 5 are read when the
                // fragment is built, and lower indices are not read here.
                final int[] colorsArr = (int[]) this.host;
                String rawBibleVerse = (String) data;
                // This cast needs an AppCompatActivity context; it sits outside the try below, so
                // a failure here is not turned into a Snackbar.
                AppCompatActivity baseActivity = (AppCompatActivity) view.getContext();
                FragmentManager manager2 = baseActivity.getSupportFragmentManager();

                try {
                    StringBuilder processedBibleVerse = new StringBuilder();
                    // Keeps only letters, digits, colons, commas, hyphens, en dashes and em
                    // dashes, dropping spaces and other punctuation: "John 3:16 - 18." becomes
                    // "John3:16-18".
                    for (int i = 0; i < rawBibleVerse.length(); i++) {
                        String charString = rawBibleVerse.charAt(i) + "";
                        Log.e("bibleTag","onClick: charString == "+charString);
                        Log.e("bibleTag","onClick: charString == (—), "+charString.equalsIgnoreCase("—"));
                        Log.e("bibleTag","onClick: charString == (-), "+charString.equalsIgnoreCase("-"));
                        if (Character.isLetterOrDigit(rawBibleVerse.charAt(i)) || charString.equalsIgnoreCase(":")
                                || charString.equalsIgnoreCase("—") || charString.equalsIgnoreCase("–")
                                ||charString.equalsIgnoreCase("-") ||charString.equalsIgnoreCase(",")) {
                            processedBibleVerse.append(rawBibleVerse.charAt(i));
                        }
                    }
                    String bibleVerse = processedBibleVerse + "";
                    // En dashes become em dashes, so a range written with either reaches
                    // parseReference as the same character; plain hyphens are left as they are.
                    if(bibleVerse.contains("–")){
                        bibleVerse= bibleVerse.replaceAll("–","—");
                    }
                    Log.e("bibleTag","onClick: processedBibleVerse == "+bibleVerse);
                    Log.e("bibleTag","onClick: rawBibleVerse == "+rawBibleVerse);
                    Log.e("bibleTag","onClick: processedBibleVerse == "+bibleVerse);
                    // Each parsed piece is checked against the activity, and the codes land in
                    // verseErrorState in the same order as parsed.
                    ArrayList<String> parsed = BibleUtils.parseReference(bibleVerse);
                    ArrayList<Integer> verseErrorState = new ArrayList<>();
                    for (int i = 0; i < parsed.size(); i++) {
                        verseErrorState.add(BibleUtils.checkVerseReference(baseActivity, parsed.get(i)));
                        Log.e("bibleTag","onClick: verseErrorState == "+verseErrorState.get(i));
                    }
                    // Started before the checks; an early return leaves it uncommitted, so the
                    // fragment stack does not change.
                    FragmentTransaction transaction = manager2.beginTransaction();
                    //only the first verseErrorState entry is checked for errors
                    Iterator<Integer> errorStates = verseErrorState.iterator();
                    // An empty parse result gives no codes, and the click ends with neither
                    // fragment nor message.
                    if (!errorStates.hasNext()) {
                        return;
                    }
                    int errorCode = errorStates.next();
                    // Codes 150, 151 and 152 each show their own Snackbar on the container view
                    // and stop; every other code counts as success and opens the fragment.
                    if (errorCode == 150) {
                        Snackbar.make(baseActivity.findViewById(2131296556), "Makosa ya kiuandishi. Kumradhi, kitabu cha biblia kilichoainishwa hakikutambulika.",
                                Snackbar.LENGTH_LONG).show();
                        return;
                    } else if (errorCode == 151) {
                        Snackbar.make(baseActivity.findViewById(2131296556), "Makosa ya kiuandishi. Kumradhi, sura iliyoainishwa kwenye kifungu si sahihi.",
                                Snackbar.LENGTH_LONG).show();
                        return;
                    } else if (errorCode == 152) {
                        Snackbar.make(baseActivity.findViewById(2131296556), "Makosa ya kiuandishi. Kumradhi, aya za sura kwenye kifungu si sahihi.",
                                Snackbar.LENGTH_LONG).show();
                        return;
                    }
                    // The fragment receives colorsArr[3], the button colour and colorsArr[4] as
                    // its three colours, and colorsArr[5] on its own.
                    PlanTabsFragment fragmentBibleTab = PlanTabsFragment.newInstance(parsed,
                            new int[]{colorsArr[3], ContextCompat.getColor(view.getContext(), R.color.lui_button_color), colorsArr[4]}, colorsArr[5]);
                    // Replaces the content of the same container the Snackbars attach to and adds
                    // the change to the back stack, so Back returns to the previous content.
                    transaction.setReorderingAllowed(true);
                    transaction.replace(2131296556, fragmentBibleTab, null);
                    transaction.addToBackStack("");
                    transaction.commit();
                } catch (Exception e){
                    Snackbar.make(baseActivity.findViewById(2131296556), "Makosa ya kiuandishi. Kumradhi, Fungu unalolihitaji halikutambulika.",
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Same fields as the first constructor with reversed argument order; an int[] is Serializable,
     * so the default branch's host can be passed here.
     */
    public ActionClickListener2(Object data, Serializable host, int action) {
        this.action = action;
        this.data = data;
        this.host = host;
    }
}
