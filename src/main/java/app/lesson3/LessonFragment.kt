/*
 * Builds the page for one lesson day. onCreate reads the day texts, quarter and page position from
 * the arguments and binds the activity-scoped ThemeColorViewModel, which onCreateView needs to map
 * the position to a day, a week and a date. onCreateView picks the day's segment from the
 * "@@@"-separated text, colors the header views from the quarter's theme, and hands the segment to
 * addContentViews. That method walks the text recursively, splitting at each "<image>" marker into
 * text views from createTextView and image views for files found under the app's files directory.
 * A week header is appended after all content.
 */
package app.lesson3

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

import app.R
import app.databinding.LessonNavigationControllerLessonBinding
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.lesson.LessonUtils
import app.ui.ActionClickListener3
import app.ui.AlarmFragment.getSettingsPrefs
import app.util.ViewUtils

import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern

private lateinit var viewModel: ThemeColorViewModel

class LessonFragment: Fragment()
{
    /**
     * Cached host activity, refreshed in onCreate; the view-building code reads it with !! so it
     * must be set before onCreateView runs.
     */
    var hostActivity: HostActivity? = null
    /**
     * All day texts separated by "@@@"; onCreateView shows one segment, chosen by the mapped day
     * index.
     */
    var paragraphs: String? = null
    /**
     * Selects every theme color lookup and the Quarter folder in image file paths.
     */
    var quarterIndex = 0
    /**
     * Used only as a folder name in the image file path.
     */
    var quarterYear = 0
    /**
     * Page position from the arguments; it drives the day, week and date lookups and every image
     * path built for this page.
     */
    @JvmField
    var position = 0

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Re-reads the activity when the fragment sits on a different one; the cast throws
        // ClassCastException if the host is not an AppCompatActivity.
        if (hostActivity != activity)
        {
            hostActivity = activity as HostActivity?
        }

        // arguments
        if (arguments != null)
        {
            // The keys are case sensitive; missing keys leave paragraphs null, which onCreateView
            // dereferences with !!, and leave the ints at 0.
            paragraphs = requireArguments().getString("paragraphs")
            quarterIndex = requireArguments().getInt("QuarterIndex")
            quarterYear = requireArguments().getInt("QuarterYear")
            position = requireArguments().getInt("position")
        }

        // obtain the view model scoped to the activity
        viewModel = ViewModelProvider(requireActivity())[ThemeColorViewModel::class.java]

    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("UseCompatLoadingForDrawables", "ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = LessonNavigationControllerLessonBinding.inflate(layoutInflater, container, false)

        // use integer weekDetailIndex for rendering day content (we keep this as the numeric index)
        val dayToLookup = viewModel.mapWeekIndex(position)
        val daysOfTheWeek = ViewUtils.getDayName(dayToLookup)
        val lessonProgressInt = LessonUtils.getWeekCount(position,  viewModel.getPagesPerWeek())
        // The date index is the position minus the week count, minus one below, so it must fall
        // within quarterDates or the lookup throws IndexOutOfBoundsException.
        val lessonProgressInt1 = position - lessonProgressInt
        // Throws NullPointerException if the saved state holds no "quarterDates" list, so it must
        // be stored before this view is built.
        val savedStateList = viewModel.savedState.get<ArrayList<String>>("quarterDates")!!

        val dateString = savedStateList[lessonProgressInt1  - 1]

        // Removing exact empty strings shifts later indices: "a@@@@@@b" splits to ["a", "", "b"]
        // and becomes ["a", "b"], so b sits at index 1; whitespace-only segments stay.
        val originalSparseArray = paragraphs!!.split("@@@")
        val  sparseArray = ArrayList(originalSparseArray)
        sparseArray.removeAll(setOf<String?>(""))
        val x = sparseArray.toTypedArray<String>()

        // Day index 7 wraps to the first segment; any other index must be below the segment count.
        val todaysLesson = if (dayToLookup == 7)
        {
            x[0]
        } else x[dayToLookup]

        binding.topSpace.setBackgroundColor(ThemeColorViewModel.getLabelColor(hostActivity!!, quarterIndex))
        binding.lessonName.setBackgroundColor(ThemeColorViewModel.getLabelColor(hostActivity!!, quarterIndex))
        binding.lessonNumberBackgroundShape.setBackgroundColor(ThemeColorViewModel.getLabelColor(hostActivity!!, quarterIndex))

        binding.lessonName.text = daysOfTheWeek
        binding.lessonDate.text = dateString
        // The name is set but hidden; the day name is shown on lessonNumber instead.
        binding.lessonName.visibility = View.GONE

        binding.lessonNumber.setBackgroundColor(ThemeColorViewModel.getAccentColor(hostActivity!!, quarterIndex))
        binding.lessonNumber.text = daysOfTheWeek

        binding.switchText.text = "Fanya na useme"

        val FOR_SUBTITLE_COLOR = Color.parseColor("#283593")
        var textColor: Int
        val hsvArray = FloatArray(3)

        Color.colorToHSV(ThemeColorViewModel.getCategoryColor(hostActivity!!, quarterIndex), hsvArray)

        // Keeps only the night bits of uiMode so the when below compares YES, NO or UNDEFINED.
        val currentUiMode = hostActivity!!.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        Log.e("TAG", "getTitleTextColor: saturation == ${hsvArray[1]}")
        Log.e("TAG", "getTitleTextColor: value == ${hsvArray[2]}")

        // Night mode keeps the category color's hue but forces saturation 0.7 and value 0.3, a
        // dark shade of it; every other mode uses black.
        textColor = when (currentUiMode) {
            // Night mode
            UI_MODE_NIGHT_YES -> {
                hsvArray[1] = 0.7f
                hsvArray[2] = 0.3f
                Color.HSVToColor(hsvArray)
            }
            // Light mode or undefined
            UI_MODE_NIGHT_NO, UI_MODE_NIGHT_UNDEFINED -> {

                Color.BLACK
            }
            else -> Color.BLACK // Default fallback
        }

        binding.lessonNumber.setTextColor(textColor)
        binding.switchText.setTextColor(ContextCompat.getColor(hostActivity!!, R.color.white))

        // SRC_ATOP keeps the background drawable's shape and alpha while replacing its color with
        // the label color.
        binding.switchText.background.setColorFilter(PorterDuffColorFilter(ThemeColorViewModel.getLabelColor(hostActivity!!, quarterIndex), PorterDuff.Mode.SRC_ATOP))


        /**
         * Extract the images from the text and add them to the [LinearLayout]
         * Contains a recursive call that passes down the image counter
         */
        addContentViews(binding.layout, todaysLesson, 0)

        /**
         * Add a view revealing lesson of the week
         */
        val mapWeekIndex = LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek())
        // With a week count of 3 the header reads "Kisa cha juma hili: Somo la 3"; indexOf finds
        // the suffix at 20, so both spans cover 20 to 29.
        val weekOfTheLesson = "Somo la $mapWeekIndex"
        val weekOFCurrentLesson = "Kisa cha juma hili: $weekOfTheLesson"

        val screenActionView = View.inflate(hostActivity!!, R.layout.header_of_day, null)
        val headerText = SpannableString(weekOFCurrentLesson)

        headerText.setSpan(
                ForegroundColorSpan(ThemeColorViewModel.getHighlightColor(hostActivity!!, quarterIndex)),
                weekOFCurrentLesson.indexOf(weekOfTheLesson),
                weekOFCurrentLesson.indexOf(weekOfTheLesson) + weekOfTheLesson.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        headerText.setSpan(
                StyleSpan(Typeface.BOLD),
                weekOFCurrentLesson.indexOf(weekOfTheLesson),
                weekOFCurrentLesson.indexOf(weekOfTheLesson) + weekOfTheLesson.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val iconImage = screenActionView.findViewById<ImageView>(R.id.icon_image)
        val headerTitle = screenActionView.findViewById<TextView>(R.id.header_title)
        // Size scales from 16sp by the saved factor: the default 0 gives 16sp, 0.25 gives 20sp.
        headerTitle.textSize = 16 + (16 * getSettingsPrefs(hostActivity!!).getFloat("textSize", 0.0f))

        val ctx = hostActivity!!

        // Converted to pixels so the ring's stroke, size and corner radius follow screen density.
        val strokeWidthPx = ViewUtils.dpToPx(ctx, 13)
        val cornerRadiusPx = ViewUtils.dpToPx(ctx, 38)
        val sizePx = ViewUtils.dpToPx(ctx, 56)

        // A 56dp square with no fill set, drawn as a 13dp stroke in the highlight color, used as
        // the header icon.
        val drawable = GradientDrawable().apply {
            setStroke(strokeWidthPx, ThemeColorViewModel.getHighlightColor(ctx, quarterIndex))
            setSize(sizePx, sizePx)
            cornerRadius = cornerRadiusPx.toFloat()
        }

        iconImage.setImageDrawable(drawable)
        headerTitle.text = headerText

        screenActionView.setOnClickListener(object: View.OnClickListener
        {
            override fun onClick(v: View?)
            {
            }
        })
        // Added after addContentViews has run, so the week header is the last child of the layout.
        binding.layout.addView(screenActionView)


        // The surface color fills the page behind all child views.
        binding.root.setBackgroundColor(ThemeColorViewModel.getSurfaceColor(hostActivity!!, quarterIndex))

        return binding.root
    }

    /**
     * Recursive look for day content to either present as an image view or inline text
     */
    private fun addContentViews(layout: LinearLayout, text: String, bitmapKey: Int)
    {
        // Each call consumes one "<image>" marker, so recursion depth equals the marker count and
        // ends at the marker-free tail.
        if (text.contains("<image>"))
        {
            val counter = bitmapKey + 1
            // Limit 2 splits at the first marker only, giving the text before it and everything
            // after; the quoted pattern matches the marker literally.
            val contentAfterImage = text.split(Pattern.compile(Pattern.quote("<image>")), 2)
            if (containsNonWhitespace(s = contentAfterImage[0]))
            {
                // Text before a marker is built with topLevel false.
                layout.addView(createTextView(hostActivity!!, contentAfterImage[0], false))
            }

            // The path does not depend on counter, so every marker in the text builds its path
            // from the same position.
            val mapWeekIndex = viewModel.mapWeekIndex(position)
            val mapWeekIndex1 = LessonUtils.getWeekCount(position,  viewModel.getPagesPerWeek())
            val stringBuilder = StringBuilder()
            // Day index 3 yields day_03.jpg and 12 yields day_12.jpg, under Lesson_Kindergarten,
            // the quarter year, Quarter plus quarterIndex and the lesson file name.
            stringBuilder.append("Lesson_Kindergarten/").append(quarterYear).append("/Quarter").append(quarterIndex)
                    .append("/").append(LessonUtils.getLessonFileName(mapWeekIndex1)).append("/")
                    .append("day" + (if ((mapWeekIndex < 10
                            )
                    ) "_0"
                    else "_") + mapWeekIndex + ".jpg")
            val assetImage = stringBuilder.toString()
            val assetImageToView = File(hostActivity!!.filesDir, assetImage)
            // A missing or empty file drops the marker without a view; the recursion below still
            // runs.
            if (assetImageToView.exists() && assetImageToView.length() != 0L)
            {
                    val context = this.hostActivity!!
                    // True only when the layout has no children yet, so the image is its first
                    // child and gets double bottom padding.
                    val isTopLevel = layout.childCount == 0
                val layout: LinearLayout = layout
                val image = ShapeableImageView(context)
                val padding = (30 * context.resources.displayMetrics.density).toInt()
                val cornerSizeInDp = (2 * context.resources.displayMetrics.density).toInt()
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )

                if (isTopLevel)
                {
                    image.setPadding(padding, padding, padding, 2 * padding)
                }
                else
                {
                    image.setPadding(padding, padding, padding, padding)
                }

                val shapeAppearanceModel = ShapeAppearanceModel()
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, 50f)
                        .build()

                image.shapeAppearanceModel = shapeAppearanceModel

                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.layoutParams = layoutParams
                // Counts markers, not shown images: the view for the nth marker is tagged n even
                // when earlier files were missing.
                image.tag = counter
                layout.addView(image)
            }
            // Because the text held a marker, the split has two parts and this is the text after
            // it.
            addContentViews(layout, contentAfterImage[contentAfterImage.size - 1], counter)
        }
        else
        {
            // Whitespace-only or empty tails add no view.
            if (containsNonWhitespace(s = text))
            {
                layout.addView(createTextView(hostActivity!!, text, true))
            }
        }
    }

    /**
     * Create a [TextView] to show inline text
     */
    @SuppressLint("ResourceType")
    fun createTextView(context: Context, text: String, topLevel: Boolean): TextView
    {
        val textView = TextView(context)
        // Lets link spans in the text respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.id = R.id.textViewPara

        // Trims characters at or below U+0020; the loops below also strip other Unicode whitespace
        // at the ends.
        var tempText: CharSequence = text.trim { it <= ' ' }

        val textSize = getSettingsPrefs(context).getFloat("textSize", 0.0f)
        val TEXT_COLOR = ContextCompat.getColor(context, R.color.black)

        val layoutParams1 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val padding = (30 * context.resources.displayMetrics.density).toInt()
        val paddingIfFirstView = (45 * context.resources.displayMetrics.density).toInt()
        // Both branches give 30dp at the sides and 45dp top and bottom, so topLevel does not
        // change the padding.
        if (topLevel)
        {
            textView.setPadding(padding, paddingIfFirstView, padding, paddingIfFirstView)
        }
        else
        {
            textView.setPadding(padding, paddingIfFirstView, padding, paddingIfFirstView)
        }

        // strip leading whitespace
        while (tempText.isNotEmpty() && !containsNonWhitespace(tempText.substring(0, 1)))
        {
            // This loop can empty the text completely.
            tempText = tempText.substring(1)
        }

        // strip trailing whitespace
        while (tempText.length > 1 && !containsNonWhitespace(s = tempText.substring(tempText.length - 1)))
        {
            // The length check always leaves one character, so a lone whitespace character
            // survives this loop.
            tempText = tempText.substring(0, tempText.length - 1)
        }

        // Passes the quarter's divider, fallback, background tint and highlight colors in this
        // order.
        tempText = LessonUtils.buildStyledText(
                context = context,
                text = tempText.toString(),
                colors = intArrayOf(
                        ThemeColorViewModel.getDividerColor(context, quarterIndex),
                        ThemeColorViewModel.getFallbackColor(context, quarterIndex),
                        ThemeColorViewModel.getBackgroundTint(context, quarterIndex),
                        ThemeColorViewModel.getHighlightColor(context, quarterIndex)
                )
        )

        textView.text = tempText
        textView.autoLinkMask = Linkify.WEB_URLS
        textView.layoutParams = layoutParams1
        textView.setTextColor(TEXT_COLOR)
        // Same 16sp-plus-factor scaling as the week header title.
        textView.textSize = 16 + (16 * textSize)
        Log.d("tag", "onCreateView: scaleFactor in contentText size == $textSize")

        return textView
    }

    // The shared view model, held where the Java adapters read it (LessonFragment.viewModel);
    // inside the class this companion property is the one every use above refers to.
    companion object {
        /**
         * Assigned in onCreate; reading it before the first onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var viewModel: ThemeColorViewModel
    }
}

/**
 * Returns false for an empty string, so empty segments never produce views.
 */
private fun containsNonWhitespace(s: String): Boolean = s.any { !Character.isWhitespace(it) }
