/*
 * Shows one lesson page as a vertical list, with a collapsing header, a page number badge and an
 * optional weekly cover image, all colored from the activity-scoped view model. `onCreate` reads
 * the page's arguments, splits the saved notes into numbered user comments and registers them with
 * the view model under `position`. `parseParagraphs`, `handleCommentSpaces` and `parseContent`
 * turn paragraph text into an ordered list of `CommentDraft` entries whose `kind` marks an image
 * (16), a comment slot (14), body text (13) or a section title (12). `position` and `viewModel`
 * live in the companion and are shared by every instance, so `onCreate` must run before any
 * companion method reads `viewModel`, and `onDestroy` clears this page's entries.
 */
package app.lesson.ui2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lesson.LessonUtils
import app.lesson.LessonUtils.getWeekCount
import app.lesson.LessonUtils.stripAggressive as stripAggressiveText
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.ui.SpacingDecoration
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.databinding.LessonLayoutBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class CornerstoneFragment : Fragment() {

    /**
     * Raw saved comments for this page, one per comment slot, separated by "@@@"; read from the
     * "notes" argument.
     */
    var notes: String? = null
    /**
     * Quarter number and year used only to build the file paths of the cover and paragraph images.
     */
    @JvmField
    var quarterIndex: Int = 0
    @JvmField
    var quarterYear: Int = 0


    /**
     * Page text from the "paragraphs" argument; element 0 is used as the header title, so the list
     * must be non-null and non-empty before `onCreateView`.
     */
    var paragraphs: ArrayList<String>? = null

    companion object {
        /**
         * Shared by all instances: it is overwritten by each `onCreate`, and image lookups and
         * comment parsing use whatever value was set last.
         */
        @JvmField
        var position = 0
        /**
         * Set in `onCreate`; each companion method that touches it throws if called before any
         * fragment has been created.
         */
        lateinit var viewModel: CornerstoneViewModel

        /**
         * Splits plain text into body (13) and title (12) drafts, recursing on the text after each
         * title. For "Intro\nPicha ya Haraka\nBody" the word "haraka" ends at the second newline,
         * the title span "\nPicha ya Haraka" is found, and the result is Intro (13), "Picha ya
         * Haraka" (12), Body (13).
         */
        fun parseContent(str: String): ArrayList<CommentDraft> {
            val spaces = ArrayList<CommentDraft>()

            var content = str.trim { it <= ' ' }.trim()
            // Words are collected from this lowercased copy, while titles and splits are cut from
            // `content`, so positions from one are used as indexes into the other.
            val inputText = content.lowercase(Locale.getDefault())

            var data = ""

            var contentDetected: Array<String>
            var leftOverContent = ""
            val titleRegex = "[a-zA-Z]"

            // content without latin letters is stripped aggressively
            val patternContent = Pattern.compile(titleRegex)
            val matcherContent = patternContent.matcher(content)
            if (!matcherContent.find()) {
                content = stripAggressiveText(content)
            }

            // Letters build up `data`; any other character ends the word, and that word is then
            // compared with the header keywords.
            for (index in inputText.indices) {
                val c = inputText[index]

                val isSpecialChar = !Character.isLetter(c) && !Character.isWhitespace(c) && !Character.isDigit(c)

                if (Character.isLetter(c)) {
                    data = "$data$c"
                } else if (Character.isSpaceChar(c) || Character.isWhitespace(c) || isSpecialChar) {
                    if (data.isNotEmpty()) {

                        // Single words that can appear inside a title; a match here only starts
                        // the full title check below.
                        val headers = arrayOf<String?>(
                            "Haraka",
                            "Unaonaje",
                            "Wajua",
                            "Kisa",
                            "Mkazo",
                            "zaidi"
                        )
                        for (i in headers.indices) {

                            if (headers[i].equals(data, ignoreCase = true)) {

                                // look back for the start of the header line
                                for (j in index downTo 0) {
                                    // Starts at the current index and moves toward earlier line
                                    // breaks; an invalid span does not stop the scan, so longer
                                    // spans reaching back over earlier lines are tried until one
                                    // is valid or index 0 is reached.
                                    if (inputText[j] == '\n' || j == 0) {
                                        var titleOnly =
                                            content.substring(j, index).replace("\\s".toRegex(), "")
                                                .lowercase(Locale.getDefault())

                                        // verify title validity
                                        var isValidTitle = false

                                        // The span with whitespace removed must be at most 22
                                        // characters and contain one of the known title phrases;
                                        // "Picha ya Haraka" becomes "pichayaharaka", 13
                                        // characters, which is valid.
                                        if (titleOnly.length <= 22) {
                                            if (titleOnly.contains("pichayaharaka")
                                                || titleOnly.contains("unaonaje")
                                                || titleOnly.contains("je,wajua")
                                                || titleOnly.contains("jewajua")
                                                || titleOnly.contains("katikakisa")
                                                || titleOnly.contains("kutokakatikakisa")
                                                || titleOnly.contains("ayazamkazo")
                                                || titleOnly.contains("umaizi")
                                                || titleOnly.contains("utambuzi")
                                                || titleOnly.contains("umaizi(utambuzi)zaidi")
                                            ) {
                                                isValidTitle = true
                                            }
                                        }

                                        Log.e(Lesson.logTag, "analyseContentData: header.length() ==== ${titleOnly.length}")
                                        Log.e(Lesson.logTag, "analyseContentData: headerIsValid ==== $isValidTitle")

                                        // if title is valid continue
                                        if (isValidTitle) {
                                            println("Found a newline at index: $j")

                                            // The raw span keeps its spacing and line break so
                                            // that the split below matches the text exactly.
                                            titleOnly = content.substring(j, index)

                                            // A limit of 2 splits only at the first occurrence of
                                            // the title, so text before it becomes `[0]` and
                                            // everything after it becomes `[1]`.
                                            contentDetected = content.split(
                                                Regex(Pattern.quote(titleOnly)),
                                                2
                                            ).toTypedArray()

                                            Log.e(Lesson.logTag, "analyseContentData: titleDetected == $titleOnly")
                                            Log.e(Lesson.logTag, "analyseContentData: contentDetected 1 == ${contentDetected[0]}")
                                            Log.e(Lesson.logTag, "analyseContentData: contentDetected 2 == ${contentDetected[1]}")

                                            // the rest is left over content only if it has latin letters
                                            val patternLeftOverContent = Pattern.compile(titleRegex)
                                            val matcherLeftOverContent = patternLeftOverContent.matcher(contentDetected[1])
                                            if (matcherLeftOverContent.find()) {
                                                leftOverContent = contentDetected[1]
                                            } else {
                                                // With no Latin letters after the title, the rest is
                                                // not parsed again; the text after the matched word
                                                // is stripped and added as body once the loop ends.
                                                content = content.substring(index + 1)
                                                content = stripAggressiveText(content)
                                                leftOverContent = ""
                                            }


                                            Log.e(Lesson.logTag, "analyseContentData: leftOverContent== $leftOverContent")

                                            if (contentDetected[0].trim().isNotEmpty()) {
                                                Log.e(Lesson.logTag, "analyseContentData: contentTexts[0] == ${contentDetected[0]}")
                                                val comment = CommentDraft()
                                                comment.comment = stripAggressiveText(contentDetected[0])
                                                comment.kind = 13 // hint to be main content
                                                spaces.add(comment)
                                            }
                                            val commentTitle = CommentDraft()
                                            // The trim drops the leading line break captured by
                                            // the backward scan.
                                            commentTitle.comment = titleOnly.trim().replace("\u0000", "")
                                            commentTitle.kind = 12 // hint to be title
                                            spaces.add(commentTitle)
                                            break
                                        }
                                    }
                                }
                                // Stops checking further headers once one keyword has matched,
                                // whether or not a valid title was found.
                                break
                            }
                        }
                        data = ""
                    }
                }


                // stop at the first left over content
                if (leftOverContent.trim().isNotEmpty()) {
                    // Once a title has split off a remainder, the rest of this pass is ignored and
                    // the remainder is parsed by the recursive call below.
                    break
                }
            }


            if (leftOverContent.trim().isNotEmpty()) {
                // The recursion ends when a remainder contains no valid title, and that text is
                // then added as one body draft.
                spaces.addAll(parseContent(leftOverContent))
                return spaces
            }
            // return data content
            if (content.trim().isNotEmpty()) {
                content = stripAggressiveText(content)
                val cmt = CommentDraft()
                cmt.comment = content
                cmt.kind = 13

                spaces.add(cmt)
            }
            return spaces
        }


        /**
         * Splits text at `<...>` comment markers into content and numbered comment slots. For
         * "Read this <Andika hapa> then more" with tag 0, it returns the parsed "Read this ", a
         * slot with tag 0 for "<Andika hapa>", then the parsed " then more" from a call with tag
         * 1.
         */
        fun handleCommentSpaces(page: Int, spaceTag: Int, content: String): ArrayList<CommentDraft> {
            Log.e(Lesson.logTag, "handleCommentSpaces: commentTag == $spaceTag")
            val spaces = ArrayList<CommentDraft>()

            if (content.contains("<")) {
                // Takes the first `<` and the first `>` after it, so the text needs a `>` after its
                // first `<`, or `substring` throws.
                val commentQueryText = content.substring(
                    content.indexOf("<"),
                    content.indexOf(">", content.indexOf("<")) + 1
                ).trim()
                Log.e(Lesson.logTag, "handleCommentSpaces: commentQueryText == $commentQueryText")
                // Splits around the exact marker text, so only later markers with the same wording
                // act as split points here; other markers stay inside the last piece and are
                // handled by the recursive call.
                val contentPieces = content.split(Regex(Pattern.quote(commentQueryText)))
                // parse and split headlines and contents
                // if has content classify as content
                if (contentPieces.isNotEmpty()) {
                    if (contentPieces[0].trim().isNotEmpty()) {
                        spaces.addAll(parseContent(contentPieces[0]))
                    }
                    // Records that this page has at least `spaceTag + 1` comment slots.
                    viewModel.addPageCommentCount(page, spaceTag + 1)
                    val comment = CommentDraft()
                    comment.text = LessonUtils.trimLessonText(commentQueryText)
                    // Slot number `spaceTag` matches index `spaceTag` of the "@@@"-separated notes
                    // stored in `onCreate`.
                    comment.comment = getUserComment(page, spaceTag)
                    comment.kind = 14 // hint to be user comment
                    comment.tag = spaceTag
                    spaces.add(comment)
                    Log.e(Lesson.logTag, "handleContentWithCommentSpaces: header comment == ${comment.text}")

                    // The last piece may hold further markers; the next slot takes the following
                    // tag number.
                    spaces.addAll(handleCommentSpaces(page,spaceTag + 1, contentPieces[contentPieces.size - 1]))
                    return spaces
                }
                viewModel.addPageCommentCount(page, spaceTag + 1)
                val comment = CommentDraft()
                comment.text = LessonUtils.trimLessonText(commentQueryText)
                comment.comment = getUserComment(page, spaceTag)
                comment.kind = 14 // hint to be user comment
                comment.tag = spaceTag
                spaces.add(comment)
                Log.e(Lesson.logTag, "handleContentWithCommentSpaces: header comment == ${comment.text}")

                return spaces

            }
            if (content.trim().isNotEmpty()) {
                spaces.addAll(parseContent(content))
            }
            return spaces
        }

        /**
         * Pads single-digit tags to two digits and picks the extension: tag 3 web gives
         * "image_03.jpg", tag 12 not web gives "image_12.png".
         */
        fun buildImageFileName(imageTag: Int, isWebImage: Boolean): String {
            return "image" + (if (imageTag < 10) "_0$imageTag" else "_$imageTag") + if (isWebImage) ".jpg" else ".png"
        }

        /**
         * Looks up the saved text for one slot; a missing entry and the stored marker "--" both
         * give an empty string.
         */
        fun getUserComment(page: Int, commentTag: Int): String {
            // The cast assumes `onCreate` has already stored a `SparseArray` for this page.
            val sparseArray: SparseArray<String> = viewModel.commentsByPage[page] as SparseArray<String>

            val userComment: String? = sparseArray.get(commentTag)

            Log.e(Lesson.logTag, "populateUserComments: COMMENT TAG == $commentTag")
            Log.e(Lesson.logTag, "populateUserComments: user comment == $userComment")

            if (userComment != null) {
                if (userComment == "--") return ""
                return userComment
            }
            return ""
        }

    }


    /**
     * The hosting activity, cached in `onCreate` and used for colors, dp conversion, image loading
     * and `filesDir`.
     */
    lateinit var activity: AppCompatActivity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Re-reads the activity when it was never set or has changed since, such as after the
        // fragment is attached to a new activity.
        if (!::activity.isInitialized || activity !== getActivity()) {
            activity = getActivity() as AppCompatActivity
        }

        arguments?.let {
            paragraphs = it.getStringArrayList("paragraphs")
            notes = it.getString("notes")

            quarterIndex = it.getInt("QuarterIndex")
            quarterYear = it.getInt("QuarterYear")

            // Overwrites the shared position, so from here on companion methods and image paths
            // refer to this page.
            position = it.getInt("position")

        }



        // Splits the notes at "@@@" and stores each piece by index, trailing empty pieces removed:
        // "a@@@--@@@" stores 0 to "a" and 1 to "--".
        val commentsData = SparseArray<String>()
        notes?.let {notes ->
            notes.split("@@@").dropLastWhile { it.isEmpty() }.forEachIndexed { i, s ->
                commentsData.put(i, s)
            }
        }

        // Scoped to the activity, so all pages share one view model and its per-page maps.
        viewModel = ViewModelProvider(requireActivity()).get(CornerstoneViewModel::class.java)
        viewModel.addCommentsData(position, commentsData)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = LessonLayoutBinding.inflate(inflater, container, false)
        // Colors are read from the view model for the current activity each time the view is
        // built.
        val borderColor = viewModel.getBorderColor(activity)
        val colorOverlay = viewModel.getOverlayColor(activity)
        val commentBorderColor = viewModel.getSubtleColor(activity)
        val scrollBarColor = viewModel.getHighlightColor(activity)

        // init UI Values
        val internalPadding = ViewUtils.dpToPx(activity, 15)
        val spaceEndCardText = ViewUtils.dpToPx(activity, 30)
        // Extra space added after the last list item through `SpacingDecoration`.
        val bottomSpace = ViewUtils.dpToPx(activity, 160)


        // for items list
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val adapter = ContentListAdapter(this, activity, paragraphs)


        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(SpacingDecoration(0, 0, 0, bottomSpace))
        binding.recycler.layoutManager = linearLayoutManager
        // The badge shows the week number derived from the page position, not the page position
        // itself.
        binding.pageNumberText.text = getWeekCount(position, viewModel.getPagesPerWeek()).toString()
        binding.pageNumberText.background.colorFilter = PorterDuffColorFilter(
            viewModel.getSurfaceColor(activity),
            PorterDuff.Mode.SRC_ATOP
        )

        // check if image exists
        val weeklyImageFile = File(
            activity.filesDir,
            "Lesson_Cornerstone/$quarterYear/Quarter$quarterIndex/${getLessonFolder(
                getWeekCount(position, viewModel.getPagesPerWeek())
            )}/weekCover"
        )

        Log.e(Lesson.logTag, "getLessonImages: weeklyImageFile length == ${weeklyImageFile.length()}")

        // A missing or zero-length cover file leaves the cover empty and disables the motion
        // layout.
        if (weeklyImageFile.exists() && weeklyImageFile.length() != 0L) {
            Glide.with(activity).load(weeklyImageFile)
                .transition(DrawableTransitionOptions.withCrossFade(250))
                .into(binding.coverImage)
        } else {
            binding.motion.isEnabled = false
        }

        binding.motion.setBackgroundColor(viewModel.getBackgroundColor(activity))
        binding.recycler.setBackgroundColor(viewModel.getBackgroundColor(activity))
        binding.theToolBar.setBackgroundColor(viewModel.getMutedColor(activity))
        // The first paragraph serves as the title in both the collapsing bar and the toolbar.
        binding.theCollapseBar.text = paragraphs!![0]
        binding.theToolBar.text = paragraphs!![0]


        return binding.root
    }

    override fun onDestroy() {
        // Clears the per-page data stored for this position. Without this, a later page at the
        // same position would read stale comments and counts.
        // `position` is shared, and a page created since (a jump to another week) may have replaced
        // it, so this page's own position is taken from its arguments for the removal.
        val shownPosition = position
        position = arguments?.getInt("position") ?: position
        viewModel.removeCommentsData(position)
        viewModel.removePageCommentCount(position)
        // Puts back the shared value that was current before this page's removal, so the page now
        // set in `position` keeps its own data.
        position = shownPosition
        super.onDestroy()
    }


    /**
     * Builds the path of an image from the year, quarter, week folder and image number, using the
     * shared `position` to pick the week.
     */
    fun getImageFile(page: Int, isWebImage: Boolean): File {
        val fileName: String = buildImageFileName(page, isWebImage)
        val lessonFolder = getLessonFolder(getWeekCount(position, viewModel.getPagesPerWeek()))

        return File(activity.filesDir, "Lesson_Cornerstone/$quarterYear/Quarter$quarterIndex/$lessonFolder/$fileName")
    }

    /**
     * Pads the week number to two digits: 7 gives "lesson_07" and 15 gives "lesson_15".
     */
    fun getLessonFolder(tag: Int): String {
        return "lesson" + "_${if (tag < 10) "0$tag" else "$tag"}"

    }

    /**
     * Splits a paragraph at `<image>` markers. Results are appended to `spaces` in place, so the
     * recursive call's return value can be ignored. Image numbers continue from `start`. With a
     * start of 0, the first marker maps to image_01 and the second to image_02.
     * Comment tags go on from the comment slots already in `spaces`, so a comment after an image
     * does not take the tag of one before it.
     */
    fun parseParagraphs(
        start: Int,
        input: String,
        spaces: ArrayList<CommentDraft>
    ): ArrayList<CommentDraft> {
        var multiPages = start
        if (input.contains("<image>")) {
            // Incremented before the lookup, so the marker's image number is always one more than
            // `start`.
            multiPages++
            val pieces: Array<String> = input.split(Regex(Pattern.quote("<image>")), 2).toTypedArray()

            if (pieces[0].trim().isNotEmpty()) {
                // The next slot number is the count of comment slots (kind 14) already in
                // `spaces`.
                spaces.addAll(handleCommentSpaces(position, spaces.count { it.kind == 14 }, pieces[0]))
            }

            // An image entry is added only when a non-empty .png or .jpg exists for this number;
            // without either, the marker is dropped but its number is still used up.
            if (getImageFile(multiPages, false).isFile &&
                    getImageFile(multiPages, false).length() != 0L ||
                    getImageFile(multiPages, true).isFile && getImageFile(multiPages, true).length() != 0L) {

                val draft = CommentDraft()
                // The .jpg name is chosen whenever a non-empty .jpg exists, even when a .png
                // exists as well; otherwise the .png name is used.
                draft.comment = buildImageFileName(multiPages, getImageFile(multiPages, true).isFile  && getImageFile(multiPages, true).length() != 0L)
                draft.kind = 16


                spaces.add(draft)
            }

            // Handles the text after this marker, and any further markers in it, with the next
            // image number.
            parseParagraphs(multiPages, pieces[pieces.size - 1], spaces)

            return spaces
        }

        if (input.trim().isNotEmpty()) {
            spaces.addAll(handleCommentSpaces(position, spaces.count { it.kind == 14 }, input))
        }

        return spaces
    }
}
