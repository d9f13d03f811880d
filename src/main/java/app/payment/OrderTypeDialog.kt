/*
 * Builds an order confirmation dialog for the current order tag. The tag picks one of four
 * pictures and the price, and the message has the robo name and the phone number in bold. The
 * message passed in is kept in the fragment arguments and read from there when the dialog is
 * built. "Yes" hands the click to OnClickDispatcher kind 7, and "No" only dismisses. onCreate must
 * run before onCreateDialog, since that method reads `activity` and `viewModel`.
 */
package app.payment

import android.app.Dialog
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.myApp.mazala.kuakiroho.R

class OrderTypeDialog(val message: String) : DialogFragment() {
	// The framework makes the dialog again (the device turned, process restore) through this
	// constructor; the message then comes back from the arguments saved with the dialog.
	constructor() : this("")
	init {
		// The init block runs for both constructors, so `arguments` always holds a bundle and
		// requireArguments() below does not throw.
		arguments = Bundle().apply { putString("message", message) }
	}
	private lateinit var activity: AppCompatActivity
	lateinit var viewModel: PurchaseViewModel
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel = ViewModelProvider(requireActivity()).get(PurchaseViewModel::class.java)
		if (getActivity() != null)
			// The cast throws ClassCastException unless the host is an AppCompatActivity.
			activity = getActivity() as AppCompatActivity
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(activity, 0)
		val view = activity.getLayoutInflater().inflate(R.layout.dialog_order_type, null, false)
		// Each lookup throws NullPointerException naming the missing resource id, so a layout
		// without one of these views fails as soon as the dialog is built.
		val container = view.findViewById<ConstraintLayout>(R.id.type_container)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.type_container))
		val description = view.findViewById<TextView>(R.id.type_description)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.type_description))
		// The root view of dialog_order_type must be a LinearLayout, or this cast throws
		// ClassCastException.
		val layout = view as LinearLayout
		val logoBar = view.findViewById<LinearLayout>(R.id.type_logo)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.type_logo))
		val logo = view.findViewById<ImageView>(R.id.image_logo)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image_logo))
		
		val yesButton = view.findViewById<MaterialButton>(R.id.button_yes)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_yes))
		val noButton = view.findViewById<MaterialButton>(R.id.button_no)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_no))
		val price = view.findViewById<TextView>(R.id.type_price)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.type_price))
		// The scroll view and button space are only checked for presence; neither result is kept.
		view.findViewById<ScrollView>(R.id.scroll_view)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.scroll_view))
		view.findViewById<LinearLayout>(R.id.button_space)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button_space))
		
		// The container and the logo bar get the same colour, so they read as one band.
		val bgClr = ContextCompat.getColor(activity, R.color.base_20)
		container.setBackgroundColor(bgClr)
		logoBar.setBackgroundColor(bgClr)
		
		yesButton.setOnClickListener(app.lesson3.OnClickDispatcher(this, 7))
		// "No" closes the dialog without calling the view model.
		noButton.setOnClickListener {
			dismiss()
		}
		
		val tag = viewModel.getCurrentOrderTag()
		// The digit after the letter picks the picture: 1 gives bg_boy, 2 bg_vmp, 3 bg_woman, 4
		// bg_man, e.g. "C3_ORDER" gives bg_woman. Any tag not listed throws
		// IllegalArgumentException, so the dialog cannot be built for it.
		val icon = when (tag) {
			"B1_ORDER", "T1_ORDER",
			"C1_ORDER", "W1_ORDER",
			"K1_ORDER", "P1_ORDER",
			"I1_ORDER", "S1_ORDER" -> ContextCompat.getDrawable(activity, R.drawable.bg_boy)
			
			"B2_ORDER", "S2_ORDER",
			"I2_ORDER", "C2_ORDER",
			"W2_ORDER", "T2_ORDER",
			"K2_ORDER", "P2_ORDER" -> ContextCompat.getDrawable(activity, R.drawable.bg_vmp)
			
			"B3_ORDER", "S3_ORDER",
			"I3_ORDER", "C3_ORDER",
			"W3_ORDER", "T3_ORDER",
			"K3_ORDER", "P3_ORDER" -> ContextCompat.getDrawable(activity, R.drawable.bg_woman)
			
			"B4_ORDER", "S4_ORDER",
			"I4_ORDER", "C4_ORDER",
			"W4_ORDER", "T4_ORDER",
			"K4_ORDER", "P4_ORDER" -> ContextCompat.getDrawable(activity, R.drawable.bg_man)
			else -> throw IllegalArgumentException("The provided tag == $tag, is invalid")
		}
		logo.setImageDrawable(icon)
		// If getLessonPrice returns 2000, the text reads "Tsh. 2000/-".
		price.setText("Tsh. " + PurchaseViewModel.getLessonPrice(tag) + "/-")
		
		// The name is uppercased, so the bold span only matches if the message holds the name in
		// capitals.
		val roboCap = PurchaseViewModel.getRoboName(tag).uppercase()
		val phone = viewModel.getMobilePhone()
		// The saved argument wins; the constructor field is used only when the bundle has no
		// "message" string.
		val message = requireArguments().getString("message") ?: this.message
		val spanStr = message
		// indexOf gives -1 when the name is missing, and setSpan then throws
		// IndexOutOfBoundsException; if the name "ABC" starts at index 10, the span covers 10 to
		// 13.
		val startRobo = spanStr.indexOf(roboCap)
		val spanText = SpannableString(spanStr)
		spanText.setSpan(
			StyleSpan(Typeface.BOLD),
			spanStr.indexOf(roboCap),
			startRobo + roboCap.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		// The phone number must also appear in the message as written, for the same reason; only
		// its first occurrence is bolded.
		spanText.setSpan(
			StyleSpan(Typeface.BOLD),
			spanStr.indexOf(phone),
			spanStr.indexOf(phone) + phone.length,
			Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		)
		description.setText(spanText)
		
		val dw = ColorDrawable()
		dw.setColor(ContextCompat.getColor(activity, R.color.base_20))
		builder.setView(layout)
		
		val dialog = builder.create()
		// A tap outside does not close the dialog; the user must pick "Yes" or "No".
		dialog.setCanceledOnTouchOutside(false)
		
		return dialog
	}
}
