/*
 * Presents a search dialog whose result list, search bar and screen background all take the hue of
 * the current quarter's category colour. Saturation and value are set separately for light and
 * dark mode. onCreate captures the host activity and the activity-scoped view model. onCreateView
 * builds the SearchAdapter, attaches the text watcher, focus listener and scroll listener, and
 * then focuses the input. As a Filterable, the fragment creates a single SearchFilter on first
 * request and returns that same instance afterwards.
 */
package app.lesson3

import app.ui.FadingDialogFragment
import fenrovio.SearchFilter
import app.ui.SoftKeyboardFocusListener as SearchFocusListener
import app.ui.SearchTextWatcher
import app.lesson2.ScrollFocusListener
import app.lesson2.SearchAdapter
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import app.search.SearchHolder as SearchFragmentBinding

class SearchFragment : FadingDialogFragment(), Filterable {

    /**
     * Stays uninitialised if onCreate finds no activity, in which case onCreateView throws on
     * first access.
     */
    lateinit var hostActivity: AppCompatActivity

    lateinit var adapter: SearchAdapter

    private var filter: SearchFilter? = null

    companion object {
        /**
         * Shared by all SearchFragment instances; it is a separate field from the one in
         * LessonPageFragment.
         */
        lateinit var viewModel: ThemeColorViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            hostActivity = activity as AppCompatActivity
        }
        viewModel = ViewModelProvider(requireActivity()).get(ThemeColorViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchFragmentBinding.inflate(inflater, container)

        val layoutManager = LinearLayoutManager(hostActivity)

        // Adapter tint derived from the category color
        val tintHsv = FloatArray(3)
        // Only the hue of the category colour survives: light mode forces saturation 0.9 and value
        // 0.5, giving a strong, darker tint, while dark mode uses 0.4 and 0.9 for a lighter,
        // softer one.
        Color.colorToHSV(ThemeColorViewModel.getCategoryColor(hostActivity, viewModel.getQuarterIndex()), tintHsv)
        if ((hostActivity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
            tintHsv[1] = 0.9f
            tintHsv[2] = 0.5f
        } else {
            tintHsv[1] = 0.4f
            tintHsv[2] = 0.9f
        }
        adapter = SearchAdapter(
            hostActivity,
            Color.HSVToColor(tintHsv),
            3
        )

        val recyclerView = binding.resultList as RecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        val listContainer = binding.searchBar as LinearLayout
        // The filter is applied to the search bar's existing drawable; SRC_ATOP paints the colour
        // only over that drawable's opaque pixels, so its shape is kept.
        val background = listContainer.background

        // Tint for the list container background
        val containerHsv = FloatArray(3)
        Color.colorToHSV(ThemeColorViewModel.getCategoryColor(hostActivity, viewModel.getQuarterIndex()), containerHsv)
        if ((hostActivity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
            containerHsv[1] = 0.15f
            containerHsv[2] = 0.8f
        } else {
            containerHsv[1] = 0.2f
            containerHsv[2] = 0.15f
        }
        background.colorFilter =
            PorterDuffColorFilter(
                Color.HSVToColor(containerHsv),
                PorterDuff.Mode.SRC_ATOP
            )
        val searchField = binding.searchInput as EditText
        searchField.addTextChangedListener(SearchTextWatcher(this, 6))
        searchField.onFocusChangeListener = SearchFocusListener(this, 6)
        recyclerView.addOnScrollListener(ScrollFocusListener(binding, 3))
        // Focus is requested after the focus listener is attached, so the listener also sees this
        // first focus change.
        searchField.requestFocus()

        // Background color of the whole screen
        val rootHsv = FloatArray(3)
        Color.colorToHSV(ThemeColorViewModel.getCategoryColor(hostActivity, viewModel.getQuarterIndex()), rootHsv)
        if ((hostActivity.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) == UI_MODE_NIGHT_NO) {
            rootHsv[1] = 0.1f
            rootHsv[2] = 0.95f
        } else {
            // In dark mode only the value is lowered to 0.05, so the category colour's own
            // saturation is kept.
            rootHsv[2] = 0.05f
        }
        val root: View = binding.root as MotionLayout
        root.setBackgroundColor(Color.HSVToColor(rootHsv))
        return root
    }
    /**
     * Created lazily and then reused for every later call.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = SearchFilter(this, 6)
        }
        return filter!!
    }
}
