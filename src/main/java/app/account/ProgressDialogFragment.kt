/*
 * Shows a modal progress dialog built from progress_dialog that neither a tap outside nor a back
 * gesture closes directly. It reads AuthViewModel from the activity scope, so it shares that
 * instance with other activity-scoped users.
 */
package app.account

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.ProgressDialogBinding
import app.ui.PredictiveBackCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ProgressDialogFragment : DialogFragment() {

     var hostActivity: FragmentActivity? = null; 
      lateinit var viewModel: AuthViewModel; 
    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState); 
       if (activity != null) {
          hostActivity = activity
       }; 
       // requireActivity throws if the fragment is not attached at this point.
       this.viewModel = ViewModelProvider(requireActivity())
         .get(AuthViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // hostActivity must have been set in onCreate, or this throws.
        val builder = MaterialAlertDialogBuilder(hostActivity!!, 0);
        // Inflated with no parent because the dialog window does not exist yet.
        val binding = ProgressDialogBinding.bind(
            layoutInflater.inflate(R.layout.progress_dialog, null, false)
        );

        builder.setView(binding.root); 

        val dialog = builder.create(); 
        dialog.setCanceledOnTouchOutside(false); 
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        dialog.onBackPressedDispatcher.addCallback(this, PredictiveBackCallback(20, this, false));
        return dialog; 
    }
}
