/*
 * Shows the quarter's Bible story passages in a dialog. onCreate resolves the host activity and
 * the activity-scoped LessonViewModel. onCreateView then reads every bibleText row of the
 * quarter's table into a list for BibleTextAdapter. All backgrounds come from the view model's
 * primary color: its hue is kept and its saturation and brightness are replaced depending on light
 * or night mode. onCreate must run before onCreateView, because both lateinit fields are read
 * there.
 */
package app.lesson2

import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentBibleStoryBinding
import app.lesson.LessonUtils
import app.lesson.ui.LessonAdapter as BibleTextAdapter
import app.ui.FadingDialogFragment
import app.ui.SpacingDecoration as SpacingItemDecoration
import app.util.ViewUtils

class BibleStoryFragment : FadingDialogFragment() {
    /**
     * Taken from the activity's ViewModelStore, so this is the same instance that other fragments
     * of that activity get for LessonViewModel.
     */
    lateinit var viewModel: LessonViewModel
    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only when a host exists, and the cast requires that host to be an AppCompatActivity.
        if (getActivity() != null) {
            activity = getActivity() as AppCompatActivity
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
        val binding = FragmentBibleStoryBinding.inflate(inflater, container, false)
        // Apply background and theme color
        binding.container.apply {
            background = ViewUtils.createRoundedDrawable(activity,themeTintColor(activity), 36f)
            setBackgroundColor(themeTintColor(activity))
        }

        val quarter = viewModel.getQuarterIndex()
        val primaryColor = viewModel.getPrimaryColor(activity)
        val hsv = FloatArray(3).apply { android.graphics.Color.colorToHSV(primaryColor, this) }

        // Adjust brightness and saturation to create a faded background
        val isLightTheme = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        // Only an explicit UI_MODE_NIGHT_NO counts as light, so UI_MODE_NIGHT_UNDEFINED takes the
        // dark branch. In light mode both saturation and brightness are fixed, giving any hue at
        // 0.15 and 0.7. In dark mode only brightness drops to 0.15, and the primary's own
        // saturation stays.
        val fadedColor = if (isLightTheme) {
            hsv[1] = 0.15f  // Lower saturation for lighter tint
            hsv[2] = 0.7f  // Keep brightness high for a soft effect
            android.graphics.Color.HSVToColor(hsv)
        } else {
            hsv[2] = 0.15f  // Darken the color for a faded effect
            android.graphics.Color.HSVToColor(hsv)
        }

        binding.listView.setBackgroundColor(fadedColor)

        val spacing             = ViewUtils.dpToPx(activity, 15)
        val topMargin           = ViewUtils.dpToPx(activity, 15)

        // --- Decoration & layout manager -----------------------------------------
        val decoration = SpacingItemDecoration(topMargin, spacing, topMargin, spacing)

        // --- Populate data --------------------------------------------------------
        val dataForPage         = ArrayList<String>()

        // dataForPage is filled before the adapter is built. If the query fails, the list holds
        // only the rows added before the failure, possibly none.
        populateStoryData(viewModel.getQuarterIndex(), viewModel.getQuarterYear(), dataForPage,activity)

        val adapter             = BibleTextAdapter(this, activity, dataForPage,1)
        val recyclerView        = binding.contentView

        // --- RecyclerView ---------------------------------------------------------
        recyclerView.apply {
            this.adapter = adapter
            addItemDecoration(decoration)
            // Large screens get two columns; the same adapter and decoration serve both layouts.
            if (ViewUtils.isLargeScreen(activity)) {
                val columnCount = 2
                layoutManager = GridLayoutManager(activity, columnCount)
            } else {
                layoutManager = LinearLayoutManager(activity)
            }
        }

        return binding.root
    }

    /**
     * Light mode gives the primary's hue at saturation 0.15 and brightness 0.9, so near white.
     * Dark mode gives saturation 0.2 and brightness 0.05, so near black. This holds whatever the
     * quarter color is.
     */
    private fun themeTintColor(activity: Context): Int {
        val primaryColor = viewModel.getPrimaryColor(activity)
        val hsv = FloatArray(3).apply { Color.colorToHSV(primaryColor, this) }
        val isLightTheme = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            if (isLightTheme) {
                hsv[1] = 0.15f  // keep or slightly reduce saturation
                hsv[2] = 0.9f   // brighten for light theme
            } else {
                hsv[1] = 0.2f   // keep subtle
                hsv[2] = 0.05f  // very dark for dark theme
            }
        return Color.HSVToColor(hsv)
    }


    /**
     * Appends each row's bibleText in the order the query returns rows, since no ordering is
     * given. Any exception, such as a missing table or a column missing for getColumnIndexOrThrow,
     * is printed and swallowed.
     */
    private fun populateStoryData(quarterIndex: Int, quarterYear: Int, outList: ArrayList<String>,activity: Context) {
        val db: SQLiteDatabase = LessonDatabase.getBeginnerDatabase(activity).readableDatabase
        val table = LessonUtils.getQuarterTableName(quarterIndex, quarterYear)

        try {
            val cursor = db.query(table, arrayOf("bibleText"), null, null, null, null, null)
            while (cursor.moveToNext()) {
                val rawText = cursor.getString(cursor.getColumnIndexOrThrow("bibleText"))
                outList.add(rawText)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty or unreadable table shows up here as size 0.
        Log.e("tag", "populateStoryData: dataForPage size = ${outList.size}")
    }
}
