/*
 * Shows one lesson as a text list under a "Somo la N" header. It also turns raw lesson text
 * holding <image> markers into a sequence of text and image parts. onCreate reads the paragraphs
 * and lessonIndex arguments and the activity-scoped LessonViewModel; onCreateView builds the list,
 * header and background from the view model's colors. buildContentItems walks the text one marker
 * at a time, numbering images upward from page + 1. It keeps only images whose file exists with
 * content, checked through lessonImageFile and hasImageFile, which depend on the view model's year
 * and quarter.
 */
package app.lesson2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentLayoutBinding
import app.ui.SpacingDecoration
import com.myApp.mazala.kuakiroho.R
import app.util.ViewUtils
import java.io.File
import java.util.regex.Pattern

class TextLessonFragment : Fragment() {
    lateinit var activity: AppCompatActivity
    private var paragraphs: ArrayList<String>? = null
    private var lessonNumber: Int = 0
    lateinit var viewModel: LessonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-resolves the host when it differs from the current activity; the cast requires an
        // AppCompatActivity.
        if (!this::activity.isInitialized || activity != getActivity()) {
            activity = getActivity() as AppCompatActivity
        }
        arguments?.let {
            paragraphs = it.getStringArrayList("paragraphs")
            // Stays 0 without arguments, and the value feeds both the adapter and the header text.
            lessonNumber = arguments!!.getInt("lessonIndex")

        }
        val owner     = requireActivity()
        val factory   = owner.defaultViewModelProviderFactory
        val extras    = owner.defaultViewModelCreationExtras
        viewModel= ViewModelProvider(owner.viewModelStore, factory, extras)[LessonViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLayoutBinding.inflate(inflater, container, false)
        val tView = binding.listView


        val quarter             = viewModel.getQuarterIndex()
        val colors              =  intArrayOf(
            viewModel.getHintColor(activity),
            viewModel.getOverlayColor(activity),
            viewModel.getIconColor(activity),
            viewModel.getAccentColor(activity)
        )

        val spacing             = ViewUtils.dpToPx(activity, 15)
        val topMargin           = ViewUtils.dpToPx(activity, 30)
        val bottomMargin        = ViewUtils.dpToPx(activity, 160)

        // --- Decoration & layout manager -----------------------------------------
        val decoration = SpacingDecoration(spacing, spacing, spacing, bottomMargin)
        val manager = LinearLayoutManager(activity)

        // --- Populate data --------------------------------------------------------
        val adapter             = LessonAdapter(this, activity, paragraphs, colors,lessonNumber)

        // --- RecyclerView ---------------------------------------------------------
        tView.apply {
            this.adapter = adapter
            addItemDecoration(decoration)
            layoutManager = manager
        }

        // --- Lesson heading header ------------------------------------------------
        val lessonText = "Somo la $lessonNumber"
        // Without arguments the header reads "Somo la 0". The text is white on the view model's
        // highlight color.
        binding.contentView.apply {
            text = lessonText
            setTextColor(ContextCompat.getColor(activity,R.color.white))
            val header = viewModel.getHighlightColor(activity)
            setBackgroundColor(header)
        }

        // --- Container color ------------------------------------------------------
        val backgroundColor = viewModel.getSurfaceColor(activity)
        binding.root.setBackgroundColor( backgroundColor)

        return binding.root
    }


    /**
     * Lesson 7 gives lesson_07 and lesson 12 gives lesson_12.
     */
    fun lessonFolderName(lessonNo: Int): String {
        return "lesson" + if (lessonNo < 10
        ) "_0$lessonNo"
        else {
            "_$lessonNo"
        }
    }

    // Splits the text at each "<image>" marker into text parts (type 15) and image parts (type 16)
    fun buildContentItems(
        items: ArrayList<LessonPart>,
        text: String,
        lessonNumber: Int,
        page: Int
    ): ArrayList<LessonPart> {
        // Splitting with a limit of 2 cuts only at the first marker. Each call handles one marker
        // and passes the rest, which may hold more markers, to the recursive call.
        if (text.contains("<image>")) {
            val mutableSplit: List<String> =
                text.split(Pattern.quote("<image>").toRegex(), 2)
                    .toMutableList()

            val tcLesson = mutableSplit[0]
            var tcPresence = false
            var s = 0
            // A text part is added only if the piece before the marker contains a non-whitespace
            // code point. The part keeps its original spacing, and an empty or blank piece adds
            // nothing.
            while (s < tcLesson.length) {
                val codeUnit = tcLesson.codePointAt(s)
                if (!Character.isWhitespace(codeUnit)) {
                    val lessonPart = LessonPart()
                    lessonPart.text=(mutableSplit[0])
                    lessonPart.type=(15)
                    items.add(lessonPart)
                    break
                }
                s += Character.charCount(codeUnit)
            }
            // The n-th marker maps to image page + n. Starting at page 0, "A<image>B<image>"
            // yields text A, image 1, text B, image 2, and the empty rest adds nothing.
            val newPageCount = page + 1
            // An image part is added when either a non-empty png or a non-empty jpg exists for
            // this page. Otherwise no part is added, but the page count still advances.
            if (lessonImageFile(newPageCount, lessonNumber, false)?.isFile == true && lessonImageFile(
                    newPageCount,
                    lessonNumber,
                    false
                )?.length() != 0L || hasImageFile(newPageCount, lessonNumber)
            ) {
                // When both files exist the jpg name is used, because the extension is chosen from
                // the jpg check alone.
                tcPresence = hasImageFile(newPageCount, lessonNumber)
                val lessonPart = LessonPart()
                lessonPart.text=(imageFileName(newPageCount, tcPresence))
                lessonPart.type=(16)
                items.add(lessonPart)
            }

            // Recursion depth equals the number of markers. The same items list is passed through
            // every call and returned filled.
            return buildContentItems(
                items,
                mutableSplit[mutableSplit.size - 1],
                lessonNumber,
                newPageCount
            )
        } else {
            // Text without a marker is added whole as one type 15 part, unless it is empty or all
            // whitespace.
            val length = text.length
            var i = 0
            while (i < length) {
                val codeUnit = text.codePointAt(i)
                if (!Character.isWhitespace(codeUnit)) {
                    val lessonPart = LessonPart()
                    lessonPart.text=(text)
                    lessonPart.type=(15)
                    items.add(lessonPart)
                    break
                }
                i += Character.charCount(codeUnit)
            }
            return items
        }
    }

    fun lessonImageFile(
        page: Int,
        lesson: Int,
        jpg: Boolean
    ): File {
        // Only builds the path under filesDir/Lesson_Beginner/<year>/Quarter<index>; existence is
        // checked by the callers.
        val fileName = imageFileName(page,jpg)
        val assetFile =
            "Lesson_Beginner/${viewModel.getQuarterYear()}/Quarter${viewModel.getQuarterIndex()}/${lessonFolderName(lesson)}" +
            "/" +
            fileName
        return File(activity.filesDir,assetFile)
    }

    /**
     * True only when the jpg for this page is a regular file with a non-zero length.
     */
    fun hasImageFile(page: Int, lesson: Int): Boolean {
        return lessonImageFile(page, lesson, true)?.isFile == true && lessonImageFile(
            page,
            lesson,
            true
        )!!.length() != 0.toLong()
    }

    companion object {
        @JvmStatic
        fun imageFileName(page: Int, jpg: Boolean): String {
            // Page 3 with jpg gives image_03.jpg, and page 12 without gives image_12.png.
            return "image" + if (page < 10) "_0" + page + (if (jpg) ".jpg" else ".png") else "_" + page + (if (jpg) ".jpg" else ".png")
        }
    }
}
