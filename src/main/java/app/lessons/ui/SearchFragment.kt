/*
 * Presents a search dialog with a tinted search bar, whose text changes and focus are handled by
 * attached listeners, and a result list driven by a SearchAdapter held in a public field. The
 * fragment is itself Filterable and hands out one lazily created ContentFilter. The colors of the
 * list, the bar and the root are each derived in HSV from a base color, with saturation and value
 * set by night mode. onCreate must run before onCreateView, which dereferences the captured
 * activity.
 */
package app.lessons.ui

import androidx.core.content.ContextCompat
import com.myApp.mazala.kuakiroho.R
import app.lesson2.ScrollFocusListener
import app.lesson2.SearchAdapter
import fenrovio.SearchFilter as ContentFilter
import app.ui.FadingDialogFragment
import app.ui.SearchTextWatcher
import app.ui.SoftKeyboardFocusListener
import androidx.appcompat.app.AppCompatActivity
import app.search.SearchHolder as SearchBinding
import androidx.lifecycle.ViewModelProvider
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
import androidx.recyclerview.widget.LinearLayoutManager

class SearchFragment : FadingDialogFragment(), Filterable {
    private var activity:AppCompatActivity? = null
    private var filter: ContentFilter? = null
    @JvmField
    var adapter:SearchAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (host != null) {

            // Cast only when a host exists; otherwise activity stays null and onCreateView throws
            // at activity!!.
            activity =  host as AppCompatActivity
        }
        sharedViewModel = ViewModelProvider(requireActivity())[ThemeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View? {
        val binding = SearchBinding.inflate(inflater, container)
        val layoutManager = LinearLayoutManager(activity)

        val activity = activity!!
        val hsv = FloatArray(3)
        // A fixed base color supplies the hue of the color passed to SearchAdapter. Light mode
        // uses saturation 0.9 and value 0.5, and other modes use 0.4 and 0.6.
        Color.colorToHSV(Color.parseColor("#C0452A"), hsv)
        val currentNightMode = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        val color =  when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
            {
                hsv[1] = 0.9f
                hsv[2] =  0.5f
                Color.HSVToColor(hsv)
            }
            else -> // Night mode is active or undefined
            {
                hsv[1] = 0.4f
                hsv[2] =  0.6f
                Color.HSVToColor(hsv)
            }
        }
        adapter = SearchAdapter(activity,color,4)
         binding.resultList.run {
             this.layoutManager = layoutManager
             this.adapter = this@SearchFragment.adapter
        }


        // Tints the bar's existing background drawable with SRC_ATOP instead of replacing it, so
        // its shape stays. The tint is white3's hue with saturation and value chosen per mode:
        // 0.15 and 0.8 in light mode, 0.2 and 0.15 otherwise.
        binding.searchBar.background.run {
            val hsv = FloatArray(3)
            Color.colorToHSV(ContextCompat.getColor(activity, R.color.white3), hsv)
            val currentNightMode = activity.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK

            val color =  when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
                {
                    hsv[1] = 0.15f
                    hsv[2] =  0.8f
                    Color.HSVToColor(hsv)
                }
                else -> // Night mode is active or undefined
                {
                    hsv[1] = 0.2f
                    hsv[2] =  0.15f
                    Color.HSVToColor(hsv)
                }
            }
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 7))
        binding.searchInput.onFocusChangeListener = SoftKeyboardFocusListener(this, 7)
        binding.resultList.addOnScrollListener(ScrollFocusListener(binding, 4))

        // Focus is requested after the listeners are attached, so the focus listener can react to
        // this first focus change.
        binding.searchInput.requestFocus()
        val hsv2 = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(activity, R.color.white3), hsv2)
        val currentNightMode2 = activity.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK

        // The hue of white3 is kept. Light mode gives a near-white tone (saturation 0.1, value
        // 0.95), and other modes keep the saturation and set the value to 0.05.
        val color2 =  when (currentNightMode2) {
            Configuration.UI_MODE_NIGHT_NO -> // Night mode is not active, we're using the light theme
            {
                hsv2[1] = 0.1f
                hsv2[2] =  0.95f
                Color.HSVToColor(hsv2)
            }
            else -> // Night mode is active or undefined
            {
                hsv2[2] =  0.05f
                Color.HSVToColor(hsv2)

            }
        }
        // Root layout
        val root =  binding.root.apply {
            setBackgroundColor(color2)
        }
        return root
    }

    /**
     * Created on the first call and reused afterwards, so every caller gets the same filter
     * instance.
     */
    override fun getFilter(): Filter {
        if (filter == null) {
            filter = ContentFilter(this, 7)
        }
        return filter!!
    }

    companion object {
        /**
         * A static slot shared by all instances and overwritten by each onCreate; reading it
         * before the first onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var sharedViewModel: ThemeViewModel
    }


}
