/*
 * Shows a fixed message about needing a phone number for the account, asking whether to stop. Its
 * custom layout supplies both buttons, which pass this fragment to DismissClickListener with 0 or
 * 1. Taps outside the dialog do not close it.
 */
package app.account

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogbinding.LessonItemBinding

class PhoneNumberDialog : DialogFragment() {
    lateinit var hostActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Fetching the activity-scoped AuthViewModel here creates it if no screen has done so yet,
        // and it is the same instance the other account screens share.
        val viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]


        if (activity != null){
            hostActivity = requireActivity() as AppCompatActivity
        }



    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(hostActivity)
        val binding = LessonItemBinding.inflate(LayoutInflater.from(requireContext()))

        binding.messageText.text =
            "Inahitajika namba yako ya simu, ili kuunganishwa na akaunti yako. Je, unahitaji kusitisha zoezi hili ?"



        binding.positiveButton.setOnClickListener(DismissClickListener(this, 0))

        binding.negativeButton.setOnClickListener(DismissClickListener(this, 1))


        builder.setView(binding.root)
        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }



}
