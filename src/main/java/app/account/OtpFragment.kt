/*
 * Shows the code-entry screen for the phone number held in AuthViewModel, watches the SMS code and
 * countdown streams, and intercepts back while its view exists. onCreate registers the back
 * callback and sets "autoVerifyOTP" to true. onDestroyView disables the callback and sets both
 * "autoVerifyOTP" and "verifyingOtp" to false. ExitDialog toggles "autoVerifyOTP" too, so both
 * write the same key.
 */
package app.account

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.PredictiveBackCallback
import com.google.android.material.transition.MaterialSharedAxis
import otpbinding.DialogLayoutBinding

open class OtpFragment : DialogFragment() {
    lateinit var binding: DialogLayoutBinding
    lateinit var hostActivity: AppCompatActivity

    lateinit var resendTimer: PredictiveBackCallback

    /**
     * Exposed as a plain JVM field, so Java callers read and write it without accessors.
     */
    @JvmField
    var savedTime: Long = 0L
    var handler: Handler = Handler()

    companion object{
        lateinit var viewModel: AuthViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)


        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)


        if (activity != null){
            hostActivity = requireActivity() as AppCompatActivity
        }


        val isEdit = arguments?.getBoolean("resultStatus")

        resendTimer = PredictiveBackCallback(this@OtpFragment, 18)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, resendTimer)



        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        viewModel.state.set("autoVerifyOTP", true)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        binding = DialogLayoutBinding.inflate(inflater, container, false)

        binding.view4.text = viewModel.phoneNumber()
        // Enabled here and disabled in onDestroyView, so back is intercepted only while the view
        // is present.
        resendTimer.isEnabled = true


        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

        with(resendTimer){
            isEnabled = false
        }

        viewModel.state.set("autoVerifyOTP", false)

        viewModel.state.set("verifyingOtp", false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Both streams use OtpObserver, with 0 for the SMS code and 1 for the countdown.
        viewModel.getSmsCodeData().observe(this, OtpObserver(this, 0))

        viewModel.getCountdown().observe(this, OtpObserver(this, 1))


        // view1 and view3 share one listener class, told apart by index 0 and 1.
        binding.view1.setOnClickListener(OtpSubmitClickListener(this, 0))



        binding.view3.setOnClickListener(OtpSubmitClickListener(this, 1))

    }
}
