/*
 * A single Runnable that runs one of many unrelated actions, chosen by the kind fixed at
 * construction. target and payload are untyped slots whose meaning and cast types change with
 * kind. A caller must pair each kind with matching objects, or run throws ClassCastException.
 * Several kinds drive measurement work such as consent, screen reporting and trigger registration;
 * others drive UI, sharing, sign-in and executors. Kind 28 drains a SerialExecutor's queue through
 * drainQueue, some kinds build further instances of this class, and toString describes kinds 7 and
 * 28.
 */
package analytics.measurement.internal;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.work.Worker;

import app.billing.TaggedHolder;
import app.cartoon.BottomSheetPopup;
import app.cartoon.CartoonTask;
import app.click.AnimListener;
import app.continuation.DispatcherBase;
import app.continuation.ExceptionHandlers;
import app.dispatch.LimitedParallelismDispatcher;
import app.lessons.ClickHandler;
import app.lessons.SwitchRunnable;
import app.lessons.ui.ActionClickListener;
import app.payment.PaymentFragment;
import app.payment.PurchaseFragment;
import app.payment.TokenFragment;
import app.payment.TokenRunnable;
import app.quotes.TaskRunnable;
import app.ui.TaskCompleteListener;
import app.ui.tabs.AnimationUpdateListener;

import appsettings.AppSettings;
import appsettings.AppSettingsLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import common.StringHelpers;
import connectivity.ConnectivityReceiver;
import connectivity.NetworkMonitorCallback;
import consumers.ValueConsumer;
import core.MeasurementComponent;
import coroutine.EmptyContext;
import crash.CrashReporter;
import dates.DateJumper;
import firebase.AnimatableParsers;
import firebase.AppCheckException;
import firebase.AppInstance;
import font.ItemClickCallback;
import futures.FutureResult;
import holder.CallbackHolder;
import androidx.appcompat.app.AppCompatActivity;
import network.NetworkMonitor;
import serial.SerialExecutor;
import signin.TokenCredential;
import signin.VerificationCallbacks;
import support.EmailEntryBinding;
import support.ToStringHelper;
import support.ViewModelProvider;
import threads.GuardedExecutor;
import token.RefreshFailureListener;
import token.TokenRefresher;
import app.util.ViewUtils;
import work.ResultFuture;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

public final class MultiActionTask implements Runnable {
    public final int kind;
    /**
     * This field is mutable. drainQueue and case 18 overwrite it with the task currently running,
     * and toString for kind 28 reads it back.
     */
    public Object payload;
    public Object target;

    /**
     * Three-object form: the second argument becomes target and the third becomes payload.
     */
    public MultiActionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The boolean only selects this overload. The order is reversed here: the second argument
     * becomes payload and the third becomes target.
     */
    public MultiActionTask(int kind, Object payload, Object target, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind 28 worker for a SerialExecutor. payload starts null and later holds the running task.
     */
    public MultiActionTask(SerialExecutor target) {
        this.kind = 28;
        this.target = target;
    }

    /**
     * checkNotEmpty throws for a null or empty id. The id is kept as payload, and case 25 reads it
     * as the app name.
     */
    public MultiActionTask(TokenRefresher target, String projectId) {
        this.kind = 25;
        this.target = target;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(projectId);
        this.payload = projectId;
    }

    /**
     * Kind 24 with both slots null. target and payload must be set through the public fields
     * before run, because case 24 reads both.
     */
    public MultiActionTask() {
        this.kind = 24;
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. State codes read as 1 IDLE, 2
     * QUEUING, 3 QUEUED and 4 RUNNING, as toString shows. On the first pass under the queue lock,
     * the worker claims the executor by bumping runCount and setting RUNNING. If the state is
     * already RUNNING, another worker owns the queue and this one returns. The empty poll and the
     * switch to IDLE happen under one hold of the lock, so code using the same lock cannot add a
     * task between them.
     */
    public void drainQueue() {
        boolean interrupted = false;
        boolean workerRunning = false;
        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    if (!workerRunning) {
                        int state = ((SerialExecutor) this.target).state;
                        // Another worker is already draining the queue
                        if (state == 4) {
                            return;
                        }
                        ((SerialExecutor) this.target).runCount++;
                        ((SerialExecutor) this.target).state = 4;
                        workerRunning = true;
                    }

                    SerialExecutor target = (SerialExecutor) this.target;
                    Runnable task = (Runnable) target.queue.poll();
                    // Kept in payload so toString can report the running task. The finally clears
                    // it after each run.
                    this.payload = task;
                    if (task == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }

                // Always run while not holding the lock, to avoid deadlocks.
                // Also clear the interrupts so they don't interfere with the execution.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged and the loop moves on to the
                    // next. An Error escapes to run, which resets the state.
                    SerialExecutor.log.log(
                            Level.SEVERE,
                            "Exception while executing runnable " + this.payload,
                            e);
                } finally {
                    this.payload = null;
                }
            }
        } finally {
            // Interrupts cleared before each task are restored once draining ends, so the calling
            // thread still sees them.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // payload must be a Boolean, and it is passed on together with a fixed true.
            case 0:
                ((ConsentTask) this.target).setEnabled((Boolean) this.payload, true);
                break;
            // Applies the proposed DMA consent only when its source has precedence over the source
            // of the value saved under dma_consent_settings. The saved string may be null when
            // nothing was stored, and it is still handed to ConsentSettings.parse.
            case 1:
                MeasurementComponent component = (ConsentTask) this.target;
                AnalyticsConfig preferences = component.preferences();
                preferences.checkOnWorkerThread();
                preferences.checkOnWorkerThread();

                String savedConsent = preferences.getPreferences().getString("dma_consent_settings", null);
                ConsentSettings currentSettings = ConsentSettings.parse(savedConsent);
                ConsentSettings proposedSettings = (ConsentSettings) this.payload;
                if (ConsentRules.hasPrecedence(proposedSettings.source, currentSettings.source)) {
                    // Save the new consent settings to preferences
                    SharedPreferences.Editor editor = preferences.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposedSettings.serialized);
                    editor.apply();

                    component
                            .zzj()
                            .info.log(
                                    "Setting DMA consent(FE)",
                                    proposedSettings);

                    // Apply the consent settings to the event controller
                    EventController eventController =
                            ((AnalyticsImpl) component.host).getEventController();
                    eventController.checkOnWorkerThread();
                    eventController.checkInitialized();
                    // A local controller, or a remote one at service version 241200 or later, gets
                    // a queued ConsentUpdate. Older remote services are refreshed through
                    // refreshConsent(false) instead.
                    if (!eventController.isRemote()
                            || eventController.getEnvironment().getServiceVersion() >= 241200) {
                        EventController eventController2 =
                                ((AnalyticsImpl) component.host).getEventController();
                        eventController2.checkOnWorkerThread();
                        eventController2.checkInitialized();
                        ConsentUpdate consentUpdate = new ConsentUpdate(1);
                        consentUpdate.controller = eventController2;
                        eventController2.enqueue(consentUpdate);
                    } else {
                        ((AnalyticsImpl) component.host).getEventController().refreshConsent(false);
                    }
                } else {
                    component
                            .zzj()
                            .warning.log(
                                    "Lower precedence consent source ignored, proposed source",
                                    proposedSettings.source);
                }
                break;
            // Installs the event interceptor only once. Passing the same object again succeeds.
            // Once one is set, any different value, null included, makes checkState throw
            // IllegalStateException. For example, A then A works, but A then B fails.
            case 2:
                ConsentTask consentTask =
                        ((AppMeasurementDynamiteService) this.target).a.consentTask;
                AnalyticsImpl.requireActive(consentTask);
                consentTask.checkOnWorkerThread();
                consentTask.checkInitialized();
                EventInterceptorHolder interceptor = consentTask.eventInterceptor;
                ToStringHelper settings = (ToStringHelper) this.payload;
                if (settings != interceptor) {
                    com.google.android.gms.common.internal.Preconditions.checkState(
                            interceptor == null,
                            "EventInterceptor already set.");
                }
                consentTask.eventInterceptor = settings;
                break;
            // Reports the current screen to the connected service. With no service, it only logs
            // and leaves run.
            case 3:
                EventController controller = (EventController) this.target;
                MeasurementService service = controller.service;
                if (service == null) {
                    controller.zzj().error.log(
                            "Failed to send current screen to service");
                    return;
                }

                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.payload;
                    // A null ScreenInfo is sent as id 0 with a null name and class, still tagged
                    // with the package name.
                    if (screenInfo == null) {
                        service.sendCurrentScreen(
                                0L,
                                null,
                                null,
                                ((AnalyticsImpl) controller.host)
                                        .context.getPackageName());
                    } else {
                        service.sendCurrentScreen(
                                screenInfo.id,
                                screenInfo.name,
                                screenInfo.className,
                                ((AnalyticsImpl) controller.host)
                                        .context.getPackageName());
                    }
                    // Reached only when the remote call did not throw, so activity is recorded
                    // only for successful sends.
                    controller.recordActivity();
                } catch (RemoteException e) {
                    controller
                            .zzj()
                            .error.log("Failed to send current screen to the service", e);
                }
                break;
            // Handles a service disconnect. Only when a service was set is it cleared and a
            // reconnect started, so a repeated disconnect does nothing.
            case 4:
                EventController connectedController = ((ServiceConnectionHolder) this.target).controller;
                connectedController.checkOnWorkerThread();
                if (connectedController.service != null) {
                    connectedController.service = null;
                    connectedController.zzj().info.log(
                            "Disconnected from device MeasurementService",
                            (ComponentName) this.payload);
                    connectedController.checkOnWorkerThread();
                    connectedController.reconnect();
                }
                break;
            // Adds the target runnable to the holder's pending list, creating the list on first
            // use, then asks the holder to process pending work.
            case 5:
                Runnable runnable = (Runnable) this.target;
                RunnableQueueHolder runnables = (RunnableQueueHolder) this.payload;
                runnables.ensureInitialized();
                runnables.zzl().checkOnWorkerThread();
                if (runnables.pendingTasks == null) {
                    runnables.pendingTasks = new ArrayList<>();
                }
                runnables.pendingTasks.add(runnable);
                runnables.processPending();
                break;
            // Opens the date jump in the listener's dialog, starting from today's year, month and
            // day.
            case 6:
                final ActionClickListener listener = (ActionClickListener) this.target;
                final View view = (View) this.payload;
                DateJumper.jumpToPowerDate(
                        listener.dialog,
                        view.getContext(),
                        ViewUtils.getCurrentYear(),
                        ViewUtils.getCurrentMonth(),
                        ViewUtils.getCurrentDay()
                );
                break;
            // Finishes a trigger-URI registration once its future completes. If getDone throws,
            // onFailure receives the cause (for ExecutionException) or the throwable itself, and
            // the rest is skipped.
            case 7:
                final EmailEntryBinding repository = (EmailEntryBinding) this.target;
                Future sessionProvider = (Future) this.payload;
                try {
                    AnimatableParsers.getDone((FutureResult) sessionProvider);
                } catch (ExecutionException e) {
                    repository.onFailure(e.getCause());
                    break;
                } catch (RuntimeException | Error e) {
                    repository.onFailure(e);
                    break;
                }

                ConsentTask component2 = (ConsentTask) repository.owner;
                component2.checkOnWorkerThread();

                // When trigger registration is enabled, the event's data is stored in the
                // persisted trigger map under its id and the state is set to 1. In both branches,
                // registering is cleared before registerNextTrigger is called.
                boolean consentEnabled = ((AnalyticsImpl) component2.host).config
                        .isEnabled(null, AnalyticsKeys.TRIGGER_REGISTRATION);

                PendingEvent pendingEvent = (PendingEvent) repository.trigger;
                if (consentEnabled) {
                    MeasurementComponent component3 = (ConsentTask) repository.owner;
                    SparseArray sparseArray = component3.preferences().getTriggerUris();
                    sparseArray.put(
                            pendingEvent.id, pendingEvent.data);
                    component3.preferences().setTriggerUris(sparseArray);
                    component2.registering = false;
                    component2.registrationState = 1;
                    component2
                            .zzj()
                            .verbose.log(
                                    "Successfully registered trigger URI",
                                    pendingEvent.uri);
                    component2.registerNextTrigger();
                } else {
                    component2.registering = false;
                    component2.registerNextTrigger();
                    component2
                            .zzj()
                            .verbose.log(
                                    "registerTriggerAsync ran. uri",
                                    pendingEvent.uri);
                }
                break;
            // Same as case 6, using the click handler's dialog and the primary date jump.
            case 8:
                final ClickHandler handler = (ClickHandler) this.target;
                final View view2 = (View) this.payload;
                DateJumper.jumpToPrimaryDate(
                        handler.dialog,
                        view2.getContext(),
                        ViewUtils.getCurrentYear(),
                        ViewUtils.getCurrentMonth(),
                        ViewUtils.getCurrentDay()
                );
                break;
            // Runs on the UI thread after case 10. target is that kind 10 task, whose own target
            // is the LoginButton, and payload holds the loaded settings. The tooltip shows only
            // when settings exist, tooltips are enabled and the button is VISIBLE (0).
            // CrashReporter checks and handlers wrap both levels.
            case 9:
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        LoginButton button = (LoginButton) ((MultiActionTask) this.target).target;
                        AppSettings loginManager = (AppSettings) this.payload;
                        // getClass() throws if the button is null, and the outer catch passes that
                        // to CrashReporter.
                        button.getClass();
                        if (!CrashReporter.isCrashing(button)) {
                            try {
                                if (loginManager != null
                                        && loginManager.tooltipEnabled
                                        && button.getVisibility() == 0) {
                                    new com.facebook.login.widget.ToolTipPopup(loginManager.tooltipText, button).show();
                                }
                            } catch (Throwable th) {
                                CrashReporter.handle(th, button);
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handle(th, this);
                    }
                }
                break;
            // Loads settings for the token in payload, then posts a kind 9 task to the UI thread
            // of the button's activity. The button's context must be an Activity, or the cast
            // throws and CrashReporter receives it.
            case 10:
                if (!CrashReporter.isCrashing(this)) {
                    try {
                        String accessToken = (String) this.payload;
                        AppSettings loginManager2 = AppSettingsLoader.query(accessToken, false);
                        android.app.Activity activity = (android.app.Activity) ((LoginButton) this.target).getContext();
                        // Three-object constructor: this task becomes target and the settings
                        // become payload. Case 9 reaches the button through that target.
                        activity.runOnUiThread(new MultiActionTask(9, this, loginManager2));
                    } catch (Throwable th) {
                        CrashReporter.handle(th, this);
                    }
                }
                break;
            // Shows a bottom-sheet popup for the URL in payload inside the purchase fragment's
            // root view.
            case 11:
                BottomSheetPopup popup = new BottomSheetPopup(0);
                PurchaseFragment purchaseFrag = (PurchaseFragment) this.target;
                ViewGroup rootView = purchaseFrag.rootView;
                AppCompatActivity appContext = purchaseFrag.activity;
                String url = (String) this.payload;
                popup.show(rootView, url, appContext);
                break;
            // Starts the fragment's media player, re-enables the back callback and plays the buy
            // animation found in the payload view. Any exception is only printed.
            case 12:
                try {
                    SwitchRunnable switchRunnable = (SwitchRunnable) this.target;
                    PurchaseFragment fragment = (PurchaseFragment) switchRunnable.target;
                    fragment.mediaPlayer.start();
                    PurchaseFragment.backCallback.setEnabled(true);
                    View buttonView = (View) this.payload;
                    LottieAnimationView buyButton = buttonView.findViewById(R.id.buy);
                    buyButton.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 13:
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
                valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 9));
                valueAnimator.addListener(new AnimListener(this, 11));
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.setDuration(250);
                valueAnimator.start();
                break;
            // Runs a 250 ms animation from 0 to 1 that slows down at the end. Both listeners
            // receive this task.
            case 14:
                BottomSheetPopup popup2 = new BottomSheetPopup(0);
                PaymentFragment paymentFrag = (PaymentFragment) this.target;
                ViewGroup container = paymentFrag.container;
                AppCompatActivity hostActivity = paymentFrag.activity;
                String paymentUrl = (String) this.payload;
                popup2.show(container, paymentUrl, hostActivity);
                break;
            // Same steps as case 12 for TokenFragment, but the animation runs outside the try, so
            // only the media player start is guarded.
            case 15:
                View view3 = (View) this.payload;
                TokenFragment.backCallback.setEnabled(true);
                LottieAnimationView view4 = view3.findViewById(R.id.buy);
                view4.playAnimation();
                try {
                    SwitchRunnable switchRunnable2 = (SwitchRunnable) this.target;
                    ((TokenRunnable) switchRunnable2.target).owner.mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Shares the quote for the pager's current page. The 1-based page number drops by one
            // for each spacer page before it. With spacer indices {5, 10}, item 6 gives 7; 10 is
            // the first index reaching 7, at i=1, so the day becomes 6. Item 11 gives 12; no index
            // reaches it, so both are subtracted and the day is 10. With showIntro, the first
            // semester's days are then added.
            case 16:
                QuoteContent fragment2 = (QuoteContent) this.target;
                int currentDay = fragment2.pager.getCurrentItem() + 1;
                // Skip the pages that are not quotes
                for (int i = 0; i < QuoteContent.spacePageIndices.length; i++) {
                    if (QuoteContent.spacePageIndices[i] >= currentDay) {
                        currentDay = currentDay - i;
                        break;
                    }
                    if (i == QuoteContent.spacePageIndices.length - 1) {
                        currentDay = currentDay - QuoteContent.spacePageIndices.length;
                    }
                }
                if (QuoteContent.showIntro) currentDay += QuoteContent.getFirstSemesterDays();

                View view5 = (View) this.payload;
                ArrayList quotes = QuoteContent.loadQuotations(
                        view5.getContext(),
                        QuoteContent.viewModel.semesterType,
                        currentDay
                );
                // Element 1 holds both contents and element 2 holds both references. Each is split
                // on @@@ into a Kiswahili part [0] and an English part [1], and each must have at
                // least two parts or the indexing throws.
                String[] kiswahili = ((String) quotes.get(1)).split("@@@");
                String[] english = ((String) quotes.get(2)).split("@@@");

                String title = (String) quotes.get(0);
                String kCont = kiswahili[0];
                String kRef = english[0];
                String kiswahiliQuote = kCont.concat("\n\n").concat(kRef);

                String eCont = kiswahili[1];
                String eRef = english[1];
                String englishQuote = eCont.concat("\n\n").concat(eRef);

                String fullQuote = englishQuote;
                // The kiswahili view shares the title plus the Kiswahili text. The icon shares the
                // English text alone. Any other view shares the title with both versions under
                // numbered headings.
                if (view5.getId() == R.id.kiswahili) {
                    fullQuote = title.toUpperCase(Locale.ROOT).concat("\n\n") + kiswahiliQuote;
                } else if (view5.getId() != R.id.icon) {
                    fullQuote = title.toUpperCase(Locale.ROOT).concat("\n\n")
                            + "1) Nukuu kwa Kiswahili :\n\n"
                            + kiswahiliQuote.concat("\n\n\n\n")
                            + "2) English Quote :\n\n"
                            + englishQuote;
                }

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, fullQuote);
                intent.setType("text/plain");
                fragment2.startActivity(Intent.createChooser(intent, null));
                break;
            // Same sharing rules as case 16, but title, contents and references come straight from
            // the QuoteInstance, with index 0 Kiswahili and index 1 English.
            case 17:
                QuoteInstance instance = (QuoteInstance) this.target;
                String contentText = instance.contentParts[0];
                String kiswahiliReference = instance.referenceParts[0];
                String combinedKiswahili = contentText.concat("\n\n").concat(kiswahiliReference);

                String contentTextEnglish = instance.contentParts[1];
                String referenceEnglish = instance.referenceParts[1];
                String combinedEnglish = contentTextEnglish.concat("\n\n").concat(referenceEnglish);

                View shareView = (View) this.payload;
                String shareText = combinedEnglish;
                if (shareView.getId() == R.id.kiswahili) {
                    shareText = instance.title.toUpperCase(Locale.ROOT).concat("\n\n") + combinedKiswahili;
                } else if (shareView.getId() != R.id.icon) {
                    shareText = instance.title.toUpperCase(Locale.ROOT).concat("\n\n")
                            + "1) Nukuu kwa Kiswahili :\n\n"
                            + combinedKiswahili.concat("\n\n\n\n")
                            + "2) English Quote :\n\n"
                            + combinedEnglish;
                }

                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.putExtra(Intent.EXTRA_TEXT, shareText);
                intent2.setType("text/plain");
                instance.startActivity(Intent.createChooser(intent2, null));
                break;
            // Runs payload, then keeps pulling tasks from the dispatcher on this thread. Each
            // throwable goes to the exception handler, so one failure does not stop the batch.
            case 18:
                LimitedParallelismDispatcher dispatcher = (LimitedParallelismDispatcher) this.target;
                int batchSize = 0;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable ex) {
                        ExceptionHandlers.handle(EmptyContext.INSTANCE, ex);
                    }
                    Runnable task = dispatcher.takeNextTask();
                    if (task == null) {
                        break;
                    }
                    this.payload = task;
                    // After 16 tasks, hand the rest back if the dispatcher wants to dispatch
                    if (++batchSize >= 16) {
                        DispatcherBase base = dispatcher.dispatcher;
                        if (base.isDispatchNeeded()) {
                            base.scheduleTask(dispatcher, this);
                            break;
                        }
                    }
                }
                break;
            // Hands the loaded typeface in target to the holder's callback, but only when a
            // callback is set.
            case 19:
                ItemClickCallback callback = (ItemClickCallback) ((CallbackHolder) this.payload).callback;
                if (callback != null) {
                    callback.onTypefaceLoaded((Typeface) this.target);
                }
                break;
            // The slots are swapped in meaning here: payload is the consumer and target is the
            // value.
            case 20:
                ValueConsumer consumer = (ValueConsumer) this.payload;
                Object data = this.target;
                consumer.accept(data);
                break;
            // When strictNetwork is set, StrictMode makes any network access on this thread kill
            // the process. Throwables from the task go to the executor's errorHandler instead of
            // propagating.
            case 21:
                GuardedExecutor executor = (GuardedExecutor) this.target;
                Runnable runnableTask = (Runnable) this.payload;
                if (executor.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }
                try {
                    runnableTask.run();
                } catch (Throwable th) {
                    executor.errorHandler.onError(th);
                }
                break;
            // Acts only while the activity state is active. It dismisses the payment prompt, then
            // posts TaskRunnable(this, 9) to run 450 ms later.
            case 22:
                CartoonActivity activity2 = (CartoonActivity) this.target;
                if (activity2.stateHolder.isActive()) {
                    ViewUtils.dismissPaymentPrompt(activity2.container, new CartoonTask(activity2, 1));
                    activity2.handler.postDelayed(
                            new TaskRunnable(this, 9),
                            450
                    );
                }
                break;
            // Sets the state to 2, then signs in with a credential built from the payload string.
            // The listener is bound to the activity, so the Tasks API removes it when the activity
            // stops.
            case 23:
                CartoonActivity activity3 = (CartoonActivity) this.target;
                activity3.stateHolder.getState().setValue(2);

                String prompt = (String) this.payload;
                activity3
                        .auth
                        .signInWithCredential(new TokenCredential(prompt, null))
                        .addOnCompleteListener(
                                activity3,
                                new TaskCompleteListener(this, 2));
                break;
            // Reports target as the verification failure to the callbacks in payload.
            case 24:
                VerificationCallbacks callbacks = (VerificationCallbacks) this.payload;
                AppCheckException tokenFuture = (AppCheckException) this.target;
                callbacks.onVerificationFailed(tokenFuture);
                break;
            // Forces a fresh access token only when a user is signed in. A failure goes to
            // RefreshFailureListener.
            case 25:
                String appName = (String) this.payload;
                FirebaseAuth auth = FirebaseAuth.getInstance(AppInstance.forName(appName));
                if (auth.getCurrentUser() != null) {
                    Task signInTask = auth.getAccessToken(true);
                    TokenRefresher.logger.debug("Token refreshing started");
                    signInTask.addOnFailureListener(new RefreshFailureListener(this, 0));
                }
                break;
            // Cases 26 and 27 remove what payload holds (a network callback or a broadcast
            // receiver) from the monitor in target.
            case 26:
                NetworkMonitor connection = (NetworkMonitor) this.target;
                NetworkMonitorCallback verifyCallback = (NetworkMonitorCallback) this.payload;
                connection.connectivityManager.unregisterNetworkCallback(verifyCallback);
                break;
            case 27:
                NetworkMonitor connection2 = (NetworkMonitor) this.target;
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.payload;
                connection2.context.unregisterReceiver(receiver);
                break;
            // An Error leaves drainQueue without resetting the state, so the state is set to IDLE
            // here under the queue lock before rethrowing. Without this, it would stay RUNNING and
            // the check at the top of drainQueue would turn away every later worker.
            case 28:
                try {
                    drainQueue();
                } catch (Error e) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw e;
                }
                break;
            // Any other kind fails the ResultFuture in payload with IllegalStateException. If the
            // worker is null, getClass() throws instead, and that throwable also ends up in the
            // future.
            default:
                try {
                    // Expedited work needs foreground info, which this worker does not provide
                    Worker worker = (Worker) this.target;
                    worker.getClass();
                    throw new IllegalStateException(
                            "Expedited WorkRequests require a Worker to provide an implementation for \n"
                                    + " `getForegroundInfo()`");
                } catch (Throwable th) {
                    ((ResultFuture) this.payload).setException(th);
                }
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Links a new ViewModelProvider holding target after the helper's current tertiary
            // entry and makes it the new tertiary before formatting.
            case 7:
                TaggedHolder holder1 = StringHelpers.toStringHelper(this);
                ViewModelProvider viewModelHolder = new ViewModelProvider(16);
                ((ViewModelProvider) holder1.tertiary).next = viewModelHolder;
                holder1.tertiary = viewModelHolder;
                viewModelHolder.value = (EmailEntryBinding) this.target;
                return holder1.toString();
            // Shows the running task when there is one, otherwise the state name. Codes outside
            // 1–4 print as null.
            case 28:
                StringBuilder sb;
                Runnable currentTask = (Runnable) this.payload;
                String stateName;
                if (currentTask != null) {
                    stateName = "running=" + currentTask;
                } else {
                    sb = new StringBuilder("state=");
                    int state = ((SerialExecutor) this.target).state;
                    stateName = sb.append(
                            state == 1 ? "IDLE" :
                                    state == 2 ? "QUEUING" :
                                            state == 3 ? "QUEUED" :
                                                    state == 4 ? "RUNNING" :
                                                            "null"
                    ).toString();
                }
                return "SequentialExecutorWorker{" + stateName + "}";
            default:
                return super.toString();
        }
    }
}
