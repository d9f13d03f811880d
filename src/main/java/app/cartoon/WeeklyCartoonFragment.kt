/*
 * Sets up the weekly cartoon menu screen and builds paths into the current week's cartoon storage
 * under the app's files directory. onCreate sets X-axis exit and reenter transitions, captures the
 * hosting activity, and obtains the activity-scoped PurchaseViewModel. onCreateView inflates the
 * layout, checks that the required children exist, and wires click listeners onto the card views.
 * The companion functions build a path of the form cartoons path, then week_ plus the padded week,
 * then image_ plus the padded count; BibleVerseFragment checks that path to decide whether verses
 * can be shown.
 */
package app.cartoon

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.click.ClickDispatcher
import app.lesson.ui.MenuClickListener
import app.payment.PurchaseViewModel
import com.google.android.material.card.MaterialCardView
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import app.util.ViewUtils
import java.io.File

class WeeklyCartoonFragment : Fragment() {

    lateinit var activity: AppCompatActivity

    companion object {
        @JvmStatic
        fun getWeeklyCartoonFile(context: Context, cartoonCount: Int): File {
            val directoryName = "week_${ViewUtils.padTwoDigits(CartoonActivity.getCurrWeekOfYear())}"
            val fileName = "image_${ViewUtils.padTwoDigits(cartoonCount)}"

            val path = "${CartoonActivity.getCartoonsPath()}/$directoryName"

            val directory = File(context.filesDir, path)

            Log.e("cartoon", "getWeeklyCartoon: cartoon Directory == $path")

            return File(directory, fileName)
        }

        @JvmStatic
        fun getWeeklyCartoonCount(context: Context): Int {
            val directoryName = "week_${ViewUtils.padTwoDigits(CartoonActivity.getCurrWeekOfYear())}"
            val path = "${CartoonActivity.getCartoonsPath()}/$directoryName"
            val directory = File(context.filesDir, path)

            Log.e("cartoon", "getWeeklyCartoon: directory == $directory")

            try {
                return directory.listFiles()!!.size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Axis 0 is X, the same axis BibleVerseFragment uses for its enter and return transitions.
        this.setExitTransition(MaterialSharedAxis(0, true))
        this.setReenterTransition(MaterialSharedAxis(0, false))

        // Assigned only when attached; requireActivity on the next step throws otherwise.
        if (this.getActivity() != null)
            activity = this.getActivity() as AppCompatActivity

        val fragmentScope = requireActivity()

        val viewModelStore = fragmentScope.viewModelStore

        val factory = fragmentScope.defaultViewModelProviderFactory
        val extras = fragmentScope.defaultViewModelCreationExtras

        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)

        val viewModelClass = PurchaseViewModel::class
        val className = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the key format ViewModelProvider.get(Class) builds, so this is the same
        // activity-wide instance other callers receive.
        val viewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"

        // The result is held only locally, but the lookup creates the instance in the activity's
        // store if it is absent.
        val viewModel = viewModelProvider.get(viewModelKey, viewModelClass.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is cast to ConstraintLayout below; a layout with any other root throws
        // ClassCastException.
        val rootView = inflater.inflate(2131493037, container, false)
        val layout = rootView as ConstraintLayout

        // Reports a required child view that is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Discarded lookups only ensure these children exist, throwing with the resource name if
        // one is missing.
        ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131296496) ?: missingView(2131296496)
        val actionLearn = ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131296571)
            ?: missingView(2131296571)
        val actionShare = ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131296948)
            ?: missingView(2131296948)
        ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131297214) ?: missingView(2131297214)
        ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131297281) ?: missingView(2131297281)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297443) ?: missingView(2131297443)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297444) ?: missingView(2131297444)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297445) ?: missingView(2131297445)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297446) ?: missingView(2131297446)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297492) ?: missingView(2131297492)
        val actionNotify = ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131297508)
            ?: missingView(2131297508)

        // Each listener is told apart only by the integer it is constructed with; ClickDispatcher
        // and MenuClickListener decide what each code does.
        actionLearn.setOnClickListener(ClickDispatcher(this, 26))
        actionNotify.setOnClickListener(MenuClickListener(7))
        actionShare.setOnClickListener(MenuClickListener(8))
        actionShare.setOnClickListener(MenuClickListener(9))

        // Returns the inflated root; the fragment keeps no reference to it or its children.
        return layout

    }
}
