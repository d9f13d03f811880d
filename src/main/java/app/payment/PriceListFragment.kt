package app.payment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.transition.MaterialSharedAxis
import androidx.core.content.ContextCompat
import databinding.ToolbarRecyclerBinding
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import app.lesson.ui.LessonAdapter
import app.lesson.ui.LessonViewModel
import app.ui.SpacingItemDecoration
import app.util.ViewUtils
import java.util.ArrayList
import com.myApp.mazala.kuakiroho.R

/**
 * A fixed price list of seven rows. Each row pairs four price labels with four order entries from
 * PurchaseViewModel.
 */
open class PriceListFragment : Fragment() {
	private lateinit var activity: AppCompatActivity
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enterTransition = MaterialSharedAxis(1, true)
		returnTransition = MaterialSharedAxis(1, false)
		exitTransition = MaterialSharedAxis(1, true)
		reenterTransition = MaterialSharedAxis(1, false)
		ViewModelProvider(requireActivity()).get(LessonViewModel::class.java)
		if (getActivity() != null)
			activity = getActivity() as AppCompatActivity
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binder = ToolbarRecyclerBinding.inflate(activity.getLayoutInflater())
		
		val root = binder.primary
		val selClr = ContextCompat.getColor(activity, R.color.base_cont_30)
		val hsv = FloatArray(3)
		Color.colorToHSV(selClr, hsv)
		val bgClr: Int
		// Only UI_MODE_NIGHT_NO counts as light. UI_MODE_NIGHT_UNDEFINED takes the dark branch.
		val isLightTheme = ((activity.getResources()
			.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK)
				== Configuration.UI_MODE_NIGHT_NO)
		// The hue of base_cont_30 is kept and saturation and value are fixed. 0.15/0.8 gives a
		// pale tint in light mode, and 0.25/0.1 a near-black tint in dark mode.
		if (isLightTheme) {
			hsv[1] = 0.15f
			hsv[2] = 0.8f
			bgClr = Color.HSVToColor(hsv)
		} else {
			hsv[1] = 0.25f
			hsv[2] = 0.1f
			bgClr = Color.HSVToColor(hsv)
		}
		root.setBackgroundColor(bgClr)
		
		// Derived from base_cont_30, the same colour whose hue the background uses.
		val toolbarClr = ViewUtils.contrastColor(activity, ContextCompat.getColor(activity, R.color.base_cont_30))
		val toolbar = binder.tertiary
		toolbar.setBackgroundColor(toolbarClr)
		toolbar.setTitle(getString(R.string.app_tips))
		
		val lMenuItems = ArrayList<TokenSpec>()
		// 0..6 is inclusive, so there are seven rows in display order. The when has no else, so a
		// wider range would add rows with no title.
		for (i in 0..6) {
			val item = TokenSpec()
			// keys[n] is shown with values[n]. Both arrays start as nulls, so every branch must
			// fill all four slots.
			item.keys = arrayOfNulls(4)
			item.values = arrayOfNulls(4)

			when (i) {
				0 -> {
					item.title = "Lesoni ya Walimu — Watu wazima"
					item.keys[0] = "Tsh.4000/-"
					item.keys[1] = "Tsh.6000/-"
					item.keys[2] = "Tsh.8000/-"
					item.keys[3] = "Tsh.10000/-"

					// This row uses ordersS[4..7] and the next uses ordersS[0..3], so ordersS
					// needs at least eight entries. The other arrays need four.
					item.values[0] = PurchaseViewModel.ordersS[4]
					item.values[1] = PurchaseViewModel.ordersS[5]
					item.values[2] = PurchaseViewModel.ordersS[6]
					item.values[3] = PurchaseViewModel.ordersS[7]
					item.level = ContextCompat.getColor(activity, R.color.base_cont_20)
				}

				1 -> {
					item.title = "Lesoni ya Kawaida — Watu wazima"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersS[0]
					item.values[1] = PurchaseViewModel.ordersS[1]
					item.values[2] = PurchaseViewModel.ordersS[2]
					item.values[3] = PurchaseViewModel.ordersS[3]
					item.level = ContextCompat.getColor(activity, R.color.base_cont_20)
				}

				2 -> {
					item.title = "Lesoni — Uhusiano na Yesu"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersC[0]
					item.values[1] = PurchaseViewModel.ordersC[1]
					item.values[2] = PurchaseViewModel.ordersC[2]
					item.values[3] = PurchaseViewModel.ordersC[3]
					item.level = ContextCompat.getColor(activity, R.color.base_colour_30)
				}

				3 -> {
					item.title = "Lesoni — Vijana Wadogo"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersW[0]
					item.values[1] = PurchaseViewModel.ordersW[1]
					item.values[2] = PurchaseViewModel.ordersW[2]
					item.values[3] = PurchaseViewModel.ordersW[3]
					item.level = ContextCompat.getColor(activity, R.color.base_colour_70)
				}

				4 -> {
					item.title = "Lesoni — Msingi"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersP[0]
					item.values[1] = PurchaseViewModel.ordersP[1]
					item.values[2] = PurchaseViewModel.ordersP[2]
					item.values[3] = PurchaseViewModel.ordersP[3]
					item.level = ContextCompat.getColor(activity, R.color.base_colour_60)
				}

				5 -> {
					item.title = "Lesoni — Chekechea"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersK[0]
					item.values[1] = PurchaseViewModel.ordersK[1]
					item.values[2] = PurchaseViewModel.ordersK[2]
					item.values[3] = PurchaseViewModel.ordersK[3]
					item.level = ContextCompat.getColor(activity, R.color.base_colour_50)
				}

				6 -> {
					item.title = "Lesoni — Awali"
					item.keys[0] = "Tsh.2000/-"
					item.keys[1] = "Tsh.3500/-"
					item.keys[2] = "Tsh.5000/-"
					item.keys[3] = "Tsh.7500/-"

					item.values[0] = PurchaseViewModel.ordersB[0]
					item.values[1] = PurchaseViewModel.ordersB[1]
					item.values[2] = PurchaseViewModel.ordersB[2]
					item.values[3] = PurchaseViewModel.ordersB[3]
					item.level = ContextCompat.getColor(activity, R.color.base_colour_90)
				}
			}
			lMenuItems.add(item)
		}
		
		val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
		val decoration =
			SpacingItemDecoration(ViewUtils.dpToPx(activity, 15), ViewUtils.dpToPx(activity, 30))
		val adapter = LessonAdapter(activity, lMenuItems)
		val recycler = binder.secondary
		recycler.setAdapter(adapter)
		recycler.addItemDecoration(decoration)
		recycler.setLayoutManager(layoutManager)
		
		return root
	}
}
