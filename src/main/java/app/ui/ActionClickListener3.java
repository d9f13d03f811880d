/*
 * Dispatches a view click to one of thirty behaviors chosen by the action code fixed at
 * construction, casting target to the type that branch expects, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Branches reset and cancel the running download
 * with a chained animation, step through navigation graphs, open activities, dismiss the splash
 * screen, jump pagers to a searched title, toggle the two daily reminders with their permission
 * checks and boot receiver, and open the first page of a lesson week. Several branches defer their
 * second half by posting a TaskRunnable that carries this listener and another action code to a
 * Handler. Much of the state they touch lives in static fields of other classes, such as
 * DownloadFragment.session, LauncherActivity.selectedPage, AlarmFragment.alarmManager,
 * TimePicker.session and the lesson view models.
 */
package app.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.myApp.mazala.kuakiroho.AlarmBootReceiver;
import com.myApp.mazala.kuakiroho.First2Fragment;
import com.myApp.mazala.kuakiroho.First3Fragment;
import com.myApp.mazala.kuakiroho.First5Fragment;
import com.myApp.mazala.kuakiroho.First6Fragment;
import com.myApp.mazala.kuakiroho.FirstFragment;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Second2Fragment;
import com.myApp.mazala.kuakiroho.Second3Fragment;
import com.myApp.mazala.kuakiroho.Second5Fragment;
import com.myApp.mazala.kuakiroho.Second6Fragment;
import com.myApp.mazala.kuakiroho.SecondFragment;
import com.myApp.mazala.kuakiroho.TimePicker;
import com.myApp.mazala.kuakiroho.biblia.BibleActivity;

import java.util.ArrayList;

import app.click.TaskRunnable;
import app.lesson.LessonUtils;
import app.lesson.ui.AnimatedPopup;
import app.lesson.ui.ActionRowViewHolder;
import app.lesson.ui.LessonPageViewHolder;
import app.lesson2.LessonDetailFragment;
import app.lesson2.PlayFragment;
import app.lesson3.LessonFragment;
import app.lesson3.QuarterFragment;
import app.ui.tabs.AnimationUpdateListener;
import app.util.ViewUtils;

public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Chooses the onClick branch: 0 to 28 have their own case, and every other value, negative
     * ones too, takes the default branch, which casts target to LessonFragment.
     */
    public final int action;
    /**
     * Receiver of the branch's work; each branch casts it to one fixed type, and branches 20 and
     * 21 do not read it themselves.
     */
    public final Object target;

    public ActionClickListener3(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Resets the download panel to zero before cancelling, so the percent text, the
                // progress animation and the shared progress LiveData all agree at 0;
                // LiveData.setValue needs the main thread, which is where clicks arrive.
                DownloadFragment downloadFragment = (DownloadFragment) target;

                downloadFragment.contentLayout.setVisibility(View.VISIBLE);
                DownloadFragment.pauseViewModel.progressLiveData.setValue(0);
                downloadFragment.percentText.setText("0 %");
                downloadFragment.progressAnimation.setProgress(0);

                // Stop the loading animation
                LottieAnimationView loadingAnimation = downloadFragment.loadingAnimation;
                loadingAnimation.cancelAnimation();

                // Static flag on DownloadFragment, so clearing it affects every instance, not just
                // this one.
                DownloadFragment.terminalStateSent = false;
                int session = DownloadFragment.session;
                // The static session code picks the task to flag: 100 to 106 set cancelled on
                // their own task, 107 sets initialized on session107Task, and any other code sets
                // invalid on defaultTask.
                switch (session) {
                    case 100:
                        downloadFragment.lessonTask.cancelled = true;
                        break;
                    case 101:
                        downloadFragment.downloadTask101.cancelled = true;
                        break;
                    case 102:
                        downloadFragment.downloadTask102.cancelled = true;
                        break;
                    case 103:
                        downloadFragment.downloadTask103.cancelled = true;
                        break;
                    case 104:
                        downloadFragment.downloadTask104.cancelled = true;
                        break;
                    case 105:
                        downloadFragment.downloadTask105.cancelled = true;
                        break;
                    case 106:
                        downloadFragment.quotesTask.cancelled = true;
                        break;
                    case 107:
                        downloadFragment.session107Task.initialized = true;
                        break;
                    default:
                        downloadFragment.defaultTask.invalid = true;
                        break;
                }

                // Plays animator2 first and then set2, which fades statusText out and back in; the
                // ProgressAnimListener with code 1 is attached to the progress step and the one
                // with code 0 to the fade-out.
                AnimatorSet animatorSet = new AnimatorSet();
                AnimatorSet set2 = new AnimatorSet();
                ObjectAnimator animator = ObjectAnimator.ofFloat(downloadFragment.statusText, View.ALPHA, 1f, 0f);
                ObjectAnimator procceedAnimator = ObjectAnimator.ofFloat(downloadFragment.statusText, View.ALPHA, 0f, 1f);
                animator.addListener(new ProgressAnimListener(downloadFragment, 0));
                set2.play(animator).before(procceedAnimator);
                set2.setInterpolator(new AccelerateDecelerateInterpolator());

                ValueAnimator animator2 = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator2.addUpdateListener(new AnimationUpdateListener(downloadFragment, 2));
                animator2.addListener(new ProgressAnimListener(downloadFragment, 1));
                animator2.setInterpolator(new AccelerateDecelerateInterpolator());

                animatorSet.play(animator2).before(set2);
                // AnimatorSet.setDuration applies 300 ms to each child animation, nested set2's
                // included, rather than to the whole sequence, so the three steps take about 900
                // ms in all.
                animatorSet.setDuration(300L);
                animatorSet.start();
                return;
            case 1:
                // Cases 1 to 5 and 14 to 18 each follow one action of the navigation graph;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // NavHostFragment, and navigate throws if the action is not reachable from the
                // current destination, as a second quick tap can cause.
                First2Fragment session1Fragment = (First2Fragment) target;
                NavHostFragment.findNavController(session1Fragment).navigate(R.id.action_First2Fragment_to_First3Fragment, null);
                return;
            case 2:
                First3Fragment first3Fragment = (First3Fragment) target;
                NavHostFragment.findNavController(first3Fragment).navigate(R.id.action_First3Fragment_to_First4Fragment, null);
                return;
            case 3:
                First5Fragment first5Fragment = (First5Fragment) target;
                NavHostFragment.findNavController(first5Fragment).navigate(R.id.action_First5Fragment_to_First6Fragment, null);
                return;
            case 4:
                First6Fragment first6Fragment = (First6Fragment) target;
                NavHostFragment.findNavController(first6Fragment).navigate(R.id.action_First6Fragment_to_First7Fragment, null);
                return;
            case 5:
                FirstFragment firstFragment = (FirstFragment) target;
                NavHostFragment.findNavController(firstFragment).navigate(R.id.action_FirstFragment_to_SecondFragment, null);
                return;
            case 6:
                SearchFragment searchFragment = (SearchFragment) target;
                searchFragment.activity.startActivity(new Intent(searchFragment.activity, BibleActivity.class));
                return;
            case 7:
                HomeFragment homeFragment = (HomeFragment) target;
                // Opens KeshaActivity once the current half-year is stored. Otherwise the download
                // is shown with session 108, and hostActivity must then be an AppCompatActivity.
                if (KeshaActivity.hasCurrentSemesterData(homeFragment.hostActivity)) {
                    homeFragment.startActivity(new Intent(homeFragment.hostActivity, KeshaActivity.class));
                    return;
                }

                DownloadSessionViewModel.showDownloadSession((AppCompatActivity) homeFragment.hostActivity, 108);
                return;
            case 8:
                HymnViewHolder hymnViewHolder = (HymnViewHolder) target;
                // Handler() binds to the calling thread's looper, here the main thread that
                // delivers clicks, so TaskRunnable code 10 runs there 300 ms later with this
                // listener.
                hymnViewHolder.adapter.fragment.inputText.clearFocus();
                new Handler().postDelayed(new TaskRunnable(this, 10), 300L);
                return;
            case 9:
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has no
                // settled position, and that -1 is stored as is.
                LauncherActivity.selectedPage = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) target).getAdapterPosition();

                return;
            case 10:
                ViewUtils.performClickFeedback(v);
                ContentFragment contentFragment = (ContentFragment) target;
                // This branch expects app.ui.ContentFragment; case 24 uses the separate
                // app.lesson.ui.ContentFragment.
                contentFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 11:
                ViewUtils.performClickFeedback(v);
                WelcomeFragment welcomeFragment = (WelcomeFragment) target;
                // Cases 11 and 12 run the same steps and differ only in the fragment type target
                // must be.
                welcomeFragment.activity.findViewById(R.id.splashScreenLayout).setTag(null);
                LauncherActivity.dismissSplashScreen(welcomeFragment.activity, 0L);
                return;
            case 12:
                ViewUtils.performClickFeedback(v);
                IntroFragment introFragment = (IntroFragment) target;
                introFragment.activity.findViewById(R.id.splashScreenLayout).setTag(null);
                LauncherActivity.dismissSplashScreen(introFragment.activity, 0L);
                return;
            case 13:
                HymnViewHolder2 hymnViewHolder2 = (HymnViewHolder2) target;
                // The adapter's context must be an Activity whose layout holds R.id.viewPager as a
                // ViewPager2; otherwise findViewById returns null and setCurrentItem below throws.
                ViewPager2 viewPager = ((Activity) hymnViewHolder2.adapter.context).findViewById(R.id.viewPager);
                String clickedString = ((TextView) v.findViewById(R.id.result_title)).getText().toString();
                int selectedItem = 0;
                // Items are keyed "0", "1", …; a missing key is skipped. Field 0 holds the title and
                // field 4 the date (KeshaActivity.loadAllDevotions): the page is i + 1 + the date's
                // 0-based month, one separator page per month (findDevotionIndex). The first match wins, and
                // with no match the pager goes to page 0.
                for (int i = 0; i < ((Bundle) hymnViewHolder2.adapter.items).size(); i++) {
                    ArrayList<String> splittedHymnName = ((Bundle) hymnViewHolder2.adapter.items).getStringArrayList(String.valueOf(i));
                    if (splittedHymnName != null && clickedString.equalsIgnoreCase(splittedHymnName.get(0))) {
                        selectedItem = i + 1 + ViewUtils.parseDate(splittedHymnName.get(4))[0];
                        break;
                    }
                }

                Log.e("tag", "getPagerPositionForTitle: position == " + selectedItem);
                // Passing false jumps straight to the page without scrolling through the pages
                // between.
                viewPager.setCurrentItem(selectedItem, false);
                KeshaActivity.closeSearch(hymnViewHolder2.adapter.context, clickedString);
                hymnViewHolder2.adapter.data = null;
                return;
            case 14:
                Second2Fragment session2Fragment = (Second2Fragment) target;
                NavHostFragment.findNavController(session2Fragment).navigate(R.id.action_Second2Fragment_to_Second3Fragment, null);
                return;
            case 15:
                Second3Fragment second3Fragment = (Second3Fragment) target;
                NavHostFragment.findNavController(second3Fragment).navigate(R.id.action_Second3Fragment_to_Second4Fragment, null);
                return;
            case 16:
                Second5Fragment second5Fragment = (Second5Fragment) target;
                NavHostFragment.findNavController(second5Fragment).navigate(R.id.action_Second5Fragment_to_Second6Fragment, null);
                return;
            case 17:
                Second6Fragment second6Fragment = (Second6Fragment) target;
                NavHostFragment.findNavController(second6Fragment).navigate(R.id.action_Second6Fragment_to_Second7Fragment, null);
                return;
            case 18:
                SecondFragment secondFragment = (SecondFragment) target;
                NavHostFragment.findNavController(secondFragment).navigate(R.id.action_SecondFragment_to_FirstFragment, null);
                return;
            case 19: {
                Context context = v.getContext();
                SwitchCompat switchview = (SwitchCompat) v;
                boolean isNotificationRequestAskedBefore = AlarmFragment.getSettingsPrefs(v.getContext()).getBoolean("notificationRequest", false);
                boolean notificationPermission = LauncherActivity.hasPermissions(v.getContext(), LauncherActivity.getNotificationPermissions());
                int sdkInt = Build.VERSION.SDK_INT;
                AlarmFragment alarmSettingsFragment = (AlarmFragment) target;

                // On API 33 and later without notification permission, the switch is forced back
                // off whatever the tap did, and tagged 1 as in the exact-alarm path below.
                if (sdkInt >= 33 && !notificationPermission) {
                    switchview.setChecked(false);
                    switchview.setTag(1);

                    boolean showRationale = alarmSettingsFragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                    Log.e("TAG", "onClick: !isNotificationRequestAskedBefore == " + !isNotificationRequestAskedBefore);
                    Log.e("TAG", "onClick: showRationale == " + showRationale);

                    // shouldShowRequestPermissionRationale is false both before any request and
                    // after a final refusal, so the stored flag tells the two apart: first tap,
                    // flag false, request; after one refusal, rationale true, request again; after
                    // a final refusal, flag true and rationale false, so the dialog below is
                    // shown.
                    if (!isNotificationRequestAskedBefore || showRationale) {
                        // The flag is saved before launching, so it is set even if no request
                        // result ever comes back.
                        AlarmFragment.getSettingsPrefs(v.getContext()).edit().putBoolean("notificationRequest", true).apply();
                        alarmSettingsFragment.pickerLauncher1.launch(Manifest.permission.POST_NOTIFICATIONS);
                        return;
                    }

                    // Asked before and no rationale: explain in a dialog instead
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(alarmSettingsFragment.activity, R.style.bgs);
                    builder.setTitle("Idhini ya matangazo");
                    builder.setMessage(builder.getContext().getText(R.string.permission_request_body));
                    builder.setPositiveButton("IDHINISHA", new PermissionDialogClickListener(alarmSettingsFragment, 0));
                    builder.setNegativeButton("BAADAYE", new DismissClickListener(2));
                    builder.show();
                    return;
                }


                // CompoundButton toggles its state before calling the click listener, so isChecked
                // here is the state the user has just chosen.
                if (switchview.isChecked()) {
                    if (sdkInt >= 31) {
                        // canScheduleExactAlarms exists only from API 31; below that no grant is
                        // needed and scheduling goes straight on.
                        boolean canScheduleExactAlarms = AlarmFragment.alarmManager.canScheduleExactAlarms();

                        if (!canScheduleExactAlarms) {
                            switchview.setChecked(false);
                            // Marks the switch that asked, for ExactAlarmPermissionRunnable.
                            switchview.setTag(1);
                            alarmSettingsFragment.showInfoDialog();

                            androidx.fragment.app.DialogFragment instance = new ConfirmDialogFragment();
                            // DialogFragment.setCancelable applies when the fragment's dialog is
                            // created on show.
                            instance.setCancelable(false);
                            Dialog dialog = instance.getDialog();
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                            instance.show(alarmSettingsFragment.activity.getSupportFragmentManager(), "alarm");
                            return;
                        }
                    }


                    ComponentName componentName = new ComponentName(context, AlarmBootReceiver.class);
                    PackageManager packageManager = context.getPackageManager();
                    // State 1 enables and flag 1 is DONT_KILL_APP, so the boot receiver is
                    // switched on whenever either reminder is turned on.
                    packageManager.setComponentEnabledSetting(componentName, 1, 1);
                    if (switchview.getId() == R.id.togb1) {
                        // Reminder 1 (togb1) is scheduled with getAlarm2PendingIntent and reminder
                        // 2 with getAlarm1PendingIntent; the cancels below and case 21 use the
                        // same pairing, and AlarmManager.cancel only stops an alarm set with a
                        // matching PendingIntent, so all these places must change together.
                        AlarmFragment.setAlarmSession1(context, true);

                        int hour = AlarmFragment.getHour1(context);
                        int minute = AlarmFragment.getMinute1(context);
                        AlarmFragment.scheduleDailyAlarm(context, AlarmFragment.getAlarm2PendingIntent(context), hour, minute);
                        alarmSettingsFragment.showAlarm1Enabled();
                        return;
                    }

                    AlarmFragment.setAlarmSession2(v.getContext(), true);
                    AlarmFragment.scheduleDailyAlarm(v.getContext(), AlarmFragment.getAlarm1PendingIntent(context), AlarmFragment.getHour2(context), AlarmFragment.getMinute2(context));
                    alarmSettingsFragment.showAlarm2Enabled();
                    return;
                }

                // In the check below, a never-saved setting for the other reminder counts as on
                // (default true), so the receiver stays enabled.
                ComponentName componentName = new ComponentName(v.getContext(), AlarmBootReceiver.class);
                PackageManager packageManager = v.getContext().getPackageManager();
                // State 2 disables the boot receiver.
                // Only once the other reminder is off too, as the boot receiver re-arms every reminder that is on.
                if (!AlarmFragment.getSettingsPrefs(context).getBoolean(switchview.getId() == R.id.togb1 ? "alarmSession2" : "alarmSession1", true)) {
                    packageManager.setComponentEnabledSetting(componentName, 2, 1);
                }

                if (switchview.getId() == R.id.togb1) {
                    AlarmFragment.setAlarmSession1(context, false);

                    AlarmManager alarmManager = AlarmFragment.alarmManager;
                    Context context2 = v.getContext();
                    // Cancels with the same PendingIntent that scheduled reminder 1, so only that
                    // reminder stops.
                    alarmManager.cancel(AlarmFragment.getAlarm2PendingIntent(context2));
                    alarmSettingsFragment.showAlarm1Disabled();
                    return;
                }

                AlarmFragment.setAlarmSession2(context, false);

                AlarmManager alarmManager2 = AlarmFragment.alarmManager;
                Context context3 = v.getContext();
                alarmManager2.cancel(AlarmFragment.getAlarm1PendingIntent(context3));
                alarmSettingsFragment.showAlarm2Disabled();
                return;
            }
            case 20:
                // Does nothing now; TaskRunnable code 17 runs 300 ms later with this listener.
                new Handler().postDelayed(new TaskRunnable(this, 17), 300L);
                return;
            case 21:
                // TimePicker.session must be non-null or equalsIgnoreCase throws; each match
                // cancels the old alarm and re-arms it from the stored hour and minute with the
                // same intent pairing as case 19, and with neither name nothing is rescheduled and
                // only the delayed step runs.
                if (TimePicker.session.equalsIgnoreCase("alarmSession1")) {
                    Context context = v.getContext();
                    AlarmFragment.alarmManager.cancel(AlarmFragment.getAlarm2PendingIntent(context));
                    int hour = AlarmFragment.getHour1(v.getContext());
                    int minute = AlarmFragment.getMinute1(v.getContext());
                    AlarmFragment.scheduleDailyAlarm(v.getContext(), AlarmFragment.getAlarm2PendingIntent(v.getContext()), hour, minute);
                } else if (TimePicker.session.equalsIgnoreCase("alarmSession2")) {
                    Context context2 = v.getContext();
                    AlarmFragment.alarmManager.cancel(AlarmFragment.getAlarm1PendingIntent(context2));
                    int hour2 = AlarmFragment.getHour2(v.getContext());
                    int minute2 = AlarmFragment.getMinute2(v.getContext());
                    AlarmFragment.scheduleDailyAlarm(v.getContext(), AlarmFragment.getAlarm1PendingIntent(v.getContext()), hour2, minute2);
                }
                new Handler().postDelayed(new TaskRunnable(this, 19), 250L);
                return;
            case 22:
                ((AnimatedPopup) target).dismiss();
                // The popup is dismissed first; TaskRunnable code 29 follows 300 ms later.
                new Handler().postDelayed(new TaskRunnable(this, 29), 300L);
                return;
            case 23:
                ((LessonFeaturesPopup) target).sheetBehavior.setState(4);
                return;
            case 24:
                ActionRowViewHolder holder = (ActionRowViewHolder) target;
                ((SwipeRefreshLayout) holder.owner.fragment.binding.swipeRefresh).setRefreshing(true);
                app.lesson.ui.ContentFragment purchaseFragment = holder.owner.fragment;
                app.lesson.ui.ContentFragment.fetchCategoryPurchases(purchaseFragment, purchaseFragment.activity, 1, ViewUtils.getCurrentYear());
                return;
            case 25:
                LessonPageViewHolder lessonPageViewHolder = (LessonPageViewHolder) target;
                ViewPager viewPager2 = ((Activity) lessonPageViewHolder.adapter.context).findViewById(R.id.viewPager);
                String clickedString2 = ((TextView) v.findViewById(R.id.title)).getText().toString();
                int selectedItem2 = 0;
                // Keys "0" to "155" are checked with no break, so the last matching title wins,
                // unlike case 13 where the first does; a missing key gives null, which never
                // matches, and no match leaves page 0.
                for (int i2 = 0; i2 < 156; i2++) {
                    if (clickedString2.equalsIgnoreCase(Lesson.sharedArgs.getString(String.valueOf(i2)))) {
                        selectedItem2 = i2;
                    }
                }

                Log.e("tag", "getPagerPositionForTitle: position == " + selectedItem2);
                viewPager2.setCurrentItem(selectedItem2, false);
                Lesson.clearSearch(lessonPageViewHolder.adapter.context, clickedString2);
                lessonPageViewHolder.adapter.data = null;
                return;
            case 26:
                LessonDetailFragment detailsFragment = (LessonDetailFragment) target;
                // Gives the first page of the item's week: with itemsPerWeek 7 and getWeekCount
                // returning 3, week is 2 and the page is 7 * 2 + 1 = 15; case 27 and the default
                // branch do the same on their own view models.
                int week = LessonUtils.getWeekCount(detailsFragment.position, LessonDetailFragment.viewModel.getItemsPerWeek()) - 1;
                int number2 = LessonDetailFragment.viewModel.getItemsPerWeek() * week + 1;
                LessonDetailFragment.viewModel.getPageToOpen().setValue(number2);
                return;
            case 27:
                PlayFragment playFragment = (PlayFragment) target;
                int week2 = LessonUtils.getWeekCount(playFragment.position, PlayFragment.viewModel.getItemsPerWeek()) - 1;
                int number3 = PlayFragment.viewModel.getItemsPerWeek() * week2 + 1;
                PlayFragment.viewModel.getPageToOpen().setValue(number3);
                return;
            case 28:
                ((ViewPager) ((QuarterFragment) target).host.findViewById(R.id.view_pager)).setCurrentItem(1, true);
                return;
            default:
                // Reached by every action code without a case, so an unknown code lands here and
                // fails on the LessonFragment cast unless target happens to be one.
                LessonFragment lessonFragment = (LessonFragment) target;
                int week3 = LessonUtils.getWeekCount(lessonFragment.position, LessonFragment.viewModel.getItemsPerWeek()) - 1;
                int number = LessonFragment.viewModel.getItemsPerWeek() * week3 + 1;
                LessonFragment.viewModel.getPageToOpen().setValue(number);
        }
    }
}
