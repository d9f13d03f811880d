package app.lesson.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.payment.PaymentFragment
import com.myApp.mazala.kuakiroho.R

/**
 * Selcom payment screen started from the purchase info screen: it shows the Selcom lesson order
 * (PaymentFragment), whose order call answers unpaid until a payment is confirmed. The fragment's
 * overlays go to the layout's introView, its prompts to the container. The lesson category (extra
 * "category", the adult lesson when none is given) opens PaymentFragment's purchase flow.
 */
class SelcomShopping : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_host)
        if (savedInstanceState == null) {
            val fragment = PaymentFragment()
            fragment.arguments = bundleOf("category" to intent.getIntExtra("category", 2340))
            supportFragmentManager.beginTransaction()
                .replace(R.id.paymentHostFrame, fragment, null)
                .commit()
        }
    }
}
