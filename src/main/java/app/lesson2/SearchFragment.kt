/*
 * Presents a search dialog whose colors are derived from the current quarter color. onCreate
 * stores the host activity and puts the activity-scoped LessonViewModel into a companion field.
 * onCreateView builds a result list backed by SearchAdapter. It makes three shades of the quarter
 * color, choosing saturation and brightness by night mode, for the list items, the search bar and
 * the root. It then wires text, focus and scroll listeners to the input and list and gives the
 * input focus. getFilter creates its filter on first call and returns that same instance
 * afterwards.
 */
package app.lesson2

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrovio.SearchFilter as ContentFilter
import app.ui.FadingDialogFragment
import app.ui.SearchTextWatcher
import app.ui.SoftKeyboardFocusListener
import androidx.appcompat.app.AppCompatActivity
import app.search.SearchHolder as SearchBinding
import androidx.lifecycle.ViewModelProvider

class SearchFragment : FadingDialogFragment() , Filterable {

    companion object {
        /**
         * Shared across instances and overwritten by each onCreate.
         */
        lateinit var viewModel: LessonViewModel

    }
    lateinit var activity : AppCompatActivity
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SearchAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getActivity() returns null, requireActivity() on the next line throws
        // IllegalStateException, so `activity` is never left unset past onCreate.
        if (getActivity() != null){ activity = getActivity() as AppCompatActivity}
        // View model shared with the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)



    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchBinding.inflate(inflater, container)
        val layoutManager = LinearLayoutManager(activity)

        // Quarter color adjusted for day (16) or night UI mode
        val adapterHsv = FloatArray(3)
        // Only the hue of the quarter color survives, because saturation and value are overwritten
        // below.
        Color.colorToHSV(viewModel.getQuarterColor(activity), adapterHsv)
        val adapterColor: Int
        // Masking uiMode with 0x30 isolates the night bits, and 16 means night mode is off. Both
        // night-on and undefined modes take the else branch.
        if ((activity.resources.configuration.uiMode and 0x30) == 16) {
            adapterHsv[1] = 0.9f
            adapterHsv[2] = 0.5f
            // For example, a pure red at hue 0 becomes saturation 0.9 and value 0.5, which is a
            // darker red with the same hue.
            adapterColor = Color.HSVToColor(adapterHsv)
        } else {
            adapterHsv[1] = 0.4f
            adapterHsv[2] = 0.6f
            adapterColor = Color.HSVToColor(adapterHsv)
        }

        adapter = SearchAdapter(activity, adapterColor, 0)
        val relatedSeriesNavigation = binding.resultList as RecyclerView
        relatedSeriesNavigation.layoutManager = layoutManager
        relatedSeriesNavigation.adapter = adapter


        // The search bar's background is tinted with SRC_ATOP, which keeps its shape and alpha but
        // swaps its color.
        val background = (binding.searchBar as LinearLayout).background
        val backgroundHsv = FloatArray(3)
        Color.colorToHSV(viewModel.getQuarterColor(activity), backgroundHsv)
        val backgroundColor: Int
        if ((activity.resources.configuration.uiMode and 0x30) == 16) {
            backgroundHsv[1] = 0.15f
            backgroundHsv[2] = 0.8f
            backgroundColor = Color.HSVToColor(backgroundHsv)
        } else {
            backgroundHsv[1] = 0.2f
            backgroundHsv[2] = 0.15f
            backgroundColor = Color.HSVToColor(backgroundHsv)
        }
        background.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)


        // The text watcher and the focus listener are both built with this fragment and the code
        // 3.
        val ContentFilter = SearchTextWatcher(this, 3)
        val search = binding.searchInput as EditText
        search.addTextChangedListener(ContentFilter)
        search.onFocusChangeListener = SoftKeyboardFocusListener(this, 3)
        relatedSeriesNavigation.addOnScrollListener(ScrollFocusListener(binding, 0))
        // Gives the input focus as soon as the view is built, which also triggers the focus
        // listener set above.
        search.requestFocus()

        val rootHsv = FloatArray(3)
        Color.colorToHSV(viewModel.getQuarterColor(activity), rootHsv)
        val rootColor: Int
        if ((activity.resources.configuration.uiMode and 0x30) == 16) {
            rootHsv[1] = 0.1f
            rootHsv[2] = 0.95f
            rootColor = Color.HSVToColor(rootHsv)
        } else {
            // Unlike the other two shades, the night branch keeps the quarter color's original
            // saturation and sets only its value.
            rootHsv[2] = 0.05f
            rootColor = Color.HSVToColor(rootHsv)
        }

        val root = binding.root as MotionLayout
        root.setBackgroundColor(rootColor)


        return root
    }

    private var filter: ContentFilter? = null
    /**
     * Creates the filter on first call and caches it in `filter`, so every later call returns the
     * same instance.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = ContentFilter(this, 3)
        }
        return filter!!
    }




}
