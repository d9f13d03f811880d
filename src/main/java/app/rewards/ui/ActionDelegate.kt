/*
 * Acts as one adapter object behind many callback interfaces, with every method reading the shared
 * `target` field as the type that callback needs. The `kind` value records which constructor set
 * the object up and picks the branch taken in `performAction`, `createLoader` and `onResult`.
 * Calling a method whose cast does not match the current `target` throws `ClassCastException`. The
 * session methods share the `ComponentRegistry` preferences in a set order: `checkAppForeground`
 * or `onAppStateChange` sets `sessionPending`, and `startSession` records the session and clears
 * that flag.
 */
package app.rewards.ui

import sharing.UriHelper

import model.DebugLogger
import model.LessonFetchListener

import analytics.measurement.internal.AnalyticsImpl
import analytics.measurement.internal.ComponentRegistry
import analytics.measurement.internal.ConsentPolicy
import analytics.measurement.internal.ConsentStatus

import encode.DataEncoder
import encode.EncodeOptions
import encode.KeyUpdater

import transport.JobPolicy
import transport.JobQueue
import transport.TransportJob

import viewcompat.ThemeHolder
import viewcompat.ViewCompatStore
import androidx.core.view.WindowInsetsCompat

import pool.LessonViewModel

import accessibility.OtpFragment

import providers.ValueProvider

import loader.CardSelectListener
import loader.ConfirmFragment
import loader.DownloadProgress
import loader.LoaderHandle
import loader.ProgressLoader
import loader.ResourceLoader

import binding.FragmentLayoutBinding

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import databinding.FragmentPurchaseSuccessBinding as S_2
import androidx.viewpager2.widget.ViewPager2

import credentials.CredentialResult
import credentials.ModelSpec

import errors.CredentialError

import com.bumptech.glide.c_2
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity
import app.account.CredentialRunnable
import androidx.credentials.PrepareGetCredentialResponse

import appcompat.DrawerDelegate
import appcompat.ImageAdapter
import appcompat.PanelHolder

import inject.InstanceProvider
import events.EventReceiver
import factory.FactoryArgs
import coordinator.AnchorLayoutParams
import analytics.AnalyticsConnector
import analytics.ConnectorImpl
import styling.StyledAttributes
import app.delay.TaskRunner as UiRunnable
import migration.DbMigration
import bottombar.BottomBar
import sdk.SdkSettings

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

import menu.DateUtils
import menu.MenuBuilder

class ActionDelegate : Continuation<Any?, Any?>, ThemeHolder, InstanceProvider, OtpFragment, CardSelectListener, KeyUpdater, ModelSpec, DataEncoder, e_2, EventReceiver, DrawerDelegate, DateUtils {
    /**
     * Fixed at construction; branch methods compare it against the same codes the constructors
     * assign.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the object each method casts to its own expected type, so one instance serves only the
     * methods that match what was stored here.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps an existing object with a caller-chosen kind, the route used for targets such as
     * `LoginActivity`, `ComponentRegistry` or `ImageAdapter`.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Creates an empty container for kinds that need shared state: 12 feeds `addMigrations`, 4
        // feeds `addCollectionDocument`, 21 feeds `updateDigest`, 16 feeds `createLoader`, and
        // unlisted kinds get the `HashSet` read by `getItems`.
        when (kind) {
            3 -> target = ConcurrentHashMap<Any, Any>()
            6 -> target = null
            12 -> target = LinkedHashMap<Any, Any>()
            16 -> target = DownloadProgress(7)
            // Eight bytes is exactly one `Long`, which `updateDigest` writes from position 0 on
            // each call.
            21 -> target = ByteBuffer.allocate(8)

            4 -> target = HashMap<Any, Any>()
            else -> target = HashSet<Any>()
        }
    }

    /**
     * The layout argument is not kept; only the button becomes the target.
     */
    constructor(layout: ConstraintLayout?, button: Button?) {
        this.kind = 22
        this.target = button
    }

    /**
     * A null bundle becomes an empty one, and action "share" yields the path version plus
     * "/dialog/share" under the dialog authority.
     */
    constructor(bundle: Bundle?, action: String?) {
        this.kind = 2
        val bundle1 = bundle ?: Bundle()
        this.target = UriHelper.buildUri(
            UriHelper.dialogAuthority(),
            SdkSettings.graphVersion() + "/dialog/" + action,
            bundle1
        )
    }

    companion object {
        @JvmField
        @Volatile
        var sharedInstance: ActionDelegate? = null

        @JvmStatic
        fun fromString(input: String?): ActionDelegate {
            // Only a string of exactly one character reaches `fromCode`; null, "" or "ab" all give
            // `UNINITIALIZED`.
            val status =
                if (!TextUtils.isEmpty(input) && input!!.length <= 1) {
                    ConsentPolicy.fromCode(input[0])
                } else {
                    ConsentStatus.UNINITIALIZED
                }
            return ActionDelegate(status, 5)
        }
    }


    /**
     * Unpacks the argument holder into a `TransportJob`; the fifth and sixth entries are passed
     * after the fourth, so the job's argument order differs from the holder's numbering.
     */
    override fun createPayload(): Any? {
        val args = target as FactoryArgs
        val first = args.first as ValueProvider
        val queue = args.fifth as JobQueue
        val policy = args.sixth as JobPolicy
        val second = args.second as ValueProvider
        val third = args.third as ValueProvider
        val fourth = args.fourth as ValueProvider
        val owner = args.seventh
        return TransportJob(first, second, third, fourth, queue, policy, owner)
    }

    /**
     * `ensureActionBar` runs before `actionBar` is read; if there is still no action bar, neither
     * the indicator nor the description changes.
     */
    override fun applyIconAndPosition(drawable: Drawable?, position: Int) {
        val frag = target as ImageAdapter
        frag.ensureActionBar()
        val supportActionBar = frag.actionBar
        if (supportActionBar == null) {
            return
        }
        supportActionBar.setUpIndicator(drawable)
        supportActionBar.setUpDescription(position)
    }

    override fun performAction(activedView: View): Boolean {
        when (kind) {
            // Kind 15 moves the view off by its own width and hides it, and returns false without
            // touching the view when `swipe.w` rejects it.
            15 -> {
                val swipe = target as SwipeDismissBehavior<*>
                return if (swipe.w(activedView)) {
                    // Loads ViewCompatStore before the layout direction is read.
                    val viewMap = ViewCompatStore.viewMap
                    val rtl = if (activedView.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0

                    val swipeDirection = swipe.e
                    // The view moves left when `swipe.e` is 0 under RTL or 1 under LTR, and right
                    // otherwise; for example, a width of 300 with `swipe.e` 0 in LTR gives +300.
                    val deltaX = if ((swipeDirection == 0 && rtl != 0) ||
                        (swipeDirection == 1 && rtl == 0)
                    ) {
                        -activedView.width
                    } else {
                        activedView.width
                    }

                    activedView.offsetLeftAndRight(deltaX)
                    // Alpha 0 makes the moved view invisible even if part of it stays on screen.
                    activedView.setAlpha(0.0f)

                    val listener = swipe.b
                    listener?.hideView(activedView)
                    true
                } else {
                    false
                }
            }

            else -> {
                // The current page comes from the passed view, but the jump is applied to the
                // pager from the binding, so the two should be the same pager.
                val currentItem = (activedView as ViewPager2).currentItem
                val adapter = (target as FragmentLayoutBinding).pager as ViewPager2
                val nextItem = currentItem + 1

                // With user input disabled the page stays put, yet true is still returned; for
                // example, item 2 becomes 3 only when input is enabled.
                if (adapter.isUserInputEnabled) {
                    adapter.setCurrentItem(nextItem, true)
                }
                return true
            }
        }
    }


    /**
     * The key bytes go in first, then the value's 8 big-endian bytes, the default `ByteBuffer`
     * order; for example, 1L adds seven zero bytes and then 01.
     */
    override fun updateDigest(key: ByteArray, value: Any?, digest: MessageDigest) {
        val longValue = value as Long
        digest.update(key)
        // The one buffer is shared, so the lock stops concurrent calls from mixing their position
        // reset and write.
        synchronized(target as ByteBuffer) {
            (target as ByteBuffer).apply {
                (this as Buffer).position(0)
                val messageDigest = this.putLong(longValue).array()
                digest.update(messageDigest)
            }
        }
    }

    override fun createLoader(factory: ConfirmFragment): LoaderHandle<Any?, Any?> {
        when(kind){
            16 -> {
                val vm = target as DownloadProgress
                return ProgressLoader(vm,1)
            }
            else -> {
                // Any kind other than 16 needs a `Resources` target and wraps a
                // `Uri`-to-`AssetFileDescriptor` loader built by the factory.
                val uriLoader = factory.build(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                val vm = target as Resources
                return ResourceLoader(vm,uriLoader)
            }
        }

    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        val wControll = insets.impl
        // All four sides come from the same inset type, read separately each time.
        val insetsTop = wControll.getInsets(7).top
        val insetsBottom = wControll.getInsets(7).bottom
        val insetsLeft = wControll.getInsets(7).left
        val insetsRight = wControll.getInsets(7).right
        val views = target as S_2

        // Clear the top and bottom margins of the CoordinatorLayout
        ((views.root as CoordinatorLayout).layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = 0
            bottomMargin = 0
        }

        // Set bottom margin for the FrameLayout to the bottom inset
        ((views.layoutContent as FrameLayout).layoutParams as AnchorLayoutParams).apply {
            // The content gets the bottom inset as its margin; a 48 px bottom inset gives
            // bottomMargin 48.
            bottomMargin = insetsBottom
        }

        // Log the insets (top, bottom, left, right)
        Log.e("PaymentRewards", "PaymentRewards: top inset == $insetsTop")
        Log.e("PaymentRewards", "PaymentRewards: bottom inset == $insetsBottom")
        Log.e("PaymentRewards", "PaymentRewards: left inset == $insetsLeft")
        Log.e("PaymentRewards", "PaymentRewards: right inset == $insetsRight")

        // Returning `CONSUMED` stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun writeStreamToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
        var fos: OutputStream? = null
        val inputStream = data as InputStream
        val vm = target as LessonViewModel
        // The 64 KiB buffer is borrowed from the view model's pool and goes back in `finally` on
        // both success and failure.
        val buffer = vm.acquire(ByteArray::class.java,65536) as ByteArray
        try {
            fos = FileOutputStream(file)
            // Copies chunk by chunk until `read` returns -1; a chunk shorter than the buffer
            // writes only `read` bytes.
            var read: Int = inputStream.read(buffer)
            while(read != -1){
                fos.write(buffer,0,read)
                read = inputStream.read(buffer)
            }
            fos.close()
            // True means the whole stream was copied; an `IOException` from reading, opening or
            // writing returns false instead of propagating.
            return true
        }catch (e: IOException){
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        }finally {
            if(fos != null){
                try {
                    fos.close()
                }catch (e: IOException){}
            }
            vm.release(buffer)
        }
    }

    override fun hasDisplayFlag(): Boolean {
        val vm = target as ImageAdapter
        vm.ensureActionBar()
        val toolbar = vm.actionBar
        // Tests bit value 4 of the display options; options 6 give 6 and 4 = 4, so the result is
        // true, and a missing toolbar gives false.
        return toolbar != null && (toolbar.displayOptions() and 4) != 0
    }

    fun addCollectionDocument(documentSnapshot: LessonFetchListener<*>): Boolean {
        // The condition passed with this message is that the segment count is odd, for example 3
        // segments.
        c_2.w(
            documentSnapshot.segments.size % 2 == 1,
            "Expected a collection path."
        )

        val collectionPath = documentSnapshot.lastSegment()
        val documentPath = documentSnapshot.popLast() as LessonFetchListener<*>

        // Groups entries under the last segment, creating an empty set the first time a key is
        // seen.
        val documents: HashSet<LessonFetchListener<*>> = (target as HashMap<String, HashSet<LessonFetchListener<*>>>).getOrPut(collectionPath) { HashSet<LessonFetchListener<*>>() }
        // Returns false when an equal entry is already in that set, so duplicates are stored once.
        return documents.add(documentPath)
    }

    override fun logEvent(bundle: Bundle) {
        ((target as AnalyticsConnector) as ConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun togglePanel(mb: MenuBuilder) {
        val vm = target as PanelHolder
        val manager = vm.decorToolbar.toolbar.isOverflowMenuShowing()
        if (manager) {
            // When the overflow menu is showing, the call only reports the panel closed and never
            // reopens it.
            vm.windowCallback.onPanelClosed(108, mb)
            return
        }
        // `onMenuOpened` runs only if the window callback agrees to prepare the options panel with
        // this menu.
        if (vm.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, mb)) {
            vm.windowCallback.onMenuOpened(108, mb)
        }
    }

    override fun handleResult(result: Any?) {
        (target as LoginActivity).onGoogleSignInFailed(result as CredentialError)
    }

    override fun onResult(result: Any?) {
        // Kind 21 is the prepare callback (Android 14 and later): its PrepareGetCredentialResponse
        // goes to CredentialRunnable, which fetches the credential from it while loading still shows.
        if (kind == 21) {
            val loginActivity = target as LoginActivity
            loginActivity.runOnUiThread(CredentialRunnable(loginActivity, result as PrepareGetCredentialResponse, 1))
            return
        }
        // Kinds other than 21 expect a `CredentialResult` and hand it to the UI thread through a
        // runnable of kind 28.
        val response = result as CredentialResult
        val activity = target as LoginActivity
        activity.runOnUiThread(UiRunnable(28, activity, response))
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun resolveDrawableAttr(): Drawable? {
        val context = (target as ImageAdapter).actionBarContext()
        val attrIds = intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator)
        val attrs = StyledAttributes.obtain(context, null, attrIds)
        val drawable = attrs.getDrawable(0)
        // The styled attributes are recycled right after the one drawable is read, and the
        // drawable is still returned afterwards.
        attrs.recycle()
        return drawable
    }

    override fun setLogoResource(logoResId: Int) {
        val vm = target as ImageAdapter
        vm.ensureActionBar()
        val toolbar = vm.actionBar
        // The resource id goes to `setUpDescription`; with no action bar nothing happens.
        toolbar?.setUpDescription(logoResId)
    }

    override fun getThemedContext(): Context {
        return (target as ImageAdapter).actionBarContext()
    }

    /**
     * Builds a start-version to end-version index in the `LinkedHashMap` target, with each inner
     * `TreeMap` keeping end versions sorted.
     */
    fun addMigrations(vararg migrations: DbMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val byStart = target as LinkedHashMap<Int, TreeMap<Int, DbMigration>>
            val byEnd = byStart.getOrPut(startVersion) { TreeMap<Int, DbMigration>() }
            val endVersion = migration.endVersion
            // Registering a second 1→2 migration logs a warning and replaces the first, so the
            // last registration for a pair wins.
            if (byEnd.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + byEnd[endVersion] + " with " + migration)
            }
            byEnd[endVersion] = migration
        }
    }

    fun getItems(): Set<Any> {
        synchronized(target as HashSet<Any>) {
            // The lock is held only while the view is created; the returned set is read-only but
            // still reflects later changes to the backing set.
            return Collections.unmodifiableSet(target as HashSet<Any>)
        }
    }

    fun hideView(child: View) {
        // Only an attached view is set to `GONE`, but the dismiss is sent either way.
        if (child.parent != null) {
            child.visibility = View.GONE
        }
        (target as BottomBar).dispatchDismiss(0)
    }

    override fun then(result: Task<Any?>): Any? {
        var registrationId: String? = null

        // A failed task rethrows its `IOException`, and a null result bundle is reported as
        // `SERVICE_NOT_AVAILABLE`.
        val bundle = result.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")

        registrationId = bundle.getString("registration_id")

        // A "registration_id" value wins, then "unregistered"; only when both are missing is the
        // error field examined.
        if (registrationId == null) {
            registrationId = bundle.getString("unregistered")
            if (registrationId == null) {
                val error = bundle.getString("error")
                // "RST" maps to `INSTANCE_ID_RESET`, any other error text becomes the exception
                // message, and no error at all is logged with a stack trace and reported as
                // unavailable.
                if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
                if (error != null) throw IOException(error)

                val unexpectedResponse: String = "Unexpected response: ${bundle.toString()}"
                Log.w("FirebaseInstanceId", unexpectedResponse, Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return registrationId
    }

    fun checkAppForeground() {
        val config = target as ComponentRegistry
        config.ensureWorkerThread()
        val prefs = config.prefs()

        // Start a new session if one is due and the app is in the foreground.
        if (prefs.shouldStartSession(System.currentTimeMillis())) {
            // The pending flag is set before the foreground test, so a background process leaves
            // it set for `onAppStateChange` to act on later.
            config.prefs().sessionPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            // Fills `info` with this process's own state; only `IMPORTANCE_FOREGROUND` starts a
            // session here.
            ActivityManager.getMyMemoryState(info)

            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                config.logger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Must run on the worker thread after initialization; both checks come first.
     */
    fun onAppStateChange(timestamp: Long, isForeground: Boolean) {

        val state = target as ComponentRegistry

        state.ensureWorkerThread()
        state.checkInitialized()

        // A due session both marks itself pending and notifies the lifecycle before the timestamp
        // is stored below.
        if (state.prefs().shouldStartSession(timestamp)) {
            state.prefs().sessionPending.set(true)
            val firebaseAnalytics = state.host as AnalyticsImpl
            firebaseAnalytics.lifecycle().onSessionStart()
        }

        // Store the timestamp of the last activity
        state.prefs().lastActivityTime.put(timestamp)

        // Start a session if one is pending
        if (state.prefs().sessionPending.get()) {
            // The session also starts for a flag left pending by an earlier `checkAppForeground`
            // call.
            startSession(timestamp)
        }
    }

    fun startSession(timestamp: Long) {
        val config = target as ComponentRegistry
        config.ensureWorkerThread()
        val vm = config.host as AnalyticsImpl
        // When analytics is disabled, nothing is recorded and `sessionPending` stays set.
        if (!vm.isEnabled()) {
            return
        }

        config.prefs().lastActivityTime.put(timestamp)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        config.logger().debug.log("Session started, time", elapsedRealtime)

        // Milliseconds become whole seconds, so 5_500 gives session id 5.
        val sessionId = timestamp / 1000 // Calculate session ID based on timestamp

        val vmCon = config.events()
        // The same id is set as the "_sid" user property, stored in prefs and sent with the "_s"
        // event, keeping the three values equal.
        vmCon.setUserProperty(timestamp, sessionId, "auto", "_sid")

        // Store session ID
        config.prefs().sessionId.put(sessionId)

        // Clear the pending-session flag
        config.prefs().sessionPending.set(false)

        // Create a bundle for the session ID and log the "_s" event
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        config.events().logEvent("auto", "_s", bundle, timestamp)

        // An "_ssr" event carrying the referrer under "_ffr" is logged only when the stored
        // referrer is not empty.
        val installReferrer = config.prefs().referrer.read()
        if (!TextUtils.isEmpty(installReferrer)) {
            val referrerBundle = DebugLogger.bundleOf("_ffr", installReferrer)
            config.events().logEvent("auto", "_ssr", referrerBundle, timestamp)
        }
    }


}
