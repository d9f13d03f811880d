/*
 * Shows a search dialog. onCreate stores the AppCompatActivity host and the activity-scoped
 * PagesViewModel. onCreateView wires a vertical result list to a SearchAdapter, tints the search
 * bar and background from the current quarter's hue, attaches text, focus and scroll listeners,
 * and focuses the input. The fragment is also Filterable, and its filter is a ContentFilter
 * created on first request. The view model's quarterIndex, not a fragment argument, selects the
 * colors.
 */
package app.lessons

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lesson2.ScrollFocusListener
import app.lesson2.SearchAdapter
import fenrovio.SearchFilter as ContentFilter
import app.ui.FadingDialogFragment
import app.ui.SearchTextWatcher
import app.ui.SoftKeyboardFocusListener
import androidx.appcompat.app.AppCompatActivity
import app.search.SearchHolder as SearchBinding

@Suppress("UNCHECKED_CAST")
class SearchFragment : FadingDialogFragment(), Filterable {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var adapter : SearchAdapter

    @JvmField
    var activity : AppCompatActivity? = null
    private var contentFilter: ContentFilter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a host the field stays null and activity!! in onCreateView throws. A host that
        // is not an AppCompatActivity makes the cast throw here.
        if (getActivity() !== null) {
            activity = getActivity() as AppCompatActivity
        }
        viewModel = ViewModelProvider(requireActivity()).get(PagesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SearchBinding.inflate(inflater, container)
        val layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)
        val first = activity!!
        val secondColor = FloatArray(3)
        // The prompt color for the adapter matches DayFragment.getTextColor in light mode, but in
        // dark mode it uses value 0.6 instead of 0.9.
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, viewModel.quarterIndex), secondColor)
        val prompt : Int
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                secondColor[1] = 0.9f
                secondColor[2] = 0.5f
                prompt = Color.HSVToColor(secondColor)
            }
            else -> {
                secondColor[1] = 0.4f
                secondColor[2] = 0.6f
                prompt = Color.HSVToColor(secondColor)
            }
        }
        adapter = SearchAdapter(first, prompt, 5)
        binding.resultList.layoutManager = layoutManager
        binding.resultList.adapter = adapter
        val background = binding.searchBar.background
        val secondColor2 = FloatArray(3)
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, viewModel.quarterIndex), secondColor2)

        val secondColor5 : Int
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                secondColor2[1] = 0.15f
                secondColor2[2] = 0.8f
                secondColor5 =  Color.HSVToColor(secondColor2)
            }
            else -> {
                secondColor2[1] = 0.2f
                secondColor2[2] = 0.15f
                secondColor5 =  Color.HSVToColor(secondColor2)
            }
        }
        // SRC_ATOP paints the color only where the bar's drawable is already drawn, so its shape
        // and transparency stay and only its color changes.
        background.setColorFilter(PorterDuffColorFilter(secondColor5, PorterDuff.Mode.SRC_ATOP))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 8))
        binding.searchInput.onFocusChangeListener = SoftKeyboardFocusListener(this, 8)
        binding.resultList.addOnScrollListener(ScrollFocusListener(binding, 5))
        // The focus listener is attached before this call, so it is notified if focus actually
        // changes here.
        binding.searchInput.requestFocus()

        val secondColo3 = FloatArray(3)
        Color.colorToHSV(PagesViewModel.getQuarterColor(first, viewModel.quarterIndex), secondColo3)
        val secondColor4 : Int
        when(first.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                secondColo3[1] = 0.1f
                secondColo3[2] = 0.95f
                secondColor4 =  Color.HSVToColor(secondColo3)
            }
            else -> {
                // Dark mode lowers only the value, keeping the quarter's own saturation.
                secondColo3[2] = 0.05f
                secondColor4 =  Color.HSVToColor(secondColo3)
            }
        }
        binding.root.setBackgroundColor(secondColor4)

        return binding.root
    }

    override fun getFilter(): Filter {
        // Created once and reused on later calls, so every caller of getFilter shares one
        // ContentFilter.
        if (contentFilter == null) {
            contentFilter = ContentFilter(this, 8)
        }
        return contentFilter!!
    }

    companion object{
        /**
         * Shared by all SearchFragment instances and set in each onCreate; onCreateView reads it,
         * so it must run after onCreate.
         */
        lateinit var viewModel: PagesViewModel
    }
}
