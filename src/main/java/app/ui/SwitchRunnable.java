/*
 * A single Runnable whose integer type code decides which of many unrelated jobs run() performs,
 * using three untyped slots (first, second, owner) that each constructor fills. The jobs cover UI
 * work (drawer page switching, launcher wallpaper, motion transitions, app-bar flings, phone
 * sign-in), billing and purchase recording, and analytics worker tasks (properties, event
 * filtering, a network fetch, app instance id lookup). They also cover lifecycle replay, a storage
 * download URL and rpc dispatch. Each case casts the slots to fixed types, so the slot layout a
 * caller builds must match the type code it passes. Several cases post follow-up tasks or this
 * same instance to a Handler, and the network case returns its outcome through postResponse onto
 * the upload task's queue.
 */
package app.ui;

import analytics.measurement.internal.AnalyticsImpl;
import analytics.measurement.internal.AppConfigs;
import analytics.measurement.internal.BundleUtils;
import analytics.measurement.internal.ConditionalPropertyCallback;
import analytics.measurement.internal.ConditionalPropertyFilter;
import analytics.measurement.internal.ConsentType;
import analytics.measurement.internal.EventCallback;
import analytics.measurement.internal.EventController;
import analytics.measurement.internal.EventParams;
import analytics.measurement.internal.MeasurementService;
import analytics.measurement.internal.MultiActionTask;
import analytics.measurement.internal.NameSanitizer;
import analytics.measurement.internal.PackageTask;
import analytics.measurement.internal.PropertyCallback;
import analytics.measurement.internal.RunnableQueueHolder;
import analytics.measurement.internal.TaskQueue;
import analytics.measurement.internal.UploadTask;
import analytics.measurement.internal.WakefulHolder;
import analytics.measurement.internal.WakefulService;
import analytics.measurement.internal.AnalyticsLogger;
import app.account.AuthViewModel;
import app.account.PhoneAuthCallbacks;
import app.billing.TaskRunner;
import app.click.TaskRunnable;
import app.lesson.LessonUtils;
import app.lesson.ui.DeferredLessonTask;
import app.lesson.ui.LessonViewModel;
import app.lesson.ui.PaymentResultRunnable;
import app.payment.ConsumeResultHandler;
import app.payment.PurchaseFragment;
import app.rewards.ui.ActionDelegate;
import app.task.ActionTask;
import appbar.HeaderBehavior;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import billing.BillingClientImpl;
import billing.BillingConstants;
import billing.BillingHandler;
import com.android.billingclient.api.BillingResult;
import billing.ProductDetailsListener;
import common.ItemGooglePayBinding;
import common.PurchaseVerifier;
import debug.DebugLogger;
import fragments.FragmentHolder;
import androidx.appcompat.app.AppCompatActivity;
import insets.AnimationCallback;
import insets.InsetsAnimationHelper;
import orders.OrderInfo;
import result.ResultHolder;
import rpc.Callback;
import rpc.Dispatcher;
import rpc.Envelope;
import rpc.Request;
import rpc.Subscription;
import rpc.channel.ChannelHolder;
import rpc.channel.ChannelRegistry;
import storage.request.MetadataRequest;
import storage.request.StorageRequest;
import storage.sender.RetrySender;
import app.util.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.tasks.TaskCompletionSource;
import appbar.AppBarLayout;
import com.google.firebase.storage.i_2;
import com.google.firebase.storage.j_2;
import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(); codes 0 to 28 have their own case, and any other
     * value falls to the default branch, which registers a subscription on a ChannelRegistry.
     */
    public final int type;
    /**
     * Untyped slot whose meaning depends on type; the casts in run() fail with ClassCastException
     * if the stored object does not match the case.
     */
    public Object first;
    public Object second;
    public Object owner;

    /**
     * Leaves all three slots null, so the caller must assign them before run() for any case that
     * reads them.
     */
    public SwitchRunnable(int type) {
        this.type = type;
    }

    /**
     * Stores the slots in the order first, second, owner, matching how the generic cases read
     * them.
     */
    public SwitchRunnable(int type, Object first, Object second, Object owner, boolean unused) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    /**
     * The view goes into first and the group into second, the reverse of the argument order; case
     * 0 reads first as a View for its context and second as the FrameLayout it animates.
     */
    public SwitchRunnable(Object owner, ViewGroup group, View view, int type) {
        this.type = type;
        this.owner = owner;
        this.second = group;
        this.first = view;
    }

    public SwitchRunnable(Object owner, Object first, Object second, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the type 15 network fetch: the URL sits in first and the owning UploadTask in owner.
     * Preconditions.checkNotEmpty throws for a null or empty package name before any slot is set.
     */
    public SwitchRunnable(UploadTask task, String packageName, URL url, ActionDelegate callback) {
        this.type = 15;
        this.owner = task;
        Preconditions.checkNotEmpty(packageName);
        this.first = url;
        this.second = callback;
    }

    /**
     * Builds type 21; run() needs the view in first, the bounds in second and the animator in
     * owner.
     */
    public SwitchRunnable(View view, AnimationCallback animationCallback, ItemGooglePayBinding bounds, ValueAnimator animator) {
        this.type = 21;
        this.first = view;
        this.second = bounds;
        this.owner = animator;
    }

    /**
     * Builds type 5: run() removes a child of the container, reverses the motion layout's
     * transition and removes this runnable from the handler.
     */
    public SwitchRunnable(FrameLayout container, MotionLayout motionLayout, Handler handler) {
        this.type = 5;
        this.second = container;
        this.first = motionLayout;
        this.owner = handler;
    }

    /**
     * Run by type 23 with the verification callbacks in owner, the SMS code in first and the
     * credential in second. Nothing happens unless the saved state holds Boolean.TRUE under
     * "autoVerifyOTP"; equals() makes a missing or false value skip the whole method. With a
     * stored verificationId and a non-null code, the code goes through OTP verification. Otherwise
     * the credential is used to sign in directly.
     */
    private void completePhoneVerification() {
        final PhoneAuthCallbacks callbacks = (PhoneAuthCallbacks)this.owner;
        final AuthViewModel authViewModel = callbacks.activity.viewModel;
        final Boolean enabled = Boolean.TRUE;
        Log.e("LoginActivity", "run: isAutoVerifyOTPEnabled == " + enabled.equals(authViewModel.state.get("autoVerifyOTP")));
        final LoginActivity activity = callbacks.activity;
        if (enabled.equals(activity.viewModel.state.get("autoVerifyOTP"))) {
            // Both the verification id and the SMS code are needed for the OTP path; if either is
            // null, control falls through to the credential sign-in below.
            if ((String)activity.viewModel.state.get("verificationId") != null) {
                final String smsCode = (String)this.first;
                if (smsCode != null) {
                    Log.e("LoginActivity", "onVerificationCompleted: sms auto retrieval passed");
                    final AuthViewModel model = activity.viewModel;
                    // The LiveData is created on first use, so setValue never runs on a null
                    // field.
                    if (model.smsCodeData == null) {
                        model.smsCodeData = new MutableLiveData();
                    }
                    model.smsCodeData.setValue(smsCode);
                    // The code is written both to the LiveData and to the saved state before
                    // verifyOtpCode() runs, so that call can read it from either place.
                    activity.viewModel.state.set("smsCode", smsCode);
                    activity.verifyOtpCode();
                    // Returning here keeps the OTP path from also signing in with the credential.
                    return;
                }
            }
            Log.e("LoginActivity", "onVerificationCompleted: Instant verification passed");
            activity.signInWithCredential((AuthCredential)this.second, true, activity);
        }
    }

    /**
     * Run by type 25: replays lifecycle events on the callback in first according to the integer
     * in the owner's o0 field. The events build up in order: above 0 gives onCreate, 2 adds
     * onStart, 3 onResume, 4 onStop, 5 onDestroy. A value of 3 therefore delivers onCreate,
     * onStart and onResume, while 0 delivers nothing.
     */
    private void replayLifecycle() {
        final c0_2 fragment = (c0_2)this.owner;
        final int state = fragment.o0;
        final LifecycleCallback lifecycleCallback = (LifecycleCallback)this.first;
        if (state > 0) {
            final Bundle savedState = fragment.p0;
            // onCreate gets the sub-bundle stored under the key held in second, or null when the
            // owner has no saved bundle or no entry for that key.
            lifecycleCallback.onCreate(savedState != null ? savedState.getBundle((String)this.second) : null);
        }
        if (fragment.o0 >= 2) {
            lifecycleCallback.onStart();
        }
        if (fragment.o0 >= 3) {
            lifecycleCallback.onResume();
        }
        if (fragment.o0 >= 4) {
            lifecycleCallback.onStop();
        }
        if (fragment.o0 >= 5) {
            lifecycleCallback.onDestroy();
        }
    }

    /**
     * Run by type 26: sends a metadata request for the reference in first through the RetrySender
     * in owner, then builds a media download URI from the reply. The TaskCompletionSource in
     * second gets that URI or an exception.
     */
    private void fetchDownloadUrl() {
        final j_2 reference = (j_2)this.first;
        final StorageRequest request = new MetadataRequest(reference.d(), reference.b.a);
        ((RetrySender)this.owner).send(request, true);
        Uri uri = null;
        if (request.isResultOk()) {
            final String downloadTokens = request.getResultBody().optString("downloadTokens");
            if (!TextUtils.isEmpty(downloadTokens)) {
                // Only the first comma-separated token is used; "tokA,tokB" yields "tokA". The
                // limit of -1 keeps empty pieces rather than dropping them.
                final String token = downloadTokens.split(",", -1)[0];
                // The URI is the reference's base URI plus alt=media and the chosen token, for
                // example base?alt=media&token=tokA.
                final Uri.Builder builder = ((Uri)reference.d().c).buildUpon();
                builder.appendQueryParameter("alt", "media");
                builder.appendQueryParameter("token", token);
                uri = builder.build();
            }
        }
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
        // A null completion source means the outcome goes nowhere, and no result or exception is
        // delivered.
        if (taskCompletionSource != null) {
            final IOException exception = request.exception;
            // A successful result with no exception completes with the URI. That URI can still be
            // null when the reply held no downloadTokens, so callers must handle a null success
            // value.
            if (request.isResultOk() && exception == null) {
                taskCompletionSource.setResult(uri);
            }
            else {
                // Any other outcome fails the task with an exception built from the request's
                // result code and its IOException, which may be null.
                taskCompletionSource.setException(i_2.b(request.resultCode, exception));
            }
        }
    }

    /**
     * Called exactly once per fetch by type 15, on the network thread. It packs the status code,
     * error and body into a SwitchTask of type 2 with this runnable as its second slot. The task
     * goes onto the UploadTask's queue, so the response is handled there rather than on the thread
     * that did the I/O.
     */
    public void postResponse(int responseCode, IOException error, byte[] body, Map headers) {
        final TaskQueue taskQueue = ((UploadTask)this.owner).taskQueue();
        final SwitchTask task = new SwitchTask(2);
        task.second = this;
        task.first = responseCode;
        task.third = error;
        task.fourth = body;
        taskQueue.post(task);
    }

    /**
     * Each case reads only the slots its constructor filled and returns at its end; no case falls
     * through to the next one.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final DrawerClickListener listener = (DrawerClickListener)this.owner;
                // Drawer indexes above 5 are blocked with a long toast while either semester check
                // holds. Otherwise the pager moves to the page mapped for that index.
                if (listener.index > 5 && (MonthlyDataLoader.isInFirstSemester() || KeshaActivity.needsSecondSemesterData(((View)this.first).getContext()))) {
                    Toast.makeText(listener.activity, "Toleo la pili halikupakuliwa. ", 1).show();
                }
                else {
                    // The toolbar's vertical offset is set from the negated static pendingIndex
                    // before the page changes.
                    listener.activity.toolbar.setTranslationY(-KeshaActivity.pendingIndex);
                    final int currentItem = listener.pager.getCurrentItem();
                    final int pageIndex = KeshaActivity.spacePageIndices[listener.index];
                    final FrameLayout frameLayout = (FrameLayout)this.second;
                    // When the current page lies past the target, ViewUtils.showPageSnapshot
                    // handles the move; the custom animation below runs only when moving forward
                    // or staying on the same page.
                    if (currentItem > pageIndex) {
                        ViewUtils.showPageSnapshot(frameLayout, listener.pager, pageIndex);
                    }
                    else {
                        final ViewPager2 pager = listener.pager;
                        final Context context = frameLayout.getContext();
                        // A snapshot of the current page covers the jump to the target page
                        final Bitmap snapshot = ViewUtils.captureView(frameLayout);
                        final Resources resources = context.getResources();
                        frameLayout.setForeground(new BitmapDrawable(resources, snapshot));
                        // The jump is instant (smoothScroll false) because the bitmap foreground
                        // already hides the change.
                        pager.setCurrentItem(pageIndex, false);
                        final Property scaleX = View.SCALE_X;
                        final ObjectAnimator shrinkX = ObjectAnimator.ofFloat(frameLayout, scaleX, new float[] { 1.0f, 0.8f });
                        final Property scaleY = View.SCALE_Y;
                        final ObjectAnimator shrinkY = ObjectAnimator.ofFloat(frameLayout, scaleY, new float[] { 1.0f, 0.8f });
                        final Property alpha = View.ALPHA;
                        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(frameLayout, alpha, new float[] { 1.0f, 0.0f });
                        final ObjectAnimator growX = ObjectAnimator.ofFloat(frameLayout, scaleX, new float[] { 1.2f, 1.0f });
                        final ObjectAnimator growY = ObjectAnimator.ofFloat(frameLayout, scaleY, new float[] { 1.2f, 1.0f });
                        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(frameLayout, alpha, new float[] { 0.0f, 1.0f });
                        final AnimatorSet set = new AnimatorSet();
                        final AnimatorSet inSet = new AnimatorSet();
                        final AnimatorSet outSet = new AnimatorSet();
                        outSet.setInterpolator(new AccelerateInterpolator());
                        outSet.playTogether(shrinkX, shrinkY, fadeOut);
                        inSet.setInterpolator(new DecelerateInterpolator());
                        inSet.playTogether(growX, growY, fadeIn);
                        inSet.addListener(new RemoveViewsListener(frameLayout, 3));
                        // The container first shrinks to 0.8 and fades out with acceleration, then
                        // grows from 1.2 to 1.0 and fades in with deceleration. setDuration on the
                        // outer set gives every child animation 200 ms, so after the 200 ms start
                        // delay the whole effect ends about 600 ms after start(). The listener on
                        // the in phase fires when the second half ends.
                        set.playSequentially(outSet, inSet);
                        set.setStartDelay(200L);
                        set.setDuration(200L);
                        set.start();
                    }
                }
                return;
            }
            case 1: {
                final List list = (List)this.first;
                // An empty purchase list does nothing; only purchases whose state is 1, logged as
                // PURCHASED, are recorded.
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); ++i) {
                        final Purchase purchase = (Purchase)list.get(i);
                        final ArrayList<String> skus = new ArrayList<>(purchase.getProducts());
                        if (purchase.getPurchaseState() == 1) {
                            final String tag = LauncherActivity.TAG;
                            Log.e(tag, "VerifyPurchase: purchase state == PURCHASED");
                            Log.e(tag, "onComplete: purchase captured on purchase verification process");
                            // Each product id in a purchased order is recorded separately, so a
                            // purchase listing two products makes two recordPurchase calls.
                            for (final String s : skus) {
                                final int categoryCode = PremiumSkus.categoryCode(s);
                                int n;
                                // The listed "…2" ids map to 2, "premium_3" maps to 3 and the
                                // listed "…4" ids map to 4. Every other id maps to 1, so
                                // "premium_b4" gives 4 while "premium_b3" gives 1.
                                switch (s) {
                                    case "premium_2":
                                    case "premium_b2":
                                    case "premium_c2":
                                    case "premium_i2":
                                    case "premium_k2":
                                    case "premium_p2":
                                    case "premium_w2":
                                        n = 2;
                                        break;
                                    case "premium_3":
                                        n = 3;
                                        break;
                                    case "premium_4":
                                    case "premium_b4":
                                    case "premium_c4":
                                    case "premium_i4":
                                    case "premium_k4":
                                    case "premium_p4":
                                    case "premium_w4":
                                        n = 4;
                                        break;
                                    default:
                                        n = 1;
                                        break;
                                }
                                PurchaseFragment.recordPurchase((FirebaseUser)this.second, purchase, (Activity)this.owner, n, categoryCode);
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                final SwitchTask task = (SwitchTask)this.owner;
                // Owner is a SwitchTask whose fourth slot is the LauncherActivity and whose second
                // slot is a FrameLayout. The drawable in first fades into the background image,
                // and the container gets the static preview drawable.
                LauncherActivity.fadeInImage(((LauncherActivity)task.fourth).backgroundImage, (BitmapDrawable)this.first);
                final Drawable previewDrawable = LauncherActivity.previewDrawable;
                ((FrameLayout)task.second).setBackground(previewDrawable);
                final LauncherActivity launcherActivity = (LauncherActivity)task.fourth;
                // The stored wallpaper is cleared before the bitmap in second is saved, so the
                // save always writes onto an empty slot.
                ViewUtils.clearWallpaper(launcherActivity.activity);
                ViewUtils.saveWallpaper(launcherActivity.activity, (Bitmap)this.second);
                return;
            }
            case 3: {
                LauncherActivity.loadAlbums((AppCompatActivity)this.first);
                Log.e(LauncherActivity.TAG, "run: albumList.size == " + LauncherActivity.albumList.size());
                ((Handler)this.second).post(new TaskRunnable(this, 15));
                return;
            }
            case 4: {
                // The collapsed constraint-set id is recorded in Lesson before the
                // expanded-to-collapsed transition starts.
                Lesson.collapsedSetId = R.id.collapsed;
                final MotionLayout motionLayout = (MotionLayout)this.second;
                motionLayout.setTransition(R.id.expanded, R.id.collapsed);
                motionLayout.setTransitionDuration(350);
                motionLayout.transitionToEnd();
                // Any pending post of this runnable is removed first, and the follow-up task waits
                // 350 ms, the same length as the transition.
                Lesson.uiHandler.removeCallbacks(this);
                Lesson.uiHandler.postDelayed(new TaskRunnable(this, 21), 350L);
                return;
            }
            case 5: {
                final ViewGroup container = (FrameLayout)this.second;
                // Removes the container's child at index 1, which is its second child.
                container.removeView(container.getChildAt(1));
                final MotionLayout motionLayout = (MotionLayout)this.first;
                motionLayout.setTransition(R.id.end, R.id.start);
                // The listener is cleared before the end-to-start transition runs, so no earlier
                // listener reacts to this reversal.
                motionLayout.setTransitionListener(null);
                motionLayout.setTransitionDuration(250);
                motionLayout.transitionToEnd();
                ((Handler)this.owner).removeCallbacks(this);
                return;
            }
            case 6: {
                final int responseCode = ((BillingResult)this.first).getResponseCode();
                final PurchaseVerifier verifier = (PurchaseVerifier)this.owner;
                // Response code 0 is the Play Billing OK code; any other code reports the
                // container and schedules a TaskRunnable of this runnable after 450 ms.
                if (responseCode == 0) {
                    final LessonActivity lessonActivity = (LessonActivity)verifier.lessonActivity;
                    final String logTag = Lesson.logTag;
                    final List list2 = (List)this.second;
                    Log.e(logTag, "VerifyPurchase: purchaseList size == " + list2.size());
                    final Activity activity = (Activity)verifier.activity;
                    final boolean rewarded = LessonUtils.getLessonPrefs(activity).getBoolean("reward", false);
                    final Handler handler = lessonActivity.handler;
                    // A stored "reward" flag takes priority over the purchase list. The flag is
                    // cleared, the payment prompt is dismissed and an ActionTask follows, without
                    // recording any purchase.
                    if (rewarded) {
                        Log.e(logTag, "onComplete: successful Monitoring Feedback ---------> ");
                        LessonUtils.setRewardPending(activity, false);
                        ViewUtils.dismissPaymentPrompt(lessonActivity.container, new DeferredAction(16));
                        handler.postDelayed(new ActionTask(10, lessonActivity, activity), 450L);
                    }
                    else if (list2.size() != 0) {
                        // Each purchase in the list dismisses the prompt and posts its own result
                        // runnable after 450 ms, so a list of two purchases posts two.
                        for (int j = 0; j < list2.size(); ++j) {
                            final Purchase purchase2 = (Purchase)list2.get(j);
                            final ArrayList<String> skus = new ArrayList<>(purchase2.getProducts());
                            if (purchase2.getPurchaseState() == 1) {
                                final String tag = Lesson.logTag;
                                Log.e(tag, "VerifyPurchase: purchase state == PURCHASED");
                                Log.e(tag, "onComplete: purchase captured on purchase verification process");
                                for (final String next : skus) {
                                    PremiumSkus.categoryCode(next);
                                    int n3;
                                    switch (next) {
                                        case "premium_2":
                                        case "premium_b2":
                                        case "premium_c2":
                                        case "premium_i2":
                                        case "premium_k2":
                                        case "premium_p2":
                                        case "premium_w2":
                                            n3 = 2;
                                            break;
                                        case "premium_3":
                                            n3 = 3;
                                            break;
                                        case "premium_4":
                                        case "premium_b4":
                                        case "premium_c4":
                                        case "premium_i4":
                                        case "premium_k4":
                                        case "premium_p4":
                                        case "premium_w4":
                                            n3 = 4;
                                            break;
                                        default:
                                            n3 = 1;
                                            break;
                                    }
                                    // Unlike case 1, the category code computed just above is
                                    // discarded, and the lesson category from the shared view
                                    // model is recorded instead.
                                    final int lessonCategory = LessonActivity.lessonViewModel.getLessonCategory();
                                    PurchaseFragment.recordPurchase((FirebaseUser)verifier.user, purchase2, activity, n3, lessonCategory);
                                }
                                ViewUtils.dismissPaymentPrompt(lessonActivity.container, new DeferredAction(16));
                                handler.postDelayed(new PaymentResultRunnable(lessonActivity, 0), 450L);
                            }
                            else if (purchase2.getPurchaseState() == 2) {
                                Log.e(Lesson.logTag, "VerifyPurchase: purchase state == PENDING");
                                ViewUtils.dismissPaymentPrompt(lessonActivity.container, new DeferredAction(16));
                                handler.postDelayed(new PaymentResultRunnable(lessonActivity, 0), 450L);
                            }
                            else {
                                Log.e(Lesson.logTag, "VerifyPurchase: purchase state == UNSPECIFIED");
                                ViewUtils.dismissPaymentPrompt(lessonActivity.container, new DeferredAction(16));
                                handler.postDelayed(new PaymentResultRunnable(lessonActivity, 1), 450L);
                            }
                        }
                    }
                    else {
                        // An OK response with no purchases and no reward flag goes to
                        // DeferredLessonTask after the same 450 ms delay used by the other
                        // branches.
                        ViewUtils.dismissPaymentPrompt(lessonActivity.container, new DeferredAction(16));
                        handler.postDelayed(new DeferredLessonTask(lessonActivity), 450L);
                    }
                }
                else {
                    DebugLogger.report(((LessonActivity)verifier.lessonActivity).container);
                    ((LessonActivity)verifier.lessonActivity).handler.postDelayed(new TaskRunnable(this, 27), 450L);
                }
                return;
            }
            case 7: {
                final LessonViewModel lessonViewModel = LessonActivity.lessonViewModel;
                final FirebaseUser user = (FirebaseUser)this.first;
                final String email = user.getEmail();
                // The signed-in user's email is saved under "emailId" and the status LiveData is
                // set to 3 before the follow-up runs.
                lessonViewModel.savedState.set("emailId", email);
                LessonActivity.lessonViewModel.statusData.setValue(3);
                final Handler handler = ((LessonActivity)this.owner).handler;
                final Activity activity = (Activity)this.second;
                // The follow-up runs 300 ms later on the lesson activity's handler and receives
                // the same user and activity.
                handler.postDelayed(new TaskRunner(this, user, activity, 3), 300L);
                return;
            }
            case 8: {
                final BillingClientImpl billingClient = (BillingClientImpl)this.first;
                // Reports a consume timeout. The fixed TIMEOUT_RESULT is logged with the client
                // and handed, together with the order's purchase token, to the consume handler, so
                // the caller gets a timeout result in place of a real response.
                final BillingResult timeoutResult = BillingConstants.TIMEOUT_RESULT;
                billingClient.logResult(24, 4, timeoutResult);
                final String purchaseToken = ((OrderInfo)this.owner).purchaseToken;
                ((ConsumeResultHandler)this.second).handleConsumeResult(timeoutResult, purchaseToken);
                return;
            }
            case 9: {
                ((BillingHandler)this.first).queryProductDetails((FragmentHolder)this.second, (ProductDetailsListener)this.owner);
                return;
            }
            case 10: {
                ((BillingHandler)this.first).consume((OrderInfo)this.second, (ConsumeResultHandler)this.owner);
                return;
            }
            case 11: {
                final PackageTask packageTask = (PackageTask)this.owner;
                // The property holder requires its worker thread, so this throws if the runnable
                // was run elsewhere.
                packageTask.holder.checkOnWorkerThread();
                final ConditionalPropertyCallback conditionalPropertyCallback = (ConditionalPropertyCallback)this.first;
                final Object value = conditionalPropertyCallback.property.getValue();
                final ConditionalPropertyFilter filter = (ConditionalPropertyFilter)this.second;
                // A null property value means removal; any non-null value sets the conditional
                // property.
                if (value == null) {
                    packageTask.holder.removeConditionalProperty(conditionalPropertyCallback, filter);
                }
                else {
                    packageTask.holder.setConditionalProperty(conditionalPropertyCallback, filter);
                }
                return;
            }
            case 12: {
                final PackageTask packageTask2 = (PackageTask)this.owner;
                EventCallback eventCallback = (EventCallback)this.first;
                // Only "_cmp" events with a non-empty parameter bundle can be renamed. When "_cis"
                // is "referrer broadcast" or "referrer API", the event becomes "_cmpx" and keeps
                // its params, origin and timestamp.
                final boolean isCampaign = "_cmp".equals(eventCallback.name);
                final RunnableQueueHolder holder = packageTask2.holder;
                if (isCampaign) {
                    final EventParams eventParams = eventCallback.params;
                    if (eventParams != null) {
                        final BaseBundle bundle = eventParams.bundle;
                        if (bundle.size() != 0) {
                            final String string = bundle.getString("_cis");
                            // Referrer-sourced campaign events are logged under a different name
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                final AnalyticsLogger logger = holder.logger();
                                logger.info.log("Event has been filtered ", eventCallback.toString());
                                eventCallback = new EventCallback("_cmpx", eventCallback.params, eventCallback.origin, eventCallback.timestamp);
                            }
                        }
                    }
                }
                final String eventName = eventCallback.name;
                final AppConfigs configs = holder.configs;
                final BundleUtils bundleUtils = holder.bundleUtils;
                RunnableQueueHolder.checkInitialized(configs);
                final ConditionalPropertyFilter filter2 = (ConditionalPropertyFilter)this.second;
                final String packageName = filter2.packageName;
                // The evaluator path is taken only when the filter names a package and that
                // package has a config whose zza() is non-zero. Every other event is dispatched
                // unchanged at the end.
                if (!TextUtils.isEmpty(packageName)) {
                    final zzfr.zzd config = (zzfr.zzd)configs.eesConfigs.get(packageName);
                    if (config != null && config.zza() != 0) {
                        final String appPackage = filter2.packageName;
                        holder.logger().verbose.log("EES config found for", appPackage);
                        final AppConfigs configs2 = holder.configs;
                        RunnableQueueHolder.checkInitialized(configs2);
                        zzb evaluator = null;
                        if (!TextUtils.isEmpty(appPackage)) {
                            evaluator = (zzb)configs2.evaluators.get(appPackage);
                        }
                        // A config without a loaded evaluator still dispatches the event as is.
                        if (evaluator == null) {
                            holder.logger().verbose.log("EES not loaded for", appPackage);
                            packageTask2.dispatchEvent(eventCallback, filter2);
                            return;
                        }
                        boolean applied = false;
                        try {
                            RunnableQueueHolder.checkInitialized(bundleUtils);
                            final HashMap map = BundleUtils.toMap(eventCallback.params.toBundle(), true);
                            // The evaluator sees the event's translated name when NameSanitizer
                            // has one, otherwise the original name, together with the params as a
                            // map and the timestamp.
                            final String translated = NameSanitizer.translate(eventName, NameSanitizer.EVENT_NAMES, NameSanitizer.EVENT_ALIASES);
                            final String name = translated == null ? eventName : translated;
                            applied = evaluator.zza(new zzad(name, eventCallback.timestamp, map));
                        }
                        catch (zzc e) {
                            holder.logger().error.log("EES error. appId, eventName", filter2.appId, eventName);
                        }
                        if (!applied) {
                            holder.logger().verbose.log("EES was not applied to event", eventName);
                            packageTask2.dispatchEvent(eventCallback, filter2);
                            return;
                        }
                        // When the evaluator reports an edit, the edited event replaces the
                        // original; the original is not dispatched as well.
                        if (evaluator.zzd()) {
                            holder.logger().verbose.log("EES edited event", eventName);
                            RunnableQueueHolder.checkInitialized(bundleUtils);
                            packageTask2.dispatchEvent(BundleUtils.toEvent(evaluator.zza().zzb()), filter2);
                        }
                        else {
                            packageTask2.dispatchEvent(eventCallback, filter2);
                        }
                        // Events created by the evaluator are dispatched in addition, so one input
                        // can produce one plus N dispatches through the same filter.
                        if (evaluator.zzc()) {
                            for (final zzad createdEvent : evaluator.zza().zzc()) {
                                holder.logger().verbose.log("EES logging created event", createdEvent.zzb());
                                RunnableQueueHolder.checkInitialized(bundleUtils);
                                packageTask2.dispatchEvent(BundleUtils.toEvent(createdEvent), filter2);
                            }
                        }
                        return;
                    }
                }
                packageTask2.dispatchEvent(eventCallback, filter2);
                return;
            }
            case 13: {
                final PackageTask packageTask = (PackageTask)this.owner;
                // Logging must happen on the holder's worker thread; the event comes from first
                // and the string argument from second.
                packageTask.holder.checkOnWorkerThread();
                packageTask.holder.logEvent((EventCallback)this.first, (String)this.second);
                return;
            }
            case 14: {
                final PackageTask packageTask3 = (PackageTask)this.owner;
                packageTask3.holder.checkOnWorkerThread();
                final PropertyCallback propertyCallback = (PropertyCallback)this.first;
                final Object value = propertyCallback.getValue();
                final ConditionalPropertyFilter filter = (ConditionalPropertyFilter)this.second;
                // A null value clears the user property by name; any other value sets it with the
                // filter.
                if (value == null) {
                    packageTask3.holder.clearUserProperty(propertyCallback.name, filter);
                }
                else {
                    packageTask3.holder.setUserProperty(propertyCallback, filter);
                }
                return;
            }
            case 15: {
                // The fetch must run on the analytics network queue's thread; checkOnThread
                // enforces that before any connection opens.
                final TaskQueue networkQueue = ((AnalyticsImpl)((UploadTask)this.owner).component).networkQueue;
                AnalyticsImpl.checkInitialized(networkQueue);
                networkQueue.checkOnThread();
                HttpURLConnection httpURLConnection = null;
                int responseCode = 0;
                Map<String, List<String>> headerFields = null;
                byte[] body;
                try {
                    final URL url = (URL)this.first;
                    final URLConnection urlConnection = zzcy.zza().zza(url, "client-measurement");
                    // A connection that is not HTTP is turned into an IOException so it goes
                    // through the same error path as network failures.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection)urlConnection;
                    httpURLConnection.setDefaultUseCaches(false);
                    // Connect times out after 60000 ms and read after 61000 ms; caches are off.
                    httpURLConnection.setConnectTimeout(60000);
                    httpURLConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status is returned as the response code
                    // instead of being chased.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // The response code stays 0 and the headers stay null if the failure happens
                    // before these lines finish.
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    body = UploadTask.readBody(httpURLConnection);
                }
                catch (IOException e) {
                    // Every path disconnects before reporting. An IOException is reported with no
                    // body and the method returns normally.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    this.postResponse(responseCode, e, null, headerFields);
                    return;
                }
                catch (Throwable t) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    // Any other Throwable is still reported, with no error and no body, and is
                    // then rethrown, so postResponse runs exactly once on every path.
                    this.postResponse(responseCode, null, null, headerFields);
                    throw t;
                }
                // The body has been fully read before the disconnect, so the success report
                // carries the status code and the bytes.
                httpURLConnection.disconnect();
                this.postResponse(responseCode, null, body, headerFields);
                return;
            }
            case 16: {
                final AtomicReference reference = (AtomicReference)this.first;
                // Runs inside the AtomicReference's monitor, and the unnumbered finally block
                // below calls notify() on every exit, including the early return for a missing
                // service. A thread waiting on the reference is therefore always woken, even when
                // the reference was not updated.
                synchronized (reference) {
                    try {
                        // Without analytics-storage consent, the id is cleared in identity and
                        // settings and the reference is set to null.
                        if (((EventController)this.owner).settings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            final EventController controller = (EventController)this.owner;
                            final MeasurementService service = controller.service;
                            // With no bound service, only an error is logged, and the reference
                            // keeps whatever value it held.
                            if (service == null) {
                                controller.logger().error.log("Failed to get app instance id");
                                return;
                            }
                            // checkNotNull throws for a null filter before the remote call is
                            // made.
                            Preconditions.checkNotNull((ConditionalPropertyFilter)this.second);
                            ((AtomicReference)this.first).set(service.getAppInstanceId((ConditionalPropertyFilter)this.second));
                            // A non-null id from the service is also stored in identity and
                            // settings; a null id is left only in the reference. updateService
                            // runs in both cases.
                            final String appInstanceId = (String)((AtomicReference)this.first).get();
                            if (appInstanceId != null) {
                                ((EventController)this.owner).identity().setAppInstanceId(appInstanceId);
                                ((EventController)this.owner).settings().appInstanceId.set(appInstanceId);
                            }
                            ((EventController)this.owner).updateService();
                        }
                        else {
                            ((EventController)this.owner).logger().warning.log("Analytics storage consent denied; will not get app instance id");
                            ((EventController)this.owner).identity().setAppInstanceId(null);
                            ((EventController)this.owner).settings().appInstanceId.set(null);
                            ((AtomicReference)this.first).set(null);
                        }
                    }
                    catch (RemoteException e) {
                        ((EventController)this.owner).logger().error.log("Failed to get app instance id", e);
                    }
                    finally {
                        ((AtomicReference)this.first).notify();
                    }
                }
                return;
            }
            case 17: {
                final ConditionalPropertyFilter conditionalPropertyFilter = (ConditionalPropertyFilter)this.first;
                final zzdo receiver = (zzdo)this.second;
                final EventController controller = (EventController)this.owner;
                // Starts as null and is delivered in the finally block whatever happens. The
                // receiver gets null on missing consent, a missing service (the early return still
                // runs finally) or a RemoteException.
                String appInstanceId = null;
                try {
                    if (controller.settings().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        final MeasurementService service = controller.service;
                        if (service == null) {
                            controller.logger().error.log("Failed to get app instance id");
                            return;
                        }
                        Preconditions.checkNotNull(conditionalPropertyFilter);
                        appInstanceId = service.getAppInstanceId(conditionalPropertyFilter);
                        // Only a non-null id is stored in identity and settings; updateService
                        // runs either way once the service call returns.
                        if (appInstanceId != null) {
                            controller.identity().setAppInstanceId(appInstanceId);
                            controller.settings().appInstanceId.set(appInstanceId);
                        }
                        controller.updateService();
                    }
                    else {
                        controller.logger().warning.log("Analytics storage consent denied; will not get app instance id");
                        controller.identity().setAppInstanceId(null);
                        controller.settings().appInstanceId.set(null);
                    }
                }
                catch (RemoteException e) {
                    controller.logger().error.log("Failed to get app instance id", e);
                }
                finally {
                    controller.results().returnString(appInstanceId, receiver);
                }
                return;
            }
            case 18: {
                final ConditionalPropertyFilter conditionalPropertyFilter2 = (ConditionalPropertyFilter)this.first;
                final EventController controller2 = (EventController)this.owner;
                final MeasurementService service = controller2.service;
                // A missing service or a RemoteException is only logged, and the default parameter
                // bundle in second is not retried.
                if (service == null) {
                    controller2.logger().error.log("Failed to send default event parameters to service");
                }
                else {
                    try {
                        Preconditions.checkNotNull(conditionalPropertyFilter2);
                        service.setDefaultEventParameters(conditionalPropertyFilter2, (Bundle)this.second);
                    }
                    catch (RemoteException e) {
                        controller2.logger().error.log("Failed to send default event parameters to service", e);
                    }
                }
                return;
            }
            case 19: {
                final WakefulHolder wakefulHolder = (WakefulHolder)this.first;
                ((AnalyticsLogger)this.second).verbose.log("AppMeasurementJobService processed last upload request.");
                ((WakefulService)wakefulHolder.service).finishJob((JobParameters)this.owner);
                return;
            }
            case 20: {
                Object result = null;
                try {
                    // Only Exception is caught, so an Error escapes and no result is posted.
                    result = ((Callable)this.first).call();
                }
                catch (Exception e) {
                    // a failed call delivers a null result
                }
                final ResultHolder resultHolder = (ResultHolder)this.second;
                ((Handler)this.owner).post(new MultiActionTask(20, resultHolder, result, false));
                return;
            }
            case 21: {
                // The start is dispatched before the animator starts, so listeners see it before
                // the first animation frame.
                InsetsAnimationHelper.dispatchStart((View)this.first, (ItemGooglePayBinding)this.second);
                ((ValueAnimator)this.owner).start();
                return;
            }
            case 22: {
                final View view = (View)this.first;
                // A null view or a null scroller ends the fling with no further frames.
                if (view != null) {
                    final HeaderBehavior headerBehavior = (HeaderBehavior)this.owner;
                    final OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        final boolean scrolling = scroller.computeScrollOffset();
                        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.second;
                        // While the scroller still moves, the header offset follows its current Y
                        // and this runnable reposts itself for the next animation frame.
                        if (scrolling) {
                            headerBehavior.setHeaderOffset(coordinatorLayout, view, headerBehavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                        }
                        else {
                            // Once the scroller has finished, the calls below run a single time
                            // and nothing is reposted; the view must then be an AppBarLayout.
                            final AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior)headerBehavior;
                            final AppBarLayout appBarLayout = (AppBarLayout)view;
                            baseBehavior.G(coordinatorLayout, appBarLayout);
                            if (appBarLayout.x) {
                                appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.D(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            }
            case 23: {
                this.completePhoneVerification();
                return;
            }
            case 24: {
                final b0_2 fragment = (b0_2)this.owner;
                final int state = fragment.b;
                final LifecycleCallback lifecycleCallback = (LifecycleCallback)this.first;
                // Same replay as type 25, but the level comes from the owner's b field and the
                // saved bundle from its c field. A level of 5 delivers onCreate, onStart,
                // onResume, onStop and onDestroy in that order.
                if (state > 0) {
                    Bundle bundle = null;
                    final Bundle savedState = fragment.c;
                    if (savedState != null) {
                        bundle = savedState.getBundle((String)this.second);
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (fragment.b >= 2) {
                    lifecycleCallback.onStart();
                }
                if (fragment.b >= 3) {
                    lifecycleCallback.onResume();
                }
                if (fragment.b >= 4) {
                    lifecycleCallback.onStop();
                }
                if (fragment.b >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 25: {
                this.replayLifecycle();
                return;
            }
            case 26: {
                this.fetchDownloadUrl();
                return;
            }
            case 27: {
                ((Dispatcher)this.owner).execute((Request)this.first);
                return;
            }
            case 28: {
                ((ChannelHolder)this.owner).transport.send((Envelope)this.first, (Callback)this.second);
                return;
            }
            default: {
                ((ChannelRegistry)this.owner).listeners.register((Subscription)this.first, (Callback)this.second);
                return;
            }
        }
    }

    /**
     * Only type 27 gets a custom description, built from the Runnable in second plus a scheduling
     * suffix; every other type uses Object's default toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 27: {
                return ((Runnable)this.second).toString() + "(scheduled in SynchronizationContext)";
            }
            default: {
                return super.toString();
            }
        }
    }
}
