/*
 * Shows one quarter's lessons in a ViewPager as a cover page, then pagesPerWeek pages for each
 * week, then a closing page. onCreate writes the quarter and page layout into the ThemeViewModel's
 * savedState and builds the quarter's list of dated days. It then opens the pager on today's page
 * when the quarter shown is the current one. The companion's static viewModel is read by
 * findPageIndexForDate and loadStoryData, so an instance must be created before either is called.
 * loadStoryData reads one week's row from the lesson database, and the share action turns that row
 * into plain text; the menu also opens search and a quarter picker popup.
 */
package com.myApp.mazala.kuakiroho.LessonPowerPoint

import app.binding.ItemCourseBinding
import app.binding.PopupRecyclerCardBinding
import app.lesson.LessonUtils
import app.ui.LayoutHeightListener
import app.ui.ContentDbHelper
import app.lesson.ui.DispatchRunnable
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.LessonPageListener
import app.lesson.ui.ScreenActionObserver
import app.lesson2.LessonPagerAdapter
import app.lesson3.OnClickDispatcher
import app.lessons.ui.ThemeViewModel
import app.lessons.ui.SearchFragment
import app.util.ViewUtils
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.content.Intent
import java.util.ArrayList

class PowerLesson : AppCompatActivity() {
    /**
     * Inflated in onCreate before any view is touched; every later view access goes through it.
     */
    lateinit var binding: ItemCourseBinding

    companion object {
        private const val TAG = "PowerLesson"

        @SuppressLint("StaticFieldLeak")
        lateinit var viewModel: ThemeViewModel
        @JvmField
        var pageOffset = 0
        @JvmField
        var pageWidth = 0

        @JvmStatic
        fun findPageIndexForDate(
            list: ArrayList<String>?,
            month: Int,
            day: Int,
            year: Int
        ): Int {
            // Stays 0 when the list is null or no entry matches, and onCreate shows the cover page
            // for 0.
            var computedDayIndex = 0
            if (list != null) {
                // The built label must match an entry from LessonUtils.generateQuarterDates,
                // ignoring case, so the two must format dates the same way.
                val textForDate = "${ViewUtils.getMonthName(month)}, $day, $year"
                Log.d(TAG, "performPowerIndexSearch: textForDate == $textForDate")
                for (i in 0 until list.size) {
                    Log.d(TAG, "performPowerIndexSearch: dates generated == ${list[i]}")
                    if (textForDate.equals(list[i], ignoreCase = true)) {
                        // Turns the 0-based list position into a 1-based day number, counted in
                        // 7-day weeks.
                        val indexToCheck = i + 1
                        Log.d(TAG, "performPowerIndexSearch: date Index computed == $indexToCheck")
                        val weekIndex = indexToCheck / 7
                        val dayIndex = indexToCheck % 7
                        Log.d(TAG, "onCreateView: insideStoryPages == $computedDayIndex")
                        // With pagesPerWeek 8: position 0 gives day 1, which becomes page 2.
                        // Position 6 gives day 7, so weekIndex 1 and dayIndex 0, which becomes
                        // page 0 + 8 = 8. Position 7 gives day 8, which becomes 2 + 8 = 10.
                        if (dayIndex != 0)
                            computedDayIndex = dayIndex + 1
                        computedDayIndex += viewModel.pagesPerWeek * weekIndex
                        // Only the first matching entry counts.
                        break
                    }
                }
            }
            Log.v(TAG, "onCreateView: index for date  == $computedDayIndex")
            return computedDayIndex
        }


        @JvmStatic
        fun loadStoryData(
            context: Context,
            quarterIndex: Int,
            quarterYear: Int,
            position: Int
        ): ArrayList<String> {
            val db = ContentDbHelper.getPowerpoint(context).readableDatabase
            val qTable = LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
            // The pager position is mapped to a week number, which selects the row whose number
            // column equals it.
            val weekNumber = LessonUtils.getWeekCount(position, viewModel.pagesPerWeek)
            val selectionArg = arrayOf(weekNumber.toString())
            val dataForPage = arrayListOf<String>()
            val dataIndex = ArrayList<Int>()
            try {
                val cursor =
                    db.query(
                        qTable,
                        arrayOf(
                            "number",
                            "title",
                            "reference",
                            "message",
                            "bibleText",
                            "lessonStory",
                            "content"
                        ),
                        "number=?",
                        selectionArg, null, null, null
                    )
                // The inner try only closes the cursor; the outer catch absorbs any error.
                // Examples are a missing column, or getString on an empty cursor when no row has
                // that week number.
                try {
                    cursor.moveToPosition(0)

                    // Indexes are looked up by name, so their order here only matters for the
                    // dataIndex positions read below. Index 0 (number) is never read into the
                    // result.
                    dataIndex.add(cursor.getColumnIndexOrThrow("number"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("title"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("reference"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("bibleText"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("message"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("lessonStory"))
                    dataIndex.add(cursor.getColumnIndexOrThrow("content"))


                    // The result holds six entries in this order: title, reference, bibleText,
                    // message, lessonStory, content. If reading fails partway, the list is
                    // returned with fewer entries.
                    dataForPage.add(cursor.getString(dataIndex[1]))
                    dataForPage.add(cursor.getString(dataIndex[2]))
                    dataForPage.add(cursor.getString(dataIndex[3]))
                    dataForPage.add(cursor.getString(dataIndex[4]))
                    dataForPage.add(cursor.getString(dataIndex[5]))
                    dataForPage.add(cursor.getString(dataIndex[6]))
                } finally {
                    cursor.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e(TAG, "populateStoryData: dataForPage size = ${dataForPage.size}")
            return dataForPage
        }

    }

    lateinit var spacePageIndices: ArrayList<Int>
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras: Bundle? = intent.extras
        // setTheme has to run before super.onCreate and the layout inflation, or the quarter theme
        // is not applied to the views.
        if (extras != null) {
            setTheme(LessonUtils.getQuarterTitleResId(3120, extras.getInt("QuarterIndex")))
        }
        super.onCreate(savedInstanceState)
        binding = ItemCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ThemeViewModel::class.java]
        // Kept per instance so onResume can put this instance's model back into the shared
        // companion field.
        ownViewModel = viewModel

        val currentQuarter = LessonUtils.getCurrentQuarterIndex(this, 3120)
        viewModel.savedState["currentQuarter"] = currentQuarter
        // Every page index calculation below reads pagesPerWeek, so it is stored before them.
        viewModel.savedState["pagesPerWeek"] = 8

        // Without extras the QuarterIndex and QuarterYear keys are not written, and the theme
        // above is not set either.
        if (extras != null) {
            viewModel.savedState["QuarterIndex"] = extras.getInt("QuarterIndex")
            viewModel.savedState["QuarterYear"] = extras.getInt("QuarterYear")
        }


        window.navigationBarColor = ContextCompat.getColor(this, R.color.xl_primary)
        window.statusBarColor = viewModel.getTitleColor(this)

        Log.e(TAG, "onCreate: requiredLessonQuarter == ")
        Log.e(TAG, "onCreate: currentQuarter == ${viewModel.savedState.get<Int>("currentQuarter") ?: 0}")
        pageWidth = (resources.displayMetrics.density * 136).toInt()
        val quarterIndex = viewModel.quarterIndex
        val quarterYear = viewModel.quarterYear

        // Must run before findPageIndexForDate below, which reads the quarterDates this stores.
        setQuarterDates(quarterIndex, quarterYear)
        val pageCountPlusTwo = Lesson.getPageCount(
            this,
            3120,
            viewModel.quarterIndex,
            viewModel.quarterYear
        ) * viewModel.pagesPerWeek
        // The two extra pages are the cover and the closing page. For example, 13 weeks times 8
        // pages is 104, and storing 104 + 2 gives 106 pages.
        viewModel.savedState["totalNoOfPages"] = pageCountPlusTwo + 2
        // Called only after the page total is stored just above, because its loop is bounded by
        // the total page count.
        spacePageIndices = calculateSpacePageIndices()

        setSupportActionBar(binding.toolbar)
        binding.toolbarTitle.text = getString(R.string.power_lesson_app_name)
        binding.toolbar.setBackgroundColor(viewModel.getTitleColor(this@PowerLesson))
        binding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, 9))

        viewModel.liveData.observe(this@PowerLesson, ScreenActionObserver(this, 5))
        binding.actionCard.setOnClickListener(OnClickDispatcher(this, 2))

        val storyPagerAdapter = LessonPagerAdapter(this, supportFragmentManager, 5)
        binding.viewPager.addOnPageChangeListener(LessonPageListener(this, 5))
        // Keeps one page on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = storyPagerAdapter
        val viewPager = binding.viewPager
        val currentQuarterIndex: Int = viewModel.quarterIndex
        val currentQuarterYear: Int = viewModel.quarterYear
        val currentDay: Int = ViewUtils.getCurrentDay()
        val currentMonth: Int = ViewUtils.getCurrentMonth()
        val currentYear: Int = ViewUtils.getCurrentYear()
        // The pager jumps to today's page only when the quarter shown has the same code as the
        // current quarter, ignoring case. Any other quarter opens on page 0.
        if (LessonUtils.getCurrentQuarterCode(viewModel.savedState.get<Int>("currentQuarter") ?: 0)
                .equals(LessonUtils.getQuarterCode(currentQuarterIndex, currentQuarterYear), ignoreCase = true)
        ) {
            val indexForDate = findPageIndexForDate(
                viewModel.savedState.get<ArrayList<String>>("quarterDates"), currentMonth, currentDay, currentYear
            )
            // A result of 0 (no matching date) or 1 both open the cover page.
            if (indexForDate == 1 || indexForDate == 0) {
                viewPager.setCurrentItem(0, false)
            } else {
                viewPager.setCurrentItem(indexForDate, false)
            }
        } else {
            viewPager.setCurrentItem(0, false)
        }
        binding.actionCard.backgroundTintList = ColorStateList.valueOf(viewModel.getHeaderColor(this))

        // Started on its own thread, so onCreate returns without waiting for it.
        Thread(DispatchRunnable(this, 23)).start()
    }


    private fun setQuarterDates(quarterIndex: Int, quarterYear: Int) {
        val date = LessonUtils.getQuarterStartDate(this, 3120, quarterIndex, quarterYear)
        val quarterWeeks = LessonUtils.getQuarterWeeks(this, 3120, quarterIndex, quarterYear)
        Log.e("PrimaryModel", "getLessonPageIndexForDate: QuarterStartDate == $date")
        // With no start date, quarterDates is never stored, and findPageIndexForDate then gets
        // null and returns 0.
        if (date != null) {
            val (monthOfYear, day, _year) = ViewUtils.parseDate(date)
            // The parsed month is passed one higher. quarterWeeks is asserted non-null here and
            // throws if LessonUtils returned null.
            val quarterDates = LessonUtils.generateQuarterDates(
                quarterIndex, (monthOfYear + 1),
                day, _year, quarterWeeks!!
            )
            viewModel.savedState["quarterDates"] = quarterDates
        }
    }

    /**
     * Null until onCreate assigns it.
     */
    private var ownViewModel: ThemeViewModel? = null

    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { viewModel = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_lesson, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.lesson_search -> {
                val fragmentManager = supportFragmentManager
                fragmentManager.beginTransaction().apply {
                    add(R.id.fragment_container, SearchFragment(), "W_SEARCH")
                    commit()
                }
                true
            }
            R.id.lesson_share -> {
                // Share works on the page currently shown in the pager.
                val page = binding.viewPager.currentItem
                val pageData =
                    loadStoryData(this, viewModel.quarterIndex, viewModel.quarterYear, page)
                // The cover and the closing page have no lesson row, so nothing is shared there.
                if (pageData.size < 6) return true
                Log.e(TAG, "launchShareSheet: day == ${(page % viewModel.pagesPerWeek)}")
                // With pagesPerWeek 8, pages 1, 9, 17 and so on (the same pages
                // calculateSpacePageIndices lists) share a summary of the week's row. Every other
                // page shares one section of the content column.
                val shareText = if (page % viewModel.pagesPerWeek != 1) {
                    val lessonContentList = pageData[5].trim { Character.isWhitespace(it) }
                    val dayIndex = viewModel.getColorIndex(page)
                    // content holds the day sections separated by "@@@". Empty pieces are dropped,
                    // so "a@@@@@@b" yields the two sections "a" and "b".
                    val lessonIndex = lessonContentList.split("@@@").toTypedArray()
                    val content = ArrayList(listOf(*lessonIndex))
                    content.removeAll(setOf(""))
                    Log.e("TAG", "launchShareSheet: position == $page")
                    Log.e("TAG", "launchShareSheet : dayIndex == $dayIndex")
                    // A colour index of 7 shares the first section instead.
                    if (dayIndex == 7) {
                        content.toTypedArray()[0]
                    } else {
                        content.toTypedArray()[dayIndex]
                    }
                } else {
                    "${pageData[0]}\n\n" +
                            "${getString(R.string.power_lesson_essential_truth)} ${pageData[1]}\n\n" +
                            "${getString(R.string.power_referrence)} ${pageData[2]}\n\n" +
                            "${getString(R.string.power_lesson_bible_verse)} ${pageData[3]}\n\n\n\n" +
                            "${pageData[4]}\n\n"
                }
                // Every '#' is removed from the text before sending.
                val shareableText = shareText.replace("#", "")
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareableText)
                sendIntent.type = "text/plain"
                // Passing a null title shows the system chooser without a custom heading.
                startActivity(Intent.createChooser(sendIntent, null))
                true
            }

            R.id.lesson_quarter -> {

                val quarterPopup = PopupWindow(this)
                val quarterPopupBinding = PopupRecyclerCardBinding.inflate(layoutInflater)
                val drawable = ColorDrawable(ContextCompat.getColor(this, R.color.material_on_surface_stroke))
                val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // The popup is half the container's width and sits against its right edge, 10 dp
                // in from the edge.
                val width = (binding.container.width / 2)
                val margin = (resources.displayMetrics.density * 10).toInt()
                // The adapter is given the popup so that choosing an entry can act on it.
                val adapter = MonthAdapter(5).apply {
                    labelPrefix = "Somo la "
                    context = this@PowerLesson
                    popup = quarterPopup
                }
                quarterPopupBinding.popupRecycler.apply {
                    this.adapter = adapter
                    this.layoutManager = layoutManager
                }
                val dividerColor = viewModel.getDividerColor(this)
                quarterPopupBinding.popupCard.strokeColor = dividerColor
                quarterPopupBinding.popupRecycler.setBackgroundColor(viewModel.getOutlineColor(this))
                quarterPopup.setBackgroundDrawable(drawable)
                quarterPopup.animationStyle = R.style.PopupAnimation
                quarterPopup.width = width
                quarterPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // A background drawable is set together with outside-touchable, so a tap outside
                // closes the popup.
                quarterPopup.isOutsideTouchable = true
                quarterPopup.contentView = quarterPopupBinding.root
                quarterPopup.isFocusable = true
                val windowXOffset = binding.container.width - width - margin
                // The vertical offset takes LauncherActivity.pendingAlbumIndex as it stands, plus
                // the 10 dp margin.
                val windowYOffset = (LauncherActivity.pendingAlbumIndex + margin)
                quarterPopup.setTouchInterceptor(PopupTouchListener(quarterPopup, 7))
                quarterPopup.showAtLocation(binding.container, Gravity.NO_GRAVITY, windowXOffset, windowYOffset)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a new touch is checked, so drags and releases pass through unchanged.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            val checkbox = v is EditText
            Log.d(TAG, "dispatchTouchEvent: v instanceof EditText == $checkbox")
            if (checkbox) {
                // Builds the focused field's rectangle in screen coordinates, so it can be
                // compared with the raw screen position of the touch.
                val outRect = Rect()
                val location = IntArray(2)
                v!!.getLocationOnScreen(location)
                outRect.left = location[0]
                outRect.top = location[1]
                outRect.right = v.width + location[0]
                outRect.bottom = v.height + location[1]
                val rawX = event.rawX.toInt()
                val rawY = event.rawY.toInt()
                // A touch inside the field keeps focus and the keyboard; a touch outside clears
                // focus and hides the soft keyboard.
                if (!outRect.contains(rawX, rawY)) {
                    v.clearFocus()
                    Log.e(TAG, "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")

                    val `in` = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    `in`.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch still reaches whatever was tapped.
        return super.dispatchTouchEvent(event)
    }

    private fun calculateSpacePageIndices(): ArrayList<Int> {
        val indexList = ArrayList<Int>()
        // Collects every page whose position within a week is 1. With 8 pages per week and 18
        // pages in total, the list is 1, 9 and 17.
        for (i in 0 until viewModel.totalNoOfPages) {
            if (i % viewModel.pagesPerWeek == 1)
                indexList.add(i)
        }
        for (j in 0 until indexList.size) {
            Log.e(TAG, "calculateSpacePageIndices: index [$j] == ${indexList[j]}")
        }
        return indexList
    }
}
