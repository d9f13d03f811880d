/*
 * Shows the lesson list and drives in-app purchases of lesson quarters through Play Billing,
 * sharing one LessonViewModel through a companion field. onCreate caches the activity, registers
 * the back callback and observes the view model's category data and loading2; onCreateView builds
 * the list and caches the window's decor view, so both must run before any purchase method.
 * startPurchase runs a fixed series of gate checks, each posting a status code or starting a
 * background task, before launchBillingFlow uses cached ProductDetails or queries them. Overlays
 * built by createMessageView and createQuarterView are attached through showOverlay, and
 * onDestroyView resets the shared state.
 */
package app.payment

import analytics.measurement.internal.MultiActionTask
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ConsumeParams
import app.bible.ClickRunnable
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import app.core.ManagedRunnable
import app.delay.TaskRunner
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import app.lesson.LessonUtils
import app.lesson.ui.LessonAdapter
import com.google.firebase.firestore.SetOptions
import app.common.LogUtils
import helpers.DebugLogger as TaskUtils
import com.google.android.material.transition.MaterialSharedAxis
import app.ui.DeferredAction
import app.ui.PredictiveBackCallback
import app.ui.PremiumSkus
import app.ui.ProductDetailsCallback
import app.ui.SpacingItemDecoration
import com.google.firebase.auth.FirebaseUser
import app.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import com.myApp.mazala.kuakiroho.App
import com.myApp.mazala.kuakiroho.R
import java.util.ArrayList
import java.util.HashMap
import androidx.activity.OnBackPressedCallback

private fun OnBackPressedCallback.setEnabled(enabled: Boolean) { isEnabled = enabled }

class PurchaseFragment : Fragment()  {

    @JvmField
    val handler = Handler()
    /**
     * Declaring this property hides Kotlin's synthetic activity property, which is why onCreate
     * reads getActivity() explicitly; it stays null until onCreate, and every activity!! in this
     * class depends on that.
     */
    @JvmField
    var activity: AppCompatActivity? = null
    /**
     * Set in onCreateView to the window's decor view, so overlays added by showOverlay cover the
     * whole window rather than only this fragment's layout.
     */
    @JvmField
    var rootView: ViewGroup? = null

    /**
     * Both this and chosenQuarter are written to the saved-state bundle under keys equal to their
     * names.
     */
    @JvmField
    var dialogTag = 0
    /**
     * Set by createQuarterView to the quarter number shown in the dialog.
     */
    @JvmField
    var chosenQuarter = 0
    /**
     * Created in onCreate and released in onDestroyView.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Axis 1 is MaterialSharedAxis.Y; forward is true for enter and exit and false for return
        // and reenter, so going back animates in the opposite direction.
        setEnterTransition(MaterialSharedAxis(1, true))
        setReturnTransition(MaterialSharedAxis(1, false))
        setExitTransition(MaterialSharedAxis(1, true))
        setReenterTransition(MaterialSharedAxis(1, false))

        if (getActivity() != null) activity = getActivity() as AppCompatActivity

        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed; the instance is kept in the companion so the static side can
        // reach it.
        backCallback = PredictiveBackCallback(this, 9)
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)

        // Uses the activity cached on the line above, so this line must stay after it.
        mediaPlayer = MediaPlayer.create(activity!!, R.raw.lessoncompleted)
        // The model is scoped to this fragment's ViewModelStore but also stored in the companion
        // field, so static helpers and later calls see the model of the most recently created
        // fragment.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LessonViewModel::class.java]
        // Observed with the fragment itself as owner, not the view lifecycle owner, so the
        // observer stays active after onDestroyView and receives the reset values posted there.
        viewModel!!.getCategoryData().observe(this, PaymentStateObserver2(this, 0))

        // loading2 can be null on the view model, so it is created before observing.
        // onDestroyView does the same before writing to it.
        if (viewModel!!.loading2 == null) viewModel!!.loading2 =
            MutableLiveData<Any?>()
        viewModel!!.loading2!!.observe(this, PaymentStateObserver2(this, 1))

        val loggedIn = FirebaseAuth.getInstance().currentUser
        if (loggedIn != null && !loggedIn.isAnonymous) {
            // The user must be an FirebaseUser, or this cast throws.
            val email = loggedIn.email
            // The email is stored only for signed-in, non-anonymous users.
            viewModel!!.state.set("emailId", email)

        }

    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layoutView = inflater.inflate(R.layout.recycler_list, container, false)

        // Same check view binding performs: a missing nameList fails at once with its resource
        // name instead of a later null dereference.
        val nameList = ViewBindings.findChildViewById<RecyclerView>(layoutView, R.id.nameList)
        if (nameList == null) {
            val missingId = layoutView.resources.getResourceName(R.id.nameList)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val confLayout = layoutView as LinearLayout


        // Makes the shared-axis transitions animate the whole layout as one group.
        ViewGroupCompat.setTransitionGroup(confLayout,  true)


        // Keeps the hue of backgroundColor and replaces saturation and value: light mode uses 0.15
        // and 0.8, dark mode 0.25 and 0.1, so a hue of 200 becomes HSV(200, 0.15, 0.8) by day.
        // These numbers differ from those in getBackgroundColor.
        val bgColor = ContextCompat.getColor(activity!!, R.color.backgroundColor)
        val hsv = FloatArray(3)
        Color.colorToHSV(bgColor, hsv)
        val backgroundColor: Int
        if ((activity!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.15f
            hsv[2] = 0.8f
            backgroundColor = Color.HSVToColor(hsv)
        } else {
            hsv[1] = 0.25f
            hsv[2] = 0.1f
            backgroundColor = Color.HSVToColor(hsv)
        }
        confLayout.setBackgroundColor(backgroundColor)


        rootView = activity?.window?.decorView as ViewGroup

        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Both spacings are given in dp (15 and 30) and converted to pixels for the current
        // display.
        val itemDecoration = SpacingItemDecoration(ViewUtils.dpToPx(activity!!, 15), ViewUtils.dpToPx(activity!!, 30))



        nameList.adapter = LessonAdapter(this, activity!!)
        nameList.addItemDecoration(itemDecoration)
        nameList.layoutManager = layoutManager
        return confLayout
    }


    override fun onDestroyView() {


        // Resets the shared state before the view goes away; the observers registered in onCreate
        // are still active and see 0, an empty string and loadingStatus false.
        viewModel!!.getCategoryData().setValue(0)
        if (viewModel!!.loading2 == null) viewModel!!.loading2 =
            MutableLiveData<Any?>()
        viewModel!!.loading2!!.setValue("")
        viewModel!!.state.set("loadingStatus", false)

        // Turned off so a back press after the view is gone is not caught by the overlay handling
        // that showOverlay enabled.
        backCallback!!.setEnabled(false)
        mediaPlayer!!.release()
        super.onDestroyView()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("chosenQuarter", chosenQuarter)
        outState.putInt("dialogTag", dialogTag)
    }


    /**
     * Gate checks for a purchase; only when all pass and nothing is pending does it reach
     * launchBillingFlow.
     */
    fun startPurchase(context: Context, lessonCategory: Int) {

        LessonUtils.getUserLessonPurchaseId(context, lessonCategory)
        val quarterEntitlementLimited = LessonUtils.isQuarterEntitlementLimited(context, lessonCategory)
        val shouldRequestStartQuarter = LessonUtils.shouldRequestStartQuarter(activity!!, lessonCategory)

        val auth = FirebaseAuth.getInstance()
        val loggedInUser  = auth.currentUser
        // The checks run in a fixed order, and each one that fails posts its own code to
        // the category data and returns. The entitlement limit is checked before the network, so it is
        // reported even when offline.
        if(quarterEntitlementLimited) {
            viewModel!!.getCategoryData().setValue(6)
            return
        }
        if (!ViewUtils.isNetworkConnected(context)) {
            viewModel!!.getCategoryData().setValue(5)
            return
        }

        // When the user check fails, this signs out whatever session auth holds and posts 105.
        if (!ViewUtils.isUserSignedIn(loggedInUser)) {
            auth.signOut()
            viewModel!!.getCategoryData().setValue(105)
            return

        }
        // Until purchases have been synced, the flow stops here: finalTaskToRun 22 tells the
        // background task what to do afterward. checkPendingPurchase takes the same path with 11.
        if (!LessonUtils.lessonPrefs(activity!!).getBoolean("purchaseSync", false)) {
            viewModel!!.state.set("finalTaskToRun", 22)
            ManagedRunnable(10, this, activity!!, false).let {
                TaskUtils.runInBackground(
                    it,
                    activity!!
                )
            }
            return

        }
        // Dismisses the current payment prompt, then runs ClickRunnable(16) 450 ms later on the
        // handler.
        if(shouldRequestStartQuarter) {



            ViewUtils.dismissPaymentPrompt(
                rootView,
                DeferredAction(21)
            )
            handler.postDelayed(ClickRunnable(16), 450)
            return

        }
        // While the pending flag is set, no new billing flow starts; the message overlay has no OK
        // button (false) and no follow-up task (null).
        if (hasPendingPurchases(activity!!)) {

            showOverlay( createMessageView("Kuna muamala unachakatwa. Utaweza kufanya muamala mwingine baada ya muamala unaochakatwa sasa kukamilika", false), null)
        }
        else  launchBillingFlow()

    }

    /**
     * Builds the failure overlay. It is inflated with no parent, hence the lint suppression, so
     * its size comes from the layout params passed to addView in showOverlay.
     */
    fun createMessageView(message: String, buttonsEnabled: Boolean): View {
        @SuppressLint("InflateParams") val constraintLayout =
            View.inflate(activity!!, R.layout.receipt_failure, null)
        val okButton = constraintLayout.findViewById<MaterialButton>(R.id.dialogOkButton)
        val confirmationIcon =
            constraintLayout.findViewById<ImageView>(R.id.confirmationIcon)
        val receiptAnim =
            constraintLayout.findViewById<LottieAnimationView>(R.id.receiptAnim)
        val image = constraintLayout.findViewById<TextView>(R.id.paymentFailureMessage)
        image.text = message
        val cardView = constraintLayout.findViewById<NestedScrollView>(R.id.dialogContainer)
        val backgroundColor = ContextCompat.getColor(activity!!, R.color.overlayBackground)
        cardView.background = ViewUtils.createRoundedDrawable(
            activity!!, backgroundColor, 36F
        )

        // Every message view shows the animation and the payment_failed icon, whatever the
        // message.
        receiptAnim.visibility = View.VISIBLE
        confirmationIcon.visibility = View.VISIBLE
        confirmationIcon.setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.payment_failed))
        // Without buttonsEnabled the OK button keeps the visibility set in the layout, with no
        // click listener.
        if (buttonsEnabled) {
            okButton.visibility = View.VISIBLE
            okButton.setOnClickListener(OrderClickListener(this, 2))
        }

        // A clickable root takes all touches, so taps do not reach views under the overlay.
        constraintLayout.isClickable = true
        return constraintLayout
    }


    /**
     * Builds the quarter-choice dialog; isSunday selects the next quarter and the
     * start-next-quarter wording instead of the current quarter and the purchase wording.
     */
    @Suppress("DEPRECATION")
    fun createQuarterView(isSunday: Boolean): View {
        @SuppressLint("InflateParams") val messageLinearLayout =
            View.inflate(activity!!, R.layout.purchase_dialog, null)
        val purchaseButton = messageLinearLayout.findViewById<MaterialButton>(R.id.purchaseButton)
        val cancelButton = messageLinearLayout.findViewById<MaterialButton>(R.id.cancelPurchase)
        val message = messageLinearLayout.findViewById<MaterialTextView>(R.id.quartersPrompt)
        val dialogContainer = messageLinearLayout.findViewById<LinearLayout>(R.id.dialogContainer)



        val backgroundColor =
            ContextCompat.getColor(activity!!, R.color.overlayBackground)
        dialogContainer.background =
            ViewUtils.createRoundedDrawable(
                activity!!, backgroundColor, 36F
            )

        val quarterIndex =
            LessonUtils.getCurrentQuarterIndex(activity!!, viewModel!!.lessonCategory)
        val nextQuarterIndex = quarterIndex + 1

        // Quarter after the current one, wrapping from 4 back to 1
        var nextQuarter: Int = nextQuarterIndex
        // Example: current quarter 4 gives 5, which is above 4, so 4 - 3 = 1; current quarter 2
        // simply gives 3.
        if (nextQuarterIndex > 4) nextQuarter = quarterIndex - 3
        val shownQuarter = if (isSunday) nextQuarter else quarterIndex




        val limeCode = ContextCompat.getColor(activity!!, R.color.limeCode)

        val roboYa = "(Robo ya $shownQuarter)"
        // Records the shown quarter so it is saved with the instance state.
        chosenQuarter = shownQuarter

        val firstPhrase = if (isSunday) {
            "${getString(R.string.start_next_quarter)} — $roboYa"
        }
        else
            "${getString(R.string.make_purchase)} — $roboYa"

        // Colours only the quarter label: for a prefix "X", the text "X — (Robo ya 3)" gets the
        // lime span from index 4 to 15, the 11 characters of the label.
        val colorIndex = firstPhrase.indexOf(roboYa)
        val monthContainString = SpannableString(firstPhrase)
        monthContainString.setSpan(
            ForegroundColorSpan(limeCode),
            colorIndex,
            colorIndex + roboYa.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.text = monthContainString

        // Purchase passes isSunday on to the click listener; cancel uses OrderClickListener with
        // code 1, and the message view's OK button uses code 2.
        purchaseButton.setOnClickListener(DialogClickListener(this, isSunday, 0))
        cancelButton.setOnClickListener(OrderClickListener(this, 1))

        messageLinearLayout.isClickable = true
        return messageLinearLayout
    }


    // Launches the billing flow with cached product details, or queries them first when none are cached
    fun launchBillingFlow() {

        val category: Int = viewModel!!.lessonCategory

        // A missing "quarterToPurchase" value becomes 0.
        val time =
            viewModel!!.state.get("quarterToPurchase") as Int?
        val quartersToPurchase = time ?: 0



        // Each category has its own cached ProductDetails list on App. Category 2340 indexes by
        // quarter count minus one; the others take index 0 for two quarters and index 1 otherwise,
        // so 4 quarters gives index 1. An unknown category throws before any query.
        val codeList = when (category) {
            2340 -> {
                if (App.codeList2340.isEmpty()) null
                else App.codeList2340[quartersToPurchase - 1] as ProductDetails
            }

            2420 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList2420.isEmpty()) null
                else App.codeList2420[position] as ProductDetails
            }

            3560 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList3560.isEmpty()) null
                else App.codeList3560[position] as ProductDetails
            }

            2910 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList2910.isEmpty()) null
                else App.codeList2910[position] as ProductDetails
            }

            2780 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList2780.isEmpty()) null
                else App.codeList2780[position] as ProductDetails
            }

            3120 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList3120.isEmpty()) null
                else App.codeList3120[position] as ProductDetails
            }

            2560 -> {
                val position = if (quartersToPurchase == 2) 0 else 1
                if (App.codeList2560.isEmpty()) null
                else App.codeList2560[position] as ProductDetails
            }

            else -> throw IllegalArgumentException("Invalid category")
        }


        // With no cached details, this queries every SKU of the category asynchronously and
        // returns without launching; ProductDetailsCallback receives the category to continue from
        // there.
        if(codeList==null) {
            try {
                val skus = PremiumSkus.skusForCategory(viewModel!!.lessonCategory)
                val product = ArrayList<QueryProductDetailsParams.Product>()

                for (sku in skus) {
                    product.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku as String).setProductType("inapp").build())
                }
                // An empty product list throws here, and any other failure while building the
                // query, lands in the catch below, which shows a toast instead of crashing.
                val productQuery = QueryProductDetailsParams.newBuilder().setProductList(product).build()
                val billingClient = App.getBillingClient(activity!!)
                billingClient.queryProductDetailsAsync(
                    productQuery,
                    ProductDetailsCallback(viewModel!!.lessonCategory))

            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(activity!!, "mfumo una hitilafu", Toast.LENGTH_SHORT).show()
            }
            return
        }

        // A one-time product: no old purchase token or replacement, so this is a plain purchase.
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(codeList).build()
        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product)).build()
        val billingClient = App.getBillingClient(activity!!)
        // The response code is only logged; this method takes no other action on it.
        val billingResult = billingClient.launchBillingFlow(activity!!, billingFlowParams)
        val responseCode = billingResult.responseCode
        Log.e("googlePay", "launchBilling: billing responseCode == $responseCode")
    }


    /**
     * Checks pending purchases in three branches: online and signed in runs the sync task
     * (finalTaskToRun 11) or, once synced, TaskRunner(19) after 300 ms; not signed in runs
     * ClickRunnable(18); offline runs ClickRunnable(19), the last two after dismissing the prompt.
     * Unlike startPurchase, the not-signed-in branch does not sign out.
     */
    fun checkPendingPurchase() {
        val connected: Boolean = ViewUtils.isNetworkConnected(activity!!)
        if (connected) {
            val loggedIn = FirebaseAuth.getInstance().currentUser
            if (ViewUtils.isUserSignedIn(loggedIn)) {
                if (!LessonUtils.lessonPrefs(activity!!).getBoolean("purchaseSync", false)) {
                    viewModel!!.state.set("finalTaskToRun", 11)
                    ManagedRunnable(10, this, activity!!, false).let {
                        TaskUtils.runInBackground(
                            it,
                            activity!!
                        )
                    }
                } else handler.postDelayed(TaskRunner(19, this, loggedIn), 300)
            } else {
                ViewUtils.dismissPaymentPrompt(
                    rootView,
                    DeferredAction(21)
                )
                handler.postDelayed(ClickRunnable(18), 450)
            }
        } else {
            ViewUtils.dismissPaymentPrompt(
                rootView,
                DeferredAction(21)
            )
            handler.postDelayed(ClickRunnable(19), 450)
        }
    }



    fun showOverlay(view: View, sampleTask: MultiActionTask?) {
        // Every overlay gets the same id, so it can later be found in the decor view by
        // purchaseBackground.
        view.id = R.id.purchaseBackground
        // Posted before the view is attached, so the task waits in the view's queue and runs after
        // attachment.
        view.post(MultiActionTask(13, view, sampleTask, false)
        )
        // -1 is MATCH_PARENT for width and height, so the overlay fills the decor view.
        rootView!!.addView(view, ViewGroup.LayoutParams(-1, -1))
        view.alpha = 0F
        // The back callback handles back presses only while an overlay is shown; onDestroyView
        // turns it off again.
        backCallback!!.setEnabled(true)
    }





    companion object {
        /** A purchase screen for the lesson category (read by the view model's "lessonCategory"). */
        @JvmStatic
        fun newInstance(lessonCategory: Int): PurchaseFragment {
            val fragment = PurchaseFragment()
            fragment.arguments = Bundle().apply { putInt("lessonCategory", lessonCategory) }
            return fragment
        }

        /**
         * One field shared by every instance and by the static helpers; null until an instance's
         * onCreate runs.
         */
        @JvmField
        var viewModel: LessonViewModel? = null
        @JvmField
        var backCallback: PredictiveBackCallback? = null
        @JvmStatic
        @Suppress("deprecation")
        fun getBackgroundColor(context: Context): Int {
            val hsv = FloatArray(3)
            val background: Int
            // loadColorHsv fills hsv from backgroundColor, and the night mode is read from the
            // uiMode of the object it returns.
            val currentNightMode =
                LogUtils.loadColorHsv(context, R.color.backgroundColor, hsv).uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                // Light mode: low saturation, keep hue
                hsv[1] = 0.1f // Lower saturation
                hsv[2] = 0.90f // High value for brightness;
                background =
                    Color.HSVToColor(hsv)
            } else {
                hsv[1] = 0.2f  // Lower saturation
                hsv[2] = 0.25f   // Low brightness;
                background = Color.HSVToColor(hsv)
            }
            return background
        }


        // Maps an adapter position to its lesson category code
        @JvmStatic
        fun getQuarterPrice(quarterShown: Int): Int {
            // These codes are the categories that launchBillingFlow handles; positions outside 1
            // to 7 throw.
            return when (quarterShown) {
                1 -> 2340
                2 -> 2420
                3 -> 3560
                4 -> 3120
                5 -> 2910
                6 -> 2780
                7 -> 2560
                else -> throw IllegalArgumentException("Invalid adapter position")
            }
        }


        @JvmStatic
        @Suppress("deprecation")
        fun getTintedColor(context: Context, originalColor: Int): Int {

            val hsv = FloatArray(3)
            // Example: pure red (hue 0) becomes HSV(0, 0.7, 0.7) in light mode and HSV(0, 0.6,
            // 0.5) in dark mode; only the hue survives.
            Color.colorToHSV(originalColor, hsv)

            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

            if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
                // Light mode, hue is kept
                hsv[1] = 0.7f  // Set saturation (S)
                hsv[2] = 0.7f  // Set brightness/value (V)
            } else {
                // Dark mode
                hsv[1] = 0.6f  // Set saturation (S)
                hsv[2] = 0.5f  // Lower brightness/value (V)
            }

            return Color.HSVToColor(hsv)
        }


        @JvmStatic
        fun acknowledgePurchase(ackPurchaseToken: String?, context: Context, emailId: String?, category: Int, viewHolderPosition: Int)  {

            val acknowledgePurchaseParams: ConsumeParams?
            var purchaseToken: String? = null
            if (ackPurchaseToken != null) {
                purchaseToken = ackPurchaseToken
            }
            // A null token throws before any billing call is made.
            purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            // Play Billing consumes the purchase rather than only acknowledging it, so the same
            // one-time product can be bought again.
            acknowledgePurchaseParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            App.getBillingClient(context).consumeAsync(
                acknowledgePurchaseParams,
                ConsumeResultHandler(viewHolderPosition + 1, context, emailId, category)
            )
        }

        @JvmStatic
        fun hasPendingPurchases(context: Context): Boolean {

            val purchaseSettings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            // Old value is read first so it can be carried over during the migration below.
            val pendingPurchases = purchaseSettings.getBoolean("pendingPurchases", false)


            // Moves the flag from the old "Settings" preferences to "lessonData"
            if(purchaseSettings.contains("pendingPurchases")) {

                // apply writes asynchronously but updates the in-memory preferences at once, so
                // the read from lessonData below already sees the moved value. Once moved,
                // "Settings" no longer holds the key and this block is skipped.
                purchaseSettings.edit().remove("pendingPurchases").apply()

                val lessonPrefs = context.getSharedPreferences("lessonData", Context.MODE_PRIVATE)
                lessonPrefs.edit().putBoolean("pendingPurchases", pendingPurchases).apply()

            }

            val lessonPrefs = context.getSharedPreferences("lessonData", Context.MODE_PRIVATE)

            return lessonPrefs.getBoolean("pendingPurchases", false)
        }


        @JvmStatic
        fun recordPurchase(loggedIn: FirebaseUser, purchase: Purchase, context: Context, category: Int, quartersPurchased: Int) {

            Log.e("googlePay", "onComplete: purchase captured on purchase Update Listener FOR $category QUARTER")
            val purchaseIdKey = LessonUtils.getPurchaseIdKey(quartersPurchased)
            // The lesson ids depend on the quarter count, the category and the stored
            // "startWithNextQuarter" choice.
            val lessonIds = LessonUtils.computePurchasedLessonIds(quartersPurchased, true, context, category, LessonUtils.lessonPrefs(context).getBoolean("startWithNextQuarter", false), true)
            val purchaseDetails: MutableMap<String, Any?> = HashMap()

            // loggedIn must be an FirebaseUser, or this cast throws.
            val userData = loggedIn as FirebaseUser
            purchaseDetails["PhoneNumber"] = userData.phoneNumber
            purchaseDetails["UserName"] = userData.displayName
            purchaseDetails["UserEmail"] = userData.email
            // The field name comes from the quarter count, so purchases of different counts are
            // stored under different fields.
            purchaseDetails[purchaseIdKey] = lessonIds

            // merge writes only the fields in this map and leaves the rest of the account document
            // as it is.
            val saveUserDetails = ViewUtils.getAccountDoc(loggedIn).set(purchaseDetails, SetOptions.merge())
            // PurchaseTokenListener runs only after the write succeeds; it receives the purchase,
            // the lesson ids and the quarter count.
            saveUserDetails.addOnSuccessListener(
                PurchaseTokenListener(
                    purchase,
                    context,
                    lessonIds,
                    quartersPurchased
                )
            )
        }
    }
}
