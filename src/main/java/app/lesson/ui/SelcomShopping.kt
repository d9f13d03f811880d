package app.lesson.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.payment.PaymentFragment

/**
 * Selcom payment screen started from the purchase info screen: it shows the Selcom lesson order
 * (PaymentFragment), whose order call answers unpaid until a payment is confirmed.
 */
class SelcomShopping : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentFragment(), null)
                .commit()
        }
    }
}
