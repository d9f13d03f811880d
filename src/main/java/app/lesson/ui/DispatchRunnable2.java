/*
 * Runs one of four unrelated jobs chosen by kind, casting its five Object fields to whatever that
 * branch needs. Kind 0 inflates a lesson summary card, fills it from a three-string payload and
 * the current quarter, adds it to a container, plays a MotionLayout transition and posts a
 * follow-up action after 250 ms. Kind 1 fetches a list through a service object and delivers that
 * list, possibly empty, to a receiver. Kind 2 releases a job from a shared set after cancelling
 * two futures; any other kind starts foreground work and reports the outcome to a future.
 */
package app.lesson.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.lesson.LessonUtils;
import app.ui.DeferredAction;

import N3.B1_2;
import N3.G_2;
import N3.J1_2;
import N3.Z0_2;

import f7.K0_2;
import f7.W1_2;
import f7.X0_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.material.imageview.ShapeableImageView;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.Future;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object view;
    public final Object payload;
    public final Object container;
    public final Object handler;

    /**
     * Arguments arrive as owner, payload, view, container, handler, kind, which is not the field
     * order, so callers must follow this signature rather than the field list.
     */
    public DispatchRunnable2(Object owner, Object payload, Object view, Object container, Object handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.view = view;
        this.container = container;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 expects owner to be the Lesson, payload a String[] of at least three
                // entries, view the MotionLayout, container a FrameLayout and handler the Handler
                // that posted this runnable.
                final Lesson lesson = ((Lesson) owner);

                // Inflated with no parent and attachToRoot false, so the root can be added to the
                // container further down.
                View reflectedView = lesson.getLayoutInflater().inflate(2131493157, null, false);

                // i always holds the id about to be looked up; if any lookup returns null, control
                // falls out of the nested ifs to the throw below, whose message names that id.
                // Only the innermost block reaches the break, so a complete layout never reaches
                // the throw.
                int i = 2131296564;
                ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(reflectedView, 2131296564);
                if (imageView != null) {
                    i = 2131296836;
                    TextView textView = (TextView) ViewBindings.findChildViewById(reflectedView, 2131296836);
                    if (textView != null) {
                        i = 2131297006;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(reflectedView, 2131297006);
                        if (textView2 != null) {
                            i = 2131297222;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(reflectedView, 2131297222);
                            if (textView3 != null) {
                                i = 2131297229;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(reflectedView, 2131297229);
                                if (textView4 != null) {
                                    i = 2131297580;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(reflectedView, 2131297580);
                                    if (titleView != null) {

                                        NestedScrollView scrollView = (NestedScrollView) reflectedView;

                                        // Index 0 becomes the title, index 1 the text of
                                        // textView3, and index 2 is placed into the sentence and
                                        // set in bold.
                                        String[] displayStrings = (String[]) this.payload;

                                        StringBuilder sb = new StringBuilder("Kichwa cha Somo la juma zima, kwa ukurasa huu kinasema ");
                                        sb.append(displayStrings[2]).append("\n\nHili ni:");
                                        String string = sb.toString();

                                        AppCompatActivity activity = lesson.lessonActivity;
                                        String[] stringArray = activity.getResources().getStringArray(2130904288);
                                        // Quarters count from 1, so quarter 1 reads element 0; a
                                        // quarter outside 1 to the array's length throws
                                        // ArrayIndexOutOfBoundsException.
                                        textView2.setText(stringArray[(Lesson.lessonViewModel.getQuarter() - 1)]);

                                        textView4.setText(LessonUtils.getQuarterTitle(lesson, 2340, Lesson.lessonViewModel.getQuarter(), Lesson.lessonViewModel.getYear()));

                                        File QuarterImageFile = LessonUtils.getCoverImageFile(lesson, 2340, Lesson.lessonViewModel.getQuarter(), Lesson.lessonViewModel.getYear());
                                        Log.e(Lesson.logTag, "onCreateView: quarterImageFile exists == " + QuarterImageFile.exists());
                                        // An empty file is treated like a missing one and the
                                        // image is removed from layout. The signature keyed to the
                                        // current time differs on every call, so Glide does not
                                        // reuse a cached result from an earlier load of the same
                                        // file.
                                        if (QuarterImageFile.exists() && QuarterImageFile.length() != 0) {
                                            Glide.with(lesson).load(QuarterImageFile)
                                                    .apply(new RequestOptions().signature(new ObjectKey(Calendar.getInstance().getTimeInMillis())))
                                                    .transition(DrawableTransitionOptions.withCrossFade(250)).into(imageView);
                                        } else {
                                            imageView.setVisibility(View.GONE);
                                        }

                                        SpannableString coolContent = new SpannableString(string);
                                        // The bold span covers the first occurrence of the payload
                                        // text; example: a 60-character prefix and an 8-character
                                        // payload give a span from 60 to 68. EXCLUSIVE_INCLUSIVE
                                        // lets text added at the span's end also turn bold.
                                        coolContent.setSpan(new StyleSpan(Typeface.BOLD), string.indexOf(displayStrings[2]), (string.indexOf(displayStrings[2]) + displayStrings[2].length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        textView.setText(coolContent);

                                        titleView.setText(displayStrings[0]);
                                        textView3.setText(displayStrings[1]);

                                        // The title view must carry a start compound drawable;
                                        // SRC_ATOP keeps its shape and paints it in the quarter
                                        // colour.
                                        Drawable yourDrawable = titleView.getCompoundDrawablesRelative()[0];
                                        int color = Lesson.getQuarterColor(lesson, Lesson.requiredQuarter, 22);
                                        yourDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));


                                        // The end state's ConstraintSet is copied, its card
                                        // background attribute changed, and written back with
                                        // updateState so the transition ends on the quarter
                                        // colour.
                                        ConstraintSet set_1 = new ConstraintSet();
                                        MotionLayout viewEx_1 = (MotionLayout) view;
                                        set_1.clone(viewEx_1.getConstraintSet(2131297309));
                                        final int bg;
                                        if (Lesson.uiMode == 16) {
                                            bg = Lesson.toPastelColor(Lesson.getQuarterColor(lesson, Lesson.requiredQuarter, 21));
                                        } else {
                                            bg = Lesson.getQuarterColor(lesson, Lesson.requiredQuarter, 21);
                                        }
                                        set_1.setColorValue(lesson.cardView.getId(), "CardBackgroundColor", bg);
                                        viewEx_1.updateState(2131297309, set_1);

                                        FrameLayout container = (FrameLayout) this.container;
                                        container.addView(scrollView);

                                        viewEx_1.setTransition(2131297308, 2131297309);

                                        AppCompatActivity activity_1 = lesson.lessonActivity;
                                        TransitionAlphaListener listener = new TransitionAlphaListener();
                                        listener.target = (ImageView) activity_1.findViewById(2131296804);
                                        viewEx_1.setTransitionListener(listener);
                                        // 250 ms matches the cross-fade above and the delay of the
                                        // action posted below.
                                        viewEx_1.setTransitionDuration(250);
                                        viewEx_1.transitionToEnd();

                                        Handler handler_1 = (Handler) handler;
                                        // Drops any still-pending post of this same runnable so
                                        // the card is not built twice, then schedules
                                        // DeferredAction(2) once the 250 ms transition time has
                                        // passed.
                                        handler_1.removeCallbacks(this);
                                        handler_1.postDelayed(new DeferredAction(2), 250);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                String ms = "Missing required view with ID: ".concat(reflectedView.getResources().getResourceName(i));
                throw new NullPointerException(ms);
            // Kind 1: container is the filter, view the name, payload the origin, handler the
            // receiver and owner the service holder.
            case 1:
                B1_2 conditionalPropertyFilter = (B1_2) container;
                String name = (String) view;
                String origin = (String) payload;
                zzdo receiver = (zzdo) handler;
                Z0_2 eventService = (Z0_2) owner;
                ArrayList arrayList = new ArrayList();
                try {
                    G_2 service;
                    service = eventService.e;
                    if (service == null) {
                        eventService.zzj().s.c("Failed to get conditional properties; not connected to service", origin, name);
                    } else {
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(conditionalPropertyFilter);
                        // checkNotNull throws NullPointerException for a null filter before the
                        // remote call; that is not a RemoteException, so it leaves run after
                        // finally has delivered the empty list.
                        arrayList = J1_2.m0(service.p(origin, name, conditionalPropertyFilter));
                        eventService.I();
                    }
                } catch (RemoteException e) {
                    eventService.zzj().s.d("Failed to get conditional properties; remote exception", origin, name, e);
                    // Returning from catch still runs finally, so the receiver gets the empty list
                    // on a remote failure, just as it does when no service is connected.
                    return;
                } finally {
                    eventService.p().Q(receiver, arrayList);
                }
                break;
            // Kind 2: payload holds W1_2 entries, view is the entry to skip, container and handler
            // are two futures that may be null, owner is the job being removed.
            case 2:
                Collection<W1_2> preWrapUpEnties = (Collection<W1_2>) payload;
                for (W1_2 entry_1 : preWrapUpEnties) {
                    // Compared by reference, so only that exact instance is skipped; every other
                    // entry gets e(K0_2.G).
                    if (entry_1 != (W1_2) view) {
                        entry_1.a.e(K0_2.G);
                    }
                }

                Future future1 = (Future) container;
                if (future1 != null) {
                    // cancel(false) does not interrupt a task already running; it only stops one
                    // not yet started.
                    future1.cancel(false);
                }

                future1 = (Future) handler;
                if (future1 != null) {
                    future1.cancel(false);
                }

                K0_2 preJob = (K0_2) owner;
                a6.v_2 holder = ((X0_2) preJob.D.a).F;
                d7.s0_2 wakeLock = null;
                // The set is changed under holder.a; when the removal empties it, the object in
                // holder.c is taken and the set replaced by a fresh one inside the lock, and that
                // object is handed on outside the lock only by the call that emptied the set.
                synchronized (holder.a) {
                    ((HashSet) holder.b).remove(preJob);
                    if (((HashSet) holder.b).isEmpty()) {
                        wakeLock = (d7.s0_2) holder.c;
                        holder.b = new HashSet();
                    }
                }
                if (wakeLock != null) {
                    ((X0_2) holder.d).E.a(wakeLock);
                }
                break;
            // Any other kind: payload is a w1.k, view a work UUID, owner holds the lookup and
            // executor, container the foreground info and handler a Context.
            default:
                try {
                    w1.k future = (w1.k) payload;
                    // The foreground work is skipped when future.a is already a w1.a_2, but
                    // j(null) below still runs.
                    if (!(future.a instanceof w1.a_2)) {
                        UUID id = (UUID) view;
                        final String workSpecId = id.toString();
                        u1.o_2 workSpec_1 = ((v1.p_2) owner).c.n(workSpecId);

                        // A missing spec, or one whose field b passes X2.c_2.b, throws; the catch
                        // below then passes that exception to k instead of calling j.
                        if (workSpec_1 == null || X2.c_2.b(workSpec_1.b)) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }

                        t1.a_2 workTaskExecutor = ((v1.p_2) owner).b;

                        l1.h_2 foregroundInfo = (l1.h_2) container;

                        ((m1.e_2) workTaskExecutor).i(workSpecId, foregroundInfo);
                        // The Intent is built from the Context, the value f_2.g derives from the
                        // spec, and the same foreground info, then started as a service on that
                        // Context.
                        Intent intent2 = t1.c_2.a((Context) handler, com.bumptech.glide.f_2.g(workSpec_1), (l1.h_2) container);
                        ((Context) handler).startService(intent2);
                    }
                    ((w1.k) payload).j(null);
                } catch (Throwable th3) {
                    ((w1.k) payload).k(th3);
                }
        }
    }
}
