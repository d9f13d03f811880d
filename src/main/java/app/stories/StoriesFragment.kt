/*
 * Shows the current week's stories screen. It sets shared-axis transitions, tints the header, root
 * and toolbar from fixed base colors according to night mode, and triggers the layout runnable
 * when stored preferences name the current week. Story images live under
 * filesDir/Stories/<year>/<week label>/, are located by imageFile and mainImageFile, and are
 * probed by hasImage and hasJpgImage. buildContentItems turns text containing <image> markers into
 * a list of text and image items, pairing the nth marker with image n. The activity field set in
 * onCreate must exist before onCreateView runs, since every path and color lookup reads it.
 */
package app.stories

import com.google.android.material.transition.MaterialSharedAxis
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import com.myApp.mazala.kuakiroho.R
import databinding.StoriesBinding
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import app.util.ViewUtils
import java.io.File
import java.util.Calendar
import java.util.regex.Pattern

open class StoriesFragment : Fragment() {
    /**
     * Filled with five timeline drawable ids in onCreateView; JvmField exposes it as a plain
     * public field.
     */
    @kotlin.jvm.JvmField
    val imageIds = IntArray(5)
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StoriesBinding

    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // The return transition runs backward and the enter transition forward along the same
        // axis, so leaving mirrors arriving.
        setReturnTransition(
            MaterialSharedAxis(
                2,
                false
            )
        )
        setEnterTransition(
            MaterialSharedAxis(
            2,
            true
        )
        )



        // Only set when the fragment has a host activity; onCreateView and the file helpers read
        // activity, so they depend on this assignment having happened.
        if (getActivity()!=null)
            this.activity= getActivity() as AppCompatActivity
        // Creates or fetches the activity-scoped StoriesViewModel
        ViewModelProvider(requireActivity())[StoriesViewModel::class.java]

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoriesBinding.inflate(inflater, container)
        (binding.root as android.view.ViewGroup).setTransitionGroup(true)
        ContextCompat.getColor(activity, R.color.blue_500)
        // Keeps the hue of the base color and replaces only saturation and value: day mode uses
        // 0.5/0.8, night mode a darker, greyer 0.2/0.45.
        val headerHsv = FloatArray(3)
        Color.colorToHSV(Color.parseColor("#e1cb75"), headerHsv)
        binding.header.setBackgroundColor(
            if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                headerHsv[1] = 0.5f
                headerHsv[2] = 0.8f
                Color.HSVToColor(headerHsv)
            } else {
                headerHsv[1] = 0.2f
                headerHsv[2] = 0.45f
                Color.HSVToColor(headerHsv)
            }
        )

        // Starts from the greyLightThree resource color; day mode sets saturation 0.1 and value
        // 0.95, while night mode keeps the saturation and drops the value to 0.05, giving a
        // near-black background.
        val rootHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, R.color.greyLightThree), rootHsv)
        if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            rootHsv[1] = 0.1f
            rootHsv[2] = 0.95f
        } else {
            rootHsv[2] = 0.05f
        }
        binding.root.setBackgroundColor(Color.HSVToColor(rootHsv))

        val nightMode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val toolbarHsv = FloatArray(3)
        Color.colorToHSV(Color.parseColor("#e1cb75"), toolbarHsv)
        // Same base hue as the header but darker: day mode uses 0.9/0.2, night mode 0.45/0.25.
        binding.toolbar.setBackgroundColor(
            if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                toolbarHsv[1] = 0.9f
                toolbarHsv[2] = 0.2f
                Color.HSVToColor(toolbarHsv)
            } else {
                toolbarHsv[1] = 0.45f
                toolbarHsv[2] = 0.25f
                Color.HSVToColor(toolbarHsv)
            }
        )
        imageIds[0] = R.drawable.history_timeline_1
        imageIds[1] = R.drawable.history_timeline_2
        imageIds[2] = R.drawable.history_timeline_3
        imageIds[3] = R.drawable.history_timeline_4
        imageIds[4] = R.drawable.history_timeline_5
        binding.toolbar.setTitle(2131952496)

        val sharedPreferences =
            activity.getSharedPreferences("storiesData", Context.MODE_PRIVATE)
        // The stored value is read as a week number before the first slash. For example, "23/..."
        // with currentWeekOfYear() returning 23 posts the runnable, any other week does nothing,
        // and a literal "null" is skipped before toInt.
        val data = sharedPreferences.getString("currWeek", null)
        Log.e("TAG", "isCurrentDataAvailable: article == " + data )
        if (data != null) {
            val dataWeek = data.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
            if (!dataWeek.equals("null", ignoreCase = true)) {
                if (currentWeekOfYear() == dataWeek.toInt()) {
                    // Queued on the recycler's message queue rather than run inline, so it
                    // executes after onCreateView has returned.
                    binding.recycler.post(StoriesLayoutRunnable(this, 0))
                }
            }
        }

        // The previous week's folder is cleaned up only when an image for position 1 exists in the
        // current week's folder.
        if (hasImage(1)) {
            var oldWeekOfYear = currentWeekOfYear()-1
            var oldYear = ViewUtils.getCurrentYear()
            // Week 1 wraps to the previous year, whose week comes from
            // ViewUtils.getWeekOfYear(oldYear); otherwise, e.g. week 14 of year Y deletes
            // Stories/Y/<label of week 13>.
            if (oldWeekOfYear==0) {
                oldYear = oldYear - 1
                oldWeekOfYear= ViewUtils.getWeekOfYear(oldYear)
            }
            val oldFileDirectory = File(
                activity.filesDir,
                ("Stories/" + oldYear
                        + "/" + ViewUtils.getWeekLabel(
                    oldWeekOfYear
                ))
            )
            Log.e("TAG", "onCreateView: deleting oldFileDirectory == "+ oldFileDirectory.absolutePath)
            ViewUtils.deleteRecursively(oldFileDirectory)
        }

        return binding.root
    }


    /**
     * Builds filesDir/Stories/<current year>/<label of current week>/<name>, with the name from
     * ViewUtils.buildImageName(position, jpg); the file need not exist.
     */
    fun imageFile(position: Int, jpg: Boolean): File {
        val fileNm = ViewUtils.buildImageName(position, jpg)
        val fileDirectory = File(
            activity.filesDir,
            ("Stories/" + ViewUtils.getCurrentYear()
                    + "/" + ViewUtils.getWeekLabel(
                currentWeekOfYear()
            ) + "/" + fileNm)
        )
        return fileDirectory
    }

    /**
     * Same weekly folder as imageFile, but with the fixed name main.jpg or main.png.
     */
    fun mainImageFile(jpg: Boolean): File {
        val fileNm = if (jpg) "main.jpg" else "main.png"
        val fileDirectory = File(
            activity.filesDir,
            ("Stories/" + ViewUtils.getCurrentYear()
                    + "/" + ViewUtils.getWeekLabel(
                currentWeekOfYear()
            ) + "/" + fileNm)
        )
        return fileDirectory
    }


    /**
     * Splits passageInstruction at the first <image> marker. It appends the text before the marker
     * as a count 12 item if that text has any non-whitespace character, appends an image item with
     * count 15 when image position+1 exists, then recurses on the remainder with position+1.
     * Trace: "Intro<image>Body" from 0 adds Intro, then image 1 if present, then the recursion
     * with position 1 adds Body. The same list is mutated and returned, and blank text adds
     * nothing.
     */
    fun buildContentItems(
        position: Int, passageInstruction: String,
        weekItems: ArrayList<WeekItem>
    ): ArrayList<WeekItem> {

        Log.e("TAG", "handleContentWithImageSpaces: marker available" + (passageInstruction.contains(
            "<image>")))
        if (passageInstruction.contains("<image>")) {
            val i = position + 1
            val splitContainImage =
                passageInstruction.split(Pattern.quote("<image>").toRegex(), limit = 2)
            val weekItem = WeekItem()
            var isVisible = false
            // A segment counts as visible if any code point is not whitespace, so text made only
            // of spaces or newlines is dropped.
            for (c in splitContainImage[0].codePoints()) {
                if (Character.isWhitespace(c)) {
                    continue
                }
                isVisible = true
                break
            }
            if (isVisible) {
                weekItem.weekLabel = splitContainImage[0]
                weekItem.count = 12
                weekItems.add(weekItem)

            }

            Log.e("TAG", "handleContentWithImageSpaces: image is available == " + hasImage(i))

            if (hasImage(i)) {
                val itemModelPic = WeekItem()
                // Stores the image file name, using the JPG form when a non-empty JPG exists and
                // the PNG form otherwise.
                itemModelPic.weekLabel = ViewUtils.buildImageName(i, hasJpgImage(i))
                itemModelPic.count = 15
                weekItems.add(itemModelPic)
            }


            return buildContentItems(
                i,
                splitContainImage[splitContainImage.size - 1],
                weekItems
            )

        } else {
            val itemModel = WeekItem()
            var isVisible = false
            for (c in passageInstruction.codePoints()) {
                if (Character.isWhitespace(c)) {
                    continue
                }
                isVisible = true
                break
            }
            if (isVisible) {
                itemModel.weekLabel = passageInstruction

                itemModel.count = 12
                weekItems.add(itemModel)
                return weekItems
            }
        }
        return weekItems
    }


    /**
     * True when a non-empty PNG or a non-empty JPG exists for this position; a zero-length file
     * counts as missing.
     */
    fun hasImage(position: Int): Boolean {

        Log.e("TAG", "handleContentWithImageSpaces: image is available PNG == " +
                (imageFile(
                position,
                false
            ).isFile() && imageFile(position, false).length() != 0L))
        Log.e("TAG", "handleContentWithImageSpaces: image is available JPG== " + (hasJpgImage(position)))


        return imageFile(position, false).isFile() && imageFile(
            position,
            false
        ).length() != 0L || hasJpgImage(position)
    }



    fun hasJpgImage(position: Int): Boolean {
        return (imageFile(position, true).isFile
                && imageFile(position, true).length() != 0L)
    }

    companion object {
        /**
         * Making Wednesday the first day moves week boundaries to Wednesdays. The result still
         * depends on the default locale's minimal days in the first week, and it keys both the
         * storage folder and the preference check.
         */
        @JvmStatic
        fun currentWeekOfYear(): Int {
            val calendar=Calendar.getInstance()
            calendar.firstDayOfWeek=Calendar.WEDNESDAY
            return calendar.get(Calendar.WEEK_OF_YEAR)
        }
    }

}
