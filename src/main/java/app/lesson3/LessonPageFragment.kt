/*
 * Shows one lesson page as a scrolling list of paragraphs, coloured from the quarter's theme, and
 * finds the image files that the page text points to. onCreate copies the paragraphs, quarter
 * index, year and position from the fragment arguments and fetches the activity-scoped
 * ThemeColorViewModel into a companion field. onCreateView, the file helpers and parseParagraphs
 * all read that state, so they work only after onCreate has run. parseParagraphs splits text on
 * "<image>" markers into text entries (selectedIndex 14) and image entries (selectedIndex 15).
 * Image paths live under the app's files directory, keyed by year, quarter and the week count
 * derived from the page position.
 */
package app.lesson3

import app.article.ContentAdapter
import app.ui.SpacingDecoration
import databinding.LessonPageBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.lesson.LessonUtils
import app.util.ViewUtils
import java.io.File
import java.util.regex.Pattern

class LessonPageFragment : Fragment() {
    @JvmField
    var hostActivity: AppCompatActivity? = null

    @JvmField
    var paragraphs: ArrayList<String>? = null
    @JvmField
    var quarterIndex = 0
    @JvmField
    var quarterYear = 0
    @JvmField
    var position = 0
    
    companion object {
        /**
         * This field is in the companion, so every instance shares it, and the most recent
         * onCreate decides its value.
         */
        lateinit var viewModel: ThemeColorViewModel
        /**
         * Pads single-digit indexes with a zero, so 7 with jpg true gives "image_07.jpg" and 12
         * with jpg false gives "image_12.png".
         */
        fun imageFileName(i: Int, jpg: Boolean): String = "image" + if (i<10) {
            "_0$i${if (jpg) ".jpg" else ".png"}"
        } else {
            "_$i${if (jpg) ".jpg" else ".png"}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces hostActivity only when it differs from the current activity, so a fragment
        // attached to a new activity picks that activity up.
        if (hostActivity !== activity) {
            hostActivity = activity as AppCompatActivity?
        }
        // Without arguments the fields keep their defaults: paragraphs stays null and the three
        // numbers stay 0.
        arguments?.let {
            paragraphs = it.getStringArrayList("paragraphs")
            quarterIndex = it.getInt("QuarterIndex")
            quarterYear = it.getInt("QuarterYear")
            position = it.getInt("position")
        }
        viewModel = ViewModelProvider(requireActivity()).get(ThemeColorViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LessonPageBinding.inflate(inflater, container)

        // Throws if onCreate has not stored an activity.
        val activity = hostActivity!!
        // These colours use quarterIndex from the arguments, while the title and backgrounds below
        // use the view model's quarter index.
        val colors = intArrayOf(
            ThemeColorViewModel.getDividerColor(activity, quarterIndex),
            ThemeColorViewModel.getFallbackColor(activity, quarterIndex),
            ThemeColorViewModel.getBackgroundTint(activity, quarterIndex),
            ThemeColorViewModel.getHighlightColor(activity, quarterIndex),
        )
        val spacing = ViewUtils.dpToPx(activity, 15)
        ViewUtils.dpToPx(activity, 30)
        val spacing3 = ViewUtils.dpToPx(activity, 160)

        val layoutManager = LinearLayoutManager(activity)

        val adapter = ContentAdapter(this, activity, paragraphs, colors)
        val recyclerView = binding.list as RecyclerView
        recyclerView.adapter = adapter
        // Three sides get 15 dp and the last value gets 160 dp.
        recyclerView.addItemDecoration(SpacingDecoration(spacing, spacing, spacing, spacing3))
        recyclerView.layoutManager = layoutManager
        val lessonName = binding.lessonName as TextView
        // Compares the title's current text colour with the title background; a contrast ratio
        // above 1.5 picks black text, and anything else picks white.
        val isContrast = ColorUtils.calculateContrast(lessonName.currentTextColor, ThemeColorViewModel.getTitleBackgroundColor(activity, viewModel.getQuarterIndex())) > 1.5
        if (isContrast) {
            lessonName.setTextColor(Color.BLACK)
        } else {
            lessonName.setTextColor(Color.WHITE)
        }
        // The title number comes from LessonUtils.getWeekCount, using the page position and the
        // view model's pages per week.
        lessonName.text = "Somo la ${LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek())}"
        lessonName.setBackgroundColor(ThemeColorViewModel.getTitleBackgroundColor(activity, viewModel.getQuarterIndex()))
        val backgroundTint = ThemeColorViewModel.getBorderColor(activity, viewModel.getQuarterIndex())
        val root = binding.root as ConstraintLayout
        root.setBackgroundColor(backgroundTint)
        val tint = ThemeColorViewModel.getFooterColor(activity, viewModel.getQuarterIndex())
        (binding.content as LinearLayout).setBackgroundColor(tint)
        return root
    }

    /**
     * Uses the same zero padding as imageFileName: 3 gives "lesson_03" and 10 gives "lesson_10".
     */
    fun lessonName(i: Int): String {
        return "lesson" + if (i < 10) {
            "_0$i"
        } else {
            "_$i"
        }
    }

    /**
     * With quarterIndex 2 and a week count of 3, this resolves to
     * filesDir/Lesson_Kindergarten/<year>/Quarter2/lesson_03/main.jpg; the method does not check
     * whether the file exists.
     */
    fun mainImageFile(jpg: Boolean): File {
        val fileExtension = if (jpg) "main.jpg" else "main.png"
        val position1 = LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek())
        val relativeImagePath = "Lesson_Kindergarten/$quarterYear/Quarter$quarterIndex/${lessonName(position1)}/$fileExtension"
        return File(hostActivity!!.filesDir, relativeImagePath)
    }

    /**
     * Uses the same folder as mainImageFile, with the numbered name from imageFileName.
     */
    fun imageFile(index: Int, jpg: Boolean): File {
        val fileName = imageFileName(index, jpg)
        val position2 = LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek())
        val relativeImagePath = "Lesson_Kindergarten/$quarterYear/Quarter$quarterIndex/${lessonName(position2)}/$fileName"
        return File(hostActivity!!.filesDir, relativeImagePath)
    }

    /**
     * Recursive: each call consumes one marker, and the marker found at depth n refers to image
     * n+1. With index 0, "A<image>B<image>C" adds "A", then image_01 if present, then "B", then
     * image_02 if present, then "C". It appends to and returns the list it was given.
     */
    fun parseParagraphs(index: Int, text: String, list: ArrayList<SelectionState>): ArrayList<SelectionState> {
        val lastIndex = index + 1
        return if (text.contains("<image>")) {
            // A limit of 2 cuts only at the first marker and leaves the rest for the recursive
            // call; Pattern.quote makes the brackets match literally.
            val part = text.split(Pattern.quote("<image>").toRegex(), 2).toTypedArray()
            var add = false
            // Steps by whole code points so that surrogate pairs are skipped intact; add becomes
            // true at the first non-whitespace character, so blank segments produce no entry.
            run loop@{
                var i = 0
                val l = part[0].length
                while (i < l) {
                    val cp = part[0].codePointAt(i)
                    if (!Character.isWhitespace(cp)) {
                        add = true
                        break
                    } else {
                        i += Character.charCount(cp)
                    }
                }
            }
            if (add) {
                val item = SelectionState().apply {
                    this.label = part[0]
                    selectedIndex = 14
                }
                list.add(item)
            }
            // An image counts only if it is a regular file with a non-zero length, whether PNG or
            // JPG.
            if ((imageFile(lastIndex, false).isFile && (imageFile(lastIndex, false).length() != 0L)) ||
                    (imageFile(lastIndex, true).isFile && (imageFile(lastIndex, true).length() != 0L))) {
                val item = SelectionState().apply {
                    // Uses the JPG name when a valid JPG exists, and the PNG name otherwise.
                    this.label = imageFileName(lastIndex, imageFile(lastIndex, true).isFile && (imageFile(lastIndex, true).length() != 0L))
                    this.selectedIndex = 15
                }
                list.add(item)
            }

            // The split always yields two parts here, so this recurses on the text after the
            // marker, which may be empty.
            parseParagraphs(lastIndex, part.get(part.size - 1), list)
        } else {
            // When no marker is left, the recursion stops.
            var add = false
            run loop@{
                var i = 0
                val l = text.length
                while (i < l) {
                    val cp = text.codePointAt(i)
                    if (!Character.isWhitespace(cp)) {
                        add = true
                        break
                    } else {
                        i += Character.charCount(cp)
                    }
                }
            }
            if (add) {
                val item = SelectionState().apply {
                    this.label = text
                    this.selectedIndex = 14
                }
                list.add(item)
            }
            list
        }
    }
}
