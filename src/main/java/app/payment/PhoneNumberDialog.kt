/*
 * Shows the mobile-number rule from the string resources, with the "07XX XXX XXX" pattern in bold,
 * and a single "SAWA" button. The view model is fetched in onCreate, and `activity` must be set
 * there before onCreateDialog runs.
 */
package app.payment

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.myApp.mazala.kuakiroho.R

open class PhoneNumberDialog : DialogFragment() {
	private lateinit var activity: AppCompatActivity
	private lateinit var viewModel: PurchaseViewModel
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
		if (getActivity() != null)
			activity = getActivity() as AppCompatActivity
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(activity, 0)
		
		val view = View.inflate(getActivity(), R.layout.dialog_phone, null)
		// If the layout has no type_description view, findViewById returns null and the cast
		// throws.
		val description = view.findViewById(R.id.type_description) as TextView
		val txt = getString(R.string.mobile_phone_rule)
		val spanStr = SpannableString(txt)
		// 12 is the length of "07XX XXX XXX" (4 + 1 + 3 + 1 + 3), so the bold span covers exactly
		// the pattern. The string must contain that pattern, or indexOf returns -1 and setSpan
		// throws.
		spanStr.setSpan(
			StyleSpan(Typeface.BOLD),
			txt.indexOf("07XX XXX XXX"),
			txt.indexOf("07XX XXX XXX") + 12,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		description.setText(spanStr)
		
		val dw = ColorDrawable()
		dw.setColor(ContextCompat.getColor(activity, R.color.base_20))
		// The listener is empty because an AlertDialog button already dismisses the dialog after
		// its click.
		builder.setPositiveButton("SAWA") { _, _ -> }
		builder.setView(view)
		
		val dialog = builder.create()
		// A tap outside does not close the dialog, so the "SAWA" button or Back must close it.
		dialog.setCanceledOnTouchOutside(false)
		
		return dialog
	}
}
