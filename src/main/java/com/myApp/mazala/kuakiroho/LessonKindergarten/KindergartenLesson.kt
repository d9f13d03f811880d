/*
 * Shows one quarter's kindergarten lessons in a pager, themed by the quarter index passed in the
 * launching intent. onCreate copies the intent's quarter index and year into the view model's
 * saved state, builds the quarter's date list, page total and space-page indices, and wires the
 * pager. If the shown quarter is the current one, it also opens the pager on today's page. The
 * companion functions map a date to a page and read one week's lesson row; both read the shared
 * static viewModel, so it must be set first. The menu opens search, shares the current page's
 * text, or shows a popup list of lessons.
 */
package com.myApp.mazala.kuakiroho.LessonKindergarten

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.appcompat.app.AppCompatActivity as HostActivity
import androidx.core.content.ContextCompat as ContextColors
import app.lesson3.OnClickDispatcher
import app.lesson3.SearchFragment
import app.lesson3.ThemeColorViewModel
import app.binding.ItemCourseBinding
import app.binding.PopupRecyclerCardBinding
import app.lesson2.LessonDatabase
import app.lesson2.LessonPagerAdapter
import app.lesson.LessonUtils
import app.lesson.ui.DispatchRunnable
import app.ui.LayoutHeightListener
import app.lesson.ui.LessonPageListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.ScreenActionObserver
import app.util.ViewUtils

import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R

// The reader pager (layout id pager) under the name this reader gives it.
private val ItemCourseBinding.recycler get() = pager

class KindergartenLesson : HostActivity() {
    lateinit var binding : ItemCourseBinding
    /**
     * Page indices where index modulo pagesPerWeek is 1, filled once in onCreate after the page
     * total is stored.
     */
    lateinit var spacePageIndices : ArrayList<Int>
    companion object {
        // Shared by every instance through the companion; the companion functions read
        // pagesPerWeek from it, so calling them before any onCreate has assigned it throws
        // UninitializedPropertyAccessException.
        lateinit var viewModel : ThemeColorViewModel
        // Written from a background thread at the end of onCreate; until that thread finishes it
        // keeps its previous value, 0 at first.
        @JvmField var maxPageIndex = 0
        // 136dp in pixels, set in onCreate; at density 2.0 it is 272.
        @JvmField var pageWidth = 0

        /** The same lookup under the name LessonPopupWindow calls, month first as its jumps hand it on. */
        @JvmStatic
        fun findPageIndexForDate(dates: ArrayList<String>?, month: Int, day: Int, year: Int): Int =
            getPageIndexForDate(dates, day, month, year)

        // Builds "MonthName, day, year", finds its first case-insensitive match in dates, and
        // turns the 1-based position into full weeks plus a remainder. Returns 0 when dates is
        // null or nothing matches.
        @JvmStatic
        fun getPageIndexForDate(dates: ArrayList<String>?, day: Int, month: Int, year: Int): Int {
            var index = 0
            if (dates != null){
                val stringDate = "${ViewUtils.getMonthName(month)}, $day, $year"
                Log.d("Kindergarten_Lesson", "performIndexSearch: textForDate == $stringDate")
                var i = 0
                while (i < dates.size) {
                    Log.d("Kindergarten_Lesson", "performIndexSearch: dates generated == ${dates[i]}")
                    if (stringDate.equals(dates[i], true)) {
                        val index1 = i + 1
                        Log.d("Kindergarten_Lesson", "performIndexSearch: date Index computed == $index1")
                        val i1 = index1 / 7
                        val mod = index1 % 7
                        Log.d("Kindergarten_Lesson", "onCreateView: insideStoryPages == 0")
                        // With 8 pages per week, a match at i = 9 gives index1 = 10, i1 = 1, mod =
                        // 3, so 8 + 4 = 12; a match at i = 6 gives index1 = 7, mod = 0, so 1 * 8 =
                        // 8.
                        index = if (mod == 0) {
                            i1 * viewModel.getPagesPerWeek()
                        }
                        else {
                            (i1 * viewModel.getPagesPerWeek()) + (mod + 1)
                        }
                        break
                    }
                    i++
                }
            }
            Log.e("Kindergarten_Lesson", "onCreateView: index for date  == $index" )
            return index
        }

        // Opens the kindergarten database and looks up the row whose number equals the week that
        // getWeekCount derives from pageIndex and pagesPerWeek. On success it returns six strings
        // in the order title, reference, bibleText, message, lessonStory, content. Any exception
        // is printed and the list returned as filled so far, often empty, so callers must check
        // its size.
        @JvmStatic
        fun loadPageData(context: Context, qIndex: Int, qYear: Int, pageIndex: Int): ArrayList<String> {
            val quarterDbHelper = LessonDatabase.getKindergartenDatabase(context)
            val db = quarterDbHelper.readableDatabase
            val tableName = LessonUtils.getQuarterTableName(qIndex, qYear)
            val week = LessonUtils.getWeekCount(pageIndex, viewModel.getPagesPerWeek())
            val selection = "number=?"
            val selectionArgs = arrayOf(week.toString())
            val dataForPage = ArrayList<String>()
            val columnIndexList = ArrayList<Int>()
            var openCursor: Cursor? = null
            try {
                val cursor = db.query(
                    tableName, arrayOf(
                        "number",
                        "title",
                        "reference",
                        "message",
                        "bibleText",
                        "lessonStory",
                        "content"
                    ),
                    selection, selectionArgs, null, null, null
                )
                // Kept in a nullable outer variable so the finally block can close the cursor when
                // an exception skips the close below.
                openCursor = cursor
                // Its result is ignored; on an empty cursor the getString calls below throw, and
                // the catch handles it.
                cursor.moveToPosition(0)
                // The index list holds bibleText before message, unlike the projection; the reads
                // below skip slot 0 (number), so number never reaches the result.
                columnIndexList.add(/*0*/ cursor.getColumnIndexOrThrow("number"))
                columnIndexList.add(/*1*/ cursor.getColumnIndexOrThrow("title"))
                columnIndexList.add(/*2*/ cursor.getColumnIndexOrThrow("reference"))
                columnIndexList.add(/*3*/ cursor.getColumnIndexOrThrow("bibleText"))
                columnIndexList.add(/*4*/ cursor.getColumnIndexOrThrow("message"))
                columnIndexList.add(/*5*/ cursor.getColumnIndexOrThrow("lessonStory"))
                columnIndexList.add(/*6*/ cursor.getColumnIndexOrThrow("content"))
                dataForPage.add(cursor.getString(/*0*/ columnIndexList[1]))
                dataForPage.add(cursor.getString(/*1*/ columnIndexList[2]))
                dataForPage.add(cursor.getString(/*2*/ columnIndexList[3]))
                dataForPage.add(cursor.getString(/*3*/ columnIndexList[4]))
                dataForPage.add(cursor.getString(/*4*/ columnIndexList[5]))
                dataForPage.add(cursor.getString(/*5*/ columnIndexList[6]))
                cursor.close()
            }catch (e: Exception){
                e.printStackTrace()
            } finally {
                if (openCursor != null && !openCursor.isClosed) openCursor.close()
            }
            Log.e("Kindergarten_Lesson", "populateStoryData: dataForPage size = ${dataForPage.size}")
            return dataForPage
        }
    }

    /** Hide keyboard automatically by touching anywhere around the screen */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On ACTION_DOWN with an EditText focused, builds that field's on-screen rectangle from
        // getLocationOnScreen plus its width and height, then tests the touch's raw screen
        // coordinates against it. A touch outside clears focus and hides the keyboard. The event
        // is passed to super in every case, so normal touch handling still runs.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            Log.d("Kindergarten_Lesson", "dispatchTouchEvent: v instanceof EditText == ${v is EditText}" )
            if (v is EditText && v != null) {
                val outRect = Rect()
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                outRect.left = location[0]
                outRect.top = location[1]
                outRect.right = v.width + location[0]
                outRect.bottom = v.height + location[1]
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    Log.e("Kindergarten_Lesson", "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE " )
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            // The theme is set before super.onCreate and inflation, so inflated views take the
            // quarter's colors.
            setTheme(LessonUtils.getQuarterTitleResId(2780, extras.getInt("QuarterIndex") ))
        }
        super.onCreate(savedInstanceState)
        binding = ItemCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoped to this activity and also kept in ownViewModel, so onResume can restore it to the
        // shared slot after another reader replaces it.
        viewModel = ViewModelProvider(this)[ThemeColorViewModel::class.java]
        ownViewModel = viewModel

            val currentQuarterIndex = LessonUtils.getCurrentQuarterIndex(this, 2780)
            viewModel.savedState["currentQuarter"] = currentQuarterIndex
            if (extras != null) {
                viewModel.savedState["QuarterIndex"] = extras.getInt("QuarterIndex")
                viewModel.savedState["QuarterYear"] = extras.getInt("QuarterYear")
            }
        window.navigationBarColor = ContextColors.getColor(this, R.color.colorBlack85)
        window.statusBarColor = ThemeColorViewModel.getBorderColor(this, viewModel.getQuarterIndex())

        Log.e("Kindergarten_Lesson", "onCreate: requiredLessonQuarter == ${viewModel.getQuarterIndex()}")
        Log.e("Kindergarten_Lesson", "onCreate: currentQuarter == ${viewModel.savedState.get<Int>("currentQuarter") ?: 0}")

        pageWidth = (136 * resources.displayMetrics.density).toInt()

        // Stored before the page total, the space indices and the date lookup below, which all
        // call getPagesPerWeek.
        viewModel.savedState["pagesPerWeek"] = 8

        // Extract and store the quarter dates
        val quarterIndex = viewModel.getQuarterIndex()
        val quarterYear = viewModel.getQuarterYear()
        val quarterDay = LessonUtils.getQuarterStartDate(this, 2780, quarterIndex, quarterYear)
        val noOfWeeks = LessonUtils.getQuarterWeeks(this, 2780, quarterIndex, quarterYear)
        Log.e("Kindergarten_Lesson", "getLessonPageIndexForDate: QuarterStartDate == $quarterDay")
        if (quarterDay != null) {
            val dateParts = ViewUtils.parseDate(quarterDay)
            // The week count is non-null asserted, so a quarter with a start date but no week
            // count throws here.
            val dates = LessonUtils.generateQuarterDates(quarterIndex, dateParts[0] + 1, dateParts[1], dateParts[2], noOfWeeks!!)
            viewModel.savedState["quarterDates"] = dates
        }
        val pageCount = Lesson.getPageCount(this, 2780, viewModel.getQuarterIndex(), viewModel.getQuarterYear())
        // Weeks times pages per week, plus 2: 13 weeks at 8 pages per week gives 106 pages.
        viewModel.savedState["totalNoOfPages"] = pageCount * viewModel.getPagesPerWeek() + 2
        spacePageIndices = calculateSpacePageIndices()

        setSupportActionBar(binding.toolbar)
        binding.title.text = getString(R.string.app_name)
        binding.toolbar.setBackgroundColor(ThemeColorViewModel.getBorderColor(this, viewModel.getQuarterIndex()))

        binding.toolbar.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, 8))

        viewModel.getOrCreateAdapter().observe(this, ScreenActionObserver(this, 4))

        binding.card.setOnClickListener(OnClickDispatcher(this, 0))

        val lessonAdapter = LessonPagerAdapter(this, supportFragmentManager, 4)
        binding.recycler.addOnPageChangeListener(LessonPageListener(this, 4))
        // Keeps one page on each side of the current one alive.
        binding.recycler.offscreenPageLimit = 1
        binding.recycler.adapter = lessonAdapter

        val quarterIndex1 = viewModel.getQuarterIndex()
        val quarterYear1 = viewModel.getQuarterYear()
        val currentMonth = ViewUtils.getCurrentMonth()
        val currentDay = ViewUtils.getCurrentDay()
        val currentYear = ViewUtils.getCurrentYear()
        // Quarter codes are compared ignoring case. For the current quarter the pager opens on
        // today's page, and a computed index of 0 or 1 both open page 0. Any other quarter opens
        // page 0.
        if (LessonUtils.getCurrentQuarterCode(viewModel.savedState.get<Int>("currentQuarter") ?: 0).equals(LessonUtils.getQuarterCode(quarterIndex1, quarterYear1), true)) {
            val index = getPageIndexForDate(viewModel.savedState.get<ArrayList<String>>("quarterDates"), currentDay, currentMonth, currentYear)
            if (index == 1 || index == 0) binding.recycler.setCurrentItem(0, false)
            else binding.recycler.setCurrentItem(index, false)
        } else {
            binding.recycler.setCurrentItem(0, false)
        }

        binding.card.setBackgroundTintList(ColorStateList.valueOf(ThemeColorViewModel.getAccentColor(this, viewModel.getQuarterIndex())))


        // Computed off the main thread, so readers of maxPageIndex may see the old value for a
        // short time.
        Thread { maxPageIndex = viewModel.getTotalPages() }.start()
        // The search titles of the quarter (contentTitles), as the other readers build them.
        Thread(DispatchRunnable(this, 14)).start()
    }

    /**
     * Walks every page up to getTotalPages() - 1; with 8 pages per week it collects 1, 9, 17 and
     * so on.
     */
    private fun calculateSpacePageIndices(): ArrayList<Int> {
        val spaceIndices = ArrayList<Int>()

        for (pageIndex in 0..<viewModel.getTotalPages()) {
            if (pageIndex % viewModel.getPagesPerWeek() == 1) {
                spaceIndices.add(pageIndex)
            }
        }
        for (index in spaceIndices.indices){
            Log.e("Kindergarten_Lesson", "calculateSpacePageIndices: index [$index] == ${spaceIndices[index]}")
        }
        return spaceIndices
    }



    /**
     * Inflates the activity's options menu
     *
     * @param menu The menu to be inflated
     */
    private var ownViewModel: ThemeColorViewModel? = null

    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { viewModel = it }
    }

    /**
     * Returning true makes the inflated menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lesson_new, menu)
        return true
    }

    /**
     * Handles menu item selections and triggers corresponding actions
     *
     * @param item The selected menu item
     * @return true if the event was handled, false otherwise
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_search_lesson -> {
                val fragmentManager = supportFragmentManager
                fragmentManager.commit {
                    add(R.id.lesson_host_fragment_content_story, SearchFragment(), "K_SEARCH")
                }
                return true
            }
            item.itemId == R.id.action_share_message -> {
                val position = binding.recycler.currentItem
                // Reloads the row for the week of the current page; fewer than six strings means
                // the read failed, so the tap is consumed and nothing is shared.
                val lessonMessage = loadPageData(this, viewModel.getQuarterIndex(), viewModel.getQuarterYear(), position)
                if (lessonMessage.size < 6) return true

                var textToShare: String
                // Pages at index modulo pagesPerWeek equal to 1 share title, reference, bibleText,
                // message and lessonStory under their labels. Other pages share one piece of the
                // content field.
                if (position % viewModel.getPagesPerWeek() == 1){
                    textToShare = "${lessonMessage[0]}" +
                            "\n\nRejea: ${lessonMessage[1]}" +
                            "\n\nFungu la Kukariri: ${lessonMessage[2]}" +
                            "\n\nUjumbe: ${lessonMessage[3]}" +
                            "\n\n\n\n" +
                            "${lessonMessage[4]}\n\n"
                } else {
                    // The content field is split on "@@@" and empty pieces are dropped; "a@@@b@@@"
                    // gives ["a", "b"]. The piece comes from mapWeekIndex, and 7 maps to the first
                    // one.
                    val messageString = lessonMessage[5]
                    val storyIndex = viewModel.mapWeekIndex(position)
                    val storyArray: Array<String?> = messageString.split("@@@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val storyList = ArrayList(listOf(*storyArray))
                    storyList.removeAll(setOf(""))
                    val finalArray = storyList.toTypedArray()
                    textToShare = if (storyIndex == 7) finalArray[0]!! else finalArray[storyIndex]!!
                }
                // Every '#' is removed from whichever text was chosen.
                textToShare = textToShare.replace("#", "")

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, textToShare)
                    type = "text/plain"
                }
                // The chooser has a null title, so the system shows its default one.
                startActivity(Intent.createChooser(sendIntent, null))
                return true
            }
            item.itemId == R.id.action_filter_date -> {
                // Inflate the popup dialog from a separate layout.
                val popUp = PopupWindow(this)
                val binding1 = PopupRecyclerCardBinding.inflate(layoutInflater)
                val colorDrawable = ColorDrawable(ContextColors.getColor(this, R.color.colorWhite))
                val layoutManager = LinearLayoutManager(this)
                // The popup is half the container's width.
                val popUpWidth = (binding.container.width /2)
                val margin = (10 * resources.displayMetrics.density).toInt() // 10dp margin

                val monthAdapter = MonthAdapter(4)
                monthAdapter.labelPrefix = "Somo la "
                monthAdapter.context = this
                monthAdapter.popup = popUp

                // Set the RecyclerView properties
                binding1.popupRecycler.adapter = monthAdapter
                binding1.popupRecycler.layoutManager = layoutManager
                val dividerColor = ThemeColorViewModel.getDividerColor(this, viewModel.getQuarterIndex())
                binding1.popupCard.strokeColor = dividerColor
                binding1.popupRecycler.setBackgroundColor(ThemeColorViewModel.getIconColor(this, viewModel.getQuarterIndex()))
                popUp.setBackgroundDrawable(colorDrawable)
                popUp.animationStyle = R.style.AnimationPopup
                popUp.width = popUpWidth
                popUp.height = WindowManager.LayoutParams.WRAP_CONTENT
                popUp.isOutsideTouchable = true
                popUp.contentView = binding1.root
                // Combined with the background drawable and outside touch set above, a touch
                // outside the popup closes it.
                popUp.isFocusable = true
                // The popup's right edge sits one margin from the container's right edge: a 1080px
                // container at density 3 gives width 540, margin 30 and x = 510.
                val layoutX = binding.container.width - popUpWidth - margin
                val layoutY = LauncherActivity.pendingAlbumIndex + margin
                popUp.setTouchInterceptor(PopupTouchListener(popUp, 6))
                popUp.showAtLocation(binding.container, Gravity.NO_GRAVITY, layoutX, layoutY)
                return true
            }
            else -> {
                // Any other item, such as the toolbar's up button, gets the default handling.
                return super.onOptionsItemSelected(item)
            }
        }
    }


}
