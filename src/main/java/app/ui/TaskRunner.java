/*
 * Runs one of several unrelated jobs, chosen by the mode that each constructor sets. Modes 1 to 3
 * pass target, plus payload only when success is false, to the owner's y and then call I. If the
 * owner's e is null, they log a discard message instead. Mode 0 finishes a lesson download: it
 * applies table fixups chosen by DownloadFragment.session, then, if the download fragment is
 * resumed, sets the download state and animates the status text. Mode 4 animates a message in the
 * cartoon fragment, and any other mode reads frames from payload until it stops, reports the
 * ending status to owner and closes the reader.
 */
package app.ui;

import N3.B1_2;
import N3.F1_2;
import N3.Z0_2;
import N3.d_2;
import N3.w_2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.anim.AnimatorCallback;
import app.cartoon.AnimListener;
import app.cartoon.CartoonWeekFragment;
import app.lesson.LessonUtils;
import app.ui.tabs.AnimationUpdateListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import java.io.IOException;
import java.util.logging.Level;

// Runnable whose work is selected by mode.
public final class TaskRunner implements Runnable {
    /**
     * owner, target and payload change meaning with mode. For modes 0 and 4, owner is the Activity
     * and payload the message text; for modes 1 to 3, owner is a Z0_2; for the frame loop, owner
     * is a g7.m_2 and payload the reader.
     */
    @NonNull
    public final Object owner;
    @NonNull
    public final Object target;
    @Nullable
    public final Object payload;
    /**
     * Chooses the success or failure path in modes 0 and 4 and decides whether modes 1 to 3 send
     * payload; the frame loop does not read it.
     */
    public boolean success;
    public final int mode;

    /**
     * mode comes from id, so run reads target as a Context in mode 0 and as a CartoonWeekFragment
     * in mode 4; a null message selects the built-in default text.
     */
    public TaskRunner(Object initor, boolean succeded, String strobject, Activity act, int id) {
        super();
        mode = id;
        target = initor;
        payload = strobject;
        owner = act;
        success = succeded;
    }

    /**
     * Always mode 3, with the conditional property as payload.
     */
    public TaskRunner(Z0_2 bundle, B1_2 name, boolean success, d_2
            conditionalUserProperty, d_2 cud1) {
        mode = 3;
        target = name;
        payload = conditionalUserProperty;
        owner = bundle;
        this.success = success;
    }

    public TaskRunner(Z0_2 bundle, B1_2 name, boolean success, u3.a_2 bundle1, int id) {
        mode = id;
        payload = bundle1;
        target = name;
        owner = bundle;
        this.success = success;
    }

    /**
     * Fixed to mode 5, which run handles in its default branch; success is set to true there but
     * never read.
     */
    public TaskRunner(g7.m_2 mNewInboundFrameHandler, i7.i_2 mNewInboundFrameHandler0) {
        mode = 5;
        owner = mNewInboundFrameHandler;
        payload = mNewInboundFrameHandler0;
        this.target = new u1.c_2(Level.FINE);
        success = true;
    }

    @Override
    public void run() {
        String kmode;
        View root_view;
        ConstraintLayout cl;
        switch (mode) {
            case 1:
                Z0_2 eventBundleWriter = (Z0_2) owner;
                if (eventBundleWriter.e == null) {
                    eventBundleWriter.zzj().s.a("Discarding data. Failed to set user property");
                } else {
                    B1_2 name = (B1_2) target;
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(name);
                    // A true success passes null in place of payload, so only failed operations
                    // carry it.
                    eventBundleWriter.y(eventBundleWriter.e, success ? null : (F1_2) payload, name);
                    eventBundleWriter.I();
                }
                break;
            case 2:
                Z0_2 eventBundleWriter0 = (Z0_2) owner;
                if (eventBundleWriter0.e == null) {
                    eventBundleWriter0.zzj().s.a("Discarding data. Failed to send event to service");
                } else {
                    B1_2 conditionalUserProperty = (B1_2) target;
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty);
                    eventBundleWriter0.y(eventBundleWriter0.e, success ? null : (w_2) payload, conditionalUserProperty);
                    eventBundleWriter0.I();
                }
                break;
            case 3:
                {
                    Z0_2 measurementManager = (Z0_2) owner;
                    if (measurementManager.e == null) {
                        measurementManager.zzj().s.a("Discarding data. Failed to send conditional user property to service");
                    } else {
                        B1_2 conditionalUserProperty0 = (B1_2) target;
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalUserProperty0);
                        measurementManager.y(measurementManager.e, success ? null : (d_2) payload, conditionalUserProperty0);
                        measurementManager.I();
                        return;
                    }
                    return;
                }
            case 4:
                // Nothing is animated unless CartoonActivity reports its fragment resumed.
                if (CartoonActivity.Companion.fragmentIsResumed()) {
                    boolean isdownloaded = success;
                    kmode = (String) payload;
                    if (isdownloaded) {
                        // Text given in payload wins; the built-in success or failure text is used
                        // only when it is null.
                        kmode = kmode != null ? kmode : "Kibonzo kiko tayari. Unaweza kurejea ukurasa wa lesoni";
                    } else {
                        kmode = kmode != null ? kmode : "Kuna hitilafu imetokea wakati nyaraka zinapakuliwa";
                    }
                    ConstraintLayout cartoon_fragment = (ConstraintLayout) ((Activity) owner).findViewById(R.id.main_fragment);
                    AnimatorSet fadeTextSet = new AnimatorSet();
                    AnimatorSet message = new AnimatorSet();
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat((TextView) ((CartoonWeekFragment) target).binding.messageText, View.ALPHA, 1f, 0f);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat((TextView) ((CartoonWeekFragment) target).binding.messageText, View.ALPHA, 0f, 1f);
                    // The new text goes to a listener on the fade-out, the step just before the
                    // fade-in.
                    fadeOut.addListener(new AnimatorCallback(9, this, kmode, false));
                    fadeTextSet.play(fadeOut).before(fadeIn);
                    fadeTextSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 16));
                    valueAnimator.addListener(new AnimListener(this, 0));
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The 0-to-1 animator runs first, then the fade-out, then the fade-in;
                    // setDuration on the outer set gives its child animations 300 ms each.
                    message.play(valueAnimator).before(fadeTextSet);
                    message.addListener(new AnimListener(this, 1));
                    message.setDuration(300);
                    message.start();
                    break;
                }
                break;
            case 0:
                // Session fixups run before the resumed check, so they happen even when the
                // download screen is not showing. Session 100 checks the quarter held in
                // downloadViewModel for inconsistencies, 107 resets the semester tables, and any
                // other value does neither.
                int sess = DownloadFragment.session;
                Context mContext = (Context) target;
                if (sess == 100) {
                    LessonUtils.checkDownloadInconsistencies(mContext, DownloadFragment.downloadViewModel.getQuarterIndex(), DownloadFragment.downloadViewModel.getQuarterYear());
                } else if (sess == 107) {
                    LauncherActivity.resetSemesterTables(mContext);
                }
                // State 101 or 102 is recorded before the animation starts.
                if (DownloadFragment.fragmentResumed) {
                    if (success) {
                        DownloadFragment.setDownloadState(mContext, 101);
                        kmode = (String) payload;
                        if (kmode == null) {
                            kmode = "Lesoni iko tayari. Unaweza kurudi kwenye ukurasa wa lesoni";
                        }
                    } else {
                        DownloadFragment.setDownloadState(mContext, 102);
                        kmode = (String) payload;
                        if (kmode == null) {
                            kmode = "Kuna hitilafu imetokea wakati nyaraka zinapakuliwa";
                        }
                    }

                    // Every view is looked up under main_fragment of the owning Activity, so owner
                    // must be an Activity whose layout holds these ids.
                    root_view = ((Activity) owner).findViewById(R.id.main_fragment);
                    LottieAnimationView lottieAnimationView3 = root_view.findViewById(R.id.content_loading_animation);
                    TextView download_text = root_view.findViewById(R.id.download_status_text);
                    cl = root_view.findViewById(R.id.play_view);
                    MaterialTextView search_text = root_view.findViewById(R.id.content_action_text);
                    LottieAnimationView lottieAnimationView2 = root_view.findViewById(R.id.download_progress_animation);
                    AnimatorSet fadeTextSet = new AnimatorSet();
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(download_text, View.ALPHA, 1f, 0f);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(download_text, View.ALPHA, 0f, 1f);
                    fadeOut.addListener(new AnimatorCallback(1, download_text, kmode));
                    fadeTextSet.play(fadeOut).before(fadeIn);
                    fadeTextSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.addUpdateListener(new AnimatedValueListener(0, download_text, cl));
                    valueAnimator.addListener(new app.click.AnimListener(cl, 2));
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The 0-to-1 animator, whose listeners receive the status text and the play
                    // view, runs before the text fade; the set's own listener gets both Lottie
                    // views and the action text.
                    set.play(valueAnimator).before(fadeTextSet);
                    set.addListener(new SearchBarAnimListener(this, lottieAnimationView2, lottieAnimationView3, search_text));
                    set.setDuration(300);
                    set.start();
                }
                break;
            // Reached by mode 5 and any other unmatched mode. The thread is renamed while the loop
            // runs, and both exit paths restore its old name.
            default:
                String threadName = Thread.currentThread().getName();
                Thread.currentThread().setName("OkHttpClientTransport");
                try {
                    final g7.m_2 this_ = (g7.m_2) owner;

                    // Loops while a(this) returns true, calling F.a after each pass when F is set;
                    // F is read again on every pass.
                    while (((i7.i_2) payload).a(this)) {
                        f7.C0_2 monitor = this_.F;
                        if (monitor != null) {
                            monitor.a();
                        }
                    }
                    d7.s0_2 status;
                    // v is read while holding k's lock; when no status has been set, an
                    // end-of-stream status is used instead.
                    synchronized (this_.k) {
                        status = this_.v;
                    }
                    d7.s0_2 s = status;
                    if (s == null) {
                        s = d7.s0_2.n.g("End of stream or IOException");
                    }
                    this_.u(0, i7.a_2.INTERNAL_ERROR, s);
                } catch (Throwable ex) {
                    try {
                        g7.m_2 this_ = (g7.m_2) owner;
                        // Any throwable from the loop or the normal report is reported as
                        // PROTOCOL_ERROR with the exception as its cause; the finally block still
                        // closes the reader, calls h.a and restores the thread name.
                        this_.u(0, i7.a_2.PROTOCOL_ERROR, d7.s0_2.m.g("error in frame handler").f(ex));
                    } finally {
                        try {
                            ((i7.i_2) payload).close();
                        } catch (IOException ioException1) {
                            g7.m_2.R.log(Level.INFO, "Exception closing frame reader", ioException1);
                        } catch (RuntimeException ee) {
                            // A RuntimeException whose message is exactly "bio == null" is
                            // swallowed; any other is rethrown.
                            if (!"bio == null".equals(ee.getMessage())) {
                                throw ee;
                            }
                        }
                        ((g7.m_2) owner).h.a();
                        Thread.currentThread().setName(threadName);
                    }
                    return;
                }
                // The normal path repeats the close, h.a and rename steps of the finally block
                // above.
                try {
                    ((i7.i_2) payload).close();
                } catch (IOException ioException) {
                    g7.m_2.R.log(Level.INFO, "Exception closing frame reader", ioException);
                } catch (RuntimeException ee) {
                    if (!"bio == null".equals(ee.getMessage())) {
                        throw ee;
                    }
                }
                ((g7.m_2) owner).h.a();
                Thread.currentThread().setName(threadName);
        }
    }
}
