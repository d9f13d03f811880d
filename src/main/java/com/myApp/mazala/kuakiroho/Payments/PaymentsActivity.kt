/*
 * Builds the payments screen with hand-checked view binding. It inflates the layout, confirms that
 * the container and toolbar views exist, wraps them in ActivityPaymentsBinding, sets the toolbar
 * as the action bar and adds a PaymentOptionsFragment to the container. The fragment manager is
 * published through the companion for code outside the activity. If either view is absent,
 * onCreate throws a NullPointerException naming the missing resource instead of continuing.
 */
package com.myApp.mazala.kuakiroho.Payments

import app.ui.PremiumSkus
import app.payment.PaymentOptionsFragment
import app.payment.databinding.ActivityPaymentsBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import com.myApp.mazala.kuakiroho.R

class PaymentsActivity : AppCompatActivity() {

    companion object {
        lateinit var paymentsFragmentManager: FragmentManager
    }

    lateinit var binding: ActivityPaymentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val premiumSkuViewModel = ViewModelProvider(this).get(PremiumSkus::class.java)

        // Inflate the layout and bind the views it must contain
        val view = layoutInflater.inflate(R.layout.activity_payments, null, false)
        // Starts as the container ID and switches to the toolbar ID only after the container was
        // found, so the exception names the first view that is missing.
        var missingId = R.id.homeActivityContainer
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.homeActivityContainer) != null) {
            val root = view as CoordinatorLayout
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                binding = ActivityPaymentsBinding(root, toolbar)
                setContentView(root)

                // Overwritten on every onCreate, so the companion holds the manager of the most
                // recently created instance.
                paymentsFragmentManager = supportFragmentManager
                setSupportActionBar(binding.toolbar)

                val transaction = paymentsFragmentManager.beginTransaction()
                transaction.add(R.id.homeActivityContainer, PaymentOptionsFragment(), null)
                transaction.commit()
                return
            }
            missingId = R.id.toolbar
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
