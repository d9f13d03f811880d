/*
 * Shows a dialog that lists every bibleText value from the current quarter's table in the
 * kindergarten lesson database, coloured from the quarter's category colour. onCreate stores the
 * host activity and this instance's view model. onCreateView sets the surface and divider colours,
 * reads all rows into a list and hands them to LessonAdapter. The list uses a two-column grid on
 * large screens and a single column otherwise. getSurfaceColor lives in the companion, so it can
 * be called with any Context and quarter index.
 */
package app.lesson3

import app.lesson.ui.LessonAdapter
import app.ui.FadingDialogFragment
import app.databinding.FragmentBibleStoryBinding
import app.lesson.LessonUtils
import app.ui.SpacingDecoration
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.lesson2.LessonDatabase
import app.util.ViewUtils

class VerseFragment : FadingDialogFragment() {

    lateinit var hostActivity: AppCompatActivity

    lateinit var viewModel: ThemeColorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            hostActivity = activity as AppCompatActivity
        }
        viewModel = ViewModelProvider(requireActivity()).get(ThemeColorViewModel::class.java)
    }

    companion object {
        /**
         * Keeps the category hue: light mode uses saturation 0.15 and value 0.9 for a pale
         * surface, and dark mode uses 0.2 and 0.05 for a near-black one.
         */
        fun  getSurfaceColor(context: Context, quarterIndex: Int): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(ThemeColorViewModel.getCategoryColor(context, quarterIndex), hsv)
            if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
                hsv[1] = 0.15f	// less saturation
                hsv[2] = 0.9f	// very high value
            } else {
                hsv[1] = 0.2f	// less saturation
                hsv[2] = 0.05f	// very dark
            }
            return Color.HSVToColor(hsv)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBibleStoryBinding.inflate(inflater, container, false)
        val backgroundTint = getSurfaceColor(hostActivity, viewModel.getQuarterIndex())
        val backgroundDrawable = ViewUtils.createRoundedDrawable(hostActivity, backgroundTint, 36f)
        val content: View = binding.container as LinearLayout
        content.background = backgroundDrawable
        content.setBackgroundColor(getSurfaceColor(hostActivity, viewModel.getQuarterIndex()))

        // Divider color derived from the category color
        val dividerHsv = FloatArray(3)
        Color.colorToHSV(ThemeColorViewModel.getCategoryColor(hostActivity, viewModel.getQuarterIndex()), dividerHsv)
        if ((hostActivity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
            dividerHsv[1] = 0.15f
            dividerHsv[2] = 0.7f
        } else {
            // In dark mode only the value changes, so the divider keeps the category colour's
            // saturation.
            dividerHsv[2] = 0.15f
        }
        (binding.listView as View).setBackgroundColor(Color.HSVToColor(dividerHsv))
        val padding = ViewUtils.dpToPx(hostActivity, 15)
        val padding2 = ViewUtils.dpToPx(hostActivity, 15)
        // The query has no selection or ordering, so rows come back in the table's own order.
        val readableDatabase = LessonDatabase.getKindergartenDatabase(hostActivity).readableDatabase
        val tableName = LessonUtils.getQuarterTableName(viewModel.getQuarterIndex(), viewModel.getQuarterYear())
        val dataForPage = ArrayList<String>()
        try {
            val cursor = readableDatabase.query(tableName, arrayOf("bibleText"), null, null, null, null, null)
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws when the column is missing; the catch below then
                // leaves the list empty or partly filled.
                dataForPage.add(cursor.getString(cursor.getColumnIndexOrThrow("bibleText")))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Logs the row count, which makes an empty result from a failed query visible in the log.
        Log.e("tag", "populateStoryData: dataForPage size = ${dataForPage.size}" )
        // Both padding values are 15 dp, so every side gets the same spacing.
        val spacingItemDecoration = SpacingDecoration(padding2, padding, padding2, padding)
        val adapter = LessonAdapter(this, hostActivity, dataForPage, 2)
        val recyclerView = binding.contentView as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(spacingItemDecoration)
        // Both layout managers are built, but only the one chosen by the screen-size check is
        // attached.
        val grid = GridLayoutManager(hostActivity, 2)
        val linear = LinearLayoutManager(hostActivity)
        if (ViewUtils.isLargeScreen(hostActivity)) {
            recyclerView.layoutManager = grid
        } else {
            recyclerView.layoutManager = linear
        }
        return binding.root as ConstraintLayout
    }
}
