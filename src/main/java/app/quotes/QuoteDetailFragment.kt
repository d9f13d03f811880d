/*
 * Shows one quote page built from a string list passed in the fragment arguments, and offers a
 * bottom sheet for a single quote paragraph. onCreate reads the list and splits its quote and
 * reference entries on "@@@". It also records the list in an activity-scoped view model under the
 * page position, and onDestroyView removes that entry again. So the map holds only pages whose
 * views exist. onCreateView fills the layout with the title, the first quote part, the first
 * reference part and date labels, sized from a stored setting and tinted from theme colors.
 */
package app.quotes

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseSheetFragment
import app.ui.AlarmFragment as SettingsFragment
import app.quotes.QuoteSheetClickListener as WrappedArrayClickListener
import app.util.ViewUtils
import com.google.android.material.textview.MaterialTextView
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import com.myApp.mazala.kuakiroho.R
import java.util.ArrayList
import java.util.Objects

/**
 * The host activity must be a QuoteContent, because onCreateView uses it as the context for
 * preferences, colors and drawables.
 */
open class QuoteDetailFragment : Fragment() {

    companion object {
        /**
         * Each onCreate reassigns this shared field. Because the value comes from the activity's
         * ViewModelProvider, every page of one activity gets the same view model.
         */
        @JvmStatic lateinit var sharedViewModel: QuoteViewModel
    }

    lateinit var quoteContent: QuoteContent
    /**
     * The argument list is read by index: 0 is the title, 1 the quote text, 2 the reference text,
     * 3 a value that is only logged, and 4 the date string. onCreateView reads all five, so a
     * shorter list throws.
     */
    var contentItems: ArrayList<String>? = null
    @JvmField
    var quoteParts: Array<String>? = null
    /**
     * Entry 2 split the same way. An empty reference string leaves an empty array, so reading
     * element 0 in onCreateView throws.
     */
    @JvmField
    var refParts: Array<String>? = null
    /**
     * Key under which this page's list is stored in the shared map. It stays 0 when the argument
     * is absent.
     */
    var position = 0

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Without arguments, contentItems, quoteParts and refParts stay null, and the !! reads
            // in onCreateView throw.
            contentItems = args.getStringArrayList("paragraphs")
            position = args.getInt("position")
            quoteParts = contentItems!![1].split("@@@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            refParts = contentItems!![2].split("@@@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }

        // The cast throws ClassCastException if the activity is not a QuoteContent. If the
        // activity is null the lateinit stays unset, and onCreateView fails on first use.
        if (activity != null) quoteContent = activity as QuoteContent
        sharedViewModel = ViewModelProvider(requireActivity()).get(QuoteViewModel::class.java)

        // Paired with the removal in onDestroyView, so each position maps to the list of a page
        // whose view is alive.
        sharedViewModel.quotesByIndex.put(position, contentItems)
    }

    final override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.quote_view, container, false)

        val line = view.findViewById<View>(R.id.dividerView)

        val startBtn = view.findViewById<ConstraintLayout>(R.id.startBtn)
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val quoteTv = view.findViewById<TextView>(R.id.quoteTv)
        val dateBtn = view.findViewById<ConstraintLayout>(R.id.dateBtn)
        val dateTv = view.findViewById<TextView>(R.id.dateTv)
        val badgeDateTv = view.findViewById<TextView>(R.id.badgeDateTv)
        val shortDateTv = view.findViewById<TextView>(R.id.shortDateTv)
        val fullDateTv = view.findViewById<TextView>(R.id.fullDateTv)
        val refTv = view.findViewById<TextView>(R.id.referenceTv)
        val quoteRun = view.findViewById<NestedScrollView>(R.id.nestedScroll)
        val moreBtn = view.findViewById<MaterialTextView>(R.id.moreBtn)
        val opacitySurface = view.findViewById<View>(R.id.opacitySurface)

        val settings = SettingsFragment.getSettingsPrefs(quoteContent)
        // The scale defaults to 0 when unset, and each view adds a multiple of it to its base
        // size. A stored 0.5 gives the reference 18 + 7 = 25 sp and the quote 16 + 8 = 24 sp.
        val textSize = settings.getFloat("textSize", 0.0f)

        refTv.setTextSize(18f + 14 * textSize);

        quoteTv.setTextSize(16f + 16 * textSize)
        // LinkMovementMethod lets link spans in the styled quote text respond to taps.
        quoteTv.setMovementMethod(LinkMovementMethod())

        Log.e("Quotes", "getItem: arrayContent count == ${contentItems!!.size}")
        Log.e("Quotes", "getItem: contentBundle == title, ${contentItems!![0]}")
        Log.e("Quotes", "getItem: contentBundle == dateToday, ${contentItems!![4]}")
        Log.e("Quotes", "getItem: mPosition == $position")
        Log.e("Quotes", "getItem: favourite == ${contentItems!![3]}")
        Log.e("Quotes", "getItem: =================================================")

        // Colors used to style the quote text
        val titleColor = intArrayOf(ContextCompat.getColor(this.quoteContent, R.color.Brown),
            ContextCompat.getColor(this.quoteContent, R.color.Burgundy), ContextCompat.getColor(this.quoteContent, R.color.Black),
            ContextCompat.getColor(this.quoteContent, R.color.Maroon))
        // Only the first "@@@" part is styled with the four colors and shown. Any later parts are
        // not used in this view.
        val titleText = LessonUtils.buildStyledText(this.quoteContent, quoteParts!![0], titleColor)

        titleTv.text = contentItems!![0]

        // Quote entries
        quoteTv.text = titleText
        refTv.text = refParts!![0]


        startBtn.setBackgroundColor(QuoteContent.getSecondaryColor(quoteContent))
        (view as CoordinatorLayout).setBackgroundColor(ContextCompat.getColor(quoteContent, R.color.BackgroundLightGreyish))
        // The date entry is split on ", " and its first three pieces are rejoined, so "a, b, c, d"
        // becomes "a, b, c". Fewer than three pieces throws here.
        val toAnalyze = contentItems!![4].split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val refined = toAnalyze[0] + ", " + toAnalyze[1] + ", " + toAnalyze[2]
        // Separately parsed date parts yield a weekday, and its name is shown in both fullDateTv
        // and shortDateTv.
        val parts = ViewUtils.parseDate(contentItems!![4])
        val dayOfTheWeekAndDate = ViewUtils.getDayName(ViewUtils.weekdayOf(parts[0], parts[1], parts[2]))
        fullDateTv.text = dayOfTheWeekAndDate
        dateTv.text = refined

        // The oval is tinted with the secondary color before it becomes the badge background. A
        // drawable of another type fails the cast, and a null one makes requireNonNull throw
        // NullPointerException.
        val drawable = ContextCompat.getDrawable(quoteContent, R.drawable.time_teal_oval) as GradientDrawable?
        Objects.requireNonNull<GradientDrawable>(drawable).setColor(QuoteContent.getSecondaryColor(quoteContent))

        shortDateTv.setBackgroundColor(QuoteContent.getSecondaryColor(quoteContent))
        badgeDateTv.setBackground(drawable)
        shortDateTv.setText(dayOfTheWeekAndDate);
        badgeDateTv.setText(refined);

        line.setBackgroundColor(QuoteContent.getSecondaryColor(quoteContent))

        shortDateTv.setTextColor(QuoteContent.getTertiaryColor(quoteContent))
        badgeDateTv.setTextColor(QuoteContent.getTertiaryColor(quoteContent))

        // Outside the light theme the colors are toned down
        val titleHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(quoteContent, R.color.QuoteTitle), titleHsv)
        val titleTextColor: Int
        // In the night-off mode the color is used as defined. Otherwise its hue is kept while
        // saturation becomes 0.6 and value 0.7. The same rule is applied again to the reference
        // and stroke colors below.
        if ((quoteContent.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            titleTextColor = Color.HSVToColor(titleHsv)
        } else {
            titleHsv[1] = 0.6f
            titleHsv[2] = 0.7f
            titleTextColor = Color.HSVToColor(titleHsv)
        }
        titleTv.setTextColor(titleTextColor)

        val refHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(quoteContent, R.color.QuoteReference), refHsv)
        val refTextColor: Int
        if ((quoteContent.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            refTextColor = Color.HSVToColor(refHsv)
        } else {
            refHsv[1] = 0.6f
            refHsv[2] = 0.7f
            refTextColor = Color.HSVToColor(refHsv)
        }
        refTv.setTextColor(refTextColor)

        val scale = ViewUtils.getDensity(quoteContent)
        // Stroke width in pixels is 5 times the density, truncated. Density 2.0 gives 10, and 2.75
        // gives 13.
        val strokeThickness = (5 * scale).toInt()

        // The start compound drawable of moreBtn must be a GradientDrawable. setStroke changes
        // that drawable object in place.
        val moreBtnBg = moreBtn.compoundDrawablesRelative[0] as GradientDrawable
        val strokeHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(quoteContent, R.color.QuoteMoreStroke), strokeHsv)
        val strokeColor: Int
        if ((quoteContent.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            strokeColor = Color.HSVToColor(strokeHsv)
        } else {
            strokeHsv[1] = 0.6f
            strokeHsv[2] = 0.7f
            strokeColor = Color.HSVToColor(strokeHsv)
        }
        moreBtnBg.setStroke(strokeThickness, strokeColor)

        // The listener receives this fragment itself, so it can reach the page's fields such as
        // quoteParts and refParts.
        moreBtn.setOnClickListener(WrappedArrayClickListener(this))

        return view
    }

    final override fun onDestroyView() {
        // Remove references when view is detached
        val map = sharedViewModel.quotesByIndex
        // Only this page's position is removed, and other pages' entries stay in the map.
        map.remove(position) // Remove the reference for this particular fragment position
        super.onDestroyView()
    }


    // A fragment for holding a single paragraph
    open class QuoteTextFragment : BaseSheetFragment() {
        /**
         * The bottom sheet shows one quote and its reference from the "quote" and "reference"
         * arguments. Missing arguments leave nulls, which the TextViews show as empty text.
         */
        var quoteText: String? = null
        var referenceText: String? = null

        final override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val args = arguments
            if (args != null) {
                quoteText = args.getString("quote")
                referenceText = args.getString("reference")
            }
        }

        final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.quote_view_paragraph, container, false)
            val quoteView = view.findViewById<TextView>(R.id.quoteView)
            val referenceView = view.findViewById<TextView>(R.id.referenceView)

            // Set data to the paragraph
            quoteView.setText(quoteText)
            referenceView.setText(referenceText)

            return view
        }
    }

}
