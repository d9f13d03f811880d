/*
 * Shows a whole lesson as a scrolling list. onCreate copies the paragraph list, quarter index and
 * year, and page position from the arguments, and fetches the activity-scoped PagesViewModel.
 * onCreateView builds the same four content colors as DayFragment, hands them with the paragraphs
 * to ContentAdapter, and colors the title, header and root. Each color keeps the quarter color's
 * hue and swaps in a fixed saturation and value for light or dark mode. The file helpers turn the
 * week from getWeekCount into a zero-padded lesson folder under filesDir, and collectContentItems
 * uses them to interleave text and image items while walking the text.
 */
package app.lessons

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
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
import java.io.File
import java.util.regex.Pattern

@Suppress("UNCHECKED_CAST")
class LessonFragment : Fragment(){

    /**
     * Read with getStringArrayList; it stays null when that argument is absent.
     */
    var paragraphs : ArrayList<String>? = null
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
        // The host must be an AppCompatActivity, because the cast throws otherwise.
        if (activity != getActivity())
            activity = getActivity() as AppCompatActivity
        val arguments = arguments
        // Missing arguments leave null paragraphs and zero for the indexes and position.
        if(this.arguments != null){
            paragraphs = arguments!!.getStringArrayList("paragraphs")
            quarterIndex = arguments.getInt("QuarterIndex")
            quarterYear = arguments.getInt("QuarterYear")
            position = arguments.getInt("position")
        }
        // Activity-scoped, so this is the same PagesViewModel the other fragments in the activity
        // use. Storing it in the companion means onCreateView and the file helpers rely on
        // onCreate having run.
        viewModel = ViewModelProvider(requireActivity()).get(PagesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LessonDayBinding.inflate(inflater, container)
        val padding15: Int
        val padding30: Int
        val padding160: Int
        // Non-null only after onCreate has stored an AppCompatActivity host.
        val first = activity!!
        val coll2 = FloatArray(3)
        val colorLess5 = FloatArray(3)
        android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), coll2)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                coll2[1] = 0.15f
                coll2[2] = 0.75f
            }
            else -> {
                coll2[1] = 0.2f
                coll2[2] = 0.25f
            }
        }

        val coll3 = FloatArray(3)
        val secondColor = when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), coll3)
                coll3[1] = 0.9f
                coll3[2] = 0.3f
                Color.HSVToColor(coll3)
            }
            else -> ColorUtils.setAlphaComponent(
                Color.parseColor("#ffffff"), 150)
        }
        val coll8 = FloatArray(3)
        android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), coll8)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                coll8[1] = 0.1f
                coll8[2] = 0.9f
            }
            else -> {
                coll8[1] = 0.2f
                coll8[2] = 0.15f
            }
        }
        // Uses the same saturation and value as DayFragment.getTextColor, so the fourth color
        // equals the text color used there.
        val last = FloatArray(3)
        android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, quarterIndex), last)
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                last[1] = 0.9f
                last[2] = 0.5f
            }
            else -> {
                last[1] = 0.4f
                last[2] = 0.9f
            }
        }
        val intArray = intArrayOf(
            Color.HSVToColor(coll2),
            secondColor,
            Color.HSVToColor(coll8),
            Color.HSVToColor(last)
        )

        padding15 = ViewUtils.dpToPx(first, 15)
        padding30 = ViewUtils.dpToPx(first, 30)
        padding160 = ViewUtils.dpToPx(first, 160)
        val layoutManager = LinearLayoutManager(first)
        val adapter = ContentAdapter(this, first, paragraphs, intArray)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingDecoration(0, padding15, 0, padding160))
        binding.recyclerView.layoutManager = layoutManager

        val first2 = binding.title
        // calculateContrast needs an opaque background, and HSVToColor always gives one. A ratio
        // above 1.5 against the current text color picks black; otherwise white.
        if (ColorUtils.calculateContrast(
                first2.currentTextColor, getBackgroundColor(
                    first,
                    viewModel.quarterIndex
                )
            ) > 1.5
        ) {
            first2.setTextColor(Color.BLACK)
        } else {
            first2.setTextColor(Color.WHITE)
        }
        // The title shows the week number from getWeekCount. From here on the colors use the view
        // model's quarterIndex rather than the argument's.
        first2.text = "Somo la ${getWeekCount(position, viewModel.pagesPerWeek)}"
        first2.setBackgroundColor(getBackgroundColor(first, viewModel.quarterIndex))


        // The header gets a dark shade in light mode (saturation 0.9, value 0.2) and a muted dark
        // one in dark mode.
        android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, viewModel.quarterIndex), colorLess5)
        binding.header.setBackgroundColor(when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                colorLess5[1] = 0.9f
                colorLess5[2] = 0.2f
                Color.HSVToColor(colorLess5)
            }
            else -> {
                colorLess5[1] = 0.45f
                colorLess5[2] = 0.25f
                Color.HSVToColor(colorLess5)
            }
        })

        val root = binding.root
        // Refilled because the header step overwrote saturation and value. The dark branch sets
        // only the value, so without this refill it would keep the header's 0.45 saturation
        // instead of the quarter's own.
        android.graphics.Color.colorToHSV(PagesViewModel.getQuarterColor(first, viewModel.quarterIndex), colorLess5)
        root.setBackgroundColor(when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                colorLess5[1] = 0.9f
                colorLess5[2] = 0.2f
                Color.HSVToColor(colorLess5)
            }
            else -> {
                colorLess5[2] = 0.05f
                Color.HSVToColor(colorLess5)
            }
        })

        return root
    }

    /**
     * The path is relative to filesDir. With quarterIndex 2 and week 3 it is
     * Lesson_Primary/<quarterYear>/Quarter2/lesson_03/main.jpg, or main.png when isJPG is false.
     */
    fun getMainImageFile(isJPG: Boolean) : File {
        val num = if(isJPG)
            "main.jpg"
        else
            "main.png"
        val weekCount = getWeekCount(position, viewModel.pagesPerWeek)
        val path = "Lesson_Primary/$quarterYear/Quarter$quarterIndex/${getLessonPath(weekCount)}/$num"
        val lessonLocation = File(activity!!.filesDir, path)
        return lessonLocation
    }

    /**
     * The position argument names the image, while the folder comes from the fragment's own
     * position field through this.position.
     */
    fun getImageFile(position: Int, b: Boolean) : File {
        val name = getImageName(position, b)
        val weekCount = getWeekCount(this.position, viewModel.pagesPerWeek)
        val path = "Lesson_Primary/$quarterYear/Quarter$quarterIndex/${getLessonPath(weekCount)}/$name"
        val lessonLocation = File(activity!!.filesDir, path)
        return lessonLocation
    }
    // Splits the text at each <image> marker into text items (14) and, where the image file exists, image items (15).
    fun collectContentItems(position: Int, p:String, items: ArrayList<Selection>): ArrayList<Selection> {
        return if (p.contains("<image>")){
            var position = position
            // limit = 2 splits only at the first marker; the tail, which may hold more markers, is
            // handled by the recursive call below.
            val parts: Array<String> = p.split(Regex(Pattern.quote("<image>")), limit = 2).toTypedArray()
            // Text before the marker is added only if it has a non-whitespace character, so blank
            // runs between images produce no item.
            for (c in parts[0]){
                if(!Character.isWhitespace(c)) {
                    val item = Selection()
                    item.text = parts[0]
                    item.position = 14
                    items.add(item)
                    break
                }
            }
            // Images are numbered by marker order: the first marker checks position + 1, the next
            // position + 2. Example: "Intro<image>Body<image>" from 0 yields text Intro, image_01
            // if present, text Body, then image_02 if present.
            position += 1
            // An image item is added only when a .png or .jpg file exists and is non-empty.
            // Otherwise the marker adds nothing, but it still uses up a number.
            if (
                (getImageFile(position, false).isFile && getImageFile(
                    position,
                    false
                ).length() != 0L)
                || (getImageFile(position, true).isFile && getImageFile(position, true).length() != 0L
                    )
            ){
                // When both files qualify the .jpg name wins, because left is true whenever the
                // .jpg file exists and is non-empty.
                val left: Boolean = getImageFile(position, true).isFile && getImageFile(
                    position,
                    true
                ).length() != 0L
                val item0 = Selection()
                item0.text = getImageName(position, left)
                item0.position = 15
                items.add(item0)
            }
            // parts always has two entries here because the text contains the marker. The same
            // items list is passed on and returned, so the caller gets its own list back, filled.
            collectContentItems(position, parts[parts.size - 1], items)
        } else {
            // Base case with no marker left: blank or empty text adds nothing and the list is
            // returned as is.
            for(c in p)
                if(!Character.isWhitespace(c)) {
                    val item = Selection()
                    item.text = p
                    item.position = 14
                    items.add(item)
                    break
                }
            items
        }
    }

    /**
     * Week 3 gives "lesson_03" and 12 gives "lesson_12".
     */
    fun getLessonPath(position: Int) : String{
        val num:String = if(position<10)
            "_0$position"
        else
            "_$position"
        return "lesson$num"
    }

    companion object{
        /**
         * One instance shared by all LessonFragments and reset by each onCreate.
         */
        lateinit var viewModel: PagesViewModel

        /**
         * Title background: a mid tone in light mode (saturation 0.5, value 0.8) and a dim one in
         * dark mode (0.2, 0.45).
         */
        fun getBackgroundColor(context: Context, quarterIndex: Int): Int {
            val colors4 = FloatArray(3)
            android.graphics.Color.colorToHSV(
                PagesViewModel.getQuarterColor(context, quarterIndex),
                colors4
            )
            return when(context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    colors4[1] = 0.5f
                    colors4[2] = 0.8f
                    Color.HSVToColor(colors4)
                }
                else -> {
                    colors4[1] = 0.2f
                    colors4[2] = 0.45f
                    Color.HSVToColor(colors4)
                }
            }
        }
        /**
         * Position 4 with isJPG false gives "image_04.png"; 12 with true gives "image_12.jpg".
         */
        fun getImageName(position: Int, isJPG: Boolean) : String{
            val num:String = if(position<10)
                "_0$position" + if(isJPG) ".jpg" else ".png"
            else
                "_$position" + if(isJPG) ".jpg" else ".png"
            return "image$num"
        }
    }
}
