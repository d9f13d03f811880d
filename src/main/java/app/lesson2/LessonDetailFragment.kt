/*
 * Builds a lesson detail screen from fragment arguments and an activity-scoped LessonViewModel.
 * onCreate stores the host activity, the raw `paragraphs` text and `position`, and puts the view
 * model in a companion field. onCreateView reads all three, so it must run after onCreate. It
 * inflates the layout, confirms each required child view exists, and tints the children with view
 * model colors. It then appends a styled body text view and a summary row that names the week. If
 * any required child is missing, it throws a NullPointerException naming the first missing view's
 * resource.
 */
package app.lesson2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.ActionClickListener3
import app.ui.AlarmFragment as AlarmSettingsFragment
import app.lesson.LessonUtils
import androidx.core.content.ContextCompat as ContextColors
import androidx.appcompat.app.AppCompatActivity as HostActivity
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings as ViewLookup
import androidx.fragment.app.Fragment as BaseFragment

class LessonDetailFragment : BaseFragment() {

    companion object {
        /**
         * Lives in the companion, so every instance of this fragment shares one reference, and
         * each onCreate overwrites it. Reading it before any onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModel: LessonViewModel
    }
    /**
     * Raw lesson text from the "paragraphs" argument. onCreateView dereferences it with `!!`, so a
     * missing argument fails only when the view is built.
     */
    var paragraphs : String? = null
    @JvmField
    var position: Int = 0
    lateinit var activity : HostActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reassigns the field when it is unset or when the fragment now belongs to a different
        // activity instance. The cast fails if the fragment is not attached to an
        // AppCompatActivity.
        if (!this::activity.isInitialized || activity != getActivity()) {
            activity = getActivity() as HostActivity
        }
        arguments?.let {
            paragraphs = it.getString("paragraphs")
            it.getInt("QuarterIndex")
            it.getInt("QuarterYear")
            position = it.getInt("position")

        }

        // View model shared with the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        // Uses the activity's store, factory and creation extras, so every fragment in the same
        // activity receives the same LessonViewModel instance.
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key uses ViewModelProvider's default-key prefix plus the class name. This matches
        // the key that `get(Class)` builds, so the instance is the same one other callers obtain
        // by class.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)


    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false, leaving the fragment manager to add the returned view.
        // It uses the fragment's own layoutInflater rather than the inflater parameter.
        val view = layoutInflater.inflate(2131492938, container, false)
        // Id of the first required child view that is missing
        var missingId = 2131296546
        if ((ViewLookup.findChildViewById(view, 2131296546) as ConstraintLayout?) != null) {
            missingId = 2131296589
            val topic = ViewLookup.findChildViewById(view, 2131296589) as TextView?
            if (topic != null) {
                missingId = 2131296591
                val relatedSeriesLayout = ViewLookup.findChildViewById(view, 2131296591) as ConstraintLayout?
                if (relatedSeriesLayout != null) {
                    missingId = 2131296594
                    val aboutAuthor = ViewLookup.findChildViewById(view, 2131296594) as TextView?
                    if (aboutAuthor != null) {
                        missingId = 2131296790
                        val inner = ViewLookup.findChildViewById(view, 2131296790) as LinearLayout?
                        if (inner != null) {
                            missingId = 2131297069
                            if ((ViewLookup.findChildViewById(view, 2131297069) as NestedScrollView?) != null) {
                                missingId = 2131297364
                                val highlight = ViewLookup.findChildViewById(view, 2131297364) as View?
                                if (highlight != null) {
                                    missingId = 2131297492
                                    val relatedSeries = ViewLookup.findChildViewById(view, 2131297492) as TextView?
                                    if (relatedSeries != null) {
                                        // The inflated root itself is treated as the
                                        // ConstraintLayout that gets returned.
                                        val heroLayout = view as ConstraintLayout

                                        highlight.setBackgroundColor(viewModel.getHighlightColor(activity))
                                        aboutAuthor.setBackgroundColor(viewModel.getHighlightColor(activity))
                                        relatedSeriesLayout.setBackgroundColor(viewModel.getHighlightColor(activity))


                                        // The author section is tinted above but then hidden.
                                        aboutAuthor.visibility = View.GONE

                                        topic.text = "Kiini cha Somo"

                                        relatedSeries.text = "Kwenu wazazi"
                                        relatedSeries.setTextColor(ContextColors.getColor(activity, 2131099703))
                                        // SRC_ATOP keeps the background drawable's shape and alpha
                                        // while replacing its color with the card color.
                                        relatedSeries.background.colorFilter = PorterDuffColorFilter(viewModel.getCardColor(activity), PorterDuff.Mode.SRC_ATOP)

                                        val cleanContent = LessonUtils.stripAggressive(paragraphs!!)
                                        val contents = TextView(activity)
                                        // Needed for clickable spans and auto-linked URLs in the
                                        // body text to respond to taps.
                                        contents.movementMethod = LinkMovementMethod.getInstance()
                                        contents.id = 2131296552
                                        // `trim` here removes only characters at or below the
                                        // space character, meaning ASCII control characters and
                                        // the space itself.
                                        var text = cleanContent.trim { it <= ' ' }
                                        // The stored scale defaults to 0 when unset, which gives
                                        // the base 16sp size below.
                                        val scaleFactor = AlarmSettingsFragment.getSettingsPrefs(activity).getFloat("textSize", 0.0f)
                                        val textColor = ContextColors.getColor(activity, 2131099892)
                                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                        // height.
                                        val params = LinearLayout.LayoutParams(-1, -2)
                                        // Padding is converted from dp to pixels using screen
                                        // density. At density 2.0, the 30dp horizontal padding
                                        // becomes 60px and the 45dp vertical padding becomes 90px.
                                        val horizontalPadding = (activity.resources.displayMetrics.density * 30.0f).toInt()
                                        val verticalPadding = (activity.resources.displayMetrics.density * 45.0f).toInt()
                                        contents.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                                        // Drop leading whitespace characters
                                        while (text.length > 0 && text.substring(0, 1).all { Character.isWhitespace(it) }) {
                                            text = text.substring(1)
                                        }
                                        // Drop trailing whitespace characters
                                        while (text.length > 1 && text.substring(text.length - 1).all { Character.isWhitespace(it) }) {
                                            text = text.substring(0, text.length - 2)
                                        }
                                        // The four colors go in the same order PlayFragment uses
                                        // when passing them to ContentAdapter: hint, overlay,
                                        // icon, accent.
                                        contents.text = LessonUtils.buildStyledText(
                                            activity,
                                            text,
                                            intArrayOf(
                                                viewModel.getHintColor(activity),
                                                viewModel.getOverlayColor(activity),
                                                viewModel.getIconColor(activity),
                                                viewModel.getAccentColor(activity)
                                            )
                                        )
                                        // 1 is the web-URL autolink mask.
                                        contents.autoLinkMask = 1
                                        contents.layoutParams = params
                                        contents.setTextColor(textColor)
                                        // Text size in sp is 16 plus 16 times the stored scale. A
                                        // scale of 0 gives 16sp, and 0.5 gives 24sp.
                                        contents.textSize = scaleFactor * 16.0f + 16.0f
                                        Log.d("tag", "onCreateView: scaleFactor in contentText size == $scaleFactor")
                                        inner.addView(contents)

                                        // The week number comes from the page position and the
                                        // view model's pages-per-week.
                                        val countText = "Somo la " + LessonUtils.getWeekCount(
                                            position,
                                            viewModel.getPagesPerWeek()
                                        )
                                        val summaryText = "Kisa cha juma hili: $countText"
                                        val summary = View.inflate(activity, 2131492946, null)
                                        val styledSummary = SpannableString(summaryText)
                                        val colorSpan = ForegroundColorSpan(viewModel.getAccentColor(activity))
                                        // The prefix "Kisa cha juma hili: " is 20 characters long
                                        // and does not contain countText, so indexOf returns 20.
                                        // The span therefore covers exactly countText to the end
                                        // of the string. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                        styledSummary.setSpan(colorSpan, summaryText.indexOf(countText), countText.length + summaryText.indexOf(countText), 33)
                                        // Style 1 is Typeface.BOLD, applied over the same range as
                                        // the accent color.
                                        val boldSpan = StyleSpan(1)
                                        styledSummary.setSpan(boldSpan, summaryText.indexOf(countText), countText.length + summaryText.indexOf(countText), 33)
                                        val icon = summary.findViewById<ImageView>(2131296802)
                                        val title = summary.findViewById<TextView>(2131297441)
                                        // Uses the same sp formula as the body text, reading the
                                        // preference again, so title and body scale together.
                                        title.textSize = AlarmSettingsFragment.getSettingsPrefs(activity).getFloat("textSize", 0.0f) * 16.0f + 16.0f
                                        val strokeWidth = ViewUtils.dpToPx(activity, 13)
                                        val cornerRadius = ViewUtils.dpToPx(activity, 38)
                                        val size = ViewUtils.dpToPx(activity, 56)
                                        // The drawable is a 56dp square with 38dp corners,
                                        // outlined by a 13dp stroke in the accent color, and is
                                        // shown in the summary icon.
                                        val drawable = GradientDrawable()
                                        drawable.setStroke(strokeWidth, viewModel.getAccentColor(activity))
                                        drawable.setSize(size, size)
                                        drawable.cornerRadius = cornerRadius.toFloat()
                                        icon.setImageDrawable(drawable)
                                        title.text = styledSummary
                                        summary.setOnClickListener(ActionClickListener3(this, 26))

                                        inner.addView(summary)




                                        // The root takes the surface color, while the highlight
                                        // color applied earlier covers only the inner child views.
                                        heroLayout.setBackgroundColor(viewModel.getSurfaceColor(activity))
                                        return heroLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name for the message. Resources.getResourceName
        // throws NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
