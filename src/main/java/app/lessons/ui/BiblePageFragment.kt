/*
 * Shows a dialog listing the Bible text of each row in the current quarter's table. The rows are
 * read from the local content database and laid out in one column on phones or two on large
 * screens. onCreate captures the hosting activity and the activity-scoped ThemeViewModel, and
 * onCreateView depends on both: the activity for colors and database access, and the view model
 * for the quarter index and year that select the table. Backgrounds are tinted from the dark theme
 * color and from a base color whose brightness follows the night-mode flag.
 */
package app.lessons.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.databinding.FragmentBibleStoryBinding
import app.lesson.LessonUtils
import app.lesson.ui.LessonAdapter
import app.ui.ContentDbHelper
import app.ui.FadingDialogFragment
import app.ui.SpacingDecoration
import com.myApp.mazala.kuakiroho.R
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BiblePageFragment : FadingDialogFragment() {
    private var activity:AppCompatActivity? = null
    private lateinit var viewModel: ThemeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if (host != null) {

            // Kept for onCreateView, which dereferences it with !!, so creating the view without a
            // host throws.
            activity =  host as AppCompatActivity
        }
        // Scoped to the activity, so every fragment of that activity that asks for ThemeViewModel
        // gets the same instance and the same quarter selection.
        viewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class.java]

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val binding = FragmentBibleStoryBinding.inflate(inflater, container, false)

        val decoration: RecyclerView.ItemDecoration?

        val activity = activity!!
        val drawable = ViewUtils.createRoundedDrawable(activity, ThemeViewModel.getDarkColor( activity),36f)
        binding.container.run {
            background = drawable
            setBackgroundColor( ThemeViewModel.getDarkColor( activity))

        }

        val hsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, R.color.white3), hsv)
        val currentNightMode = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        // The hue of white3 is kept while saturation and value are overwritten per mode. Light
        // mode gives a muted mid-tone (saturation 0.15, value 0.7). Any other mode keeps the
        // saturation and drops the value to 0.15.
        val color =  when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
            {
                hsv[1] = 0.15f
                hsv[2] =  0.7f
                Color.HSVToColor(hsv)
            }
            else -> // Night mode is active or undefined
            {
                hsv[2] =  0.15f
                Color.HSVToColor(hsv)

            }
        }
        binding.listView.setBackgroundColor( color)



        val paddingPx = ViewUtils.dpToPx(activity, 15)
        val bottomPaddingPx = ViewUtils.dpToPx(activity, 15) // Adjust as needed for bottom padding
        val quarter_index =  viewModel.quarterIndex
        val quarter_year =  viewModel.quarterYear
        val verse = ArrayList<String>()
        val database = ContentDbHelper.getPowerpoint(activity).readableDatabase
        val tableName = LessonUtils.getQuarterTableName(quarter_index, quarter_year)
        // Reads every row's bibleText in table order, one list entry per row. If the query fails,
        // the error is only printed and the list keeps whatever was read, possibly nothing, so the
        // page shows fewer items or none.
        try {
            val cursor = database.query(tableName, arrayOf("bibleText"), null, null, null, null, null)
            while (cursor.moveToNext()) {
                val bibleText = cursor.getString(cursor.getColumnIndexOrThrow("bibleText"))
                verse.add(bibleText)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("tag", "populateStoryData: dataForPage size = " + verse.size)

        decoration = SpacingDecoration(bottomPaddingPx, paddingPx, bottomPaddingPx, paddingPx)

        val adapter = LessonAdapter(this,  activity, verse,3)
        val recyclerView =  binding.contentView.apply {
            this.adapter = adapter
            addItemDecoration(decoration)
        }

        if (ViewUtils.isLargeScreen(activity)) {
            // Two columns share the same spacing decoration, so each card gets the 15 dp padding
            // on all sides in both layouts.
            val layoutManager = GridLayoutManager(activity, 2)
            // more columns for tablet
            recyclerView.layoutManager = layoutManager

        } else {
            // default layout for phone
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }

        // Root layout
          return binding.root.apply {  }
    }

}
