/*
 * Hosts one quarter of beginner lessons in a ViewPager, starting on today's page when the
 * requested quarter is the current one. onCreate applies the quarter theme, obtains a
 * LessonViewModel and fills its store with the quarter index, year, pages per week, generated
 * dates and the page total. These values drive the space-page list, the opening page and the share
 * text built from the menu. The view model is also published in the companion object, where other
 * classes can reach it, and onResume puts this activity's own instance back there.
 */
package com.myApp.mazala.kuakiroho.LessonBeginner

import app.binding.ItemCourseBinding
import app.lesson.LessonUtils
import app.click.ClickDispatcher
import app.ui.LayoutHeightListener
import app.lesson.ui.DispatchRunnable
import app.lesson.ui.LessonPageListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.ScreenActionObserver
import app.lesson2.LessonPagerAdapter
import app.lesson2.LessonViewModel
import app.lesson2.SearchFragment
import androidx.core.content.ContextCompat as ContextColors
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.binding.PopupRecyclerCardBinding as PopupBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.card.MaterialCardView
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R
import androidx.appcompat.app.AppCompatActivity as HostActivity
import androidx.lifecycle.ViewModelProvider
import app.util.ViewUtils
import androidx.lifecycle.SavedStateHandle

/**
 * Takes the value before the key, so store.put(qIndex, "currentQuarter") sets key "currentQuarter"
 * to qIndex.
 */
private fun SavedStateHandle.put(value: Any?, key: String) = set(key, value)

open class BeginnerLesson2 : HostActivity() {

    // Holds every page index whose remainder by pagesPerWeek is 1, meaning the first page of each
    // week after the leading page. It stays null until onCreate fills it.
    @JvmField
    var spacePageIndices: ArrayList<Int>? = null
    lateinit var viewBinding: ItemCourseBinding
    // Keeps this activity's view model so that onResume can restore it into the static companion
    // field, which any instance can reassign.
    private var ownViewModel: LessonViewModel? = null

    // On ACTION_DOWN, if an EditText has focus and the touch falls outside its screen bounds,
    // focus is cleared and the keyboard hidden. The event always goes on to super, so the touched
    // view still receives it.
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            Log.e("Beginner_Lesson", "dispatchTouchEvent: v instanceof EditText == " + (v is EditText))

            if (v is EditText) {
                // The bounds are built from getLocationOnScreen because rawX and rawY are screen
                // coordinates. For example, a field at (40, 300) sized 200×50 gives 40..240 by
                // 300..350, so a touch at (100, 400) lies outside it.
                val outRect = Rect()
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                outRect.left = location[0]
                outRect.top = location[1]
                outRect.right = outRect.left + v.getWidth()
                outRect.bottom = outRect.top + v.getHeight()

                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()

                    Log.e("Beginner_Lesson", "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the quarter-specific theme before the activity is created
        val extras = intent.extras
        if (extras != null) {
            // 2560 is the same current-quarter constant used again further down, and QuarterIndex
            // defaults to 0 when the extra is absent.
            setTheme(LessonUtils.getQuarterTitleResId(2560, extras.getInt("QuarterIndex")))
        }
        super.onCreate(savedInstanceState)

        viewBinding = ItemCourseBinding.inflate(layoutInflater)
        setContentView(viewBinding.root as DrawerLayout)

        /*VIEW MODEL . . .*/
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        val modelClass = LessonViewModel::class
        // Building the key from the class's qualified name matches the key that
        // ViewModelProvider.get(Class) uses by default, so callers that ask for LessonViewModel
        // the default way get this same instance.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = viewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
            modelClass.java
        ) as LessonViewModel
        ownViewModel = viewModel

        // Quarter specific stuff
        val currentQuarter = 2560
        val qIndex = LessonUtils.getCurrentQuarterIndex(this, currentQuarter)
        // QuarterIndex and QuarterYear are stored only when the intent has extras. currentQuarter
        // is always stored.
        viewModel!!.store.put(qIndex, "currentQuarter")
        if (extras != null) {
            val requiredQuarter = extras.getInt("QuarterIndex")
            viewModel!!.store.put(requiredQuarter, "QuarterIndex")

            val requiredYear = extras.getInt("QuarterYear")
            viewModel!!.store.put(requiredYear, "QuarterYear")
        }

        window.navigationBarColor = ContextColors.getColor(this, R.color.md_theme_surfaceContainerLowLightMediumContrast)
        window.statusBarColor = viewModel!!.getTextColor(this)

        /*  CALCULATE REFERENCES  */
        Log.e("Beginner_Lesson", "onCreate: requiredLessonQuarter == " +
                viewModel!!.getQuarterIndex())
        Log.e("Beginner_Lesson", "onCreate: currentQuarter == " +
                ((viewModel!!.store.get<Any>("currentQuarter") as Int?) ?: 0))

        // 136dp converted to pixels and truncated. At density 2.75 this gives 374.
        lessonCardWidth = (resources.displayMetrics.density * 136f).toInt()
        val density = resources.displayMetrics.density
        // Three pages per week underlies the page total, the space indices, the opening page and
        // the branch chosen when sharing.
        viewModel!!.store.put(3, "pagesPerWeek")

        /*Populate the quarterDates array list . . .*/
        val qi = viewModel!!.getQuarterIndex()
        val qy = viewModel!!.getQuarterYear()
        val quarterStartDate = LessonUtils.getQuarterStartDate(this, currentQuarter, qi, qy)
        val quarterWeeks = LessonUtils.getQuarterWeeks(this, currentQuarter, qi, qy)

        Log.e("TAG", "getLessonPageIndexForDate: QuarterStartDate == $quarterStartDate")

        if (quarterStartDate != null) {
            val startDates = ViewUtils.parseDate(quarterStartDate)
            // quarterWeeks is force-unwrapped, so a non-null start date with null weeks throws
            // here. The first parsed date field is raised by one before it is passed on.
            val quarterDates = LessonUtils.generateQuarterDates(
                qi,
                startDates[0] + 1,
                startDates[1],
                startDates[2],
                quarterWeeks!!
            )

            viewModel!!.store.put(quarterDates, "quarterDates")
        }

        /* * * * * * * * *   CALCULATE PAGE COUNTS    * * * * * * * * * */
        val lessonPages = Lesson.getPageCount(this, currentQuarter, viewModel!!.getQuarterIndex(), viewModel!!.getQuarterYear())
        // Three pages for each lesson plus two extra pages. For example, 13 lessons give 3 × 13 +
        // 2 = 41 pages.
        val totalPages = (viewModel!!.getPagesPerWeek() * lessonPages) + 2
        viewModel!!.store.put(totalPages, "totalNoOfPages")

        // Called only after pagesPerWeek and totalNoOfPages have been stored, and both limit its
        // loop.
        val indices = calculateSpacePageIndices()

        for (index in 0 until indices.size) {
            Log.e("Beginner_Lesson", "calculateSpacePageIndices: index [$index] == ${indices[index]}")
        }
        spacePageIndices = indices

        /*   VIEW BINDING . . .  */
        // Setup the toolbar
        setSupportActionBar(viewBinding.toolbar as Toolbar)

        (viewBinding.titleText as TextView).setText(getString(R.string.beginner_lesson_2_short))

        // Coloring . . .
        (viewBinding.toolbar as Toolbar).setBackgroundColor(viewModel!!.getTextColor(this))

        (viewBinding.toolbar as Toolbar).viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, 4))

        /*   LIVE  data */
        viewModel!!.getLiveData().observe(this, ScreenActionObserver(this, 1))

        /*.   Listeners . . .    */
        (viewBinding.materialCard as MaterialCardView).setOnClickListener(ClickDispatcher(this, 6))

        // Adapter for the LessonPager
        val lessonPagerAdapter = LessonPagerAdapter(this, supportFragmentManager, 1)
        (viewBinding.viewPager as ViewPager).addOnPageChangeListener(LessonPageListener(this, 1))
        (viewBinding.viewPager as ViewPager).offscreenPageLimit = 1
        (viewBinding.viewPager as ViewPager).adapter = lessonPagerAdapter

        /*   Open the page for today's date when the requested quarter is the current one . . .*/
        val viewPager = viewBinding.viewPager as ViewPager
        val qui = viewModel!!.getQuarterIndex()
        val quy = viewModel!!.getQuarterYear()

        run {
            val day = ViewUtils.getCurrentDay()
            val month = ViewUtils.getCurrentMonth()
            val year = ViewUtils.getCurrentYear()

            val currentQuarter = viewModel!!.store.get<Any>("currentQuarter") as Int?

            val quarterId = LessonUtils.getCurrentQuarterCode(currentQuarter ?: 0)
            val searchId = LessonUtils.getQuarterCode(qui, quy)

            // The codes are compared ignoring case. Any mismatch, including a null currentQuarter
            // that falls back to 0, opens page 0.
            if (quarterId.equals(searchId, ignoreCase = true)) {
                // Same quarter
                val quarterDates = viewModel!!.store.get<Any>("quarterDates") as java.util.ArrayList<String>?
                var pageIndex = 0

                if (quarterDates != null) {
                    val monthName: String = ViewUtils.getMonthName(month)

                    // This text must match an entry from generateQuarterDates exactly, apart from
                    // case. If no entry matches, pageIndex stays 0.
                    val dateText = "$monthName, $day, $year"

                    Log.d("Beginner_Lesson", "performIndexSearch: textForDate == $dateText")
                    var i = 0
                    // The loop does not stop at a match, so if dates repeat, the last matching
                    // entry decides the page.
                    while (i < quarterDates.size) {
                        Log.d("Beginner_Lesson", "performIndexSearch: dates generated == " + quarterDates[i])
                        if (dateText.equals(quarterDates[i], ignoreCase = true)) {
                            val dayIndex = i + 1
                            Log.d("Beginner_Lesson", "performIndexSearch: date Index computed == $dayIndex")
                            // Zero-based week of the day; the last day of a week still belongs to it
                            var week = dayIndex / 7
                            if (dayIndex % 7 == 0) week -= 1
                            // One page precedes the weeks, which start at 1 and take pagesPerWeek
                            // pages each. Entry 6 gives dayIndex 7, week 0 and page 1. Entry 7
                            // gives dayIndex 8, week 1 and page 4.
                            pageIndex = (viewModel!!.getPagesPerWeek() * week) + 1
                            Log.e("Beginner_Lesson", "onCreateView: week == $week")
                        }
                        i++
                    }
                }

                Log.e("Beginner_Lesson", "onCreateView: week for date  == $pageIndex")
                // Page 1 (a first-week date) and 0 (no match) both open the leading page 0.
                if (pageIndex == 1 || pageIndex == 0) {
                    viewPager.setCurrentItem(0, false)
                } else {
                    viewPager.setCurrentItem(pageIndex, false)
                }
            } else {
                viewPager.setCurrentItem(0, false)
            }
        }

        /*   Prepare the MaterialCardview */
        val materialCardView = viewBinding.materialCard as MaterialCardView
        viewModel!!.getQuarterIndex()
        // The card is tinted with the view model's card colour so it follows the quarter's
        // palette.
        materialCardView.backgroundTintList = ColorStateList
            .valueOf(viewModel!!.getCardColor(this))

        val runnable = DispatchRunnable(this, 7)
        // DispatchRunnable runs on a new background thread, not on the UI thread.
        val thread = Thread(runnable)
        thread.start()
    }

    override fun onResume() {
        super.onResume()
        if (ownViewModel != null) {
            // Restores this activity's instance into the shared static field before anything that
            // reads the companion field uses it again.
            viewModel = ownViewModel
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fragment_lesson_menu, menu)
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_action_search_login) {
            // Open the search fragment
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Adds SearchFragment into the R.id.tertiary container under the tag "B_SEARCH", on
            // top of the current content.
            transaction.add(R.id.tertiary, SearchFragment(), "B_SEARCH")
            transaction.commit()
            return true
        }

        if (item.itemId == R.id.menu_action_share_login) {
            val currentPageIndex = (viewBinding.viewPager as ViewPager).currentItem
            // The week is derived from the visible page through LessonUtils.getWeekCount, and
            // pageContent is then indexed by fixed positions.
            val currentWeekCount = LessonUtils.getWeekCount(
                currentPageIndex,
                viewModel!!.getPagesPerWeek()
            )

            val pageContent = viewModel!!
                .loadPageContent(this, currentWeekCount)

            val firstPart: StringBuilder
            // The page's remainder by pagesPerWeek picks the share text. With 3 pages per week,
            // pages 4, 5 and 6 give 1, 2 and 0. Remainder 1 shares parts 0, 1, 2, 3 and 5,
            // remainder 2 shares part 6, and anything else, including page 0, shares part 4.
            if (currentPageIndex % viewModel!!.getPagesPerWeek() == 1) {

                var lessonKnown = ""
                val firstFungu = pageContent[2] as String?

                if (firstFungu != null) {
                    var i = 0
                    // Scans by code point so that supplementary characters are stepped over whole.
                    // The memory-verse line is filled only if part 2 contains some non-whitespace.
                    // Otherwise it stays empty while its surrounding line breaks remain.
                    while (i < firstFungu.length) {
                        val codePoint = firstFungu.codePointAt(i)
                        if (!Character.isWhitespace(codePoint)) {
                            // Not whitespace
                            lessonKnown = "Fungu la Kukariri: " + pageContent[2]
                            break
                        }
                        i += Character.charCount(codePoint)
                    }
                }

                firstPart = StringBuilder("Lesoni — Awali \n")

                firstPart.append(pageContent[0])
                firstPart.append("\n\nRejea: ")
                firstPart.append(pageContent[1])
                firstPart.append("\n\n")
                firstPart.append(lessonKnown)
                firstPart.append("\n\nUjumbe: ")
                firstPart.append(pageContent[3])
                firstPart.append("\n\n\n\n")
                firstPart.append(pageContent[5])
                firstPart.append("\n\n")

            } else if (currentPageIndex % viewModel!!.getPagesPerWeek() == 2) {
                firstPart = StringBuilder("Lesoni — Awali \n" + "Cheza Mchana Kutwa\n\n")
                firstPart.append(pageContent[6])
            } else {
                firstPart = StringBuilder(
                    "Lesoni — Awali \n" +
                            "Kiini cha Somo — Kwenu Wazazi\n\n"
                )

                firstPart.append(pageContent[4])
            }

            var textToShare = firstPart.toString()
            // Every '#' is removed from the shared text.
            textToShare = textToShare.replace("#", "")

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
            shareIntent.type = "text/plain"

            // The chooser is given a null title.
            this.startActivity(Intent.createChooser(shareIntent, null))
            return true
        }

        if (item.itemId == R.id.menu_action_goto_login) {

            // Show the go-to popup
            val goToListPopUp = PopupWindow(this)

            val popUpViewBinding = PopupBinding.inflate(layoutInflater)

            val drawable = ColorDrawable(
                ContextColors.getColor(this, R.color.seed_surfaceContainerHighestDark)
            )
            val layoutManager = LinearLayoutManager(this)

            // The popup takes half the layout width, and the 10dp margin is converted to pixels.
            val popupDestinationWidth = (viewBinding.constraintLayout as ConstraintLayout).width / 2
            val navigationParentMargin = (resources.displayMetrics.density * 10f).toInt()

            // The adapter gets its prefix, context and the popup itself before the popup is shown.
            val navigationAdapter = MonthAdapter(1)

            navigationAdapter.labelPrefix = "Somo la "
            navigationAdapter.context = this
            navigationAdapter.popup = goToListPopUp

            val recyclerView = popUpViewBinding.popupRecycler as RecyclerView
            recyclerView.adapter = navigationAdapter
            recyclerView.layoutManager = layoutManager

            val colorForText = viewModel!!.getHintColor(this)
            (popUpViewBinding.popupCard as MaterialCardView).strokeColor = colorForText
            recyclerView.setBackgroundColor(viewModel!!.getOutlineColor(this))

            goToListPopUp.setBackgroundDrawable(drawable)
            goToListPopUp.animationStyle = R.style.LoginPopupAnimation
            goToListPopUp.width = popupDestinationWidth
            goToListPopUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            goToListPopUp.isOutsideTouchable = true
            goToListPopUp.contentView = popUpViewBinding.root as MaterialCardView
            // Together with the background drawable and outside-touchable flag, being focusable
            // lets the PopupWindow close when touched outside.
            goToListPopUp.isFocusable = true

            // We subtract the width from the parent. . .
            val toolbarX = (viewBinding.constraintLayout as ConstraintLayout).width -
                    popupDestinationWidth - navigationParentMargin

            // Popup offset of the parent . . .
            val toolbarY = LauncherActivity.actionBarHeight + navigationParentMargin

            // The touch interceptor is installed before showAtLocation, so it sees the popup's
            // first touches.
            goToListPopUp.setTouchInterceptor(PopupTouchListener(goToListPopUp, 3))
            goToListPopUp.showAtLocation(
                viewBinding.constraintLayout as ConstraintLayout,
                Gravity.NO_GRAVITY,
                toolbarX,
                toolbarY
            )
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // Collects every index below the page total whose remainder by pagesPerWeek is 1. With 41
    // pages and 3 per week this gives 1, 4, 7 … 40, which is 14 entries, and it gives an empty
    // list if the total is 0 or 1.
    private fun calculateSpacePageIndices(): ArrayList<Int> {

        val spacePageIndices = ArrayList<Int>()

        var index = 0
        while (index < viewModel!!.getTotalNoOfPages()) {
            if (index % viewModel!!.getPagesPerWeek() == 1) {
                spacePageIndices.add(index)
            }
            index++
        }

        return spacePageIndices
    }

    // These fields are static, so every instance of this activity and any other class share one
    // copy of each.
    companion object {
        @JvmField
        var lessonCardWidth: Int = 0

        @JvmField
        var pageSpacing: Int = 0

        @JvmField
        var viewModel: LessonViewModel? = null
    }
}
