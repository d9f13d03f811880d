/*
 * Runs the launcher screen. onCreate finds the views and sets up two bottom sheets (a main sheet
 * and a non-draggable gallery sheet), a drawer frame, a splash and background start-up work. When
 * the activity is recreated, it reads their positions back from the bundle that
 * onSaveInstanceState writes, so the keys in both methods must change together. Much state sits in
 * static companion fields: the fragment manager, both sheet behaviors, peek heights and the album
 * collections. Each new activity instance overwrites those fields. Device photos flow from
 * loadAlbums through queryAlbums into addAlbumToList and loadImagesForAlbum, which fill albumList
 * and imagesPerAlbum for the nested album fragments to read. Below API 31 a custom splash layout
 * is shown and later faded by dismissSplashScreen; from API 31 the system splash and its exit
 * listener are used instead.
 */
package com.myApp.mazala.kuakiroho

import app.ui.StartupTask
import app.task.ActionTask
import app.ui.PredictiveBackCallback
import app.ui.DeferredTask
import app.ui.LaunchTracker
import app.ui.HomeFragment
import app.ui.ImageClearAnimatorListener
import app.ui.SplashFragment
import app.ui.SubscribeCompleteListener
import app.ui.LayoutChangeListener
import app.ui.SplashExitListener
import app.ui.PreDrawListener
import app.ui.MultiTypeAdapter
import app.ui.GalleryAdapter
import ui.LauncherViewModel
import app.ui.ContentFragment
import app.ui.ViewEnableListener
import app.ui.AlarmFragment
import app.ui.AppRaterDialogFragment
import app.ui.ContentDbHelper
import app.ui.LauncherClickListener
import app.ui.SheetCallback
import app.lesson.LessonUtils
import app.lesson.AppHelpers
import app.payment.PurchaseFragment
import app.payment.SuccessSheetFragment
import app.quotes.QuoteDownloadListener
import util.ImageItem
import util.PurchaseQueryListener
import app.util.ViewUtils
import callbacks.PermissionLauncherCallback
import fade.ImageFadeUpdateListener
import app.ui.tabs.AnimationUpdateListener
import splash.SplashFadeOutListener

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.database.MergeCursor
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import databinding.AlbumsLayoutBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.FirebaseMessaging

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executors

class LauncherActivity : AppCompatActivity() {

    /**
     * The outer frame that receives window insets and the layout-stable/fullscreen system UI
     * flags; assigned in onCreate, so reading it before then throws.
     */
    lateinit var mainContainer: FrameLayout
    /**
     * Set in onCreate from the current configuration and saved by onSaveInstanceState. On
     * recreation it is compared with the saved copy to tell whether the device turned.
     */
    var orientation = 0

    lateinit var motionLayout: MotionLayout
    lateinit var mainSheet: View
    lateinit var gallerySheet: View
    lateinit var toolbarView: View
    lateinit var previewText: TextView
    lateinit var titleText: TextView
    lateinit var backgroundImage : ImageView
    lateinit var foregroundOverlay: FrameLayout
    lateinit var rootLayout: ConstraintLayout
    lateinit var drawerFrame: FrameLayout
    lateinit var scrollerLayout: LinearLayout
    lateinit var fastScroller : LinearLayout
    lateinit var fabLayout: LinearLayout
    lateinit var albumRecycler : RecyclerView
    /**
     * Refers to this same instance once onCreate has run; onCreate passes it to hasPermissions for
     * the notification check.
     */
    @JvmField
    var activity : LauncherActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launcher_activity)

        // Creates or fetches the LauncherViewModel scoped to this activity; the returned instance
        // is not kept here.
        ViewModelProvider(this)[LauncherViewModel::class.java]

        // viewMode starts equal to the orientation (1 for portrait, 2 for landscape in
        // Configuration), and both names read the same value at this point.
        orientation = this.resources.configuration.orientation
        viewMode = orientation
        // Stores the fragment manager in a static field. mountGalleryFolders and the recreation
        // branch below use it through the companion, so those calls need onCreate to have run
        // first; after recreation the field points at the newest activity's manager.
        LauncherActivity.fragmentManager = supportFragmentManager
        blurDrawableAlpha = 0
        // activity must be set before hasPermissions is called with it further down; with a null
        // context that check returns true without checking anything.
        activity = this
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Subscribes this device to the messaging topic on every creation. The result goes to
        // SubscribeCompleteListener and is not awaited.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
            .addOnCompleteListener(SubscribeCompleteListener())

        // Runs StartupTask kind 2 on its own raw thread. This and the other StartupTask threads
        // started later in onCreate have no ordering among them here.
        Thread(StartupTask(this, 2)).start()

        val contentFrame = findViewById<FrameLayout>(2131297355)
        titleText = findViewById(R.id.previewTextView)
        previewText = findViewById(2131297201)
        backgroundImage = findViewById(2131296424)
        foregroundOverlay = findViewById(2131296789)
        gallerySheet = findViewById(2131296446)
        toolbarView = findViewById(2131296778)
        rootLayout = findViewById(R.id.rootLayout)
        mainSheet = findViewById(R.id.scrollerLayout)
        mainContainer = findViewById(R.id.mainSheetContainer)
        drawerFrame = findViewById(R.id.albumFrame)
        // The drawer frame's tag starts as the Int 0; the log lines cast it with as Int, which
        // would throw if anything stored another type there.
        drawerFrame.tag = 0
        val albumsContainer = findViewById<FrameLayout>(2131296548)
        val resetSemesterButton : MaterialButton = findViewById(R.id.resetSemesterBtn)
        fabLayout = findViewById(R.id.fabLayout)
        motionLayout = findViewById(R.id.motionLayout)
        fastScroller = findViewById(R.id.scrollerShadowLayout)
        // The cast requires the behavior attached to the main sheet in the layout to be a
        // SheetBehavior. touchDisabled and guardCorners, which are saved and restored below, exist
        // only on that type.
        mainSheetBehavior = BottomSheetBehavior.from(mainSheet) as SheetBehavior<*>
        galleryBottomSheet = BottomSheetBehavior.from(gallerySheet)
        // Users cannot drag the gallery sheet; only code changes its peek height and translation,
        // as the restore branch below does.
        galleryBottomSheet!!.isDraggable = false
        gallerySheet.addOnLayoutChangeListener(LayoutChangeListener(this, 0))

        val mainLayout: CoordinatorLayout = findViewById(R.id.mainLayout)
        val splashScreenLayout : ConstraintLayout = findViewById(R.id.splashScreenLayout)

        val colorCard : CardView = findViewById(R.id.rainbow_card)
        colorCard.setOnClickListener(LauncherClickListener(this,1))

        // These flags let content draw behind the status and navigation bars; the insets listener
        // below pads only the views that must stay clear of them.
        mainContainer.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Gives the background image the same flags as the container, so both are laid out edge to
        // edge.
        backgroundImage.systemUiVisibility = mainContainer.systemUiVisibility

        //Initialize peekHeight
        val density = resources.displayMetrics.density
        // Converts dp to pixels for the static gallery peek height: 200dp in portrait, 72dp
        // otherwise. For example, at density 2.75 that is 550 px in portrait and 198 px in
        // landscape; the result is truncated by toInt.
        peekHeight = if ((orientation == Configuration.ORIENTATION_PORTRAIT)) ((200 * density).toInt()) else ((72 * density).toInt())
        val actionBarSize = android.util.TypedValue()
        // actionBarHeight changes only when the theme resolves actionBarSize. If it does not, the
        // static field keeps its previous value, which is 0 on a first start.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)) actionBarHeight = android.util.TypedValue.complexToDimensionPixelSize(actionBarSize.data, resources.displayMetrics)

        // keep the splash screen and the main layout inside the system bars
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The splash is padded on all four sides. The main layout is padded only left and
            // right, so the sheets still reach under the top and bottom bars.
            splashScreenLayout.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            mainLayout.setPadding(bars.left, 0, bars.right, 0)
            // Returning CONSUMED stops the insets from reaching the container's children, so no
            // child applies them a second time.
            WindowInsetsCompat.CONSUMED
        }

        Log.e(TAG, "onCreate: savedInstanceState != null, ${savedInstanceState != null}")

        intent?.extras

        // Restores the UI from the keys onSaveInstanceState wrote. A key that is missing reads as
        // 0, 0f or false, which for visibility means VISIBLE and for alpha means fully
        // transparent.
        if (savedInstanceState != null) {

            val savedAlpha = savedInstanceState.getFloat("alphaInUI")
            // Both text views take the alpha that was saved from previewText, so they come back
            // with the same alpha even if it differed before.
            titleText.alpha = savedInstanceState.getFloat("previewTextAlpha")
            previewText.alpha = savedInstanceState.getFloat("previewTextAlpha")
            blurDrawableAlpha = savedInstanceState.getInt("blurDrawableAlpha")
            fastScroller.visibility = savedInstanceState.getInt("scrollerVisibility")
            motionLayout.progress = savedInstanceState.getFloat("motionProgress")

            // The key names are paired crosswise with the fields: the restriction state key feeds
            // touchDisabled and the touch state key feeds guardCorners, exactly as
            // onSaveInstanceState writes them.
            mainSheetBehavior!!.touchDisabled = savedInstanceState.getBoolean("mainSheetTouchRestrictionState")
            mainSheetBehavior!!.guardCorners = savedInstanceState.getBoolean("mainSheetTouchState")
            sheetSlideOffset = savedInstanceState.getFloat("mainSheetSlideOffset")
            Log.e(TAG, "onCreate:  saved Orientation == ${savedInstanceState.getInt("orientation")}")
            Log.e(TAG, "onCreate: currOrientation == $orientation")

            // With the same orientation, the gallery sheet's saved peek height and translation are
            // still valid in pixels. For example, saved 1 (portrait) and current 2 (landscape)
            // takes the else branch instead.
            if (orientation == savedInstanceState.getInt("orientation")) {
                galleryBottomSheet!!.peekHeight = savedInstanceState.getInt("peekHeight")
                gallerySheet.translationY = savedInstanceState.getFloat("translationY")

            } else {
                // After a rotation the peek height is chosen from the main sheet's saved offset.
                // Exactly 1f gives the static peekHeight just computed for the new orientation,
                // such as 72dp in landscape; any other value, even 0.99f, gives 0. Translation is
                // reset to 0 in both cases.
                if (sheetSlideOffset == 1f) {
                    galleryBottomSheet!!.peekHeight = peekHeight
                    gallerySheet.translationY = 0f
                    Log.e(TAG, "onCreate: potrait / expanded sheet")
                } else {
                    galleryBottomSheet!!.peekHeight = 0
                    gallerySheet.translationY = 0f
                    Log.e(TAG, "onCreate: potrait / collapsed sheet")
                }
            }
            // The drawer frame's translation, visibility and alpha are restored whether or not the
            // orientation changed.
            drawerFrame.translationX = savedInstanceState.getFloat("drawerTranslation")
            drawerFrame.visibility = savedInstanceState.getInt("frameVisibility")
            drawerFrame.alpha = savedInstanceState.getFloat("drawerAlpha")
            fabLayout.alpha = savedAlpha
            Log.e(TAG, "onCreate: fabScaleY${savedInstanceState.getFloat("fabScaleY")}")
            Log.e(TAG, "onCreate: fabScaleX${savedInstanceState.getFloat("fabScaleX")}")
            Log.e(TAG, "onCreate: fabAlpha${savedInstanceState.getFloat("fabAlpha")}")
            Log.e(TAG, "onCreate: peekHeight${savedInstanceState.getInt("peekHeight")}")
            Log.e(TAG, "onCreate: sheet translationY${savedInstanceState.getFloat("translationY")}")

            Log.d(TAG, "initializeAndSetUpActivity: fragmentTag${drawerFrame.tag as Int}")
        }

        // On a fresh start HomeFragment fills the album frame. On recreation the fragment manager
        // restores fragments itself, so only the album folder list and the image back-stack
        // entries are dropped.
        if (savedInstanceState == null) {
            Log.d(TAG, "initializeAndSetUpActivity: fragmentTag${drawerFrame.tag as Int}")
            supportFragmentManager.commit {
                replace(R.id.albumFrame, HomeFragment(), null)
            }
        } else {
            try {
                val fragment =
                    LauncherActivity.fragmentManager!!.findFragmentByTag("albumFolders")

                Log.e(TAG, "RemoveStaleFragmentsOnRecreate: albums is present, ${fragment != null}")

                // Pops every back-stack entry up to and including the one named albumImages, then
                // removes the restored albumFolders fragment. Once that commit runs,
                // mountGalleryFolders, which adds a fragment only when none carries that tag, can
                // mount a new one.
                if (fragment != null) {
                    LauncherActivity.fragmentManager!!.popBackStack(
                        "albumImages",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    LauncherActivity.fragmentManager!!.commit {
                        this.remove(fragment)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Below API 33 getNotificationPermissions returns null and the check gets an empty array,
        // so hasPermissions reports true there.
        val notificationsGranted = hasPermissions(activity, *(getNotificationPermissions() ?: emptyArray()))

        // Read only for the log line below; it does not change the flow here.
        val isFirstLaunch = getSharedPreferences("Settings", Context.MODE_PRIVATE)
            .getBoolean("isAppFirstLaunch", true)
        Log.e(TAG, "onCreate: isAppFirstLaunch == $isFirstLaunch")

        val splashAnimationView = findViewById<LottieAnimationView>(R.id.splashTextView)

        // Below API 31 the custom splash layout is shown with SplashFragment under the tag splash.
        // StartupTask kind 3 is posted to that layout's message queue, so it runs on the UI thread
        // after the pending layout work.
        if (Build.VERSION.SDK_INT < 31) {
            splashScreenLayout.visibility = View.VISIBLE
            LauncherActivity.fragmentManager!!.commit {
                replace(R.id.splashScreenLayout, SplashFragment(), "splash")
            }

            splashScreenLayout.post(StartupTask(this, 3))
        } else {
            // Asks for notifications at most once on API 33 and above. The notificationRequest
            // flag is written before the rationale is shown, so a denial or a dismissed rationale
            // does not bring it back on later launches.
            fun handleAndroid13NotificationRequest() {
                Log.e(TAG, "dismissSplashScreen: handle android 13 notification request ..... ")
                val notificationRequestAskedBefore =
                    AlarmFragment.getSettingsPrefs(this).getBoolean("notificationRequest", false)
                Log.e(
                    TAG,
                    "handleAndroid13NotificationRequest: notificationRequestAskedBefore == $notificationRequestAskedBefore"
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!notificationsGranted && !notificationRequestAskedBefore) {
                        AlarmFragment.getSettingsPrefs(this).edit().putBoolean("notificationRequest", true).apply()
                        val splashScreenLayout =
                            findViewById<ConstraintLayout>(R.id.splashScreenLayout)
                        // Tag 1 marks the splash layout as holding the notification rationale.
                        // dismissSplashScreen checks for a non-null tag and then skips its
                        // fade-out.
                        splashScreenLayout.tag = 1
                        splashScreenLayout.visibility = View.VISIBLE

                        // commitNow performs the replace before returning, so the rationale
                        // fragment is in place before the splash exit listener is installed below.
                        LauncherActivity.fragmentManager!!.commitNow {
                            replace(
                                R.id.splashScreenLayout,
                                ContentFragment(),
                                "notificationRationale"
                            )
                        }
                    }
                }
            }
            handleAndroid13NotificationRequest()

            // Records that the system splash exit listener has been set, in a static field other
            // code can read.
            isSplashExitSet = true
            splashScreen.setOnExitAnimationListener(SplashExitListener(this))

            val splashContent: View = findViewById(android.R.id.content)

            // While a pre-draw listener returns false the frame is not drawn, which keeps the
            // system splash on screen; how long that lasts depends on what PreDrawListener kind 0
            // returns.
            splashContent.viewTreeObserver.addOnPreDrawListener(PreDrawListener(splashContent,0))
        }

        // The reset button and the colour card share LauncherClickListener and differ only by
        // kind: 0 here, 1 for the card.
        resetSemesterButton.setOnClickListener(LauncherClickListener(this,0))

        val scrollerTrack = findViewById<LinearLayout>(R.id.fastScrollerTrack)

        val drawableEnabled = ColorDrawable(Color.BLACK)
        val drawableDisabled = ColorDrawable(Color.BLACK)

        // Alpha 102 out of 255 makes the root background about 40% black. The overlay's foreground
        // starts fully transparent at 0, so it shows nothing until its alpha is raised.
        drawableEnabled.alpha = 102
        drawableDisabled.alpha = 0


        // Set it to the view
        rootLayout.background = drawableEnabled
        foregroundOverlay.foreground = drawableDisabled

        window.navigationBarColor = ContextCompat.getColor(this,R.color.colorPrimaryDark)

        // Create the NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val channel =
                AppHelpers.createChannel(name)
            // The channel object comes from AppHelpers.createChannel; only its description is set
            // here before registration.
            channel.description = descriptionText

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // Create the second notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.partner_channel_name)
            val descriptionText = getString(R.string.channel_description)
            // The second channel gets its own name string but the same description text as the
            // first.
            val channel = AppHelpers.createSecondaryChannel(name)
            channel.description = descriptionText

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        // Initializes the default Firebase app from the application context before App Check and
        // Auth are used below.
        FirebaseApp.initializeApp(applicationContext)

        FirebaseAppCheck.getInstance()
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())

        // Starts an anonymous sign-in when no user exists. The call is not awaited, so currentUser
        // can still be null when the sign-in check further down runs.
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth.getInstance().signInAnonymously()
        }

        // StartupTask kinds 0 and 1 each run on a separate raw thread, in parallel with kind 2
        // started earlier.
        Thread(StartupTask(this,0)).start()

        Thread(StartupTask(this, 1)).start()

        // The device albums load at start when photo access is granted (ActionTask 5, then
        // AlbumsEmptyCheckRunnable); without it the gallery sheet holds the page that asks for it.
        if (hasStoragePermission(this)) {
            // A single-thread executor runs the album task in the background with a main-looper
            // Handler, so results can be posted back to the UI thread.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(ActionTask(5, this, Handler(Looper.getMainLooper()), false))
            // shutdown lets the queued task finish and then ends the thread; it does not cancel
            // the work.
            executor.shutdown()
        } else supportFragmentManager.commit { replace(R.id.albumsContainer, AboutFragment()) }

        // Scheduling needs the notification permission on every version. From API 31 it also needs
        // exact-alarm permission, so on API 31 with notifications granted but exact alarms denied
        // this returns false. Below API 31 it returns true once notifications are allowed.
        fun alarmSchedulingToProceed(): Boolean {
            if (!hasPermissions(this, *(getNotificationPermissions() ?: emptyArray()))) return false
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) alarmManager != null && alarmManager.canScheduleExactAlarms() else true
        }

        // When the conditions fail, scheduleAlarms is skipped on this creation, including its step
        // that enables the boot receiver.
        if (alarmSchedulingToProceed()) {
            scheduleAlarms(this)
        }

        //////----------------------------- Show Rate Dialog Code -----------------------------//////
        val prefs = getSharedPreferences("appRater", MODE_PRIVATE)
        // A recreated screen (the device turned, ...) is the same launch: it neither counts nor
        // asks again (a prompt already shown is restored by the fragment manager).
        if (savedInstanceState == null)
        // Nothing here sets dontShowAgain, so once both thresholds are met the prompt is shown on
        // every fresh launch until that flag becomes true.
        if (!prefs.getBoolean("dontShowAgain", false)) {
            val editor = prefs.edit()
            // The count is incremented and written on every fresh launch, including launches where
            // the prompt is shown.
            val launchCount = prefs.getLong("launchCount", 0) + 1
            editor.putLong("launchCount", launchCount)
            // 0 means no first-launch time has been stored yet; the current time is stored once
            // and then kept.
            var dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0)
            if (dateFirstLaunch == 0L) {
                dateFirstLaunch = System.currentTimeMillis()
                editor.putLong("dateFirstLaunch", dateFirstLaunch)
            }

            // Wait at least 2 days and least 3 launches before prompting
            if (launchCount >= 3) {
                // Two days is 2*24*60*60*1000 = 172,800,000 ms, which still fits in an Int before
                // it is added to the Long. For example, a third launch one day after the first
                // shows nothing, while a fourth launch three days after it shows the prompt.
                if (System.currentTimeMillis() >= dateFirstLaunch + (2 * 24 * 60 * 60 * 1000)) {
                    val dialogFragment = AppRaterDialogFragment()
                    // Not cancelable, so the back key or a tap outside does not dismiss the
                    // dialog.
                    dialogFragment.isCancelable = false
                    dialogFragment.show(supportFragmentManager, "DialogRate")
                }
            }
            editor.apply()
        }
        //////----------------------------- Show Rate Dialog Code -----------------------------//////

        if (ViewUtils.isUserSignedIn(FirebaseAuth.getInstance().currentUser)) {

            val lessonSharedPref = getSharedPreferences("lessonData", Context.MODE_PRIVATE)
            val userCredentialsSynced =
                lessonSharedPref.getBoolean("sync_credentials", false)
            // sync_credentials is not set in this method, so the merge is sent again on each fresh
            // creation until something sets it.
            if (!userCredentialsSynced) {
                val lessonData: MutableMap<String, Any?> = HashMap()
                // currentUser is dereferenced with !! on the assumption that the sign-in check
                // just above still holds.
                lessonData["PhoneNumber"] = FirebaseAuth.getInstance().currentUser!!.phoneNumber
                lessonData["UserName"] = FirebaseAuth.getInstance().currentUser!!.displayName
                lessonData["UserEmail"] = FirebaseAuth.getInstance().currentUser!!.email
                ViewUtils.getAccountDoc(FirebaseAuth.getInstance().currentUser!!)
                    .set(lessonData, SetOptions.merge())
                    .addOnSuccessListener(QuoteDownloadListener(this,3))
            }
        }

        // The callback gets the preview text view found inside the main sheet, and kind 0
        // identifies this use of SheetCallback.
        val tv: TextView = mainSheet.findViewById(R.id.previewTextView)
        mainSheetBehavior!!.addBottomSheetCallback(SheetCallback(0,this,tv))
    }

    /**
     * Runs on every resume, not only on first start, so pending purchases are looked up again each
     * time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        val billingClient = App.getBillingClient(this)

        // Purchases are queried only when a user is signed in and PurchaseFragment reports pending
        // ones. A null billing client skips the query silently.
        if (ViewUtils.isUserSignedIn(firebaseUser) && PurchaseFragment.hasPendingPurchases(this)) {
            if (billingClient != null) {
                val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                queryPurchaseParams.setProductType(BillingClient.ProductType.INAPP)
                // Asks for in-app product purchases only; the result goes asynchronously to
                // PurchaseQueryListener kind 4 along with the user read at the start of this
                // method.
                billingClient.queryPurchasesAsync(queryPurchaseParams.build(), PurchaseQueryListener(4, firebaseUser, this))
            }
        }
    }

    /**
     * Writes the keys onCreate reads back on recreation; a key renamed on one side reads as a
     * default value on the other.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("drawerTranslation", drawerFrame.translationX)
        outState.putFloat("drawerAlpha", drawerFrame.alpha)
        outState.putInt("frameVisibility", drawerFrame.visibility)
        outState.putFloat("alphaInUI", fabLayout.alpha)
        outState.putFloat("previewTextAlpha", previewText.alpha)
        outState.putInt("blurDrawableAlpha", blurDrawableAlpha)
        outState.putInt("scrollerVisibility", fastScroller.visibility)
        outState.putFloat("motionProgress", motionLayout.progress)
        // mainAlpha holds the same drawer alpha as drawerAlpha, and onCreate does not read it.
        outState.putFloat("mainAlpha", drawerFrame.alpha)
        // The saved orientation lets the next onCreate tell a rotation apart from other
        // recreations.
        outState.putInt("orientation", this.orientation)
        // Both sheet behaviors are static and dereferenced with !!, so this method relies on
        // onCreate having assigned them.
        outState.putInt("peekHeight", galleryBottomSheet!!.peekHeight)
        outState.putFloat("translationY", gallerySheet.translationY)
        outState.putFloat("mainSheetSlideOffset", sheetSlideOffset)
        outState.putBoolean("mainSheetTouchState", mainSheetBehavior!!.guardCorners)
        outState.putBoolean("mainSheetTouchRestrictionState", mainSheetBehavior!!.touchDisabled)
        Log.e(TAG, "onSaveInstanceState: peekHeight" + galleryBottomSheet!!.peekHeight)
        Log.e(TAG, "onSaveInstanceState: sheet translationY" + gallerySheet.translationY)
        Log.e(TAG, "onSaveInstanceState: mainSheet peekHeight" + mainSheetBehavior!!.peekHeight)
        Log.e(TAG, "onSaveInstanceState: mainSheet translationY" + mainSheet.translationY)
    }
    /**
     * Saved under mainSheetSlideOffset. On a rotation, a value of exactly 1f decides whether the
     * gallery sheet gets a peek height.
     */
    @JvmField
    var sheetSlideOffset  = 0f
    // Which sheet is showing; SheetCallback fades the album list while it is 2.
    @JvmField var currentSheet = 0
    // The orientation under the names SheetSlideCallback (viewMode) and app.delay.TaskRunner kind 3
    // (layoutMode) read: 1, portrait, shows the wallpaper strip; landscape the wallpaper grid.
    @JvmField var viewMode = 0
    /**
     * Computed on each read, so it always equals orientation, while viewMode holds whatever was
     * last assigned to it.
     */
    val layoutMode: Int get() = orientation
    @JvmField
    var sheetPeekOffset = 0f

    /**
     * Registered while the activity is being constructed, which meets the rule that result
     * launchers must be registered before the activity reaches STARTED. Picked media goes to
     * PermissionLauncherCallback kind 3.
     */
    val permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PermissionLauncherCallback(this, 3))

    /**
     * Added to the back dispatcher in onCreate with this activity as lifecycle owner, so it is
     * removed when the activity is destroyed.
     */
    val backPressedCallback = PredictiveBackCallback(1, this, false)

    // The names the back callback (kind 1) reads: the hymn sheet is the main sheet, and its slide
    // offset is the one SheetCallback records.
    val hymnSheet: View get() = mainSheet
    val sheetOffset: Float get() = sheetSlideOffset
    // The view whose tag marks the notification rationale over the splash (dismissSplashScreen).
    val tagView: View get() = findViewById(R.id.splashScreenLayout)

    /**
     * These fields are static: they outlive a single activity instance, and each onCreate
     * overwrites the view-bound ones with the new instance's objects.
     */
    companion object {

        @JvmField var albumCount = 0
        @JvmField var sheetState = 0
        @JvmField var isSplashDismissed = false
        @JvmField var imageFadeAnimator: ValueAnimator? = null
        // Assigned in onCreate; the companion methods that dereference it with !! throw if called
        // before any activity has been created.
        @JvmField var fragmentManager: FragmentManager? = null
        @JvmField var pendingAlbumIndex = 0
        @JvmField var screenWidth = 0
        @JvmField var peekHeight = 0
        @JvmField var actionBarHeight = 0
        @JvmField var savedState : Bundle? = null
        // Both behaviors are set in onCreate and read by the getters below with !!, so reading
        // hymnSheetBehavior or innerSheetBehavior before then throws.
        @JvmField var mainSheetBehavior: SheetBehavior<*>? = null
        @JvmField var galleryBottomSheet: BottomSheetBehavior<*>? = null
        @JvmField var selectedPage = 0
        @JvmField var previewDrawable : Drawable? = null
        @JvmField var blurDrawableAlpha = 0
        // Maps a bucket name to its sorted image list, as filled by loadAlbumImages; a later load
        // for the same bucket replaces the earlier list.
        @JvmField val imagesPerAlbum = HashMap<String?, ArrayList<*>>()
        // Holds one ImageItem per album as built by addAlbumToList; loadAlbums clears it before
        // each refill.
        @JvmField val albumList = ArrayList<Any>()
        @JvmField var isReadyToDismiss = false
        @JvmField var isSplashExitSet = false
        // The back callback (kind 1) names the main sheet the hymn sheet and the gallery sheet the
        // inner sheet; it sets isLocalSheetOpen when it collapses the hymn sheet.
        @JvmStatic val hymnSheetBehavior: SheetBehavior<*> get() = mainSheetBehavior!!
        @JvmStatic val innerSheetBehavior: BottomSheetBehavior<*> get() = galleryBottomSheet!!
        @JvmField var isLocalSheetOpen = false
        const val TAG = "tag"

        @JvmField val scrollOffsets = IntArray(7)
        // The seven bundled wallpapers that app.delay.TaskRunner kind 3 writes: the same array the
        // wallpaper grid (app.ui.ImageAdapter) shows as scrollOffsets.
        @JvmField val wallpaperIds = scrollOffsets

        //photos and lessons permissions
        @JvmStatic
        fun getStoragePermissions(): Array<String> {
            // From API 34 two permissions are requested, so the user can grant access to selected
            // photos only or to all images. API 33 asks only for images, and older versions ask
            // for external storage read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Log.e(TAG, "getStoragePermissions: storagePermission requested == READ_MEDIA_VISUAL_USER_SELECTED")
                return arrayOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Log.e(TAG, "getStoragePermissions: storagePermission requested == READ_MEDIA_IMAGES")
                return arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                Log.e(TAG, "getStoragePermissions: storagePermission requested == READ_EXTERNAL_STORAGE")
                return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // Whether the payment options' phone and cash cards (ActionClickListener modes 0 and 1)
        // show the purchase prompt instead of leaving the app; off unless something sets it.
        @JvmField var purchasePromptNeeded = false

        // Reports the static flag as it is, whatever last set it.
        @JvmStatic
        fun needsPurchasePrompt(): Boolean = purchasePromptNeeded

        //check permissions for photos and lessons
        @JvmStatic
        fun hasStoragePermission(activity: AppCompatActivity): Boolean {
            //Android is 13(API 33) and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Granted if any one of the checks passes: images on API 33+, then selected-only
                // access on API 34+. Otherwise it falls back to external storage read, which is
                // also checked on newer versions.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            }
            //Android is 14(API 34) and above, access limited to the photos the user selected
            if (Build.VERSION.SDK_INT >= 34) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
            }
            //Android is below 13
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }

        // Adds the album folder list only when no fragment tagged albumFolders exists, so repeated
        // calls do not stack copies.
        @JvmStatic
        fun mountGalleryFolders(activity: AppCompatActivity) {
            Log.e(TAG, "mountGalleryFolders: mAlbumFolders == null, ${fragmentManager!!.findFragmentByTag("albumFolders") == null}")
            if (fragmentManager!!.findFragmentByTag("albumFolders") == null) {

                //hide the caching progress bar
                activity.findViewById<ProgressBar>(R.id.cachingProgressBar).visibility = View.GONE

                //load albums
                try {
                    Log.e(TAG, "run: GalleryFolders is mounted")
                    // commitAllowingStateLoss lets the replace go through even after state was
                    // saved. executePendingTransactions then runs it at once; it must be called on
                    // the main thread.
                    fragmentManager!!.beginTransaction()
                        .replace(R.id.albumsContainer, AlbumsFragment(), "albumFolders")
                        .commitAllowingStateLoss()
                    fragmentManager!!.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Clears albumList and scans the external volume and then the internal one. A failure on
        // one volume is printed and does not stop the other.
        @JvmStatic
        fun loadAlbums(context : AppCompatActivity) {
            albumList.clear()

            var externalCursor: Cursor? = null
            var internalCursor : Cursor? = null

            // From API 29 the volume-specific content URI is used; before that the older external
            // constant is used.
            val contentUriExternal: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val contentUriInternal: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_INTERNAL)
                else MediaStore.Images.Media.INTERNAL_CONTENT_URI

            // From API 29 the bucket display name is read as the album name; before that the
            // file's display name is read under the same role.
            val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
                )

            } else {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
                )
            }

            // Newest first: queryAlbums meets each album's most recently modified image first, and
            // addAlbumToList builds the album cover from that row.
            val separateSortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

            try {
                externalCursor = context.contentResolver.query(
                    contentUriExternal,
                    projection,
                    null,
                    null,
                    separateSortOrder
                )

                // A null cursor throws on !! here, which the catch prints, leaving that volume's
                // albums out.
                Log.e(TAG, "run: album cursorExternal count == ${externalCursor!!.count}")

                queryAlbums(externalCursor, contentUriExternal,context)

            } catch (e1: Exception) {
                e1.printStackTrace()
            }

            try {
                internalCursor = context.contentResolver.query(
                    contentUriInternal,
                    projection,
                    null,
                    null,
                    separateSortOrder
                )

                Log.e(TAG, "run: album cursorInternal count == ${internalCursor!!.count}")

                queryAlbums(internalCursor, contentUriInternal,context)

            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        // Walks the cursor, handles each album name only the first time it appears in this cursor,
        // and closes the cursor at the end. Duplicates are tracked per call, so a name found on
        // both volumes is added once for each volume.
        @JvmStatic
        fun queryAlbums(cursor: Cursor, contentUriExternal: Uri, context: Context) {
            // Names are compared ignoring case, so Camera and camera count as one album and the
            // first spelling met is kept.
            val takenAlbums = ArrayList<String>()
            while (cursor.moveToNext()) {

                //get the folder name
                val album: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                } else {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                }

                // The first non-null name is added directly; rows with a null album name are
                // skipped in both branches.
                if (takenAlbums.isEmpty()) {
                    if (album != null) {
                        takenAlbums.add(album)
                        addAlbumToList(cursor, contentUriExternal, context, album)
                        loadImagesForAlbum(context, album)
                    }
                } else {
                    // Scans the known names in order. A match breaks out; reaching the last index
                    // without a match adds the name. For example, with known names A and B and row
                    // name b: A does not match, B matches, and the loop breaks without adding.
                    album?.let { albumName ->
                        for (index in takenAlbums.indices) {
                            if (takenAlbums[index].equals(albumName, ignoreCase = true)) {
                                // If the album already exists in the list, break the loop
                                break
                            }
                            // The index range was fixed when the loop started, so adding a name
                            // here does not extend it and the loop ends right after.
                            if (index == takenAlbums.size - 1) {
                                // If we reached the end and the album is not found, add it to the list
                                takenAlbums.add(albumName)
                                addAlbumToList(cursor, contentUriExternal, context, albumName)
                                loadImagesForAlbum(context, albumName)
                                Log.d(TAG, "doInBackground: addAlbumToList is passed")
                            }
                        }
                    }
                }
            }
                // Closes the cursor here; loadAlbums does not close it again.
                cursor.close()
            }

        // Builds one album entry from the cursor's current row: that row's date and _ID become the
        // cover, and a fresh count across both volumes becomes the label.
        @JvmStatic
        fun addAlbumToList(cursor: Cursor, contentUriExternal : Uri, context: Context, album: String) {
            val date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))

            // The count always queries both volumes, whichever volume the album was found on.
            val contentUriInternal: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI

            val contentUriOfExternal: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(MediaStore.Images.Media._ID)
            // Counts rows whose album name column equals the name, using the same column choice by
            // API level as loadAlbums.
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
            } else {
                MediaStore.Images.Media.DISPLAY_NAME + " = ?"
            }
            val selectionArgs = arrayOf(album)

            // Query external MediaStore for count
            val externalCursor = context.contentResolver.query(
                contentUriOfExternal,
                projection,
                selection,
                selectionArgs,
                null
            )

            // Query internal MediaStore for count
            val internalCursor = context.contentResolver.query(
                contentUriInternal,
                projection,
                selection,
                selectionArgs,
                null
            )

            // Merge external and internal cursors
            val mergeCursor = MergeCursor(arrayOf(externalCursor, internalCursor))

            // Get combined count
            val count = mergeCursor.count

            // Close cursors
            internalCursor?.close()
            externalCursor?.close()
            // All three cursors are closed once the count has been taken, so none stays open after
            // this call.
            mergeCursor.close()

            // The label reads like 12 Photos for 12 matching rows across both volumes; the word
            // does not change for 1 or 0.
            val amountText = "$count Photos"

            try {
                // The cover URI appends the row's _ID to the URI passed in, which is the URI of
                // the volume being scanned, internal or external. A failure here is printed and
                // the album is left out of albumList.
                val imageUri = ContentUris.withAppendedId(contentUriExternal, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
                val imageFile = ImageItem.create(album, imageUri, date, ImageItem.formatDate(date), amountText)
                albumList.add(imageFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Turns every row into an ImageItem without a label, sorts the list and stores it under
        // the bucket name of the last row read. The cursor is not closed here.
        @JvmStatic
        fun loadAlbumImages(cursor: Cursor, contentUri: Uri) {

            val galleryImagesList = ArrayList<ImageItem?>()
            val message = "doInBackground: images count == ${cursor.count}"
            Log.d(TAG, message)

            // With an empty cursor bucket stays null, and the empty list is stored under the null
            // key.
            var bucket: String? = null

            while (cursor.moveToNext()) {
                //get the date the image was modified
                val date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                //get the folder name
                bucket = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                } else {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                }

                val imageUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)))
                val imageFile =
                    ImageItem.create(
                        bucket,
                        imageUri,
                        date,
                        ImageItem.formatDate(date),
                        null
                    )
                galleryImagesList.add(imageFile)
            }
            // Sorts ascending by the date text, compared as strings. Numbers with the same number
            // of digits then sort in numeric order, for example "1600000000" before "1700000000".
            galleryImagesList.sortWith { object1, object2 -> object1!!.date.compareTo(object2!!.date) }
            // This replaces any list already under that bucket. loadImagesForAlbum calls this for
            // the external volume and then the internal one, so an internal result under the same
            // name replaces the external list.
            imagesPerAlbum[bucket] = galleryImagesList
        }

        // Clears and rebuilds a semester table when its row count is not zero and not the expected
        // count: 182 or 181 for semester1 depending on the leap-year test, and 184 for semester2.
        @JvmStatic
        fun resetSemesterTables(context: Context) {
            val sqLiteDB = ContentDbHelper.getQuote(context).writableDatabase

            val columnsAsked = arrayOf("number")
            // The leap-year test here is only divisibility by 4, as computed on
            // ViewUtils.getCurrentYear().
            val isLeapYear = ViewUtils.getCurrentYear() % 4 == 0
            val cursor1 = sqLiteDB.query("semester1", columnsAsked, null, null, null, null, null)
            val cursor2 = sqLiteDB.query("semester2", columnsAsked, null, null, null, null, null)
            // A table with 0 rows is left alone. For example, semester1 with 181 rows in a year
            // divisible by 4 is deleted and recreated, while the same 181 rows in any other year
            // are kept.
            if ((isLeapYear && cursor1.count > 0 && cursor1.count != 182) || (!isLeapYear && cursor1.count > 0 && cursor1.count != 181)) {
                Log.e(TAG, "onDestroy: we delete data in first semester table")
                try {
                    sqLiteDB.delete("semester1", null, null)
                    // After the delete, the SQL from ContentDbHelper.buildDailyTableSql is run for
                    // the same table; a failure in either step is printed and the next table is
                    // still checked.
                    sqLiteDB.execSQL(ContentDbHelper.buildDailyTableSql("semester1"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // semester2 expects 184 rows every year, with no leap-year case.
            if (cursor2.count > 0 && cursor2.count != 184) {
                Log.e(TAG, "onDestroy: we delete data in first semester table")
                try {
                    sqLiteDB.delete("semester2", null, null)
                    sqLiteDB.execSQL(ContentDbHelper.buildDailyTableSql("semester2"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor1.close()
            cursor2.close()
        }

        // Fades the custom splash only when it is visible and carries no tag. Otherwise, as on API
        // 31+ or when the notification rationale set tag 1, it goes straight to
        // checkForAppUpdates.
        @JvmStatic
        fun dismissSplashScreen(activity: AppCompatActivity, duration: Long) {
            val splashScreenLayout = activity.findViewById<ConstraintLayout>(R.id.splashScreenLayout)
            Log.e(TAG, "dismissSplashScreen: splash tag is null === ${splashScreenLayout.tag == null}")

            if (splashScreenLayout.visibility == View.VISIBLE && splashScreenLayout.tag == null) {
                //Splash layout shown on Android 11 and below

                Log.e(TAG, "dismissSplashScreen: splash is dismissing ..... ")
                // Alpha goes from 1 to 0 over 500 ms, after a delay of duration ms.
                val fadeOutAnimator = ObjectAnimator.ofFloat(splashScreenLayout, View.ALPHA, 1f, 0f)
                fadeOutAnimator.interpolator = AccelerateDecelerateInterpolator()
                fadeOutAnimator.startDelay = duration
                fadeOutAnimator.duration = 500

                // SplashFadeOutListener kind 3 receives the layout and the activity, so any work
                // after the fade happens in that listener.
                fadeOutAnimator.addListener(SplashFadeOutListener(3, splashScreenLayout,activity))

                fadeOutAnimator.start()
            } else {
                //System splash screen on Android 12 and above, or the notification rationale is showing
                Log.e(TAG, "dismissSplashScreen: splash is dismissing ..... in Android 12 or Android 13 and above ..... ")

                // On this path the reward sheet and the update check run at once, with no fade and
                // no delay.
                checkForAppUpdates(activity)
            }
        }

        // Shows the reward sheet if the reward flag is set. Otherwise, only when a network is
        // available, it either compares version codes or starts a background fetch of the latest
        // one.
        @JvmStatic
        fun checkForAppUpdates(activity: AppCompatActivity) {
            //display the reward screen if a reward is pending
            val rewardAdapter = LessonUtils.lessonPrefs(activity)
            // The success sheet is added over the content view and placed on the back stack, so
            // back removes it; commitAllowingStateLoss lets it go in even after state was saved.
            if (rewardAdapter.getBoolean("reward", false)) {
                //launch success fragment
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, SuccessSheetFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            } else {
                //otherwise check for app updates
                if (ViewUtils.isNetworkConnected(activity)) {
                    //check if we should update app
                    val shouldUpdate = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("shouldUpdate", false)
                    // The shouldUpdate and cloudVersionCode values are read from the Settings
                    // preferences here; this method only clears them and never sets them.
                    if (shouldUpdate) {
                        //app should update, fetch current version code
                        val updateApp: Runnable = LaunchTracker(activity,0)

                        //fetch current version code
                        var currVersionCode = 0
                        try {
                            // If the package lookup fails, currVersionCode stays 0, so any
                            // positive cloud code counts as newer.
                            currVersionCode = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }

                        //fetch cloudVersionCode
                        val cloudVersionCode = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).getInt("cloudVersionCode", 0)

                        //app should update
                        if (cloudVersionCode > currVersionCode) {
                            // For example, cloud 12 against installed 10 runs LaunchTracker kind 0
                            // on the UI thread, but only while the activity is not destroyed.
                            Log.e(TAG, "checkForAppUpdates: update Prompt UI is shown")
                            if (!activity.isDestroyed) activity.runOnUiThread(updateApp)
                        } else if (cloudVersionCode != 0) {
                            // For example, cloud 10 against installed 10 clears both preferences;
                            // a cloud code of 0 falls through to the log and leaves them
                            // unchanged.
                            activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putBoolean("shouldUpdate", false).apply()
                            activity.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("cloudVersionCode", 0).apply()
                            Log.e(TAG, "checkForAppUpdates: should update, update is consumed")
                        } else Log.e(TAG, "checkForAppUpdates: currVersionCode not fetched")

                    } else {
                        //app should not update, fetch latest app version on a background thread
                        val fetchLatestVersionCode: Runnable = DeferredTask(0,activity,shouldUpdate)
                        // The fetch runs on a new raw thread, and DeferredTask receives
                        // shouldUpdate, which is always false on this branch.
                        Thread(fetchLatestVersionCode).start()
                    }
                }
            }
        }

        // Enables the boot receiver component without killing the app, then schedules each daily
        // alarm whose setting is on; both settings default to on when never written.
        @JvmStatic
        fun scheduleAlarms(context: Context) {
            val receiver = ComponentName(context, AlarmBootReceiver::class.java)
            val pm = context.packageManager

            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )

            // alarmSession1 schedules the Alarm2 pending intent at hour 1 and minute 1, and
            // alarmSession2 below schedules the Alarm1 intent at hour 2 and minute 2. The names
            // cross, and the pairing must be kept as it is.
            val session2Alarm1Enabled = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("alarmSession1", true)
            if (session2Alarm1Enabled) {
                AlarmFragment.scheduleDailyAlarm(context, AlarmFragment.getAlarm2PendingIntent(context),
                    AlarmFragment.getHour1(context), AlarmFragment.getMinute1(context))
            }

            val session2Alarm2Enabled = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("alarmSession2", true)
            if (session2Alarm2Enabled) {
                AlarmFragment.scheduleDailyAlarm(context, AlarmFragment.getAlarm1PendingIntent(context),
                    AlarmFragment.getHour2(context), AlarmFragment.getMinute2(context))
            }
        }

        @JvmStatic
        fun getNotificationPermissions(): Array<String>? {
            var notificationsRequested: Array<String>? = null
            // Returns null below API 33, where no runtime permission exists for posting
            // notifications; callers here replace null with an empty array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationsRequested = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            }
            return notificationsRequested
        }

        // The context must be an Activity, or the cast throws. getRealMetrics gives the full
        // display width, including any area under system bars, for example 1080 on a
        // 1080-pixel-wide screen.
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val display = (context as Activity).windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getRealMetrics(metrics)
            return metrics.widthPixels
        }

        // A null context passes the check without checking anything. A null entry in the array
        // throws on !!, and the first permission not granted returns false.
        @JvmStatic
        fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
            if (context != null && permissions != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            // Also reached with an empty array, so no permissions to check means true.
            return true
        }

        // True from Friday 18:00 up to but not including Saturday 18:00, in the device's default
        // time zone. For example, Friday 17:59 gives false, Friday 18:00 true, Saturday 17:59 true
        // and Saturday 18:00 false.
        @JvmStatic
        fun  isSabbathHours() : Boolean {
            val today = Calendar.getInstance()
            val currentDay = today[Calendar.DAY_OF_WEEK]
            val currentHour = today[Calendar.HOUR_OF_DAY]

            // value is the same expression as the return below and is used only for the log.
            val value = (currentDay == Calendar.FRIDAY && currentHour >= 18) || (currentHour < 18 && currentDay == Calendar.SATURDAY)
            Log.d("tag", "itIsSabbathHours: value  == $value")
            return (currentDay == Calendar.FRIDAY && currentHour >= 18) || (currentHour < 18 && currentDay == Calendar.SATURDAY)
        }

        // Loads one album's images from the external volume and then the internal one, storing
        // each result in imagesPerAlbum through loadAlbumImages. The cursor of each volume is
        // closed in its finally block.
        @JvmStatic
        fun loadImagesForAlbum(context: Context, albumName: String) {
            //pull all single images from album

            val contentUriExternal: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // From API 29 the external query uses the volume URI; the internal query always uses
            // the fixed internal constant.
            val contentUriInternal: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI

            var externalCursor: Cursor? = null
            var internalCursor: Cursor? = null

            // Define projection columns
            val projection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
                )
            } else {
                arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
                )
            }

            // Define selection criteria
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?"
            } else {
                MediaStore.Images.Media.DISPLAY_NAME + " = ?"
            }

            // Define selection arguments
            val selectionArgs = arrayOf(albumName)

            try {
                // Query external MediaStore
                externalCursor = context.contentResolver.query(
                    contentUriExternal,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )

                // A null cursor throws here, so the catch prints it and loadAlbumImages is skipped
                // for that volume.
                Objects.requireNonNull(externalCursor)
                // Load album images
                loadAlbumImages(externalCursor!!, contentUriExternal)

                Log.e(TAG, "run: album cursorExternal count == ${externalCursor.count}")
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                externalCursor?.close()
            }

            // The internal query runs even when the external one failed, and its result can
            // replace the external list stored under the same bucket.
            try {
                // Query internal MediaStore
                internalCursor = context.contentResolver.query(
                    contentUriInternal,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )

                Objects.requireNonNull(internalCursor)
                // Load album images
                loadAlbumImages(internalCursor!!, contentUriInternal)

                Log.e(TAG, "run: album cursorInternal count == ${internalCursor.count}")
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                internalCursor?.close()
            }
        }

        // Ignored while a previous fade is still running, so a second image arriving within the
        // 400 ms is dropped rather than queued.
        @JvmStatic
        fun fadeInImage(queen: ImageView, drawable: BitmapDrawable) {
            // A finished or never-started animator is replaced each time, so the listeners from an
            // earlier fade are not carried into the new one.
            if (imageFadeAnimator == null || !imageFadeAnimator!!.isRunning) {
                imageFadeAnimator = ValueAnimator.ofInt(0, 0XFF)

                val currentDrawable = queen.drawable
                // With an empty image view, the new drawable starts at alpha 0 as the image and
                // the listeners use kinds 1 and 0.
                if (currentDrawable == null) {
                    // Fade the new drawable in as the image of the image view
                    drawable.alpha = 0
                    queen.setImageDrawable(drawable)
                    imageFadeAnimator!!.addUpdateListener(ImageFadeUpdateListener(queen,1))
                    imageFadeAnimator!!.addListener(ImageClearAnimatorListener(queen, 0))
                } else {
                    // With an image already shown, the new drawable goes behind it as the
                    // background at full alpha, and the listeners use kinds 3 and 1 instead.
                    drawable.alpha = 0XFF
                    // Set the new drawable as the background of the image view
                    queen.background = drawable
                    imageFadeAnimator!!.addUpdateListener(AnimationUpdateListener(queen, 3))
                    imageFadeAnimator!!.addListener(ImageClearAnimatorListener(queen, 1))
                }

                // The animator counts 0 to 255 over 400 ms, which matches the range of drawable
                // alpha.
                imageFadeAnimator!!.interpolator = AccelerateDecelerateInterpolator()
                imageFadeAnimator!!.duration = 400
                imageFadeAnimator!!.start()
            }
        }

        // Disables the view before shrinking it to half size and fading it out over 300 ms.
        // Nothing in this method enables it again, so it stays unclickable afterwards.
        @JvmStatic
        fun dismissByScale(queen: View) {
            queen.isEnabled = false
            val scaleX = ObjectAnimator.ofFloat(queen, View.SCALE_X, 1f, 0.5f)
            val scaleY = ObjectAnimator.ofFloat(queen, View.SCALE_Y, 1f, 0.5f)
            val alpha = ObjectAnimator.ofFloat(queen, View.ALPHA, 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.playTogether(scaleX, scaleY, alpha)
            animatorSet.setDuration(300).start()
        }

    }

    /**
     * Reverses dismissByScale, from half size and transparent to full size and opaque over 300 ms.
     * It does not change isEnabled itself and leaves that to ViewEnableListener kind 1 attached to
     * the animation.
     */
    fun revealByScale(queen: View) {
        val scaleX = ObjectAnimator.ofFloat(queen, View.SCALE_X, 0.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(queen, View.SCALE_Y, 0.5f, 1f)
        val alpha = ObjectAnimator.ofFloat(queen, View.ALPHA, 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(scaleX, scaleY, alpha)
        animatorSet.setDuration(300).addListener(ViewEnableListener(queen,1))
        animatorSet.start()
    }

    /**
     * Lists the device albums; mountGalleryFolders adds it under the tag albumFolders, which the
     * recreation branch of onCreate removes.
     */
    class AlbumsFragment : Fragment() {

        /**
         * Set in onCreate from the host activity; stays null if the fragment is not attached by
         * then, and onCreateView later relies on it with !!.
         */
        var hostActivity : AppCompatActivity? = null
        /**
         * Registered when the fragment is constructed, which is before it is created, as result
         * registration requires. Results go to AlbumsRefreshCallback.
         */
        val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            AlbumsRefreshCallback(this)
        )
        var binding: AlbumsLayoutBinding? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Shared-axis Z transitions: forward for enter and exit, backward when returning to
            // this fragment.
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

            if (activity != null) {
                hostActivity = activity as AppCompatActivity
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView = inflater.inflate(R.layout.albums_layout, container, false)
            // missingId tracks the next view to check, so the exception at the end names the first
            // one that was not found.
            var missingId = R.id.albumsRecycler

            // Get references to UI components
            val albumsRecycler = ViewBindings.findChildViewById<GridRecyclerView>(rootView, R.id.albumsRecycler)
            if (albumsRecycler != null) {
                missingId = R.id.allowAccessButton
                val allowAccessButton = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.allowAccessButton)
                if (allowAccessButton != null) {

                    val rootLayout = rootView as ConstraintLayout

                    // Create a binding object for the layout
                    binding = AlbumsLayoutBinding(rootLayout, albumsRecycler, allowAccessButton)

                    // Treats the whole layout as one unit in transitions, so the shared-axis
                    // animation moves it together instead of child by child.
                    ViewGroupCompat.setTransitionGroup(rootLayout, true)

                    val layoutManager = LinearLayoutManager(hostActivity)

                    // MultiTypeAdapter kind 0 gets this fragment as host and the activity as data.
                    val adapter = MultiTypeAdapter(0)
                    adapter.host = this
                    adapter.data = hostActivity

                    // Set up RecyclerView with linear layout manager and adapter
                    binding!!.albumsRecycler.layoutManager = layoutManager
                    binding!!.albumsRecycler.adapter = adapter
                    binding!!.albumsRecycler.setHasFixedSize(false)

                    // The access button appears only on API 34+ when selected-photos access is
                    // granted; otherwise it keeps the visibility set in the layout.
                    if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(hostActivity!!, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                        binding!!.allowAccessButton.visibility = View.VISIBLE
                        binding!!.allowAccessButton.setOnClickListener(ActionButtonListener(this))
                    }

                    // Return the root view
                    return binding!!.root
                }
            }

            // Reached only when one of the two required views is missing. It throws with the
            // resource name of that view instead of returning a view.
            val missingName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")

        }
    }

    /**
     * Takes the gallery sheet's album slot when photo access is missing at start-up. It has its
     * own permission launcher whose results go to AlbumCountCallback.
     */
    class AboutFragment : Fragment() {
        var hostActivity : AppCompatActivity? = null
        /**
         * Registered when the fragment is constructed, before it is created, as result
         * registration requires.
         */
        val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
                AlbumCountCallback(this)
        )

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Only an exit transition is set, so the fragment appears without a shared-axis enter
            // animation.
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)

            if (activity != null) {
                hostActivity = activity as AppCompatActivity
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val rootView = inflater.inflate(R.layout.about_fragment, container, false)
            val appLink = rootView.findViewById<TextView>(R.id.appPrivacyPolicy)
            val copyright = rootView.findViewById<TextView>(R.id.copyright)
            val contributions = rootView.findViewById<TextView>(R.id.appContributions)
            // The view under this id is looked up as a ProgressBar and passed to the retry
            // listener together with the root view.
            val proceedButton = rootView.findViewById<ProgressBar>(R.id.allowButton)

            copyright.setOnClickListener(AppSettingsClickListener(this))

            contributions.setOnClickListener(PermissionRetryClickListener(this, proceedButton, rootView))

            appLink.setOnClickListener(PermissionClickListener(this, rootView, appLink))

            return rootView
        }
    }
    /**
     * Checks that the layout contains the enableAccess view and throws with its resource name
     * otherwise.
     */
    class EmptyStateFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val rootView = inflater.inflate(R.layout.empty_layout, container, false)

            val button = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.enableAccess)

            if (button != null) {
                // The cast requires the layout's root to be a ConstraintLayout, or it throws.
                return rootView as ConstraintLayout
            } else {
                val missingId = rootView.resources.getResourceName(R.id.enableAccess)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }

    /**
     * Shows one image from its arguments and names its view for a shared-element transition.
     */
    class SingleImageFragment : Fragment() {
        var imageUri: Uri? = null
        var position = 0
        var imageView: ImageView? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Reads imageUri and position from the arguments; the album name is read but not
            // stored. Without arguments, imageUri stays null and position stays 0.
            arguments?.let {
                imageUri = it.getParcelable("imageUri")
                it.getString("albumNameKey")
                position = it.getInt("position")
            }

            if (activity != null) {
                activity
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val rootView = inflater.inflate(R.layout.selected_images_layout, container, false)

            // Get references to UI components
            imageView = rootView.findViewById(R.id.galleryImageView)

            // Glide loads the URI with a 200 ms cross-fade; its request is tied to this fragment's
            // lifecycle.
            Glide.with(this).load(imageUri).transition(DrawableTransitionOptions.withCrossFade(200)).into(imageView!!)

            return rootView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            // For example, position 4 gives imageToLaunch4; a shared-element transition pairs
            // views by this name, so the other side must use the same one.
            val transitionName = "imageToLaunch".plus(position.toString())
            ViewCompat.setTransitionName(imageView!!, transitionName)
        }
    }

    /**
     * Pages through one album's images, passing albumName from its arguments to AlbumPagerAdapter,
     * and opens on the page held in the static selectedPage.
     */
    class AlbumImagesPagerFragment : Fragment() {

        var hostActivity : AppCompatActivity? = null
        @JvmField
        var albumName: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

            arguments?.let {
                albumName = it.getString("albumName")
            }

            if (activity != null) {
                hostActivity = activity as AppCompatActivity
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val rootView = inflater.inflate(R.layout.album_pager_layout, container, false) as ViewGroup

            ViewGroupCompat.setTransitionGroup(rootView, true)

            val pagerAdapter = AlbumPagerAdapter(this.childFragmentManager, albumName)

            val viewPager = rootView.findViewById<ViewPager>(R.id.albumPager)

            viewPager.adapter = pagerAdapter

            // selectedPage is static, so the pager opens on whatever page was last stored there,
            // by any instance.
            viewPager.currentItem = selectedPage

            rootView.findViewById<ExtendedFloatingActionButton>(R.id.loadMoreImagesButton).setOnClickListener(ImageLoadClickListener(this, viewPager))

            return rootView
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Holds back the enter transition. It starts only when startPostponedEnterTransition
            // is called, and the pre-draw listener added to the parent below is the only hook set
            // here.
            postponeEnterTransition()

            val parent = view.parent as ViewGroup

            parent.viewTreeObserver.addOnPreDrawListener(com.myApp.mazala.kuakiroho.PreDrawListener(this,parent))
        }
    }

    /**
     * Shows one album's images in a three-column grid, taking the list from the static
     * imagesPerAlbum by the albumName argument.
     */
    class AlbumImagesFragment : Fragment() {

        var hostActivity: FragmentActivity? = null
        var albumName: String? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Shared-axis Z transitions are set for all four cases: enter and exit go forward,
            // return and reenter go backward.
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

            arguments?.let {
                albumName = it.getString("albumName")
            }

            if (activity != null) {
                hostActivity = activity
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflate the layout for this fragment

            val rootView = inflater.inflate(R.layout.albums_layout, container, false)

            ViewGroupCompat.setTransitionGroup(rootView as ViewGroup, true)

            val galleryRecycler = rootView.findViewById<RecyclerView>(R.id.albumsRecycler)

            val imagesPerAlbumList = LauncherActivity.imagesPerAlbum
            Log.d(TAG, "onCreateView: imagesPerAlbumList size = " + imagesPerAlbumList.size)
            // The list for albumName is dereferenced with !!, so creating this view throws unless
            // imagesPerAlbum already holds that album.
            Log.d(TAG, "onCreateView: mAlbumName images size = " + imagesPerAlbumList[albumName]!!.size)
            Log.d(TAG, "onCreateView: mAlbumName = $albumName")

            val animation = AnimationUtils.loadLayoutAnimation(hostActivity, R.anim.layout_animation_from_bottom)

            activity

            val layoutManager = GridLayoutManager(hostActivity, 3)

            val imageAdapter = GalleryAdapter()
            // The adapter gets the same list object that is stored in imagesPerAlbum; a later load
            // for that album stores a new list and does not change this one.
            imageAdapter.items = imagesPerAlbumList[albumName]
            imageAdapter.context = activity
            imageAdapter.extra = this
            imageAdapter.lessonSource = albumName

            galleryRecycler.layoutManager = layoutManager

            galleryRecycler.adapter = imageAdapter

            // Fixed size tells the RecyclerView that adapter changes do not resize it, so it can
            // skip a layout pass when items change.
            galleryRecycler.setHasFixedSize(true)

            return rootView
        }
    }
}
