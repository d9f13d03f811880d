/*
 * Runs one of many UI actions, chosen by kind and applied to target. Each branch casts target to
 * the type it expects, so a kind paired with the wrong target type throws ClassCastException when
 * run. The actions include tapping an end icon, launching view or share intents, animating panels
 * and toolbars, updating RecyclerView adapters, switching night mode, building a lesson-title
 * bundle and showing a bottom-sheet popup. Several branches remove this runnable from the handler
 * that scheduled it, and kind 3 schedules a kind 2 runnable that wraps this one.
 */
package app.click;

import app.ui.ActionClickListener3;
import app.ui.BackgroundTaskRunnable;
import app.ui.ClockHandTouchListener;
import app.ui.ContentAdapter;
import app.ui.FadingDialogFragment;
import app.ui.FinishClickListener;
import app.ui.HymnViewHolder;
import app.ui.ItemViewHolder;
import app.ui.LaunchDismissClickListener;
import app.ui.LessonFeaturesPopup;
import app.ui.MainFragment;
import app.ui.MenuClickListener2;
import app.ui.MotionLayoutPoller;
import app.ui.MultiTypeAdapter;
import app.ui.SheetCallback;
import app.ui.SpacingItemDecoration;
import app.ui.StatusTask;
import app.ui.SwitchRunnable;

import app.lesson.ui.AnimatedPopup;
import app.lesson.ui.CommentCacheViewModel;
import app.lesson.ui.HomeFragment;
import app.lesson.ui.LessonButtonClickListener;
import app.lesson.ui.LessonFragment;
import app.lesson.ui.LessonPopup;
import app.lesson.ui.MultiActionRunnable;
import app.lesson.ui.PanelAnimatorEndListener;
import lessonui.SearchFocusListener;
import app.lesson.ui.TranslationUpdateListener;

import app.task.ActionTask;
import app.binding.SheetBinding;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;
import effects.FadeListener;
import common.PurchaseVerifier;
import app.lesson.LessonUtils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.NotificationActivity;
import com.myApp.mazala.kuakiroho.SongsActivity;
import com.myApp.mazala.kuakiroho.TimePicker;

import java.util.ArrayList;
import java.util.Objects;

import app.format.LessonNumberFormat;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required type depends on kind; for kind 2 it is
     * another TaskRunnable whose own target is the popup.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object captured = target;
        switch (kind) {
            // Kind 0: clicks a TextInputLayout's end icon in code. jumpDrawablesToCurrentState
            // then skips the drawable state transitions, so the icon shows its final state at
            // once.
            case 0: {
                View endIconView = ((TextInputLayout) captured).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            // Kind 1: opens the store page for this app's package. If starting the activity fails,
            // for example because no app handles the intent, the exception is recorded to
            // Crashlytics and printed instead of propagating.
            case 1: {
                LaunchDismissClickListener listener = (LaunchDismissClickListener) captured;
                try {
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + listener.context.getPackageName()));
                    listener.context.startActivity(i);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                return;
            }
            // Kind 2: the target is the kind 3 runnable that posted this one. The sheet of that
            // runnable's popup is set to state 3, which BottomSheetBehavior defines as expanded.
            case 2: {
                ((LessonFeaturesPopup) ((TaskRunnable) captured).target).sheetBehavior.setState(3);
                return;
            }
            case 3: {
                // Kind 3: new Handler() binds to the calling thread's looper, so this must run on
                // a looper thread. After 300 ms it runs kind 2 with this runnable as its target.
                new Handler().postDelayed(new TaskRunnable(this, 2), 300L);
                return;
            }
            // Kind 4: passes the listener's current rotation to its angle listener.
            case 4: {
                ClockHandTouchListener touchListener = (ClockHandTouchListener) captured;
                touchListener.angleListener.onAngleChanged(touchListener.currentRotation);
                return;
            }
            // Kind 5: asks the status task's owner to check the network and load.
            case 5: {
                ((StatusTask) captured).owner.checkNetworkAndLoad();
                return;
            }
            // Kind 6: opens a fixed social page through a VIEW intent started from the menu's
            // fragment. Unlike kind 1 there is no try block, so a failed start propagates.
            case 6: {
                MenuClickListener2 menuListener = (MenuClickListener2) captured;
                Intent fbIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/exampleapp/"));
                menuListener.fragment.startActivity(fbIntent);
                return;
            }
            // Kind 7: opens the store page for the host activity's package.
            case 7: {
                MenuClickListener2 menuListener = (MenuClickListener2) captured;
                Intent rate = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + menuListener.fragment.hostActivity.getPackageName()));
                menuListener.fragment.startActivity(rate);
                return;
            }
            // Kind 8: shares a fixed message, ending with the app's store address, as plain text.
            // createChooser with a null title lets the user pick the receiving app.
            case 8: {
                MenuClickListener2 menuListener = (MenuClickListener2) captured;
                String appUrl = "https://play.google.com/store/apps/details?id=" + menuListener.fragment.hostActivity.getPackageName();
                Intent share = new Intent();
                share.setAction("android.intent.action.SEND");
                share.putExtra("android.intent.extra.TEXT", "Bofya linki ifuatayo kuweza kupakua programu tumishi ya Kua Kiroho: " + appUrl);
                share.setType("text/plain");
                Intent chooser = Intent.createChooser(share, null);
                menuListener.fragment.startActivity(chooser);
                return;
            }
            // Kind 9: re-enables the fragment's back callback, so back presses reach it again.
            case 9: {
                ((MainFragment) captured).backCallback.setEnabled(true);
                return;
            }
            // Kind 10: opens SongsActivity for the tapped hymn. The adapter position is one ahead
            // of the hymns array, so position 1 reads hymns[0], and that hymn's id becomes the
            // "page" extra.
            case 10: {
                ActionClickListener3 clickListener = (ActionClickListener3) captured;
                Intent si = new Intent(((HymnViewHolder) clickListener.target).adapter.context, SongsActivity.class);
                si.putExtra("page", ((HymnViewHolder) clickListener.target).adapter.hymns[((HymnViewHolder) clickListener.target).getPosition() - 1].id);
                ((HymnViewHolder) clickListener.target).adapter.context.startActivity(si);
                return;
            }
            // Kind 11: calls KeshaActivity.textClicked with the poller's context and tag. It then
            // removes any pending posts of this runnable from the poller's handler, so it does not
            // run again.
            case 11: {
                MotionLayoutPoller poller = (MotionLayoutPoller) captured;
                KeshaActivity.textClicked(KeshaActivity.SCROLL_DELAY_MS, poller.context, poller.tag);
                poller.handler.removeCallbacks(this);
                return;
            }
            // Kind 12: animates a value from 0 to the panel's height (for example 0 to 480 for a
            // 480 px panel) over 200 ms with acceleration. TranslationUpdateListener applies it to
            // the content and panel, and FadeListener kind 2 runs at the end. The runnable then
            // removes its own pending posts from the task's handler.
            case 12: {
                AnimListener animListener = (AnimListener) captured;
                BackgroundTaskRunnable task = (BackgroundTaskRunnable) animListener.target;
                View panel = (FrameLayout) task.target;
                View content = (View) task.secondary;
                boolean overlayShown = KeshaActivity.searchVisible;
                // The height is read at run time, so the panel must already be laid out; a height
                // of 0 gives an animation from 0 to 0.
                int panelHeight = panel.getHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, panelHeight);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(new TranslationUpdateListener(content, panel, panelHeight));
                animator.setDuration(200L);
                animator.addListener(new FadeListener(2, panel, content));
                animator.start();
                ((Handler) ((BackgroundTaskRunnable) animListener.target).handler).removeCallbacks(this);
                return;
            }
            // Kind 13: stores the toolbar height in KeshaActivity.pendingIndex, then shifts the
            // toolbar up by that height only on the first and last pages. For example, height 56
            // on page 0 gives translationY -56, while middle pages keep their current offset.
            case 13: {
                KeshaActivity activity = (KeshaActivity) captured;
                int toolbarHeight = activity.toolbar.getHeight();
                KeshaActivity.pendingIndex = toolbarHeight;
                int currentItem = activity.viewPager.getCurrentItem();
                if (currentItem == 0 || currentItem == KeshaActivity.pageCount - 1) {
                    activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex);
                    return;
                }
                return;
            }
            // Kind 14: animates the toolbar from -pendingIndex back to 0 over 300 ms with
            // deceleration. pendingIndex must already hold the height stored by kind 13; otherwise
            // the start offset is whatever value it held before.
            case 14: {
                ContentAdapter contentAdapter = (ContentAdapter) captured;
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentAdapter.toolbar, View.TRANSLATION_Y, -KeshaActivity.pendingIndex, 0f);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(300L);
                animator.start();
                return;
            }
            // Kind 15: marks every item of the RecyclerView's adapter as changed, positions 0
            // through itemCount - 1. requireNonNull turns a missing adapter into an immediate
            // NullPointerException.
            case 15: {
                SwitchRunnable switchRunnable = (SwitchRunnable) captured;
                RecyclerView.Adapter adapter = ((RecyclerView) switchRunnable.owner).getAdapter();
                Objects.requireNonNull(adapter);
                int itemCount = ((RecyclerView) switchRunnable.owner).getAdapter().getItemCount();
                adapter.notifyItemRangeChanged(0, itemCount);
                return;
            }
            // Kind 16: starts the Lottie animation and the media player. Any exception from either
            // is printed and otherwise ignored.
            case 16: {
                NotificationActivity notificationActivity = (NotificationActivity) captured;
                try {
                    ((LottieAnimationView) notificationActivity.binding.animationView).playAnimation();
                    notificationActivity.mediaPlayer.start();
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            }
            // Kind 17: opens SongsActivity with "page" set to the position minus one, so position
            // 3 sends page 2. The adapter's data field supplies the Context.
            case 17: {
                ActionClickListener3 clickListener = (ActionClickListener3) captured;
                Intent ai = new Intent((Context) ((ItemViewHolder) clickListener.target).adapter.data, SongsActivity.class);
                ai.putExtra("page", ((ItemViewHolder) clickListener.target).getPosition() - 1);
                ((Context) ((ItemViewHolder) clickListener.target).adapter.data).startActivity(ai);
                return;
            }
            // Kind 18: dismisses the dialog with both dismissFading flags false.
            case 18: {
                ((FadingDialogFragment) captured).dismissFading(false, false);
                return;
            }
            // Kind 19: finishes the TimePicker held by the click listener.
            case 19: {
                ((TimePicker) ((ActionClickListener3) captured).target).finish();
                return;
            }
            // Kind 20: applies the mode in the screen's currentMode, compared case-insensitively.
            // darkModeOn maps to night mode 2 (MODE_NIGHT_YES), darkModeOff to 1 (MODE_NIGHT_NO),
            // and darkModeSystem to -1 (MODE_NIGHT_FOLLOW_SYSTEM). Each saves the same string
            // under "uiMode" with a synchronous commit and shows a toast; any other value changes
            // nothing.
            case 20: {
                ActionTask task = (ActionTask) captured;
                if (((FinishClickListener) task.first).screen.currentMode.equalsIgnoreCase("darkModeOn")) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                    ((FinishClickListener) task.first).screen.prefsEditor.putString("uiMode", "darkModeOn");
                    ((FinishClickListener) task.first).screen.prefsEditor.commit();
                    Log.d("tag", "onClick: dark mode on");
                    Toast.makeText(((View) task.second).getContext(), "Umeweka mwanga hafifu", Toast.LENGTH_SHORT).show();
                } else if (((FinishClickListener) task.first).screen.currentMode.equalsIgnoreCase("darkModeOff")) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                    ((FinishClickListener) task.first).screen.prefsEditor.putString("uiMode", "darkModeOff");
                    ((FinishClickListener) task.first).screen.prefsEditor.commit();
                    Log.d("tag", "onClick: dark mode off");
                    Toast.makeText(((View) task.second).getContext(), "Umeweka mwanga zaidi", Toast.LENGTH_SHORT).show();
                } else if (((FinishClickListener) task.first).screen.currentMode.equalsIgnoreCase("darkModeSystem")) {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(-1);
                    ((FinishClickListener) task.first).screen.prefsEditor.putString("uiMode", "darkModeSystem");
                    ((FinishClickListener) task.first).screen.prefsEditor.commit();
                    Log.d("tag", "onClick: dark mode system");
                    Toast.makeText(((View) task.second).getContext(), "Umeweka mwanga hafifu ufuatishe mfumo", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Kind 21: passes the view held in switchRunnable.first to the lesson's
            // showDatePicker.
            case 21: {
                SwitchRunnable switchRunnable = (SwitchRunnable) captured;
                Lesson lesson = (Lesson) switchRunnable.owner;
                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
                lesson.getClass();
                Object argument = switchRunnable.first;
                lesson.showDatePicker((View) argument);
                return;
            }
            // Kind 22: builds a bundle of lesson titles keyed by page number as a string, and
            // publishes it in Lesson.sharedArgs.
            case 22: {
                Lesson lesson23 = (Lesson) captured;
                lesson23.getClass();
                Bundle bundle23 = new Bundle();
                int pageCount23 = Lesson.getPageCount(lesson23, 2340, Lesson.requiredQuarter, Lesson.quarterYear);
                // The number of pages to scan is pages per week times the count from getPageCount;
                // for example, 7 and 13 give pages 1 through 91.
                int dataCount23 = Lesson.lessonViewModel.getPagesPerWeek() * pageCount23;
                String logMessage23 = LessonNumberFormat.format(dataCount23, "getTitlesForQuarter: dataCount for titles == ");
                Log.e(Lesson.logTag, logMessage23);
                for (int i23 = 1; i23 <= dataCount23; i23++) {
                    ArrayList<String> content23 = Lesson.getLessonContent(lesson23.lessonActivity, Lesson.requiredQuarter, Lesson.quarterYear, i23);
                    // Empty pages are skipped, as are pages where the entry from getItem(1, ...)
                    // is "notes". An "insideStory" page takes its title from element 0; every
                    // other page takes it from element 1.
                    if (!content23.isEmpty()) {
                        if (!((String) LessonNumberFormat.getItem(1, content23)).equalsIgnoreCase("notes")) {
                            if (((String) LessonNumberFormat.getItem(1, content23)).equalsIgnoreCase("insideStory")) {
                                bundle23.putString(String.valueOf(i23), (String) content23.get(0));
                            } else {
                                bundle23.putString(String.valueOf(i23), (String) content23.get(1));
                            }
                        }
                    }
                }
                // The bundle stays local until the loop ends, so Lesson.sharedArgs never holds a
                // partly filled bundle from this run.
                Lesson.sharedArgs = bundle23;
                return;
            }
            // Kind 23: like kind 11, but calls Lesson.showMessageOverlay with
            // Lesson.SHORT_DELAY_MS, then removes this runnable's pending posts from the poller's
            // handler.
            case 23: {
                MotionLayoutPoller poller = (MotionLayoutPoller) captured;
                Lesson.showMessageOverlay(Lesson.SHORT_DELAY_MS, poller.context, poller.tag);
                poller.handler.removeCallbacks(this);
                return;
            }
            // Kind 24: the same pattern as kind 12, applied to a panel and an array of views. The
            // value runs from 0 to the panel height over 300 ms with deceleration,
            // PanelAnimatorEndListener kind 0 runs at the end, and this runnable's pending posts
            // are then removed.
            case 24: {
                AnimListener animListener = (AnimListener) captured;
                MultiActionRunnable actionRunnable = (MultiActionRunnable) animListener.target;
                View panel = (FrameLayout) actionRunnable.key;
                View[] views = (View[]) actionRunnable.source;
                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
                int panelHeight = panel.getHeight();
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, panelHeight);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new TranslationUpdateListener(panel, views, panelHeight));
                animator.setDuration(300L);
                animator.addListener(new PanelAnimatorEndListener(panel, views, 0));
                animator.start();
                ((Handler) ((MultiActionRunnable) animListener.target).handler).removeCallbacks(this);
                return;
            }
            // Kind 25: inflates the lesson features sheet and binds its views. It then sets up a
            // non-hideable bottom sheet and its list, and shows the popup over the activity's root
            // layout.
            case 25: {
                LessonFeaturesPopup lifp25 = new LessonFeaturesPopup(1);
                LessonActivity activity25 = ((LessonButtonClickListener) captured).activity;
                ViewGroup decor25 = activity25.rootLayout;
                View sheetRoot25 = activity25.getLayoutInflater().inflate(2131493143, (ViewGroup) null, false); // R.layout.m_lesson_features_bottom_sheet_layout
                // id of the view whose lookup failed, reported in the exception below
                int missingId25 = 2131296618; // R.id.mLessonFeaturesSheet
                LinearLayout sheetLayout25 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(sheetRoot25, 2131296618);
                // The id is updated just before each lookup, so a failed lookup falls through to
                // the throw below with missingId25 naming that view.
                if (sheetLayout25 != null) {
                    missingId25 = 2131296703; // R.id.mLessonFeaturesRecycler
                    RecyclerView recycler25 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(sheetRoot25, 2131296703);
                    if (recycler25 != null) {
                        missingId25 = 2131296901; // R.id.mLessonFeaturesSheetTitle
                        MaterialTextView title25 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(sheetRoot25, 2131296901);
                        if (title25 != null) {
                            CoordinatorLayout coordinator25 = (CoordinatorLayout) sheetRoot25;
                            SheetBinding lifpBinding25 = new SheetBinding(coordinator25, sheetLayout25, recycler25);
                            int bgColor25 = ContextCompat.getColor(activity25, 2131100535);
                            sheetLayout25.setBackground(ViewUtils.createRoundedDrawable(activity25, bgColor25, 36.0f));
                            coordinator25.setBackground(new ColorDrawable(-16777216));
                            lifp25.sheetBehavior = BottomSheetBehavior.from(sheetLayout25);
                            lifp25.sheetBehavior.setHideable(false);
                            // A half-expanded ratio of 0.6 makes the half-expanded state cover 60%
                            // of the parent's height.
                            lifp25.sheetBehavior.setHalfExpandedRatio(0.6f);
                            LinearLayoutManager llm25 = new LinearLayoutManager(activity25, 1, false);
                            MultiTypeAdapter adapter25 = new MultiTypeAdapter(2);
                            // The list holds ten strings loaded from resources, shown in the order
                            // added. The adapter also receives the activity as its data.
                            ArrayList<String> items25 = new ArrayList<>();
                            adapter25.host = items25;
                            items25.add(activity25.getString(2131951892));
                            items25.add(activity25.getString(2131951894));
                            items25.add(activity25.getString(2131951895));
                            items25.add(activity25.getString(2131951896));
                            items25.add(activity25.getString(2131951897));
                            items25.add(activity25.getString(2131951898));
                            items25.add(activity25.getString(2131951899));
                            items25.add(activity25.getString(2131951900));
                            items25.add(activity25.getString(2131951901));
                            items25.add(activity25.getString(2131951893));
                            adapter25.data = activity25;
                            recycler25.setAdapter(adapter25);
                            float density25 = activity25.getResources().getDisplayMetrics().density;
                            // Converts 14 dp to whole pixels; for example, density 2.75 gives
                            // 38.5, which is truncated to 38 px.
                            int spacing25 = (int) (density25 * 14.0f);
                            recycler25.addItemDecoration(new SpacingItemDecoration(0, spacing25));
                            recycler25.setLayoutManager(llm25);
                            lifp25.sheetBehavior.addBottomSheetCallback(new SheetCallback(1, lifp25, lifpBinding25));
                            // Clicks on the coordinator go to ActionClickListener3 kind 23.
                            // setClickable(true) on the sheet makes the sheet consume its own
                            // clicks instead of passing them to the coordinator.
                            coordinator25.setOnClickListener(new ActionClickListener3(lifp25, 23));
                            sheetLayout25.setClickable(true);
                            sheetLayout25.post(new SearchFocusListener(lifp25, 1));
                            int bgColorDim25 = ContextCompat.getColor(activity25, 2131101015);
                            lifp25.setBackgroundDrawable(new ColorDrawable(bgColorDim25));
                            // -1 for width and height is MATCH_PARENT, so the popup fills its
                            // parent.
                            lifp25.setWidth(-1);
                            lifp25.setHeight(-1);
                            lifp25.setContentView(coordinator25);
                            lifp25.setFocusable(true);
                            // Gravity 0 with offsets 0,0 places the popup at the top-left of
                            // decor25's window.
                            lifp25.showAtLocation(decor25, 0, 0, 0);
                            return;
                        }
                    }
                }
                // Reached only when one of the three lookups returned null; the message names the
                // resource entry of the missing id.
                String lifpErrMsg25 = "Missing required view with ID: ";
                String missingName25 = sheetRoot25.getResources().getResourceName(missingId25);
                throw new NullPointerException(lifpErrMsg25.concat(missingName25));
            }
            // Kind 26: starts the lesson's media player, then enables the back callback. If start
            // throws, the callback is left unchanged.
            case 26: {
                try {
                    ((LessonActivity) ((ActionTask) captured).first).mediaPlayer.start();
                    LessonActivity.backPressedCallback.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Kind 27: shows an error toast on the purchase verifier's activity.
            case 27: {
                Toast.makeText((Activity) ((PurchaseVerifier) ((SwitchRunnable) captured).owner).activity, "Kuna shida imetokea", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 28: saves the quarter state, then reports inserted menu rows. State 1 inserts
            // two rows at positions 0 and 1; any other state inserts one row at position 1.
            case 28: {
                HomeFragment updateTask = (HomeFragment) captured;
                LessonUtils.saveDawningQuarter(updateTask.activity, updateTask.targetState, LessonFragment.sharedViewModel.getLessonCategory());
                if (updateTask.targetState == 1) {
                    Log.e(Lesson.logTag, "run: notifyItemRangeInserted");
                    RecyclerView.Adapter adapter = ((RecyclerView) updateTask.fragment.binding.menuList).getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeInserted(0, 2);
                } else {
                    RecyclerView.Adapter adapter = ((RecyclerView) updateTask.fragment.binding.menuList).getAdapter();
                    Objects.requireNonNull(adapter);
                    adapter.notifyItemRangeInserted(1, 1);
                }
                return;
            }
            // Any kind not listed above, including negative values, shows a new LessonPopup in the
            // AnimatedPopup's parent view.
            default: {
                LessonPopup lessonPopup = new LessonPopup();
                ViewGroup container = ((AnimatedPopup) ((ActionClickListener3) captured).target).parentView;
                lessonPopup.show(container, container.getContext());
                return;
            }
        }
    }
}
