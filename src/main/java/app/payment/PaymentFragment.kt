/*
 * Shows the purchase options screen and drives the purchase flow through an activity-scoped
 * PurchaseViewModel whose three LiveData values are observed by PaymentStateObserver instances.
 * onCreate must run before onCreateView, because the view setup reads hostActivity. Card clicks
 * reach PaymentClickListener with codes 2 to 8. submitPayment checks the network and sign-in, then
 * calls startPurchase with the category taken from the arguments. makeLessonPurchaseOrder builds a
 * time-based order id and sends it to a Firebase callable function, with results going to listener
 * classes.
 */
package app.payment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonUtils
import app.lesson.ui.MenuClickListener
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.functions.FirebaseFunctions
import androidx.viewbinding.ViewBindings
import app.ui.DeferredAction
import app.core.ManagedRunnable
import app.ui.PredictiveBackCallback
import helpers.DebugLogger
import app.util.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import com.myApp.mazala.kuakiroho.R

open class PaymentFragment : androidx.fragment.app.Fragment() {

	/**
	 * These fields are static, so every new fragment's onCreate overwrites them, and other code
	 * reading PaymentFragment.viewModel or backCallback sees the most recently created instance.
	 */
	companion object {
		/**
		 * Obtained from requireActivity(), so it is shared with other fragments of the same
		 * activity and outlives this fragment's view.
		 */
		lateinit var viewModel: PurchaseViewModel
		lateinit var backCallback: PredictiveBackCallback
		/**
		 * Is 101 only for the listed argument categories and 0 for others; when there are no
		 * arguments it keeps whatever an earlier instance left.
		 */
		@JvmField var purchaseCategory: Int = 0
	}

	/**
	 * Is looked up in the host activity, not in this fragment's layout, and stays null until
	 * onCreateView succeeds.
	 */
	var introView: ViewGroup? = null
	// The view group the payment overlays are shown in, under the name the back callback reads.
	val rootView: ViewGroup? get() = introView
	// The same view group under the name the Java listeners read.
	@JvmField
	var container: ViewGroup? = null
	lateinit var firebaseAuth: FirebaseAuth
	lateinit var hostActivity: androidx.appcompat.app.AppCompatActivity
	// The host activity under the name the Java listeners read (fragment.activity); onCreate sets
	// it from getActivity() before anything reads it.
	@JvmField
	var activity: androidx.appcompat.app.AppCompatActivity? = null
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
	 */
	@JvmField
	val handler = Handler()

	final override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// All four use the same axis; forward is true for enter and exit and false for return and
		// reenter, so the motion reverses when going back.
		enterTransition = MaterialSharedAxis(1, true)
		returnTransition = MaterialSharedAxis(1, false)
		exitTransition = MaterialSharedAxis(1, true)
		reenterTransition = MaterialSharedAxis(1, false)
		activity = super.getActivity() as androidx.appcompat.app.AppCompatActivity?
		// If getActivity() returns null, hostActivity stays uninitialized and the registration below throws.
		if(activity != null){ hostActivity = activity as androidx.appcompat.app.AppCompatActivity }
		val args = arguments
		if(args != null) {
			// only these categories open the purchase flow
			purchaseCategory = when (args.getInt("category")) {
				// For example, category 2560 gives 101, while 2500 gives 0.
				2340, 2420, 2560, 2780, 2910, 3120, 3560 -> 101
				else -> 0
			}
		}
		backCallback = PredictiveBackCallback(this, 10)
		firebaseAuth = FirebaseAuth.getInstance()
		// Registering with the fragment as lifecycle owner removes the callback when the fragment
		// is destroyed.
		hostActivity.onBackPressedDispatcher.addCallback(this, backCallback)
		viewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
		// One observer class serves all three LiveData values, and the index tells it which one it
		// is watching.
		viewModel.getLessonLive().observe(this, PaymentStateObserver(this, 0))
		viewModel.getTagLive().observe(this, PaymentStateObserver(this, 1))
		viewModel.getStatusLive().observe(this, PaymentStateObserver(this, 2))
		// This is set after the observers are attached, so the tag observer receives 22 once the
		// fragment starts.
		viewModel.getTagLive().setValue(22)
	}

	// binds the purchase layout and fails on the first missing view
	final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
		val view: View = inflater.inflate(R.layout.fragment_payment, group, false)
		// id always holds the view being checked, so the exception below names the first missing
		// one.
		var id = 2131296387
		val card1 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131296387)
		if (card1 != null) {
			id = 2131296756
			val card2 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131296756)
			if (card2 != null) {
				id = 2131296844
				val menuCard = ViewBindings.findChildViewById<MaterialCardView>(view, 2131296844)
				if (menuCard != null) {
					id = 2131296948
					val card3 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131296948)
					if (card3 != null) {
						id = 2131297166
						if ((ViewBindings.findChildViewById<TextView>(view, 2131297166)) != null) {
							id = 2131297281
							if ((ViewBindings.findChildViewById<NestedScrollView>(view, 2131297281)) != null) {
								id = 2131297298
								if ((ViewBindings.findChildViewById<TextView>(view, 2131297298)) != null) {
									id = 2131297299
									if ((ViewBindings.findChildViewById<MaterialCardView>(view, 2131297299)) != null) {
										id = 2131297443
										if ((ViewBindings.findChildViewById<TextView>(view, 2131297443)) != null) {
											id = 2131297480
											val card4 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297480)
											if (card4 != null) {
												id = 2131297534
												val card5 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297534)
												if (card5 != null) {
													id = 2131297572
													val card6 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297572)
													if (card6 != null) {
														id = 2131297598
														val card7 = ViewBindings.findChildViewById<MaterialCardView>(view, 2131297598)
														if (card7 != null) {
															// The inflated root must be a LinearLayout, or this
															// cast throws.
															val layout = view as LinearLayout
															introView = hostActivity.findViewById<ViewGroup>(R.id.introView)
															container = introView
															// The menu card uses its own listener type, and each
															// other card gets a distinct PaymentClickListener
															// code.
															menuCard.setOnClickListener(MenuClickListener(3))
															card3.setOnClickListener(PaymentClickListener(this, 2))
															card6.setOnClickListener(PaymentClickListener(this, 3))
															card4.setOnClickListener(PaymentClickListener(this, 4))
															card1.setOnClickListener(PaymentClickListener(this, 5))
															card2.setOnClickListener(PaymentClickListener(this, 6))
															card7.setOnClickListener(PaymentClickListener(this, 7))
															card5.setOnClickListener(PaymentClickListener(this, 8))
															return layout
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName throws Resources.NotFoundException if the id is not in the app's
		// resources.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	final override fun onDestroyView() {
		// Resets the shared LiveData values to neutral values so that a later view does not start
		// from this session's state.
		viewModel.getTagLive().setValue(0)
		viewModel.getLessonLive().setValue(0)
		viewModel.getStatusLive().setValue("")
		viewModel.setLoadingStatus(false)
		// Disabled so it stops handling back presses while there is no view.
		backCallback.isEnabled = false
		super.onDestroyView()
	}

	fun startPurchase(category: Int) {
		when(category) {
			101 -> {
				// The preference defaults to false, so a missing flag starts the background task
				// instead of jumping to lesson state 4.
				val purchaseSyncState = LessonUtils.lessonPrefs(hostActivity).getBoolean("purchaseSync", false)
				if(!purchaseSyncState) {
					val activity = hostActivity
					DebugLogger.runInBackground(ManagedRunnable(6, this, activity, false), activity)
				}
				else { viewModel.getLessonLive().setValue(4) }
			}
			else -> { Toast.makeText(hostActivity, "kuna changamoto kwenye mfumo", Toast.LENGTH_SHORT).show() }
		}
	}

	fun submitPayment() {
		// Marks the session as not alive before any check, so this happens on every path,
		// including the offline one.
		viewModel.setPurchaseSessionAlive(false)
		if(ViewUtils.isNetworkConnected(hostActivity)) {
			val currentUser = FirebaseAuth.getInstance().currentUser
			val signedIn = ViewUtils.isUserSignedIn(currentUser)
			if(signedIn) {
				val vm = viewModel
				// The !! throws if currentUser is null even though isUserSignedIn returned true.
				val mail = currentUser!!.email
				// The email is stored in saved state before startPurchase, so later steps can read
				// it.
				vm.savedState.set("emailId", mail)
				startPurchase(purchaseCategory)
			} else { viewModel.getLessonLive().setValue(11) }
		} else {
			viewModel.getStatusLive()
				.setValue("Haujaunganishwa na mtandao wa intaneti, au mtandao wako hauko sawa. Unahitaji kuunganishwa na mtandao ili kufanya malipo")
		}
	}

	/**
	 * attemptNumber is not used here and is passed unchanged to both result listeners.
	 */
	fun makeLessonPurchaseOrder(activity: androidx.appcompat.app.AppCompatActivity, attemptNumber: Int) {
		val paymentTag = viewModel.getCurrentOrderTag()
		LessonUtils.saveSelcomValidity(activity, true)
		Log.e("payments", "makeLessonPurchaseOrder: loading state == ${viewModel.isLoadingStatus()}")
		// Posted only when the view model is not already loading, with a 450 ms delay.
		if(!viewModel.isLoadingStatus()) { Handler().postDelayed(DeferredAction(23), 450) }
		val timeInMillis = Calendar.getInstance().timeInMillis
		ViewUtils.getUserDisplayName()
		// the tag's letter and number become the order id suffix
		val orderSuffix = when(paymentTag) {
			"B1_ORDER" -> "B1"
			"C4_ORDER" -> "C4"
			"I2_ORDER" -> "I2"
			"K3_ORDER" -> "K3"
			"P3_ORDER" -> "P3"
			"S2_ORDER" -> "S2"
			"W4_ORDER" -> "W4"
			"B2_ORDER" -> "B2"
			"I3_ORDER" -> "I3"
			"K4_ORDER" -> "K4"
			"P4_ORDER" -> "P4"
			"T1_ORDER" -> "T1"
			"S3_ORDER" -> "S3"
			"C1_ORDER" -> "C1"
			"B3_ORDER" -> "B3"
			"I4_ORDER" -> "I4"
			"T2_ORDER" -> "T2"
			"S4_ORDER" -> "S4"
			"W1_ORDER" -> "W1"
			"C2_ORDER" -> "C2"
			"B4_ORDER" -> "B4"
			"K1_ORDER" -> "K1"
			"P1_ORDER" -> "P1"
			"T3_ORDER" -> "T3"
			"W2_ORDER" -> "W2"
			"C3_ORDER" -> "C3"
			"I1_ORDER" -> "I1"
			"K2_ORDER" -> "K2"
			"P2_ORDER" -> "P2"
			"S1_ORDER" -> "S1"
			"T4_ORDER" -> "T4"
			"W3_ORDER" -> "W3"
			else -> throw IllegalArgumentException("The provided tag == " + paymentTag + ", is invalid")
		}
		// For example, a time of 1234 with tag "K3_ORDER" gives "1234K3"; two orders with the same
		// tag in the same millisecond get the same id.
		val orderId = timeInMillis.toString() + orderSuffix
		Log.e("payments", "generateOrderId: orderId == $orderId")
		val buyerPhone = viewModel.getMobilePhone()
		// The price is chosen by the same tag and sent as a string.
		val amount = PurchaseViewModel.getLessonPrice(paymentTag).toString()
		val currentUser = firebaseAuth.currentUser
		Log.e("payments", "createOrderToGateWay: order_id == $orderId")
		val data = HashMap<String, String?>()
		data["order_id"] = orderId
		val user = FirebaseAuth.getInstance().currentUser
		// Falls back to an empty string when no user is signed in or the user has no email.
		val buyerEmail = if(user == null) { "" }else{ user.email ?: "" }
		data["buyer_email"] = buyerEmail
		data["buyer_name"] = ViewUtils.getUserGreeting()
		data["buyer_phone"] = buyerPhone
		data["amount"] = amount
		// task.result throws if the call failed, which makes the continuation fail and routes the
		// error to the failure listener; listeners tied to the activity are removed when it stops.
		FirebaseFunctions.getInstance().getHttpsCallable("selcom_createOrderMinimal_v2").call(data).continueWith { task -> task.result.data }
			.addOnSuccessListener(activity, OrderCreateSuccessListener(this, orderId, attemptNumber, activity))
			.addOnFailureListener(activity, LessonOrderFailureListener(this, attemptNumber, activity))
	}
}
