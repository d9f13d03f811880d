/*
 * Carries out one of several deferred jobs chosen by mode, each constructor filling the same five
 * untyped slots with its own kinds of values so that run can cast them back. Mode 0 swaps the
 * download fragment's status text through a short animation. Modes 1 and 2 pass a newly built b1_2
 * or d1_2 job to z on a Z0_2 taken from the owner. Mode 3 turns an activity's intent Uri and
 * referrer into campaign bundles and hands them to handle, and any other mode dispatches a cloud
 * messaging broadcast and reports its result code. Because run casts the slots without checks,
 * each mode must be built by the constructor that fills them for it.
 */
package app.article;

import N3.B1_2;
import N3.F0_2;
import N3.J1_2;
import N3.Q0_2;
import N3.Z0_2;
import N3.b1_2;
import N3.d1_2;
import N3.k0_2;
import N3.x_2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.anim.AnimatorCallback;
import app.ui.tabs.AnimationUpdateListener;

import com.google.android.gms.internal.cloudmessaging.zze;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceIdReceiver;
import com.myApp.mazala.kuakiroho.R;

import f7.H0_2;

import java.lang.ref.SoftReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import androidx.fragment.app.Fragment;

public final class ArticleDownloadTask implements Runnable{

    /**
     * Selects the branch of run: 0, 1, 2 and 3 have their own cases, and every other value takes
     * the broadcast path.
     */
    public final int mode;
    /**
     * The meaning of these slots depends on mode: in mode 0 context must be an AppCompatActivity
     * and data an Activity, while in mode 3 context is the intent Uri and data the referrer
     * string; a wrong type only shows up as a ClassCastException in run.
     */
    public final Object context, data;
    public final Object value;
    /**
     * Mode 0: whether the network was available, which picks the default message; mode 3: whether
     * the intent Uri itself is parsed; broadcast mode: whether the broadcast is ordered and so
     * gets a result code.
     */
    public final boolean flag;
    public final Object owner;

    /**
     * Builds a mode 0 task; value is the message to show, and a null value makes run fall back to
     * a fixed message picked by NetworkIsAvailable.
     */
    public ArticleDownloadTask(ArticleDownloadFragment owner, Context context, boolean NetworkIsAvailable, String text, Activity act){
        this.mode = 0;
        this.owner = owner;
        this.context = context;
        this.flag = NetworkIsAvailable;
        this.value = text;
        this.data = act;
    }

    public ArticleDownloadTask(Object owner, Object context, String data, String value, boolean flag, int mode){
        this.mode = mode;
        this.context = context;
        // The parameter named data lands in value and the one named value in data; modes 1 and 2
        // hand them on in that order, value first.
        this.value = data;
        this.data = value;
        this.flag = flag;
        this.owner = owner;
    }

    /**
     * Builds a mode 3 task; the origin kept in value is later passed to U and D.a together with
     * each campaign bundle.
     */
    public ArticleDownloadTask(Q0_2 owner, boolean handleIntent, Uri uri, String origin, String referrer){
        this.mode = 3;
        this.flag = handleIntent;
        this.context = uri;
        this.value = origin;
        this.data = referrer;
        this.owner = owner;
    }

    /**
     * Builds the broadcast task, keeping the pending result in owner so run can set its code and
     * finish it.
     */
    public ArticleDownloadTask(FirebaseInstanceIdReceiver context, Intent intent,
                        Context context1, boolean isOrderedBroadcast, BroadcastReceiver.PendingResult broadcastReceiver) {
        this.mode = 4;
        this.value = context;
        this.data = intent;
        this.context = context1;
        this.flag = isOrderedBroadcast;
        this.owner = broadcastReceiver;
    }

    @Override
    public void run() {

        Z0_2 service;
        B1_2 info;
        F0_2 C;
        boolean gbraidEnabled;
        Bundle bundle2;

        switch(mode){
            case 0:
                // Mode 0 does nothing unless the fragment tagged downloader is found and visible,
                // so a result arriving after the user left that screen is dropped.
                Fragment fragment = ((androidx.appcompat.app.AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("downloader");
                Log.e("ArticleDownloader", "fragmentIsResumed: fragment != null, "+(fragment != null));
                if(fragment != null) Log.e("ArticleDownloader", "fragmentIsResumed: fragment is visible, " + fragment.isVisible());

                if (fragment == null || !fragment.isVisible()) return;

                String text;
                if (this.flag) {
                    text = (String) value;
                    if(text == null)
                        text = "Nyaraka ziko tayari. Unaweza kurejea ukurasa wa somo";
                }
                else {
                    text = (String) value;
                    if(text == null)
                        text = "Kuna hitilafu imetokea wakati nyaraka zinapakuliwa";
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) ((Activity)data).findViewById(R.id.root_layout);

                AnimatorSet animatorSet1 = new AnimatorSet();
                AnimatorSet animatorSet2 = new AnimatorSet();
                // The status text fades out and then back in; the AnimatorCallback on the fade-out
                // gets the chosen text and this task.
                Animator fadeOut = ObjectAnimator.ofFloat(
                        (TextView) ((ArticleDownloadFragment) owner).binding.statusText, View.ALPHA, 1f, 0f);
                fadeOut.addListener(new AnimatorCallback(
                        5, this, text, false));
                animatorSet2.play(fadeOut)
                        .before(ObjectAnimator.ofFloat(
                                (TextView) ((ArticleDownloadFragment) owner).binding.statusText, View.ALPHA, 0f, 1f));
                animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());

                // A 0-to-1 driver whose updates go to AnimationUpdateListener with code 7 and
                // whose lifecycle events go to LoadingAnimationEndListener; it plays before the
                // fade pair.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 7));
                valueAnimator.addListener(new LoadingAnimationEndListener(this, 0));
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                animatorSet1.play(valueAnimator).before(animatorSet2);
                animatorSet1.addListener(new LoadingAnimationEndListener(this, 1));
                // setDuration on the outer set gives every child, including those inside the
                // nested set, 300 ms, so driver, fade-out and fade-in run one after another for
                // about 900 ms.
                animatorSet1.setDuration(300).start();

                break;
            case 1:
                // Modes 1 and 2 keep the same order: fetch a Z0_2, call q then u on it, read
                // J(false), and only then pass a job built from those values to z.
                service = ((AppMeasurementDynamiteService)owner).a.m();
                service.q(); service.u();
                info = service.J(false);
                service.z(new b1_2(service, (String) value, (String) data, info, this.flag, (zzdo) context));
                break;
            case 2:
                // Here the service comes from the F0_2 owner's b field cast to k0_2, and the job
                // also receives the AtomicReference held in context.
                service = ((k0_2) ((F0_2)owner).b).m();
                service.q(); service.u();
                info = service.J(false);
                service.z(new d1_2(service,
                        (AtomicReference) context,
                        (String) value, (String) data, info, this.flag));
                break;
            case 3:
                // handleReferrerForOnActivityCreated - >
                final Uri referer = (Uri) context;
                final String referrer = (String) data;
                C = (F0_2) ((Q0_2)owner).b;
                C.q();
                try {
                    J1_2 parser = C.p();
                    // gbraid counts as a campaign key only when zzov.zza() and the T0 flag read
                    // through B are both true.
                    gbraidEnabled = zzov.zza() && ((k0_2)C.b).s.B(null, x_2.T0);
                    if(!TextUtils.isEmpty(referrer)){
                        // Any one listed key, matched as a substring, is enough:
                        // utm_source=a&utm_medium=b contains utm_source and is parsed, while
                        // ref=home goes to the else branch and leaves bundle2 null.
                        if(referrer.contains("gclid") || gbraidEnabled && referrer.contains("gbraid") || referrer.contains("utm_campaign") || referrer.contains("utm_source") || referrer.contains("utm_medium") || referrer.contains("utm_id") || referrer.contains("dclid") || referrer.contains("srsltid") || referrer.contains("sfmc_id")){
                            Uri parse = Uri.parse("https://google.com/search?".concat(referrer));
                            bundle2 = parser.A(parse, gbraidEnabled);
                            // _cis records where the bundle came from; handle tags the bundle
                            // parsed from the intent Uri with intent instead.
                            if (bundle2 != null) bundle2.putString("_cis", "referrer");
                        }else{
                            parser.zzj().z.a("Activity created with data 'referrer' without required params");
                            bundle2 = null;
                        }
                    }else{
                        bundle2 = null;
                    }
                    // handle runs even when bundle2 is null, since the intent Uri may still yield
                    // a bundle of its own.
                    handle(referer, this.flag, referrer, bundle2, C);
                } catch (RuntimeException runtimeException) {
                    C.zzj().s.b("Throwable caught in handleReferrerForOnActivityCreated", runtimeException);
                }
                break;
            default:
                Intent intent = (Intent) data;
                Context context2 = (Context) this.context;
                boolean flag = this.flag;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) owner;

                try {
                    // The message may arrive inside a wrapped_intent extra; when that extra is an
                    // Intent, its result code comes from FirebaseInstanceIdReceiver.a and no
                    // dispatch happens here.
                    Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
                    Intent intent2 = (parcelableExtra instanceof Intent) ? (Intent) parcelableExtra : null;
                    int iA;
                    if (intent2 != null) {
                        iA = FirebaseInstanceIdReceiver.a(intent2);
                    } else {
                        // 500 stays the result when the intent has no extras or the service call
                        // fails.
                        iA = 500;
                        if (intent.getExtras() != null) {
                            s3.a_2 message = new s3.a_2(intent);
                            CountDownLatch latch = new CountDownLatch(1);
                            Executor executor = null;
                            // The ack executor is shared through a static SoftReference, so the
                            // garbage collector may clear it and it is then rebuilt; the class
                            // lock makes concurrent receivers reuse or create a single one.
                            synchronized (FirebaseInstanceIdReceiver.class) {
                                SoftReference executorRef = FirebaseInstanceIdReceiver.b;
                                if (executorRef != null) {
                                    executor = (Executor) executorRef.get();
                                }
                                if (executor == null) {
                                    zze.zza();
                                    // One thread with an unbounded queue; allowCoreThreadTimeOut
                                    // lets that thread exit after 60 s idle, and the
                                    // unconfigurable wrapper stops holders of the executor from
                                    // resizing it.
                                    ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                                            new LinkedBlockingQueue<Runnable>(), new B3.b_2("pscm-ack-executor"));
                                    poolExecutor.allowCoreThreadTimeOut(true);
                                    executor = Executors.unconfigurableExecutorService(poolExecutor);
                                    FirebaseInstanceIdReceiver.b = new SoftReference<>(executor);
                                }
                            }
                            // The ack job is queued before the service call so both proceed
                            // together; it gets the latch that the wait below watches.
                            executor.execute(new H0_2(6, context2, message, latch, false));
                            try {
                                // Tasks.await blocks until the task from a6.j_2 finishes and
                                // throws if called on the main thread, so this branch has to run
                                // on a background thread.
                                iA = (Integer) Tasks.await(new a6.j_2(context2).b(intent));
                            } catch (ExecutionException | InterruptedException e) {
                                Log.e("FirebaseMessaging", "Failed to send message to service.", e);
                            }
                            try {
                                // Waits at most 1000 ms for the latch; a timeout is only logged
                                // and the result code is kept.
                                if (!latch.await(TimeUnit.SECONDS.toMillis(1L), TimeUnit.MILLISECONDS)) {
                                    Log.w("CloudMessagingReceiver", "Message ack timed out");
                                }
                            } catch (InterruptedException e) {
                                Log.w("CloudMessagingReceiver", "Message ack failed: ".concat(e.toString()));
                            }
                        }
                    }
                    // The result code is set only when flag says the broadcast is ordered.
                    if (flag && pendingResult != null) {
                        pendingResult.setResultCode(iA);
                    }
                } finally {
                    // finish runs even when an exception escapes, so a non-null pending broadcast
                    // is released on every path.
                    if (pendingResult != null) pendingResult.finish();
                }
                return;
        }
    }

    /**
     * Acts only in mode 3: with flag set it parses the intent Uri into a bundle and passes it to U
     * and D.a, then logs the referrer and records it through K, using bundle2 or the raw referrer
     * depending on the q0 flag.
     */
    void handle(Uri referer, boolean flag, String referrer, Bundle bundle2, F0_2 C) {
        int mode = this.mode;
        switch(mode){
            case 3:
                Bundle E;
                // The intent bundle is tagged intent; if it lacks gclid but the referrer bundle
                // has one, that value is copied in as _cer, so a referrer gclid of abc becomes
                // _cer = gclid=abc.
                if (flag) {
                    E = C.p().A(
                            referer, zzov.zza() && ((k0_2)C.b).s.B(null, x_2.T0)
                    );
                    if (E != null) {
                        E.putString("_cis", "intent");
                        if (!E.containsKey("gclid") && bundle2 != null && bundle2.containsKey("gclid")) {
                            E.putString("_cer", "gclid=" + bundle2.getString("gclid"));
                        }
                        C.U((String) value, "_cmp", E);
                        C.D.a((String) value, E);
                    }
                }

                // Without a referrer nothing more happens, even if the intent bundle was already
                // passed on.
                if (TextUtils.isEmpty(referrer)) return;

                String format = "Activity created with referrer";
                C.zzj().z.b(format, referrer);

                k0_2 analytics = (k0_2) C.b;
                // With q0 set, bundle2 is used as run built it, and _ldl is recorded through K
                // with a null value whether or not bundle2 existed.
                if (analytics.s.B(null, x_2.q0)) {
                    if (bundle2 != null) {
                        C.U((String) value, "_cmp", bundle2);
                        C.D.a((String) value, bundle2);
                    } else {
                        format = "Referrer does not contain valid parameters";
                        C.zzj().z.b(format, referrer);
                    }
                    C.K("auto", "_ldl", null, true, System.currentTimeMillis());

                } else {
                    // Without q0 the raw referrer is checked again, more strictly than in run:
                    // gclid plus one of five utm keys, so gclid=1&utm_term=x reaches K but
                    // utm_source=a alone is only logged, though run built a bundle for it.
                    if (referrer.contains("gclid") &&
                            (referrer.contains("utm_campaign") ||
                                    referrer.contains("utm_source") ||
                                    referrer.contains("utm_medium") ||
                                    referrer.contains("utm_term") ||
                                    referrer.contains("utm_content"))) {
                        if (!TextUtils.isEmpty(referrer)) {
                            C.K("auto", "_ldl", referrer, true, System.currentTimeMillis());
                        }
                    } else {
                        format = "Activity created with data 'referrer' without required params";
                        C.zzj().z.a(format);
                    }
                }
                break;
        }
    }
}
