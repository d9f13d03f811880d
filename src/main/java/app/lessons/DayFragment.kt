/*
 * Shows one day's reading inside a pager. onCreate copies the paragraphs text, the quarter index
 * and year, and the page position from the fragment arguments, and stores the activity-scoped
 * PagesViewModel in the companion. onCreateView then uses both to pick this page's date, day name
 * and paragraph. Every color takes the quarter color from PagesViewModel.getQuarterColor, keeps
 * its hue, and overwrites saturation and value with fixed pairs chosen by light or dark mode. The
 * companion also holds static color helpers that can be called without an instance.
 */
package app.lessons

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ContentAdapter
import app.lesson.LessonUtils.getWeekCount
import app.ui.SpacingDecoration
import databinding.LessonDayBinding
import app.util.ViewUtils

@Suppress("UNCHECKED_CAST")
class DayFragment : Fragment(){

    /**
     * Raw text for every day, with entries separated by "@@@". It is null until onCreate reads the
     * arguments, and onCreateView needs it non-null.
     */
    var paragraphs : String? = null
    @JvmField
    var quarterIndex = 0
    @JvmField
    var quarterYear = 0
    @JvmField
    var position = 0
    @JvmField
    var activity : AppCompatActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an AppCompatActivity, because the cast throws for any other host, including
        // none.
        if (activity != getActivity())
            activity = getActivity() as AppCompatActivity

        // Without arguments the fields keep their defaults: null paragraphs and zero for the
        // indexes and position.
        val arguments = arguments
        if(arguments != null){
            paragraphs = arguments.getString("paragraphs")
            quarterIndex = arguments.getInt("QuarterIndex")
            quarterYear = arguments.getInt("QuarterYear")
            position = arguments.getInt("position")
        }
        // Scoped to the activity, so every fragment hosted there gets the same PagesViewModel.
        // Because it is stored in the companion, onCreateView relies on onCreate having run first,
        // which the fragment lifecycle ensures.
        viewModel = ViewModelProvider(requireActivity()).get(PagesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LessonDayBinding.inflate(getLayoutInflater(), container)
        // The difference is used below as a 1-based index into the quarter dates, so it must be at
        // least 1 for this page.
        val weekCount = position - getWeekCount(position, viewModel.pagesPerWeek)
        // Read from the view model's saved state; the cast throws if the quarterDates entry is
        // absent or is not an ArrayList.
        val quarterDates :  List<String> = viewModel.savedState.get<Any>("quarterDates") as ArrayList<String>
        val date = quarterDates[weekCount-1]
        val dayCount = viewModel.cycleIndex(position)
        val day = ViewUtils.getDayName(dayCount)

        val first = activity!!
        val colorFirst = FloatArray(3)
        // colorToHSV fills [hue, saturation, value], and only indexes 1 and 2 are replaced, so the
        // quarter's hue survives. Any mode other than UI_MODE_NIGHT_NO, including undefined, takes
        // the dark values.
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), colorFirst)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                colorFirst[1] = 0.15f
                colorFirst[2] = 0.75f
            }
            else -> {
                colorFirst[1] = 0.2f
                colorFirst[2] = 0.25f
            }
        }

        val colorS = FloatArray(3)
        // Light mode gives a dark, saturated shade of the quarter hue. Dark mode ignores the hue
        // and uses white at alpha 150 of 255, about 59% opaque.
        val colorSecond = when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), colorS)
                colorS[1] = 0.9f
                colorS[2] = 0.3f
                Color.HSVToColor(colorS)
            }
            else -> ColorUtils.setAlphaComponent(
                Color.parseColor("#ffffff"), 150)
        }
        val colorThird = FloatArray(3)
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), colorThird)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                colorThird[1] = 0.1f
                colorThird[2] = 0.9f
            }
            else -> {
                colorThird[1] = 0.2f
                colorThird[2] = 0.15f
            }
        }
        // Four colors in a fixed order handed to ContentAdapter, with the text color from
        // getTextColor last. LessonFragment builds the same four values in the same order.
        val colors = intArrayOf(
            Color.HSVToColor(colorFirst),
            colorSecond,
            Color.HSVToColor(colorThird),
            getTextColor(first, quarterIndex)
        )

        val dataList = arrayListOf<String>()
        // Splitting on "@@@" and then removing every empty string closes gaps. "a@@@@@@b@@@" gives
        // ["a", "", "b", ""] and then ["a", "b"], which shifts later days down by one index.
        dataList.addAll(listOf(*paragraphs!!.split("@@@").toTypedArray()))
        dataList.removeAll(setOf(""))
        Log.e("TAG", "onCreateView: data.size() == " + dataList.size)
        Log.e("TAG", "onCreateView:dayIndex == $dayCount")
        for (i in dataList.indices) {
            Log.e("TAG", "onCreateView: item at $i" + " == " + dataList[i])
        }
        val data = dataList.toTypedArray()
        // dayCount 7 reads the first entry, the same as 0; any other value indexes directly, so 3
        // reads data[3] and a value past the end throws. This local shadows the paragraphs
        // property from here on.
        val paragraphs = if(dayCount != 7)
            data[dayCount]
        else
            data[0]


        binding.container.setBackgroundColor(getAccentColor(first, quarterIndex))
        binding.title.setBackgroundColor(getAccentColor(first, quarterIndex))
        binding.header.setBackgroundColor(getAccentColor(first, quarterIndex))
        binding.title.text = day
        binding.dateText.text = date

        val padding15 = ViewUtils.dpToPx(first, 15)
        val padding30 = ViewUtils.dpToPx(first, 30)
        val padding160 = ViewUtils.dpToPx(first, 160)
        val layoutManager = LinearLayoutManager(first)
        val adapter = ContentAdapter(this, first, paragraphs, colors)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingDecoration(padding15, padding15, padding15, padding160))
        binding.recyclerView.layoutManager = layoutManager

        // Page background is a pale tint in light mode. In dark mode only the value drops to 0.05,
        // so the quarter color's own saturation is kept.
        val color = FloatArray(3)
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), color)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                color[1] = 0.1f
                color[2] = 0.9f
            }
            else -> {
                color[2] = 0.05f
            }
        }
        val root = binding.root
        root.setBackgroundColor(Color.HSVToColor(color))

        return root
    }

    /**
     * Zero-pads positions below 10: 3 gives "day_03.jpg" and 12 gives "day_12.jpg".
     */
    fun getDayImageName(position: Int) : String{
        val num:String = if(position<10)
            "_0$position.jpg"
        else
            "_$position.jpg"
        return "day$num"
    }

    companion object{
        /**
         * Shared by all DayFragment instances and overwritten by each onCreate. Reading it before
         * any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var viewModel: PagesViewModel

        /**
         * Light mode gives a dark shade (saturation 0.35, value 0.3) and dark mode a lighter one
         * (0.2, 0.55), the reverse of most helpers here.
         */
        @JvmStatic
        fun getDayBackgroundColor(dayFragment: DayFragment, context: Context, quarterIndex: Int): Int {
            val coll1 = FloatArray(3)
            Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), coll1)
            when(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    coll1[1] = 0.35f
                    coll1[2] = 0.3f
                }
                else -> {
                    coll1[1] = 0.2f
                    coll1[2] = 0.55f
                }
            }
            return Color.HSVToColor(coll1)
        }
        @JvmStatic
        fun getTileColor(context: Context, quarterIndex: Int): Int {
            val coll8 = FloatArray(3)
            Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), coll8)
            when(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    coll8[1] = 0.15f
                    coll8[2] = 0.85f
                }
                else -> {
                    coll8[1] = 0.2f
                    coll8[2] = 0.2f
                }
            }
            return Color.HSVToColor(coll8)
        }
        @JvmStatic
        fun getTextColor(context: Context, quarterIndex: Int): Int {
            val coll8 = FloatArray(3)
            Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), coll8)
            return when(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    coll8[1] = 0.9f
                    coll8[2] = 0.5f
                    Color.HSVToColor(coll8)
                }
                else -> {
                    coll8[1] = 0.4f
                    coll8[2] = 0.9f
                    Color.HSVToColor(coll8)
                }
            }
        }
        @JvmStatic
        fun getAccentColor(context: Context, quarterIndex: Int): Int {
            val coll8 = FloatArray(3)
            Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), coll8)
            return when(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    coll8[1] = 0.35f
                    coll8[2] = 0.45f
                    Color.HSVToColor(coll8)
                }
                else -> {
                    coll8[1] = 0.45f
                    coll8[2] = 0.15f
                    Color.HSVToColor(coll8)
                }
            }
        }
        // Trims the text and drops everything before its first letter or digit.
        @JvmStatic
        fun trimLeadingPunctuation(text: String): String {
            // trim() removes whitespace; the second trim also strips any remaining characters at
            // or below the space code, such as control characters.
            val str = text.trim().trim { it <= ' ' }
            // When no letter or digit exists, the trimmed text is returned whole: "  ...Hi" gives
            // "Hi", but " -- " gives "--".
            val index = str.indexOfFirst { it.isLetterOrDigit() }
            return if (index != -1) str.substring(index) else str
        }
    }
}
