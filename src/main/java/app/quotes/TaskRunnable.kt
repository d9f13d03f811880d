/*
 * Runs one of many small UI, lifecycle, database and connection tasks, chosen by the integer kind
 * given at construction. Each branch casts target to the type it expects, so a kind must be paired
 * with a matching target or run fails with a ClassCastException. Any kind not handled by 0 to 28
 * goes to the final branch, which treats target as O0_2. Kind 5 uses refreshInvalidations, which
 * calls readInvalidatedTables, and kind 14 uses dispatchPendingValue. Kinds 6 and 15 keep running:
 * kind 6 loops on a blocking queue, and kind 15 posts itself again each animation frame.
 */
package app.quotes

import app.ui.ContentAdapter
import app.ui.SpacingItemDecoration
import app.stories.ConfirmClickListener
import analytics.measurement.internal.MultiActionTask
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.common.api.internal.O_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import d7.s0_2
import f7.L_2
import f7.O0_2
import f7.T_2
import f7.X0_2
import f7.w0_2
import java.lang.ref.ReferenceQueue
import app.bible.BibleUtils
import app.click.AnimListener
import app.lesson.ui.TranslationUpdateListener
import app.lesson.ui.PanelAnimatorEndListener
import app.lesson.ui.LessonToastRunnable as HymnResult
import app.quotes.ViewTransitionTask as QuotePanel
import androidx.activity.result.IntentSenderRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.content.CoverImageListener
import app.content.CoverSuccessListener
import app.content.SectionListAdapter
import app.content.ContentFragment
import app.content.ContentLoader
import app.cartoon.CartoonClickListener
import app.cartoon.CartoonWeekFragment
import app.cartoon.BottomSheetPopup
import androidx.recyclerview.widget.F0
import com.google.android.material.bottomsheet.Y
import com.google.android.material.bottomsheet.X
import com.google.android.material.bottomsheet.N
import com.google.android.material.bottomsheet.g
import com.bumptech.glide.c
import com.bumptech.glide.e
import androidx.lifecycle.a
import androidx.lifecycle.f
import androidx.lifecycle.i

/**
 * Holds the object a branch works on and the branch selector; the same instance is posted, removed
 * or reposted by the branches that use this.
 */
class TaskRunnable(val target:Any,val kind:Int):Runnable{
    override fun run() {
        when(this.kind){
            0 ->{
                // Slides the first panel's contents out over its own height: a 300 px container
                // animates from 0 to 300 in 200 ms, with motion that speeds up, and the two
                // buttons are handed to both listeners.
                val animListener =target as AnimListener
                val views=animListener.panel as QuotePanel
                val container=views.firstList as FrameLayout
                val buttons:Array<View> =
                    arrayOf(views.secondList as View,views.thirdList as View)
                var height = container.height
                val translationAnimator=ValueAnimator.ofFloat(0f, height.toFloat() )
                translationAnimator.interpolator = AccelerateInterpolator()
                translationAnimator.addUpdateListener(TranslationUpdateListener(buttons,height,container))
                translationAnimator.duration = 200
                translationAnimator.addListener(PanelAnimatorEndListener(container, buttons, 1))
                translationAnimator.start()

                ((animListener.panel as QuotePanel).fourthList as Handler).removeCallbacks(this)
            }
            1 ->{
                // Brings the toolbar down from -pageSpacing to 0 over 300 ms, slowing toward the
                // end.
                val animator=ObjectAnimator.ofFloat((this.target as ContentAdapter).toolbar, View.TRANSLATION_Y, -QuoteContent.pageSpacing.toFloat(),0f)
                animator.interpolator=DecelerateInterpolator()
                animator.duration=300
                animator.start()
            }

            2 -> {
                val wakeLock = this.target as R3.a_2
                // Both checks and the calls between them run while holding the lock on field a, so
                // the b() result cannot change between check and action from another thread that
                // uses the same lock.
                synchronized(wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", "${wakeLock.j} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.d()
                        // If b() still returns true after d(), c is set to 1 and e() is called as
                        // a second step.
                        if (wakeLock.b()) {
                            wakeLock.c = 1
                            wakeLock.e()
                        }
                    }
                }
            }
            3 ->{
                val animatedSheet=this.target as S0.i_2
                val state=animatedSheet.A
                val animator=animatedSheet.z
                // State 1 cancels the running animator before reuse, state 2 goes straight on, and
                // any other state leaves without changing anything.
                when(state) {
                    1-> {
                        animator.cancel()
                    }
                    2 -> {
                    }
                    else -> {
                        return
                    }
                }
                // Marks the sheet as state 3 and animates from the current animated value down to
                // 0 over 500 ms, so motion resumes from where it stopped and does not jump.
                animatedSheet.A = 3
                animator.setFloatValues(animator.animatedValue as Float, 0f)
                animator.duration = 500
                animator.start()
            }
            4->{
                (target as StaggeredGridLayoutManager).F0()
            }
            5 ->{
                // Room-style invalidation refresh; see refreshInvalidations.
                refreshInvalidations()
            }
            6 -> {
                // Blocks on the reference queue and hands every collected reference back.
                val weakResourceQueue=target as a6.v_2
                while (true) {
                    try {
                        val reference = (weakResourceQueue.c as ReferenceQueue<*>).remove() as U1.b_2
                        weakResourceQueue.h(reference)
                        continue
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            7 -> {
                val bottomSheetController = this.target as a4.d_2
                // Field b is cleared before the checks, so it is false whichever branch, if any,
                // runs next.
                bottomSheetController.b = false
                val behavior = bottomSheetController.e as BottomSheetBehavior<*>
                val viewDragHelper = behavior.Y
                // When the drag helper reports g(), the controller calls b(c) on itself; otherwise
                // N(c) runs on the behavior only when X equals 2; in every other case nothing more
                // happens.
                if (viewDragHelper != null && viewDragHelper.g()) {
                    bottomSheetController.b(bottomSheetController.c)
                } else if (behavior.X == 2) {
                    behavior.N(bottomSheetController.c)
                }
            }
            // Kinds 8 and 10 do the same thing: they post 1 to the purchase view model's tag
            // LiveData.
            8->{
                (this.target as CartoonClickListener).activity.purchaseViewModel.getTagLive().setValue(1)
            }
            9 -> {
                // Launches the IntentSenderRequest carried as payload through the activity's
                // registered result launcher.
                val multiActionTask = this.target as MultiActionTask
                (multiActionTask.target as CartoonActivity).resultLauncher.launch(multiActionTask.payload as IntentSenderRequest)
            }
            10 -> {
                (this.target as CartoonClickListener).activity.purchaseViewModel.getTagLive().setValue(1)
            }
            11->{
                val fragment = target as CartoonWeekFragment
                // Starts the week download for this fragment through the static helper, passing
                // its host activity.
                CartoonWeekFragment.downloadWeek(fragment,fragment.activity)
            }
            12 ->{
                ((target as BottomSheetPopup).behavior).setState(3)
            }
            13 ->{
                ((target as BottomSheetPopup).behavior).setState(6)
            }
            14 ->{
                // Delivers the stored LiveData value; see dispatchPendingValue.
                dispatchPendingValue()
            }
            15 ->{
                val viewCompatStore = this.target as b0.g_2
                // The branch does nothing unless flag A is set, and it ends the repeating run by
                // clearing A.
                if (viewCompatStore.A ) {

                    val startPending = viewCompatStore.y
                    val scroller = viewCompatStore.a
                    // On the first frame after a start request, e and f are stamped with the
                    // current animation time, g is reset to -1 and h to 0.5, and y is cleared so
                    // this happens only once.
                    if (startPending) {
                        viewCompatStore.y = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = startTime
                        scroller.g = -1L
                        scroller.f = startTime
                        scroller.h = 0.5f
                    }
                    // Stops once g has been set and more than i ms have passed since g, or when
                    // e() returns false.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) {
                        viewCompatStore.A = false
                    } else if (!viewCompatStore.e()) {
                        viewCompatStore.A = false
                    } else {
                        // A cancel MotionEvent (action 3) is sent to view c only once, when z is
                        // set, so touch handling already in progress is abandoned before scrolling
                        // starts.
                        if (viewCompatStore.z) {
                            viewCompatStore.z = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            viewCompatStore.c.onTouchEvent(obtain)
                            obtain.recycle()
                        }
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val f = scroller.a(currentAnimationTimeMillis)
                        // The delta uses the time since the last frame. For example, 16 ms at ramp
                        // 0.5 gives factor 4*0.5-4*0.25 = 1, so scroll is 16*d; at ramp 0 or 1 the
                        // factor is 0 and nothing scrolls.
                        val j = currentAnimationTimeMillis - scroller.f
                        scroller.f = currentAnimationTimeMillis
                        // Scales the elapsed time by the ramp value shaped as 4f - 4f^2.
                        viewCompatStore.C.scrollListBy((j * (f * 4.0f + -4.0f * f * f) * scroller.d).toInt())
                        // Posts itself for the next animation frame, so scrolling keeps going
                        // frame by frame until A is cleared.
                        viewCompatStore.c.postOnAnimation(this)
                    }
                }
            }
            16 -> {
                val reference=target as CoverSuccessListener
                // Glide.with throws for a destroyed activity, so the load is skipped if the
                // activity has gone by the time this runs.
                if (!reference.activity.isDestroyed) {

                    // Loads the cover file into the image view at widthPx by heightPx with a 250
                    // ms crossfade; the request listener gets this runnable.
                    Glide.with(reference.activity)
                        .load(reference.coverFile)
                        .transition(DrawableTransitionOptions.withCrossFade(250))
                        .listener(CoverImageListener(this) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                        .override(reference.widthPx, reference.heightPx)
                        .into(reference.imageView)

                }
            }
            17 ->{
                // Each name in contents is loaded as a book and appended to the shared static
                // sections list before the list view is built.
                val bundle=this.target as HymnResult
                (bundle.target as ContentFragment).contents.forEach { book:String->
                    ContentFragment.sections.add(BibleUtils.loadBook((bundle.target as ContentFragment).activity, book))
                }
                // The adapter, decoration and layout animation are set before the layout manager,
                // and the progress bar is hidden only after all of them, so the fall-down
                // animation plays on the first layout. Mode 0 and listener 1 set this path apart
                // from kind 18.
                val itemDecoration = SpacingItemDecoration(bundle.day, bundle.index)
                val animationController = AnimationUtils.loadLayoutAnimation((bundle.target as ContentFragment).activity,
                    R.anim.layout_animation_fall_down)
                ((bundle.target as ContentFragment).binding.recyclerView as RecyclerView).adapter =
                    SectionListAdapter((bundle.target as ContentFragment).activity,(bundle.target as ContentFragment).contents, 0)

                ((bundle.target as ContentFragment).binding.recyclerView as RecyclerView).addItemDecoration(itemDecoration)
                ((bundle.target as ContentFragment).binding.recyclerView as RecyclerView).layoutAnimation = animationController
                ((bundle.target as ContentFragment).binding.recyclerView as RecyclerView).layoutManager = bundle.context as LinearLayoutManager
                ((bundle.target as ContentFragment).binding.progress as ProgressBar).visibility = View.GONE
                ((bundle.target as ContentFragment).binding.recyclerView as RecyclerView).setLayoutAnimationListener(ConfirmClickListener(1))
            }
            18 ->{
                val loader= target as ContentLoader
                // Same setup as kind 17 for the loader's names list, with adapter mode 1, listener
                // 2 and the loader's own layout manager, and without loading any books first.
                val itemDecoration = SpacingItemDecoration(loader.spacingSmall, loader.spacingLarge)
                val animationController = AnimationUtils.loadLayoutAnimation(loader.owner.activity,
                    R.anim.layout_animation_fall_down)
                (loader.owner.binding.recyclerView as RecyclerView).adapter =
                    SectionListAdapter(loader.owner.activity,loader.names, 1)

                (loader.owner.binding.recyclerView as RecyclerView).addItemDecoration(itemDecoration)
                (loader.owner.binding.recyclerView as RecyclerView).layoutAnimation = animationController
                (loader.owner.binding.recyclerView as RecyclerView).layoutManager = loader.layoutManager
                (loader.owner.binding.progress as ProgressBar).visibility = View.GONE
                (loader.owner.binding.recyclerView as RecyclerView).setLayoutAnimationListener(ConfirmClickListener(2))
            }
            19 ->{
                this.target as com.bumptech.glide.o_2
                // Calls e on the object's own c field, passing the object itself.
                target.c.e(target)
            }
            20 ->{
                (target as com.google.android.gms.common.api.internal.F_2).g()
            }
            21 ->{
                val owner=(target as c6.c_2).b
                val f = owner as com.google.android.gms.common.api.internal.F_2
                val googleApiClient = f.b
                // Disconnects the client with a message made from its runtime class name plus a
                // signed-out reason.
                googleApiClient.disconnect(googleApiClient.javaClass.name + " disconnecting because it was signed out.")
            }
            22 ->{
                val x=target as O_2
                x.i.d(t3.b_2(4))
            }
            23 ->{
                try {
                    // Only two failures are swallowed, each matched by its exact message text: the
                    // IllegalStateException raised after onSaveInstanceState, and the
                    // NullPointerException for a null FragmentHostCallback handler. Any other
                    // exception is rethrown.
                    e.l_2.g(target as e.l_2)
                } catch (e: IllegalStateException) {
                    val message = e.message
                    if (TextUtils.equals(message, "Can not perform this action after onSaveInstanceState")) {
                        return
                    }
                    throw e
                } catch (e2: NullPointerException) {
                    if (TextUtils.equals(e2.message, "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return
                    }
                    throw e2
                }
            }
            24 ->{
                val closer=target as f7.b_2
                try {
                    // Any Throwable from either call, Errors included, is passed to the closer's
                    // e() and not thrown.
                    n7.b_2.c()
                    closer.a.d()
                } catch (e: Throwable) {
                    (closer as g7.j_2).e(e)
                }
            }
            25 -> {
                (target as L_2).d.m()
                return
            }
            26 ->{
                val registration=target as T_2
                registration.a.f()
            }
            27 -> {
                val registration=target as f7.f_2
                val f1=registration.c as w0_2
                // r and s are cleared on f1 before the old s gets the closing status, so f1 no
                // longer refers to that object when a() runs.
                f1.r=null
                val transportToggler=f1.s
                f1.s=null
                transportToggler.a(s0_2.n.g("InternalSubchannel closed transport due to address change"))
            }
            28 ->{
                val managedChannel=(target as t3.k).a
                ( managedChannel as X0_2).B()
            }
            else -> {
                (target as O0_2).let { transport ->
                    val channelLogger = transport.b.m
                    // e() is always called on the channel logger; n() on v runs only while flag w
                    // is set.
                    channelLogger.e()
                    if (transport.b.w) {
                        transport.b.v.n()
                    }
                }
            }
        }
    }

    // Collects the invalidated tables in a transaction, then notifies every registered observer.
    private fun refreshInvalidations() {
        // The result starts as q7.s_2.a and falls back to it on any error, so observers run only
        // when a read actually succeeds with a non-empty result.
        val tracker=target as T0.f_2
        var invalidated: Set<Int> = q7.s_2.a
        var readLock = tracker.a.h.readLock()
        // The read lock is released in the finally block below on every path, including the two
        // caught exceptions.
        readLock.lock()
        try {
            if (tracker.a()) {
                // compareAndSet lets only one run take a pending refresh flag, so concurrent runs
                // do not read the log twice for one change.
                if (tracker.e.compareAndSet(true, false)) {
                    if (!tracker.a.h().N().W()) {
                        val db = tracker.a.h().N()
                        db.d()
                        try {
                            // The read runs between d() and B(), and b0() is reached only if the
                            // read returns; B() runs in finally even when the read throws.
                            invalidated = readInvalidatedTables()
                            db.b0()
                        } finally {
                            db.B()
                        }
                    }
                }
            }
        }catch (ex: IllegalStateException) {
            // A closed or unusable database shows up as one of these two exceptions; each is
            // logged and the refresh is dropped, not thrown.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            invalidated = q7.s_2.a
        } catch (ex: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            invalidated = q7.s_2.a
        } finally {
            readLock.unlock()
        }

        if (!invalidated.isEmpty()) {
            val tracker2=target as T0.f_2
            // Observers are walked while holding the lock on the observer map, so the map cannot
            // change from another thread using that lock during dispatch; each value receives the
            // same result set.
            synchronized(tracker2.i) {
                val iterator = tracker2.i.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    } else {
                        val next = iterator.next() as Map.Entry<*, *>
                        (next.value as T0.e_2).a(invalidated)

                    }
                }
            }
        }
    }
    fun readInvalidatedTables(): r7.j_2 {
        var tracker=target as T0.f_2
        val intList = r7.j_2()
        // Reads every table id whose row in room_table_modification_log has invalidated = 1,
        // taking the first column of each row.
        val query = tracker.a.n(N1.n_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1), null)
        // use closes the cursor even when reading a row throws.
        query.use {
            while (query.moveToNext()) {
                intList.add(query.getInt(0))
            }
        }
        val tables = com.bumptech.glide.e_2.e(intList)
        // A non-empty result needs tracker.g; when g is null this throws IllegalStateException,
        // and refreshInvalidations catches that and drops the result.
        if (!tables.a.isEmpty()) {
            if (tracker.g == null) {
                throw IllegalStateException("Required value was null.".toString())
            }
            val callback = tracker.g
            if (callback != null) {
                callback.d()
            } else {
                throw IllegalArgumentException("Required value was null.".toString())
            }
        }
        return tables
    }

    private fun dispatchPendingValue(){
        // The stored value is read from f and replaced with androidx.lifecycle.k_2 in one step
        // under the lock on a, so each stored value is taken by only one run.
        val viewCompatStore =target as androidx.lifecycle.MutableLiveData<Any?>
        var obj:Any?
        synchronized(viewCompatStore.a) { obj = viewCompatStore.f
            viewCompatStore.f = androidx.lifecycle.k_2 }
        // i(obj) runs after the lock is released, so the lock is not held while the value is
        // delivered.
        viewCompatStore.i(obj)
    }

}
