/*
 * Builds its view from MessageFragmentBinding and fills messageText with the name from ViewUtils,
 * reading nothing from AuthViewModel. Transitions slide along the X axis like the other account
 * screens. The back callback is added to hostActivity's dispatcher with this fragment as lifecycle
 * owner, so it is dropped when the fragment is destroyed.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.PredictiveBackCallback
import com.google.android.material.transition.MaterialSharedAxis
import app.util.ViewUtils

/**
 * Final screen that shows the signed-in account (ViewUtils.getUserDisplayName()) and handles back with its own callback.
 */
class SuccessFragment : Fragment() {
    lateinit var hostActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        if (activity != null) hostActivity = requireActivity() as AppCompatActivity

        val viewModel: AuthViewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        // hostActivity must already be assigned above. If the host is not an AppCompatActivity,
        // the earlier cast throws first.
        hostActivity.onBackPressedDispatcher
            .addCallback(
                this,
                PredictiveBackCallback(19, this@SuccessFragment, false)
            )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = MessageFragmentBinding.inflate(inflater, container, false)

        binding.messageText.text = ViewUtils.getUserDisplayName()

        return binding.root

    }


}
