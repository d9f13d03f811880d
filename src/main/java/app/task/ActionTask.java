/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, using the two untyped
 * slots first and second as that action's inputs. Each case casts the slots to the types it
 * expects, so a task built with the wrong kind or argument order fails with a ClassCastException
 * only when it runs. The lower kinds drive UI work: animation bookkeeping, bounce animations,
 * wallpaper loading through Glide, album loading, lesson playback, sign-in checks and popups. The
 * middle kinds forward results and billing timeouts to listeners. Kind 23 and above, including the
 * default branch, do analytics work on a worker queue, and kind 25 runs the full measurement
 * start-up in initialize. Some cases build or repost further tasks, so one task can chain into
 * another; for example, kind 4 posts a kind 3 task with itself in first.
 */
package app.task;

import app.click.TaskRunnable;

import app.billing.TaggedHolder;

import app.ui.ScaleAnimListener;
import app.ui.HymnSearchFragment;
import app.ui.ViewEnableListener;
import app.ui.SwitchRunnable;
import app.ui.LayoutHeightListener;
import app.ui.FinishClickListener;
import app.ui.ActionClickListener3;
import app.ui.TaskCallback;
import app.ui.PurchaseUpdateListener;

import app.lesson.ui.LessonViewModel;
import app.lesson.ui.DispatchRunnable;
import app.lesson.ui.DateFieldClickListener;
import app.lesson.ui.LessonButtonClickListener;
import app.lesson.ui.LessonViewObserver;
import app.lesson.ui.AnimatedPopup;
import app.lesson.ui.CommentCacheViewModel;

import app.lesson.ui2.LessonPopupWindow;
import app.lesson.ui2.DialogClickListener;

import androidx.core.content.ContextCompat;

import app.continuation.DispatcherBase;
import app.continuation.ResultSink;

import app.result.ResultPayload;

import purchases.ProductDetailsListener;
import purchases.BillingClientImpl;
import purchases.BillingConstants;
import com.android.billingclient.api.BillingResult;
import purchases.PurchaseResponder;

import analytics.measurement.internal.AnalyticsConfig;
import analytics.measurement.internal.AnalyticsFlags;
import analytics.measurement.internal.AnalyticsImpl;
import analytics.measurement.internal.AnalyticsKeys;
import analytics.measurement.internal.AnalyticsLogger;
import analytics.measurement.internal.ComponentRegistry;
import analytics.measurement.internal.ConditionalPropertyCallback;
import analytics.measurement.internal.ConditionalPropertyFilter;
import analytics.measurement.internal.ConditionalPropertyMapper;
import analytics.measurement.internal.ConsentChangeListener;
import analytics.measurement.internal.ConsentController;
import analytics.measurement.internal.ConsentListener;
import analytics.measurement.internal.ConsentPolicy;
import analytics.measurement.internal.ConsentSettings;
import analytics.measurement.internal.ConsentStatus;
import analytics.measurement.internal.ConsentTask;
import analytics.measurement.internal.ConsentType;
import analytics.measurement.internal.EventController;
import analytics.measurement.internal.EventLogger;
import analytics.measurement.internal.EventParams;
import analytics.measurement.internal.LongPreference;
import analytics.measurement.internal.PackageTask;
import analytics.measurement.internal.PendingEvent;
import analytics.measurement.internal.PreferenceStore;
import analytics.measurement.internal.ReferrerTask;
import analytics.measurement.internal.RunnableQueueHolder;
import analytics.measurement.internal.ServiceComponent;
import analytics.measurement.internal.ServiceHelper;
import analytics.measurement.internal.ServiceSetup;
import analytics.measurement.internal.TaskQueue;
import analytics.measurement.internal.ThreadTask;

import anim.FadeUpdateListener;

import referrer.ReceiverRegistrar;
import referrer.ReferrerCallbackHolder;

import session.SessionManager;

import support.AnimationController;
import callbacks.PermissionLauncherCallback;

import loader.LoggingCallback;

import lifecycle.LifecycleCallbacks;
import lifecycle.ActivityRecreator;

import threads.ThreadChecks;

import sparse.SparseArrayUtils;

import com.google.firebase.auth.FirebaseUser;

import app.lesson.LessonUtils;
import app.lesson.PackageInfoHelper;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.AlbumsEmptyCheckRunnable;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.util.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzdw;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Implements Runnable so an instance can be handed to a Handler, an executor or runOnUiThread. The
 * kind fixed at construction is the only thing that decides which branch of run executes.
 */
public final class ActionTask implements Runnable {
    /**
     * Main input of the selected action; its runtime type depends on kind, for example a
     * FloatMatrix for kind 0 or an AnalyticsImpl for kind 25. It is public and mutable, so a
     * caller using the single-argument constructor must assign it before run.
     */
    public Object first;
    /**
     * Second input of the selected action. Its role swaps between kinds: in kind 16 it holds the
     * dispatcher, while in kind 18 it holds the result sink.
     */
    public Object second;
    /**
     * Kinds 0 to 28 each have their own case, and any other value, including negatives, falls
     * through to the default session-id lookup.
     */
    public final int kind;

    /**
     * Leaves both slots null. Most cases cast and dereference them, so they throw
     * NullPointerException if run before first and second are assigned.
     */
    public ActionTask(int kind) {
        this.kind = kind;
    }

    // Takes its two objects in the reverse order of the three-argument constructor.
    public ActionTask(int kind, Object second, Object first, boolean reversed) {
        // The boolean is not read, so new ActionTask(k, a, b, true) stores b in first and a in
        // second.
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Stores the arguments in the order given. Kind 4 uses this to build its follow-up kind 3
     * task, with itself as first and the decoded drawable as second.
     */
    public ActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 24, the install referrer branch, with the holder in first and the zzbz service
     * in second; run logs a warning when that service is null. The connection argument is not
     * kept.
     */
    public ActionTask(ReferrerCallbackHolder holder, zzbz service, ServiceConnection connection) {
        this.kind = 24;
        this.second = service;
        this.first = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            // Finishes one animation task for its controller. Which slot it clears depends on
            // whether the task was cancelled, is still current, or is only recorded as cancelling.
            // The value in second is delivered to the controller's callback only for a current
            // task that was not abandoned.
            case 0: {
                FloatMatrix animation = (FloatMatrix) first;
                Object finishedTarget = second;
                if (animation.cancelled.get()) {
                    AnimationController controller = animation.controller;
                    // The slot is cleared only if it still names this task, so a late completion
                    // cannot clear a newer task's cancelling state before executePending runs.
                    if (controller.cancellingTask == animation) {
                        SystemClock.uptimeMillis();
                        controller.cancellingTask = null;
                        controller.executePending();
                    }
                } else {
                    AnimationController controller = animation.controller;
                    if (controller.currentTask == animation) {
                        // An abandoned controller receives no value, and in that case currentTask
                        // is left pointing at this task.
                        if (!controller.abandoned) {
                            SystemClock.uptimeMillis();
                            controller.currentTask = null;
                            LoggingCallback callback = controller.callback;
                            if (callback != null) {
                                // On the main looper the value is set directly; from any other
                                // thread it goes through postValue, so this case can run on either
                                // kind of thread.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    callback.setValue(finishedTarget);
                                } else {
                                    callback.postValue(finishedTarget);
                                }
                            }
                        }
                    } else if (controller.cancellingTask == animation) {
                        SystemClock.uptimeMillis();
                        controller.cancellingTask = null;
                        controller.executePending();
                    }
                }
                // Every path, including the abandoned and stale ones, ends by setting status 3,
                // after the controller bookkeeping.
                animation.status = 3;
                return;
            }
            // Builds a bounce on the fragment: the value runs from 0 up to 1.5, down to 0.25, up
            // to 1.25 and settles at 1.0, with each step feeding a ScaleAnimListener of index 0 to
            // 3.
            case 1: {
                ValueAnimator scaleUp1 = ValueAnimator.ofFloat(new float[]{0.0f, 1.5f});
                scaleUp1.addUpdateListener(new ScaleAnimListener(this, 0));
                ValueAnimator scaleDown1 = ValueAnimator.ofFloat(new float[]{1.5f, 0.25f});
                scaleDown1.addUpdateListener(new ScaleAnimListener(this, 1));
                ValueAnimator scaleUp2 = ValueAnimator.ofFloat(new float[]{0.25f, 1.25f});
                scaleUp2.addUpdateListener(new ScaleAnimListener(this, 2));
                ValueAnimator scaleNormal = ValueAnimator.ofFloat(new float[]{1.25f, 1.0f});
                scaleNormal.addUpdateListener(new ScaleAnimListener(this, 3));
                AnimatorSet firstScaleUp = new AnimatorSet();
                AnimatorSet secondScaleSet = new AnimatorSet();
                // play(b).after(a) runs a before b. The two inner sets each order one pair of
                // animators, and the outer set below runs the first pair before the second.
                secondScaleSet.play(scaleNormal).after(scaleUp2);
                firstScaleUp.play(scaleDown1).after(scaleUp1);
                HymnSearchFragment fragment = (HymnSearchFragment) first;
                // The new set replaces any earlier one stored on the fragment, so the fragment can
                // reach the animation that is currently running.
                fragment.animator = new AnimatorSet();
                fragment.animator.setInterpolator(new AccelerateDecelerateInterpolator());
                fragment.animator.play(secondScaleSet).after(firstScaleUp);
                fragment.animator.setStartDelay(300L);
                // setDuration on an AnimatorSet applies 250 ms to each child, so the four steps
                // take about 1000 ms after the 300 ms start delay.
                fragment.animator.setDuration(250L);
                fragment.animator.start();
                return;
            }
            // Shows today's day number in the TextView held in second. It then plays the same
            // four-step bounce as kind 1 on the activity's today card, with FadeUpdateListener
            // indices 1 to 4.
            case 2: {
                String day = String.valueOf(ViewUtils.getCurrentDay());
                ((TextView) second).setText(day);
                View cardView = ((KeshaActivity) first).todayCard;
                ViewUtils.getCurrentDay();
                // The card is disabled before the animation starts; ViewEnableListener with mode 0
                // is attached to the finished set below.
                cardView.setEnabled(false);
                TextView textView = (TextView) cardView.findViewById(R.id.card_day);
                ValueAnimator scaleUp = ValueAnimator.ofFloat(new float[]{0.0f, 1.5f});
                scaleUp.addUpdateListener(new FadeUpdateListener(cardView, 1));
                ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.5f, 0.25f});
                fadeOut.addUpdateListener(new FadeUpdateListener(cardView, 2));
                ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.25f, 1.25f});
                fadeIn.addUpdateListener(new FadeUpdateListener(cardView, 3));
                ValueAnimator scaleDown = ValueAnimator.ofFloat(new float[]{1.25f, 1.0f});
                scaleDown.addUpdateListener(new FadeUpdateListener(cardView, 4));
                AnimatorSet firstSet = new AnimatorSet();
                AnimatorSet secondSet = new AnimatorSet();
                secondSet.play(scaleDown).after(fadeIn);
                firstSet.play(fadeOut).after(scaleUp);
                AnimatorSet finalSet = new AnimatorSet();
                finalSet.setInterpolator(new AccelerateDecelerateInterpolator());
                finalSet.play(secondSet).after(firstSet);
                // The start delay here is 700 ms, against 300 ms in kind 1, and each of the four
                // steps again lasts 250 ms.
                finalSet.setStartDelay(700L);
                finalSet.setDuration(250L);
                finalSet.addListener(new ViewEnableListener(cardView, 0));
                finalSet.start();
                return;
            }
            // Runs on the UI thread after kind 4 posts it. first holds that kind 4 task, whose own
            // first is the PermissionLauncherCallback, so the activity is reached through two
            // unwrappings.
            case 3: {
                BottomSheetBehavior galleryBottomSheet = LauncherActivity.galleryBottomSheet;
                // In BottomSheetBehavior, 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. An
                // expanded gallery sheet is therefore collapsed before the new background fades
                // in; a sheet in any other state is left as is.
                if (galleryBottomSheet.getState() == 3) {
                    galleryBottomSheet.setState(4);
                }
                LauncherActivity.fadeInImage(((LauncherActivity) ((PermissionLauncherCallback) ((ActionTask) first).first).owner).backgroundImage, (BitmapDrawable) second);
                return;
            }
            // Loads the image at the Uri in second through Glide. submit().get() blocks until the
            // image is decoded, so this case has to run off the main thread.
            case 4: {
                PermissionLauncherCallback holder = (PermissionLauncherCallback) first;
                try {
                    // The target size comes from the static albumCount and sheetState fields,
                    // passed as width and height, and the image is center-cropped to that size.
                    RequestOptions options = new RequestOptions().override(LauncherActivity.albumCount, LauncherActivity.sheetState).centerCrop();
                    LauncherActivity launcherActivity = (LauncherActivity) holder.owner;
                    // The cast assumes Glide returns a BitmapDrawable. Any other drawable type
                    // throws ClassCastException, which the catch below does not cover.
                    Bitmap bmp = ((BitmapDrawable) Glide.with(launcherActivity.activity).asDrawable().load((Uri) second).apply(options).submit().get()).getBitmap();
                    final BitmapDrawable bitmapDrawable = new BitmapDrawable(((LauncherActivity) ((PermissionLauncherCallback) first).owner).getResources(), bmp);
                    // The blurred copy starts fully transparent. mutate gives it its own state, so
                    // setting alpha 0 does not change other drawables that share the original
                    // state.
                    LauncherActivity.previewDrawable = ViewUtils.blurBitmap(((LauncherActivity) ((PermissionLauncherCallback) first).owner).activity, bmp);
                    LauncherActivity.previewDrawable.mutate().setAlpha(0);
                    ((LauncherActivity) ((PermissionLauncherCallback) first).owner).activity.runOnUiThread(new ActionTask(3, this, bitmapDrawable));
                    ViewUtils.clearWallpaper(((LauncherActivity) ((PermissionLauncherCallback) first).owner).activity);
                    ViewUtils.saveWallpaper(((LauncherActivity) ((PermissionLauncherCallback) first).owner).activity, bmp);
                } catch (ExecutionException | InterruptedException e) {
                    Log.e(LauncherActivity.TAG, "onActivityResult: ", e);
                    Toast.makeText(((LauncherActivity) ((PermissionLauncherCallback) first).owner).activity, "some error has occurred", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Loads albums using the activity in second. It then posts an AlbumsEmptyCheckRunnable
            // wrapping this task to the Handler in first, so the check runs on that handler's
            // thread after loadAlbums has returned.
            case 5: {
                LauncherActivity.loadAlbums((AppCompatActivity) second);
                Log.e(LauncherActivity.TAG, "run: albumList.size == " + LauncherActivity.albumList.size());
                AlbumsEmptyCheckRunnable runnable = new AlbumsEmptyCheckRunnable(this);
                ((Handler) first).post(runnable);
                return;
            }
            case 6: {
                FinishClickListener listener = (FinishClickListener) first;
                Log.d("tag", "run: currentUiMode == " + listener.screen.currentMode);
                // Drops any pending post of this task from the screen's handler, then schedules a
                // TaskRunnable of mode 20 that wraps it, 400 ms later. The TaskRunnable itself is
                // not what gets removed.
                listener.screen.handler.removeCallbacks(this);
                listener.screen.handler.postDelayed(new TaskRunnable(this, 20), 400L);
                return;
            }
            // Re-enables both cards, the one in second first and then the one in first.
            case 7: {
                CommentCacheViewModel viewModel = Lesson.lessonViewModel;
                ((CardView) second).setEnabled(true);
                ((CardView) first).setEnabled(true);
                return;
            }
            // Starts the lesson's media player, enables the playback state view and plays the
            // Lottie logo found under the view in second.
            case 8: {
                try {
                    LessonActivity activity = (LessonActivity) ((LessonViewObserver) first).target;
                    activity.mediaPlayer.start();
                    LessonActivity.playbackState.setEnabled(true);
                    ((LottieAnimationView) ((View) second).findViewById(R.id.lottie_logo)).playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Goes through three checks in order: network, then sign-in, then the account document
            // lookup. The first check that fails posts its own status code to the view model and
            // ends the case.
            case 9: {
                LessonButtonClickListener clickListener = (LessonButtonClickListener) first;
                // getCurrentUser returns null when nobody is signed in; getEmail is reached only
                // after isUserSignedIn has accepted the user.
                FirebaseUser user = clickListener.activity.firebaseAuth.getCurrentUser();
                if (!ViewUtils.isNetworkConnected(((View) second).getContext())) {
                    LessonActivity.lessonViewModel.statusData.setValue(6);
                    return;
                } else if (!ViewUtils.isUserSignedIn(user)) {
                    LessonActivity.lessonViewModel.getQuarterData().setValue(105);
                    return;
                } else {
                    LessonViewModel viewModel = LessonActivity.lessonViewModel;
                    String email = user.getEmail();
                    // The email is saved under emailId before status 3 is posted, so anything
                    // reacting to status 3 can already read it.
                    viewModel.savedState.set("emailId", email);
                    LessonActivity.lessonViewModel.statusData.setValue(3);
                    LessonActivity activity = clickListener.activity;
                    // The account fetch carries on asynchronously in TaskCallback mode 2, with the
                    // activity and the user.
                    ViewUtils.getAccountDoc(user).get().addOnCompleteListener(new TaskCallback(2, activity, user));
                    return;
                }
            }
            // Shows a confirmation card after a lesson purchase, sized by how many entries the
            // stored purchase id has for the current category.
            case 10: {
                Log.e(Lesson.logTag, "onComplete: operation was a success");
                int category = LessonActivity.lessonViewModel.getLessonCategory();
                // The count is the number of slash-separated parts: an id like x/y/z gives 3.
                // Trailing empty parts are dropped by split, so x/y/ gives 2.
                int length = LessonUtils.getUserLessonPurchaseId((Context) second, category).split("/").length;
                LessonActivity activity = (LessonActivity) first;
                View lessonCardView = activity.createLessonCard(length, "Malipo ya lesoni uliyofanya kupitia Google Play yamepokelewa. Unaweza kutazama robo za lesoni zilizonunuliwa kupata taarifa ya robo zote utakazotumia");
                // The card is shown as an overlay on the activity's container, with a TaskRunnable
                // of mode 26 wrapping this task passed as the follow-up action.
                ViewUtils.showOverlay(lessonCardView, activity.container, new TaskRunnable(this, 26));
                return;
            }
            // Builds a full-screen notice popup tagged LESSON and shows it over the date picker's
            // parent. The title and message come from a fixed string and the no_date_message
            // resource.
            case 11: {
                AnimatedPopup lessonPopup = new AnimatedPopup();
                lessonPopup.tag = "LESSON";
                ViewGroup dayCard = ((DateFieldClickListener) first).picker.parent;
                Activity activity = (Activity) second;
                View layoutView = activity.getLayoutInflater().inflate(R.layout.layout_notice_popup, null);
                lessonPopup.contentLayout = (LinearLayout) layoutView.findViewById(R.id.popup_content);
                View backgroundView = layoutView.findViewById(R.id.popup_background);
                View dividerView = layoutView.findViewById(R.id.divider);
                TextView titleView = (TextView) lessonPopup.contentLayout.findViewById(R.id.hymn_name);
                TextView messageView = (TextView) lessonPopup.contentLayout.findViewById(R.id.hymn_number);
                AppCompatButton buyButton = (AppCompatButton) lessonPopup.contentLayout.findViewById(R.id.action_button);
                String message = activity.getString(R.string.no_date_message);
                String title = "Tarehe haikupatikana";
                titleView.setText(title);
                messageView.setText(message);
                ((GradientDrawable) backgroundView.getBackground()).setColor(Lesson.getHighlightColor(activity));
                dividerView.setBackgroundColor(Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 37));
                buyButton.setTextColor(Lesson.getStatusBarColor(activity));
                buyButton.setOnClickListener(new ActionClickListener3(lessonPopup, 22));
                lessonPopup.parentView = dayCard;
                // The layout listener and the posted DispatchRunnable both act on the popup
                // content once it is laid out, so they are attached before showAtLocation shows
                // it.
                lessonPopup.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(lessonPopup, 3));
                lessonPopup.contentLayout.post(new DispatchRunnable(lessonPopup, 0));
                lessonPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorTransparent)));
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so together with the transparent
                // background the popup covers the whole window.
                lessonPopup.setWidth(-1);
                lessonPopup.setHeight(-1);
                lessonPopup.setContentView(layoutView);
                lessonPopup.setFocusable(true);
                // Gravity 0 with offsets 0, 0 places the popup at the origin of the window that
                // holds dayCard.
                lessonPopup.showAtLocation(dayCard, 0, 0, 0);
                return;
            }
            // Stores the activity in second on the callbacks object, replacing whatever was stored
            // before; a null in second clears it.
            case 12: {
                ((LifecycleCallbacks) first).activity = second;
                return;
            }
            // Unregisters the callbacks in first from the Application in second.
            case 13: {
                ((Application) second).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) first);
                return;
            }
            // Stops the activity whose token is in first, by reflectively calling
            // performStopActivity on the activity-thread object in second. The three-parameter
            // overload, which also takes a reason string, is used when it was resolved; otherwise
            // the two-parameter one is used.
            case 14: {
                try {
                    Object token = first;
                    Object activityThread = second;
                    if (ActivityRecreator.performStopActivity3Params != null) {
                        ActivityRecreator.performStopActivity3Params.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class &&
                            e.getMessage() != null &&
                            e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    return;
                }
            }
            // Moves the popup to today's date, using the current month, day and year and the
            // context of the clicked view.
            case 15: {
                LessonPopupWindow.jumpToCornerstoneDate(((DialogClickListener) first).popup,
                        ((View) second).getContext(), ViewUtils.getCurrentMonth(), ViewUtils.getCurrentDay(), ViewUtils.getCurrentYear());
                return;
            }
            // The sink is in first and the dispatcher in second; kind 18 uses the reverse slots,
            // with the payload in first and the sink in second.
            case 16: {
                ((ResultSink) first).onDispatcher((DispatcherBase) second);
                return;
            }
            case 17: {
                LessonPopupWindow.jumpToKindergartenDate(((app.lesson3.DialogClickListener) first).dialog,
                        ((View) second).getContext(), ViewUtils.getCurrentMonth(), ViewUtils.getCurrentDay(), ViewUtils.getCurrentYear());
                return;
            }
            case 18: {
                ((ResultSink) second).onPayload((ResultPayload) first);
                return;
            }
            // Reports a timeout to the purchase responder in first: it logs the TIMEOUT result
            // with codes 24 and 9, then replies with an empty zzco list.
            case 19: {
                BillingClientImpl billingClient = (BillingClientImpl) second;
                BillingResult result = BillingConstants.TIMEOUT;
                billingClient.logResult(24, 9, result);
                zzco emptyList = zzco.zzl();
                ((PurchaseResponder) first).onResponse(result, emptyList);
                return;
            }
            // Acts as a watchdog for an async billing task. A future that is still running is
            // cancelled with interruption and the optional runnable in first runs on this thread.
            // A future that is already done or cancelled is left alone, and the runnable does not
            // run.
            case 20: {
                Future future = (Future) second;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable timeout = (Runnable) first;
                    // first may be null, in which case only the cancel and the log happen.
                    if (timeout != null) {
                        timeout.run();
                    }
                    return;
                }
                return;
            }
            // Mirrors kind 19 for product details: it logs TIMEOUT with codes 24 and 7 and answers
            // the listener in first with a new empty list.
            case 21: {
                BillingClientImpl bilingClient = (BillingClientImpl) second;
                BillingResult response = BillingConstants.TIMEOUT;
                bilingClient.logResult(24, 7, response);
                ArrayList emptyList2 = new ArrayList();
                ((ProductDetailsListener) first).onProductDetailsResponse(response, emptyList2);
                return;
            }
            // Delivers the result in first, with a null purchase list, to the broadcast manager's
            // listener. When no listener is set it only logs.
            case 22: {
                BillingClientImpl billingClientNew = (BillingClientImpl) second;
                BillingResult purchaseResultNew = (BillingResult) first;
                if ((PurchaseUpdateListener) billingClientNew.broadcastManager.listener != null) {
                    ((PurchaseUpdateListener) billingClientNew.broadcastManager.listener).onPurchasesUpdated(purchaseResultNew, null);
                    return;
                }
                zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }
            // Runs the referrer task in first on the component's own thread. A run on the main
            // thread reposts this task and does nothing else; zzd is called on every run, before
            // that thread check.
            case 23: {
                ReferrerTask task = (ReferrerTask) first;
                ServiceComponent component = (ServiceComponent) second;
                component.zzd();
                if (ThreadChecks.isMainThread()) {
                    // Hand the work back to the component's own queue.
                    component.zzl().post(this);
                    return;
                } else {
                    // The time is read and then zeroed, so only one run per scheduling executes
                    // the task. For example, a scheduledTime of 500 gives hasRun true and is reset
                    // to 0; a duplicate run then sees 0 and skips execute.
                    boolean hasRun = task.scheduledTime != 0L;
                    task.scheduledTime = 0L;
                    if (hasRun) {
                        task.execute();
                    }
                    return;
                }
            }
            // Must run on the analytics worker thread, which checkOnWorkerThread enforces. It asks
            // the zzbz service in second for the install referrer, passing the holder's package
            // name in a bundle.
            case 24: {
                ReferrerCallbackHolder holder2 = (ReferrerCallbackHolder) first;
                ConsentController controller = (ConsentController) holder2.controller;
                AnalyticsImpl analyticsImpl = controller.analytics;
                TaskQueue taskQueue = analyticsImpl.taskQueue;
                AnalyticsImpl.verifyService(taskQueue);
                taskQueue.checkOnWorkerThread();
                zzbz referrerService = (zzbz) second;
                AnalyticsLogger logger = analyticsImpl.logger;
                if (referrerService != null) {
                    Bundle data = new Bundle();
                    data.putString("package_name", (String) holder2.packageName);
                    try {
                        // A null reply and any exception from the service call are both logged as
                        // errors and are not rethrown. A null service logs a warning instead.
                        if (referrerService.zza(data) == null) {
                            AnalyticsImpl.verifyService(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        AnalyticsImpl.verifyService(logger);
                        String errorMsg = e.getMessage();
                        logger.error.logValue("Exception occurred while retrieving the Install Referrer", errorMsg);
                    }
                } else {
                    AnalyticsImpl.verifyService(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                TaskQueue queue = controller.analytics.taskQueue;
                AnalyticsImpl.verifyService(queue);
                queue.checkOnWorkerThread();
                // Every path ends here; this call is not supported on the client side.
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Runs the full measurement start-up; first must hold the AnalyticsImpl and second the
            // EventParams.
            case 25: {
                initialize();
                return;
            }
            // Makes sure the queue is started, then looks up the filter for the callback's appId.
            // A null property value removes the conditional property and a non-null value sets it;
            // if no filter is found, nothing changes.
            case 26: {
                PackageTask packageTask = (PackageTask) first;
                packageTask.queue.ensureStarted();
                ConditionalPropertyCallback callback = (ConditionalPropertyCallback) second;
                if (callback.property.getValue() == null) {
                    RunnableQueueHolder runnableQueue = packageTask.queue;
                    String name1 = callback.appId;
                    // checkNotEmpty throws on a null or empty appId before any lookup is made.
                    Preconditions.checkNotEmpty(name1);
                    ConditionalPropertyFilter filter1 = runnableQueue.findFilter(name1);
                    if (filter1 != null) {
                        runnableQueue.removeConditional(callback, filter1);
                    }
                } else {
                    RunnableQueueHolder runnableQueue = packageTask.queue;
                    String name = callback.appId;
                    Preconditions.checkNotEmpty(name);
                    ConditionalPropertyFilter filter = runnableQueue.findFilter(name);
                    if (filter != null) {
                        runnableQueue.setConditional(callback, filter);
                    }
                }
                return;
            }
            // Queues the pending events in first on the consent task, but only on API 30 and
            // above. On older releases the events are dropped and processPending is not called.
            case 27: {
                ConsentTask consentTask = (ConsentTask) second;
                consentTask.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray sparseArray = consentTask.getConfig().getStoredTimes();
                    // For example, with a stored time of 1000 for key 5, an event for key 5 at
                    // 1200 is queued and one at 900 is skipped. Keys with no stored time are
                    // always queued.
                    for (PendingEvent pendingEvent1 : (List<PendingEvent>) first) {
                        // Skip events whose stored time is already at least as recent.
                        if (!SparseArrayUtils.contains(pendingEvent1.key, sparseArray) || (Long) sparseArray.get(pendingEvent1.key) < pendingEvent1.timestamp) {
                            consentTask.getPendingEvents().add(pendingEvent1);
                        }
                    }
                    // processPending runs after the loop even if no event was added.
                    consentTask.processPending();
                    return;
                }
                return;
            }
            // Replaces the cached id with the string in first. The preference store is reset only
            // when a previous non-null id differs from the new one.
            case 28: {
                AnalyticsImpl analytics = (AnalyticsImpl) ((ConsentTask) second).owner;
                PreferenceStore store = analytics.getPreferenceStore();
                String oldValue = store.cachedId;
                String newValue = (String) first;
                // For example, old a and new b resets the store; old null and new b does not; old
                // b and new null does, because equals(null) is false.
                boolean changed = oldValue != null && !oldValue.equals(newValue);
                store.cachedId = newValue;
                if (changed) {
                    analytics.getPreferenceStore().reset();
                    return;
                }
                return;
            }
            // Answers a session-id request for the zzdo callback in second. The id is sent only
            // when analytics storage consent is granted, the session has not expired and the
            // stored id is non-zero; otherwise the callback gets null.
            default: {
                Long sessionId;
                ConsentTask session = (ConsentTask) first;
                SessionManager sessionManager = session.getSessionManager();
                if (!sessionManager.getConfig().getConsentPolicy().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sessionManager.zzj().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    AnalyticsConfig sessionConfig = sessionManager.getConfig();
                    // An expired session and a stored id of 0 both count as no session. For
                    // example, id 42 that has not expired is sent, while id 0 gives null.
                    if (!sessionConfig.isSessionExpired(System.currentTimeMillis()) && sessionManager.getConfig().sessionId.get() != 0L) {
                        sessionId = sessionManager.getConfig().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                AnalyticsImpl analytics1 = (AnalyticsImpl) session.owner;
                zzdo callback1 = (zzdo) second;
                if (sessionId != null) {
                    ConditionalPropertyMapper mapper = analytics1.propertyMapper;
                    AnalyticsImpl.verifyStore(mapper);
                    mapper.sendLong(callback1, sessionId);
                    return;
                } else {
                    try {
                        // A missing id is still reported, by calling zza with null. A
                        // RemoteException from that call is logged and not rethrown.
                        callback1.zza(null);
                        return;
                    } catch (RemoteException e) {
                        AnalyticsLogger logger1 = analytics1.logger;
                        AnalyticsImpl.verifyService(logger1);
                        logger1.error.logValue("getSessionId failed with exception", e);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds and starts the measurement components on the worker queue, settles consent defaults,
     * persists app ids and turns on collection. The mapper, config and preference store each throw
     * IllegalStateException if already started, so a second call on the same AnalyticsImpl fails
     * partway through.
     */
    private void initialize() {
        AnalyticsImpl analytics = (AnalyticsImpl) first;
        TaskQueue taskQueue = analytics.taskQueue;
        AnalyticsImpl.verifyService(taskQueue);
        taskQueue.checkOnWorkerThread();
        ServiceSetup serviceSetup = new ServiceSetup(analytics);
        serviceSetup.start();
        analytics.serviceSetup = serviceSetup;
        EventParams eventParams = (EventParams) second;
        long l = eventParams.versionCode;
        PreferenceStore store = new PreferenceStore(analytics);
        // A fresh store starts with no cached id, so the first id assigned by kind 28 never
        // triggers a reset.
        store.resetTime = 0L;
        store.cachedId = null;
        store.version = l;
        store.initialize();
        analytics.preferenceStore = store;
        ServiceHelper serviceHelper = new ServiceHelper(analytics);
        serviceHelper.initialize();
        analytics.serviceHelper = serviceHelper;
        EventController eventController = new EventController(analytics);
        eventController.initialize();
        analytics.eventController = eventController;
        ConditionalPropertyMapper mapper = analytics.propertyMapper;
        // Each of the three components follows the same steps: refuse a second start, start it,
        // increment the shared initializedComponents counter, then mark it started. The counter is
        // compared with expectedComponents further down.
        boolean started = mapper.started;
        if (started) {
            throw new IllegalStateException("Can't initialize twice");
        }
        mapper.startMapper();
        ((AnalyticsImpl) mapper.owner).initializedComponents.incrementAndGet();
        mapper.started = true;
        AnalyticsConfig config = analytics.config;
        if (config.started) {
            throw new IllegalStateException("Can't initialize twice");
        }
        config.startConfig();
        ((AnalyticsImpl) config.owner).initializedComponents.incrementAndGet();
        config.started = true;
        PreferenceStore prefStore = analytics.preferenceStore;
        if (prefStore.started) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefStore.startStore();
        ((AnalyticsImpl) prefStore.owner).initializedComponents.incrementAndGet();
        prefStore.started = true;
        AnalyticsLogger logger = analytics.logger;
        AnalyticsImpl.verifyService(logger);
        Long lObj = 106000L;
        EventLogger eventLogger = logger.info;
        eventLogger.logValue("App measurement initialized, version", lObj);
        AnalyticsImpl.verifyService(logger);
        eventLogger.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String name = store.getPackageName();
        // The debug-mode hints are logged only when appIdOverride is empty; which hint appears
        // depends on whether debug mode is already on for this package.
        boolean empty = TextUtils.isEmpty(analytics.appIdOverride);
        AnalyticsFlags flags = analytics.flags;
        if (empty) {
            if (mapper.isDebugEnabledFor(name, flags.debugPackage)) {
                AnalyticsImpl.verifyService(logger);
                eventLogger.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                AnalyticsImpl.verifyService(logger);
                eventLogger.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + name);
            }
        }
        AnalyticsImpl.verifyService(logger);
        logger.debug.log("Debug-level message logging enabled");
        int n = analytics.expectedComponents;
        AtomicInteger atomic = analytics.initializedComponents;
        // A count mismatch is only logged as an error; initialized is still set to true on the
        // next line.
        if (n != atomic.get()) {
            AnalyticsImpl.verifyService(logger);
            Integer expected = analytics.expectedComponents;
            Integer actual = atomic.get();
            logger.error.logValues("Not all components initialized", expected, actual);
        }
        analytics.initialized = true;
        zzdw initParams = eventParams.initParams;
        TaskQueue queue = analytics.taskQueue;
        AnalyticsImpl.verifyService(queue);
        queue.checkOnWorkerThread();
        // The trigger receiver is registered only when both feature checks pass and the trigger
        // mode is 1. The same gate is checked again near the end, where it starts the consent
        // thread.
        if (zzpn.zza() && flags.isEnabled(null, AnalyticsKeys.TRIGGER_RECEIVER)) {
            AnalyticsImpl.verifyStore(mapper);
            mapper.checkOnWorkerThread();
            if (mapper.getTriggerMode() == 1L) {
                mapper.checkOnWorkerThread();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                AnalyticsImpl analyticsImpl = (AnalyticsImpl) mapper.owner;
                ReceiverRegistrar receiver = new ReceiverRegistrar(analyticsImpl);
                // Flag 2 is ContextCompat.RECEIVER_EXPORTED, so the receiver is registered as
                // reachable by broadcasts from outside the app.
                ContextCompat.registerReceiver(analyticsImpl.context, receiver, filter, 2);
                mapper.zzj().debug.log("Registered app receiver");
            }
        }
        AnalyticsImpl.verifyStore(config);
        ConsentPolicy defaultPolicy = config.getConsentPolicy();
        ConsentStatus adStorageStatus = flags.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorageStatus = flags.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus status = ConsentStatus.UNINITIALIZED;
        ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
        long timestamp = analytics.creationTime;
        ConsentTask consentTask = analytics.consentTask;
        ConsentPolicy policy;
        // Manifest defaults are used when either the ad or the analytics storage default is set,
        // and canOverride accepts source -10 against the stored consent_source. A missing
        // consent_source is read as 100.
        if ((adStorageStatus != status || analyticsStorageStatus != status)
                && ConsentPolicy.canOverride(-10, config.getPrefs().getInt("consent_source", 100))) {
            EnumMap map = new EnumMap(ConsentType.class);
            map.put(ConsentType.AD_STORAGE, adStorageStatus);
            map.put(consentType, analyticsStorageStatus);
            policy = new ConsentPolicy(map, -10);
        } else {
            policy = null;
            boolean applied = false;
            // Otherwise, when a GMP app id exists and the stored policy's source is 0, 10, 30 or
            // 40, a policy of source -10 is applied with false, and no policy is chosen for the
            // step below.
            if (!TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId())) {
                int source = defaultPolicy.source;
                if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                    AnalyticsImpl.verifyComponent(consentTask);
                    consentTask.applyConsent(new ConsentPolicy(-10), timestamp, false);
                    applied = true;
                }
            }
            // Without a GMP app id, consent parsed from initParams.zzg at source 30 is considered
            // instead, provided that source may override the stored one.
            if (!applied && TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId()) && initParams != null
                    && initParams.zzg != null
                    && ConsentPolicy.canOverride(30, config.getPrefs().getInt("consent_source", 100))) {
                ConsentPolicy storedPolicy = ConsentPolicy.fromString(30, initParams.zzg);
                // Only use the stored policy if it sets at least one status.
                Iterator iterator = storedPolicy.statuses.values().iterator();
                while (iterator.hasNext()) {
                    if ((ConsentStatus) iterator.next() != status) {
                        policy = storedPolicy;
                        break;
                    }
                }
            }
        }
        // A chosen policy is applied with true and replaces defaultPolicy. recordConsent then
        // records whichever of the two policies is current.
        if (policy != null) {
            AnalyticsImpl.verifyComponent(consentTask);
            consentTask.applyConsent(policy, timestamp, true);
            defaultPolicy = policy;
        }
        AnalyticsImpl.verifyComponent(consentTask);
        consentTask.recordConsent(defaultPolicy);
        config.checkOnWorkerThread();
        // adPersonal is the source of the stored dma_consent_settings, and it gates the ad user
        // data branches below.
        int adPersonal = ConsentSettings.parse(config.getPrefs().getString("dma_consent_settings", null)).source;
        ConsentStatus status2 = flags.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        // The ad personalization default from the manifest is only logged here and is not applied.
        if (status2 != status) {
            AnalyticsImpl.verifyService(logger);
            logger.verbose.logValue("Default ad personalization consent from Manifest", status2);
        }
        ConsentStatus status3 = flags.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        AnalyticsImpl ownerAnalytics = (AnalyticsImpl) consentTask.owner;
        // Only the first matching branch applies: a manifest ad user data default at source -10,
        // then a neutral setting when a GMP app id exists and adPersonal is 0 or 30, then the
        // settings from initParams.zzg.
        if (status3 != status && ConsentPolicy.canOverride(-10, adPersonal)) {
            AnalyticsImpl.verifyComponent(consentTask);
            EnumMap map = new EnumMap(ConsentType.class);
            map.put(ConsentType.AD_USER_DATA, status3);
            ConsentSettings settingsSettings = new ConsentSettings(map, -10, null, null);
            consentTask.applySettings(settingsSettings, true);
        } else if (!TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId()) && (adPersonal == 0 || adPersonal == 30)) {
            AnalyticsImpl.verifyComponent(consentTask);
            ConsentSettings fromSettings = new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null);
            consentTask.applySettings(fromSettings, true);
        } else {
            if (TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId()) && initParams != null
                    && initParams.zzg != null && ConsentPolicy.canOverride(30, adPersonal)) {
                ConsentSettings manifestSettings = ConsentSettings.fromString(30, initParams.zzg);
                Iterator values = manifestSettings.statuses.values().iterator();
                while (values.hasNext()) {
                    if ((ConsentStatus) values.next() != status) {
                        AnalyticsImpl.verifyComponent(consentTask);
                        consentTask.applySettings(manifestSettings, true);
                        break;
                    }
                }
            }
            // The allow_personalized_ads user property is written only when there is no GMP app
            // id, initParams.zzg is present, no ad personalization value is stored yet, and zzg
            // yields a value.
            if (TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId()) && initParams != null
                    && initParams.zzg != null && config.adPersonalization.get() == null) {
                Boolean aBoolean = ConsentSettings.parseAdPersonalization(initParams.zzg);
                if (aBoolean != null) {
                    AnalyticsImpl.verifyComponent(consentTask);
                    String str2 = initParams.zze;
                    String value = aBoolean.toString();
                    consentTask.setUserProperty(str2, "allow_personalized_ads", value, false, System.currentTimeMillis());
                }
            }
        }
        Boolean flag = flags.getBoolean("google_analytics_tcf_data_enabled");
        // TCF handling is on unless the flag is explicitly false; a missing flag counts as
        // enabled.
        boolean enabled = flag == null ? true : flag.booleanValue();
        if (enabled) {
            AnalyticsImpl.verifyService(logger);
            logger.debug.log("TCF client enabled.");
            AnalyticsImpl.verifyComponent(consentTask);
            consentTask.checkOnWorkerThread();
            consentTask.zzj().debug.log("Register tcfPrefChangeListener.");
            // The listener is created once and reused on later registrations. Keeping it in
            // tcfListener keeps it reachable, because SharedPreferences holds change listeners
            // only weakly.
            if (consentTask.tcfListener == null) {
                consentTask.tcfTask = new ConsentChangeListener(consentTask, ownerAnalytics, 1);
                ConsentListener listener = new ConsentListener();
                listener.owner = consentTask;
                consentTask.tcfListener = listener;
            }
            consentTask.getConfig().getDefaultPrefs().registerOnSharedPreferenceChangeListener(consentTask.tcfListener);
            AnalyticsImpl.verifyComponent(consentTask);
            consentTask.applyTcfData();
        }
        LongPreference firstOpenTime = config.firstOpenTime;
        // First open time is written only when it is still 0, and the creation time is used.
        if (firstOpenTime.get() == 0L) {
            AnalyticsImpl.verifyService(logger);
            logger.verbose.logValue("Persisting first open", Long.valueOf(timestamp));
            firstOpenTime.set(timestamp);
        }
        AnalyticsImpl.verifyComponent(consentTask);
        ConsentController referrerController = consentTask.installReferrer;
        // A supported install referrer that is still pending clears the stored referrer value.
        if (referrerController.isSupported() && referrerController.isPending()) {
            AnalyticsConfig referrerConfig = referrerController.analytics.config;
            AnalyticsImpl.verifyStore(referrerConfig);
            referrerConfig.referrerValue.set(null);
        }
        if (analytics.canUpload()) {
            boolean flag3 = TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId());
            TaggedHolder instanceId = config.instanceId;
            boolean flag4 = true;
            // flag4 is false only when both the GMP app id and the admob app id are empty.
            if (flag3) {
                PreferenceStore store1 = analytics.getPreferenceStore();
                store1.checkInitialized();
                if (TextUtils.isEmpty(store1.admobAppId)) {
                    flag4 = false;
                }
            }
            if (flag4) {
                analytics.prepareConfig();
                String id4 = analytics.getPreferenceStore().getGmpAppId();
                config.checkOnWorkerThread();
                String str = config.getPrefs().getString("gmp_app_id", null);
                PreferenceStore store2 = analytics.getPreferenceStore();
                store2.checkInitialized();
                String aStr2 = store2.admobAppId;
                config.checkOnWorkerThread();
                // When the current ids differ from the persisted gmp_app_id and admob_app_id, the
                // stored state is wiped and the service reconnects.
                boolean custom = ConditionalPropertyMapper.appIdsChanged(id4, str, aStr2, config.getPrefs().getString("admob_app_id", null));
                if (custom) {
                    AnalyticsImpl.verifyService(logger);
                    logger.info.log("Rechecking which service to use due to a GMP App Id change");
                    config.checkOnWorkerThread();
                    config.checkOnWorkerThread();
                    Boolean enabled1;
                    // measurement_enabled is the only preference kept across the wipe: it is read
                    // before the clear and written back only if it was present.
                    if (config.getPrefs().contains("measurement_enabled")) {
                        enabled1 = config.getPrefs().getBoolean("measurement_enabled", true);
                    } else {
                        enabled1 = null;
                    }
                    SharedPreferences.Editor oEditor = config.getPrefs().edit();
                    oEditor.clear();
                    oEditor.apply();
                    if (enabled1 != null) {
                        config.checkOnWorkerThread();
                        SharedPreferences.Editor editor = config.getPrefs().edit();
                        editor.putBoolean("measurement_enabled", enabled1);
                        editor.apply();
                    }
                    analytics.getDataStore().reset();
                    analytics.eventController.resetService();
                    analytics.eventController.reconnect();
                    // After the wipe, first open time is reset to the creation time and the
                    // instance id is cleared.
                    firstOpenTime.set(timestamp);
                    instanceId.set(null);
                }
                // The current ids are saved on every run of this branch, so the next start
                // compares against them.
                String id5 = analytics.getPreferenceStore().getGmpAppId();
                config.checkOnWorkerThread();
                SharedPreferences.Editor sEditor2 = config.getPrefs().edit();
                sEditor2.putString("gmp_app_id", id5);
                sEditor2.apply();
                PreferenceStore appMeasurementFlags2 = analytics.getPreferenceStore();
                appMeasurementFlags2.checkInitialized();
                String aStr3 = appMeasurementFlags2.admobAppId;
                config.checkOnWorkerThread();
                SharedPreferences.Editor editor2 = config.getPrefs().edit();
                editor2.putString("admob_app_id", aStr3);
                editor2.apply();
            }
            // Without analytics storage consent, the instance id is cleared before it is handed to
            // the consent task.
            if (!config.getConsentPolicy().isGranted(consentType)) {
                instanceId.set(null);
            }
            AnalyticsImpl.verifyComponent(consentTask);
            consentTask.setInstanceId(instanceId.get());
            AnalyticsImpl.verifyStore(mapper);
            boolean found = false;
            // Probes by name for the remote config class. If it is absent and rollouts are stored,
            // they are cleared and a warning is logged.
            try {
                ((AnalyticsImpl) mapper.owner).context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            if (!found) {
                TaggedHolder holder = config.rollouts;
                if (!TextUtils.isEmpty(holder.get())) {
                    AnalyticsImpl.verifyService(logger);
                    logger.warn.log("Remote config removed with active feature rollouts");
                    holder.set(null);
                }
            }
            // Uses the same app-id test as flag4, read again after any changes made above.
            boolean hasAppId = true;
            if (TextUtils.isEmpty(analytics.getPreferenceStore().getGmpAppId())) {
                PreferenceStore appId = analytics.getPreferenceStore();
                appId.checkInitialized();
                if (TextUtils.isEmpty(appId.admobAppId)) {
                    hasAppId = false;
                }
            }
            if (hasAppId) {
                boolean isOne = analytics.isMeasurementEnabled();
                SharedPreferences prefs = config.preferences;
                // deferred_analytics_collection is written only when the prefs are missing or lack
                // the key, and the deactivation flag is not true. The value is the opposite of
                // measurement enabled: enabled true stores false.
                if (prefs == null || !prefs.contains("deferred_analytics_collection")) {
                    Boolean flag5 = flags.getBoolean("firebase_analytics_collection_deactivated");
                    if (!(flag5 != null && flag5.booleanValue())) {
                        config.setDeferredCollection(!isOne);
                    }
                }
                if (isOne) {
                    AnalyticsImpl.verifyComponent(consentTask);
                    consentTask.enableCollection();
                }
                ComponentRegistry registry = analytics.registry;
                AnalyticsImpl.verifyComponent(registry);
                // Schedules the registry, requests the app instance id into a fresh
                // AtomicReference, and sends the default event parameter bundle to the service
                // through SwitchRunnable mode 18.
                registry.scheduler.schedule();
                analytics.getEventController().requestAppInstanceId(new AtomicReference());
                EventController eventController1 = analytics.getEventController();
                Bundle bundle = config.defaultEventParams.getBundle();
                eventController1.checkOnWorkerThread();
                eventController1.checkInitialized();
                ConditionalPropertyFilter conditionalFilter = eventController1.createFilter(false);
                SwitchRunnable runnable = new SwitchRunnable(eventController1, conditionalFilter, bundle, 18);
                eventController1.runOnService(runnable);
            }
        } else if (analytics.isMeasurementEnabled()) {
            AnalyticsImpl.verifyStore(mapper);
            boolean internetPerm = mapper.hasPermission("android.permission.INTERNET");
            if (!internetPerm) {
                AnalyticsImpl.verifyService(logger);
                logger.error.log("App is missing INTERNET permission");
            }
            boolean networkPerm = mapper.hasPermission("android.permission.ACCESS_NETWORK_STATE");
            if (!networkPerm) {
                AnalyticsImpl.verifyService(logger);
                logger.error.log("App is missing ACCESS_NETWORK_STATE permission");
            }
            Context context = analytics.context;
            PackageInfoHelper helper = PackageInfoHelper.of(context);
            // The receiver and service registration checks are skipped for restricted packages and
            // on the service side.
            if (!helper.isRestricted() && !flags.isServiceSide()) {
                boolean receiverEnabled = ConditionalPropertyMapper.isReceiverEnabled(context);
                if (!receiverEnabled) {
                    AnalyticsImpl.verifyService(logger);
                    logger.error.log("AppMeasurementReceiver not registered/enabled");
                }
                boolean serviceEnabled = ConditionalPropertyMapper.isServiceEnabled(context);
                if (!serviceEnabled) {
                    AnalyticsImpl.verifyService(logger);
                    logger.error.log("AppMeasurementService not registered/enabled");
                }
            }
            AnalyticsImpl.verifyService(logger);
            logger.error.log("Uploading is not possible. App measurement disabled");
        }
        if (zzpn.zza() && flags.isEnabled(null, AnalyticsKeys.TRIGGER_RECEIVER)) {
            AnalyticsImpl.verifyStore(mapper);
            mapper.checkOnWorkerThread();
            if (mapper.getTriggerMode() == 1L) {
                AnalyticsImpl.verifyComponent(consentTask);
                // A ThreadTask of mode 0 targeting the consent task is started on its own new
                // thread, not on the worker queue.
                ThreadTask task = new ThreadTask(0);
                task.target = consentTask;
                new Thread(task).start();
            }
        }
        // startedFlag is set last, and only when every step above finished without throwing.
        config.startedFlag.set(true);
    }
}
