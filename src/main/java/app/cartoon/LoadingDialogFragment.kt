/*
 * Shows a loading dialog that tapping outside cannot dismiss. onCreate gets the activity-scoped
 * PurchaseViewModel, captures the host activity and registers a PredictiveBackCallback built from
 * the purchase-session state. onCreateDialog then wraps the inflated loading layout in an
 * AlertDialog.
 */
package app.cartoon

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.payment.PurchaseViewModel
import app.ui.PredictiveBackCallback
import androidx.appcompat.app.AppCompatActivity
import com.myApp.mazala.kuakiroho.R
import androidx.core.content.ContextCompat
import databinding.DialogLoadingBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class LoadingDialogFragment : DialogFragment() {
    private lateinit var observer: PredictiveBackCallback
    private lateinit var viewModel: PurchaseViewModel
    private lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        if(getActivity() != null) {
            activity = getActivity() as AppCompatActivity
        }
        observer = PredictiveBackCallback(this, viewModel.isPurchaseSessionAlive())
        // With this fragment as LifecycleOwner, the callback is enabled only while the fragment is
        // started and is removed when it is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, observer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on activity having been set in onCreate, which runs before onCreateDialog; theme
        // 0 selects the context's default alert dialog theme.
        val builder = AlertDialog.Builder(activity, 0)
        val inflater = activity.layoutInflater
        // Inflated with no parent because the dialog supplies the window the view is placed in.
        val view = inflater.inflate(R.layout.dialog_loading, null, false)

        val bindingReference = DialogLoadingBinding.bind(view)

        val transparentDrawable = ColorDrawable().apply {
            color = ContextCompat.getColor(activity, 2131100931)
        }
        builder.setView(bindingReference.root)

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }
}
