/*
 * Shows one lesson page: a header with the week number and a scrolling list of the paragraphs
 * passed in the arguments, colored from the activity-scoped ThemeViewModel and the night-mode
 * flag. It also resolves lesson image files under the app's files directory, with paths built from
 * the quarter year, the quarter index and the week derived from the page position.
 * collectContentItems walks paragraph text that embeds <image> tags and turns it into an ordered
 * list of Summary entries for text pieces and for image names that exist on disk. onCreate must
 * run first, because it fills in the arguments, the activity and the shared view model that every
 * other method reads.
 */
package app.lessons.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.lesson.LessonUtils
import app.lesson.ui2.ContentListAdapter
import app.ui.SpacingDecoration
import com.myApp.mazala.kuakiroho.R
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.ArrayList

class LessonFragment : Fragment() {
    var paragraphs: ArrayList<String>? = null
    @JvmField
    var quarterIndex: Int = 0
    @JvmField
    var quarterYear: Int = 0
    @JvmField
    var position: Int = 0
    @JvmField
    var activity: AppCompatActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is cast to AppCompatActivity; a host of any other type throws
        // ClassCastException here.
        if (activity !== host) {
            activity = host as AppCompatActivity?
        }
        // Missing int arguments fall back to Bundle's default of 0, and a missing paragraphs list
        // stays null.
        arguments?.let {
            paragraphs = it.getStringArrayList("paragraphs")
            quarterIndex = it.getInt("QuarterIndex")
            quarterYear = it.getInt("QuarterYear")
            position = it.getInt("position")
        }
        sharedViewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class.java]
    }
    /**
     * Zero-pads one-digit numbers: 7 gives "lesson_07" and 12 gives "lesson_12".
     */
    fun getLessonImagePath(lessonNumber: Int): String {
        return if (lessonNumber < 10) {
            "lesson_0$lessonNumber"
        } else {
            "lesson_$lessonNumber"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {

        val view = inflater.inflate(R.layout.date_layout, container, false)
        // Views are looked up by ID rather than through a binding class. Each required view that
        // is missing throws NullPointerException naming its resource, and lesson_title is only
        // checked, not used.
        val header = ViewBindings.findChildViewById<View>(view, R.id.header) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.header))
        val pageNumber = ViewBindings.findChildViewById<View>(view, R.id.page_number) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.page_number))
        ViewBindings.findChildViewById<View>(view, R.id.lesson_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lesson_title))
        val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recycler))
        val constraintLayout = view as ConstraintLayout



        val activity = activity!!
        val dividerColor = sharedViewModel.getDividerColor(activity)
        val progressColor = sharedViewModel.getProgressColor(activity)
        val backgroundColor = sharedViewModel.getBackgroundColor(activity)
        val iconColor = sharedViewModel.getIconColor(activity)
        val paddingPx = ViewUtils.dpToPx(activity, 15)
        val paddingTopPx = ViewUtils.dpToPx(activity, 30)
        val bottomPaddingPx = ViewUtils.dpToPx(activity, 160) // Adjust as needed for bottom padding
        val layoutManager = LinearLayoutManager(activity)
        val adapter = ContentListAdapter(this, activity, paragraphs)
        recyclerView.run {
            this.adapter = adapter
            addItemDecoration(SpacingDecoration(0,0,0,bottomPaddingPx))
            this.layoutManager = layoutManager
        }


        // The header shows the week number rather than the page position, computed from the
        // position and the view model's pages per week.
        pageNumber.text = LessonUtils.getWeekCount(position, sharedViewModel.pagesPerWeek).toString()

        val background = pageNumber.background

        // Apply a color filter to the background
        val filter = android.graphics.PorterDuffColorFilter(sharedViewModel.getHeaderColor(activity), android.graphics.PorterDuff.Mode.SRC_ATOP)
        background.colorFilter = filter

        val currentNightMode = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        val hsv2 = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, R.color.white3), hsv2)

        // The hue of white3 is kept. Light mode forces a dark, saturated tone (saturation 0.9,
        // value 0.2), and other modes keep the saturation and drop the value to 0.05.
        val color2 =  when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
            {
                hsv2[1] = 0.9f
                hsv2[2] =  0.2f
                Color.HSVToColor(hsv2)
            }
            else -> // Night mode is active or undefined
            {
                hsv2[2] =  0.05f
                Color.HSVToColor(hsv2)

            }
        }
        constraintLayout.run {
            setBackgroundColor(color2)
        }
        header.setBackgroundColor(sharedViewModel.getTitleColor(activity))


        return constraintLayout
    }

    /**
     * Get the main image file of the current lesson.
     */
    fun getMainImageFile(forceJpg: Boolean): File {
        val mainImageFileName =  if (forceJpg) {
            "main.jpg"
        } else {
            "main.png"
        }
        // The path is relative to filesDir. For example, quarter 2 and week 3 give
        // Lesson_Powerpoint/<year>/Quarter2/lesson_03/main.png, or main.jpg when forceJpg is set.
        val weekCount = LessonUtils.getWeekCount( position, sharedViewModel.pagesPerWeek)
        val filePath =  "Lesson_Powerpoint/${quarterYear}/Quarter${quarterIndex}/${getLessonImagePath(weekCount)}/$mainImageFileName"
        return File(activity!!.filesDir,filePath)
    }

    /**
     * Get image file by index.
     */
    fun getImageFile(position: Int, forceJpg: Boolean): File {
        val imageName = getImageFileName(position, forceJpg)
        // The folder comes from this.position, the fragment's own page, while the parameter only
        // picks the file name. So image 4 in week 3 resolves to .../lesson_03/image_04.png or
        // .jpg.
        val weekCount = LessonUtils.getWeekCount( this.position, sharedViewModel.pagesPerWeek)
        val filePath =  "Lesson_Powerpoint/${quarterYear}/Quarter${quarterIndex}/${getLessonImagePath(weekCount)}/$imageName"
        return File(activity!!.filesDir,filePath)
    }

    /**
     * Get image file name by index.
     */
    fun getImageFileName(position: Int, forceJpg: Boolean): String {

        // Numbers below 10 get a leading zero: 4 gives image_04.png and 12 gives image_12.png.
        return if (forceJpg) {
            if (position < 10) "image_0$position.jpg" else "image_$position.jpg"
        } else {
            if (position < 10) "image_0$position.png" else "image_$position.png"
        }
    }

    /**
     * Collect content into a list of {@link Summary} starting from the given index of the images.
     */
    fun collectContentItems(i: Int, content: String, result: ArrayList<Summary>): ArrayList<Summary> {
        // Splits at the first <image> tag only, then recurses on the rest, raising the image index
        // by one per tag, so images are numbered in tag order from i + 1. Text before a tag
        // becomes an entry with count 14, and an image entry with count 15 is added only when a
        // non-empty file exists. Example: i = 0 with "A<image>B" adds "A", then image_01 if
        // present, then "B". Blank text adds nothing, and the same list is filled and returned.
        var index = i
        var summary: Summary?
        return if (content.contains("<image>")) {
            index++
            val split: Array<String> = java.util.regex.Pattern.compile("<image>").split(content, 2)
            val first: String = split.get(0)
            if (first.isNotBlank()) {
                summary = Summary()
                summary.label = first
                summary.count = 14
                result.add(summary)
            }
            val imageFile = getImageFile(index, false)
            // && binds tighter than ||, so this holds for a non-empty PNG or a non-empty JPG. The
            // stored name takes .jpg whenever the JPG exists, even if the PNG exists too.
            if (imageFile.isFile && imageFile.length() != 0L || hasImageFile(index)) {
                val imageFileByIndex = hasImageFile(index)
                summary = Summary()
                summary.label = getImageFileName(index, imageFileByIndex)
                summary.count = 15
                result.add(summary)
            }
            collectContentItems(index, split.get(split.size - 1), result)
        } else {
            if (content.isNotBlank()) {
                summary = Summary()
                summary.label = content
                summary.count = 14
                result.add(summary)
            }
            result
        }
    }

    /**
     * Check if there is an image file by index.
     */
    fun hasImageFile(index: Int): Boolean {
        // Checks only the JPG variant, which must be a regular file of at least one byte.
        return getImageFile(index, true).isFile && getImageFile(index, true).length() != 0L
    }

    companion object {
        /**
         * One static slot shared by all instances. Each onCreate overwrites it with its activity's
         * view model, and any read before the first onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedViewModel: ThemeViewModel
    }
}
