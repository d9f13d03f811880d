/*
 * Runs one of three actions picked by mode, with the other fields cast to whatever that action
 * needs. Mode 0 blocks until a completion source yields a session user and then initializes the
 * sync client. Mode 1 fetches a JSON body, stores the entry for one id into a shared reference,
 * and signals a condition under a lock so a waiting thread can resume. Any other mode handles a
 * billing result. It dismisses the payment prompt and, after 450 ms, posts a follow-up task on the
 * fragment handler, picked by response code, reward flag and purchase state.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.util.Log
import com.google.firebase.auth.FirebaseUser
import app.components.ContextTask
import app.lesson.LessonUtils
import app.lessons.SwitchRunnable
import app.payment.PaymentToastTask
import app.payment.PurchaseFragment
import com.android.billingclient.api.BillingResult
import app.rpc.ChannelProvider
import app.rpc.DefaultChannelProvider
import app.session.SessionUser
import app.ui.DeferredAction
import app.ui.PremiumSkus
import app.util.ViewUtils
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// Runnable whose action is chosen by [mode]; the other fields hold the captured values.
class PurchaseTask(
    @JvmField val owner: Any?,
    @JvmField val input: Any?,
    @JvmField val context: Any?,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
) : Runnable {

    /**
     * Reorders its arguments into the fields: context is stored as context, callback as target,
     * purchases as extra, and mode is 2.
     */
    constructor(
        billing: PurchaseFragment,
        result: BillingResult,
        callback: FirebaseUser,
        purchases:List<Purchase>,
        context: Context
    ) : this(billing, result, context, callback, purchases, 2)

    override fun run() {
        when (mode) {
            0 -> {
                // Waits for the first value of the task, then initializes the client with it
                val source = input as TaskCompletionSource<*>
                val context = this.context as Context?
                val options = target as ClientOptions?
                val provider = extra as DefaultChannelProvider?
                val client = owner as SyncClient
                // Tasks.await blocks and may not be called on the main thread, so this mode must
                // run on a worker thread.
                try {
                    client.initialize(
                        context,
                        Tasks.await(source.task) as SessionUser?,
                        options,
                        provider as ChannelProvider?
                    )
                } catch (e: InterruptedException) {
                    // Interruption and a failed source task are both rethrown unchecked on the
                    // thread that runs this.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
            1 -> {
                // Reads the key for the given id from the endpoint and wakes up the waiting thread
                val condition = extra as Condition
                val url = owner as URL
                val result = input as Ref.ObjectRef<String>
                val kid = context as String
                val lock: Lock = target as ReentrantLock
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    // Reads the whole response body as UTF-8 through an 8192-character buffer.
                    val body = BufferedReader(reader, 8192).readText()
                    connection.inputStream.close()
                    // The reference is written only when reading and parsing succeed; on any
                    // exception it keeps its earlier value.
                    result.element = JSONObject(body).optString(kid)
                } catch (e: Exception) {
                    Log.d("PublicKeyReader", e.message?:"Error getting public key")
                } finally {
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            else -> {
                val billing = owner as PurchaseFragment
                val result = input as BillingResult
                val context = this.context as Context
                val callback = target as FirebaseUser?
                val purchases = extra as List<*>

                val billingResponseCode = result.responseCode
                val handler:Handler = billing.handler

                // Response code 0 is the billing library's OK code; any other code goes to the
                // generic context task below.
                if (billingResponseCode == 0){
                    Log.e("googlePay", "VerifyPurchase: purchaseList size == " + purchases.size)

                    // A set reward flag takes priority: it is cleared, a SwitchRunnable is posted,
                    // and the purchase list is not examined.
                    if (LessonUtils.lessonPrefs(context).getBoolean("reward",false)) {
                        Log.e("googlePay", "onComplete: successful Monitoring Feedback ----------> ")
                        LessonUtils.saveRewardFlag(context,false)
                        ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                        handler.postDelayed(SwitchRunnable(billing,10),450)

                        return
                    }
                    if (purchases.isNotEmpty()) {
                        // Each purchase posts its own follow-up task, so a list with three
                        // purchases posts three tasks.
                        for (chargeNum in purchases.indices) {
                            val purchase = purchases[chargeNum] as Purchase
                            val skusArray: ArrayList<String> = ArrayList(purchase.products)

                            // 1 = purchased, 2 = pending
                            if (purchase.purchaseState == 1) {
                                Log.e("googlePay", "VerifyPurchase: purchase state == PURCHASED")
                                Log.e("googlePay", "onComplete: purchase captured on purchase verification process")

                                for (i in skusArray) {
                                    val categoryCode = PremiumSkus.categoryCode(i)

                                    // Maps each product id to a number: the listed ids ending in 2
                                    // give 2, premium_3 gives 3, the listed ids ending in 4 give
                                    // 4, and any other id, such as premium_x, gives 1. Both
                                    // callback and the fragment's activity must be non-null here.
                                    PurchaseFragment.recordPurchase(callback!!,purchase,billing.activity!!, when (i){
                                        "premium_2" -> 2
                                        "premium_b2" -> 2
                                        "premium_c2" -> 2
                                        "premium_i2" -> 2
                                        "premium_k2" -> 2
                                        "premium_p2" -> 2
                                        "premium_w2" -> 2
                                        "premium_3" -> 3
                                        "premium_4" -> 4
                                        "premium_b4" -> 4
                                        "premium_c4" -> 4
                                        "premium_i4" -> 4
                                        "premium_k4" -> 4
                                        "premium_p4" -> 4
                                        "premium_w4" -> 4
                                        else->{
                                            1
                                        }
                                    }, categoryCode)
                                }
                                // Runs once per purchased purchase, after every one of its
                                // products has been recorded.
                                ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                                billing.handler.postDelayed(PaymentToastTask(billing, 2), 450)

                            } else if (purchase.purchaseState == 2) {
                                Log.e("googlePay", "VerifyPurchase: purchase state == PENDING")
                                ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                                billing.handler.postDelayed(  PaymentToastTask(billing, 2), 450)

                            } else {
                                Log.e("googlePay", "VerifyPurchase: purchase state == UNSPECIFIED")
                                ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                                // Any state other than 1 or 2 posts the toast task with 0 instead
                                // of 2.
                                handler.postDelayed(   PaymentToastTask(billing, 0), 450)

                            }
                        }
                    } else {
                        ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                        // A successful response with no purchases posts the toast task with 1.
                        handler.postDelayed(PaymentToastTask(billing, 1), 450)
                    }
                } else {
                    ViewUtils.dismissPaymentPrompt(billing.rootView, DeferredAction(21))
                    handler.postDelayed(  ContextTask( context, 1), 450)
                }
            }
        }
    }
}
