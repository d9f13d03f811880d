/*
 * Shows a search dialog whose result list, search bar and background are tinted from one colour
 * resource, and whose text input drives filtering. onCreate must run first: it stores the hosting
 * AppCompatActivity and fetches the activity-scoped LessonViewModel into a companion field.
 * onCreateView then reads that activity to build the adapter, the listeners and the colours.
 * getFilter hands out a single SearchFilter, created on first use, to satisfy the Filterable
 * contract.
 */
package app.lesson.ui3

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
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
import app.lesson2.ScrollFocusListener
import app.lesson2.SearchAdapter
import app.ui.FadingDialogFragment
import fenrovio.SearchFilter
import app.ui.SoftKeyboardFocusListener as SearchFocusListener
import app.ui.SearchTextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.search.SearchHolder

open class SearchFragment : FadingDialogFragment(), Filterable {
    companion object {
        /**
         * Held in the companion, so every instance shares it, and each onCreate replaces it with
         * the model from its own activity.
         */
        lateinit var viewModel: LessonViewModel
    }

    lateinit var adapter: SearchAdapter
    lateinit var activity: AppCompatActivity

    @JvmField
    var filter: SearchFilter? = null


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // If no activity is attached at this point, activity stays uninitialised and onCreateView
        // throws when it first reads it.
        if (this.getActivity() != null) {
            activity = (this.getActivity() as AppCompatActivity)
        }


        val owner = this.requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key that ViewModelProvider.get(Class) would build, so this fragment
        // receives the one LessonViewModel held in the activity's store.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass.java)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: SearchHolder = SearchHolder.inflate(inflater, container)

        // Orientation 1 is RecyclerView.VERTICAL, with the layout not reversed.
        val adapterLayout = LinearLayoutManager(inflater.context, 1, false)

        // accent colour, toned differently for light (night mode off) and dark themes
        val itemHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, 2131099851), itemHsv)
        val itemColor: Int
        // Hue comes from the colour resource and only saturation and value change: the light theme
        // gives saturation 0.9 and value 0.5, the dark theme 0.4 and 0.6.
        if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            itemHsv[1] = 0.9f
            itemHsv[2] = 0.5f
            itemColor = Color.HSVToColor(itemHsv)
        } else {
            itemHsv[1] = 0.4f
            itemHsv[2] = 0.6f
            itemColor = Color.HSVToColor(itemHsv)
        }

        adapter = SearchAdapter(
            activity,
            itemColor,
            2
        )

        (binding.resultList as RecyclerView).apply {
            setLayoutManager(adapterLayout)
            setAdapter(this@SearchFragment.adapter)
        }


        val bgList: Drawable = (binding.searchBar as LinearLayout).background
        val listHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, 2131099851), listHsv)
        val listColor: Int
        if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            listHsv[1] = 0.15f
            listHsv[2] = 0.8f
            listColor = Color.HSVToColor(listHsv)
        } else {
            listHsv[1] = 0.2f
            listHsv[2] = 0.15f
            listColor = Color.HSVToColor(listHsv)
        }
        // SRC_ATOP keeps the background drawable's alpha shape and replaces its colour with
        // listColor.
        bgList.setColorFilter(
            PorterDuffColorFilter(listColor, PorterDuff.Mode.SRC_ATOP)
        )


        val etListener = SearchTextWatcher(this, 5)

        (binding.searchInput as EditText).apply {

            addTextChangedListener(etListener)
            setOnFocusChangeListener(SearchFocusListener(this@SearchFragment, 5))
        }

        (binding.resultList as RecyclerView).apply {
            addOnScrollListener(ScrollFocusListener(binding, 2))
        }

        // Focus is requested after the focus listener is set, so that listener sees the field
        // gaining focus.
        binding.searchInput.requestFocus()

        val bgHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, 2131099851), bgHsv)
        val bgColor: Int
        if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            bgHsv[1] = 0.1f
            bgHsv[2] = 0.95f
            bgColor = Color.HSVToColor(bgHsv)
        } else {
            bgHsv[2] = 0.05f
            bgColor = Color.HSVToColor(bgHsv)
        }

        val root = binding.root as MotionLayout
        root.setBackgroundColor(bgColor)

        return root

    }


    final override fun getFilter(): Filter {


        // Built lazily on the first call and cached in filter; setting filter to null makes the
        // next call build a new one.
        return filter ?: SearchFilter(this, 5).also { filter = it }
    }


}
