package app.delay

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.viewpager.widget.ViewPager
import app.async.ThrottledExecutor
import app.async.TimedEntry
import app.lesson.LessonUtils
import app.payment.PaymentFragment
import app.payment.PurchaseFragment
import app.payment.PurchaseViewModel
import app.payment.TokenFragment
import app.quotes.QuoteViewModel
import androidx.appcompat.app.AppCompatActivity
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import java.util.concurrent.Semaphore
import app.lesson.ui.LessonViewModel as HubViewModel
import app.payment.LessonViewModel as PurchaseStateModel

// Members TaskRunner reads under other names than the classes give them, each mapped to the member
// that holds the value or does the work.

/** Kind 8: the quarter the lessons hub holds. */
fun HubViewModel.currentQuarter(): Int = quarterIndex

/**
 * Kind 8: a quarter of the hub's category opens when it is the current one, or when its id
 * ("0" + quarter + year) is among the user's purchased ids.
 */
fun LessonUtils.isQuarterOpen(context: Context, quarter: Int): Boolean {
    val category = LessonActivity.viewModel.lessonCategory
    if (quarter == LessonUtils.getCurrentQuarterIndex(context, category)) return true
    val purchasedIds = LessonUtils.getUserLessonPurchaseId(context, category) ?: return false
    return purchasedIds.contains("0" + quarter + LessonUtils.getAdjustedYear(quarter))
}

/** Kind 16: ExponentialBackoff's last attempt time. */
var TimedEntry.lastRunTime: Long
    get() = startTime
    set(value) {
        startTime = value
    }

/** Kind 17: the executor's permits. */
val ThrottledExecutor.semaphore: Semaphore
    get() = permits

/** Kind 19: the purchase screen's activity and its view model. */
val PurchaseFragment.hostActivity: AppCompatActivity?
    get() = activity
val PurchaseFragment.Companion.stateModel: PurchaseStateModel
    get() = PurchaseFragment.viewModel!!
fun PurchaseStateModel.isLoaded(): Boolean = isLoading
fun PurchaseStateModel.events(): MutableLiveData<Any?> = categoryData

/**
 * Kind 20: the payment screen's purchase type (101 starts a purchase), the saved order tag, the
 * chosen order's category, and its order state (PaymentStateObserver 0: 5 all quarters paid,
 * 6 choose the start quarter, 8 enter the phone number).
 */
val PaymentFragment.Companion.mode: Int
    get() = PaymentFragment.purchaseCategory
val PurchaseViewModel.store: SavedStateHandle
    get() = savedState
fun SavedStateHandle.save(value: Any?, key: String) = set(key, value)
fun PurchaseViewModel.selectedIndex(): Int = lessonHeight
fun PurchaseViewModel.orderState(): MutableLiveData<Any?> = lessonLive
fun LessonUtils.isOrderComplete(context: Context, category: Int): Boolean =
    LessonUtils.isQuarterEntitlementLimited(context, category)
fun LessonUtils.isOrderPending(context: Context, category: Int): Boolean =
    LessonUtils.shouldRequestStartQuarter(context, category)

/** Kind 22: the token waiting for verification, and the verification run. */
val TokenFragment.link: String?
    get() = pendingToken
fun TokenFragment.sendLink(subscriber: AppCompatActivity, token: String?) = execute(subscriber, token!!)

/** Kind 24: the quotes screen's half-year, toolbar, pager frame, pager and month start pages. */
val QuoteViewModel?.yearHalf: Int
    get() = this!!.semesterType
val QuoteContent.header: View
    get() = toolbar!!
val QuoteContent.Companion.headerOffset: Float
    get() = QuoteContent.pageSpacing.toFloat()
val QuoteContent.quotesView: FrameLayout
    get() = overlayLayer!!
val QuoteContent.quotesAdapter: ViewPager
    get() = pager!!
val QuoteContent.Companion.monthQuotes: IntArray
    get() = QuoteContent.spacePageIndices!!
