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
import analytics.measurement.internal.TaskContinuation
import app.ui.DeferredAction
import app.ui.ItemTextBinding
import app.ui.PredictiveBackCallback
import app.util.DebugLogger
import app.util.ViewUtils
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar

open class PaymentFragment : androidx.fragment.app.Fragment() {

	/**
	 * These are shared by every instance, so each newly created fragment replaces the previous
	 * one's view model, callback and category.
	 */
	companion object {
		lateinit var viewModel: PurchaseViewModel
		lateinit var backCallback: PredictiveBackCallback
		/**
		 * Only 101 starts a purchase; any other value makes startPurchase show an error toast.
		 */
		@JvmField var purchaseCategory: Int = 0
	}

	var introView: ViewGroup? = null
	lateinit var firebaseAuth: FirebaseAuth
	lateinit var hostActivity: androidx.appcompat.app.AppCompatActivity
	val handler = Handler()

	final override fun E(bundle: Bundle?) {
		super.E(bundle)
		a0(G4.n_2(1, true))
		f0(G4.n_2(1, false))
		b0(G4.n_2(1, true))
		d0(G4.n_2(1, false))
		// If m() returns null, hostActivity stays uninitialized and the registration below throws.
		if(m() != null){ hostActivity = m() as androidx.appcompat.app.AppCompatActivity }
		val args = s
		if(args != null) {
			// only these categories open the purchase flow
			purchaseCategory = when (args.getInt("category")) {
				// Because purchaseCategory lives in the companion, a missing "category" argument
				// leaves the value set by an earlier instance rather than resetting it to 0.
				2340, 2420, 2560, 2780, 2910, 3120, 3560 -> 101
				else -> 0
			}
		}
		backCallback = PredictiveBackCallback(this, 10)
		firebaseAuth = FirebaseAuth.getInstance()
		hostActivity.o().a(this, backCallback)
		viewModel = ViewModelProvider(V()).get(PurchaseViewModel::class.java)
		viewModel.lessonLive.d(this, PaymentStateObserver(this, 0))
		viewModel.tagLive.d(this, PaymentStateObserver(this, 1))
		viewModel.statusLive.d(this, PaymentStateObserver(this, 2))
		viewModel.tagLive.i(22)
	}

	// binds the purchase layout and fails on the first missing view
	final override fun F(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
		val view: View = inflater.inflate(R.layout.fragment_purchase, group, false)
		// id must be set before each lookup so the exception below names the first view that was
		// not found.
		var id = 2131296387
		val card1 = m6.u_2.j(view, 2131296387) as MaterialCardView?
		if (card1 != null) {
			id = 2131296756
			val card2 = m6.u_2.j(view, 2131296756) as MaterialCardView?
			if (card2 != null) {
				id = 2131296844
				val menuCard = m6.u_2.j(view, 2131296844) as MaterialCardView?
				if (menuCard != null) {
					id = 2131296948
					val card3 = m6.u_2.j(view, 2131296948) as MaterialCardView?
					if (card3 != null) {
						id = 2131297166
						// This view and the next four are only required to exist; none of them is
						// kept.
						if ((m6.u_2.j(view, 2131297166) as TextView?) != null) {
							id = 2131297281
							if ((m6.u_2.j(view, 2131297281) as NestedScrollView?) != null) {
								id = 2131297298
								if ((m6.u_2.j(view, 2131297298) as TextView?) != null) {
									id = 2131297299
									if ((m6.u_2.j(view, 2131297299) as MaterialCardView?) != null) {
										id = 2131297443
										if ((m6.u_2.j(view, 2131297443) as TextView?) != null) {
											id = 2131297480
											val card4 = m6.u_2.j(view, 2131297480) as MaterialCardView?
											if (card4 != null) {
												id = 2131297534
												val card5 = m6.u_2.j(view, 2131297534) as MaterialCardView?
												if (card5 != null) {
													id = 2131297572
													val card6 = m6.u_2.j(view, 2131297572) as MaterialCardView?
													if (card6 != null) {
														id = 2131297598
														val card7 = m6.u_2.j(view, 2131297598) as MaterialCardView?
														if (card7 != null) {
															// The layout root must be a LinearLayout or this
															// cast throws.
															val layout = view as LinearLayout
															// Looked up in the host activity, not in this
															// layout, so it can be null.
															introView = hostActivity.findViewById<ViewGroup>(R.id.introView)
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
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/**
	 * The view model and callback are companion-held, so these resets are also what any later
	 * instance starts from.
	 */
	final override fun G() {
		viewModel.tagLive.i(0)
		viewModel.lessonLive.i(0)
		viewModel.statusLive.i("")
		viewModel.setLoadingStatus(false)
		backCallback.h(false)
		T = true
	}

	fun startPurchase(category: Int) {
		when(category) {
			101 -> {
				// The purchase task runs only while "purchaseSync" is false or absent; otherwise
				// lessonLive gets 4.
				val purchaseSyncState = LessonUtils.lessonPrefs(hostActivity).getBoolean("purchaseSync", false)
				if(!purchaseSyncState) {
					val activity = hostActivity
					DebugLogger.runTask(ItemTextBinding(6, this, activity, false), activity)
				}
				else { viewModel.lessonLive.i(4) }
			}
			else -> { Toast.makeText(hostActivity, "kuna changamoto kwenye mfumo", Toast.LENGTH_SHORT).show() }
		}
	}

	/**
	 * Requires network first, then a signed-in user; the email is stored under "emailId" before
	 * startPurchase runs.
	 */
	fun submitPayment() {
		viewModel.setPurchaseSessionAlive(false)
		if(ViewUtils.isNetworkConnected(hostActivity)) {
			val currentUser = FirebaseAuth.getInstance().f
			val signedIn = ViewUtils.isUserSignedIn(currentUser)
			if(signedIn) {
				val vm = viewModel
				val mail = (currentUser as d5.e_2).b.e
				vm.savedState.c(mail, "emailId")
				startPurchase(purchaseCategory)
			} else { viewModel.lessonLive.i(11) }
		} else {
			viewModel.statusLive
				.i("Haujaunganishwa na mtandao wa intaneti, au mtandao wako hauko sawa. Unahitaji kuunganishwa na mtandao ili kufanya malipo")
		}
	}

	fun makeLessonPurchaseOrder(activity: androidx.appcompat.app.AppCompatActivity, attemptNumber: Int) {
		val paymentTag = viewModel.getCurrentOrderTag()
		LessonUtils.saveSelcomValidity(activity, true)
		Log.e("payments", "makeLessonPurchaseOrder: loading state == ${viewModel.isLoadingStatus()}")
		// By the time an unknown tag throws below, the validity flag is already saved and this
		// delayed action may already be posted.
		if(!viewModel.isLoadingStatus()) { Handler().postDelayed(DeferredAction(23), 450) }
		val timeInMillis = Calendar.getInstance().timeInMillis
		ViewUtils.initialize()
		// the tag's letter and number become the order id suffix
		val orderSuffix = when(paymentTag) {
			"B1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("B"))
			"C4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("C"))
			"I2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("I"))
			"K3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("K"))
			"P3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("P"))
			"S2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("S"))
			"W4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("W"))
			"B2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("B"))
			"I3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("I"))
			"K4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("K"))
			"P4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("P"))
			"T1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("T"))
			"S3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("S"))
			"C1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("C"))
			"B3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("B"))
			"I4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("I"))
			"T2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("T"))
			"S4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("S"))
			"W1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("W"))
			"C2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("C"))
			"B4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("B"))
			"K1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("K"))
			"P1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("P"))
			"T3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("T"))
			"W2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("W"))
			"C3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("C"))
			"I1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("I"))
			"K2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("K"))
			"P2_ORDER" -> DebugLogger.appendNumber(2, StringBuilder("P"))
			"S1_ORDER" -> DebugLogger.appendNumber(1, StringBuilder("S"))
			"T4_ORDER" -> DebugLogger.appendNumber(4, StringBuilder("T"))
			"W3_ORDER" -> DebugLogger.appendNumber(3, StringBuilder("W"))
			else -> throw IllegalArgumentException(DebugLogger.concat("The provided tag == ", paymentTag, ", is invalid"))
		}
		// Order id is the current epoch millis followed by the suffix, e.g. 1700000000000 with
		// suffix "K3" gives "1700000000000K3"; two orders with the same tag in the same
		// millisecond get the same id.
		val orderId = timeInMillis.toString() + orderSuffix
		Log.e("payments", "generateOrderId: orderId == $orderId")
		val buyerPhone = viewModel.getMobilePhone()
		val amount = PurchaseViewModel.getLessonPrice(paymentTag).toString()
		val currentUser = firebaseAuth.f
		Log.e("payments", "createOrderToGateWay: order_id == $orderId")
		val data = HashMap<String, String?>()
		data["order_id"] = orderId
		val user = FirebaseAuth.getInstance().f
		// An empty email is sent when there is no current user or its email is null.
		val buyerEmail = if(user == null) { "" }else{ (user as d5.e_2).b.e ?: "" }
		data["buyer_email"] = buyerEmail
		data["buyer_name"] = ViewUtils.getBuyerName()
		data["buyer_phone"] = buyerPhone
		data["amount"] = amount
		// Both listeners are registered against the activity, and both receive attemptNumber.
		N5.g_2.c().b("selcom_createOrderMinimal_v2").n(data).continueWith(TaskContinuation(23))
			.addOnSuccessListener(activity, OrderSuccessListener(this, orderId, attemptNumber, activity))
			.addOnFailureListener(activity, OrderFailureListener(this, attemptNumber, activity))
	}
}
