/*
 * Builds the weekly Bible verse screen. It first checks that this week's first cartoon file exists
 * and that the current year's table has a non-blank bibleText in this week's row. If both hold, it
 * reads the title, bibleText and Content columns, splits the text into verses, themes the views,
 * and posts a MultiActionRunnable carrying that data to the RecyclerView. Otherwise it shows the
 * empty view with a retry listener. onCreate must run before onCreateView, because activity and
 * viewModel are set there, and the companion fields are static state that every instance
 * overwrites.
 */
package app.cartoon

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lesson.ui.MultiActionRunnable
import app.lesson3.OnClickDispatcher
import app.ui.PreDrawListener2
import app.ui.ViewDimensions
import binding.FragmentPurchaseBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import app.util.ViewUtils
import java.util.regex.Pattern

class BibleVerseFragment : Fragment() {

    /**
     * Assembled by hand in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var views: FragmentPurchaseBinding
    /**
     * Assigned in onCreate only when the fragment is attached; onCreateView uses it for colors,
     * the density and database setup.
     */
    lateinit var activity: AppCompatActivity
    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity that ask for
     * CartoonViewModel with the default key get this same instance.
     */
    lateinit var viewModel: CartoonViewModel

    companion object {
        /**
         * Static and replaced on every onCreateView; getThemeColor and the view theming read its
         * left, right, bottom and width fields as color ints, so nothing may read it before the
         * first onCreateView.
         */
        lateinit var themeColors: ViewDimensions
        @JvmField
        var verseList: ArrayList<Any>? = null
        /**
         * Holds only the night-mask bits of uiMode, so it is compared with UI_MODE_NIGHT_NO; any
         * other value (night or undefined) takes the night branch.
         */
        var nightMode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MaterialSharedAxis axis 0 is X and 2 is Z: entering and returning slide horizontally,
        // while leaving for and coming back from another screen scale along Z.
        this.setEnterTransition(MaterialSharedAxis(0, true))
        this.setReturnTransition(MaterialSharedAxis(0, false))
        this.setExitTransition(MaterialSharedAxis(2, true))
        this.setReenterTransition(MaterialSharedAxis(2, false))

        // For example, uiMode 0x21 masked with 0x30 gives 0x20, UI_MODE_NIGHT_YES, so day-only
        // colors are skipped.
        nightMode = getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        if (this.getActivity() != null)
            activity = this.getActivity() as AppCompatActivity

        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // detached onCreate fails here.
        val fragmentScope = requireActivity()

        val viewModelStore = fragmentScope.viewModelStore

        val factory = fragmentScope.defaultViewModelProviderFactory
        val extras = fragmentScope.defaultViewModelCreationExtras

        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)

        val viewModelClass = CartoonViewModel::class
        val className = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses the same format ViewModelProvider.get(Class) builds, so both lookups return
        // the same stored instance.
        val viewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"

        val viewModel = viewModelProvider.get(viewModelKey, viewModelClass.java)

        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager adds the view itself.
        val rootView = inflater.inflate(2131493034, container, false)

        // Reports a required child view that is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val button = ViewBindings.findChildViewById<FloatingActionButton>(rootView, 2131296437)
            ?: missingView(2131296437)
        val motionLayout = ViewBindings.findChildViewById<MotionLayout>(rootView, 2131296495)
            ?: missingView(2131296495)
        val headerView = ViewBindings.findChildViewById<TextView>(rootView, 2131296588)
            ?: missingView(2131296588)
        // Discarded lookups still make inflation fail fast when the layout lacks one of these
        // children.
        ViewBindings.findChildViewById<TextView>(rootView, 2131296604) ?: missingView(2131296604)
        ViewBindings.findChildViewById<TextView>(rootView, 2131296606) ?: missingView(2131296606)
        val retryButton = ViewBindings.findChildViewById<MaterialTextView>(rootView, 2131296637)
            ?: missingView(2131296637)
        val emptyView = ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131296642)
            ?: missingView(2131296642)
        ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296728) ?: missingView(2131296728)
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296729)
            ?: missingView(2131296729)
        ViewBindings.findChildViewById<View>(rootView, 2131296911) ?: missingView(2131296911)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, 2131296922)
            ?: missingView(2131296922)
        ViewBindings.findChildViewById<LottieAnimationView>(rootView, 2131296934) ?: missingView(2131296934)
        ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131297135) ?: missingView(2131297135)
        ViewBindings.findChildViewById<MaterialCardView>(rootView, 2131297162) ?: missingView(2131297162)
        ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131297174) ?: missingView(2131297174)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131297245)
            ?: missingView(2131297245)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297441) ?: missingView(2131297441)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297492) ?: missingView(2131297492)
        ViewBindings.findChildViewById<TextView>(rootView, 2131297498) ?: missingView(2131297498)

        // Assumes the layout's root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootLayout = rootView as ConstraintLayout
        // Only these nine views are kept in the binding; the other children are checked for
        // presence and then dropped.
        val bindingInstance = FragmentPurchaseBinding()
        bindingInstance.root = rootLayout
        bindingInstance.actionButton = button
        bindingInstance.motionLayout = motionLayout
        bindingInstance.headerView = headerView
        bindingInstance.retryButton = retryButton
        bindingInstance.emptyView = emptyView
        bindingInstance.contentLayout = contentLayout
        bindingInstance.progressBar = progressBar
        bindingInstance.recyclerView = recyclerView

        views = bindingInstance
        val views = views

        (rootLayout as android.view.ViewGroup).setTransitionGroup(true)

        // One color resource is expanded into the palette whose fields become the accent,
        // background and progress colors below.
        themeColors = ViewUtils.createColorPalette(ContextCompat.getColor(
            activity,
            2131100919
        ))

        // Must precede every use of CartoonActivity.database in this method.
        CartoonActivity.initDatabase(activity)

        var bibleDataIsAvailable = false

        // Verse data is considered only when image number 1 of this week's cartoon directory
        // exists; otherwise the empty view is shown.
        if (WeeklyCartoonFragment.getWeeklyCartoonFile(activity, 1).exists()) {

            // Looks up the current year's table row whose Number matches the current week in the
            // padded form ViewUtils.padTwoDigits produces.
            val c = CartoonActivity.database.query(
                CartoonActivity.getYearKey(ViewUtils.getCurrentYear()) ,// Table name
                arrayOf("bibleText"), // Columns
                "Number=?", // Selection criteria
                arrayOf(ViewUtils.padTwoDigits(CartoonActivity.getCurrWeekOfYear())), // Selection criteria arguments
                null, // Group by
                null, // Having
                null // Order by
            )

            var dataIsAvailable = false
            Log.e("cartoon", "populateInsideStoryData: cursor count  == ${c.count}")

            // On an empty cursor moveToFirst returns false and getString then throws; the catch
            // below closes the cursor, so bibleDataIsAvailable stays false.
            c.moveToFirst()
            try {

                val bibleText = c.getString(c.getColumnIndexOrThrow("bibleText"))

                c.close()

                // Walks the text by code point and stops at the first non-whitespace one. For
                // example, "  \n" leaves the flag false, while " a" sets it at index 1. A
                // surrogate pair advances i by 2.
                if (bibleText != null) {
                    var i = 0
                    while (i < bibleText.length) {
                        val code = bibleText.codePointAt(i)
                        if (!Character.isWhitespace(code)) {
                            dataIsAvailable = true
                            break
                        }
                        //handle surrogate pairs
                        i += Character.charCount(code)
                    }
                }

                CartoonActivity.backCallback

                bibleDataIsAvailable = dataIsAvailable
                Log.e("cartoon", "bibleDataIsAvailable: dataIsAvailable  == $dataIsAvailable")

            } catch (e: Exception) {
                // Closes the cursor when the exception came before the close inside the try.
                if (!c.isClosed) c.close()
                e.printStackTrace()
            }
        }

        if (bibleDataIsAvailable) {

            ContextCompat.getColor(activity, 2131100952)

            // A second query on the same row fetches all three columns, now that the text is known
            // to be non-blank.
            val database = CartoonActivity.database
            val tableIndex = ViewUtils.getCurrentYear()
            val selectionArgs = arrayOfNulls<String>(1)
            val week = CartoonActivity.getCurrWeekOfYear()
            val verseData = arrayOfNulls<String>(3)
            try {
                selectionArgs[0] = ViewUtils.padTwoDigits(week)
                val cursor = database.query(
                    CartoonActivity.getYearKey(tableIndex),
                    arrayOf("Title", "bibleText", "Content"),
                    "Number=?",
                    selectionArgs,
                    null,
                    null,
                    null
                )
                Log.e("cartoon", "getBibleVerseData: cursor count  == ${cursor.count}")
                cursor.moveToFirst()
                // The indices are stored in the order bibleText, Content, Title, which fixes
                // verseData positions 0, 1 and 2.
                val columnIndexes = ArrayList<Int>()
                columnIndexes.add(cursor.getColumnIndexOrThrow("bibleText"))
                columnIndexes.add(cursor.getColumnIndexOrThrow("Content"))
                columnIndexes.add(cursor.getColumnIndexOrThrow("Title"))
                cursor.getColumnIndexOrThrow("Content")
                val text = cursor.getString(columnIndexes[0])
                val content = cursor.getString(columnIndexes[1])
                val titleText = cursor.getString(columnIndexes[2])
                cursor.close()
                Log.e("cartoon", "getBibleVerseData: bibleText  == $text")
                Log.e("cartoon", "getBibleVerseData: title  == $titleText")
                Log.e("cartoon", "getBibleVerseData: week  == $week")
                verseData[0] = text
                verseData[1] = content
                verseData[2] = titleText
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val bibleText = verseData[0]
            val explanation = verseData[1]
            val title = verseData[2]

            verseList = ArrayList()

            // Split the Bible text into individual verses
            val verses = Pattern.compile("/").split(bibleText!!)

            // Converts 15 dp to pixels, truncating toward zero; at density 2.75 this is 41.25,
            // which becomes 41.
            val spacing = (ViewUtils.getDensity(activity) * 15f).toInt()
            ViewUtils.getDensity(activity)
            // A vertical, non-reversed list layout handed to the posted runnable.
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

            (views.actionButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(getThemeColor())

            viewModel.loaded = true

            (views.contentLayout as ConstraintLayout).setBackgroundColor(themeColors.right)
            (views.headerView as TextView).setBackgroundColor(getThemeColor())
            (views.motionLayout as MotionLayout).setBackgroundColor(if (nightMode == Configuration.UI_MODE_NIGHT_NO) themeColors.bottom else ContextCompat.getColor(activity, 2131099703))

            (views.progressBar as ProgressBar).visibility = View.VISIBLE
            (views.progressBar as ProgressBar).indeterminateDrawable.setColorFilter(themeColors.left, PorterDuff.Mode.SRC_ATOP)

            (views.recyclerView as RecyclerView).post (
                MultiActionRunnable(
                    this,
                    title,
                    verses,
                    explanation,
                    spacing,
                    layoutManager
                )
            )

        }else {
            (views.emptyView as NestedScrollView).visibility = View.VISIBLE
            (views.retryButton as MaterialTextView).setOnClickListener(OnClickDispatcher(this, 15))
        }

        // Returns the same ConstraintLayout that was inflated and stored in the binding.
        return views.root as ConstraintLayout
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition waits until startPostponedEnterTransition is called. The listener
        // below is registered on the parent's ViewTreeObserver and runs before its next draw.
        postponeEnterTransition()
        val parent = view.parent as ViewGroup
        parent.viewTreeObserver.addOnPreDrawListener(PreDrawListener2(this, parent, 6))
    }

    /**
     * Day mode uses themeColors.left, any other mode uses themeColors.width; it requires
     * themeColors to have been set by onCreateView.
     */
    fun getThemeColor(): Int {
        return if (nightMode == Configuration.UI_MODE_NIGHT_NO) themeColors.left else themeColors.width
    }
}
