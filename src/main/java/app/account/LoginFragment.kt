/*
 * Hosts the Facebook login button for the account flow and hands a successful login's access token
 * to the shared AuthViewModel. onCreate sets the transitions, the host reference, the companion
 * viewModel and the callback manager, which onCreateView needs when it registers the Facebook
 * callback. On success the token goes to loginStateLive. On cancel or error the host's loader is
 * hidden, which requires the host to be a LoginActivity.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.lesson.ui.MenuClickListener
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.material.transition.MaterialSharedAxis
import loginbinding.LoginBinding
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity

class LoginFragment : Fragment() {
    lateinit var binding: LoginBinding
    lateinit var hostActivity: AppCompatActivity
    lateinit var callbackManager: CallbackManager

    companion object{
        /**
         * Companion storage is shared by every instance and reassigned in each onCreate; reading
         * it before any instance has been created throws.
         */
        lateinit var viewModel: AuthViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward transitions slide along the X axis one way and return or reenter transitions
        // reverse it, so back navigation slides the opposite way.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)


        if (activity != null) hostActivity = requireActivity() as AppCompatActivity
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]



        // Callback manager for the Facebook login button
        callbackManager = CallbackManager.Factory.create()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(inflater, container, false)


        binding.loginButton.setPermissions("email", "public_profile")

        binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // LoginStateObserver 0 signs in with the token.
                viewModel.loginStateLive!!.value = loginResult.accessToken
            }

            override fun onCancel() {
                (hostActivity as LoginActivity).hideLoader()
            }

            override fun onError(error: FacebookException) {
                (hostActivity as LoginActivity).hideLoader()
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        binding.view2.setOnClickListener(MenuClickListener(4))

        binding.view3.setOnClickListener(MenuClickListener(5))

        binding.layout.visibility = View.GONE


        // Uses the installed Facebook app when present and otherwise falls back to the web login
        // dialog.
        binding.loginButton.loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK

        binding.view1.setOnClickListener(MenuClickListener(6))

    }


}
