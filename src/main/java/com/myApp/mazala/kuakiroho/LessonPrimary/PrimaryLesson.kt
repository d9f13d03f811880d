/*
 * Shows one quarter's lessons as a pager of story pages. onCreate takes the theme and colours from
 * the quarter passed in the launching intent, stores the quarter, pagesPerWeek and page counts in
 * the PagesViewModel's saved state, and opens today's page when that quarter is the current one.
 * The view model is also published in the companion, where findPageIndexForDate and
 * loadShareableLessonData read pagesPerWeek, so both need an activity to have run onCreate first;
 * onResume puts this activity's own instance back there. The options menu opens a search fragment,
 * shares the current page's text read from the quarter's database table, or shows a popup list.
 * Touches outside a focused text field drop its focus and hide the keyboard.
 */
package com.myApp.mazala.kuakiroho.LessonPrimary

import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.binding.ItemCourseBinding
import app.lesson3.OnClickDispatcher
import app.lesson2.LessonDatabase
import app.lesson2.LessonPagerAdapter
import app.ui.LayoutHeightListener
import app.lesson.LessonUtils
import app.lessons.PagesViewModel
import app.lessons.SearchFragment
import app.lesson.ui.DispatchRunnable
import app.lesson.ui.LessonPageListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.ScreenActionObserver
import app.util.ViewUtils
import androidx.core.content.ContextCompat
import app.binding.PopupRecyclerCardBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.MaterialCardView
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class PrimaryLesson : HostActivity() {

    @JvmField
    var spacePageIndices: ArrayList<Int>? = null
    /**
     * Set in onCreate before any use; the menu handlers reach the pager and the layout through it.
     */
    lateinit var binding: ItemCourseBinding

    /**
     * Checks each touch-down before normal dispatch. When an EditText has focus and the touch
     * falls outside its on-screen box, its focus is cleared and the soft keyboard is hidden. rawX
     * and rawY are screen coordinates, like getLocationOnScreen, so no window offset is needed.
     */
    public override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            val dispatchEqualTo = (focusedView is EditText)
            Log.e(TAG, "dispatchTouchEvent: v instanceof EditText == $dispatchEqualTo")
            if (focusedView != null && dispatchEqualTo) {
                focusedView.apply {
                    // These are the EditText bounds, built from its position on the screen plus
                    // its size.
                    val outRect = Rect()
                    val location = IntArray(2)
                    getLocationOnScreen(location)
                    outRect.apply {
                        left = location[0]
                        top = location[1]
                        // Example: a field at screen position (40, 300) that is 600 by 120 gives
                        // the box 40..640 by 300..420, so a touch at raw (700, 350) is outside it.
                        right = left + width
                        bottom = top + height
                    }
                    val screenTouchInEditText =
                            outRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
                    if (!screenTouchInEditText) {
                        clearFocus()
                        Log.e(TAG,
                                "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                            // The token comes from the focused view, so the keyboard is hidden for
                            // the window that view belongs to.
                            hideSoftInputFromWindow(windowToken,
                                    InputMethodManager.RESULT_UNCHANGED_SHOWN)
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives the touch after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(motionEvent)
    }

    /**
     * Order matters here. The theme is set before super.onCreate so inflated views pick it up, and
     * the view model must hold the quarter values before the dates, page counts and pager are
     * built from them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        val extras = intent.extras
        if (extras != null) {
            // Without extras the activity keeps its default theme and no QuarterIndex or
            // QuarterYear is stored.
            setTheme(LessonUtils.getQuarterTitleResId(2910, extras.getInt("QuarterIndex")))
        }

        super.onCreate(savedInstanceState)

        binding = ItemCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The provider uses this activity's own store, so an activity recreated after a
        // configuration change gets the same view model back.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras).get(PagesViewModel::class.java)
        // Kept per instance so that onResume can restore the companion reference after another
        // instance has replaced it.
        ownViewModel = viewModel
        val currentQuarter = LessonUtils.getCurrentQuarterIndex(this, 2910)
        viewModel.savedState.set("currentQuarter", currentQuarter)
        // Every week spans 8 pages. findPageIndexForDate, the space-page loop and sharing all
        // divide by this value or take remainders of it.
        viewModel.savedState.set("pagesPerWeek", 8)
        if (extras != null) {
            viewModel.savedState.set("QuarterIndex", extras.getInt("QuarterIndex"))
            viewModel.savedState.set("QuarterYear", extras.getInt("QuarterYear"))
        }

        window.apply {
            navigationBarColor = ContextCompat.getColor(this@PrimaryLesson, R.color.c101)
            statusBarColor = getStatusBarColor(this@PrimaryLesson, viewModel.quarterIndex)
        }

        Log.e(TAG, "onCreate: requiredLessonQuarter == " + viewModel.quarterIndex)
        Log.e(TAG, "onCreate: currentQuarter == " +
                (viewModel.savedState.get<Int>("currentQuarter") ?: 0))

        // 136 dp converted to pixels, so a density of 2.0 gives 272; the result goes into the
        // companion field that all instances share.
        lessonCardHeight = (resources.displayMetrics.density * 136).toInt()
        val density = resources.displayMetrics.density

        // dates of the quarter, generated from its first and last date
        val quarterIndex = viewModel.quarterIndex
        val quarterYear = viewModel.quarterYear
        val quarterStartDate = LessonUtils.getQuarterStartDate(this, 2910, quarterIndex, quarterYear)
        val quarterEndDate = LessonUtils.getQuarterWeeks(this, 2910, quarterIndex, quarterYear)
        Log.e("PrimaryModel", "getLessonPageIndexForDate: QuarterStartDate == $quarterStartDate")
        if (quarterStartDate != null) {
            // Without a start date no quarterDates are stored, and findPageIndexForDate then
            // returns 0. With a start date, an end date must exist too, or the !! throws.
            val dateParts = ViewUtils.parseDate(quarterStartDate)
            val generatedDates = LessonUtils.generateQuarterDates(quarterIndex,
                    dateParts[0] + 1, dateParts[1], dateParts[2], quarterEndDate!!)
            viewModel.savedState.set("quarterDates", generatedDates)
        }
        val weekCount = Lesson.getPageCount(this, 2910, viewModel.quarterIndex, viewModel.quarterYear)
        // Two pages are added to the weekly pages: 13 weeks give 8 * 13 + 2 = 106 pages.
        val noOfStoryPages = viewModel.pagesPerWeek * weekCount + 2
        viewModel.savedState.set("totalNoOfPages", noOfStoryPages)

        ///////////////////////////// STORY PAGES CALCULATION ////////////////////////////////
        // the first page of every week is a space page
        val indices = ArrayList<Int>()
        for (pageIndex in 0 until viewModel.totalNoOfPages) {
            // With 106 pages this collects 1, 9, 17 and so on up to 105, which is fourteen
            // indices: one per week plus the last page.
            if (pageIndex % viewModel.pagesPerWeek == 1) {
                indices.add(pageIndex)
            }
        }
        for (counter in indices.indices) {
            Log.e(TAG, "calculateSpacePageIndices: index [" + counter + "] == " + indices[counter])
        }
        spacePageIndices = indices
        ////////////////////////////////////////////////////////////////////////////////

        setSupportActionBar(binding.toolbar)
        binding.titleText.text = getString(R.string.action_feed)

        binding.apply {

            toolbar.apply {
                setBackgroundColor(getStatusBarColor(this@PrimaryLesson,
                        viewModel.quarterIndex))
                viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this@PrimaryLesson, 10))
            }

            viewModel.cache.observe(this@PrimaryLesson, ScreenActionObserver(this@PrimaryLesson, 6))

            materialCard.setOnClickListener(OnClickDispatcher(this@PrimaryLesson, 5))

            // ViewPager
            val pagerAdapter = LessonPagerAdapter(this@PrimaryLesson, supportFragmentManager, 6)
            pager.addOnPageChangeListener(LessonPageListener(this@PrimaryLesson, 6))
            // One page on each side of the current one stays created, so neighbouring pages are
            // ready without keeping the whole quarter in memory.
            pager.offscreenPageLimit = 1
            pager.adapter = pagerAdapter

            // open today's page when the shown quarter is the current one
            val requiredQuarter = viewModel.quarterIndex
            val requiredYear = viewModel.quarterYear
            val currentDay = ViewUtils.getCurrentDay()
            val currentMonth = ViewUtils.getCurrentMonth()
            val currentYear = ViewUtils.getCurrentYear()
            val storedQuarter = viewModel.savedState.get<Int>("currentQuarter")
            // Today's page is only looked for when the stored current quarter in its year has the
            // same code as the shown quarter, compared ignoring case. A missing stored quarter
            // counts as 0.
            if (LessonUtils.getCurrentQuarterCode(storedQuarter ?: 0)
                            .equals(LessonUtils.getQuarterCode(requiredQuarter, requiredYear), true)) {
                // Returns 0 when the dates are missing or today is not among them.
                val pageIndex = findPageIndexForDate(viewModel.savedState.get<ArrayList<String>>("quarterDates"),
                        currentMonth, currentDay, currentYear)
                // Results of 0 and 1 both open page 0, without animation. Any other index opens
                // directly: the quarter's first date, for example, gives page 2.
                if (pageIndex != 1 && pageIndex != 0) {
                    pager.setCurrentItem(pageIndex, false)
                } else {
                    pager.setCurrentItem(0, false)
                }
            } else {
                pager.setCurrentItem(0, false)
            }

            // Keeps the hue of the quarter colour and sets saturation and brightness per theme, so
            // each quarter tints the card in its own colour: 0.5 and 0.9 in light mode, 0.45 and
            // 0.9 in dark mode.
            val cardColor = FloatArray(3)
            Color.colorToHSV(PagesViewModel.getQuarterColor(this@PrimaryLesson, viewModel.quarterIndex), cardColor)
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                cardColor[1] = .5f
                cardColor[2] = .9f
            } else {
                cardColor[1] = .45f
                cardColor[2] = .9f
            }
            materialCard.setBackgroundTintList(ColorStateList.valueOf(Color.HSVToColor(cardColor)))

            // Started last, after the pager and views exist; the runnable's work runs off the main
            // thread.
            val thread = Thread(DispatchRunnable(this@PrimaryLesson, 28))
            thread.start()
        }
    }

    // inflate Options Menu
    private var ownViewModel: PagesViewModel? = null

    /**
     * Runs every time the screen returns to the foreground, so the companion helpers that read
     * pagesPerWeek use this screen's view model again. Before onCreate, ownViewModel is null and
     * nothing changes.
     */
    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { viewModel = it }
    }

    /**
     * Returning true lets the lesson page menu show.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.lesson_page_menu,
                menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_search -> {// launch Search Fragment with proper transaction
                supportFragmentManager.apply {
                    // Each tap adds a new SearchFragment to the fragment_Primary_model container
                    // under the tag P_SEARCH. The commit runs asynchronously, and no back-stack
                    // entry is recorded.
                    val transaction = beginTransaction()
                    transaction.add(R.id.fragment_Primary_model,
                            SearchFragment(),
                            "P_SEARCH")
                    transaction.commit()
                }
                return true
            }

            R.id.item_share -> {
                // The pager position picks the week whose row is read. It also decides whether the
                // entry-page text or a single story item is shared.
                val storyPageIndex = binding.pager.currentItem

                // Either six strings come back, the sixth being the content column, or none when
                // the row cannot be read; the early return still reports the item as handled.
                val shareableData =
                        loadShareableLessonData(this,
                                viewModel.quarterIndex,
                                viewModel.quarterYear,
                                storyPageIndex)
                // The cover and the closing page have no lesson row, so nothing is shared there.
                if (shareableData.size < 6) return true

                Log.e(TAG, "launchShareSheet: day == " +
                        storyPageIndex % viewModel.pagesPerWeek)

                // Pages whose index modulo pagesPerWeek is 1, the same pages listed in
                // spacePageIndices, share the lesson header; with 8 pages per week, page 9 is one
                // of them. Every other page shares one story item.
                val copiableText = if (storyPageIndex % viewModel.pagesPerWeek == 1) {
                    // entry page
                    StringBuilder().apply {
                        // The order follows loadShareableLessonData: title, reference, bibleText,
                        // message, lessonStory. That list is empty when the query fails, and then
                        // nothing is shared (the check above).
                        append(shareableData[0])
                        append("\n\n")
                        append(getString(R.string.tv_lesson_tv_bible_reference))
                        append(" ")
                        append(shareableData[1])
                        append("\n\n")
                        append(getString(R.string.tv_lesson_tv_bible_golden_ref))
                        append(" ")
                        append(shareableData[2])
                        append("\n\n")
                        append(getString(R.string.tv_lesson_tv_bible_golden_text))
                        append(" ")
                        append(shareableData[3])
                        append("\n\n\n\n")
                        append(shareableData[4])
                        append("\n\n")
                    }.toString()
                } else {
                    // Index 5 holds the content column. Its text is split on "@@@" and empty
                    // pieces are dropped, so a leading or doubled separator does not shift the
                    // item numbers.
                    val lessonStory = shareableData[5].trim()
                    val day = viewModel.cycleIndex(storyPageIndex)
                    val lessonStoryItems = lessonStory.split("@@@").toMutableList()
                    lessonStoryItems.removeAll(Collections.singleton(""))
                    val storyItems = lessonStoryItems.toTypedArray()
                    // a day of 7 shares the first story item
                    if (day == 7) storyItems[0] else storyItems[day]
                }
                // Every '#' is removed from the text before it is shared.
                val shareText = copiableText.replace("#", "")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "text/plain"
                // A chooser with no title makes the user pick the receiving app each time.
                startActivity(Intent.createChooser(intent, null))
                return true
            }

            R.id.select_quarter -> {
                val popup = PopupWindow(this)
                val recyclerCardReferences = PopupRecyclerCardBinding.inflate(layoutInflater)
                val popupBackground = ColorDrawable(ContextCompat.getColor(this@PrimaryLesson,
                        R.color.c203))
                val recyclerManager = LinearLayoutManager(this@PrimaryLesson)
                // The popup takes half the layout's width and sits against its right edge with a
                // 10 dp gap. For a width of 1080 at density 2.625, popupWidth is 540, the padding
                // 26 and xOffset 514.
                val popupWidth = binding.constraintLayout.width / 2
                val scaledPadding = (resources.displayMetrics.density * 10f).toInt()
                // The adapter receives the prefix for its labels, this activity as its context,
                // and the popup itself.
                val monthAdapter = MonthAdapter(6).apply {
                    labelPrefix = "Somo la "
                    context = this@PrimaryLesson
                    this.popup = popup
                }
                val recycler = recyclerCardReferences.popupRecycler
                recycler.adapter = monthAdapter
                recycler.layoutManager = recyclerManager

                val nightModeOff = (resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

                // The stroke and the list background reuse the quarter's hue, each with its own
                // saturation and brightness for light and dark mode.
                val strokeColor = FloatArray(3)
                Color.colorToHSV(PagesViewModel.getQuarterColor(this, viewModel.quarterIndex), strokeColor)
                if (nightModeOff) {
                    strokeColor[1] = .15f
                    strokeColor[2] = .75f
                } else {
                    strokeColor[1] = .2f
                    strokeColor[2] = .25f
                }
                recyclerCardReferences.popupCard.setStrokeColor(Color.HSVToColor(strokeColor))

                val recyclerColor = FloatArray(3)
                Color.colorToHSV(PagesViewModel.getQuarterColor(this, viewModel.quarterIndex), recyclerColor)
                if ((resources.configuration.uiMode and
                                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                    recyclerColor[1] = .15f
                    recyclerColor[2] = .8f
                } else {
                    recyclerColor[1] = .45f
                    recyclerColor[2] = .15f
                }
                recycler.setBackgroundColor(Color.HSVToColor(recyclerColor))

                popup.setBackgroundDrawable(popupBackground)
                popup.animationStyle = R.style.PrimaryLessonPopupAnimation
                popup.width = popupWidth
                popup.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Because the popup is focusable and touchable outside, a touch outside it or the
                // back key dismisses it.
                popup.isOutsideTouchable = true
                popup.contentView = recyclerCardReferences.root
                popup.isFocusable = true
                val xOffset = binding.constraintLayout.width - popupWidth - scaledPadding
                // The vertical offset is LauncherActivity.pendingAlbumIndex plus the same padding,
                // measured from the top of the window because no gravity is applied.
                val yOffset = LauncherActivity.pendingAlbumIndex + scaledPadding
                popup.setTouchInterceptor(PopupTouchListener(popup, 8))
                popup.showAtLocation(binding.constraintLayout,
                        Gravity.NO_GRAVITY,
                        xOffset, yOffset)
                return true
            }
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Pixel height set in onCreate from 136 dp. As a companion field it is shared by every
         * instance.
         */
        @JvmField
        var lessonCardHeight : Int = 0
        @JvmField
        var storyPageCount : Int = 0

        /**
         * Written in each onCreate and restored in onResume. Reading it before any onCreate
         * throws, and both helpers below read it.
         */
        lateinit var viewModel : PagesViewModel

        /**
         * Keeps the hue of the quarter colour. It returns a dark shade in light mode (saturation
         * 0.9, brightness 0.2) and a muted one in dark mode (0.45 and 0.25); onCreate uses it for
         * both the status bar and the toolbar.
         */
        @JvmStatic
        fun getStatusBarColor(context: Context, quarterIndex : Int) : Int {
            val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            with(FloatArray(3)){
                Color.colorToHSV(PagesViewModel.getQuarterColor(context, quarterIndex), this)
                if(nightMode == Configuration.UI_MODE_NIGHT_NO){
                    this[1] = .9f
                    this[2] = .2f
                    return Color.HSVToColor(this)
                }
                this[1] = .45f
                this[2] = .25f
                return Color.HSVToColor(this)
            }
        }

        /*
        * Page Index for Current day or Date Integer
        */
        @JvmStatic
        fun findPageIndexForDate(dates: ArrayList<String>?, requiredMonth: Int, requiredDay: Int, requiredYear: Int): Int {
            // Searches the quarter's date strings for the text "<month name>, <day>, <year>",
            // ignoring case, and maps the position found to a pager index. With 8 pages per week,
            // position 0 (dateIndex 1) gives page 2 and position 5 gives 7. Position 6 (dateIndex
            // 7) gives 0 + 1 * 8 = 8, and position 7 (dateIndex 8) gives 2 + 8 = 10.
            var pageIndex = 0 // the zero position for an uncertainty

            if (dates != null) {
                // The text must match the generated dates exactly apart from case, and the day is
                // written without zero padding.
                val textForDate = ViewUtils.getMonthName(requiredMonth) + ", " + requiredDay + ", " + requiredYear

                Log.d("PrimaryLesson", "performPrimaryIndexSearch: textForDate == $textForDate")

                for (index in dates.indices) {
                    Log.d("PrimaryLesson", "performPrimaryIndexSearch: dates generated == ".plus(dates[index]))

                    if ( textForDate.equals(dates[index], true /* ignore case */))
                    {
                        val dateIndex = index + 1
                        Log.d("PrimaryLesson",
                            "performPrimaryIndexSearch: date Index computed == ".plus(
                                dateIndex
                            ))

                        val insideStoryPages = dateIndex / 7
                        val insideWeek = dateIndex % 7
                        Log.d("PrimaryLesson", "onCreateView: insideStoryPages == 0")

                        // A date that closes a 7-day block has remainder 0. It adds no in-week
                        // offset and lands on that block's multiple of pagesPerWeek.
                        if (insideWeek != 0) {
                            pageIndex = insideWeek + 1
                        }
                        pageIndex += insideStoryPages * viewModel.pagesPerWeek
                        // Only the first matching date counts.
                        break
                    }
                }
            }
            Log.e("PrimaryLesson",
                "onCreateView: index for date ".plus(" == $pageIndex"))
            return pageIndex
        }

        /**
         * Reads the row for the week of storyPageIndex from the quarter's table and returns its
         * text fields as strings. It relies on the companion viewModel for pagesPerWeek.
         */
        @JvmStatic
        fun loadShareableLessonData(context: Context, quarterIndex: Int, quarterYear: Int, storyPageIndex: Int): ArrayList<String> {

            val db = LessonDatabase.getPrimaryDatabase(context).readableDatabase
            val table: String = LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
            // The week number is turned into text to fill the single ? placeholder of the number=?
            // filter.
            val whereArgs =
                arrayOf(LessonUtils.getWeekCount(storyPageIndex, viewModel.pagesPerWeek).toString())

            val displayPostedData = ArrayList<String>()
            val numberStoreIndex = ArrayList<Int>()
            var openCursor: Cursor? = null

            try {
                val cursor: Cursor = db.query(
                    table,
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
                    whereArgs,
                    null,
                    null,
                    null
                )
                openCursor = cursor
                with(cursor) {
                    // Only the first row is read. On an empty result the first getString throws,
                    // so the list comes back empty.
                    moveToPosition(0)
                    // Columns are looked up by name, so the projection order above need not match;
                    // the inline numbers give each column's slot in numberStoreIndex.
                    numberStoreIndex.add(/*0*/ getColumnIndexOrThrow("number"))
                    numberStoreIndex.add(/*1*/ getColumnIndexOrThrow("title"))
                    numberStoreIndex.add(/*2*/ getColumnIndexOrThrow("reference"))
                    numberStoreIndex.add(/*3*/ getColumnIndexOrThrow("bibleText"))
                    numberStoreIndex.add(/*4*/ getColumnIndexOrThrow("message"))
                    numberStoreIndex.add(/*5*/ getColumnIndexOrThrow("lessonStory"))
                    numberStoreIndex.add(/*6*/ getColumnIndexOrThrow("content"))

                    // Slot 0 (number) is looked up but never added, so the returned list starts
                    // with title.
                    displayPostedData.add(getString(numberStoreIndex[1]))
                    displayPostedData.add(getString(numberStoreIndex[2]))
                    displayPostedData.add(getString(numberStoreIndex[3]))
                    displayPostedData.add(getString(numberStoreIndex[4]))
                    displayPostedData.add(getString(numberStoreIndex[5]))
                    displayPostedData.add(getString(numberStoreIndex[6]))
                    close() //closing the cursor
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // openCursor lets this path close a cursor that was opened before the error; if
                // the query itself fails, it is still null.
                openCursor?.close()
            }
            Log.e(TAG,
                "populateStoryData: dataForPage size = ".plus(displayPostedData.size))
            return displayPostedData

        }

        const val TAG = "PrimaryLesson"
    }
}
