package app.lesson.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.payment.TokenFragment
import com.myApp.mazala.kuakiroho.R

/**
 * Activation screen started from the purchase info screen: it shows the token verification
 * (TokenFragment), which activates a purchase only when the token is confirmed. TokenFragment
 * shows its prompts in the layout's container.
 */
class ActivationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.paymentHostFrame, TokenFragment(), null)
                .commit()
        }
    }
}
