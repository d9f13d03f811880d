package com.myApp.mazala.kuakiroho.Payments

import F6.PremiumSkus
import P6.PaymentOptionsFragment
import b7.ConfirmClickListener
import androidx.appcompat.app.AppCompatActivity
import m6.ViewFinder
import x0.FragmentManager2
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import com.myApp.mazala.kuakiroho.R

class PaymentsActivity : AppCompatActivity() {

    companion object {
        lateinit var paymentsFragmentManager: FragmentManager2
    }

    lateinit var binding: ConfirmClickListener

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val premiumSkuViewModel = ViewModelProvider(this).get(PremiumSkus::class.java)

        // Inflate the layout and bind the views it must contain
        val view = layoutInflater.inflate(R.layout.activity_payments, null, false)
        // Starts as the container ID so a missing container is the one reported; it switches to
        // the toolbar ID only once the container was found.
        var missingId = R.id.homeActivityContainer
        if (ViewFinder.findChildViewById(view, R.id.homeActivityContainer) as ConstraintLayout? != null) {
            val root = view as CoordinatorLayout
            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
            if (toolbar != null) {
                binding = ConfirmClickListener(root, toolbar)
                setContentView(root)

                // Kept in the companion so other classes can reach this manager without an
                // activity reference; each onCreate replaces it.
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
        // Thrown when either required view is absent from the inflated layout, naming whichever
        // was missing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
