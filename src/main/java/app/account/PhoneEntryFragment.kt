/*
 * Shows the phone-number entry screen, prefilled from AuthViewModel, and copies the signed-in
 * Firebase user's email into the view model. onCreate must run first: it sets the companion
 * viewModel and auth, and onCreateView then reads the view model's phone number. Clicks on view1
 * go to ClickDispatcher with id 20, and back presses go to a PredictiveBackCallback with id 17
 * tied to this fragment's lifecycle.
 */
package app.account

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.click.ClickDispatcher
import app.ui.PredictiveBackCallback
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.auth.FirebaseAuth
import entrybinding.EmailEntryBinding
import app.util.ViewUtils

open class PhoneEntryFragment : DialogFragment() {


    lateinit var binding: EmailEntryBinding
    lateinit var hostActivity: AppCompatActivity


    companion object{
        lateinit var viewModel: AuthViewModel
    }
    lateinit var auth: FirebaseAuth

     var handler: Handler = Handler()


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

        auth =  FirebaseAuth.getInstance()

        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]


        if (ViewUtils.isUserSignedIn(auth.currentUser)){

            // The !! relies on isUserSignedIn returning true only for a non-null currentUser.
            val userInfo = auth.currentUser!!
            viewModel.userDetail = userInfo.email
            val infoText = userInfo.displayName

        }

        // Registered with this fragment as lifecycle owner, so it is removed automatically when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            PredictiveBackCallback(17, this@PhoneEntryFragment, false)
        )

    }

    override fun onResume() {
        super.onResume()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmailEntryBinding.inflate(inflater, container, false)

        binding.view1.setOnClickListener(ClickDispatcher(this, 20))

        // append adds to whatever the inflated field already holds instead of replacing it, and
        // the null branch adds no text.
        if (viewModel.phoneNumber() == null){
            (binding.phoneInput as EditText).text.append("")
        } else {
            (binding.phoneInput as EditText).text.append(viewModel.phoneNumber())

        }


        return binding.root

    }//onCreateView


}
