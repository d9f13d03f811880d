/*
 * An activity that shows one quarter's lessons as pages in a ViewPager, several pages per week.
 * When the quarter on display is the current one, it opens on today's page. Its menu offers
 * search, sharing of the current page's text, and a popup of lesson titles. onCreate sets the
 * theme from the "QuarterIndex" extra before super.onCreate, then fills the view model's saved
 * state before building the pager, because the start page is computed from those values. The
 * companion keeps the view model statically, and loadWeeklyData reads pagesPerWeek from it. A
 * touch outside a focused EditText clears its focus and hides the keyboard.
 */
package com.myApp.mazala.kuakiroho.LessonInverse

import app.binding.ItemCourseBinding

import app.lesson.LessonUtils

import app.ui.LayoutHeightListener
import app.ui.ContentDbHelper

import app.lesson.ui.DispatchRunnable
import app.lesson.ui.MonthAdapter
import app.lesson.ui.LessonPageListener
import app.lesson.ui.ScreenActionObserver
import app.lesson.ui.PopupTouchListener

import androidx.core.content.ContextCompat as h_2

import app.lesson.ui3.LessonViewModel
import app.lesson.ui3.SearchFragment

import app.common.LogUtils

import app.binding.PopupRecyclerCardBinding

import app.click.ClickDispatcher

import app.lesson2.LessonPagerAdapter

import androidx.appcompat.app.AppCompatActivity as j_2

import androidx.lifecycle.ViewModelProvider as m_2
import androidx.lifecycle.SavedStateHandle

import app.util.ViewUtils

import app.format.LessonNumberFormat

import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.Lesson.Lesson

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.card.MaterialCardView

class InverseLesson : j_2() {
    lateinit var binding: ItemCourseBinding

    /**
     * Only ACTION_DOWN is checked, and only when the focused view is an EditText. Its bounds are
     * built in screen coordinates from getLocationOnScreen plus its size, because rawX and rawY
     * are screen coordinates too. Example: a field at (40, 300) sized 200x50 gives the rect
     * 40..240 by 300..350, so a tap at raw (100, 400) falls outside and hides the keyboard.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            LogUtils.logBoolean(
                StringBuilder(
                    "dispatchTouchEvent: v instanceof EditText == "),
                view is EditText,
                "InverseLesson")
            if (view is EditText) {
                val r = Rect()
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                r.left = location[0]
                r.top = location[1]
                r.right = r.left + view.getWidth()
                r.bottom = r.top + view.getHeight()
                //keyboard should be hidden when a click happens anywhere outside the editext field

                //keyboard should not be hidden when a click happens inside the editext field
                if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    Log.e("InverseLesson",
                        "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm!!.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        // The event is passed on in every case, so the tap still reaches the view under it after
        // the keyboard is hidden.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val arguments = intent.extras
        // setTheme has to run before super.onCreate and before inflation, or the views would not
        // pick up the quarter theme. Without extras, the activity keeps its declared theme.
        if (arguments != null) {
            val translation = arguments.getInt("QuarterIndex")
            val themeResource = LessonUtils.getQuarterTitleResId(2420, translation)
            setTheme(themeResource)
        }
        super.onCreate(savedInstanceState)
        binding = ItemCourseBinding.inflate(layoutInflater)
        setContentView(binding.root as DrawerLayout)
        // The view model is fetched with the same "DefaultKey:" plus canonical name key that
        // ViewModelProvider.get(Class) uses, so a default lookup in this activity's store returns
        // the same instance. Local and anonymous classes have no canonical name and are rejected.
        val modelClass = LessonViewModel::class
        val canonicalName = modelClass.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        lessonViewModel =
            m_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                modelClass.java
            ) as LessonViewModel
        // lessonViewModel is a companion field that the next activity created overwrites.
        // ownViewModel keeps this activity's own instance so onResume can put it back.
        ownViewModel = lessonViewModel
        // put is the extension at the end of the file: the value comes first and the key second.
        lessonViewModel!!.state.put(LessonUtils.getCurrentQuarterIndex(this, 2420), "currentQuarter")
        lessonViewModel!!.state.put(8, "pagesPerWeek")
        if (arguments != null) {
            lessonViewModel!!.state.put(arguments.getInt("QuarterIndex"), "QuarterIndex")
            lessonViewModel!!.state.put(arguments.getInt("QuarterYear"), "QuarterYear")
        }
        // The status bar takes the same background color that the toolbar is given below.
        window.navigationBarColor = h_2.getColor(this, 2131099703)
        window.statusBarColor = lessonViewModel!!.getBackgroundColor(this)

        Log.e("InverseLesson",
            "onCreate: requiredLessonQuarter == ")
        LogUtils.log(
                "onCreate: currentQuarter == ",
            (lessonViewModel!!.state.get<Int>("currentQuarter")) ?: 0,
            "InverseLesson")

        // 136dp converted to pixels, for example 272 px at density 2.0. The result is stored in
        // the companion field.
        pageWidth = (136 * this.resources.displayMetrics.density).toInt()
        val density = this.resources.displayMetrics.density
        val quarterIndex = lessonViewModel!!.quarterIndex
        val quarterYear = lessonViewModel!!.quarterYear
        val startDate = LessonUtils.getQuarterStartDate(this, 2420, quarterIndex, quarterYear)
        val noOfWeeks = LessonUtils.getQuarterWeeks(this, 2420, quarterIndex, quarterYear)
        LogUtils.log("getLessonPageIndexForDate: QuarterStartDate == ",
            startDate,
            "PrimaryModel")
        // quarterDates is stored only when a start date exists. Without it, the date search below
        // finds nothing and the pager stays on page 0.
        if (startDate != null) {
            val date = ViewUtils.parseDate(startDate)
            val quarterDates = LessonUtils.generateQuarterDates(quarterIndex, date[0] + 1,
                date[1],
                date[2],
                noOfWeeks!!)
            lessonViewModel!!.state.put(quarterDates, "quarterDates")
        }

        // This local pageCount shadows the companion field of the same name, which is not changed
        // here.
        val pageCount = Lesson.getPageCount(
            this, 2420, lessonViewModel!!.quarterIndex, lessonViewModel!!.quarterYear
        )
        // Two extra pages plus pagesPerWeek pages for each counted unit. Example: 13 × 8 + 2 = 106
        // pages.
        lessonViewModel!!.state.put(2 + pageCount * lessonViewModel!!.pagesPerWeek, "totalNoOfPages")

        //collect the indices of the pages at position 1 within each week
        val spacePageIndices = ArrayList<Int>()
        // With 8 pages per week this collects 1, 9, 17 and so on. The list is only logged.
        for (i in 0 until lessonViewModel!!.totalPages) {
            if (i % lessonViewModel!!.pagesPerWeek == 1) {
                spacePageIndices.add(i)
            }
        }
        for (i in spacePageIndices.indices) {
            Log.e("InverseLesson",
                LessonNumberFormat.buildIndexLabel(i, "calculateSpacePageIndices: index [", "] == ")
                    + spacePageIndices[i])
        }
        // The toolbar becomes the action bar, so the items from onCreateOptionsMenu appear on it.
        setSupportActionBar(binding.toolbar as Toolbar)
        (binding.toolbarTitle as TextView).text = getString(2131952019)

        (binding.toolbar as Toolbar).setBackgroundColor(lessonViewModel!!.getBackgroundColor(this))
        (binding.toolbar as Toolbar).viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, 6))
        lessonViewModel!!.navigation.observe(this, ScreenActionObserver(this, 3))

        (binding.infoCard as MaterialCardView).setOnClickListener(ClickDispatcher(this, 10))
        val inverseLessonPagerAdapter =
            LessonPagerAdapter(this, supportFragmentManager, 3)

        (binding.viewPager as ViewPager).addOnPageChangeListener(LessonPageListener(this, 3))
        (binding.viewPager as ViewPager).setOffscreenPageLimit(1)
        (binding.viewPager as ViewPager).setAdapter(inverseLessonPagerAdapter)
        val pager = binding.viewPager as ViewPager
        val scanYear = lessonViewModel!!.quarterIndex
        val scanQuarter = lessonViewModel!!.quarterYear
        val currentDay = ViewUtils.getCurrentDay()
        val currentQuarter = ViewUtils.getCurrentMonth()
        val currentYear = ViewUtils.getCurrentYear()
        // This is the current quarter index stored above. When it is missing, 0 is used.
        val introScreensToLoad = lessonViewModel!!.state.get<Int>("currentQuarter")
        val currentQuarterCode = LessonUtils.getCurrentQuarterCode(introScreensToLoad ?: 0)
        val scanQuarterCode = LessonUtils.getQuarterCode(scanYear, scanQuarter)
        var pageSearchIndex = 0 //default is search on page index 0

        // Only when the current quarter is on display are the dates scanned. Any other quarter
        // opens on page 0.
        if (currentQuarterCode.equals(scanQuarterCode, ignoreCase = true)) {
            //only scan the list if the current quarter is on display
            val quarterDates = lessonViewModel!!.state.get<ArrayList<String?>>("quarterDates")
            if (quarterDates != null) {
                // The text must match a generated date string exactly, ignoring case: month name,
                // day and year joined by ", ".
                val textForDate = ViewUtils.getMonthName(currentQuarter) + ", " + currentDay + ", " + currentYear
                Log.d("InverseLesson", "performPowerIndexSearch: textForDate == $textForDate")
                for (i in quarterDates.indices) {
                    Log.d("InverseLesson", "performPowerIndexSearch: dates generated == " + quarterDates[i])
                    if (textForDate.equals(quarterDates[i], ignoreCase = true)) {
                        // Trace with 8 pages per week: i=9 gives dateIndex 10, week 1, dayOfWeek
                        // 3, dayPage 4, so page 12. i=6 gives dateIndex 7, week 1, dayOfWeek 0,
                        // dayPage 0, so page 8. i=0 gives dayPage 2, so page 2. dayPage is never
                        // 1.
                        val dateIndex = i + 1
                        Log.d("InverseLesson", "performPowerIndexSearch: date Index computed == $dateIndex")
                        //dates come in weeks of seven; map the date to its page in that week
                        val week = dateIndex / 7
                        val dayOfWeek = dateIndex % 7
                        Log.d("InverseLesson", "onCreateView: insideStoryPages == 0")
                        val dayPage = if (dayOfWeek == 0) 0 else dayOfWeek + 1
                        pageSearchIndex = lessonViewModel!!.pagesPerWeek * week + dayPage
                        break
                    }
                }
            }
            LogUtils.log("onCreateView: index for date  == ",
                pageSearchIndex,
                "InverseLesson")
            // A result of 0 or 1 both open page 0.
            if (pageSearchIndex == 1 || pageSearchIndex == 0) {
                pageSearchIndex = 0
            }
            // false jumps straight to the page without a scroll animation.
            pager.setCurrentItem(pageSearchIndex, false)
        } else {
            pager.setCurrentItem(0, false)
        }
        (binding.infoIcon as ImageView).setColorFilter(
            PorterDuffColorFilter(
                h_2.getColor(this, 2131101041),
                PorterDuff.Mode.SRC_ATOP))
//get the views that need display modifications
        val infoCard = binding.infoCard as MaterialCardView
        // The info card tint keeps the accent hue but fixes saturation and value: dark in light
        // mode, bright in night mode. Example: pure red (0, 1, 1) in light mode becomes (0, 0.9,
        // 0.2), about RGB (51, 5, 5).
        val appColor = lessonViewModel!!.getAccentColor(this)
        val hsv = FloatArray(3)
        Color.colorToHSV(appColor, hsv)
        val rgbo: Int
        val configuration = resources.configuration
        rgbo = if (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            hsv[1] = 0.90f //Saturation
            hsv[2] = 0.2f //Value
            Color.HSVToColor(hsv)
        } else {
            hsv[1] = 0.45f //Saturation
            hsv[2] = 0.9f //Value
            Color.HSVToColor(hsv)
        }
        infoCard.backgroundTintList = ColorStateList.valueOf(rgbo)
        // This runs on a new thread, off the main thread. It starts only after all views and state
        // above are set up.
        val runnable = DispatchRunnable(this, 13)
        Thread(runnable).start()
    }

    private var ownViewModel: LessonViewModel? = null

    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { lessonViewModel = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.kuakiroho, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    /**
     * Each of the three handled items returns true. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            // Each time search is picked, a new SearchFragment is added with the tag "I_SEARCH".
            // The commit is carried out asynchronously.
            ft.add(
                R.id.fragment_container,
                SearchFragment(),
                "I_SEARCH")
            ft.commit()
            return true
        }
        if (item.itemId == R.id.item_share) {
            val position = (binding.viewPager as ViewPager).currentItem
            val pageTexts = loadWeeklyData(this,
                lessonViewModel!!.quarterIndex,
                lessonViewModel!!.quarterYear,
                position)
            // loadWeeklyData returns an empty list when its query fails or finds no row. In that
            // case nothing is shared.
            if (pageTexts.isEmpty()) {
                return true
            }
            Log.e("InverseLesson", "launchShareSheet: day == " + position % lessonViewModel!!.pagesPerWeek)
            val lessonTitle = lessonViewModel!!.getContentTitle(position)
            val dayIndexToDisplay = lessonViewModel!!.getContentIndex(position)
            // pageTexts[0] holds the "title" column. Pages where position % pagesPerWeek == 1 get
            // it prepended before the lesson title; for example, position 9 with 8 pages per week.
            val lessonText = if (position % lessonViewModel!!.pagesPerWeek == 1) {
                //introduction page that we have to prefix with the lesson title
                pageTexts[0] + lessonTitle + "\n\n" + pageTexts[dayIndexToDisplay]
            } else {
                StringBuilder(lessonTitle).append("\n\n").append(pageTexts[dayIndexToDisplay]).toString()
            }
            // '#' characters and bold markers are removed, then whitespace is trimmed from both
            // ends.
            val panels: String =
                ViewUtils.stripBoldMarkers(lessonText.replace("#", "")).trim { Character.isWhitespace(it) }
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, panels)
            sendIntent.type = "text/plain"
            // The chooser has no title and lets the user pick the app that receives the plain
            // text.
            val chooser = Intent.createChooser(sendIntent, null)
            startActivity(chooser)
            return true
        }
        if (item.itemId == R.id.titles) {
            val popup = PopupWindow(this)
            val popupContainerBinding = PopupRecyclerCardBinding.inflate(
                layoutInflater)
            val background = ColorDrawable(h_2.getColor(this, R.color.colorGrey))

            val parentContainer = binding.appBarContainer as ConstraintLayout
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val popupMargin = 10 //we need the pop-up to be 10dp from the right
            // For example, 10dp at density 3.0 is 30 px.
            val popupMarginPx = (popupMargin * this.resources.displayMetrics.density).toInt()
            // The popup is half as wide as the app bar container.
            val popupWidth = (binding.appBarContainer as ConstraintLayout).width / 2
            val popUpLength = popupMarginPx
            val adapter = MonthAdapter(3)
            adapter.labelPrefix = "Somo la "
            adapter.context = this
            adapter.popup = popup
            val popupRecyclerView = popupContainerBinding.popupRecycler
            popupRecyclerView.adapter = adapter
            popupRecyclerView.layoutManager = layoutManager
            val stroke = lessonViewModel!!.getDividerColor(this)
            popupContainerBinding.popupCard.strokeColor = stroke
            val appColor = lessonViewModel!!.getAccentColor(this)
            val hsv = FloatArray(3)
            Color.colorToHSV(appColor, hsv)
            val rgb: Int
            val config = resources.configuration
            // The list background keeps the accent hue: pale in light mode (S 0.15, V 0.8) and
            // dark in night mode (S 0.45, V 0.15).
            rgb = if (config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
                //light theme
                hsv[1] = 0.15f //Saturation
                hsv[2] = 0.8f //Value
                Color.HSVToColor(hsv)
            } else {
                //dark theme
                hsv[1] = 0.45f //Saturation
                hsv[2] = 0.15f //Value
                Color.HSVToColor(hsv)
            }
            popupRecyclerView.setBackgroundColor(rgb)
            popup.setBackgroundDrawable(background)
            popup.animationStyle = R.style.Animation_Slide
            popup.width = popupWidth
            popup.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Touchable outside together with focusable lets a touch outside the popup close it.
            popup.isOutsideTouchable = true
            popup.contentView = popupContainerBinding.root
            popup.isFocusable = true
            // Example: a 1080 px container, a 540 px popup and a 30 px margin give posX 510. The
            // vertical position is LauncherActivity.pendingAlbumIndex plus the margin.
            val posX = parentContainer.width - popupWidth - popUpLength
            val posY = LauncherActivity.pendingAlbumIndex + popupMarginPx * 1
            popup.setTouchInterceptor(
                PopupTouchListener(popup, 5)
            )
            popup.showAtLocation(binding.appBarContainer as ConstraintLayout, Gravity.NO_GRAVITY, posX, posY)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These fields are static, so every instance of this activity and any other caller share them.
     */
    companion object {
        @JvmField
        var pageWidth = 0
        @JvmField
        var pageCount = 0
        /**
         * Reading this before any onCreate has assigned it throws
         * UninitializedPropertyAccessException, and loadWeeklyData reads it.
         */
        lateinit var lessonViewModel: LessonViewModel

        /**
         * Queries the quarter's table for the row whose "number" equals the week count of
         * position. It returns that row's nine columns from "title" to "inquire" in order. On any
         * exception, it logs and returns whatever was added before the exception, usually an empty
         * list.
         */
        @JvmStatic
        fun loadWeeklyData(context: Context,
            quarterIndex: Int,
            quarterYear: Int,
            position: Int): ArrayList<String?> {
            val databaseInstance = ContentDbHelper.getInverse(context)
            val database: SQLiteDatabase = databaseInstance.getReadableDatabase()
            val quarterTableName = LessonUtils.getQuarterTableName(quarterIndex, quarterYear)
            var cursor: Cursor
            var openCursor: Cursor? = null
            // The week number comes from LessonUtils.getWeekCount and is bound as a string
            // argument to "number=?".
            val weekNumber = LessonUtils.getWeekCount(position, lessonViewModel.pagesPerWeek)
            val whereArguments = arrayOf(weekNumber.toString())
            val dayData = ArrayList<String?>()
            val dbDataColumnIndex = ArrayList<Int>()
            try {
                cursor = database.query(quarterTableName,
                    arrayOf("number", "title", "intro", "inscribe", "ingest", "interpret", "inspect", "invite",
                        "insight", "inquire"),
                    "number=?",
                    whereArguments,
                    null,
                    null,
                    null)
                openCursor = cursor
                // On an empty result, moveToPosition(0) returns false, and the getString call
                // below then throws into the catch block.
                cursor!!.moveToPosition(0)
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("number"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("title"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("intro"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("inscribe"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("ingest"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("interpret"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("inspect"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("invite"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("insight"))
                dbDataColumnIndex.add(cursor.getColumnIndexOrThrow("inquire"))
                //the "number" column is only used for lookup; the page texts start at "title"
                for (i in 1..9) {
                    dayData.add(cursor.getString(dbDataColumnIndex[i]))
                }
                cursor!!.close()
            } catch (ex: Exception) {
                Log.e("InverseLesson", "populateInverseWeeklyData: ex == ", ex)
            } finally {
                // The finally block closes the cursor even when an exception was thrown after the
                // query returned.
                openCursor?.close()
            }
            Log.e("InverseLesson",
                "populateInverseWeeklyData: dataForPage size = ${dayData.size}")
            return dayData
        }
    }
}

/** SavedStateHandle.set with the value first, as this file calls it. */
private fun SavedStateHandle.put(value: Any?, key: String) = set(key, value)
