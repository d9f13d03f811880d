/*
 * Shows a dialog whose title is the phone number from the activity-scoped AuthViewModel and whose
 * message comes from a string resource. onCreateDialog relies on viewModel and hostActivity being
 * set in onCreate, which the fragment lifecycle calls first. Its own layout supplies both buttons,
 * and each hands this fragment to ActionClickListener with index 0 or 1.
 */
package app.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.myApp.mazala.kuakiroho.R
import dialogbinding.LessonItemBinding

class ConfirmationDialog : DialogFragment() {
    lateinit var viewModel: AuthViewModel
    lateinit var hostActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Scoped to the host activity, so this is the same AuthViewModel instance the other
        // account screens use.
        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]


        if (activity != null){
            hostActivity = requireActivity() as AppCompatActivity
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(hostActivity)
        val binding = LessonItemBinding.inflate(LayoutInflater.from(requireContext()))
        val num: String = getString(R.string.unarecived_sms)
        val phoneNum = viewModel.phoneNumber()
        binding.titleText.text = phoneNum

        binding.messageText.text = num



        binding.positiveButton.setOnClickListener(ActionClickListener(this, 0))
        binding.negativeButton.setOnClickListener(ActionClickListener(this, 1))

        builder.setView(binding.root)
        val dialog = builder.create()

        // Outside taps are ignored, leaving the layout's two buttons as the intended way to close
        // it.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

}
