/*
 * Runs the reader screen for one quarter of lessons, shown as a pager of pages with a toolbar menu
 * for search, share and jump. onCreate picks a theme from the intent's quarter, gets a
 * CornerstoneViewModel and puts it in the shared companion field. It then works out the page count
 * and the indices whose slot is 1, wires the pager, and opens it at today's page when the quarter
 * shown is the current one. The companion functions read that shared view model, so onCreate, or
 * onResume for an earlier reader, must have set it before they run. Sharing pulls the current
 * week's row from the database through queryStoryData.
 */
package com.myApp.mazala.kuakiroho.LessonCornerstone

import app.binding.ItemCourseBinding
import app.click.ClickDispatcher
import app.lesson.LessonUtils
import app.lesson.ui.DispatchRunnable
import app.lesson.ui.LessonPageListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.ScreenActionObserver
import app.lesson.ui2.ContentTitleAdapter2
import app.lesson.ui2.CornerstoneViewModel
import app.lesson2.LessonPagerAdapter
import app.ui.ContentDbHelper
import app.ui.LayoutHeightListener
import app.common.LogUtils
import app.util.ViewUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.PopupRecyclerCardBinding
import androidx.lifecycle.ViewModelProvider

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R

class CornerStoneLesson : AppCompatActivity() {

    /**
     * Set in onCreate; the menu handlers dereference its views, so they rely on onCreate having
     * run first.
     */
    lateinit var binding: ItemCourseBinding
    /**
     * Holds every page index whose index modulo pagesPerWeek is 1. With 8 pages per week and 18
     * pages in total it holds 1, 9 and 17. It stays null until onCreate fills it.
     */
    @JvmField
    var spacePageIndices: ArrayList<Int>? = null

    /**
     * On each down touch, if the focused view is an EditText and the touch lands outside it, this
     * clears the focus and hides the keyboard. The event is then always passed on to super, so the
     * touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == android.view.MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            Log.e(
                "Cornerstone_Lesson",
                "dispatchTouchEvent: v instanceof EditText == " + (v is EditText)
            )
            if (v is EditText) {
                // The bounds are built from the screen location because rawX and rawY are screen
                // coordinates, not coordinates within the view's parent.
                val outRect = Rect()
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                outRect.left = location[0]
                outRect.top = location[1]
                outRect.right = location[0] + v.getWidth()
                outRect.bottom = location[1] + v.getHeight()

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    Log.e("Cornerstone_Lesson", "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Keeps the model this instance created, because the companion field is overwritten whenever
     * another reader runs onCreate.
     */
    private var ownViewModel: CornerstoneViewModel? = null

    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { quarterViewModel = it }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.cornerstone_lesson, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Adds a ContentTitleAdapter2 fragment to the R.id.part container under the tag
        // "C_SEARCH".
        if (item.getItemId() == R.id.comptonSearch) {

            val mgr = supportFragmentManager
            val trans = mgr.beginTransaction()
            trans.add(R.id.part, ContentTitleAdapter2(), "C_SEARCH")
            trans.commit()
            return true
        } else if (item.itemId == R.id.comptonShare) {
            // Uses the week row for the current page. An empty list, which comes from a failed
            // query or a missing row, ends the action without sharing anything.
            val current = binding.pager!!.currentItem
            val dataForPage =
                queryStoryData(this, quarterViewModel!!.quarterIndex, quarterViewModel!!.quarterYear, current)
            if (dataForPage.isEmpty()) return true
            var textToShare = ""

            // A page whose slot is 1 shares the title, reference and lessonInsight, joined by
            // blank lines. With 8 pages per week, page 9 gives 9 % 8 = 1 and takes this branch.
            if (current % quarterViewModel!!.pagesPerWeek == 1) {
                textToShare = dataForPage[0] + "\n\n" + dataForPage[1] + "\n\n" + dataForPage[2]
            } else {
                // Index 3 of the list is the studyContent column. The list order is title,
                // reference, lessonInsight, studyContent, comments.
                val commentary = dataForPage[3]
                var pageSlot = quarterViewModel!!.getPageSlot(current)
                val commentaryItems = commentary.split("@@@")
                val arrayList = ArrayList(commentaryItems)
                // Dropping empty pieces lets positions count only real text. For example,
                // "a@@@@@@b" splits into a, "", b and becomes a, b. The slot used below must stay
                // under that count.
                arrayList.removeAll(setOf(""))
                val comments = arrayList.toTypedArray()
                // Slot 7 maps to the first piece.
                if (pageSlot == 7) {
                    pageSlot = 0
                }
                textToShare = comments[pageSlot]
            }
            // Every "#" is removed before the text is shared.
            textToShare = textToShare.replace("#", "")

            // Sends the text as plain text through the system chooser, with no chooser title.
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, null))
            return true
        }
        else if (item.itemId == R.id.comptonJump) {
            // The jump list opens as a popup half as wide as the container. It is focusable, and
            // because it has a background and accepts outside touches, a tap outside it closes it.
            val dialogPopup = PopupWindow(this)
            val popupCard = PopupRecyclerCardBinding.inflate(layoutInflater)
            val bgColor = ColorDrawable(ContextCompat.getColor(this, R.color.smoke))

            // Set background colour
            dialogPopup.setBackgroundDrawable(bgColor)
            // Create reference to recyclerview and populate with results
            val recyclerView: RecyclerView = popupCard.popupRecycler
            val recyclerIndexLayout: RecyclerView.LayoutManager = LinearLayoutManager(this)
            val p_width = binding.container!!.width / 2

            dialogPopup.animationStyle = R.style.CustomPopupAnimation
            dialogPopup.width = p_width
            dialogPopup.height = LayoutParams.WRAP_CONTENT
            dialogPopup.isOutsideTouchable = true
            dialogPopup.contentView = popupCard.root
            dialogPopup.isFocusable = true

            // The popup sits against the right edge with a 10dp margin. For example, a 1080px
            // container at density 2.625 gives a width of 540, a margin of 26 and x = 1080 - 540 -
            // 26 = 514. The y position adds the same margin to LauncherActivity.pendingAlbumIndex.
            val locationX = binding.container!!.width - p_width - (10 * resources.displayMetrics.density).toInt()
            val locationY =
                LauncherActivity.pendingAlbumIndex + (10 * resources.displayMetrics.density).toInt()
            dialogPopup.setTouchInterceptor(PopupTouchListener(dialogPopup, 4))
            dialogPopup.showAtLocation(binding.container, Gravity.NO_GRAVITY, locationX, locationY)

            // Create and populate adapter
            val jumpAdapterCS = MonthAdapter(2)
            // The adapter gets the context and the popup, and each row label starts with this
            // prefix.
            jumpAdapterCS.labelPrefix = "Somo la "
            jumpAdapterCS.context = this
            jumpAdapterCS.popup = dialogPopup
            recyclerView.adapter = jumpAdapterCS

            recyclerView.layoutManager = recyclerIndexLayout

            // The list background and the card stroke take their colours from the view model.
            recyclerView.setBackgroundColor(quarterViewModel!!.getCommentTextColor(this))
            val strokeColor = quarterViewModel!!.getBorderColor(this)
            popupCard.popupCard.setStrokeColor(strokeColor)
            return true
        } else return super.onOptionsItemSelected(item)
    }

    /**
     * setTheme must run before super.onCreate and before any view is inflated, or the quarter's
     * theme would not apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a bundle without "QuarterIndex" themes
            // quarter 0.
            val quarterIndex = intent.extras!!.getInt("QuarterIndex")
            setTheme(LessonUtils.getQuarterTitleResId(3560, quarterIndex))
        }
        super.onCreate(savedInstanceState)

        binding = ItemCourseBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        // The model is scoped to this activity's store, so it survives configuration changes. It
        // is also written into the shared companion field and into ownViewModel.
        val viewModelFactory: ViewModelProvider.Factory = defaultViewModelProviderFactory
        quarterViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[CornerstoneViewModel::class.java]
        ownViewModel = quarterViewModel

        var currentQuarter = LessonUtils.getCurrentQuarterIndex(this, 3560)
        quarterViewModel!!.setCurrentQuarter(currentQuarter)

        // Without extras, the quarter index and year stay at whatever the view model already
        // holds.
        if (extras != null) {
            val quarterIndex = intent.extras!!.getInt("QuarterIndex")
            val quarterYear = intent.extras!!.getInt("QuarterYear")
            quarterViewModel!!.setQuarterIndex(quarterIndex)
            quarterViewModel!!.quarterYear = quarterYear
            val imagePath =
                LessonUtils.getCoverImageFile(this, 3560, quarterIndex, quarterYear).absolutePath
            // decodeFile returns null for a missing or unreadable image, and the solid colour then
            // becomes null. The colour is sampled at x = width - 1, y = 1. A one-pixel-high image
            // makes getPixel throw, and the catch also falls back to null.
            val bitmap = BitmapFactory.decodeFile(imagePath)
            if (bitmap == null) {

                quarterViewModel!!.setBeginnerSolidColor(null)
            } else {

                try {
                    quarterViewModel!!.setBeginnerSolidColor(
                        bitmap.getPixel(
                            bitmap.width - 1,
                            1
                        )
                    ) // getPixel() accepts x and y
                } catch (e: Exception) {
                    quarterViewModel!!.setBeginnerSolidColor(null)
                    Log.e("TAG", "setBeginnerSolidColor: ", e)
                }
            }
        }

        val navigationBarColor = ContextCompat.getColor(this, R.color.HeaderBlue)
        window.setNavigationBarColor(navigationBarColor)
        window.setStatusBarColor(quarterViewModel!!.getCardColor(this))
        Log.e("Cornerstone_Lesson", "onCreate: requiredLessonQuarter == ")

        currentQuarter = quarterViewModel!!.getCurrentQuarter()
        Log.e(
            "Cornerstone_Lesson",
            "onCreate: currentQuarter == " + currentQuarter
        )
        // Converts 136dp to pixels. For example, density 3 gives 408.
        gridItemWidth = (136 * resources.displayMetrics.density).toInt()

        // Pages per week must be set here before the page total is computed and before the
        // companion functions use it.
        quarterViewModel!!.setPagesPerWeek(8)
        val quarterIndex = quarterViewModel!!.getQuarterIndex()
        val quarterYear = quarterViewModel!!.quarterYear
        val fetchedQuarterStartDate =
            LessonUtils.getQuarterStartDate(this, 3560, quarterIndex, quarterYear)
        val noOfWeeksInQuarter =
            LessonUtils.getQuarterWeeks(this, 3560, quarterIndex, quarterYear)
        LogUtils.log(
            "getLessonPageIndexForDate: QuarterStartDate == ",
            fetchedQuarterStartDate, "TAG"
        )

        // Quarter dates are set only when a start date exists. Without them, findPageIndexForDate
        // returns 0. A start date also requires a non-null week count, because of the !! on that
        // count.
        if (fetchedQuarterStartDate != null) {
            val dateParts = ViewUtils.parseDate(fetchedQuarterStartDate)
            val quarterDates = LessonUtils.generateQuarterDates(
                quarterIndex,
                dateParts[0] + 1, dateParts[1], dateParts[2], noOfWeeksInQuarter!!
            )
            quarterViewModel!!.setQuarterDates(quarterDates)
        }

        // Get number of pages for the quarter
        val noOfLessons =
            Lesson.getPageCount(
                this, 3560, quarterViewModel!!.getQuarterIndex(),
                quarterViewModel!!.quarterYear
            )
        // Pages per lesson times the lesson count, plus two extra pages
        val adjustedNoOfPages = noOfLessons * quarterViewModel!!.pagesPerWeek + 2
        // Set number of pages
        quarterViewModel!!.setTotalPages(adjustedNoOfPages)

        // With 106 pages the loop collects 1, 9, 17 … 105, which is 14 indices.
        val spacedPages = ArrayList<Int>()

        // Iterate through the total pages
        for (i in 0 until quarterViewModel!!.totalPages) {
            // Calculate page slot for current page
            val page_slot = i % quarterViewModel!!.pagesPerWeek
            // Check if page_slot is for 'space' page
            if (page_slot == 1) spacedPages.add(i)
        }
        for (i in spacedPages.indices) {
            Log.e(
                "Cornerstone_Lesson",
                "calculateSpacePageIndices: index [" + i + "] == " + spacedPages[i]
            )
        }
        spacePageIndices = spacedPages
        setSupportActionBar(binding.toolbar)
        binding.title!!.text = getString(R.string.cs_app_name)

        binding.toolbar!!.setBackgroundColor(quarterViewModel!!.getCardColor(this))
        binding.toolbar!!.getViewTreeObserver().addOnGlobalLayoutListener(
            LayoutHeightListener(
                this, 5
            )
        )

        // The store observer is tied to this activity's lifecycle, so it stops when the activity
        // is destroyed.
        quarterViewModel!!.store!!.observe(this, ScreenActionObserver(this, 2))
        binding.card!!.setOnClickListener(ClickDispatcher(this, 8))

        // offscreenPageLimit 1 keeps one page built on each side of the visible one.
        val itemPagerAdapter =
            LessonPagerAdapter(this, this.supportFragmentManager, 2)


        binding.pager!!.addOnPageChangeListener(
            LessonPageListener(
                this,
                2
            )
        )
        binding.pager!!.offscreenPageLimit = 1
        binding.pager!!.adapter = itemPagerAdapter

        val startupCoverQuarterIndex = quarterViewModel!!.getQuarterIndex()
        val startupCoverQuarterYear = quarterViewModel!!.quarterYear

        val currentDay = ViewUtils.getCurrentDay()
        val currentMonth = ViewUtils.getCurrentMonth()
        val currentYear = ViewUtils.getCurrentYear()
        val quarterCode = LessonUtils.getCurrentQuarterCode(
            quarterViewModel!!.getCurrentQuarter(),
        )
        val coverCode =
            LessonUtils.getQuarterCode(startupCoverQuarterIndex, startupCoverQuarterYear)
        // The two quarter codes are compared without regard to case. Only a match lets today's
        // date choose the starting page.
        val inCurrentQuarter = quarterCode.equals(coverCode, ignoreCase = true)
        if (inCurrentQuarter) {
            var indexFound = findPageIndexForDate(
                quarterViewModel!!.getQuarterDates(), currentMonth, currentDay,
                currentYear
            )
            // An index of 0 or 1 opens page 0. That covers an unmatched date and a date that maps
            // to page 1; any other index opens that page directly.
            if (indexFound != 1 && indexFound != 0) binding.pager!!.setCurrentItem(
                indexFound,
                false
            )
            else {
                indexFound = 0
                binding.pager!!.setCurrentItem(indexFound, false)
            }
        } else {
            binding.pager!!.setCurrentItem(0, false)
        }
        binding.card!!.backgroundTintList =
            ColorStateList.valueOf(quarterViewModel!!.getSurfaceColor(this))
        // Starts the DispatchRunnable on a new plain thread, so it does not run on the main
        // thread.
        val futureQuarterSize = Thread(DispatchRunnable(this, 8))
        futureQuarterSize.start()
    }

    companion object {
        /**
         * Shared by every reader instance, and the last onCreate or onResume decides which model
         * it holds. Reading it before any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var quarterViewModel: CornerstoneViewModel
        @JvmField
        var gridItemWidth = 0
        @JvmField
        var spacing = 0

        @JvmStatic
        fun queryStoryData(context: Context, quarterIndex: Int, quarterYear: Int, pageIndex: Int): ArrayList<String> {

            val dbHelper = ContentDbHelper.getCornerstone(context)
            val db = dbHelper.readableDatabase
            val tableName = LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
            // Set selection for query
            val selection = "number=?"
            val currWeek = LessonUtils.getWeekCount(
                pageIndex,
                quarterViewModel!!.getPagesPerWeek()
            )
            // Set selection args an array consisting of the currently needed week
            val selectionArgs = arrayOf(currWeek.toString() + "")
            // Holds the texts of the week's pages
            val dataForPage = ArrayList<String>()
            LogUtils.log("populateStoryData: currWeek == ", currWeek, "Cornerstone_Lesson")

            try {
                val c = db.query(
                    tableName,
                    arrayOf(
                        "number",
                        "title",
                        "reference",
                        "lessonInsight",
                        "studyContent",
                        "comments"
                    ),
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null
                )
                try {
                    // Only the first row is used when several rows share the number. With no rows
                    // this move fails, and the first getString then throws into the outer catch.
                    c.moveToPosition(0)

                    // Create and populate a list consisting of column indices
                    val dataIndices = ArrayList<Int>()
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "number"
                        )
                    )
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "title"
                        )
                    )
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "reference"
                        )
                    )
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "lessonInsight"
                        )
                    )
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "studyContent"
                        )
                    )
                    dataIndices.add(
                        c.getColumnIndexOrThrow(
                            "comments"
                        )
                    )

                    // The number column is looked up but not added, so index 0 of the result is
                    // the title.
                    dataForPage.add(c.getString(dataIndices[1]))
                    dataForPage.add(c.getString(dataIndices[2]))
                    dataForPage.add(c.getString(dataIndices[3]))
                    dataForPage.add(c.getString(dataIndices[4]))
                    dataForPage.add(c.getString(dataIndices[5]))

                } finally {
                    // Closes the cursor even when reading a column throws.
                    c.close()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            Log.e("Cornerstone_Lesson", "populateStoryData: dataForPage size = " + dataForPage.size)
            return dataForPage
        }

        @JvmStatic
        fun findPageIndexForDate(
            quarterDates: ArrayList<String>?, month: Int, dayOfMonth: Int,
            year: Int
        ): Int {
            var index = 0
            if (quarterDates != null) {
                val textForDate =
                    ViewUtils.getMonthName(month) + ", " + dayOfMonth + ", " + year
                Log.d("Cornerstone_Lesson", "performIndexSearch: textForDate == $textForDate")

                for (i in quarterDates.indices) {
                    Log.d("Cornerstone_Lesson", "performIndexSearch: dates generated == " + quarterDates[i])
                    if (textForDate.equals(quarterDates[i], ignoreCase = true)) {
                        val dateIndex = i + 1
                        Log.d("Cornerstone_Lesson", "performIndexSearch: date Index computed == $dateIndex")

                        val weekIndex = dateIndex / 7
                        val weekDayIndex = dateIndex % 7
                        // Held at 0, so each week moves the index forward by exactly pagesPerWeek.
                        val insideStoryPages = 0

                        Log.d("Cornerstone_Lesson", "onCreateView: insideStoryPages == $insideStoryPages")

                        // A weekday of 0 adds nothing, so the last date of each seven starts the
                        // next week's block.
                        if (weekDayIndex != 0) index = weekDayIndex + 1
                        index += weekIndex * (quarterViewModel!!.getPagesPerWeek() + insideStoryPages)
                        break
                    }
                }
            }
            Log.e("Cornerstone_Lesson", "onCreateView: index for date  == $index")
            return index
        }
    }


}
