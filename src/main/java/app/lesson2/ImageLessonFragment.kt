/*
 * Shows one lesson's paragraphs, taken from the fragment arguments, in a single-column list with
 * LessonAdapter and the quarter colors from the activity-scoped LessonViewModel. It also maps a
 * lesson number and page to an image file under the app's private files directory. That path
 * includes the year and quarter from the view model, so lessonImageFile needs onCreate to have run
 * first.
 */
package app.lesson2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmailEntryBinding
import app.ui.SpacingDecoration
import app.util.ViewUtils
import java.io.File

class ImageLessonFragment : Fragment() {
    private var paragraphs: ArrayList<String>? = null
    private var lessonNumber: Int = 0
    lateinit var viewModel: LessonViewModel
    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-resolves the host when it differs from the current activity. The isInitialized check
        // avoids reading the lateinit field before it was ever set.
        if (!this::activity.isInitialized || activity != getActivity()) {
            activity = getActivity() as AppCompatActivity
        }
        // Without arguments, paragraphs stays null and lessonNumber stays 0. A missing lessonIndex
        // key also gives 0.
        arguments?.let {
            paragraphs = it.getStringArrayList("paragraphs")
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
    ): View? {
        val binding = EmailEntryBinding.inflate(inflater, container, false)

        // The four colors reach the adapter as one array in this order.
        val quarter = viewModel.getQuarterIndex()
        val colors = intArrayOf(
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
        val adapter = LessonAdapter(this, activity, paragraphs, colors, lessonNumber)

        // --- RecyclerView ---------------------------------------------------------
        binding.recycler.apply {
            this.adapter = adapter
            addItemDecoration(decoration)
            layoutManager = manager
        }


        // --- Container color ------------------------------------------------------
        val backgroundColor = viewModel.getSurfaceColor(activity)
        binding.root.setBackgroundColor(backgroundColor)

        return binding.root
    }

    /**
     * Pads one-digit numbers to two digits: lesson 7 gives lesson_07 and lesson 12 gives
     * lesson_12.
     */
    fun lessonFolderName(lessonNo: Int): String {
        return "lesson" + if (lessonNo < 10
        ) "_0$lessonNo"
        else {
            "_$lessonNo"
        }
    }

    /**
     * Only builds the path and does not check that the file exists. For example, lesson 7, page 3
     * with jpg gives filesDir/Lesson_Beginner/<year>/Quarter<index>/lesson_07/image_03.jpg.
     */
    fun lessonImageFile(
        page: Int,
        lesson: Int,
        jpg: Boolean
    ): File {
        val fileName = imageFileName(page,jpg)
        val assetFile =
        "Lesson_Beginner/${viewModel.getQuarterYear()}/Quarter${viewModel.getQuarterIndex()}/${lessonFolderName(lesson)}" +
        "/" +
        fileName
        return File(activity.filesDir,assetFile)
    }
    companion object {
        @JvmStatic
        fun imageFileName(page: Int, jpg: Boolean): String {
            // Uses the same padding as the folder name: page 3 with jpg gives image_03.jpg, and
            // page 12 without gives image_12.png.
            return "image" + if (page < 10) "_0" + page + (if (jpg) ".jpg" else ".png") else "_" + page + (if (jpg) ".jpg" else ".png")
        }
    }
}
