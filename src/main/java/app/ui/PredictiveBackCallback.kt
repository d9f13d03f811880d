/*
 * Routes back navigation for many unrelated screens through one OnBackPressedCallback subclass:
 * the integer kind picks a branch, and target holds the screen, dialog, NavController or
 * FragmentManager that the branch casts to. Most screen branches close the top layer of UI, such
 * as an overlay, sheet, search bar or drawer. When nothing is left to close, they disable
 * themselves and send the press back to the dispatcher so the next callback handles it. The
 * FragmentManager branch runs predictive back in order: handleOnBackStarted queues the transition,
 * handleOnBackProgressed feeds progress to effects, then handleOnBackPressed completes it or
 * handleOnBackCancelled rolls it back. pending and isEnabled are one flag, and setPending also
 * fires onComplete.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity
import com.myApp.mazala.kuakiroho.Quotations.QuoteActivity
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity

import app.ui.tabs.AnimationUpdateListener
import app.lessons.SwitchRunnable
import app.payment.ActionRunnable
import app.cartoon.CartoonTask
import app.cartoon.LoadingDialogFragment
import app.quotes.QuotesListFragment
import app.quotes.QuoteHomeFragment
import app.quotes.QuarterTitleLoader
import app.quotes.FadeAnimatorListener
import app.quotes.FlagSetterRunnable
import app.payment.PaymentOptionsFragment
import app.payment.PaymentFragment
import app.payment.TokenFragment
import app.payment.CategoryPickerFragment
import app.payment.SuccessSheetFragment
import app.payment.PurchaseFragment
import app.account.PhoneNumberDialog
import app.account.PhoneEntryFragment
import app.account.OtpFragment
import app.account.ExitDialog
import app.account.SuccessFragment
import app.account.ProgressDialogFragment
import app.bible.ui.ChapterDialogFragment
import app.common.LogUtils
import app.util.ViewUtils
import anim.FadeUpdateListener
import anim.AnimatorEvents as FadeEndListener
import app.helper.OverlayHelper
import androidx.navigation.NavController
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import app.activity.CommitRunnable
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener as BackStackChangedListener
import androidx.fragment.app.FragmentManager as FragmentManager2
import androidx.fragment.app.Fragment as BaseFragment
import app.fragment.FragmentOp
import app.fragment.EffectsController
import app.fragment.EffectsOperation
import app.fragment.TransitionEffect
import app.fragment.PrepareBackTransition
import app.ui.DeferredAction as UiAction

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

class PredictiveBackCallback : OnBackPressedCallback {

    /**
     * The JVM name keeps this property setter from clashing with the explicit setPending(Boolean)
     * below, which would otherwise share the signature setPending(Z). Java callers reach the raw
     * setter as assignPending.
     */
    @set:JvmName("assignPending")
    var pending: Boolean
        // The same flag as isEnabled, so setEnabled from the screens is seen here too.
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    /**
     * Invoked at the end of every setPending call, including calls that leave the value unchanged;
     * null means nothing runs.
     */
    var onComplete: (() -> Unit)? = null


    /**
     * The object each branch acts on. Branches cast it with as, so a target of the wrong type for
     * the current kind throws ClassCastException when a back event arrives.
     */
    @JvmField
    var target: Any? = null

    /**
     * Selects the branch in every handler. In handleOnBackPressed, 24 and any value without its
     * own case fall to the FragmentManager path. Only 24 has logic in the started, progressed and
     * cancelled handlers.
     */
    var kind:Int=0

    val listeners = CopyOnWriteArrayList<Any>()



    /**
     * Starts disabled, so the dispatcher skips this callback until something calls
     * setPending(true), assignPending or enable.
     */
    constructor(target: Any?, kind:Int) : super(false)
    {
        this.kind = kind
        this.target = target
        pending = false
    }

    /**
     * Starts enabled, so it takes back presses as soon as it is added to a dispatcher.
     */
    constructor(kind:Int,fragment: Any?,ss:Boolean) : super(true) {
        this.kind = kind
        this.target = fragment
        pending = true
    }

    /**
     * Fixes kind to 22, the LoadingDialogFragment branch, and starts enabled or disabled according
     * to the flag.
     */
    constructor(list: LoadingDialogFragment,disableOnPause:Boolean) : super(disableOnPause) {
        this.kind = 22
        this.target = list
        pending = disableOnPause
    }

    /**
     * Sets no target and leaves kind at 0, so a back press reaching this callback runs the
     * MainFragment branch against a null target.
     */
    constructor(pending: Boolean) : super(pending) {
        this.pending = pending
    }


    /**
     * Only kind 24 reacts. The gesture was abandoned, so the transition prepared in
     * handleOnBackStarted is rolled back and the fragment manager is returned to its pre-gesture
     * state.
     */
    override fun handleOnBackCancelled() {
        when(kind){
            24 -> {
                val loggable = Log.isLoggable("FragmentManager", Log.DEBUG)
                val fragmentManager = target as FragmentManager2
                if (loggable) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager $fragmentManager")
                }
                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.transitioningOp)
                }
                // Null when no back transition was prepared, for example when the gesture started
                // with nothing to pop; then there is nothing to undo.
                val transition = fragmentManager.transitioningOp
                if (transition != null) {
                    transition.committed = false
                    transition.rollback()
                    // Re-read after rollback() rather than reusing transition, so the
                    // CommitRunnable is attached to whatever op the manager holds after the
                    // rollback.
                    val current = fragmentManager.transitioningOp
                    val commitRunnable = CommitRunnable(fragmentManager, 17)
                    if (current.commitRunnables == null) {
                        current.commitRunnables = ArrayList()
                    }
                    current.commitRunnables.add(commitRunnable)
                    // Committing the rolled-back op, then flushing with handlingTransition set,
                    // applies the restore right away. Clearing transitioningOp afterwards means a
                    // later press does not treat this op as still in flight.
                    fragmentManager.transitioningOp.commit()
                    fragmentManager.handlingTransition = true
                    fragmentManager.execPendingActions(true)
                    fragmentManager.forcePostponedTransactions()
                    fragmentManager.handlingTransition = false
                    fragmentManager.transitioningOp = null
                }
            }
            else->{}
        }
    }

    /**
     * Since pending mirrors isEnabled, a press delivered by the dispatcher finds pending true. The
     * pending-false branches run only when this method is called while the callback is disabled.
     */
    override fun handleOnBackPressed() {
        var f0: FragmentManager2? = null

        when(kind){
            // MainFragment: with pending set, it clears the tag on phoneContainer and dismisses
            // the prompt shown over it. Otherwise the press goes back to the activity dispatcher.
            0->{
                val fragment = target as MainFragment
                if (pending) {
                    fragment.apply {
                        // The overlay MenuClickListener2 shows over phoneContainer.
                        phoneContainer.setTag(null)
                        ViewUtils.dismissPaymentPrompt(phoneContainer, null)
                    }
                } else {
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            1->{
                var activity_callBack:LauncherActivity
                var animator:ValueAnimator

                // LauncherActivity has the deepest chain. Each press closes only the first open
                // layer in the priority order below, and only when none is open does the press
                // reach the activity.
                activity_callBack = target as LauncherActivity
                    val drawerLayout = activity_callBack.findViewById<DrawerLayout>(R.id.drawer_layout)
                    val bottomSheetContainer = activity_callBack.findViewById<LinearLayout>(R.id.bottomSheetContainer)
                    val goneImageCard = activity_callBack.findViewById<View>(R.id.goneImageCard)
                    val mainFragment = LauncherActivity.fragmentManager!!.findFragmentByTag("main")
                    val downloader = LauncherActivity.fragmentManager!!.findFragmentByTag("downloadFragment")
                    val fragment = LauncherActivity.fragmentManager!!.findFragmentByTag("quotesPref") as QuotesListFragment?
                    val inputManager = activity_callBack.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                val fenrovioSearch = activity_callBack.findViewById<View>(R.id.fenrovio_search)

                    LogUtils.logBoolean(StringBuilder("onAnimationEnd: downloader == null, "), downloader == null, LauncherActivity.TAG)
                    if (downloader != null) {
                        Log.e(LauncherActivity.TAG,"onAnimationEnd: downloader ==" + " visible"+downloader.isVisible)

                    }
                LogUtils.logBoolean(StringBuilder("onAnimationEnd: input manager is null == "), inputManager == null, LauncherActivity.TAG)

                // Priority order: hymn sheet, open downloader, bottom sheet container, fenrovio
                // search, drawer, and only then leaving the activity.
                if (LauncherActivity.hymnSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            // The inner sheet is handled first. With it expanded, a press pops a
                            // visible album grid or image pager, else scrolls the hymn list to the
                            // top, and only collapses the inner sheet once the list is already at
                            // the top.
                            val recyclerView = activity_callBack.hymnSheet.findViewById<RecyclerView>(R.id.hymn_recycler)
                            if(LauncherActivity.innerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED){
                                val fragmentGrid = LauncherActivity.fragmentManager!!.findFragmentByTag("albumImages")
                                val imagePager = LauncherActivity.fragmentManager!!.findFragmentByTag("PagerImages")
                                Log.e(LauncherActivity.TAG,"sheetOnBackPressedImplementation: recyclerView != null, ${(recyclerView!=null)}")
                                LogUtils.logBoolean(StringBuilder("sheetOnBackPressedImplementation: fragmentGrid != null, "), fragmentGrid!=null, LauncherActivity.TAG)
                                when{
                                    fragmentGrid !=null && fragmentGrid.isVisible -> LauncherActivity.fragmentManager!!.popBackStack()
                                    imagePager !=null && imagePager.isVisible -> LauncherActivity.fragmentManager!!.popBackStack()
                                    recyclerView!=null ->{

                                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                                        val targetPosition = 0
                                        // The first attached child stands in for the scroll
                                        // position. For example, if it is adapter item 5, the list
                                        // smooth-scrolls to item 0 and this press ends. The next
                                        // press finds item 0 on top and collapses the inner sheet.
                                        val topView = recyclerView.getChildAt(0)
                                        //Snap the selected recyclerview item to the top of screen
                                        if (topView != null && layoutManager != null && layoutManager.getPosition(topView) != targetPosition) {
                                            val topSnapper = SnapScroller(activity_callBack, 0)
                                            topSnapper.targetPosition = targetPosition
                                            layoutManager.startSmoothScroll(topSnapper)
                                        }
                                        else{
                                            // Also reached when the list is empty (no child at
                                            // index 0) or has no LinearLayoutManager, so the press
                                            // still does something.
                                            LauncherActivity.innerSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                        }
                                    }
                                    else->{
                                        LauncherActivity.innerSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                    }
                                }
                        }

                        else{
                                // The hymn sheet collapses only when sheetOffset is exactly 0f. At
                                // any other offset this press does nothing.
                                if (activity_callBack.sheetOffset == 0f) {
                                    LauncherActivity.isLocalSheetOpen =true
                                    LauncherActivity.hymnSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED // Collapse hymn sheet
                                }
                            }


                    } else if (downloader != null && downloader.isVisible) {
                        Log.e(LauncherActivity.TAG,"onBackPressed: fragment is here removed")
                        // popBackStack only queues the pop, so the fragment leaves on the next
                        // frame, not during this call.
                        LauncherActivity.fragmentManager!!.popBackStack()
                    } else if (bottomSheetContainer != null) {

                            val fragmentContainer = activity_callBack.findViewById<FrameLayout>(R.id.fragment_container)
                            val hideButton = (activity_callBack.findViewById<FloatingActionButton>(R.id.hide_pdf))
                            val oder = activity_callBack.findViewById<CoordinatorLayout>(R.id.result_ui)
                            val  frameLayout3 =  oder.findViewById<FrameLayout>(R.id.nav_host_fragment_content_main)
                            // Slides the fragment container by its own height over 250 ms. For a
                            // container 1920 px tall, the animator runs from 0 to 1920 and the
                            // listeners move and then dismiss the views. This branch runs whenever
                            // the layout contains bottomSheetContainer, so the later branches are
                            // reached only when it is absent.
                            val heightBi = (fragmentContainer.height).toFloat()
                            animator = ValueAnimator.ofFloat(0f, heightBi).apply {
                                interpolator = DecelerateInterpolator()
                                addUpdateListener(AnimationUpdateListener(fragmentContainer,4))
                                addListener(DialogDismissListener(fragmentContainer,frameLayout3,oder))
                                interpolator = DecelerateInterpolator()
                                duration = 250
                            }
                            animator.start()
                        } else if (fenrovioSearch != null && fenrovioSearch.visibility==View.VISIBLE) {
                        Log.e(LauncherActivity.TAG,"onAnimationEnd: fenrovio search is dismissed")

                        val mainCard = activity_callBack.findViewById<View>(R.id.mainCard)
                            val func = activity_callBack.findViewById<View>(R.id.functions)
                            val input = activity_callBack.findViewById<AppCompatEditText>(R.id.fenrovio_search)
                            val menu = activity_callBack.findViewById<View>(R.id.menu_b4_search)

                            // 100dp in pixels
                            val height = activity_callBack.resources.displayMetrics.density.let { (it * 100).toInt()}
                            // The animator only drives a 0 to 1 fraction. ViewAnimationUpdater
                            // scales the 100 dp height by it, for example 275 px at density 2.75,
                            // and SearchBarAnimListener restores the views when it ends.
                            animator = ValueAnimator.ofFloat(0f, 1f).apply{
                                addUpdateListener(ViewAnimationUpdater(mainCard,height,func,menu,input))
                                addListener(SearchBarAnimListener(input, menu, mainCard, func))
                                interpolator = DecelerateInterpolator()
                                duration = 300
                            }
                            animator.start()
                        } else {
                            // A null drawer layout counts as closed, so the press then leaves the
                            // activity.
                            if (drawerLayout?.isDrawerOpen(GravityCompat.START)==true) {
                                drawerLayout.closeDrawers()
                            } else {
                                // Disabling first is what lets the re-sent press pass this
                                // callback. If it were still enabled, the dispatcher would call
                                // this method again instead of letting the activity finish.
                                setPending(false)
                                activity_callBack.onBackPressedDispatcher.onBackPressed()
                            }
                        }

                        // Runs after every branch above. Because popBackStack is asynchronous, a
                        // pop queued in this press still counts here, so the tag is cleared only
                        // when the stack was already empty before the press.
                        if (LauncherActivity.fragmentManager!!.backStackEntryCount == 0){
                            activity_callBack.tagView.setTag(null)
                        }
            }
            2->{
                // Disables before dismissing, so presses after the dialog closes no longer come
                // here.
                val dialog = target as FadingDialogFragment
                if (pending){
                        setPending(false)
                        dialog.dismiss()
                    }
            }

            3->{
                val dialog = target as NavController
                    // An empty back queue makes the press a no-op. A destination change is
                    // dispatched only if the inclusive pop succeeded.
                    // (NavController.popBackStack() does exactly this; its internals are private.)
                    dialog.popBackStack()
            }
            4->{
                // Lesson: closes search first, then resets a running layout animation, and only
                // then disables and forwards the press.
                val lesson = (target as Lesson)
                if (Lesson.isSearchOpen){
                        Lesson.clearSearch(lesson.lessonActivity,null)
                    }
                    else if(Lesson.isAnimating){
                        lesson.resetLayout()
                    }

                    else{
                        setPending(false)
                        lesson.onBackPressedDispatcher.onBackPressed()
                    }

            }

            // LessonActivity: the overlay is hidden while pending. Otherwise the screen can be
            // left only when no purchase session is alive. A live session shows a long toast and
            // keeps the user on the screen.
            5->{
                Log.e(Lesson.logTag,"onBackPressed: session is ALIVE == ,${LessonActivity.session.isPurchaseSessionAlive()}")
                if (pending){
                    OverlayHelper.hide((target as LessonActivity).container)
                }
                else {
                   if(LessonActivity.session.isPurchaseSessionAlive()){
                       Toast.makeText((target as LessonActivity), "Tafadhali subiri, muamala umeanzishwa", Toast.LENGTH_LONG).show()
                   }
                    else{

                       (target as LessonActivity).mediaPlayer.release()
                       // Leaving the lesson resets the shared session and view model: progress,
                       // duration and status go to 0 and loadingStatus to false, so the next
                       // lesson starts from clean state after the media player is released.
                       LessonActivity.session.progressData().setValue(0)
                       LessonActivity.session.durationData().setValue(0)
                       LessonActivity.session.setPurchaseSessionAlive(false)
                       LessonActivity.lessonViewModel.statusData.setValue(0)
                       LessonActivity.lessonViewModel.savedState.set("loadingStatus", false)
                       // Disables the callback stored in LessonActivity.backCallback, not
                       // necessarily this instance, before re-sending the press.
                       LessonActivity.backCallback.setPending(false)
                      (target as LessonActivity).onBackPressedDispatcher.onBackPressed()
                   }
                }
            }
            6->{
                val fragment = target as CategoryPickerFragment
                if (pending){
                    // With no hidingLayout view in the container, the let block is skipped and the
                    // press changes nothing.
                    val fadeOverlay = fragment.container.findViewById<View>(R.id.hidingLayout)
                        fadeOverlay?.let { overlay ->
                            val fadeAnimator = ValueAnimator.ofFloat(1f, 0f)
                                .apply {
                                    // Fades the overlay from 1 to 0 over 250 ms. Follow-up work
                                    // after the fade is left to the end listener, which receives
                                    // the fragment and the overlay.
                                    addUpdateListener(FadeUpdateListener(overlay,5))
                                    addListener(FadeEndListener(6,fragment,overlay, false))
                                    interpolator = DecelerateInterpolator()
                                    duration = 250
                                }
                            fadeAnimator.start()
                        }
                    }
                else{
                   fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }

            }
            7->{
                val dialog = target as PaymentOptionsFragment

                if (pending){
                    dialog.removeOverlay()}
                else{
                    dialog.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            // The success sheet re-expands instead of closing, so back never leaves this screen
            // through this callback, and with pending false the press is dropped.
            8->{
                if (pending){
                    val dialog = target as SuccessSheetFragment
                    dialog.sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            9->{
                val dialog = target as PurchaseFragment
                if (pending){
                    // Each payment screen passes its own completion object to
                    // dismissPaymentPrompt, so the same dismiss animation ends with different
                    // follow-up work per screen.
                    ViewUtils.dismissPaymentPrompt(dialog.rootView, UiAction(21))}
                else{
                    dialog.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            10->{
                if (pending){
                    ViewUtils.dismissPaymentPrompt((target as PaymentFragment).rootView, UiAction(24)) }
                else{
                    (target as PaymentFragment).hostActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            11->{
                val fragment = target as TokenFragment
                if (pending){
                    ViewUtils.dismissPaymentPrompt(fragment.container, ActionRunnable(1))}
                else{
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            12->{
                val fragment = (target as QuotesListFragment)

                if (pending){
                    // Four states are checked in order: deletion in progress, search input
                    // visible, selection mode, and then the default prompt dismissal. Only the
                    // first match acts.
                    if (QuotesListFragment.deleteInProgress) {
                        // This callback itself is handed to the runnable, so the runnable can act
                        // on it once the prompt is gone.
                        ViewUtils.dismissPaymentPrompt(fragment.container, SwitchRunnable(this,22))
                    }
                    else if ( fragment.inputText.visibility ==  View.VISIBLE) {
                        // Disables the static QuotesListFragment.backPressCallback before closing
                        // search, then slides the search input out over 300 ms.
                        QuotesListFragment.backPressCallback.setPending(false)
                        // The slide distance is 100 dp converted to pixels, for example 300 px at
                        // density 3.0.
                        val animationHeight = (ViewUtils.getDensity(fragment.hostActivity) * 100).toInt()
                        val animator = ValueAnimator.ofFloat(0f, 1f)
                        animator.addUpdateListener(SlideAnimationListener(fragment, animationHeight,3))
                        animator.addListener(FadeAnimatorListener(fragment,1))
                        animator.interpolator = DecelerateInterpolator()
                        animator.duration = 300
                        animator.start()
                    } else if (QuotesListFragment.selectionModeActive) {
                        // Leaves selection mode by fading the list items back in. The flag is not
                        // changed here.
                        fragment.animateItemsFadeIn()
                    } else {
                        ViewUtils.dismissPaymentPrompt(fragment.container, ActionRunnable(4))
                    }

                }
                else{
                    fragment.hostActivity.onBackPressedDispatcher.onBackPressed()
                }
            }

            13->{
                val fragment = target as QuoteHomeFragment
                if (pending){
                    ViewUtils.dismissPaymentPrompt(fragment.rootView, SwitchRunnable(fragment,28))}
                else{
                    fragment.hostActivity.onBackPressedDispatcher.onBackPressed()
                }
            }

            14->{
                val dialog = target as QuoteActivity
                if (pending){
                    ViewUtils.dismissPaymentPrompt(dialog.container, ActionRunnable(5))}
                else{
                    dialog.onBackPressedDispatcher.onBackPressed()
                }
            }

            15->{
                val activity = (target as QuoteContent)
                // An enabled search overlay is dismissed first. Otherwise the order is: drawer,
                // then search bar, then leaving the activity.
                if (activity.searchEnabled) {
                    ViewUtils.dismissPaymentPrompt(activity.overlayLayer,QuarterTitleLoader(activity,2))
                }
                else {
                    val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawers()
                    }
                    else if (QuoteContent.searchVisible) {
                        QuoteContent.closeSearch(activity, null)
                    }
                    else {
                        setPending(false)
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            16->{
                val fragment = target as QuoteInstance
                if (fragment.overlayShown) {
                    ViewUtils.dismissPaymentPrompt(fragment.coordinator, FlagSetterRunnable(fragment, 1))
                } else {
                    val behavior = fragment.sheetBehavior
                    // Three presses from a fully expanded sheet are needed to leave: expanded goes
                    // to half-expanded, half-expanded falls to the else case and collapses, and
                    // collapsed disables and forwards.
                    when (behavior.state) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            setPending(false)
                            fragment.onBackPressedDispatcher.onBackPressed()
                        }
                        else -> {
                            // Covers half-expanded, dragging, settling and hidden alike, so any
                            // sheet that is neither expanded nor collapsed is collapsed.
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }
                }
            }
            // Ignores pending and never forwards. Every press shows the phone number dialog, and
            // leaving is left to that dialog.
            17->{
                (target as PhoneEntryFragment).hostActivity.supportFragmentManager.run {
                    PhoneNumberDialog().show( this, "phoneNumberAlert")}
            }
            18->{
                // A missing verifyingOtp entry yields null, which fails the == true test, so it
                // counts as not verifying.
                if (OtpFragment.viewModel.state.get<Boolean>("verifyingOtp")==true) {
                    Toast.makeText((target as OtpFragment).hostActivity, "Tafadhali subiri ...", Toast.LENGTH_SHORT).show()
                }
                else if ((target as OtpFragment).savedTime ==0L) {
                    // savedTime of 0L is the only case that leaves directly. Any other value asks
                    // the user to confirm leaving through ExitDialog.
                    setPending(false)
                    (target as OtpFragment).hostActivity.onBackPressedDispatcher.onBackPressed()
                }
                else{
                    (target as OtpFragment).hostActivity.supportFragmentManager.run {
                        ExitDialog().show(this, "phoneOTPAlert")
                    }
                }
            }

            19->{
                Log.e("login","handleOnBackPressed: ....")
                // Disables first, then finishes the host activity and shows a short toast using
                // that activity as the context.
                if (pending){

                    setPending(false)
                        (target as SuccessFragment).hostActivity.finish()
                    Toast.makeText((target as SuccessFragment).hostActivity, "Umeunganishwa na akaunti", Toast.LENGTH_SHORT).show()
                    Log.e("login","handleOnBackPressed: dismissing activity!")
                }
            }
            20->{
                (target as ProgressDialogFragment).run {
                    // Both conditions must hold to block the press. If either is false, the dialog
                    // is dismissed. The callback's enabled state is not changed in either case.
                    if (viewModel.isSending() && viewModel.state.get<Boolean>("sendingOtp")==true){
                        Toast.makeText(hostActivity, "Subiri tunakutumia sms", Toast.LENGTH_SHORT).show()
                    }
                    else{
                        dismiss()

                    }
                }
            }

            21->{
                if (pending) {
                    setPending(false)
                    (target as ChapterDialogFragment).dismiss() }
            }

            22->{
                val dialog = target as LoadingDialogFragment

                // While pending, the loading dialog cannot be closed by back and only shows a long
                // toast. When not pending, it disables itself and dismisses.
                if (pending){ Toast.makeText(dialog.requireActivity(), "Tafadhali subiri, muamala umeanzishwa", Toast.LENGTH_LONG).show()}
                else{
                    setPending(false)
                    dialog.dismiss() }
            }
            23->{
                val activity = target as CartoonActivity
                if (pending){
                    // With pending false, it calls the activity's own onBackPressed rather than
                    // its dispatcher.
                    ViewUtils.dismissPaymentPrompt(activity.rootLayout,CartoonTask(activity,1))}
                else{
                    activity.onBackPressed()
                }

            }
            else -> {
                if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    Log.d("FragmentManager", "handleOnBackPressed. PREDICTIVE_BACK = true fragment manager ${target as FragmentManager2}")
                }

                // FragmentManager path, used for kind 24 and any kind without a case. Any other
                // target type fails this cast.
                f0 = target as FragmentManager2

                // Flushing first runs any actions queued by handleOnBackStarted, such as
                // PrepareBackTransition, before transitioningOp is read. handlingTransition marks
                // the flush as part of back handling.
                f0.handlingTransition = true
                f0.execPendingActions(true)
                f0.handlingTransition = false
                val backStackEffect = f0.transitioningOp
                // Because pending reads isEnabled live, the log after updateBackCallbackEnabled
                // shows the value after the update, not the value at this line.
                val callback = f0.backCallback
                if (backStackEffect != null) {
                    // Listeners hear onBackStackChangeCommitted once per fragment in the op. The
                    // LinkedHashSet drops duplicates while keeping op order, so a fragment that
                    // appears in two ops of the record is reported once.
                    if (!f0.backStackListeners.isEmpty()) {
                        val linkedHashSet = LinkedHashSet(f0.fragmentsFromRecord(f0.transitioningOp))
                        for (listener in f0.backStackListeners as ArrayList<BackStackChangedListener>) {
                            for (fragment in linkedHashSet as MutableSet<BaseFragment?>) {
                                listener.onBackStackChangeCommitted(fragment!!, true)
                            }
                        }
                    }
                    // Clearing the transitioning flag on each fragment of the op marks the gesture
                    // as finished before effects are committed.
                    for (j in f0.transitioningOp.ops as ArrayList<FragmentOp>) {
                        val fragment = j.fragment
                        if (fragment != null) {
                            fragment.transitioning = false
                        }
                    }

                    // Collects the controllers of containers touched by the single transitioning
                    // op, covering the range from index 0 to index 1 of a one-item list.
                    val controllers = f0.collectChangedControllers(ArrayList(Collections.singletonList(f0.transitioningOp)), 0, 1) as HashSet<EffectsController>
                    for (effectsController in controllers) {
                        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                            Log.d("FragmentManager", "SpecialEffectsController: Completing Back ")
                        }
                        val operations = effectsController.pendingOperations
                        // processStart comes before commitEffects for the same operation list, so
                        // the effects that followed the gesture are started and then committed to
                        // their end state.
                        effectsController.processStart(operations)
                        effectsController.commitEffects(operations)
                    }
                    // Fragments without a container had no effects to complete, so their state
                    // manager moves them straight to their expected lifecycle state.
                    for (k in f0.transitioningOp.ops as ArrayList<FragmentOp>) {
                        val fragment = k.fragment
                        if (fragment != null && fragment.container == null) {
                            f0.createOrGetStateManager(fragment).moveToExpectedState()
                        }
                    }
                    // Clearing the op before updateBackCallbackEnabled lets the enabled state be
                    // recomputed from the back stack alone.
                    f0.transitioningOp = null
                    f0.updateBackCallbackEnabled()
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d(
                            "FragmentManager",
                            "Op is being set to null"
                        )
                        Log.d(
                            "FragmentManager",
                            "OnBackPressedCallback enabled=" + callback.pending + " for  FragmentManager $f0"
                        )
                    }
                } else if (callback.pending) {
                    if (Log.isLoggable(
                            "FragmentManager",
                            Log.DEBUG
                        )
                    ) {
                        Log.d(
                            "FragmentManager",
                            "Calling popBackStackImmediate via onBackPressed callback"
                        )
                    }
                    // No prepared transition but the manager's callback is enabled: the pop runs
                    // synchronously instead of through the predictive path.
                    f0.popBackStackImmediate()
                } else {
                    if (Log.isLoggable(
                            "FragmentManager",
                            Log.DEBUG
                        )
                    ) {
                        Log.d(
                            "FragmentManager",
                            "Calling onBackPressed via onBackPressed callback"
                        )
                    }
                    // The manager's own callback is disabled, so the press goes to the dispatcher
                    // it is registered with, reaching the next callback in line.
                    f0.backDispatcher.onBackPressed()
                }
            }
        }
    }

    fun runAction(){

    }

    fun onBackProgressFallback(backEvent: BackEventCompat){
        when(kind){
            else->{}
        }
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        when(kind){


            // Only acts while a transition prepared in handleOnBackStarted exists. Each progress
            // event is forwarded to the transition effects of the affected containers.
            24->{
                val loggable = Log.isLoggable("FragmentManager", Log.VERBOSE)
                val fragmentManager = target as FragmentManager2
                if (loggable) {
                    Log.v(
                        "FragmentManager",
                        "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager $fragmentManager"
                    )
                }
                if (fragmentManager.transitioningOp != null) {
                    val controllers = fragmentManager.collectChangedControllers(ArrayList( Collections.singletonList(fragmentManager.transitioningOp)), 0, 1) as HashSet<EffectsController>
                    for (effectsController in controllers) {

                        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                            Log.v(
                                "FragmentManager",
                                "SpecialEffectsController: Processing Progress " + backEvent.progress
                            )
                        }
                        // Effects are gathered from all pending operations of a controller and
                        // then de-duplicated, keeping first-seen order. If two operations share
                        // one effect, it still gets one onProgress call per event.
                        val operations = effectsController.pendingOperations
                        val list = ArrayList<Any?>()
                        for (operation in operations as ArrayList<EffectsOperation>) {
                            list.addAll(operation.effects)
                        }
                        val effects = list.toSet().toList()
                        val size = effects.size
                        // Each effect receives the raw BackEventCompat, whose progress runs from 0
                        // to 1, along with the controller's container view.
                        for (i in 0 until size) {
                            (effects[i] as TransitionEffect).onProgress(backEvent, effectsController.container)
                        }
                    }
                    for (item in fragmentManager.backStackListeners as ArrayList<BackStackChangedListener?>) {
                        val listener = item as BackStackChangedListener
                    }
                }
            }

            else->{
                // Every kind other than 24 is routed to the fallback.
                onBackProgressFallback(backEvent)
            }
        }
    }

    fun onBackStartedFallback(backEvent: BackEventCompat){
        when(kind){
            else->{}
        }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat){
        when(kind){
            // Finishes fragments still animating away, so the new transition starts from settled
            // views. It then queues PrepareBackTransition without allowing state loss; the action
            // runs on a later flush, not here.
            24->{
                val loggable = Log.isLoggable("FragmentManager", Log.DEBUG)
                val fragmentManager = target as FragmentManager2
                if (loggable) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackStarted. PREDICTIVE_BACK = true fragment manager $fragmentManager"
                    )
                }
                fragmentManager.endAnimatingAwayFragments()
                fragmentManager.enqueueAction(PrepareBackTransition(fragmentManager), false)
            }

            else->{
                // Every kind other than 24 is routed to the fallback.
                onBackStartedFallback(backEvent)
            }

        }
    }

    /**
     * Sets the shared flag twice, since the pending setter already writes isEnabled, and then runs
     * onComplete. Callers use it before re-sending a press, so the dispatcher skips this callback.
     */
    fun setPending(newPending: Boolean) {
        pending = newPending
        isEnabled = newPending
        onComplete?.invoke()
    }

    /** OnBackPressedCallback.setEnabled under its Java name, for the Kotlin screens that call it. */
    @JvmName("enable")
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }


}
