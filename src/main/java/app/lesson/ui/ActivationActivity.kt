package app.lesson.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.payment.TokenFragment

/**
 * Activation screen started from the purchase info screen: it shows the token verification
 * (TokenFragment), which activates a purchase only when the token is confirmed.
 */
class ActivationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, TokenFragment(), null)
                .commit()
        }
    }
}
