/*
 * Shows the order-note dialog for the current order tag: the robo name and lesson title from
 * PurchaseViewModel, a close button, a submit button and a phone field filled from the saved
 * mobile number. onCreate must run before onCreateDialog, because the dialog reads both
 * `viewModel` and `activity`.
 */
package app.payment

import android.view.View

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.myApp.mazala.kuakiroho.R
import databinding.DialogOrderNoteBinding

open class OrderNoteDialog : DialogFragment() {
	private lateinit var activity: AppCompatActivity
	lateinit var viewModel: PurchaseViewModel
	lateinit var binding: DialogOrderNoteBinding
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The provider is scoped to the host activity, so this dialog gets the same
		// PurchaseViewModel instance, and current order tag, as the other screens of that
		// activity.
		viewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
		if (getActivity() != null)
			activity = getActivity() as AppCompatActivity
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder: AlertDialog.Builder = AlertDialog.Builder(activity, 0)
		
		val layout = layoutInflater.inflate(R.layout.dialog_order_note, null, false)
		binding = DialogOrderNoteBinding.bind(layout)
		
		val tag = viewModel.getCurrentOrderTag()
		
		binding.dialogRoboName.text = PurchaseViewModel.getRoboName(tag)
		binding.dialogLessonTitle.text = PurchaseViewModel.getLessonTitle(tag)
		
		binding.dialogClose.setOnClickListener { dismiss() }
		// The phone number is checked and the order made (OnClickDispatcher kind 8, then SwitchRunnable kinds 6 and 5).
		layout.findViewById<View>(R.id.dialogSubmit).setOnClickListener(app.lesson3.OnClickDispatcher(this, 8))
		
		// A null stored number appends an empty string, so the field starts blank rather than
		// showing "null".
		binding.dialogMobile.editableText.append(viewModel.getMobilePhone() ?: "")
		// Focus is requested after the view is attached; with SOFT_INPUT_STATE_VISIBLE below, the
		// keyboard then opens on the phone field.
		binding.dialogMobile.post {
			binding.dialogMobile.requestFocus()
		}
		
		ColorDrawable().setColor(ContextCompat.getColor(activity, R.color.base_20))
		builder.setView(binding.root)
		
		val dlg = builder.create()
		dlg.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
		// A tap outside does not close the dialog, so the close button or closeSheet ends it.
		dlg.setCanceledOnTouchOutside(false)
		
		return dlg
	}

	/** OnClickDispatcher kind 8 closes the dialog this way (SwitchRunnable kind 6) before the phone is checked. */
	fun closeSheet(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
		// dismissAllowingStateLoss does not throw if the host state is already saved; plain
		// dismiss() throws IllegalStateException in that case.
		if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
	}
}
