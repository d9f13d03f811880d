/*
 * Hosts the weekly cartoon screen. onCreate adds a WeeklyCartoonFragment on first creation, gets
 * the cartoon and purchase view models, registers a predictive back callback, builds a Google
 * one-tap sign-in request and opens the cartoon SQLite database, creating the current year's week
 * table. The companion keeps the fragment manager, database and back callback as static fields for
 * code outside the activity; each onCreate overwrites them, and onDestroy closes the database. The
 * purchase-session flag in PurchaseViewModel blocks back navigation and is cleared when the
 * activity pauses or loses focus, and all touches are swallowed while the cartoon view model
 * reports loaded.
 */
package com.myApp.mazala.kuakiroho.cartoons

import app.bible.TokenSuccessHandler as FragmentHolder
import app.ui.PredictiveBackCallback
import app.ui.ContentDbHelper
import app.lesson.ui.ScreenActionObserver
import app.common.LogUtils
import androidx.activity.result.contract.ActivityResultContracts
import app.payment.PurchaseViewModel
import app.cartoon.CartoonViewModel
import app.cartoon.WeeklyCartoonFragment
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.FirebaseAuth
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import app.format.LessonNumberFormat
import app.util.ViewUtils
import androidx.fragment.app.FragmentManager

class CartoonActivity : AppCompatActivity() {

    /**
     * Set in onCreate from fragmentContainer; rootLayout points at the same view.
     */
    lateinit var container: ViewGroup
    // The overlay host under the name the back callback (kind 23) reads.
    lateinit var rootLayout: ViewGroup
    lateinit var purchaseViewModel: PurchaseViewModel
    /**
     * Built in onCreate: no password credentials, Google ID tokens only for already authorized
     * accounts, with auto-select on.
     */
    lateinit var signInConfig: BeginSignInRequest

    companion object {
        /**
         * Shared across instances; opened by onCreate or initDatabase and closed in onDestroy.
         */
        lateinit var database: SQLiteDatabase
        lateinit var cartoonFragmentManager: FragmentManager
        // The same manager under the name the Java listeners read (CartoonActivity.fragmentManager).
        @JvmField
        var fragmentManager: FragmentManager? = null
        lateinit var backCallback: PredictiveBackCallback
        @JvmStatic
        fun fragmentIsResumed(): Boolean {
            // When no CARTOON_DOWNLOADER fragment exists, the !! in the log line throws, the
            // exception is caught and printed, and the method returns false. The result is true
            // only when the fragment exists and is visible; it checks visibility, not lifecycle
            // state.
            val fragment = cartoonFragmentManager.findFragmentByTag("CARTOON_DOWNLOADER")
            try {

                Log.e("cartoon", "fragmentIsResumed: fragment != null, ${fragment != null}")

                Log.e("cartoon", "fragmentIsResumed: fragment is visible, ${fragment!!.isVisible()}")
            } catch (e: java.lang.Exception) {

                e.printStackTrace()
            }
            return fragment != null && fragment.isVisible()
        }

        /**
         * Readies the activity for the downloader screen (ScreenActionObserver action 7): the
         * companion's fragment managers become this activity's, the ones the transaction uses.
         */
        @JvmStatic
        fun prepareDownloaderScreen(activity: CartoonActivity) {
            cartoonFragmentManager = activity.supportFragmentManager
            fragmentManager = cartoonFragmentManager
        }

        /**
         * Opens the cartoon database into the companion, as onCreate does, for screens that query
         * it first.
         */
        @JvmStatic
        fun initDatabase(context: Context) {
            database = ContentDbHelper(context, "bibleCartoon.db", null, 1, 8).writableDatabase
        }

        @JvmStatic
        fun getCartoonsPath(): String {
            // Prefixes the year from ViewUtils with Cartoons/ through LessonNumberFormat;
            // getYearKey does the same with Year_ for a given year.
            return LessonNumberFormat.withPrefix(
                ViewUtils.getCurrentYear(),
                "Cartoons/"
            )
        }

        @JvmStatic
        fun getYearKey(year: Int): String {
            return LessonNumberFormat.withPrefix(year, "Year_")
        }

        @JvmStatic
        fun getCurrWeekOfYear(): Int {

            // Weeks start on Sunday here, while the minimal days of the first week still come from
            // the default locale.
            val instance = Calendar.getInstance()

            instance.firstDayOfWeek = Calendar.SUNDAY

            var currentWeek = instance.get(Calendar.WEEK_OF_YEAR)

            Log.e("cartoon", "getCurrWeekOfYear: day == ${instance[Calendar.DAY_OF_WEEK]}")

            // During Sabbath hours or on a Saturday (DAY_OF_WEEK 7), the following week is
            // returned. Example: Saturday of week 20 gives 21, while a current week equal to the
            // year's maximum, such as 53, wraps to 1.
            if (LauncherActivity.isSabbathHours() || instance[Calendar.DAY_OF_WEEK] == 7) {

                val instance2 = Calendar.getInstance()
                instance2.firstDayOfWeek = Calendar.SUNDAY
                instance2.set(Calendar.YEAR, ViewUtils.getCurrentYear())

                Log.e(
                    "cartoon",
                    "getTotalFridayWeeksInYear: total weeks in year == ${
                        instance2.getActualMaximum(
                            Calendar.WEEK_OF_YEAR
                        )
                    }"
                )

                val instance3 = Calendar.getInstance()
                instance3.firstDayOfWeek = Calendar.SUNDAY

                // Setting YEAR keeps the other date fields, so getActualMaximum gives the week
                // count of the year from ViewUtils.getCurrentYear.
                instance3.set(Calendar.YEAR, ViewUtils.getCurrentYear())

                // Move to the next week, wrapping to week 1 after the year's last week
                currentWeek = currentWeek.let {
                    if (it == instance3.getActualMaximum(Calendar.WEEK_OF_YEAR)) 1 else it + 1
                }
            }
            return currentWeek

        }

        @JvmStatic
        fun getUserCartoonPurchasedIds(context: Context) {

            // Only reads the CartoonPurchaseId string from the Cartoons preferences and logs it;
            // null is logged when nothing is stored, and nothing is returned or changed.
            val purchaseId = context.getSharedPreferences("Cartoons", Context.MODE_PRIVATE)
            val string = purchaseId.getString(
                "CartoonPurchaseId", null
            )

            LogUtils.log("getUserCartoonPurchasedIds: purchaseId  == ", string, "cartoon")
        }
    }

    lateinit var signInClient: SignInClient
    lateinit var auth: FirebaseAuth

    @JvmField
    val handler = Handler()
    /**
     * Registered as a field initializer, before the activity reaches STARTED, which
     * registerForActivityResult requires. Results go to FragmentHolder, built with argument 24.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),

        FragmentHolder(this, 24),
    )

    lateinit var cartoonViewModel: CartoonViewModel
    // The same view model under the name MultiActionTask (kinds 22, 23) reads.
    @JvmField
    var stateHolder: CartoonViewModel? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        // While loaded is true, every touch is reported as handled and never reaches the views.
        if (cartoonViewModel.loaded) {
            return true
        }

        return super.dispatchTouchEvent(ev)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        Log.e("cartoon", "onBackPressed: session is ALIVE == ," + purchaseViewModel.isPurchaseSessionAlive())

        // While a purchase session is alive, back only shows a wait message; otherwise
        // super.onBackPressed hands the event to the dispatcher, where backCallback is registered.
        if (purchaseViewModel.isPurchaseSessionAlive()) {

            Toast.makeText(this, "Tafadhali subiri, muamala umeanzishwa", Toast.LENGTH_LONG).show()

        } else {

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cartoon)

        // Both companion fields get this instance's manager before any fragment is added, so
        // readers of either name see the same manager.
        val manager = supportFragmentManager
        cartoonFragmentManager = manager
        CartoonActivity.fragmentManager = manager

        // On recreation the fragment manager restores MAIN_FRAGMENT itself, so it is added only on
        // first creation.
        if (savedInstanceState == null) {

            val transaction = manager.beginTransaction()
            transaction.add(R.id.fragmentContainer, WeeklyCartoonFragment(), "MAIN_FRAGMENT")
            transaction.commit()
        }

        cartoonViewModel = ViewModelProvider(this).get(CartoonViewModel::class.java)
        stateHolder = cartoonViewModel

        purchaseViewModel = ViewModelProvider(this).get(PurchaseViewModel::class.java)

        // The observer built with 9 receives each tag the purchase view model posts while this
        // activity is at least started.
        purchaseViewModel.getTagLive()
            .observe(
                this, ScreenActionObserver(this, 9)
            )

        container = findViewById(R.id.fragmentContainer)
        rootLayout = container

        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed; each new instance replaces the companion reference.
        backCallback = PredictiveBackCallback(this, 23)

        onBackPressedDispatcher.addCallback(this, backCallback)

        auth = FirebaseAuth.getInstance()
        signInClient = Identity.getSignInClient(
            this
        )

        // Password credentials are turned off, so the request offers only Google ID tokens.
        val serviceOptions = BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false).build()

        val disabledBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
        disabledBuilder.setSupported(false)
        disabledBuilder.build()

        val idTokenBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
        idTokenBuilder.setSupported(true)

        val id = getString(R.string.default_web_client_id)

        Preconditions.checkNotEmpty(id)
        idTokenBuilder.setServerClientId(id)
        // Filtering by authorized accounts limits one-tap to accounts that have already signed in
        // to this app with this client ID.
        idTokenBuilder.setFilterByAuthorizedAccounts(true)
        val ServiceInfo2 = idTokenBuilder.build()

        val serviceInfo = ServiceInfo2
        // Auto-select lets a single matching account sign in without a chooser.
        signInConfig = BeginSignInRequest.builder().setPasswordRequestOptions(serviceOptions)
            .setGoogleIdTokenRequestOptions(serviceInfo).setAutoSelectEnabled(true).build()

        val disabledBuilder2 = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
        disabledBuilder2.setSupported(false)
        disabledBuilder2.build()

        val unfilteredBuilder = BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
        unfilteredBuilder.setSupported(true)
        val id2 = getString(R.string.default_web_client_id)
        Preconditions.checkNotEmpty(id2)
        unfilteredBuilder.setServerClientId(id2)
        unfilteredBuilder.setFilterByAuthorizedAccounts(false)
        unfilteredBuilder.build()

        Preconditions.checkNotNull(getString(R.string.default_web_client_id))

        // The week-table SQL for the current year's key runs on every creation of the activity,
        // not only the first.
        database = ContentDbHelper(this, "bibleCartoon.db", null, 1, 8).writableDatabase
        database.execSQL(ContentDbHelper.buildWeekTableSql(getYearKey(ViewUtils.getCurrentYear())))
    }

    override fun onDestroy() {

        // Closes the companion database opened in onCreate before the superclass teardown.
        database.close()
        super.onDestroy()
    }

    override fun onPause() {

        super.onPause()

        Log.e("cartoon", "onPause: activity PAUSED")
        // Any pause ends the purchase session, so back navigation is no longer blocked when the
        // user returns.
        purchaseViewModel.setPurchaseSessionAlive(false)
    }

    override fun onResume() {

        super.onResume()
        Log.e("cartoon", "onPause: activity RESUMED")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        super.onWindowFocusChanged(hasFocus)

        // Losing window focus, for example to a dialog or another window, also ends the session;
        // the check skips the write when the session is already over.
        if (!hasFocus && purchaseViewModel.isPurchaseSessionAlive()) {

            purchaseViewModel.setPurchaseSessionAlive(false)
        }
    }
}
