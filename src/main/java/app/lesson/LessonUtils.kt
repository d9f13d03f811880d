package app.lesson

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.core.math.MathUtils
import androidx.emoji2.text.flatbuffer.MetadataList
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import app.billing.TaggedHolder
import app.bible.ui.VerseSpan
import app.lesson.ui.CommentFocusListener
import app.schedule.PrimarySqlBuilder
import app.ui.AlarmFragment
import app.ui.ContentDbHelper
import app.util.ViewUtils
import com.myApp.mazala.kuakiroho.EditTextAdvanced
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public object LessonUtils {

/**
 * Category codes used as the category argument throughout; each one picks preference key prefixes,
 * id suffix letters, folders, colours and string resources in the when blocks below. The raw
 * values 2660 and 3340 also appear as categories in some of those blocks.
 */
private const val LESSON_ADULT = 2340

private const val LESSON_INVERSE = 2420

private const val LESSON_BEGINNER = 2560

private const val LESSON_KINDERGARTEN = 2780

private const val LESSON_PRIMARY = 2910

private const val LESSON_POWER_POINT = 3120

private const val LESSON_CORNERSTONE = 3560

/**
 * Fixed view ids given by createCommentLayout and createContentTextView to every block they build,
 * so several views in one lesson share each id; populateUserComments finds editors by tag instead.
 */
private const val commentId: Int = 2131296535

private const val commentEditTextId: Int = 2131296536

private const val commentLayoutId: Int = 2131296534

private const val contentId: Int = 2131296552

/**
 * Starts true and turns false the first time View.transitionAlpha raises NoSuchMethodError in
 * getViewAlpha or setViewAlpha; from then on both use plain alpha for every view.
 */
@JvmStatic
public var transitionAlphaSupported: Boolean = true

/**
 * Reflective handle to View's mViewFlags, looked up on the first setViewVisibility call; it stays
 * null when the field does not exist, and setViewVisibility then does nothing.
 */
@JvmStatic
public var viewFlagsField: Field? = null

/**
 * Set after the first lookup whether it found the field or not, so the lookup runs at most once
 * per process.
 */
@JvmStatic
public var viewFlagsFetched: Boolean = false

/**
 * Application context whose answer sits in _cachedInstantApp; isInstantAppContext reuses the
 * answer only when called again with the identical (===) application context.
 */
@JvmStatic
public var _cachedContext: Context? = null

/**
 * Null means nothing is cached; isInstantAppContext clears it before each recomputation.
 */
@JvmStatic
public var _cachedInstantApp: Boolean? = null

/**
 * Lays out lesson text containing <...> comment placeholders into l, recursively: text before the
 * first placeholder becomes a content TextView, the placeholder becomes a comment block from
 * createCommentLayout, and the remainder goes to a recursive call. The return value is the next
 * unused tag, so editors are tagged 0, 1, 2 in reading order. For "A <Q1> B <Q2> C" with tag 0 the
 * views are A, Q1 (tag 0), B, Q2 (tag 1), C, and 2 is returned.
 */
@JvmStatic
public fun handleCommentSpaces(
  l: LinearLayout,
  s1: String,
  g_: TaggedHolder,
  orderID: Int,
  commentTag: Int,
): Int {
  var tag = commentTag
  Log.e(Lesson.logTag, "handleCommentSpaces: commentTag == $tag")
  val c_ = l.context
  val i3 = Lesson.getAccentColor(c_)
  // Only the first '<' and the first '>' after it are used; text with no '<' is the base case at
  // the end of the method, which adds one bottom-padded content view.
  if (s1.contains("<")) {
    // The substring keeps both angle brackets; createCommentLayout strips them for display, and
    // the split below uses the bracketed form.
    val bracketed = s1.substring(s1.indexOf("<"), s1.indexOf(">", s1.indexOf("<")) + 1)
    // strip surrounding whitespace by code point
    var end = bracketed.length
    var start = 0
    while (start < end) {
      val codePoint = bracketed.codePointAt(start)
      if (!Character.isWhitespace(codePoint)) {
        break
      }
      start += Character.charCount(codePoint)
    }
    while (end > start) {
      val codePoint = Character.codePointBefore(bracketed, end)
      if (!Character.isWhitespace(codePoint)) {
        break
      }
      end -= Character.charCount(codePoint)
    }
    val s3 = bracketed.substring(start, end)
    Log.e(Lesson.logTag, "handleCommentSpaces: commentQueryText == $s3")
    // Pattern.quote makes marker characters such as '*' or '|' inside the placeholder match
    // literally, and the -1 limit keeps empty trailing parts, so a placeholder at the very end
    // leaves an empty last element that ends the recursion with an empty content view.
    val list = Pattern.compile(Pattern.quote(s3)).split(s1, -1)
    val before = list[0]
    var index = 0
    // The text before the placeholder gets a view only if it has at least one non-whitespace code
    // point, so placeholders at the start or directly after one another add no empty views.
    while (index < before.length) {
      val codePoint = before.codePointAt(index)
      if (!Character.isWhitespace(codePoint)) {
        l.addView(createContentTextView(c_, list[0], i3, false))
        break
      }
      index += Character.charCount(codePoint)
    }
    // markIfFirstComment is true only while l is still empty, which gives a block that opens the
    // section extra top padding.
    l.addView(createCommentLayout(c_, s3, g_, orderID, tag, l.childCount == 0))
    tag++
    tag = handleCommentSpaces(l, list[list.size - 1], g_, orderID, tag)
    return tag
  }
  l.addView(createContentTextView(c_, s1, i3, true))
  return tag
}

@JvmStatic
public fun isBlankUserNotes(s: String?): Boolean {
  if (s != null) {
    var index = 0
    while (index < s.length) {
      val codePoint = s.codePointAt(index)
      if (!Character.isWhitespace(codePoint)) {
        // Pattern.split drops trailing empty parts, so "--@@@" splits to just "--" and also counts
        // as blank.
        val list = Pattern.compile("@@@").split(s)
        for (it in list) {
          if (it != "--") {
            Log.e(Lesson.logTag, "isBlankUserNotes: == FALSE")
            return false
          }
        }
        return true
      }
      index += Character.charCount(codePoint)
    }
  }
  Log.e(Lesson.logTag, "isBlankUserNotes: == TRUE")
  return true
}

@Synchronized
@JvmStatic
public fun isInstantAppContext(context: Context): Boolean {
  val applicationContext = context.applicationContext
  val cachedContext = _cachedContext
  if (cachedContext != null) {
    val cachedInstantApp = _cachedInstantApp
    if (cachedInstantApp != null && cachedContext === applicationContext) {
      return cachedInstantApp
    }
  }
  // Cleared before recomputing, so if the lookup throws, the old answer is not left paired with
  // the cached context and the next call computes again.
  _cachedInstantApp = null
  // On Android O and later the platform answer is used. Otherwise the answer depends on whether
  // the instant-apps runtime class can be loaded through this context's class loader.
  if (PlatformVersion.isAtLeastO()) {
    _cachedInstantApp = applicationContext.packageManager.isInstantApp
  } else {
    try {
      context.classLoader.loadClass(
        "com.google.android.instantapps.supervisor.InstantAppsRuntime"
      )
      _cachedInstantApp = true
    } catch (e: ClassNotFoundException) {
      _cachedInstantApp = false
    }
  }
  _cachedContext = applicationContext
  // Non-null here because each branch above assigns it.
  return _cachedInstantApp!!
}

/**
 * True once today lies more than weekCount*7 days after the quarter's start at midnight, and false
 * for a start still in the future. With 13 weeks (91 days, 7,862,400,000 ms) and a start of 1
 * January in a non-leap year, the quarter is outdated from just after midnight on 2 April.
 */
@JvmStatic
public fun isQuarterOutdated(
  quarterStartDate: String,
  weekCount: String,
): Boolean {
  val dateArray: IntArray = ViewUtils.parseDate(quarterStartDate)
  val calendar = Calendar.getInstance()
  val currentMonth = ViewUtils.getCurrentMonth()
  var isOutdatedQuarter = true
  // Calendar field numbers: 2 is MONTH, which is zero-based hence the -1, 5 is DAY_OF_MONTH and 1
  // is YEAR; 11, 12 and 13 below are HOUR_OF_DAY, MINUTE and SECOND. Today's value keeps the
  // current time of day.
  calendar.set(2, currentMonth - 1)
  calendar.set(5, ViewUtils.getCurrentDay())
  calendar.set(1, ViewUtils.getCurrentYear())
  val currTimeInMils = calendar.timeInMillis
  // clear() resets every field including milliseconds, so the start time below is midnight in the
  // default time zone.
  calendar.clear()
  // parseDate yields a zero-based month, so it is set without the -1 applied to the current
  // month above.
  calendar.set(2, dateArray[0])
  calendar.set(5, dateArray[1])
  calendar.set(1, dateArray[2])
  calendar.set(11, 0)
  calendar.set(12, 0)
  calendar.set(13, 0)
  val quarterStartTime = calendar.timeInMillis
  val logTag = Lesson.logTag
  Log.e(
    logTag,
    "isThisQuarterOutdated: currTimeInMils > quarterStartTime == " + (currTimeInMils > quarterStartTime),
  )
  Log.e(logTag, "isThisQuarterOutdated: quarterStartTime == $quarterStartTime")
  Log.e(logTag, "isThisQuarterOutdated: currTimeInMils == $currTimeInMils")
  // weekCount must be a decimal integer string, otherwise toInt throws NumberFormatException to
  // the caller; the millisecond product below is computed in Long.
  val newCount = weekCount.toInt() * 7
  if (currTimeInMils <= quarterStartTime || currTimeInMils - quarterStartTime <= newCount * 86400000L) {
    isOutdatedQuarter = false
  }
  Log.e(logTag, "isThisQuarterOutdated: isOutdatedQuarter == $isOutdatedQuarter")
  return isOutdatedQuarter
}

/**
 * True only while today is after the quarter's start and less than weekCount*7 days past it: with
 * 13 weeks from 1 January in a non-leap year, from just after midnight on 1 January through the
 * end of 1 April.
 */
@JvmStatic
public fun isQuarterTheLatest(
  quarterStartDate: String,
  weekCount: String,
): Boolean {
  val dateArray: IntArray = ViewUtils.parseDate(quarterStartDate)
  val calendar = Calendar.getInstance()
  val currentMonth = ViewUtils.getCurrentMonth()
  var isLatestQuarter = true
  calendar.set(2, currentMonth - 1)
  calendar.set(5, ViewUtils.getCurrentDay())
  calendar.set(1, ViewUtils.getCurrentYear())
  val currTimeInMils = calendar.timeInMillis
  calendar.clear()
  calendar.set(2, dateArray[0])
  calendar.set(5, dateArray[1])
  calendar.set(1, dateArray[2])
  calendar.set(11, 0)
  calendar.set(12, 0)
  calendar.set(13, 0)
  val quarterStartTime = calendar.timeInMillis
  val logTag = Lesson.logTag
  Log.e(
    logTag,
    "isThisQuarterTheLatest: currTimeInMils > quarterStartTime == " + (currTimeInMils > quarterStartTime),
  )
  Log.e(logTag, "isThisQuarterTheLatest: quarterStartTime == $quarterStartTime")
  Log.e(logTag, "isThisQuarterTheLatest: currTimeInMils == $currTimeInMils")
  val newCount = weekCount.toInt() * 7
  if (currTimeInMils <= quarterStartTime || newCount * 86400000L <= currTimeInMils - quarterStartTime) {
    isLatestQuarter = false
  }
  Log.e(logTag, "isThisQuarterTheLatest: isLatestQuarter == $isLatestQuarter")
  return isLatestQuarter
}

/**
 * Builds one comment block: a vertical LinearLayout holding a TextView for the prompt and an
 * EditTextAdvanced for the answer. The editor carries commentTag as its view tag, which
 * populateUserComments uses to find it again, and its focus changes go to a CommentFocusListener
 * built from orderID and g_.
 */
@JvmStatic
public fun createCommentLayout(
  context: Context,
  comment: String?,
  g_: TaggedHolder,
  orderID: Int,
  commentTag: Int,
  markIfFirstComment: Boolean,
): LinearLayout {
  val l = LinearLayout(context)
  val tv = TextView(context)
  val etv = EditTextAdvanced(context, null, 0)
  val colorAccent = Lesson.getAccentColor(context)
  // LinkMovementMethod makes link spans in the prompt clickable; the autoLinkMask of 1 set below
  // is Linkify.WEB_URLS, so web addresses become links.
  tv.movementMethod = LinkMovementMethod.getInstance()
  tv.id = commentId
  etv.id = commentEditTextId
  l.id = commentLayoutId
  val editTextColorInt = Lesson.getQuarterColor(context, Lesson.requiredQuarter, 40)
  // The prompt uses the same colour resource as createContentTextView, while the editor's text and
  // background come from the quarter colours.
  val textColorInt = ContextCompat.getColor(context, 2131099892)
  val backgroundDrawable =
    ViewUtils.createRoundedDrawable(
      context,
      Lesson.getQuarterColor(context, Lesson.requiredQuarter, 38),
      20.0f,
    )
  // Text-size setting from the "Settings" file, 0 when unset; the size below is scaleFactor*16+16
  // sp, so 0 gives 16sp and 0.5 gives 24sp.
  val scaleFactor: Float =
    context.getSharedPreferences("Settings", 0).getFloat("textSize", 0f)
  // Density conversions truncated to whole pixels: at density 2.0, 20dp is 40px, 45dp is 90px and
  // 15dp is 30px.
  val textScaling = (context.resources.displayMetrics.density * 20f).toInt()
  val paddingScaling = (context.resources.displayMetrics.density * 45f).toInt()
  val paddingTop = (context.resources.displayMetrics.density * 15f).toInt()
  val elementHorizontalMargin = (context.resources.displayMetrics.density * 15f).toInt()
  // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the editor's params get 15dp side margins, the
  // prompt's none.
  val tvLp = LinearLayout.LayoutParams(-1, -2)
  val etvLp = LinearLayout.LayoutParams(-1, -2)
  etvLp.leftMargin = elementHorizontalMargin
  etvLp.rightMargin = elementHorizontalMargin

  // A null comment leaves an empty, hidden prompt so only the editor shows.
  if (comment == null) {
    tv.text = ""
    tv.visibility = View.GONE
  } else {
    // The brackets kept by handleCommentSpaces are removed before styling; the colour array is in
    // the order buildStyledText hands to applySpanMarkers: highlight, surface, divider, accent.
    tv.text =
      buildStyledText(
        context,
        comment.replace("<", "").replace(">", ""),
        intArrayOf(
          Lesson.getHighlightColor(context),
          Lesson.getSurfaceColor(context),
          Lesson.getDividerColor(context),
          colorAccent,
        ),
      )
  }
  // When g_.flag is false the prompt is drawn bold.
  if (!g_.flag) {
    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
  }
  tv.setPadding(textScaling, paddingTop, textScaling, paddingTop)
  // One size for both prompt and editor; setTextSize with a single float is in sp.
  val textSize = scaleFactor * 16f + 16f
  tv.setTextSize(textSize)
  tv.autoLinkMask = 1
  tv.layoutParams = tvLp
  tv.setTextColor(textColorInt)

  etv.onFocusChangeListener = CommentFocusListener(orderID, g_)
  etv.setPadding(elementHorizontalMargin, paddingTop, elementHorizontalMargin, paddingTop)
  etv.setTextSize(textSize)
  etv.autoLinkMask = 1
  etv.layoutParams = etvLp
  etv.setTextColor(editTextColorInt)
  etv.background = backgroundDrawable
  // Tags must be unique within a lesson view, since findViewWithTag returns the first view it
  // finds with that tag.
  etv.tag = commentTag
  // Only a block that opens the section gets the 45dp top padding.
  if (markIfFirstComment) {
    l.setPadding(0, paddingScaling, 0, 0)
  }
  l.orientation = LinearLayout.VERTICAL
  l.layoutParams = tvLp
  // Prompt first, then editor, so the answer field sits under its question.
  l.addView(tv)
  l.addView(etv)
  return l
}

/**
 * Builds a TextView for a run of lesson text between placeholders: trimmed, styled through
 * buildStyledText and sized by the same scaleFactor*16+16 rule as the comment blocks. padBottom
 * doubles the bottom padding to 90dp, which handleCommentSpaces asks for only on the last piece of
 * a section.
 */
@JvmStatic
public fun createContentTextView(
  context: Context,
  contentText: String,
  accentColor: Int,
  padBottom: Boolean,
): TextView {
  val tv = TextView(context)
  tv.movementMethod = LinkMovementMethod.getInstance()
  tv.id = contentId
  // trim { it <= ' ' } removes ASCII spaces and control characters at both ends; the first loop
  // below then removes any remaining leading Unicode whitespace one char at a time.
  var modifiedContentText = contentText.trim { it <= ' ' }
  val scaleFactor: Float =
    AlarmFragment.getSettingsPrefs(context).getFloat("textSize", 0f)
  val contentTextColor = ContextCompat.getColor(context, 2131099892)
  val lp = LinearLayout.LayoutParams(-1, -2)
  val tvPadding = (context.resources.displayMetrics.density * 20f).toInt()
  val tvPaddingTop = (context.resources.displayMetrics.density * 45f).toInt()
  if (padBottom) {
    tv.setPadding(tvPadding, tvPaddingTop, tvPadding, tvPaddingTop * 2)
  } else {
    tv.setPadding(tvPadding, tvPaddingTop, tvPadding, tvPaddingTop)
  }
  while (
    modifiedContentText.isNotEmpty() &&
    Character.isWhitespace(modifiedContentText[0])
  ) {
    modifiedContentText = modifiedContentText.substring(1)
  }
  while (
    modifiedContentText.length > 1 &&
    Character.isWhitespace(modifiedContentText[modifiedContentText.length - 1])
  ) {
    modifiedContentText =
      modifiedContentText.substring(0, modifiedContentText.length - 2)
  }

  tv.text =
    buildStyledText(
      context,
      modifiedContentText,
      intArrayOf(
        Lesson.getHighlightColor(context),
        Lesson.getSurfaceColor(context),
        Lesson.getDividerColor(context),
        accentColor,
      ),
    )
  tv.autoLinkMask = 1
  tv.layoutParams = lp
  tv.setTextColor(contentTextColor)
  tv.setTextSize(scaleFactor * 16f + 16f)
  Log.d("tag", "onCreateView: scaleFactor in contentText size == $scaleFactor")
  return tv
}

/**
 * Asks the bound custom-tabs service to pre-load uri. This is best effort: without a session
 * nothing happens.
 */
@JvmStatic
public fun prefetchCustomTabUrl(uri: Uri) {
  // Ensures CustomTabsHolder.session holds a session if one can be created, before the lock is
  // taken here.
  bindCustomTabsService()
  // Same lock that bindCustomTabsService takes, so the session is not read while another thread is
  // creating it.
  CustomTabsHolder.lock.lock()
  val session = CustomTabsHolder.session
  if (session != null) {
    // mayLaunchUrl is only a hint to the browser; the nulls mean no extras and no list of other
    // likely URLs.
    session.mayLaunchUrl(uri, null, null)
  }
  CustomTabsHolder.lock.unlock()
}

/**
 * On API 31 and later, applies the system font-weight adjustment to fa2, where Int.MAX_VALUE means
 * undefined and 0 means none; with either of those, below API 31 or with a null typeface the
 * result is null. Weight 400 with an adjustment of 300 gives a weight-700 typeface; the sum is
 * clamped to 1..1000 and italic is kept.
 */
@JvmStatic
public fun getAdjustedTypeface(
  configuration: Configuration,
  fa2: Typeface?,
): Typeface? {
  if (Build.VERSION.SDK_INT >= 31 &&
    configuration.fontWeightAdjustment != Int.MAX_VALUE &&
    configuration.fontWeightAdjustment != 0 &&
    fa2 != null
  ) {
    val weight = fa2.weight
    return Typeface.create(
      fa2,
      MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000),
      fa2.isItalic,
    )
  }
  return null
}

/**
 * Trims text by code point, enlarges, underlines and bolds header lines found by the word scan
 * below, then applies the marker pairs in a fixed order and returns the result as a
 * SpannableString. colors goes to applySpanMarkers unchanged.
 */
@JvmStatic
public fun buildStyledText(
  context: Context,
  text: String,
  colors: IntArray,
): SpannableString {
  var endIndex = text.length
  var startIndex = 0
  while (startIndex < endIndex) {
    val codePoint = text.codePointAt(startIndex)
    if (!Character.isWhitespace(codePoint)) {
      break
    }
    startIndex += Character.charCount(codePoint)
  }
  while (endIndex > startIndex) {
    val codePoint = Character.codePointBefore(text, endIndex)
    if (!Character.isWhitespace(codePoint)) {
      break
    }
    endIndex -= Character.charCount(codePoint)
  }
  val modifiedText = text.substring(startIndex, endIndex)
  val spannableString = SpannableStringBuilder(modifiedText)
  val stringFullLower = spannableString.toString().lowercase(Locale.getDefault())
  val headers = arrayOf("Muhtasari", "Ufafanuzi", "Maishani")
  val potentialHeaders = ArrayList<String>()
  for (item in headers) {
    val evaluateFullHeader = item.lowercase(Locale.getDefault())
    val logTag = Lesson.logTag
    Log.e(logTag, "ApplyMarkerSpans: evaluating ==== $evaluateFullHeader")
    Log.e(logTag, "ApplyMarkerSpans: modifiedText ==== $stringFullLower")
    Log.e(
      logTag,
      "ApplyMarkerSpans: modifiedText.contains(item) ==== " + stringFullLower.contains(evaluateFullHeader),
    )
    // The scan collects letters into previous; whitespace, a space character or any other
    // non-letter, non-digit character ends the run and compares it with the header word, while
    // digits neither extend nor end it.
    var previous = ""
    for (i in stringFullLower.indices) {
      val c = stringFullLower[i]
      val isSpecial =
        !Character.isLetter(c) && !Character.isWhitespace(c) && !Character.isDigit(c)
      if (Character.isLetter(c)) {
        previous += c
      } else if (
        (Character.isSpaceChar(c) || Character.isWhitespace(c) || isSpecial) && previous.isNotEmpty()
      ) {
        if (evaluateFullHeader.equals(previous, ignoreCase = true)) {
          // On a match, walks back from the end of the word to the nearest newline, or to the
          // start, and takes the line up to the word as the candidate; if that line fails the test
          // the walk continues to earlier newlines.
          for (j in i downTo 0) {
            if (stringFullLower[j] == '\n') {
              val header =
                text.substring(j, i).replace(Regex("\\s"), "").lowercase(Locale.getDefault())
              // With whitespace removed and lower-cased, a candidate passes if it contains
              // "sehemuyai" or a colon and has at most 29 characters. A line "X: Muhtasari" gives
              // "x:muhtasari", 11 characters, and passes; "Muhtasari:" alone fails, because the
              // colon after the word lies outside the candidate.
              val isBoldValid =
                (header.contains("sehemuyai") || header.contains(":")) && header.length <= 29
              Log.e(Lesson.logTag, "ApplyMarkerSpans: header.length() ==== " + header.length)
              Log.e(Lesson.logTag, "ApplyMarkerSpans: headerIsValid ==== $isBoldValid")
              if (isBoldValid) {
                potentialHeaders.add(text.substring(j, i))
                println("Found a newline at index: $j")
                break
              }
            }
            if (j == 0) {
              val header =
                text.substring(0, i).replace(Regex("\\s"), "").lowercase(Locale.getDefault())
              val isBoldValid =
                (header.contains("sehemuyai") || header.contains(":")) && header.length <= 29
              Log.e(Lesson.logTag, "ApplyMarkerSpans: header.length() ==== " + header.length)
              Log.e(Lesson.logTag, "ApplyMarkerSpans: headerIsValid ==== $isBoldValid")
              if (isBoldValid) {
                potentialHeaders.add(text.substring(0, i))
                println("Reached the start of the string without finding a newline.")
                break
              }
            }
          }
        }
        previous = ""
      }
    }
  }
  for (it in potentialHeaders) {
    Log.e(Lesson.logTag, "ApplyMarkerSpans: title == $it")
    // Every case-insensitive occurrence of each accepted candidate gets the 1.5x size, underline
    // and bold spans.
    val matcher =
      Pattern.compile(Pattern.quote(it), Pattern.CASE_INSENSITIVE).matcher(spannableString)
    while (matcher.find()) {
      spannableString.setSpan(
        RelativeSizeSpan(1.5f),
        matcher.start(),
        matcher.end(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      spannableString.setSpan(
        UnderlineSpan(),
        matcher.start(),
        matcher.end(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
      spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        matcher.start(),
        matcher.end(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }
  }
  // "||" is applied before "|" so a double bar pairs as one marker instead of two single bars;
  // each call deletes its own markers before the next symbol is searched.
  applySpanMarkers(spannableString, "#", context, colors)
  applySpanMarkers(spannableString, "||", context, colors)
  applySpanMarkers(spannableString, "|", context, colors)
  applySpanMarkers(spannableString, "~", context, colors)
  applySpanMarkers(spannableString, "*", context, colors)
  // valueOf copies the builder's text and spans into a new SpannableString.
  return SpannableString.valueOf(spannableString)
}

/**
 * Adds to the set an empty ValueAnimator whose duration equals the largest startDelay + duration
 * among the animators, so the set runs at least until the latest of them ends: animators of 300ms
 * and of 100ms delay plus 250ms give a 350ms filler. The filler is inserted at index 0 of the
 * caller's list, which is changed in place.
 */
@JvmStatic
public fun playAnimatorsTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
  var maxDuration = 0L
  for (animator in animators) {
    val currMinDuration = animator.startDelay + animator.duration
    if (currMinDuration > maxDuration) {
      maxDuration = currMinDuration
    }
  }
  val finalMinDuration: Animator = ValueAnimator.ofInt(0, 0)
  finalMinDuration.setDuration(maxDuration)
  animators.add(0, finalMinDuration)
  animatorSet.playTogether(animators)
}

/**
 * Returns a purchase-id list in the current form, or null for null or blank input. Old separators
 * and month-based ids are rewritten; anything else comes back with at most one trailing "/"
 * removed.
 */
@JvmStatic
public fun normalizeLessonId(lessonId: String?): String? {
  if (lessonId == null) {
    return null
  }
  var index = 0
  var isBlank = true
  while (index < lessonId.length) {
    val codePoint = lessonId.codePointAt(index)
    if (!Character.isWhitespace(codePoint)) {
      isBlank = false
      break
    }
    index += Character.charCount(codePoint)
  }
  if (isBlank) {
    return null
  }
  var text: String = lessonId
  // Only one trailing "/" is removed; the input is non-blank here, so length - 1 is a valid index.
  if (text.substring(text.length - 1).equals("/", ignoreCase = true)) {
    text = text.substring(0, text.length - 1)
  }
  // Ids that used "/" before the code letter, such as "012024/S", have a one-character second part
  // and become "012024.S"; every "/" in the string is replaced.
  if (text.contains("/") && Pattern.compile("/").split(text)[1].length == 1) {
    val logTag = Lesson.logTag
    Log.e(logTag, "onComplete: lessonId in old format == $text")
    text = text.replace("/", ".")
    Log.e(logTag, "onComplete: lessonId in NEW FORMAT == $text")
  }
  // A 10-character id, or a list whose second id has 10 characters, is read as month-based:
  // characters 2..4 are the month, 4..8 the year and the rest the suffix, and each id is rewritten
  // to "0<quarter><year>" plus that suffix.
  if ((!text.contains("/") && text.length == 10) ||
    (text.contains("/") && Pattern.compile("/").split(text)[1].length == 10)
  ) {
    Log.e(Lesson.logTag, "onComplete: lessonId in old format == $text")
    val prevIds = Pattern.compile("/").split(text)
    val currIds = Pattern.compile("/").split(text)
    var finalId = ""
    for (i in prevIds.indices) {
      val month = prevIds[i].substring(2, 4).toInt()
      val quarter =
        when (month) {
          // Months 12 and 1 map to quarter 01, 3 and 4 to 02, 6 and 7 to 03, and every other month
          // to 04.
          12, 1 -> "01"
          3, 4 -> "02"
          6, 7 -> "03"
          else -> "04"
        }
      val yearText = prevIds[i].substring(4, 8)
      val suffix = prevIds[i].substring(8)
      val quarterMonth = quarter.toInt()
      var year = yearText.toInt()
      val logTag = Lesson.logTag
      Log.e(logTag, "CounterCheckLessonPurchaseIdFormat: quarter index == $quarterMonth")
      Log.e(logTag, "CounterCheckLessonPurchaseIdFormat: quarter year == $year")
      // A quarter-01 id dated December belongs to the next year: "01122024.S" becomes "012025.S",
      // while "01032025.S" becomes "022025.S".
      if (quarterMonth == 1 && month == 12) {
        year++
      }
      val currQuarterIds = quarter + year.toString() + suffix
      currIds[i] = currQuarterIds
      finalId =
        if (i != prevIds.size - 1) {
          finalId + currQuarterIds + "/"
        } else {
          finalId + currQuarterIds
        }
      Log.e(logTag, "getUserLessonPurchasedIds: purchaseIds month == $month")
      Log.e(logTag, "getUserLessonPurchasedIds: old purchaseIds == " + prevIds[i])
      Log.e(logTag, "getUserLessonPurchasedIds: new purchaseIds == " + currIds[i])
    }
    text = finalId
  }
  return text
}

/**
 * Appends one code letter for an existing id. isTerm forces "T"; otherwise the first letter found
 * in the order T, S, B, K, P, W, C wins, and an id with none of them counts as "I".
 */
@JvmStatic
public fun addQuarterCode(
  id: String,
  quarterCodes: ArrayList<String>,
  isTerm: Boolean,
) {
  when {
    isTerm -> quarterCodes.add("T")
    id.contains("T") -> quarterCodes.add("T")
    id.contains("S") -> quarterCodes.add("S")
    id.contains("B") -> quarterCodes.add("B")
    id.contains("K") -> quarterCodes.add("K")
    id.contains("P") -> quarterCodes.add("P")
    id.contains("W") -> quarterCodes.add("W")
    id.contains("C") -> quarterCodes.add("C")
    else -> quarterCodes.add("I")
  }
}

/**
 * A quarter before the fourth asked for in December is counted in the next year (from the first
 * Sabbath of quarter 1, the hub lists quarter 2 as its next one). For example, quarter 1 in
 * December 2024 gives 2025.
 */
@JvmStatic
public fun getAdjustedYear(quarter: Int): Int {
  val month = ViewUtils.getCurrentMonth()
  val year = ViewUtils.getCurrentYear()
  return if (quarter in 1..3 && month == 12) year + 1 else year
}

/** The code of the current quarter in its own year, which each reader compares with the shown quarter's. */
@JvmStatic
public fun getCurrentQuarterCode(quarter: Int): String = getQuarterCode(quarter, getAdjustedYear(quarter))

/**
 * Fills the editors built by handleCommentSpaces with the answers saved for lesson orderID,
 * matching answer i to the editor tagged i for i from 0 up to the stored count. "--" is the stored
 * form of an empty answer and shows as empty text; a null entry leaves that editor as it is.
 */
@JvmStatic
public fun populateUserComments(
  view: View,
  orderID: Int,
) {
  val userNotes = Lesson.lessonViewModel.comments.get(orderID) as SparseArray<*>
  val count = Lesson.lessonViewModel.commentCounts.get(orderID)
  for (i in 0 until count) {
    // i is boxed to an Integer, which equals the Int tag set in createCommentLayout.
    val comment = view.findViewWithTag<EditTextAdvanced>(i)
    val commentElement = userNotes.get(i) as String?
    val logTag = Lesson.logTag
    Log.e(logTag, "populateUserComments: COMMENT TAG == $i")
    Log.e(logTag, "populateUserComments: user comment == $commentElement")
    if (commentElement != null) {
      if (commentElement == "--") {
        comment.setText("")
      } else {
        comment.setText(userNotes.get(i) as CharSequence?)
      }
    }
  }
}

/**
 * Year a quarter is filed under, from its start date: quarter 1 starting in December counts for
 * the next year, so a start of 28 December 2024 gives 2025; every other case keeps the date's
 * year.
 */
@JvmStatic
public fun calculateQuarterYear(
  quarterId: Int,
  quarterStartString: String,
): Int {
  val date: IntArray = ViewUtils.parseDate(quarterStartString)
  // parseDate returns a zero-based month, so 11 becomes 12 (December) here.
  val month = date[0] + 1
  val year = date[2]
  return if (quarterId == 1 && month == 12) year + 1 else year
}

/**
 * Creates a custom-tabs session only when none is held in CustomTabsHolder.session and a client is
 * bound. This all happens under the CustomTabsHolder lock.
 */
@JvmStatic
public fun bindCustomTabsService() {
  CustomTabsHolder.lock.lock()
  if (CustomTabsHolder.session == null) {
    val client = CustomTabsHolder.client
    if (client != null) {
      // Null is stored when the service refuses the session, so the next call tries again.
      CustomTabsHolder.session = client.newSession(null)
    }
  }
  CustomTabsHolder.lock.unlock()
}

/**
 * Access holds when a purchase list is stored and its last id, cut to the six quarter-year
 * characters ("042025" of "042025.S"), is not reported as "  (Imeshatumika)" by
 * LessonActivity.computeQuarterState against the current short id. No stored list means no access.
 */
@JvmStatic
public fun isLessonGranted(
  context: Context,
  category: Int,
): Boolean {
  val lessonId = getUserLessonPurchaseId(context, category)
  if (lessonId != null) {
    val quarterSplit = Pattern.compile("/").split(lessonId)
    return !LessonActivity.computeQuarterState(
      quarterSplit[quarterSplit.size - 1].substring(0, 6),
      computeShortCurrentLessonId(context, category),
    ).equals("  (Imeshatumika)", ignoreCase = true)
  }
  return false
}

/**
 * Removes the placeholder brackets, trims Unicode whitespace by code point and then ASCII control
 * characters, and hands the rest to stripAggressive for the final clean-up of the ends.
 */
@JvmStatic
public fun trimLessonText(text: String): String {
  val textWithRemoveSquareBrackets = text.replace("<", "").replace(">", "")
  var endIndex = textWithRemoveSquareBrackets.length
  var startIndex = 0
  while (startIndex < endIndex) {
    val codePoint = textWithRemoveSquareBrackets.codePointAt(startIndex)
    if (!Character.isWhitespace(codePoint)) {
      break
    }
    startIndex += Character.charCount(codePoint)
  }
  while (endIndex > startIndex) {
    val codePoint = Character.codePointBefore(textWithRemoveSquareBrackets, endIndex)
    if (!Character.isWhitespace(codePoint)) {
      break
    }
    endIndex -= Character.charCount(codePoint)
  }
  return stripAggressive(
    textWithRemoveSquareBrackets.substring(startIndex, endIndex).trim { it <= ' ' }
  )
}

/**
 * True when the category's stored list contains the current adult regular id (".S"), the current
 * adult term id (".T") or the category's own current id. contains is a substring test, so
 * "012025.S" matches inside "012025.S/022025.S".
 */
@JvmStatic
public fun isQuarterPurchased(
  context: Context,
  category: Int,
): Boolean {
  val old = computeLessonPurchaseId(LESSON_ADULT, context, false)
  val termOld = computeLessonPurchaseId(LESSON_ADULT, context, true)
  val newLesson = computeLessonPurchaseId(category, context, false)
  val lessonId = getUserLessonPurchaseId(context, category)
  val logTag = Lesson.logTag
  Log.e(logTag, "IsThisQuarterPurchased: lessonId == $lessonId")
  Log.e(logTag, "IsThisQuarterPurchased: genericLessonId == $lessonId")
  return lessonId != null &&
    (lessonId.contains(termOld) || lessonId.contains(old) || lessonId.contains(newLesson))
}

@JvmStatic
public fun isQuarterEndMonth(): Boolean {
  // Last month of each calendar quarter; months are 1-based here.
  return ViewUtils.getCurrentMonth() == 3 ||
    ViewUtils.getCurrentMonth() == 6 ||
    ViewUtils.getCurrentMonth() == 9 ||
    ViewUtils.getCurrentMonth() == 12
}

/**
 * Counts the quarters still usable in the category's stored list and reports true at four or more.
 * The list gets a trailing "/" and is split on "<current id>/", giving the cases below. Example:
 * "012025.S/022025.S/032025.S/042025.S" with current "012025.S" splits into "" and
 * "022025.S/032025.S/042025.S/", which is 3 later ids plus the current one, 4, so limited.
 */
@JvmStatic
public fun isQuarterEntitlementLimited(
  context: Context,
  category: Int,
): Boolean {
  val purchasedIds = getUserLessonPurchaseId(context, category)
  var isLimited = false
  if (purchasedIds != null) {
    var currQuarterRequested = computeLessonPurchaseId(LESSON_ADULT, context, false)
    val termOld = computeLessonPurchaseId(LESSON_ADULT, context, true)
    val newLesson = computeLessonPurchaseId(category, context, false)
    // The adult term id is looked for first, then the adult regular id, and the category's own id
    // is the fallback when neither is in the list.
    if (purchasedIds.contains(termOld)) {
      currQuarterRequested = termOld
    } else if (!purchasedIds.contains(currQuarterRequested)) {
      currQuarterRequested = newLesson
    }
    val modifiedPurchaseIds = "$purchasedIds/"
    if (currQuarterRequested == "no_purchase_Id") {
      // Without a current id the list is judged by length alone; the added "/" adds no element
      // because trailing empty parts are dropped, so "a/b/c/d" counts 4.
      return Pattern.compile("/").split(modifiedPurchaseIds).size >= 4
    }
    val logTag = Lesson.logTag
    Log.e(logTag, "QuarterEntitlementIsLimited: purchasedIds == $modifiedPurchaseIds")
    Log.e(logTag, "QuarterEntitlementIsLimited: currLessonId == $currQuarterRequested")
    val brokenPurchaseId = Pattern.compile("$currQuarterRequested/").split(modifiedPurchaseIds)
    val expectedQuarters: Int
    val expectedQuarterIds: Array<String>
    // Empty means the list was exactly the current id, leaving one quarter.
    if (brokenPurchaseId.isEmpty()) {
      expectedQuarters = 1
      expectedQuarterIds = brokenPurchaseId
    } else if (brokenPurchaseId.size == 1) {
      Log.e(logTag, "getPurchasedQuarterIds: brokenPurchaseId[0] == " + brokenPurchaseId[0])
      // Getting the whole string back means the current id is absent. The last stored id decides:
      // if it is the same as or later than the current quarter, comparing year and then quarter
      // digit, every stored id is still ahead and counts; otherwise none count.
      if (brokenPurchaseId[0].equals(modifiedPurchaseIds, ignoreCase = true)) {
        val extentPurchaseIds = Pattern.compile("/").split(modifiedPurchaseIds)
        val lastIndex = extentPurchaseIds.size - 1
        val currentYear = currQuarterRequested.substring(2, 6).toInt()
        val finalYear = extentPurchaseIds[lastIndex].substring(2, 6).toInt()
        val currentQuarter = currQuarterRequested[1].toString().toInt()
        val finalQuarter = extentPurchaseIds[lastIndex][1].toString().toInt()
        val firstIdStatus =
          if (currentYear <= finalYear && (currentQuarter <= finalQuarter || currentYear != finalYear)) {
            "  (Haijaanza)"
          } else {
            "  (Imeshatumika)"
          }
        Log.e(logTag, "getPurchasedQuarterIds: firstIdStatus === $firstIdStatus")
        if (firstIdStatus == "  (Haijaanza)") {
          expectedQuarterIds = Pattern.compile("/").split(brokenPurchaseId[0])
          expectedQuarters = expectedQuarterIds.size
          Log.e(logTag, "getPurchasedQuarterIds: The ids are for latter use")
        } else {
          expectedQuarterIds = arrayOf()
          Log.e(logTag, "getPurchasedQuarterIds: The ids are outdated")
          expectedQuarters = 0
        }
      } else {
        // Otherwise the current id was the last in the list, so only it remains.
        expectedQuarterIds = arrayOf(currQuarterRequested)
        Log.e(logTag, "getPurchasedQuarterIds: Outdated quarters and only 1 quarter is a valid purchase")
        expectedQuarters = 1
      }
    } else {
      // Ids after the current one, plus the current one itself.
      expectedQuarterIds = Pattern.compile("/").split(brokenPurchaseId[1])
      expectedQuarters = expectedQuarterIds.size + 1
      Log.e(logTag, "getPurchasedQuarterIds: upcoming quarters + 1 which is current")
    }
    Log.e(logTag, "QuarterEntitlementIsLimited: brokenPurchaseId length == " + brokenPurchaseId.size)
    Log.e(logTag, "QuarterEntitlementIsLimited: Available quarters for use  == $expectedQuarters")
    for (i in expectedQuarterIds.indices) {
      Log.e(
        Lesson.logTag,
        "QuarterEntitlementIsLimited: Available quarters [" + i + "]  == " + expectedQuarterIds[i],
      )
    }
    if (expectedQuarters >= 4) {
      isLimited = true
    }
  }
  return isLimited
}

/**
 * Finds the emoji metadata inside a memory-mapped font: walks the table directory to the 'meta'
 * table, then its data maps to the first emoji entry, and returns a MetadataList read from that
 * payload. Throws IOException when either cannot be found.
 */
@Throws(IOException::class)
@JvmStatic public fun readTableMetadata(data: MappedByteBuffer): MetadataList {
  // duplicate() has its own position and starts big-endian, so the caller's buffer is not moved.
  val buf = data.duplicate()
  buf.order(ByteOrder.BIG_ENDIAN)
  // Skips the 4-byte version; the table count that follows is an unsigned 16-bit value, hence the
  // 0xffff mask.
  buf.position(buf.position() + 4)
  val numTables = buf.short.toInt() and 0xffff
  // More than 100 tables is treated as an unreadable file instead of being scanned.
  if (numTables > 100) {
    throw IOException("Cannot read metadata.")
  }
  // Skips the remaining 6 header bytes; each table record after that is 16 bytes: tag, checksum
  // (skipped), offset, length (skipped).
  buf.position(buf.position() + 6)
  var entry = 0
  var table = 0
  var offset: Long
  while (true) {
    if (table >= numTables) {
      offset = -1L
      break
    }
    val tag = buf.int
    buf.position(buf.position() + 4)
    offset = buf.int.toLong() and 0xffffffffL
    buf.position(buf.position() + 4)
    // 'meta' table
    if (1835365473 == tag) {
      break
    }
    table++
  }
  if (offset != -1L) {
    // Moves forward from the current position to the absolute offset of the meta table.
    val skip = (offset - buf.position()).toInt()
    buf.position(buf.position() + skip)
    // Skips three 32-bit header fields to reach the number of data maps.
    buf.position(buf.position() + 12)
    val entryCount = buf.int.toLong() and 0xffffffffL
    while (entry < entryCount) {
      val tag = buf.int
      val dataOffset = buf.int.toLong() and 0xffffffffL
      // Each data map is tag, offset and length; the length is read and discarded.
      buf.int
      // 'Emji' / 'emji' entries
      if (1164798569 != tag && 1701669481 != tag) {
        entry++
        continue
      }
      // Data-map offsets are relative to the start of the meta table, so the table offset is
      // added.
      buf.position((dataOffset + offset).toInt())
      // The payload is little-endian while the header is big-endian. MetadataList switches the
      // order before the root offset is read.
      return MetadataList.getRootAsMetadataList(buf)
    }
  }
  // Reached when there is no meta table or no emoji entry in it.
  throw IOException("Cannot read metadata.")
}

/**
 * Repeatedly takes the first pair of symbol markers in the builder, sets the symbol's spans over
 * the text between them, deletes both markers and searches again on the shortened text. With "*",
 * "a *b* c" becomes "a b c" with b bold. An opening marker without a closing one stops the loop
 * and stays in the text.
 */
@JvmStatic
public fun applySpanMarkers(
  spannableStringBuilder: SpannableStringBuilder,
  symbol: String,
  context: Context,
  colors: IntArray,
) {
  while (true) {
    // Searched again from the start on each pass because the previous pass deleted markers and
    // shifted positions.
    val startIndex = spannableStringBuilder.toString().indexOf(symbol)
    if (startIndex == -1) return // No more opening markers
    // The closing search starts past the opening marker so the same occurrence is not found twice.
    val endIndex =
      spannableStringBuilder.toString().indexOf(symbol, symbol.length + startIndex)
    if (endIndex == -1) break // No more closing markers
    val markerEnd = symbol.length + endIndex

    // Apply span to the text between the opening and closing markers
    when (symbol) {
      "#" -> {
        // VerseSpan gets the text between the '#' markers, the divider colour colors[2], and a
        // three-colour array of the highlight colour, the plain text colour and the surface
        // colour; the same range is also drawn bold in the accent colour colors[3].
        val colours = IntArray(3)
        val textColor = ContextCompat.getColor(context, 2131099892)
        colours[0] = colors[0]
        colours[1] = textColor
        colours[2] = colors[1]
        val textColor2 = colors[2]
        val text =
          spannableStringBuilder.subSequence(symbol.length + startIndex, endIndex).toString()
        // The span starts on the opening marker and ends before the closing one; once the opening
        // marker is deleted the span start moves with the text, so it covers exactly the marked
        // words.
        spannableStringBuilder.setSpan(
          VerseSpan(text, textColor2, colours),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
          ForegroundColorSpan(colors[3]),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }

      "*" -> {
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }

      "|" -> {
        spannableStringBuilder.setSpan(
          RelativeSizeSpan(1.2f),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }

      "~" -> {
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD_ITALIC),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }

      "||" -> {
        spannableStringBuilder.setSpan(
          UnderlineSpan(),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
          RelativeSizeSpan(1.7f),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringBuilder.setSpan(
          StyleSpan(Typeface.BOLD),
          startIndex,
          markerEnd - symbol.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }

      else -> {}
    }

    // Remove the marker symbols
    spannableStringBuilder.delete(markerEnd - symbol.length, markerEnd)
    // The closing marker is deleted first, so startIndex still points at the opening marker when
    // it is removed.
    spannableStringBuilder.delete(startIndex, symbol.length + startIndex)
  }
}

/**
 * True only when all three hold: a stored quarter covers today, the user has no access to it, and
 * the current month ends a calendar quarter (3, 6, 9 or 12).
 */
@JvmStatic
public fun shouldRequestStartQuarter(
  context: Context,
  category: Int,
): Boolean {
  val quarterIsPublished = getCurrentQuarterIndex(context, category) != -1
  val userHasAccess = isLessonGranted(context, category)
  val logTag = Lesson.logTag
  Log.e(logTag, "requestWhichStartQuarter: lessonIsGranted == $userHasAccess")
  Log.e(logTag, "requestWhichStartQuarter: quarterIsTerminating == " + isQuarterEndMonth())
  return quarterIsPublished && !userHasAccess && isQuarterEndMonth()
}

/**
 * For one quarter, checks the row counts of its table in the lesson database (expected weeks*7)
 * and in the teacher-notes database (expected weeks), using the adult week count. A non-empty
 * table with a different count clears both tables and resets the adult start date, weeks and title
 * for that quarter; empty tables and a quarter with no stored weeks are left alone. With 13 weeks,
 * 91 lesson rows and 13 teacher rows pass.
 */
@JvmStatic
public fun checkDownloadInconsistencies(
  context: Context,
  quarter: Int,
  quarterYear: Int,
) {
  val quarterName = getQuarterTableName(quarter, quarterYear)
  val weekCountString = getQuarterWeeks(context, LESSON_ADULT, quarter, quarterYear)
  if (weekCountString != null) {
    val teacherAssets = ContentDbHelper.getTeachersNotes(context).writableDatabase
    val database = PrimarySqlBuilder.getInstance(context).writableDatabase
    try {
      val weekCountIdeal = weekCountString.toInt() * 7
      val weekCount = weekCountString.toInt()
      val projection = arrayOf("number", "dateToday")
      val projection2 = arrayOf("number", "page1", "page2")
      val cursor = database.query(quarterName, projection, null, null, null, null, null)
      val teachersCursor = teacherAssets.query(quarterName, projection2, null, null, null, null, null)
      val logTag = Lesson.logTag
      Log.e(
        logTag,
        "checkForAnyLessonDownloadInconsistencies: teachersCursor.getCount() " + teachersCursor.count,
      )
      Log.e(logTag, "checkForAnyLessonDownloadInconsistencies: cursor.getCount() " + cursor.count)
      // && binds tighter than ||, so each database is tested on its own: non-empty and wrong
      // count.
      if (cursor.count > 0 && cursor.count != weekCountIdeal ||
        teachersCursor.count > 0 && teachersCursor.count != weekCount
      ) {
        teacherAssets.delete(quarterName, null, null)
        database.delete(quarterName, null, null)
        val quarterCode = getQuarterCode(quarter, quarterYear)
        // Writing null removes the start date and weeks, so getQuarterStartDate and
        // getQuarterWeeks give null for this quarter and getCurrentQuarterIndex no longer matches
        // it; the title goes back to the default string.
        lessonPrefs(context)
          .edit()
          .putString("QuarterStartDate.$quarterCode", null)
          .putString("QuarterWeeks.$quarterCode", null)
          .putString("QuarterTitle.$quarterCode", context.getString(2131952241))
          .apply()
        Log.e(logTag, "checkForAnyLessonDownloadInconsistencies: Quarter " + quarter + "has been deleted")
        Log.e(
          logTag,
          "checkForAnyLessonDownloadInconsistencies: Teachers notes for quarter " + quarter +
            " has been deleted",
        )
      }
      teachersCursor.close()
      cursor.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  Log.e(Lesson.logTag, "checkForAnyLessonDownloadInconsistencies: quarter =========== $quarter")
}

/**
 * Takes the quarter digit, character 1, of each id in a "/"-joined list: "012025.S/022025.S" gives
 * [1, 2].
 */
@JvmStatic
public fun retrieveQuartersPurchased(lessonPurchaseId: String): ArrayList<Int> {
  Log.e(Lesson.logTag, "retrieveQuartersPurchased: lessonPurchaseId in full$lessonPurchaseId")
  val lessonIds = Pattern.compile("/").split(lessonPurchaseId)
  val quartersPurchased = ArrayList<Int>()
  for (currLessonId in lessonIds) {
    quartersPurchased.add(currLessonId[1].toString().toInt())
    val logTag = Lesson.logTag
    Log.e(logTag, "retrieveQuartersPurchased: lessonId$currLessonId")
    Log.e(logTag, "retrieveQuartersPurchased: substring(2, 4)" + currLessonId[1])
  }
  return quartersPurchased
}

/**
 * Accepts a start date only if its month fits the quarter (1: December or January, 2: March or
 * April, 3: June or July, any other index: September or October) and calculateQuarterYear gives
 * quarterYear. Quarter 1 of 2025 starting 28 December 2024 passes; null or unparseable dates give
 * false.
 */
@JvmStatic
public fun isQuarterStartDateSafe(
  quarterIndex: Int,
  quarterYear: Int,
  quarterStartDate: String?,
): Boolean {
  if (quarterStartDate != null) {
    try {
      val calculatedQuarterYear = calculateQuarterYear(quarterIndex, quarterStartDate)
      val startMonth: Int = ViewUtils.parseDate(quarterStartDate)[0] + 1
      val logTag = Lesson.logTag
      Log.e(logTag, "checkQuarterStartDateSafety: startMonth == $startMonth")
      Log.e(logTag, "checkQuarterStartDateSafety: calculatedQuarterYear == $calculatedQuarterYear")
      val startMonthSafety =
        when (quarterIndex) {
          1 -> startMonth == 12 || startMonth == 1
          2 -> startMonth == 3 || startMonth == 4
          3 -> startMonth == 6 || startMonth == 7
          else -> startMonth == 9 || startMonth == 10
        }
      val startYearSafety = calculatedQuarterYear == quarterYear
      Log.e(logTag, "checkQuarterStartDateSafety: startMonthSafety == $startMonthSafety")
      Log.e(logTag, "checkQuarterStartDateSafety: startYearSafety == $startYearSafety")
      return startYearSafety && startMonthSafety
    } catch (e: Exception) {
      e.printStackTrace()
      return false
    }
  }
  return false
}

/**
 * Null removes each key, so every category's stored list, 3340 included, reads back as null.
 */
@JvmStatic
public fun clearAllPurchaseIds(context: Context) {
  savePurchaseId(LESSON_ADULT, context, null)
  savePurchaseId(LESSON_BEGINNER, context, null)
  savePurchaseId(LESSON_KINDERGARTEN, context, null)
  savePurchaseId(LESSON_PRIMARY, context, null)
  savePurchaseId(LESSON_POWER_POINT, context, null)
  savePurchaseId(3340, context, null)
  savePurchaseId(LESSON_CORNERSTONE, context, null)
  savePurchaseId(LESSON_INVERSE, context, null)
}

/**
 * Current purchase id of a category: "0", the quarter from getCurrentQuarterIndex, its adjusted
 * year, ".", then the code letter; quarter 2 of 2025 for LESSON_BEGINNER gives "022025.B", and
 * adult gives ".T" for a term and ".S" otherwise. "no_purchase_Id" comes back when no quarter is
 * found or no start date is stored for it.
 */
@JvmStatic
public fun computeLessonPurchaseId(
  category: Int,
  context: Context,
  isTerm: Boolean,
): String {
  if (category == 2660) {
    // Category 2660 skips the start-date lookup and uses the calendar quarter with the current
    // year, e.g. "022025.U" in May 2025.
    return "0" + getCurrentQuarterIndex(context, category) + ViewUtils.getCurrentYear() + ".U"
  }
  val currQuarter = getCurrentQuarterIndex(context, category)
  // No published quarter found (-1, e.g. the category's lessons never loaded): no id, as documented above.
  if (currQuarter < 1) return "no_purchase_Id"
  val currQuarterYear = getAdjustedYear(currQuarter)
  if (getQuarterStartDate(context, category, currQuarter, currQuarterYear) != null) {
    val lessonId = "0$currQuarter$currQuarterYear"
    Log.e(Lesson.logTag, "computeLessonPurchaseId: lessonId == $lessonId")
    return when (category) {
      LESSON_ADULT -> if (isTerm) "$lessonId.T" else "$lessonId.S"
      LESSON_INVERSE -> "$lessonId.I"
      LESSON_BEGINNER -> "$lessonId.B"
      LESSON_KINDERGARTEN -> "$lessonId.K"
      LESSON_PRIMARY -> "$lessonId.P"
      LESSON_POWER_POINT -> "$lessonId.W"
      LESSON_CORNERSTONE -> "$lessonId.C"
      else -> throw IllegalArgumentException("invalid lesson category")
    }
  }
  return "no_purchase_Id"
}

@JvmStatic
public fun savePurchaseId(category: Int, context: Context, purchaseId: String?) {
  // A null purchaseId removes the key.
  lessonPrefs(context).edit().putString(getPurchaseIdKey(category), purchaseId).apply()
}

/**
 * Same id as computeLessonPurchaseId without the suffix, e.g. "022025"; when no quarter is found,
 * getQuarterStartDate returns null for -1 and the result is "no_purchase_Id".
 */
@JvmStatic
public fun computeShortCurrentLessonId(
  context: Context,
  category: Int,
): String {
  if (category == 2660) {
    val lessonId = "0" + getCurrentQuarterIndex(context, category) + ViewUtils.getCurrentYear()
    Log.e(Lesson.logTag, "computeShortCurrentLessonId: lessonId == $lessonId")
    return lessonId
  }
  val quarter = getCurrentQuarterIndex(context, category)
  val year = getAdjustedYear(quarter)
  if (getQuarterStartDate(context, category, quarter, year) != null) {
    val lessonId = "0$quarter$year"
    Log.e(Lesson.logTag, "computeShortCurrentLessonId: lessonId == $lessonId")
    return lessonId
  }
  return "no_purchase_Id"
}

/**
 * Copies the document's eight per-category purchase fields into "lessonData", each normalized
 * first. List positions 0..7 must line up with the categories in the savePurchaseId calls below.
 */
@JvmStatic public fun savePurchaseInfo(context: Context, documentSnap: DocumentSnapshot) {
  if (documentSnap.exists()) {
    val purchaseId = ArrayList<String?>()
    purchaseId.add(documentSnap.getString("LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("B-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("K-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("P-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("W-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("R-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("C-LessonPurchaseId"))
    purchaseId.add(documentSnap.getString("I-LessonPurchaseId"))
    purchaseId[0] = normalizeLessonId(purchaseId[0])
    purchaseId[1] = normalizeLessonId(purchaseId[1])
    purchaseId[2] = normalizeLessonId(purchaseId[2])
    purchaseId[3] = normalizeLessonId(purchaseId[3])
    purchaseId[4] = normalizeLessonId(purchaseId[4])
    purchaseId[5] = normalizeLessonId(purchaseId[5])
    purchaseId[6] = normalizeLessonId(purchaseId[6])
    purchaseId[7] = normalizeLessonId(purchaseId[7])
    savePurchaseId(LESSON_ADULT, context, purchaseId[0])
    savePurchaseId(LESSON_BEGINNER, context, purchaseId[1])
    savePurchaseId(LESSON_KINDERGARTEN, context, purchaseId[2])
    savePurchaseId(LESSON_PRIMARY, context, purchaseId[3])
    savePurchaseId(LESSON_POWER_POINT, context, purchaseId[4])
    savePurchaseId(3340, context, purchaseId[5])
    savePurchaseId(LESSON_CORNERSTONE, context, purchaseId[6])
    savePurchaseId(LESSON_INVERSE, context, purchaseId[7])
    val logTag = Lesson.logTag
    Log.e(logTag, "savePurchaseInfoData: LESSON_BEGINNER == " + purchaseId[1])
    Log.e(logTag, "savePurchaseInfoData: LESSON_CORNERSTONE == " + purchaseId[6])
  } else {
    // When the document does not exist, every stored id is cleared.
    clearAllPurchaseIds(context)
  }
}

@Throws(IOException::class)
@JvmStatic
public fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
  val buffer = ByteArray(8192)
  // Reads up to 8192 bytes at a time until read returns -1; the input is not closed here.
  var bytesLoaded = input.read(buffer)

  while (bytesLoaded >= 0) {
    output.write(buffer, 0, bytesLoaded)
    bytesLoaded = input.read(buffer)
  }
}

/**
 * Stores a quarter's start date, title and week count under the category's key prefix and the
 * quarter code, e.g. "B_QUARTER_START_DATE.<code>". Any exception is logged and nothing further is
 * written.
 */
@JvmStatic
public fun saveQuarterInfo(
  context: Context,
  documentSnap: DocumentSnapshot,
  quarterIndex: Int,
  quarterYear: Int,
  category: Int,
) {
  try {
    val logTag = Lesson.logTag
    Log.e(logTag, "saveQuarterInfoData: documentSnap.exists() " + documentSnap.exists())
    if (documentSnap.exists()) {
      val (quarterStartDate, quarterTitleKey, quarterWeeks) =
        when (category) {
          LESSON_ADULT -> Triple("QuarterStartDate", "QuarterTitle", "QuarterWeeks")
          LESSON_INVERSE -> Triple("I_QUARTER_START_DATE", "I_QUARTER_TITLE", "I_QUARTER_WEEKS")
          LESSON_BEGINNER -> Triple("B_QUARTER_START_DATE", "B_QUARTER_TITLE", "B_QUARTER_WEEKS")
          LESSON_KINDERGARTEN -> Triple("K_QUARTER_START_DATE", "K_QUARTER_TITLE", "K_QUARTER_WEEKS")
          LESSON_PRIMARY -> Triple("P_QUARTER_START_DATE", "P_QUARTER_TITLE", "P_QUARTER_WEEKS")
          LESSON_POWER_POINT -> Triple("W_QUARTER_START_DATE", "W_QUARTER_TITLE", "W_QUARTER_WEEKS")
          LESSON_CORNERSTONE -> Triple("C_QUARTER_START_DATE", "C_QUARTER_TITLE", "C_QUARTER_WEEKS")
          else -> Triple("", "", "")
        }
      // The document field names are the adult ones for every category; only the preference keys
      // differ.
      val startDate = documentSnap.getString("QuarterStartDate")
      val title = documentSnap.getString("QuarterTitle")
      val weeks = documentSnap.getString("QuarterWeeks")
      val quarterCode = getQuarterCode(quarterIndex, quarterYear)
      val dateIsSafe = isQuarterStartDateSafe(quarterIndex, quarterYear, startDate)
      // These Crashlytics log lines travel with the next crash or non-fatal report, recording the
      // inputs that led to it.
      FirebaseCrashlytics.getInstance().log("quarterIndex  == $quarterIndex")
      FirebaseCrashlytics.getInstance().log("quarterYear  == $quarterYear")
      FirebaseCrashlytics.getInstance().log("quarterStartDate  == $startDate")
      Log.e(logTag, "saveQuarterInfoData: quarterIndex == $quarterIndex")
      Log.e(logTag, "saveQuarterInfoData: quarterStartDate == $startDate")
      Log.e(logTag, "saveQuarterInfoData: quarterTitle == $title")
      lessonPrefs(context)
        .edit()
        .putString("$quarterStartDate.$quarterCode", if (!dateIsSafe) null else startDate)
        .putString("$quarterTitleKey.$quarterCode", title)
        .putString("$quarterWeeks.$quarterCode", weeks)
        .apply()
    }
  } catch (e: Exception) {
    Log.e(Lesson.logTag, "saveQuarterInfoData: ", e)
  }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@JvmStatic public fun createFailure(exception: Throwable): Any {
  return kotlin.createFailure(exception)
}

/**
 * Saves quarterIndex under a per-category key that getDawningQuarter reads back; other categories
 * throw IllegalStateException before anything is written.
 */
@JvmStatic
public fun saveDawningQuarter(context: Context, quarterIndex: Int, category: Int) {
  val quarterEditor = lessonPrefs(context).edit()
  val quarterCategory =
    when (category) {
      LESSON_ADULT -> "adult_dawning_quarter"
      LESSON_INVERSE -> "inverse_dawning_quarter"
      LESSON_BEGINNER -> "beginner_dawning_quarter"
      LESSON_KINDERGARTEN -> "kindergarten_dawning_quarter"
      LESSON_PRIMARY -> "primary_dawning_quarter"
      LESSON_POWER_POINT -> "power_dawning_quarter"
      LESSON_CORNERSTONE -> "cornerstone_dawning_quarter"
      else -> throw IllegalStateException("Invalid  category : $category")
    }
  quarterEditor.putInt(quarterCategory, quarterIndex).apply()
}

@JvmStatic
public fun logDebug(obj: Any?, tag: String, format: String) {
  val logTag = buildLogTag(tag)
  // The message is formatted only when the tag is loggable at DEBUG, so disabled logging costs no
  // formatting.
  if (Log.isLoggable(logTag, Log.DEBUG)) {
    Log.d(logTag, String.format(format, obj))
  }
}

@JvmStatic
public fun saveRewardFlag(context: Context, reward: Boolean) {
  lessonPrefs(context).edit().putBoolean("reward", reward).apply()
}

/** The success screen's pending flag ("reward") as SwitchRunnable kind 6 clears it. */
@JvmStatic
public fun setRewardPending(context: Context, pending: Boolean) {
  saveRewardFlag(context, pending)
}

@JvmStatic
public fun logError(throwable: Exception, tag: String, message: String) {
  val logTag = buildLogTag(tag)
  // Same gate at ERROR level.
  if (Log.isLoggable(logTag, Log.ERROR)) {
    Log.e(logTag, message, throwable)
  }
}

@JvmStatic
public fun saveSelcomValidity(context: Context, valid: Boolean) {
  lessonPrefs(context).edit().putBoolean("selcomPurchaseValidity", valid).apply()
}

/**
 * Lists each day of a quarter as "Month, day, year", from startMonth (1-based) and startDay, for
 * weekCount*7 days over up to four months. Quarter 1 starting 28 December 2024 with 13 weeks (91
 * days) gives 4 December days, 31 of January and 28 of February 2025, and 28 of March, ending on
 * March 28, 2025.
 */
@JvmStatic
public fun generateQuarterDates(
  quarter: Int,
  startMonth: Int,
  startDay: Int,
  quarterYear: Int,
  weekCountString: String,
): ArrayList<String> {
  val monthIds = ArrayList<Int>()
  val generatedQuarter = ArrayList<String>()
  val quarterMonths = IntArray(4)
  for (i in 0 until 4) {
    // Months past 12 wrap into the next year, e.g. start 11 gives 11, 12, 1, 2.
    quarterMonths[i] = startMonth + i
  }
  for (i in 0 until 4) {
    val month = quarterMonths[i]
    if (month > 12) {
      quarterMonths[i] = month - 12
    }
  }
  val monthsArray = ViewUtils.getMonthNames()
  val totalDays = weekCountString.toInt() * 7
  Log.e(Lesson.logTag, "generateDatesForThisQuarter: week count for quarter == $weekCountString")
  var counter = 0
  // days used in each month of the quarter
  for (i in 0 until 4) {
    // The first month contributes its days from startDay on: 28 December gives 31 - 28 + 1 = 4.
    if (i == 0) {
      val month = quarterMonths[0]
      // The year goes up by one only for quarter 1 and only for months that wrapped below
      // startMonth.
      monthIds.add(
        ViewUtils.getDaysInMonth(
          month,
          if (month < startMonth && quarter == 1) quarterYear + 1 else quarterYear,
        ) - startDay + 1
      )
      counter = monthIds[0]
    } else {
      val monthDays: Int
      if (i == 1) {
        val month = quarterMonths[1]
        monthIds.add(
          ViewUtils.getDaysInMonth(
            month,
            if (month < startMonth && quarter == 1) quarterYear + 1 else quarterYear,
          )
        )
        monthDays = monthIds[1]
      } else if (i == 2) {
        val month = quarterMonths[2]
        val year = if (month < startMonth && quarter == 1) quarterYear + 1 else quarterYear
        val daysInMonth = ViewUtils.getDaysInMonth(month, year)
        val unusedDays = totalDays - counter
        // When the third month can hold all remaining days the loop ends there, so the quarter
        // spans three months.
        if (unusedDays <= daysInMonth) {
          monthIds.add(unusedDays)
          break
        }
        monthIds.add(ViewUtils.getDaysInMonth(quarterMonths[2], year))
        monthDays = monthIds[2]
      } else {
        // The fourth month takes whatever days remain.
        monthIds.add(totalDays - counter)
        monthDays = monthIds[3]
      }
      counter = monthDays + counter
    }
  }
  for (i in 0 until monthIds.size) {
    val currMonth = quarterMonths[i]
    val year = if (currMonth < startMonth && quarter == 1) quarterYear + 1 else quarterYear
    // Month names are indexed by zero-based month; the strings built here must match the format
    // getCurrentQuarterIndex builds for today.
    val month = monthsArray[currMonth - 1] as String
    val currItemCount = monthIds[i]
    for (day in 0 until currItemCount) {
      // Only the first month starts at startDay; later months start at day 1.
      generatedQuarter.add(
        if (i == 0) {
          "$month, ${day + startDay}, $year"
        } else {
          "$month, ${day + 1}, $year"
        }
      )
    }
  }
  return generatedQuarter
}

/**
 * Builds the "/"-joined list a new purchase of purchasedQuarters quarters should store: ids still
 * usable in the current list are carried over first, new codes are appended, and consecutive
 * quarters starting at the current one, or the next after a roll-over, are assigned to them in
 * order. Without access, buying 2 beginner quarters while quarter 2 of 2025 is current gives
 * "022025.B/032025.B", or "032025.B/042025.B" with roll-over.
 */
@JvmStatic
public fun computePurchasedLessonIds(
  category: Int,
  isTerm: Boolean,
  context: Context,
  purchasedQuarters: Int,
  initialRollOver: Boolean,
  checkRollOver: Boolean,
): String {
  val purchasedQuarterIds = ArrayList<String>()
  val purchasedQuarterIndexes = ArrayList<Int>()
  val purchasedQuarterYear = ArrayList<Int>()
  val purchasedQuarterCodes = ArrayList<String>()
  var rollOver = initialRollOver
  var currQuarter = getCurrentQuarterIndex(context, category)
  val isCurrQuarterADataLatestQuarter =
    getQuarterStartDate(context, category, currQuarter, getAdjustedYear(currQuarter))
  val logTag = Lesson.logTag
  Log.e(logTag, "getPurchasedQuarterIds: currQuarterStartDate == $isCurrQuarterADataLatestQuarter")
  Log.e(logTag, "getPurchasedQuarterIds: purchasedQuarters == $purchasedQuarters")
  var currQuarterYear: Int
  // With no stored start date for the current quarter, the calendar quarter and current year are
  // used instead, and in a quarter's last month the list starts at the next quarter.
  if (isCurrQuarterADataLatestQuarter == null) {
    currQuarter = getQuarterOfCurrentMonth()
    currQuarterYear = ViewUtils.getCurrentYear()
    if (isQuarterEndMonth()) {
      rollOver = true
    }
  } else {
    // The year comes from the start date, so a quarter 1 beginning in December counts for the next
    // year.
    currQuarterYear = calculateQuarterYear(currQuarter, isCurrQuarterADataLatestQuarter)
  }
  var requestedTotalQuarterIds: Int

  // Existing ids are carried over only while isLessonGranted says the user still has access.
  if (isLessonGranted(context, category)) {
    // The !! holds because isLessonGranted is false without a stored list; the added "/" lets the
    // split on "<id>/" below match the last id as well.
    val previousPurchaseId = getUserLessonPurchaseId(context, category)!! + "/"
    val purchaseIdAdult = computeLessonPurchaseId(LESSON_ADULT, context, false)
    val termIdAdult = computeLessonPurchaseId(LESSON_ADULT, context, true)
    val regularIdCategory = computeLessonPurchaseId(category, context, false)
    val currLessonId =
      when {
        previousPurchaseId.contains(termIdAdult) -> termIdAdult
        previousPurchaseId.contains(purchaseIdAdult) -> purchaseIdAdult
        else -> regularIdCategory
      }
    // An adult buyer of a term whose list holds the current regular id has every carried id
    // recoded as "T".
    val sendPrevQuarters =
      category == LESSON_ADULT &&
        previousPurchaseId.contains(purchaseIdAdult) &&
        isTerm &&
        purchasedQuarters != 0
    // Without a current id every stored id is carried over.
    if (currLessonId == "no_purchase_Id") {
      val fullQuarters = Pattern.compile("/").split(previousPurchaseId)
      requestedTotalQuarterIds = fullQuarters.size + purchasedQuarters
      for (i in fullQuarters) {
        addQuarterCode(i, purchasedQuarterCodes, sendPrevQuarters)
      }
    } else {
      Log.e(logTag, "getPurchasedQuarterIds: purchasedIds == $previousPurchaseId")
      Log.e(logTag, "getPurchasedQuarterIds: currLessonId == $currLessonId")
      val brokenPurchaseId = Pattern.compile("$currLessonId/").split(previousPurchaseId)
      Log.e(logTag, "getPurchasedQuarterIds: brokenPurchaseId length == " + brokenPurchaseId.size)
      // The split cases follow isQuarterEntitlementLimited: empty means only the current id, one
      // part means the current id is absent or last, and two parts put later ids after it.
      if (brokenPurchaseId.isEmpty()) {
        addQuarterCode(currLessonId, purchasedQuarterCodes, sendPrevQuarters)
        Log.e(logTag, "getPurchasedQuarterIds: only 1 quarter is a valid purchase")
        requestedTotalQuarterIds = purchasedQuarters + 1
      } else if (brokenPurchaseId.size == 1) {
        Log.e(logTag, "getPurchasedQuarterIds: brokenPurchaseId[0] == " + brokenPurchaseId[0])
        val validQuarters: Int
        if (brokenPurchaseId[0].equals(previousPurchaseId, ignoreCase = true)) {
          val extentPurchaseIds = Pattern.compile("/").split(previousPurchaseId)
          val lastIndex = extentPurchaseIds.size - 1
          val currentYear = currLessonId.substring(2, 6).toInt()
          val finalYear = extentPurchaseIds[lastIndex].substring(2, 6).toInt()
          val currentQuarter = currLessonId[1].toString().toInt()
          val finalQuarter = extentPurchaseIds[lastIndex][1].toString().toInt()
          val firstIdStatus =
            if (currentYear <= finalYear && (currentQuarter <= finalQuarter || currentYear != finalYear)) {
              "  (Haijaanza)"
            } else {
              "  (Imeshatumika)"
            }
          Log.e(logTag, "getPurchasedQuarterIds: firstIdStatus === $firstIdStatus")
          if (firstIdStatus == "  (Haijaanza)") {
            validQuarters = extentPurchaseIds.size
            for (i in extentPurchaseIds) {
              addQuarterCode(i, purchasedQuarterCodes, sendPrevQuarters)
            }
            // When all stored ids lie ahead, checkRollOver makes the numbering start one quarter
            // later.
            if (checkRollOver) {
              rollOver = true
            }
            Log.e(Lesson.logTag, "getPurchasedQuarterIds: The ids are for latter use")
          } else {
            Log.e(logTag, "getPurchasedQuarterIds: The ids are outdated")
            validQuarters = 0
          }
        } else {
          addQuarterCode(currLessonId, purchasedQuarterCodes, sendPrevQuarters)
          Log.e(logTag, "getPurchasedQuarterIds: Outdated quarters and only 1 quarter is a valid purchase")
          validQuarters = 1
        }
        requestedTotalQuarterIds = purchasedQuarters + validQuarters
      } else {
        Log.e(logTag, "getPurchasedQuarterIds: brokenPurchaseId[0] == " + brokenPurchaseId[0])
        Log.e(logTag, "getPurchasedQuarterIds: brokenPurchaseId[1] == " + brokenPurchaseId[1])
        val futureIds = Pattern.compile("/").split(brokenPurchaseId[1])
        requestedTotalQuarterIds = futureIds.size + purchasedQuarters + 1
        addQuarterCode(currLessonId, purchasedQuarterCodes, sendPrevQuarters)
        for (i in futureIds) {
          addQuarterCode(i, purchasedQuarterCodes, sendPrevQuarters)
        }
      }
    }
  } else {
    requestedTotalQuarterIds = purchasedQuarters
  }
  // New quarters get the category's code, appended after the carried ones so the code list lines
  // up with the quarter sequence built below.
  for (i in 0 until purchasedQuarters) {
    when (category) {
      LESSON_ADULT -> purchasedQuarterCodes.add(if (isTerm) "T" else "S")
      LESSON_INVERSE -> purchasedQuarterCodes.add("I")
      LESSON_BEGINNER -> purchasedQuarterCodes.add("B")
      LESSON_KINDERGARTEN -> purchasedQuarterCodes.add("K")
      LESSON_PRIMARY -> purchasedQuarterCodes.add("P")
      LESSON_POWER_POINT -> purchasedQuarterCodes.add("W")
      LESSON_CORNERSTONE -> purchasedQuarterCodes.add("C")
    }
  }
  // Roll-over moves the start one quarter ahead, wrapping quarter 4 to quarter 1 of the next year.
  if (rollOver) {
    currQuarter += 1
    if (currQuarter > 4) {
      currQuarterYear += 1
      currQuarter = 1
    }
  }
  // Assigns consecutive quarters, wrapping after 4: from quarter 4 of 2025, three ids get 4/2025,
  // 1/2026 and 2/2026.
  for (i in 0 until requestedTotalQuarterIds) {
    if (currQuarter > 4) {
      currQuarterYear += 1
      purchasedQuarterIndexes.add(1)
      purchasedQuarterYear.add(currQuarterYear)
      currQuarter = 1
    } else {
      purchasedQuarterIndexes.add(currQuarter)
      purchasedQuarterYear.add(currQuarterYear)
    }
    Log.e(Lesson.logTag, "getPurchasedQuarterIds: nextQuarterYear == $currQuarterYear")
    Log.e(Lesson.logTag, "getPurchasedQuarterIds: nextQuarter == $currQuarter")
    currQuarter += 1
  }
  Log.e(Lesson.logTag, "getPurchasedQuarterIds: quarterPurchasedIds.size() == " + purchasedQuarterIds.size)
  Log.e(Lesson.logTag, "getPurchasedQuarterIds: quarterPurchasedIdsCount == $requestedTotalQuarterIds")
  var count = 0
  // Index i of the quarter, year and code lists forms "0<quarter><year>.<code>"; the code list
  // must hold at least requestedTotalQuarterIds entries.
  while (purchasedQuarterIds.size < requestedTotalQuarterIds) {
    val thisQuarter = purchasedQuarterIndexes[count].toString()
    val thisQuarterYear = purchasedQuarterYear[count].toString()
    val thisQuarterCode = purchasedQuarterCodes[count]
    Log.e(Lesson.logTag, "computeLessonPurchaseId: thisQuarter == $thisQuarter")
    Log.e(Lesson.logTag, "computeLessonPurchaseId: thisQuarterYear == $thisQuarterYear")
    val lessonId = "0$thisQuarter$thisQuarterYear.$thisQuarterCode"
    Log.e(Lesson.logTag, "computeLessonPurchaseId: lessonId == $lessonId")
    purchasedQuarterIds.add(lessonId)
    count += 1
  }
  Log.e(Lesson.logTag, "getPurchasedQuarterStartDates: lessonIdArray size == " + purchasedQuarterIds.size)
  Log.e(Lesson.logTag, "getPurchasedQuarterStartDates: lessonIdArray size == " + purchasedQuarterIds.size)
  var quarterIds = ""
  // Joined with "/" and no trailing separator, the form normalizeLessonId and the readers split
  // on.
  for (index in 0 until purchasedQuarterIds.size) {
    Log.e(
      Lesson.logTag,
      "generateLessonPurchaseIds: lessonIdArray.get(" + index + ")" + purchasedQuarterIds[index],
    )
    quarterIds =
      if (index == purchasedQuarterIds.size - 1) {
        quarterIds + purchasedQuarterIds[index]
      } else {
        quarterIds + purchasedQuarterIds[index] + "/"
      }
  }
  Log.e(Lesson.logTag, "computeLessonPurchaseId: lessonId == $quarterIds")
  return quarterIds
}

/**
 * Picks one of three groups of four string resources by category group, indexed by quarter 1..4;
 * any other quarter or category throws IllegalArgumentException.
 */
@JvmStatic
public fun getQuarterTitleResId(category: Int, quarter: Int): Int {
  return when (category) {
    LESSON_ADULT, LESSON_INVERSE, LESSON_BEGINNER, LESSON_POWER_POINT -> when (quarter) {
      1 -> 2132017942
      2 -> 2132017943
      3 -> 2132017944
      4 -> 2132017945
      else -> throw IllegalArgumentException("The quarter index == $quarter is invalid")
    }

    LESSON_KINDERGARTEN -> when (quarter) {
      1 -> 2132017946
      2 -> 2132017947
      3 -> 2132017948
      4 -> 2132017949
      else -> throw IllegalArgumentException("The quarter index == $quarter is invalid")
    }

    LESSON_PRIMARY, LESSON_CORNERSTONE -> when (quarter) {
      1 -> 2132017950
      2 -> 2132017951
      3 -> 2132017952
      4 -> 2132017953
      else -> throw IllegalArgumentException("The quarter index == $quarter is invalid")
    }

    else -> throw IllegalArgumentException("lesson category could not be identified")
  }
}

/**
 * End clean-up used by trimLessonText. " -> Word" becomes "Word": the space, '-', '>' and the
 * second space are dropped one by one from the front. Text with no non-whitespace character is
 * left unchanged at the front.
 */
@JvmStatic
public fun stripAggressive(text: String): String {
  var txt = text
  Log.e(Lesson.logTag, "stripAggressive: text before == $txt")
  // drop leading characters until the text starts with a letter, digit or markup symbol
  outer@ while (true) {
    var index = 0
    while (index < txt.length) {
      val codePoint = txt.codePointAt(index)
      if (Character.isWhitespace(codePoint)) {
        index += Character.charCount(codePoint)
        continue
      }
      // The test is on the first character while the loop above only confirms that some
      // non-whitespace character is left, so leading whitespace is removed by this same step.
      val chr = txt[0]
      if (!Character.isLetterOrDigit(chr) && chr != '<' && chr != '*' && chr != '#' && chr != '"') {
        txt = txt.substring(1)
        continue@outer
      }
      break
    }
    break
  }
  Log.e(Lesson.logTag, "stripAggressive: text after == $txt")
  // Trailing whitespace and space characters, which include no-break spaces, are removed one at a
  // time, but a single remaining character is kept.
  while (txt.length > 1 &&
    (Character.isSpaceChar(txt[txt.length - 1]) || Character.isWhitespace(txt[txt.length - 1]))
  ) {
    val logTag = Lesson.logTag
    Log.e(logTag, "stripAggressive: char value omitted == " + txt[txt.length - 1])
    Log.e(logTag, "stripAggressive: char value omitted == " + txt.codePointAt(txt.length - 1))
    txt = txt.substring(0, txt.length - 1)
  }
  Log.e(Lesson.logTag, "stripAggressive: text final == $txt")
  return txt
}

/**
 * Finds the stored quarter that covers today: for next year and then this year, and quarters 1..4
 * in each, it rebuilds the day list with generateQuarterDates from the stored start date and weeks
 * and looks for today's "Month, day, year" string. -1 means no stored quarter covers today.
 * Quarter 1 of 2025 starting 28 December 2024 is stored under 2025, so 30 December 2024 matches on
 * the next-year pass.
 */
@JvmStatic
public fun getCurrentQuarterIndex(context: Context, category: Int): Int {
  if (category == 2660) {
    // Category 2660 uses the calendar quarter without any stored dates.
    return getQuarterOfCurrentMonth()
  }
  val currDay = ViewUtils.getCurrentDay()
  val currMonthNumber = ViewUtils.getCurrentMonth()
  var processedYear = ViewUtils.getCurrentYear() + 1
  val currYear = ViewUtils.getCurrentYear()
  val monthArray = ViewUtils.getMonthNames()
  var currMonth = ""
  var index = 0
  // Maps the 1-based current month to its name; index = month steps the loop by one.
  while (index < monthArray.size) {
    val month = index + 1
    if (currMonthNumber == month) {
      currMonth = monthArray[index] as String
    }
    index = month
  }

  // Same format generateQuarterDates builds, with day and year unpadded.
  val currDayIdeal = "$currMonth, $currDay, $currYear"
  var indexOfDetectedQuarter = -1
  while (processedYear >= currYear) {
    try {
      Log.e(Lesson.logTag, "getCurrentQuarterIndex: year in processing == $processedYear")
      var currQuarter = 0
      while (currQuarter < 4) {
        currQuarter++
        val quarterStartDateString = getQuarterStartDate(context, category, currQuarter, processedYear)
        val startWeekCount = getQuarterWeeks(context, category, currQuarter, processedYear)
        Log.e(Lesson.logTag, "getCurrentQuarterIndex: startDateString == $quarterStartDateString")
        if (quarterStartDateString != null && startWeekCount != null) {
          val dateArray: IntArray = ViewUtils.parseDate(quarterStartDateString)
          val datesList =
            generateQuarterDates(currQuarter, dateArray[0] + 1, dateArray[1], dateArray[2], startWeekCount)
          for (date in datesList) {
            if (date.equals(currDayIdeal, ignoreCase = true)) {
              Log.e(Lesson.logTag, "getCurrentQuarterIndex: quarter was found")
              indexOfDetectedQuarter = currQuarter
              // This break leaves only the date loop: later quarters and the current-year pass
              // still run, so a later match replaces an earlier one.
              break
            }
          }
        }
      }
      processedYear--
    } catch (e: Exception) {
      e.printStackTrace()
      break
    }
  }

  Log.e(Lesson.logTag, "getCurrentQuarterIndex: published quarter == $indexOfDetectedQuarter")
  return indexOfDetectedQuarter
}

/**
 * Rethrows the exception when result is a failure value from createFailure; any other value passes
 * without effect.
 */
@JvmStatic
public fun result(result: Any?) {
  @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  kotlin.Result<Any?>(result).throwOnFailure()
}

@JvmStatic
public fun getWeekCount(days: Int, daysPerWeek: Int): Int {
  // Ceiling division: 15 days at 7 per week gives 3 weeks; a daysPerWeek of 0 throws
  // ArithmeticException.
  var weekCount = days / daysPerWeek
  val remainder = days % daysPerWeek
  val logTag = Lesson.logTag
  Log.e(logTag, "getWeek: 2nd remainder == $remainder")
  if (remainder != 0) {
    weekCount += 1
    Log.e(logTag, "getWeek: 2nd week == $weekCount")
  }
  return weekCount
}

@JvmStatic
public fun toDurationUnit(value: Int, unit: DurationUnit): Duration {
  return value.toDuration(unit)
}

@JvmStatic
public fun getDawningQuarter(context: Context, category: Int): Int {
  val preferences = lessonPrefs(context)
  val quarterIndexKey =
    when (category) {
      LESSON_ADULT -> "adult_dawning_quarter"
      LESSON_INVERSE -> "inverse_dawning_quarter"
      LESSON_BEGINNER -> "beginner_dawning_quarter"
      LESSON_KINDERGARTEN -> "kindergarten_dawning_quarter"
      LESSON_PRIMARY -> "primary_dawning_quarter"
      LESSON_POWER_POINT -> "power_dawning_quarter"
      LESSON_CORNERSTONE -> "cornerstone_dawning_quarter"
      else -> throw IllegalStateException("Invalid  category : $category")
    }
  // 0 when nothing was saved for the category.
  return preferences.getInt(quarterIndexKey, 0)
}

@JvmStatic
public fun getResourceNameOrId(context: Context, resId: Int): String {
  // Ids up to 16777215 are returned as plain numbers without asking Resources; larger ones get
  // their resource name, or the number when the lookup fails.
  if (resId <= 16777215) {
    return resId.toString()
  }
  return try {
    context.resources.getResourceName(resId)
  } catch (e: Resources.NotFoundException) {
    resId.toString()
  }
}

@JvmStatic
public fun getLessonCategoryCode(category: Int): String {
  return when (category) {
    LESSON_ADULT -> "A"
    LESSON_INVERSE -> "I"
    LESSON_BEGINNER -> "B"
    LESSON_KINDERGARTEN -> "K"
    LESSON_PRIMARY -> "P"
    // Power point is "O" here but "W" in purchase ids and preference keys.
    LESSON_POWER_POINT -> "O"
    3340 -> "R"
    LESSON_CORNERSTONE -> "C"
    else -> throw IllegalArgumentException("lesson category could not be identified")
  }
}

@JvmStatic
public fun getPurchaseIdKey(category: Int): String {
  // The keys match savePurchaseInfo's document field names; LESSON_ADULT uses the key without a
  // prefix.
  return when (category) {
    LESSON_ADULT -> "LessonPurchaseId"
    LESSON_INVERSE -> "I-LessonPurchaseId"
    LESSON_BEGINNER -> "B-LessonPurchaseId"
    LESSON_KINDERGARTEN -> "K-LessonPurchaseId"
    LESSON_PRIMARY -> "P-LessonPurchaseId"
    LESSON_POWER_POINT -> "W-LessonPurchaseId"
    3340 -> "R-LessonPurchaseId"
    LESSON_CORNERSTONE -> "C-LessonPurchaseId"
    else -> throw IllegalArgumentException("lesson category could not be identified")
  }
}

@JvmStatic
public fun getLessonCategoryName(context: Context, category: Int): String {
  return when (category) {
    LESSON_ADULT -> context.getString(2131952025)
    LESSON_INVERSE -> context.getString(2131952038)
    LESSON_BEGINNER -> context.getString(2131952027)
    LESSON_KINDERGARTEN -> context.getString(2131952039)
    LESSON_PRIMARY -> context.getString(2131952044)
    LESSON_POWER_POINT -> context.getString(2131952043)
    LESSON_CORNERSTONE -> context.getString(2131952033)
    else -> throw IllegalArgumentException("lesson category could not be identified")
  }
}

@JvmStatic
public fun getCategoryColor(context: Context, category: Int): Int {
  // Adult and any category not listed share the last colour.
  return when (category) {
    LESSON_BEGINNER -> ContextCompat.getColor(context, 2131100065)
    LESSON_KINDERGARTEN -> ContextCompat.getColor(context, 2131100069)
    LESSON_PRIMARY -> ContextCompat.getColor(context, 2131100071)
    LESSON_POWER_POINT -> ContextCompat.getColor(context, 2131100070)
    LESSON_CORNERSTONE -> ContextCompat.getColor(context, 2131100066)
    LESSON_INVERSE -> ContextCompat.getColor(context, 2131100068)
    else -> ContextCompat.getColor(context, 2131100067)
  }
}

@JvmStatic
public fun getLessonFileName(weekNo: Int): String {
  // Pads to two digits: week 3 gives "lesson_03", week 12 "lesson_12".
  return "lesson" + if (weekNo < 10) "_0$weekNo" else "_$weekNo"
}

@JvmStatic
public fun getLessonFolderName(category: Int): String {
  // Adult and any category not listed share "Lesson".
  return when (category) {
    LESSON_INVERSE -> "Lesson_Inverse"
    LESSON_BEGINNER -> "Lesson_Beginner"
    LESSON_KINDERGARTEN -> "Lesson_Kindergarten"
    LESSON_PRIMARY -> "Lesson_Primary"
    LESSON_POWER_POINT -> "Lesson_Powerpoint"
    LESSON_CORNERSTONE -> "Lesson_Cornerstone"
    else -> "Lesson"
  }
}

@JvmStatic
public fun getQuarterOfCurrentMonth(): Int {
  val currMonth = ViewUtils.getCurrentMonth()
  // Calendar quarter of the 1-based current month.
  return when (currMonth) {
    1, 2, 3 -> 1
    4, 5, 6 -> 2
    7, 8, 9 -> 3
    10, 11, 12 -> 4
    else -> throw IllegalArgumentException("Invalid month == $currMonth")
  }
}

@JvmStatic
public fun getQuarterCode(quarter: Int, year: Int): String {
  // Suffix joining ViewUtils.getMonthName(quarter) and the year; preference keys and table names
  // both end with it, so one quarter and year pair names one of each.
  val quarterCode = ViewUtils.getMonthName(quarter) + year
  Log.e(Lesson.logTag, "getQuarterCode: QuarterCode == $quarterCode")
  return quarterCode
}

@JvmStatic
public fun getCoverImageFile(
  context: Context,
  category: Int,
  quarter: Int,
  year: Int,
): File {
  val lessonFolderName = getLessonFolderName(category)
  // Resolves to <filesDir>/<folder>/<year>/Quarter<quarter>/coverImage; only the path is built,
  // nothing is created.
  val parentDirectory =
    File(
      context.filesDir.toString() + "/" + lessonFolderName + "/" + year,
      "Quarter$quarter",
    )
  return File(parentDirectory, "coverImage")
}

@JvmStatic
public fun getQuarterStartDate(
  context: Context,
  category: Int,
  quarter: Int,
  year: Int,
): String? {
  // getCurrentQuarterIndex's -1 (no published quarter) has nothing stored.
  if (quarter < 1) return null
  // Key prefixes match those saveQuarterInfo writes; categories not listed give null.
  val quarterCode = getQuarterCode(quarter, year)
  return when (category) {
    LESSON_ADULT -> lessonPrefs(context).getString("QuarterStartDate.$quarterCode", null)
    LESSON_BEGINNER -> lessonPrefs(context).getString("B_QUARTER_START_DATE.$quarterCode", null)
    LESSON_KINDERGARTEN -> lessonPrefs(context).getString("K_QUARTER_START_DATE.$quarterCode", null)
    LESSON_PRIMARY -> lessonPrefs(context).getString("P_QUARTER_START_DATE.$quarterCode", null)
    LESSON_POWER_POINT -> lessonPrefs(context).getString("W_QUARTER_START_DATE.$quarterCode", null)
    LESSON_CORNERSTONE -> lessonPrefs(context).getString("C_QUARTER_START_DATE.$quarterCode", null)
    LESSON_INVERSE -> lessonPrefs(context).getString("I_QUARTER_START_DATE.$quarterCode", null)
    else -> null
  }
}

@JvmStatic
public fun getQuarterTableName(quarter: Int, quarterYear: Int): String {
  // The same table name is queried in both the lesson and teacher-notes databases by
  // checkDownloadInconsistencies.
  val tableName = "TABLE_" + getQuarterCode(quarter, quarterYear)
  Log.e(Lesson.logTag, "getQuarterTableName: table name == $tableName")
  return tableName
}

@JvmStatic
public fun getQuarterTitle(
  context: Context,
  category: Int,
  quarter: Int,
  year: Int,
): String? {
  // Without a stored title every category falls back to one default string resource; beginner,
  // kindergarten and primary then replace that default with "Robo ya <quarter>, <year>".
  val quarterCode = getQuarterCode(quarter, year)

  when (category) {
    LESSON_ADULT -> {
      return lessonPrefs(context).getString("QuarterTitle.$quarterCode", context.getString(2131952241))
    }

    LESSON_BEGINNER -> {
      val quarterTitle =
        lessonPrefs(context).getString("B_QUARTER_TITLE.$quarterCode", context.getString(2131952241))!!
      return if (quarterTitle.equals(context.getString(2131952241), ignoreCase = true)) {
        "Robo ya $quarter, $year"
      } else {
        quarterTitle
      }
    }

    LESSON_KINDERGARTEN -> {
      val quarterTitle =
        lessonPrefs(context).getString("K_QUARTER_TITLE.$quarterCode", context.getString(2131952241))!!
      return if (quarterTitle.equals(context.getString(2131952241), ignoreCase = true)) {
        "Robo ya $quarter, $year"
      } else {
        quarterTitle
      }
    }

    LESSON_PRIMARY -> {
      val quarterTitle =
        lessonPrefs(context).getString("P_QUARTER_TITLE.$quarterCode", context.getString(2131952241))!!
      return if (quarterTitle.equals(context.getString(2131952241), ignoreCase = true)) {
        "Robo ya $quarter, $year"
      } else {
        quarterTitle
      }
    }

    LESSON_POWER_POINT -> {
      return lessonPrefs(context).getString("W_QUARTER_TITLE.$quarterCode", context.getString(2131952241))
    }

    LESSON_CORNERSTONE -> {
      return lessonPrefs(context).getString("C_QUARTER_TITLE.$quarterCode", context.getString(2131952241))
    }

    LESSON_INVERSE -> {
      return lessonPrefs(context).getString("I_QUARTER_TITLE.$quarterCode", context.getString(2131952241))
    }

    else -> {
      return null
    }
  }
}

@JvmStatic
public fun getQuarterWeeks(
  context: Context,
  category: Int,
  quarter: Int,
  quarterYear: Int,
): String? {
  // getCurrentQuarterIndex's -1 (no published quarter) has nothing stored.
  if (quarter < 1) return null
  // The week count comes back as text; callers parse it with toInt.
  val quarterCode = getQuarterCode(quarter, quarterYear)

  return when (category) {
    LESSON_ADULT -> lessonPrefs(context).getString("QuarterWeeks.$quarterCode", null)
    LESSON_BEGINNER -> lessonPrefs(context).getString("B_QUARTER_WEEKS.$quarterCode", null)
    LESSON_KINDERGARTEN -> lessonPrefs(context).getString("K_QUARTER_WEEKS.$quarterCode", null)
    LESSON_PRIMARY -> lessonPrefs(context).getString("P_QUARTER_WEEKS.$quarterCode", null)
    LESSON_POWER_POINT -> lessonPrefs(context).getString("W_QUARTER_WEEKS.$quarterCode", null)
    LESSON_CORNERSTONE -> lessonPrefs(context).getString("C_QUARTER_WEEKS.$quarterCode", null)
    LESSON_INVERSE -> lessonPrefs(context).getString("I_QUARTER_WEEKS.$quarterCode", null)
    else -> null
  }
}

@JvmStatic
public fun buildLogTag(tag: String): String {
  if (Build.VERSION.SDK_INT < 26) {
    // "TRuntime." plus "LessonDownloader" is 25 characters and is cut to "TRuntime.LessonDownload"
    // on those releases.
    val fullTag = "TRuntime.$tag"
    // log tags were limited to 23 characters before API 26
    return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
  }
  return "TRuntime.$tag"
}

/**
 * Reads and normalizes the stored purchase list for a category; categories not listed give null.
 * Two one-time moves happen on the way: the adult list from "Settings" to "lessonData", and the
 * power point list from the "O-" key to the "W-" key.
 */
@JvmStatic
public fun getUserLessonPurchaseId(context: Context, category: Int): String? {
  var lessonId: String? = null
  when (category) {
    LESSON_ADULT -> {
      lessonId = AlarmFragment.getSettingsPrefs(context).getString("LessonPurchaseId", null)
      val logTag = Lesson.logTag
      Log.e(logTag, "getUserLessonPurchasedIds: lessonId == $lessonId")
      // While "Settings" still holds the key, it is removed there and lessonId, read through
      // AlarmFragment.getSettingsPrefs, is copied to "lessonData"; later calls read only
      // "lessonData".
      if (context.getSharedPreferences("Settings", 0).contains("LessonPurchaseId")) {
        context.getSharedPreferences("Settings", 0).edit().remove("LessonPurchaseId").apply()
        context.getSharedPreferences("lessonData", 0).edit().putString("LessonPurchaseId", lessonId).apply()
        Log.e(logTag, "getUserLessonPurchasedIds: lessonId obtained from OLD SCHEME")
      } else {
        lessonId = context.getSharedPreferences("lessonData", 0).getString("LessonPurchaseId", null)
        Log.e(logTag, "getUserLessonPurchasedIds: lessonId obtained from NEW SCHEME")
      }
    }

    LESSON_INVERSE -> {
      lessonId = lessonPrefs(context).getString("I-LessonPurchaseId", null)
    }

    LESSON_BEGINNER -> {
      lessonId = lessonPrefs(context).getString("B-LessonPurchaseId", null)
    }

    LESSON_KINDERGARTEN -> {
      lessonId = lessonPrefs(context).getString("K-LessonPurchaseId", null)
    }

    LESSON_PRIMARY -> {
      lessonId = lessonPrefs(context).getString("P-LessonPurchaseId", null)
    }

    LESSON_POWER_POINT -> {
      if (lessonPrefs(context).contains("O-LessonPurchaseId")) {
        Log.e(Lesson.logTag, "syncPowerpointPurchases: old key was found ==== TRUE")
        // The "O-" value is copied under the "W-" key and then removed, so the move runs once.
        savePurchaseId(
          LESSON_POWER_POINT,
          context,
          context.getSharedPreferences("lessonData", 0).getString("O-LessonPurchaseId", null),
        )
        context.getSharedPreferences("lessonData", 0).edit().remove("O-LessonPurchaseId").apply()
      } else {
        Log.e(Lesson.logTag, "syncPowerpointPurchases: old key was found ==== FALSE")
      }
      lessonId = context.getSharedPreferences("lessonData", 0).getString("W-LessonPurchaseId", null)
    }

    LESSON_CORNERSTONE -> {
      lessonId = lessonPrefs(context).getString("C-LessonPurchaseId", null)
    }

    else -> Unit
  }
  // Normalization runs on every read, so lists stored in older formats come back in the current
  // form without being rewritten.
  return normalizeLessonId(lessonId)
}

@JvmStatic
public fun getQuarterCoverImage(
  context: Context,
  category: Int,
  quarters: Int,
  quarterYear: Int,
  weekCount: Int,
): File {
  Log.e(Lesson.logTag, "getQuarterCoverImage: quarterYear used == $quarterYear")
  // Same folder as getCoverImageFile, with the week's "lesson_NN" file in place of coverImage.
  val coverImageName: String =
    if (weekCount < 10) "lesson_0$weekCount" else "lesson_$weekCount"
  val lessonFolderName = getLessonFolderName(category)
  val parentDirectory =
    File(
      context.filesDir.toString() + "/" + lessonFolderName + "/" + quarterYear,
      "Quarter$quarters",
    )
  return File(parentDirectory, coverImageName)
}

@JvmStatic
public fun lessonPrefs(context: Context): SharedPreferences {
  // Mode 0 is Context.MODE_PRIVATE.
  return context.getSharedPreferences("lessonData", 0)
}

  // Instance helpers (transition alpha, view visibility, image-loader hooks).

  /**
   * Uses View.getTransitionAlpha while it is available. A NoSuchMethodError disables that path
   * for all instances.
   */
  @JvmStatic public fun getViewAlpha(view: View): Float {
    if (transitionAlphaSupported) {
      try {
        return view.transitionAlpha
      } catch (error: NoSuchMethodError) {
        transitionAlphaSupported = false
      }
    }
    return view.alpha
  }

  @JvmStatic public fun onReset() {}

  @JvmStatic public fun onRelease() {}

  @JvmStatic public fun onImageLoaderReady(
    context: Context,
    glide: Glide,
    registry: Registry,
  ) {}

  /**
   * Same fallback as getViewAlpha; a NoSuchMethodError here also sends getViewAlpha to plain
   * alpha.
   */
  @JvmStatic public fun setViewAlpha(view: View, alpha: Float) {
    if (transitionAlphaSupported) {
      try {
        view.transitionAlpha = alpha
        return
      } catch (error: NoSuchMethodError) {
        transitionAlphaSupported = false
      }
    }
    view.alpha = alpha
  }

  /**
   * Writes the visibility bits of View.mViewFlags directly through reflection instead of calling
   * setVisibility. When the field is missing or access is refused nothing happens.
   */
  @JvmStatic public fun setViewVisibility(view: View, visibility: Int) {
    if (!viewFlagsFetched) {
      try {
        // The private field is made accessible so getInt and setInt below can use it.
        viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
        viewFlagsField!!.isAccessible = true
      } catch (e: NoSuchFieldException) {
        Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
      }
      viewFlagsFetched = true
    }
    val field = viewFlagsField
    if (field != null) {
      try {
        // visibility is expected to be View.VISIBLE, INVISIBLE or GONE, the values that fit the
        // bits cleared by 0xc.
        val viewFlags = field.getInt(view)
        // replace the visibility bits of mViewFlags
        viewFlagsField!!.setInt(view, visibility or (viewFlags and 0xc.inv()))
      } catch (ignored: IllegalAccessException) {
      }
    }
  }

  // Members the Java callers name (r2f): the same work as the members they stand beside.

  /** The lesson preferences ("lessonData"), as several callers name lessonPrefs. */
  @JvmStatic
  public fun getLessonPrefs(context: Context): SharedPreferences = lessonPrefs(context)

  /** Same preferences as lessonPrefs, as LessonActionObserver names it. */
  @JvmStatic
  public fun getPreferences(context: Context): SharedPreferences = lessonPrefs(context)

  /** After a purchase is recorded: the reward flag ("reward") that makes the launcher show the success sheet. */
  @JvmStatic
  public fun setPurchased(context: Context, purchased: Boolean) {
    saveRewardFlag(context, purchased)
  }

  @JvmStatic
  public fun getTableName(quarter: Int, quarterYear: Int): String = getQuarterTableName(quarter, quarterYear)

  /**
   * Both names forward to stripAggressive unchanged.
   */
  @JvmStatic
  public fun stripAggressiveText(text: String): String = stripAggressive(text)

  @JvmStatic
  public fun trimAggressive(text: String): String = stripAggressive(text)

  @JvmStatic
  public fun resolveQuarterYear(quarter: Int, quarterStartDate: String): Int =
    calculateQuarterYear(quarter, quarterStartDate)

  @JvmStatic
  public fun isQuarterCurrent(quarterStartDate: String, weekCount: String): Boolean =
    isQuarterTheLatest(quarterStartDate, weekCount)

  /** Hides the soft keyboard from the activity's focused view (or its window). */
  @JvmStatic
  public fun hideKeyboard(activity: android.app.Activity) {
    // Falls back to the decor view so a window token is still found when nothing has focus.
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
    // Flags 0 request no special hiding behaviour.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }
}
