/*
 * Asks, with a fixed message, whether to stop the current process, and pauses OTP
 * auto-verification while it is open. onCreate writes false to the shared "autoVerifyOTP" state
 * key and onDismiss writes true back, so code reading that key sees verification suspended for the
 * dialog's lifetime. OtpFragment writes the same key. The buttons pass this fragment to
 * DialogClickListener with 0 or 1.
 */
package app.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogbinding.LessonItemBinding

class ExitDialog : DialogFragment() {
    lateinit var viewModel: AuthViewModel
    lateinit var hostActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(requireActivity())[AuthViewModel::class.java]

        viewModel.state.set("autoVerifyOTP", false)

        if (activity != null){
            hostActivity = requireActivity() as AppCompatActivity
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(hostActivity)
        val binding = LessonItemBinding.inflate(LayoutInflater.from(requireContext()))

        binding.messageText.text =
            "Umetumiwa ujumbe wa sms wenye namba ya siri, na namba hiyo haijaisha muda wake wa matumizi. Je, unahitaji kusitisha zoezi hili ?"



            binding.positiveButton.setOnClickListener(DialogClickListener(this, 0))

            binding.negativeButton.setOnClickListener(DialogClickListener(this, 1))


        builder.setView(binding.root)
        val dialog = builder.create()

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)

        // Runs on any dismissal, so the flag comes back on whichever way the dialog closes.
        viewModel.state.set("autoVerifyOTP", true)

    }


}
