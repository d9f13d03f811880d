/*
 * Shows one day of a lesson week: a header with the day name and date, and a list rendered from
 * that day's text. The text is picked from a single argument string whose days are separated by
 * "@@@". onCreate reads the arguments and stores the activity-scoped ThemeViewModel in a static
 * slot. onCreateView then needs that model for the page-to-week arithmetic, the saved quarter
 * dates and the colors. The companion also offers a helper that strips leading whitespace and
 * symbols from text.
 */
package app.lessons.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.article.ContentAdapter
import app.lesson.LessonUtils
import app.ui.SpacingDecoration
import com.myApp.mazala.kuakiroho.R
import databinding.LessonDayBinding
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList

class QuarterDayFragment : Fragment() {
    @JvmField
    var activity:AppCompatActivity? = null
    private var paragraphs:String? = null
    @JvmField
    var quarterIndex = 0
    @JvmField
    var quarterYear = 0
    @JvmField
    var position = 0
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Casts the host once and keeps it; a host that is not an AppCompatActivity throws
        // ClassCastException here.
        if (activity !== host) {
            activity =  host as AppCompatActivity?

        }
        // Missing ints default to 0. A missing paragraphs string stays null and makes onCreateView
        // throw at paragraphs!!.
        arguments?.let {
            paragraphs = it.getString("paragraphs")
            quarterIndex = it.getInt("QuarterIndex")
            quarterYear = it.getInt("QuarterYear")
            position = it.getInt("position")
        }
        sharedViewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class.java]
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val binding = LessonDayBinding.inflate(layoutInflater, container)
        val activity = activity!!

        // Subtracting the week number from the page position gives the position into the saved
        // quarter date list, which is read one below it. The list must be stored under
        // "quarterDates" before this view is created, or the cast throws.
        var weekIndex = position - LessonUtils.getWeekCount(position, sharedViewModel.pagesPerWeek)
        val dateByWeek = sharedViewModel.savedState.get<Any>("quarterDates") as ArrayList<*>
        var date = dateByWeek[weekIndex - 1] as String
        var colorIndex = sharedViewModel.getColorIndex(position)

        var sundayName = ViewUtils.getDayName(colorIndex)
        var color = intArrayOf(sharedViewModel.getDividerColor(activity), sharedViewModel.getProgressColor(activity), sharedViewModel.getBackgroundColor(activity), sharedViewModel.getButtonColor(activity))

        // Empty pieces are removed before indexing, which shifts the indexes: "Intro@@@Sun@@@Mon"
        // gives [Intro, Sun, Mon], while "@@@Sun" gives only [Sun].
        val data: Array<String> = ArrayList(paragraphs!!.split("@@@")).apply {
            removeAll(listOf(""))
        }.toTypedArray()
        Log.e("TAG", "onCreateView: data.size() == "+ data.size)
        Log.e("TAG", "onCreateView:dayIndex == $colorIndex", )
        for (i in data.indices){
            Log.e("TAG", "onCreateView: item at $i == " + data[i], )
        }

        // colorIndex 7 wraps to the first piece, and any other value indexes directly; with
        // [Intro, Sun, Mon], colorIndex 1 picks "Sun".
        val dayText = if(colorIndex == 7){
            data[0]
        }else{
            data[colorIndex]
        }

        var sharedColor = sharedViewModel.getSelectedColor(activity)
        binding.header.setBackgroundColor(sharedColor)
        binding.title.run {
            setBackgroundColor( sharedViewModel.getSelectedColor(activity))
            text =  sundayName
        }

        binding.dateText.text = date
        binding.container.setBackgroundColor(sharedViewModel.getSelectedColor(activity))
        val paddingPx = ViewUtils.dpToPx(activity, 15)
        val paddingTopPx = ViewUtils.dpToPx(activity, 30)
        val bottomPaddingPx = ViewUtils.dpToPx(activity, 160) // Adjust as needed for bottom padding

        val layoutManager = LinearLayoutManager(activity)
        val adapter = ContentAdapter(this, activity, dayText,color )

        binding.recyclerView.run {
            this.adapter = adapter
            addItemDecoration(SpacingDecoration(paddingPx,paddingPx,paddingPx,bottomPaddingPx))
            this.layoutManager = layoutManager
        }

        val hsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, R.color.white3), hsv)
        val currentNightMode = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        // The hue of white3 is kept. Light mode gives a pale tone (saturation 0.1, value 0.9), and
        // other modes keep the saturation and set the value to 0.05.
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
            {
                hsv[1] = 0.1f
                hsv[2] = 0.9f

            }
            else -> // Night mode is active or undefined
                hsv[2] = 0.05f
        }
        val avgColor1 = Color.HSVToColor(hsv)
        // Root layout
        val root =  binding.root.apply {
            setBackgroundColor(avgColor1)}


        return root
    }
    /**
     * Zero-pads below 10: 3 gives "day_03.jpg" and 14 gives "day_14.jpg".
     */
    fun getDayImagePath(state: Int): String {
        return "day" + if (state < 10) {
            "_0$state.jpg"
        } else {
            "_$state.jpg"
        }
    }

    companion object {
        /**
         * A static slot shared by every instance and overwritten in each onCreate; reading it
         * before the first onCreate throws.
         */
        lateinit var sharedViewModel: ThemeViewModel

        // Trims surrounding whitespace, then drops everything before the first letter or digit.
        @JvmStatic
        fun stripLeadingSymbols(text: String): String {
            // Trims by code points, so surrogate pairs are stepped over whole. For example, "  **
            // Hello " trims to "** Hello", the first letter is at index 3, and "Hello" is
            // returned. If no letter or digit exists, the whole trimmed text is returned.
            var start = 0
            var end = text.length
            while (start < end) {
                val codePoint = text.codePointAt(start)
                if (!Character.isWhitespace(codePoint)) {
                    break
                }
                start += Character.charCount(codePoint)
            }
            while (end > start) {
                val codePoint = Character.codePointBefore(text, end)
                if (!Character.isWhitespace(codePoint)) {
                    break
                }
                end -= Character.charCount(codePoint)
            }
            val trimmed = text.substring(start, end).trim { it <= ' ' }
            for (i in trimmed.indices) {
                if (Character.isLetterOrDigit(trimmed[i])) {
                    return trimmed.substring(i)
                }
            }
            return trimmed
        }
    }

}
