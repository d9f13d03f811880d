/*
 * Renders one page of a lesson pager from a list of strings in the fragment arguments, and picks
 * one of three layouts by the weekday worked out from the page's first string. onCreate splits a
 * "@@@"-separated string into numbered comment slots and stores them under the page position in an
 * activity-scoped CommentCacheViewModel. The comment fields built later read those slots back by
 * the same position and a running slot counter. onCreateView advances that counter as it adds each
 * commentable block, onViewCreated records the final count in the view model, and onDestroy
 * removes both entries. onResume fills user comments into the finished view, so it depends on
 * rootView having been set by onCreateView.
 */
package app.lesson.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.myApp.mazala.kuakiroho.EditTextAdvanced
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R

import app.billing.TaggedHolder
import app.collections.ListUtils
import app.lesson.LessonUtils
import app.ui.ActionClickListener2
import app.ui.AlarmFragment
import app.ui.TransitionProgressListener
import app.util.ViewUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Objects

/**
 * Each instance shows one page, and its position argument is the key under which it adds and later
 * removes entries in the shared view model.
 */
class LessonPageFragment : Fragment() {

    private lateinit var activity: AppCompatActivity
    /**
     * Page content by index, read from the "paragraphs" argument. Index 0 must hold a date with at
     * least two ", "-separated parts and index 1 the subtitle, while indices 2 to 5 are read
     * differently by each layout in onCreateView.
     */
    private var paragraphs: ArrayList<String>? = null

    /**
     * Page position from the arguments; it keys this page's comment slots and comment count in the
     * view model, and it sets the week number for the cover layout.
     */
    private var position = 0
    /**
     * Weekday number from ViewUtils.weekdayOf; 7 selects the cover layout, 6 the sectioned layout,
     * and any other value the plain lesson layout.
     */
    private var dayOfWeek = 0
    private var accentColor = 0
    private var quarterIndex = 0
    private var quarterYear = 0
    /**
     * Next free comment slot on this page. It is reset to 0 at the start of every onCreateView,
     * raised as commentable blocks are added and read by onViewCreated, so its value is only final
     * after onCreateView returns.
     */
    private var nextCommentIndex = 0

    /**
     * Scoped to the activity rather than to this fragment, so the comment data it holds outlives
     * the page and is cleared explicitly in onDestroy.
     */
    private lateinit var viewModel: CommentCacheViewModel
    private lateinit var rootView: View

    /**
     * Reads the arguments and seeds the shared comment slots; it runs before onCreateView, which
     * reads those slots through createTextSection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be an AppCompatActivity; any other host makes it throw a
        // ClassCastException.
        activity = getActivity() as AppCompatActivity

        LessonUtils.getCurrentQuarterIndex(activity, 2340)

        arguments?.apply {
            paragraphs = getStringArrayList("paragraphs")
            quarterIndex = getInt("quarterIndex")
            quarterYear = getInt("quarterYear")
            position = getInt("position")
        }

        // Maps slot number to saved comment text for this page, and stays empty when index 2 is
        // absent.
        val comments: SparseArray<String> = SparseArray()

        Log.e(Lesson.logTag, StringBuilder("onCreate: comments === ").append(ListUtils.safeGet(2, paragraphs) as String?).toString())

        if (ListUtils.safeGet(2, paragraphs) != null) {
            // Splitting on "@@@" and dropping trailing empty pieces turns "a@@@b@@@" into ["a",
            // "b"], so a string ending in the separator adds no blank slot, and an empty string
            // yields no slots at all.
            val archivedComments =
                (ListUtils.safeGet(2, paragraphs) as String).split("@@@".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()

            Log.e(Lesson.logTag, StringBuilder("onCreate: comments size === ").append(archivedComments.size).toString())


            for (i in archivedComments.indices) {
                Log.e(Lesson.logTag, StringBuilder("onCreate: comments (").append(i).append(")  === ").append(archivedComments[i]).toString())

                // Slots are numbered from 0 in text order, the same numbering as the counter that
                // createTextSection receives as commentIndex.
                comments.put(i, archivedComments[i])
            }

        }

        // ViewModelProvider on requireActivity() returns the same instance to every page of this
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(CommentCacheViewModel::class.java)

        // Called unconditionally with this page's map, including when the map is empty.
        viewModel.addComments(position, comments)
    }


    /**
     * Builds the whole page in code. The layout depends on dayOfWeek, text size on the stored
     * "textSize" preference, and comment fields on nextCommentIndex, which each branch advances as
     * it adds commentable text.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val preferences = AlarmFragment.getSettingsPrefs(activity)
        // Text sizes below use 16 + 16 × scale sp, so the default 0 gives 16sp and a stored 0.25
        // gives 20sp.
        val scaleFactor = preferences.getFloat("textSize", 0f)

        // Reset so that a rebuilt view numbers its comment slots from 0 again instead of
        // continuing from the previous view.
        nextCommentIndex = 0
        Log.e("tag", StringBuilder("onCreateView: currPage ==").append(position).toString())

        accentColor = Lesson.getAccentColor(activity)

        Calendar.getInstance()

        val date = paragraphs!![0]
        // The date string must have at least two ", "-separated parts, or dateStrings[1] throws;
        // for "A, B, C" the header shows "A, B".
        val dateStrings = paragraphs!![0].split(", ".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()

        val dateString = dateStrings[0] + ", " + dateStrings[1]

        val subtitle = paragraphs!![1]

        Log.e(Lesson.logTag, "onCreateView: date == $date")
        Log.e(Lesson.logTag, "onCreateView: dateString == $dateString")

        // The full date string, not the shortened one, is parsed into three parts and turned into
        // the weekday number that picks the layout below.
        val dateParts = ViewUtils.parseDate(date)
        dayOfWeek = ViewUtils.weekdayOf(dateParts[0], dateParts[1], dateParts[2])
        val dayString = ViewUtils.getDayName(dayOfWeek)

        // Day 7 opens the week with the cover layout; every other day shows the lesson text
        if (paragraphs != null && dayOfWeek == 7) {
            // Cover layout: its colors come from numbered slots of the current quarter's palette,
            // and the page shows the week number, the cover image and the theme text.
            rootView = inflater.inflate(R.layout.fragment_lesson_images, container, false)
            val root = rootView.findViewById<MotionLayout>(R.id.parent_root)
            val contentLayout = rootView.findViewById<LinearLayout>(R.id.content_layout)

            rootView.findViewById<View>(R.id.water_animation)
            val lessonQuarterImage = rootView.findViewById<ImageView>(R.id.quarter_image)
            val scripture = rootView.findViewById<TextView>(R.id.book_title)
            val sabbathIndicator = rootView.findViewById<CardView>(R.id.weekly_indicator)
            val weekCount = rootView.findViewById<TextView>(R.id.weekly_number)

            val subTitle = rootView.findViewById<TextView>(R.id.sub_title)

            val subTitleTitle = rootView.findViewById<TextView>(R.id.title)

            val dateLayout = rootView.findViewById<TextView>(R.id.data_layout)
            val titleUp = rootView.findViewById<FrameLayout>(R.id.title_up)

            dateLayout.setTextColor(
                Lesson.getQuarterColor(
                    activity, Lesson.requiredQuarter,
                    6
                )
            )

            // When Lesson.uiMode is 16, the palette color passes through toPastelColor first;
            // otherwise it is used as is. The same choice is repeated for the week badge and, in
            // the other layouts, for the day and date backgrounds.
            dateLayout.setBackgroundColor(
                if (Lesson.uiMode == 16) Lesson.toPastelColor(
                    Lesson.getQuarterColor(
                        activity, Lesson.requiredQuarter,
                        5
                    )
                ) else Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 5)
            )

            titleUp.setBackgroundColor(Lesson.getScreenBackgroundColor(activity))

            sabbathIndicator.setCardBackgroundColor(
                Lesson.getQuarterColor(
                    activity, Lesson.requiredQuarter, 7
                )
            )


            weekCount.setTextColor(
                Lesson.getQuarterColor(
                    activity, Lesson.requiredQuarter, 9
                )
            )

            (weekCount.background as GradientDrawable).setColor(if (Lesson.uiMode == 16) Lesson.toPastelColor(
                Lesson.getQuarterColor(
                    activity, Lesson.requiredQuarter, 8
                )
            ) else Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 8))

            subTitle.setTextColor(
                Lesson.getQuarterColor(
                    activity, Lesson.requiredQuarter, 2
                )
            )

            rootView.setBackgroundColor(
                Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 1)
            )

            scripture.movementMethod = LinkMovementMethod.getInstance()

            // Week number derived from the page position and the view model's pages-per-week
            // value; it is shown in the badge and selects the cover image file.
            val currWeek = LessonUtils.getWeekCount(position, viewModel.pagesPerWeek)

            weekCount.text = currWeek.toString()
            dateLayout.text = dateString
            subTitle.text = subtitle
            subTitleTitle.text = subtitle

            // Looks up the cover file for this quarter, year and week. The file may be missing or
            // empty, which the check below handles.
            val weeklyImageFile = LessonUtils.getQuarterCoverImage(
                activity,
                2340,
                quarterIndex,
                quarterYear,
                currWeek,
            )

            Log.e(
                Lesson.logTag,
                "getLessonImages: weeklyImageFile length == ${weeklyImageFile.length()}"
            )

            // Only an existing, non-empty file is loaded, with Glide clipping it to a 250-pixel
            // corner radius.
            if (weeklyImageFile.exists() && weeklyImageFile.length() != 0L) {

                Glide.with(activity)
                    .load(weeklyImageFile)
                    .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(250))
                    ).into(lessonQuarterImage)
            } else {
                // Without an image, the title view becomes visible and carries the subtitle, the
                // other subtitle view is made fully transparent, and a TransitionProgressListener
                // is attached to the MotionLayout root.
                root.setTransitionListener(TransitionProgressListener())
                subTitleTitle.visibility = View.VISIBLE
                subTitle.alpha = 0f
            }


            Log.d("tag", "onCreateView: mPosition ==$position")
            Log.d("tag", "onCreateView: currWeek ==$currWeek")


            val quarterTitleColor =
                ContextCompat.getColor(activity, R.color.slateBlue)
            val mediumQuarterTitle: String = getString(R.string.theme_text)
            val quarterVerseText: String = getString(R.string.lesson_memory)
            val quarterVerseLabel: String = getString(R.string.quarter_verse_label)
            val quarterTitle = paragraphs!![2]
            val quarterTitleVerse = paragraphs!![3]

            Log.d("tag", "onCreateView: content[2] == ${paragraphs!![2]}")


            // The text holds the theme label, then the memory label plus title, then the verse
            // label plus verse, separated by blank lines. buildStyledText styles it, and the spans
            // below are then placed on the result by position.
            val quarterMidText =
                "$mediumQuarterTitle\n\n$quarterVerseText $quarterTitle\n\n\n$quarterVerseLabel $quarterTitleVerse"

            val spannableText =
                LessonUtils.buildStyledText(
                    activity,
                    quarterMidText,
                    intArrayOf(
                        Lesson.getHighlightColor(activity),
                        Lesson.getSurfaceColor(activity),
                        Lesson.getDividerColor(activity),
                        accentColor
                    )
                )


            // Span positions are taken from the text without the "#" markers
            val finalQuarterMidText = quarterMidText.replace("#".toRegex(), "")

            val quarterTitleSpan: ForegroundColorSpan =
                ForegroundColorSpan(quarterTitleColor)

            // Each label gets a color span and a bold span over its first occurrence. All three
            // labels must occur in the text with markers removed, or the start offset becomes -1.
            spannableText.setSpan(
                quarterTitleSpan,
                finalQuarterMidText.indexOf(mediumQuarterTitle),
                finalQuarterMidText
                    .indexOf(mediumQuarterTitle) + mediumQuarterTitle
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val quarterTitleSPannable =
                StyleSpan(Typeface.BOLD)

            spannableText.setSpan(
                quarterTitleSPannable,
                finalQuarterMidText.indexOf(mediumQuarterTitle),
                finalQuarterMidText
                    .indexOf(mediumQuarterTitle) + mediumQuarterTitle
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val quarterVerseColorText: ForegroundColorSpan =
                ForegroundColorSpan(quarterTitleColor)

            spannableText.setSpan(
                quarterVerseColorText,
                finalQuarterMidText.indexOf(quarterVerseText),
                finalQuarterMidText
                    .indexOf(quarterVerseText) + quarterVerseText
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val quarterVerseSpanText = StyleSpan(Typeface.BOLD)

            spannableText.setSpan(
                quarterVerseSpanText,
                finalQuarterMidText.indexOf(quarterVerseText),
                finalQuarterMidText
                    .indexOf(quarterVerseText) + quarterVerseText
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val quarterTitleSpanVerse =
                StyleSpan(Typeface.BOLD)

            spannableText.setSpan(
                quarterTitleSpanVerse,
                finalQuarterMidText.indexOf(quarterVerseLabel), finalQuarterMidText
                    .indexOf(quarterVerseLabel) + quarterVerseLabel
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            val quarterTitleColorSpanVerse: ForegroundColorSpan =
                ForegroundColorSpan(quarterTitleColor)

            spannableText.setSpan(
                quarterTitleColorSpanVerse,
                finalQuarterMidText.indexOf(quarterVerseLabel), finalQuarterMidText
                    .indexOf(quarterVerseLabel) + quarterVerseLabel
                    .length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val flowNotes: String = paragraphs!![4]
            val flowNotesText = paragraphs!![5]

            // Set as SPANNABLE so the spans added here stay attached; the LinkMovementMethod set
            // earlier makes links in the text clickable.
            scripture.setText(spannableText, TextView.BufferType.SPANNABLE)
            scripture.textSize = 16f + scaleFactor * 16f

            val archivedCommentsColumnName =
                LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
            // Index 1 holds the saved comment text, which goes into the TaggedHolder together with
            // the name from getQuarterTableName for this quarter and year.
            val archivedComments = ListUtils.safeGet(1, paragraphs) as String?

            val taggedHolder =
                TaggedHolder(
                    2,
                    archivedCommentsColumnName,
                    archivedComments,
                    "comments",
                    false
                )

            Log.e(Lesson.logTag, "onCreateView: content sabbath == " + flowNotesText)

            // handleCommentSpaces lays out the note text into contentLayout starting at slot
            // nextCommentIndex, which is 0 here, and returns a slot number.
            val count: Int =
                LessonUtils.handleCommentSpaces(contentLayout, flowNotesText, taggedHolder, position, nextCommentIndex)


            // The extra comment layout added next takes the slot returned above, so the next free
            // slot is one past it; a return of 2 uses slot 2 and leaves nextCommentIndex at 3.
            nextCommentIndex = count + 1

            contentLayout.addView(
                LessonUtils.createCommentLayout(activity, null, taggedHolder, position, count, false)
            )

            if (flowNotes != null) {
                // Index 4 feeds the reading note card at the end of the cover content.
                contentLayout.addView(createScriptureNote(activity, flowNotes))
            }
        } else {
            // Every non-cover day uses the scrolling page layout. Its content is built into one
            // vertical LinearLayout because a NestedScrollView takes a single direct child.
            rootView = inflater.inflate(R.layout.fragment_lesson_page, container, false)
            val scrollView = rootView.findViewById<NestedScrollView>(R.id.content_scroll_view)
            val shortTitle = rootView.findViewById<TextView>(R.id.title_short)
            shortTitle.text = subtitle

            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.VERTICAL

            getString(R.string.angalia)

            val viewLayoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // Bottom padding of 150dp converted to pixels; a density of 2.0 gives 300 pixels after
            // the last block.
            val padding = ViewUtils.getDensity(activity) * 150f


            layout.setPadding(0, 0, 0, padding.toInt())

            scrollView.addView(layout, viewLayoutParams)

            // Sectioned layout: text with illustrations from index 2, then a summary heading and
            // one text-and-comment section per "@@@" piece of index 3, then the reading card from
            // index 4.
            if (dayOfWeek == 6) {
                val highlightColor: Int =
                    Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 29)
                val archivedCommentsColumnName =
                    LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
                val archivedComments = ListUtils.safeGet(1, paragraphs) as String?

                val taggedHolder =
                    TaggedHolder(
                        2,
                        archivedCommentsColumnName,
                        archivedComments,
                        "comments",
                        false
                    )

                // Text shown before each illustration
                var formatString = "\n"

                // The text views created for index 2 are plain content views, so nextCommentIndex
                // does not move while this text is laid out.
                if (paragraphs!![2].contains("/#illustration#")) {
                    // Trailing empty pieces are dropped, so "A/#illustration#B/#illustration#"
                    // yields ["A", "B"] and only one illustration, placed between A and B; an
                    // illustration follows only a piece that is not last.
                    val m_Elam = paragraphs!![2].split("/#illustration#".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                    for (i in m_Elam.indices) {
                        if (i != m_Elam.size - 1) {
                            // For pieces A, B, C the views read "\nA\n\n", an illustration,
                            // "\nB\n\n", another illustration, then "C".
                            formatString = "\n${m_Elam[i]}\n\n"

                            val linearLayout =
                                LessonUtils.createContentTextView(activity, formatString, accentColor, false)
                            layout.addView(linearLayout)


                            Log.d(
                                "tag",
                                "onCreateView: text parameters == ${(linearLayout.layoutParams == null)}"
                            )

                            val illustration = paragraphs!![0]
                            layout.addView(
                                createIllustrationView()
                            )
                        } else {
                            // The last piece is shown as is, without added newlines.
                            formatString = m_Elam[m_Elam.size - 1]
                            layout.addView(
                                LessonUtils.createContentTextView(
                                    activity,
                                    formatString,
                                    accentColor,
                                    false
                                )
                            )
                        }
                    }
                } else {
                    // Without markers, the whole text is wrapped in newlines, and the last
                    // createContentTextView argument is true, unlike for the split pieces.
                    val cleanText = "\n${paragraphs!![2]}\n\n"
                    layout.addView(
                        LessonUtils.createContentTextView(activity, cleanText, accentColor, true)
                    )
                }

                // trimLessonText is applied before splitting, and trailing empty pieces are
                // dropped as above.
                val atLayParagraphs: List<String> =
                    LessonUtils.trimLessonText(paragraphs!![3]).split("@@@".toRegex())
                        .dropLastWhile { it.isEmpty() }

                val subTitle: String =
                    if (paragraphs!!.size > 1) getString(R.string.summary) else getString(R.string.digest_skewed)

                val atLeastThis = StringBuilder()

                // Joins the pieces with three newlines, and the first piece always gets the
                // separator. One piece "x" gives "x\n\n\n", while ["x", "y", "z"] gives
                // "x\n\n\ny\n\n\nz".
                for (index in atLayParagraphs.indices) {
                    if (index == 0) {
                        atLeastThis.append(atLayParagraphs[index]).append("\n\n\n")
                    } else if (index != atLayParagraphs.size - 1) {
                        atLeastThis.append(atLayParagraphs[index]).append("\n\n\n")
                    } else {
                        atLeastThis.append(atLayParagraphs[index])
                    }
                }

                val atLayString = atLeastThis.toString()

                val atLaySpannable =
                    LessonUtils.buildStyledText(
                        activity,
                        atLayString,
                        intArrayOf(
                            Lesson.getHighlightColor(activity),
                            Lesson.getSurfaceColor(activity),
                            Lesson.getDividerColor(activity),
                            highlightColor
                        )
                    )

                // Offsets for the spans below come from the joined text with "#" removed. Each
                // piece is looked up with its own "#" removed, so the two match.
                val spanMainText = atLayString.replace("#".toRegex(), "")

                for (subTitleText in atLayParagraphs) {
                    val actualString = subTitleText.replace("#".toRegex(), "")
                    val color: ForegroundColorSpan =
                        ForegroundColorSpan(highlightColor)

                    // Colors and bolds the first two characters of each piece at its first
                    // occurrence in the joined text, so a piece repeated later gets its span on
                    // the earlier copy.
                    atLaySpannable.setSpan(
                        color,
                        spanMainText.indexOf(actualString),
                        spanMainText.indexOf(actualString) + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val style = StyleSpan(Typeface.BOLD)

                    atLaySpannable.setSpan(
                        style,
                        spanMainText.indexOf(actualString),
                        spanMainText.indexOf(actualString) + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The 9 in the end offset is the length of "Muhtasari", so the span covers the
                    // first occurrence of that word in the whole joined text.
                    if (actualString.contains("Muhtasari")) {
                        val spanColor = highlightColor
                        val sColor: ForegroundColorSpan =
                            ForegroundColorSpan(spanColor)

                        atLaySpannable.setSpan(
                            sColor,
                            spanMainText.indexOf("Muhtasari"),
                            spanMainText.indexOf("Muhtasari") + 9,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }


                // The heading and sections are skipped when index 3 equals the dawn_contrived
                // string resource.
                if (paragraphs!![3] != getString(R.string.dawn_contrived)) {
                    val atlayText = LessonUtils.createContentTextView(activity, subTitle, accentColor, false)
                    atlayText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    atlayText.setTextColor(highlightColor)
                    atlayText.text = subTitle
                    layout.addView(atlayText)

                    for (atLayText in atLayParagraphs) {
                        // The post-increment hands each piece the current slot and then advances
                        // it, so three pieces take slots 0, 1 and 2 and leave nextCommentIndex at
                        // 3; the page position is passed as quarterIndex.
                        val component = createTextSection(
                            true, atLayText, taggedHolder,
                            position, nextCommentIndex++
                        )
                        layout.addView(component)
                    }
                }

                val verseOfTheDayText =
                    paragraphs!![4]
                if (verseOfTheDayText != null) {
                    layout.addView(
                        createScriptureNote(
                            activity,
                            verseOfTheDayText
                        )
                    )
                }
            } else {
                // Plain lesson layout: the lesson text is commentable throughout, and every
                // handleCommentSpaces call continues numbering from the slot the previous call
                // returned.
                val arCommentColumnName =
                    LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
                val commentsArString = ListUtils.safeGet(1, paragraphs) as String?

                val tag =
                    TaggedHolder(
                        2,
                        arCommentColumnName,
                        commentsArString,
                        "comments",
                        false
                    )

                if (paragraphs!![2].contains("/#illustration#")) {
                    val m_lessonElam = paragraphs!![2].split("/#illustration#".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                    for (i in m_lessonElam.indices) {
                        if (i != m_lessonElam.size - 1) {
                            // The result feeds the next call, so slot numbers run on across
                            // illustration breaks without restarting.
                            nextCommentIndex = LessonUtils.handleCommentSpaces(
                                layout, m_lessonElam[i],
                                tag, position, nextCommentIndex
                            )
                            val illustration = paragraphs!![0]
                            layout.addView(createIllustrationView())
                        } else {
                            nextCommentIndex =
                                LessonUtils.handleCommentSpaces(
                                    layout,
                                    m_lessonElam[m_lessonElam.size - 1], tag, position,
                                    nextCommentIndex
                                )
                        }
                    }
                } else {
                    // Two newlines are appended to unsplit text before it is laid out.
                    val lessonText =
                        paragraphs!![2] + "\n\n"
                    nextCommentIndex =
                        LessonUtils.handleCommentSpaces(layout, lessonText, tag, position, nextCommentIndex)
                }

                // Adds one more section at the next slot unless index 3 equals dawn_contrived.
                // Here index 3 is not split on "@@@", and isSabbath is false, so there is no
                // leading-character highlight.
                if (paragraphs!![3] != getString(R.string.dawn_contrived)) {
                    layout.addView(
                        createTextSection(
                            false,
                            paragraphs!![3], tag, position, nextCommentIndex++
                        )
                    )
                }

                val verseOfTheDayText =
                    paragraphs!![4]
                if (verseOfTheDayText != null) {
                    layout.addView(
                        createScriptureNote(
                            activity,
                            verseOfTheDayText
                        )
                    )
                }
            }

            // Header styling shared by both non-cover layouts; this rounded drawable is recolored
            // from palette slot 3 and becomes the date background.
            val drawable = ContextCompat.getDrawable(activity, R.drawable.rounded_background) as GradientDrawable?
            Objects.requireNonNull(drawable)
            drawable!!.setColor(if (Lesson.uiMode == 16) Lesson.toPastelColor(Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 3)) else Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 3))

            val titleLayout = rootView.findViewById<LinearLayout>(R.id.title_layout)

            val dateLayout = rootView.findViewById<TextView>(R.id.data_layout)
            val dayStringTextView = rootView.findViewById<TextView>(R.id.day_layout)

            dateLayout.text = dateString
            dayStringTextView.text = dayString
            shortTitle.setTextColor(
                Lesson.getQuarterColor(
                    activity,
                    Lesson.requiredQuarter,
                    2
                )
            )

            titleLayout.setBackgroundColor(
                Lesson.getQuarterColor(
                    activity,
                    Lesson.requiredQuarter,
                    1
                )
            )

            dateLayout.setTextColor(
                Lesson.getQuarterColor(
                    activity,
                    Lesson.requiredQuarter,
                    4
                )
            )

            dayStringTextView.setTextColor(
                Lesson.getQuarterColor(
                    activity,
                    Lesson.requiredQuarter,
                    4
                )
            )

            scrollView.setBackgroundColor(Lesson.getScreenBackgroundColor(activity))

            dayStringTextView.setBackgroundColor(if (Lesson.uiMode == 16) Lesson.toPastelColor(Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 3)) else Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 3))
            // The date gets the rounded drawable while the day label gets a flat color, both from
            // palette slot 3.
            dateLayout.background = drawable
        }

        return rootView
    }

    /**
     * Removes the entries that onCreate and onViewCreated added under this page's position, before
     * the fragment itself is destroyed.
     */
    override fun onDestroy() {
        viewModel.removeComments(position)
        viewModel.removePageCommentCount(position)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every resume, after onCreateView has set rootView, and fills user comments into the
     * view for this position.
     */
    override fun onResume() {
        super.onResume()
        LessonUtils.populateUserComments(rootView, position)
    }

    /**
     * Runs right after onCreateView, so nextCommentIndex holds the number of slots used, and that
     * number is recorded under this position.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.addPageCommentCount(position, nextCommentIndex)
    }

    /**
     * Inflates a new illustration_holder for each call; the request options are sized 400 by 250dp
     * in pixels, which is 1200 by 750 at density 3.0.
     */
    private fun createIllustrationView(): View {
        val illustrationViewHolder = View.inflate(activity, R.layout.illustration_holder, null)
        val illustrationView = illustrationViewHolder.findViewById<ImageView>(R.id.illustrator)
        val widthPixel = (ViewUtils.getDensity(activity) * 400f).toInt()
        val heightPixel = (ViewUtils.getDensity(activity) * 250f).toInt()

        val illustrationOptions =
            RequestOptions()
                .override(widthPixel, heightPixel)
                .clone()

        return illustrationViewHolder
    }


    /**
     * Builds a tappable card that shows the fixed prefix followed by the reading, with the reading
     * colored and bold; a tap hands the bare reading text to ActionClickListener2.
     */
    private fun createScriptureNote(context: Context, scripture: String): View {
        val passageReferencePrefix = "Usomaji wa Biblia : "
        val finalScripture = passageReferencePrefix + scripture
        val preferences = AlarmFragment.getSettingsPrefs(context)
        val scaleFactor = preferences.getFloat("textSize", 0f)

        val viewHolder = View.inflate(activity, R.layout.scripture_layout, null)
        // bindFlowNotes receives both the bare reading and the prefixed text so that it can find
        // where the reading starts.
        val flowNoteText = bindFlowNotes(scripture, finalScripture, context)
        val backgroundImage = viewHolder.findViewById<ImageView>(R.id.background_image)
        val verseOfTheDayTextView = viewHolder.findViewById<TextView>(R.id.verse_text)

        // Ring sizes in dp are turned into pixels: at density 2.0 the stroke is 26, the corner
        // radius 76 and the size 112 pixels.
        val strokeWidth =
            (13 * context.resources.displayMetrics.density).toInt()
        val dpVal =
            (38 * context.resources.displayMetrics.density).toInt()

        val size =
            (56 * context.resources.displayMetrics.density).toInt()

        val roundedDrawable = GradientDrawable()
        roundedDrawable.setStroke(strokeWidth, Lesson.getAccentColor(context))
        roundedDrawable.setSize(size, size)
        roundedDrawable.cornerRadius = dpVal.toFloat()
        backgroundImage.setImageDrawable(roundedDrawable)

        // Uses the same 16 + 16 × scale sizing as the lesson text.
        verseOfTheDayTextView.textSize = 16f + scaleFactor * 16f
        verseOfTheDayTextView.setText(flowNoteText)

        viewHolder.setOnClickListener(
            ActionClickListener2(
                context,
                scripture,
                3
            )
        )

        return viewHolder
    }


    /**
     * Returns the prefixed text with an accent color span and a bold span over the reading's first
     * occurrence. A reading after the 20-character prefix gets a span from 20 to 20 plus its
     * length, but a reading that also appears inside the prefix, such as "a", is marked there
     * instead.
     */
    private fun bindFlowNotes(
        flowNotes: String,
        finalVerseOfTheDay: String,
        context: Context,
    ): SpannableString {
        val verseOfTheDay = SpannableString(finalVerseOfTheDay)

        val verseOfTheDayColor = ForegroundColorSpan(Lesson.getAccentColor(context))
        val verseOfTheDayStyle = StyleSpan(Typeface.BOLD)

        verseOfTheDay
            .setSpan(
                verseOfTheDayColor,
                finalVerseOfTheDay.indexOf(flowNotes),
                finalVerseOfTheDay.indexOf(flowNotes) + flowNotes.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        verseOfTheDay.setSpan(
            verseOfTheDayStyle,
            finalVerseOfTheDay.indexOf(flowNotes),
            finalVerseOfTheDay.indexOf(flowNotes) + flowNotes.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return verseOfTheDay
    }

    /**
     * Builds one commentable section: a bold text view above an EditTextAdvanced whose initial
     * text comes from the view model slot at [quarterIndex][commentIndex]. Both callers pass the
     * page position as quarterIndex.
     */
    private fun createTextSection(
        isSabbath: Boolean,
        paragraphText: String,
        holder: TaggedHolder,
        quarterIndex: Int,
        commentIndex: Int,
    ): LinearLayout {
        val drawable =
            ContextCompat.getDrawable(activity, R.drawable.lighter_rounded) as GradientDrawable?

        val preferences = AlarmFragment.getSettingsPrefs(activity)
        val scaleFactor = preferences.getFloat("textSize", 0f)
        val textColor = Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 14)
        ContextCompat.getColor(activity, R.color.colorPrimaryDark)
        Math.floor(
            (2 * ViewUtils.getDensity(activity)).toDouble()
        )
        val atlayHighlightColor: Int = Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 29)

        Objects.requireNonNull(drawable)
        // The background comes from palette slot 15; the drawable is fetched from the resource and
        // recolored here.
        drawable?.setColor(Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 15))

        FrameLayout(activity)
        val contentLayout = LinearLayout(activity)

        contentLayout.orientation = LinearLayout.VERTICAL

        val atlayText = TextView(activity)
        val commentEditText = EditTextAdvanced(activity, null, 0)

        commentEditText.id = R.id.comments_area
        atlayText.id = R.id.atlay_text


        View(activity)
        View(activity)

        val atlayTextParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The comment box gets margins of 15dp at the sides and 30dp below, set from the pixel
        // values computed further down.
        val commentsAreaLayoutParams: ViewGroup.MarginLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        val contentLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

        val editTextColor = Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 40)

        val commentsTextAreaBackground =
            ViewUtils.createRoundedDrawable(
                activity,
                Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 39), 20f
            )

        // dp paddings are converted with the display density, so 15dp at density 2.0 is 30 pixels.
        val padding15 = (ViewUtils.getDensity(activity) * 15f).toInt()
        val padding30 = (ViewUtils.getDensity(activity) * 30f).toInt()
        val padding20 = (ViewUtils.getDensity(activity) * 20f).toInt()

        commentsAreaLayoutParams.setMargins(padding15, 0, padding15, padding30)
        val mAtlayParagraphs = paragraphText

        // Styled with the same four-color set used elsewhere, with palette slot 29 as the last
        // color.
        val spannableParagraphText =
            LessonUtils.buildStyledText(
                activity,
                mAtlayParagraphs,
                intArrayOf(
                    Lesson.getHighlightColor(activity),
                    Lesson.getSurfaceColor(activity),
                    Lesson.getDividerColor(activity),
                    atlayHighlightColor
                )
            )

        // Only the sectioned layout passes true; its sections get the highlight color on their
        // first two characters.
        if (isSabbath) {
            val color: ForegroundColorSpan = ForegroundColorSpan(atlayHighlightColor)
            spannableParagraphText.setSpan(
                color, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (paragraphText.contains("Muhtasari")) {
                val atlayHighlight: ForegroundColorSpan = ForegroundColorSpan(
                    Lesson.getQuarterColor(activity, Lesson.requiredQuarter, 29)
                )
                // This offset is taken from the styled text, whose markers are removed.
                spannableParagraphText.setSpan(
                    atlayHighlight,
                    spannableParagraphText.indexOf("Muhtasari"),
                    spannableParagraphText
                        .indexOf("Muhtasari") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


        }

        // Web URLs are detected automatically and made clickable through LinkMovementMethod.
        atlayText.movementMethod = LinkMovementMethod.getInstance()
        atlayText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
        atlayText.textSize = 16f + scaleFactor * 16f
        atlayText.autoLinkMask = Linkify.WEB_URLS
        atlayText.setPadding(padding20, padding30, padding20, padding30)
        atlayText.layoutParams = atlayTextParams
        atlayText.setTextColor(textColor)
        atlayText.id = R.id.atlay_text
        atlayText.text = spannableParagraphText

        // Reads the saved comment for this slot; the !! throws if commentsByPage has no entry for
        // this key.
        val commentsText = viewModel.commentsByPage[quarterIndex]!![commentIndex]

        // The focus listener receives the page key and the TaggedHolder, which carries the
        // saved-comment string and the name from getQuarterTableName.
        commentEditText.onFocusChangeListener = CommentFocusListener(quarterIndex, holder)

        commentEditText.setPadding(padding15, padding15, padding15, padding15)
        commentEditText.textSize = 16f + scaleFactor * 16f
        commentEditText.autoLinkMask = Linkify.WEB_URLS
        commentEditText.layoutParams = commentsAreaLayoutParams
        commentEditText.setTextColor(editTextColor)
        commentEditText.background = commentsTextAreaBackground
        commentEditText.setText(commentsText)
        // The tag carries the slot number. Every box shares the comments_area id, so the tag is
        // what tells them apart.
        commentEditText.tag = commentIndex

        contentLayout.layoutParams = contentLayoutParams
        contentLayout.background = drawable
        contentLayout.addView(atlayText)
        contentLayout.addView(commentEditText)
        Log.d(
            "tag",
            "onCreateView: scaleFactor in finalText size == $scaleFactor"
        )
        return contentLayout
    }

}
