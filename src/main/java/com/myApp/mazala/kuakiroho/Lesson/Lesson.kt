/*
 * Runs the lesson reader screen. onCreate takes the quarter and year from the launching intent,
 * tints the bars and cards with per-quarter colours, and wires the search box, the two floating
 * cards and the lesson list. The companion object holds the state that fragments, listeners and
 * static helpers share, so onCreate must set the view model, quarter, year and handler before
 * those helpers run. getLessonContent turns a pager position into a notes, inside-story or
 * daily-study parcel of strings read from two SQLite databases, and the share menu, showLessonInfo
 * and NotesFragment all read those parcels by fixed positions. Card and search animations swap
 * MotionLayout transitions and post runnables timed to the transition durations.
 */
package com.myApp.mazala.kuakiroho.Lesson

import app.click.TaskRunnable
import com.google.firebase.firestore.DocumentReference
import app.task.ActionTask
import app.ui.ActionClickListener
import app.ui.ActionClickListener2
import app.ui.RemoveViewsListener
import app.ui.LayoutHeightListener
import app.ui.MotionLayoutPoller
import app.ui.ContentDbHelper
import app.ui.SwitchRunnable
import app.ui.EditTextFocusClearer
import app.ui.PredictiveBackCallback
import fenrovio.SearchFilter
import app.ui.SoftKeyboardFocusListener
import app.ui.SearchTextWatcher
import app.billing.TaggedHolder
import androidx.constraintlayout.widget.ConstraintSet
import app.schedule.PrimarySqlBuilder
import app.lesson.ui.LessonClickListener2
import app.lesson.ui.CoverFadeTransitionListener
import app.lesson.ui.LessonAdapter
import app.lesson.ui.DispatchRunnable2
import app.lesson.ui.CommentCacheViewModel
import app.lesson.ui.LessonTouchListener
import app.lesson.ui.MonthAdapter
import app.lesson.ui.MultiActionRunnable
import app.lesson.ui.PopulateLessonDataRunnable
import app.lesson.ui.PopupTouchListener
import app.lesson.ui.SearchBarTransitionListener
import app.lesson.LessonUtils
import androidx.core.content.ContextCompat
import com.myApp.mazala.kuakiroho.Lesson.CircularRadiiListener
import com.myApp.mazala.kuakiroho.Lesson.PagerNextClickListener
import com.google.firebase.auth.FirebaseUser
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.motionTextView
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import app.util.ViewUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.firebase.firestore.FirebaseFirestore
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Most state lives in the companion object. A later instance's onCreate therefore overwrites the
 * quarter, year, handler and view model used by every static helper, and onResume puts this
 * instance's view model back.
 */
class Lesson : AppCompatActivity(), Filterable {
    /**
     * Created lazily by getFilter on its first call and reused after that.
     */
    var lessonFilter: SearchFilter? = null
    @JvmField
    var cardView: CardView? = null
    @JvmField
    var materialCard: MaterialCardView? = null

    @JvmField
    var toolbar: Toolbar? = null
    /**
     * Registered in onCreate with this activity as lifecycle owner, so the dispatcher ties the
     * callback to the activity's lifecycle.
     */
    val backCallback = PredictiveBackCallback(4, this, false)
    @JvmField
    var lessonAdapter: LessonAdapter? = null
    @JvmField var pager: ViewPager? = null
    /**
     * Set to this instance in onCreate. Menu code and static helpers pass it where a Context or
     * Lesson is needed.
     */
    @JvmField
    var lessonActivity: Lesson? = null
    /**
     * Receives a bitmap snapshot of the pager as its foreground when search opens.
     */
    var overlayLayout: FrameLayout? = null
    /**
     * On each ACTION_DOWN, a focused EditText loses focus and the soft keyboard is hidden when the
     * touch falls outside that field's on-screen bounds. Touches inside the field, and all other
     * actions, leave focus alone.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            Log.e(logTag, "dispatchTouchEvent: v instanceof EditText == " + (v is EditText))
            if (v is EditText) {
                val outRect = Rect()
                val l = IntArray(2)
                v.getLocationOnScreen(l)
                outRect.left = l[0]
                outRect.top = l[1]
                outRect.right = l[0] + v.getWidth()
                outRect.bottom = l[1] + v.getHeight()

                // The rect from getLocationOnScreen and rawX/rawY are both in screen coordinates,
                // so no window offset is needed. For example, a box at (100, 200) sized 300×50
                // spans x 100–400 and y 200–250, so a tap at (50, 220) clears focus.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    Log.e(logTag, "dispatchTouchEvent: INPUT METHOD DISMISSED ===== TRUE ")
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap that dismissed the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun getFilter(): Filter {
        if (lessonFilter == null) {
            lessonFilter = SearchFilter(this@Lesson, 2)
        }

        return lessonFilter as SearchFilter
    }


    /**
     * Closes the lesson info panel that showLessonInfo opened and undoes its side effects on the
     * cards and the animation flag.
     */
    fun resetLayout() {
        val motionLayout = findViewById<MotionLayout>(R.id.lesson_motionLayout)
        val infoLayout = findViewById<FrameLayout>(2131296983)
        // Setting progress to 1 and then calling transitionToStart plays the open-to-end
        // transition backwards, from end back to open, over motionTransitionDuration (250 ms).
        motionLayout.setTransition(R.id.open, R.id.end)
        motionLayout.setTransitionDuration(motionTransitionDuration)
        motionLayout.setProgress(1f)
        motionLayout.transitionToStart()
        // The SwitchRunnable is posted after exactly the transition duration, so it runs once the
        // reverse animation has had its full time.
        val uiHandler2 = Handler()
        uiHandler2.postDelayed(
            SwitchRunnable(infoLayout, motionLayout, uiHandler2),
            motionTransitionDuration.toLong()
        )
        isAnimating = false
        // showLessonInfo disables both cards while the panel is open. Re-enabling them here is
        // what lets them take clicks again.
        materialCard!!.isEnabled = true
        cardView!!.isEnabled = true
    }

    /**
     * Order matters here. Colour lookups, page counts and content reads all use the companion
     * quarter, year and view model, so those fields are filled before any of them is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lesson_activity)

        val lessonDataPrefs = getSharedPreferences("lessonData", Context.MODE_PRIVATE)
        val cardWidthInDp: Int = 136
        // Both sides come from the same 136 dp, so the card is square. At density 2.0 each side is
        // 272 px.
        cardWidth = (cardWidthInDp * resources.displayMetrics.density).toInt()
        cardHeight = (cardWidthInDp * resources.displayMetrics.density).toInt()
        // The callback can be enabled or disabled here or in handleOnBackPressed()
        onBackPressedDispatcher.addCallback(this, backCallback)
        // Only the night-mode bits of the configuration are kept, so later comparisons with
        // UI_MODE_NIGHT_NO ignore the other uiMode flags.
        val currentNightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        uiMode = currentNightMode
        // The view model is scoped to this activity. It is stored in the shared companion field
        // for fragments and static helpers, and also in ownViewModel so onResume can restore it.
        lessonViewModel = ViewModelProvider(this).get(
            CommentCacheViewModel::class.java
        )
        ownViewModel = lessonViewModel
        lessonData = ViewUtils.getMonthNames() as ArrayList<String>
        uiHandler = Handler()
        lessonActivity = this
        val extras = intent.extras
        // Read before the extras and later compared with the viewed quarter by
        // isDifferentFromToday and setUpContentForToday.
        currentQuarter = LessonUtils.getCurrentQuarterIndex(this, 2340)
        // Without extras, requiredQuarter and quarterYear keep whatever the companion already held
        // from an earlier instance. With extras, a missing key reads as 0. Both values are
        // mirrored into the view model's saved state.
        if (extras != null) {
            requiredQuarter = extras.getInt("QuarterIndex")
            quarterYear = extras.getInt("QuarterYear")
            lessonViewModel!!.savedState.set("QuarterIndex", requiredQuarter)
            lessonViewModel!!.savedState.set("QuarterYear", quarterYear)
        }
        Log.e(
            logTag,
            "onCreate: requiredLessonQuarter == " + requiredQuarter
        )
        Log.e(
            logTag,
            "onCreate: currentQuarter == " + currentQuarter
        )
        window.navigationBarColor = ContextCompat.getColor(this, 2131099703)
        // In light mode the status bar uses quarter colour code 11, the same code
        // getStatusBarColor uses. Any night setting gets black.
        val statusBarColor = if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
            getQuarterColor(
                this,
                requiredQuarter,
                11
            )
        } else {
            Color.BLACK
        }
        window.statusBarColor = statusBarColor
        // The purchase check result is passed to PopulateLessonDataRunnable and logged as the
        // teachers' edition flag.
        val teachersOrStudents = isSabbathHours(lessonActivity!!)


        val baseThemeTextView = findViewById<TextView>(R.id.base_theme_text_view)
        val populateBaseThemeThread2 = TaskRunnable(this, 22)


        // getPageCount returns the stored week count, or 0 when none is stored. The shown callers
        // pass the quarter in its weekIndex slot and the year in its requiredQuarter slot.
        val id = getPageCount(this, 2340, requiredQuarter, quarterYear)
        val quarterIndex = requiredQuarter
        val year_ = quarterYear
        // The readable notes database is opened once here and captured by the local check function
        // below.
        val dbHelper = ContentDbHelper.getTeachersNotes(this)
        val lessonsDB = dbHelper.readableDatabase
        // Returns the expected page count when every downloaded week has its inside story, else 0.
        fun checkForAnyLessonDownloadInconsistencies(): Int {
            try {
                val columns: Array<String>
                val inside_story_column: String
                val weekCount: Int
                val dbCursor: Cursor
                inside_story_column = "insideStory"
                columns = arrayOf(inside_story_column)
                val shortLessonName: String
                val selection: String? = null
                val selectionArgs: Array<String>? = null
                val groupBy: String? = null
                val having: String? = null
                val orderBy: String? = null
                shortLessonName = LessonUtils.getQuarterTableName(quarterIndex, year_)
                // The count is the same one computed into id above. The cursor must return exactly
                // that many rows; for example, 11 rows for 13 weeks skips the per-row check and
                // falls through to 0.
                weekCount = getPageCount(this@Lesson, 2340, quarterIndex, year_)
                dbCursor = lessonsDB.query(
                    shortLessonName, columns, selection, selectionArgs, groupBy,
                    having, orderBy
                )
                Log.e(
                    logTag,
                    "checkForAnyLessonDownloadInconsistencies: inside story getCount() " + dbCursor.getCount()
                )
                if (dbCursor.getCount() == weekCount) {
                    val insideStoryColumn =
                        dbCursor.getColumnIndexOrThrow("insideStory")
                    while (dbCursor.moveToNext()) {
                        // A single week whose insideStory value is null makes the whole quarter
                        // count as lacking inside stories.
                        if (dbCursor.getString(insideStoryColumn) == null) {
                            dbCursor.close()
                            return 0
                        }
                    }
                    dbCursor.close()
                    return weekCount
                }
                dbCursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        val weekCount = checkForAnyLessonDownloadInconsistencies()
        val populateBaseThemeThread = PopulateLessonDataRunnable(
            this,
            weekCount,
            id,
            teachersOrStudents,
            baseThemeTextView
        )
        // runOnUiThread runs the runnable at once because onCreate is already on the main thread.
        // It therefore finishes before the background TaskRunnable thread is started.
        runOnUiThread(
            populateBaseThemeThread,

        )
        // The titles for search are read once the pages per week are set (above).
        Thread(populateBaseThemeThread2).start()
        Log.e(
            "tag",
            "onCreate: isTeachersEditionPurchased == $teachersOrStudents"
        )
        toolbar = findViewById<Toolbar>(R.id.toolbarLesson)
        // The toolbar takes quarter colour code 1, while the status bar above uses code 11.
        toolbar!!.setBackgroundColor(
            getQuarterColor(
                this,
                requiredQuarter,
                1
            )
        )

        setSupportActionBar(toolbar)

        val viewTreeObserver2 = toolbar!!.viewTreeObserver
        viewTreeObserver2.addOnGlobalLayoutListener(
            LayoutHeightListener(this, 2)
        )

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val motionLayout = findViewById<MotionLayout>(R.id.lesson_motionLayout)

        // getScreenBackgroundColor reads requiredQuarter, so this only works after the extras have
        // set a quarter from 1 to 4.
        drawerLayout.setBackgroundColor(getScreenBackgroundColor(this))

        cardView = findViewById<CardView>(R.id.fab_container)
        materialCard = findViewById<MaterialCardView>(R.id.fab)
        // The card colour in the collapsed state is overridden in a cloned ConstraintSet and
        // written back with updateState. Transitions that reach the collapsed state then animate
        // to the status bar colour rather than the scene's own value.
        val collapsedSet = ConstraintSet()
        collapsedSet.clone(motionLayout.getConstraintSet(R.id.collapsed))
        collapsedSet.setColorValue(cardView!!.id, "CardBackgroundColor", getStatusBarColor(this))
        motionLayout.updateState(R.id.collapsed, collapsedSet)
        materialCard!!.setCardBackgroundColor(
            getQuarterColor(
                this,
                requiredQuarter,
                12
            )
        )
        cardView!!.setOnClickListener(LessonClickListener2(this, 1))
        materialCard!!.setOnClickListener(
            ActionClickListener2(
                2,
                this,
                motionLayout
            )
        )
        motionLayout.setOnTouchListener(
            LessonTouchListener(this, motionLayout)
        )
        val lessonRecyclerView = findViewById<RecyclerView>(R.id.lesson_recyclerView)
        val searchBox = findViewById<EditText>(R.id.search_editText)
        val searchBoxBackground = ViewUtils.createRoundedDrawable(
            this, ContextCompat.getColor(
                this,
                R.color.lightBlue
            ), 28f
        )
        // The rounded background goes on the search box's parent, so the EditText must stay
        // wrapped in its own ViewGroup in the layout.
        val searchContainer = searchBox.parent as ViewGroup
        searchContainer.background = searchBoxBackground
        searchBox.addTextChangedListener(SearchTextWatcher(this, 2))
        searchBox.onFocusChangeListener =
            SoftKeyboardFocusListener(
                this, 2
            )
        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter is kept in a field so other code reaching this activity can update the list
        // that search filters.
        lessonAdapter = LessonAdapter(this)
        lessonRecyclerView.adapter = lessonAdapter
        lessonRecyclerView.layoutManager = linearLayoutManager
        lessonRecyclerView.setOnClickListener(LessonClickListener2(this, 0))
        lessonRecyclerView.addOnScrollListener(
            EditTextFocusClearer(searchBox, 1)
        )
        // Looked up last. The search menu item writes a snapshot into this overlay, so
        // onOptionsItemSelected relies on onCreate having completed.
        overlayLayout = findViewById<FrameLayout>(R.id.overlay)
    }
    private var ownViewModel: CommentCacheViewModel? = null

    override fun onResume() {
        super.onResume()
        // The companion holds the view model of the reader created last; this reader takes its own back.
        ownViewModel?.let { lessonViewModel = it }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menuInflater.inflate(R.menu.month_menu, menu)
        return true
    }

    /**
     * Handles three menu items. Search opens the search bar transition, share builds a plain-text
     * copy of the current page, and the month picker shows a popup list. Any other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection.
        if (item.itemId == R.id.search_item) {
            val motionLayout = findViewById<MotionLayout>(R.id.lesson_motionLayout)
            // A bitmap of the pager becomes the overlay's foreground, so the overlay shows a still
            // image of the page while the search transition runs.
            val paintView = ViewUtils.captureView(pager)
            val paintViewFinal = BitmapDrawable(resources, paintView)
            overlayLayout!!.foreground = paintViewFinal
            motionLayout.setTransition(
                R.id.searchTransition, R.id.closeSearchTransition
            )
            val searchBarTransition = SearchBarTransitionListener()
            // The offsets are converted from 88 dp and 80 dp to pixels; at density 3.0 they are
            // 264 and 240 px.
            searchBarTransition.startOffsetX = (resources.displayMetrics.density * 88f).toInt()
            searchBarTransition.endOffsetX = (resources.displayMetrics.density * 80f).toInt()
            searchBarTransition.searchEditText = findViewById<EditText>(R.id.search_editText)
            searchBarTransition.resultsContainer = findViewById<FrameLayout>(R.id.overlay)
            searchBarTransition.leftPanel = findViewById<View>(R.id.fab_container)
            searchBarTransition.rightPanel = findViewById<View>(R.id.fab)
            motionLayout.setTransitionListener(searchBarTransition)
            // At 200 ms this equals the delay clearSearch waits before polling the layout on
            // close.
            motionLayout.setTransitionDuration(SEARCH_TRANSITION_DURATION_CODE)
            motionLayout.transitionToEnd()
            // clearSearch is what sets this back to false.
            isSearchOpen = true
            return true
        }
        if (item.itemId == R.id.share_item) {
            // The pager's current item is passed straight in as the lesson index. getLessonContent
            // decides from it whether the page is notes, an inside story or a daily row.
            val pageIndex = pager!!.currentItem
            val shareParcel: ArrayList<String> = getLessonContent(
                lessonActivity!!, requiredQuarter, quarterYear,
                pageIndex
            )
            // getLessonContent returns an empty parcel when a row is missing or a read fails, and
            // sharing then does nothing.
            if (shareParcel.isEmpty()) {
                return true
            }
            val myShareTextFinal: String
            // Notes parcels end in "notes" and hold [text, page number 1–5, comments, week,
            // "notes"]. Here index 0 is the body and index 1 the page number in the header.
            if ((shareParcel[shareParcel.size - 1] as String)
                    .equals("notes", ignoreCase = true)
            ) {
                // Bold markers are stripped and every '#' removed before the notes are shared.
                val cleanNotes: String = ViewUtils.stripBoldMarkers(shareParcel[0]).replace("#", "")
                val pageInfo = "LESONI, UFAFANUZI WA WALIMU, " +
                        "SOMO LA " + LessonUtils.getWeekCount(pageIndex, lessonViewModel!!.getPagesPerWeek()) +
                        ". \n\n" + "UKURASA WA " +
                        shareParcel[1] + "\n\n" + cleanNotes.plus("\n\n\n ")
                myShareTextFinal = pageInfo
            } else if ((shareParcel[shareParcel.size - 1] as String)
                    .equals("insideStory", ignoreCase = true)
            ) {
                // Inside-story parcels hold two title parts at 0 and 1 and two body parts at 2 and
                // 3. The body parts are joined with blank lines and cleaned of markers.
                val insideStoryData: String = shareParcel[2]
                        .plus("\n\n\n")
                        .plus(shareParcel[3])
                val cleanInsideStoryData: String = ViewUtils.stripBoldMarkers(
                    insideStoryData.replace("#", "")
                )
                val myShareTextTitle: String = shareParcel[0].uppercase(Locale.getDefault())
                        .plus(" ")
                        .plus(shareParcel[1].uppercase(Locale.getDefault()))

                val myShareText: String = myShareTextTitle.plus("\n\n")
                        .plus(cleanInsideStoryData.plus("\n\n\n "))

                myShareTextFinal = myShareText
            } else {
                // Daily parcels carry no marker, and element 0 is the stored date. Element 0 of
                // the parsed date gets 1 added before it is named, so parseDate is read here as
                // month (zero-based), then day, then year.
                val dateArray = ViewUtils.parseDate(shareParcel[0])
                val dayIndex = ViewUtils.weekdayOf(dateArray[0], dateArray[1], dateArray[2])
                val dateLabel = ViewUtils.getMonthName(dateArray[0] + 1) + " " + dateArray[1]
                // Saturday and weekday parcels both keep the Bible reading at index 4, so this
                // line needs no branch on the day.
                val bibleTextCopy = "USOMAJI WA BIBLIA: " +
                        shareParcel[4]
                val title = shareParcel[1]
                val myShareTextTitle: String =
                    "LESONI, $dateLabel".uppercase(Locale.getDefault())
                val myShareTextCopy = bibleTextCopy.uppercase(Locale.getDefault())
                val myShareTextSubTitle: String
                val finalText: String
                // Saturday parcels are [date, title, sabbathText, memoryText, bibleText, content,
                // comments, index]. The body joins the two label strings with indexes 2 and 3 and
                // then appends the content at index 5.
                if (dayIndex == Calendar.SATURDAY) {
                    val sabbathTitle = getString(R.string.sabbath_text)
                    val sabbathTextTitle = getString(R.string.memory_text)
                    val memoryTextTitle = getString(R.string.final_text)
                    val sabbathText = shareParcel[2]
                    val memoryText = shareParcel[3]
                    Log.d(
                        "tag",
                        "onCreateView: content[2] == " + shareParcel[2]
                    )
                    myShareTextSubTitle = "SOMO: ".plus(title).plus("\n") + sabbathTitle
                    finalText = sabbathTextTitle + " " + sabbathText + "\n\n\n" +
                            memoryTextTitle + " " + memoryText + "\n\n\n\n" +
                            shareParcel[5]
                } else if (dayIndex == Calendar.FRIDAY) {
                    myShareTextSubTitle = getString(R.string.thursday_theme1).uppercase(Locale.getDefault())
                    var spiritOfPropText: String
                    // The text is split on the illustration marker, and trailing empty parts are
                    // dropped first. So "A/#illustration#" yields only A with no notice, while
                    // "A/#illustration#B" yields A, a blank line, the fixed notice that the
                    // picture is in the app, four newlines, then B and four newlines.
                    if (shareParcel[2].contains("/#illustration#")) {
                        val spiritOfPropTextArray =
                            shareParcel[2].split(("/#illustration#").toRegex())
                                .dropLastWhile {
                                    it.isEmpty()
                                }
                                .toTypedArray()
                        spiritOfPropText = ""
                        for (i in spiritOfPropTextArray.indices) {
                            if (i != spiritOfPropTextArray.size - 1) {
                                spiritOfPropText =
                                    spiritOfPropText.plus(spiritOfPropTextArray[i]).plus("\n\n")
                                        .plus("Mchoro unaweza kuonekana kupitia programu tumishi ya Kua Kiroho. Kama hauna programu hii unaweza kuipakua kupitia linki iliyopo  chini kabisa ya nakala hii.")
                                spiritOfPropText += "\n\n\n\n"
                            } else {
                                spiritOfPropText =
                                    spiritOfPropText.plus(spiritOfPropTextArray[spiritOfPropTextArray.size - 1])
                                spiritOfPropText += "\n\n\n\n"
                            }
                        }
                    } else {
                        spiritOfPropText = "".plus(shareParcel[2]).plus("\n\n\n\n")
                    }
                    if (shareParcel[3] != getString(
                            R.string.comments_not_downloaded_string
                        )
                    ) {
                        // The block is split on "@@@". For example, "Q@@@a@@@b" becomes
                        // "Q\n\n\na\n\nb": the first part is followed by three newlines, middle
                        // parts by two, and the last part by none.
                        val questionsArray =
                            Pattern.compile("@@@").split(shareParcel[3])
                        Log.d(
                            logTag,
                            "copyLesson: questionsArray.length == 1), " + (questionsArray.size == 1)
                        )
                        // A single part selects questions_string; two or more parts select
                        // questions_string_en.
                        val questionsLabel =
                            if (questionsArray.size == 1) getString(R.string.questions_string) else getString(
                                R.string.questions_string_en
                            )
                        Log.d(logTag, "copyLesson: furtherData == $questionsLabel")
                        var formatedQuestions = ""
                        for (i in questionsArray.indices) {
                            if (i == 0) {
                                formatedQuestions = questionsArray[i] + "\n\n\n"
                            } else if (i != questionsArray.size - 1) {
                                formatedQuestions = formatedQuestions.plus(questionsArray[i])
                                formatedQuestions += "\n\n"
                            } else {
                                formatedQuestions = formatedQuestions.plus(questionsArray[i])
                            }
                        }
                        spiritOfPropText =
                            spiritOfPropText.plus(questionsLabel).plus("\n\n")
                                .plus(formatedQuestions)
                    }
                    finalText = spiritOfPropText
                } else {
                    // Other weekdays repeat the Friday split with two differences. The notice is
                    // appended directly to each part without a blank line before it, and index 3
                    // is appended whole instead of being split into questions.
                    myShareTextSubTitle = "SOMO: ".plus(title)
                    var spiritOfPropText: String
                    if (shareParcel[2].contains("/#illustration#")) {
                        val spiritOfPropTextArray =
                            shareParcel[2].split(("/#illustration#").toRegex())
                                .dropLastWhile {
                                    it.isEmpty()
                                }
                                .toTypedArray()
                        spiritOfPropText = ""
                        for (i in spiritOfPropTextArray.indices) {
                            if (i != spiritOfPropTextArray.size - 1) {
                                spiritOfPropText =
                                    spiritOfPropText.plus(spiritOfPropTextArray[i]).plus(
                                        "Mchoro unaweza kuonekana kupitia programu tumishi ya Kua Kiroho. Kama hauna programu hii unaweza kuipakua kupitia linki iliyopo  chini kabisa ya nakala hii."
                                    )
                                spiritOfPropText += "\n\n\n\n"
                            } else {
                                spiritOfPropText =
                                    spiritOfPropText.plus(spiritOfPropTextArray[spiritOfPropTextArray.size - 1])
                                spiritOfPropText += "\n\n\n\n"
                            }
                        }
                    } else {
                        spiritOfPropText = "".plus(shareParcel[2]).plus("\n\n\n\n")
                    }
                    if (shareParcel[3] != getString(
                            R.string.comments_not_downloaded_string
                        )
                    ) {
                        val comments = shareParcel[3]
                        spiritOfPropText += comments
                    }
                    finalText = spiritOfPropText
                }
                // Marker cleaning applies only to the body. The title, Bible line and subtitle are
                // uppercased with the default locale instead.
                val spiritOfPropTextCleaned: String = ViewUtils.stripBoldMarkers(finalText).replace(
                    "#", ""
                )
                // The final text is the title, Bible line, subtitle and body, followed by a fixed
                // closing line that ends with a store address built from packageName.
                val myShareText: String =
                    myShareTextTitle.plus("\n")
                        .plus(myShareTextCopy.plus("\n\n"))
                        .plus(myShareTextSubTitle.uppercase(Locale.getDefault())).plus("\n\n\n\n").plus(
                            spiritOfPropTextCleaned
                                .plus("\n\n\n\nNakala hii imenakiliwa kutoka kwenye programu tumishi ya Kua Kiroho.Unaweza kupakua programu hii kupitia linki ifuatayo: ")
                                .plus("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                        .plus(
                            "\n\n\n "
                        )
                myShareTextFinal = myShareText
            }
            // ACTION_SEND with text/plain is wrapped in a chooser, so the user picks the receiving
            // app each time. The null title leaves the chooser's heading to the platform.
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, myShareTextFinal)
            sendIntent.setType("text/plain")

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
            return true
        }
        if (item.itemId == R.id.month_picker_item) {
            // The popup is built fresh on each selection. MonthAdapter gets the popup itself,
            // along with a "Somo la " label prefix and this context.
            val popupWindow = PopupWindow(this)
            val viewInflater = lessonActivity!!.layoutInflater
            val popupView: View = viewInflater.inflate(R.layout.month_picker_spinner, null)
            val back = ColorDrawable(ContextCompat.getColor(lessonActivity!!, R.color.positiveGreen))
            val monthLayoutManager = LinearLayoutManager(this)
            val mainView = findViewById<ConstraintLayout>(R.id.child_relative)
            val monthCard = popupView.findViewById<MaterialCardView>(R.id.monthCard)

            // The popup is half the width of the main layout. It is placed against the right edge,
            // inset by a 10 dp margin, and sits just below the action bar.
            val rootViewWidth: Int = mainView.width / 2

            val verticalPopUpMargin: Int = (resources.displayMetrics.density * 10f).toInt()
            val monthRecyclerView = popupView.findViewById<RecyclerView>(R.id.month_recyclerView)
            val monthList: MonthAdapter = MonthAdapter(0)
            monthList.labelPrefix = "Somo la "
            monthList.context = this
            monthList.popup = popupWindow
            monthRecyclerView.adapter = monthList
            monthRecyclerView.layoutManager = monthLayoutManager
            // Quarter colour codes 36 and 19 tint the card stroke and the list background.
            monthCard.strokeColor = getQuarterColor(this, requiredQuarter, 36)
            monthRecyclerView.setBackgroundColor(getQuarterColor(this, requiredQuarter, 19))
            popupWindow.setBackgroundDrawable(back)
            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.width = rootViewWidth
            popupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Being outside-touchable and focusable lets the popup react to taps beyond its bounds
            // and take key input. The interceptor below sees those touches first.
            popupWindow.isOutsideTouchable = true
            popupWindow.contentView = popupView
            popupWindow.isFocusable = true
            // For a 1080 px wide main view at density 3.0, the width is 540, the margin 30 and x
            // is 510; y is the launcher's stored action bar height plus 30.
            val popupX: Int = (mainView.width - rootViewWidth) - verticalPopUpMargin
            val popupY = LauncherActivity.actionBarHeight + verticalPopUpMargin
            popupWindow.setTouchInterceptor(
                PopupTouchListener(
                    popupWindow,
                    0
                )
            )
            popupWindow.showAtLocation(
                mainView,
                Gravity.NO_GRAVITY,
                popupX,
                popupY
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the quarter is written, under "requiredLessonQuarter"; the year is not saved in
        // this bundle.
        outState.putInt("requiredLessonQuarter", requiredQuarter)
    }

    /**
     * Swaps the floating card's content for the date choices. The card is faded out while the card
     * transition runs, and the picker is attached once that transition's time has passed.
     */
    fun searchDate(view: View?) {
        val datePickerView: View = View.inflate(this, R.layout.calendar_date_picker, null)
        val todayButton = datePickerView.findViewById<LinearLayout>(R.id.today)
        val selectDateButton = datePickerView.findViewById<LinearLayout>(R.id.selectDate)
        todayButton.setOnClickListener(ActionClickListener(6))
        selectDateButton.setOnClickListener(ActionClickListener(5))

        val motionLayout = findViewById<MotionLayout>(R.id.lesson_motionLayout)
        // collapsedSetId is a companion field and must already hold a valid constraint set id,
        // because it is the start state of this transition.
        motionLayout.setTransition(collapsedSetId, 2131296615)
        motionLayout.setTransitionListener(null)
        motionLayout.setTransitionDuration(fabTransitionAnimationDuration)
        // The 300 ms fade is shorter than the 350 ms card transition, so the old content is fully
        // transparent before the picker view is swapped in.
        val anim: ObjectAnimator =
            ObjectAnimator.ofFloat(materialCard, View.ALPHA, 1f, 0f)
        anim.setInterpolator(DecelerateInterpolator())
        anim.setDuration(300)
        anim.start()
        anim.addListener(RemoveViewsListener(materialCard, 4))

        motionLayout.transitionToEnd()

        // uiHandler is created in onCreate, so this method needs the activity to have been created
        // first.
        uiHandler!!.postDelayed(
            SwitchRunnable(
                this,
                motionLayout,
                datePickerView,
                4
            ),
            fabTransitionAnimationDuration.toLong()
        )
    }

    /** The date choices of searchDate (today, pick a date) in the fab card, once its content has faded out. */
    fun showDatePicker(datePickerView: View) {
        // The view is added to the same card whose alpha was faded to 0. Alpha is reset so the
        // picker shows.
        materialCard!!.addView(datePickerView)
        materialCard!!.alpha = 1f
    }

    /**
     * Opens the lesson info panel. It recolours the collapsed and open states, gathers three
     * labels for the current week, disables the cards and hands the labels to a runnable once the
     * transition time has passed.
     */
    fun showLessonInfo(view: View?) {
        val motionLayout = findViewById<MotionLayout>(R.id.lesson_motionLayout)
        val collapsedSet = ConstraintSet()
        collapsedSet.clone(motionLayout.getConstraintSet(R.id.collapsed))
        collapsedSet.setColorValue(cardView!!.id, "CardBackgroundColor", getStatusBarColor(lessonActivity!!))

        val openSet = ConstraintSet()
        openSet.clone(motionLayout.getConstraintSet(R.id.open))
        // In light mode the open state gets a pastel version of quarter colour code 21; at night
        // the raw code 21 colour is used.
        val pastelThemeColor: Int = if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
            toPastelColor(getQuarterColor(this, requiredQuarter, 21))
        } else {
            getQuarterColor(this, requiredQuarter, 21)
        }
        openSet.setColorValue(cardView!!.id, "CardBackgroundColor", pastelThemeColor)
        motionLayout.updateState(R.id.collapsed, collapsedSet)
        motionLayout.updateState(R.id.open, openSet)
        val pageIndex = pager!!.currentItem
        val wk = LessonUtils.getWeekCount(pageIndex, lessonViewModel!!.getPagesPerWeek())
        val x: Int = lessonViewModel!!.getPagesPerWeek()
        val labels = arrayOfNulls<String>(3)
        Log.d(logTag, "onCreateView: dayIndex == " + pageIndex + 1)
        var parcel: ArrayList<String>? = null
        // The loop finds the first multiple of x at or after the current position and loads the
        // page x - 1 before it. With x = 8 and position 10, i1 reaches 16 and lesson index 9 is
        // read; at position 8 itself, index 1 is read.
        for (i in 0 until x) {
            val i1 = pageIndex + i
            if (i1 % x == 0) {
                Log.e(
                    logTag,
                    "onCreateView: sabbath dayIndex == $i1"
                )
                parcel = getLessonContent(
                    lessonActivity!!, requiredQuarter, quarterYear,
                    i1 - (x - 1)
                )
            }
        }
        // When the parcel is empty the labels stay null. Otherwise indexes 3 and 1 supply the
        // label line and the header, as the Saturday daily layout stores memory text and title
        // there.
        if (!parcel.isNullOrEmpty()) {
            val labelText = getString(R.string.final_text) +
                    " " +
                    parcel[3]
            val headerText = parcel[1]
            Log.e(
                logTag,
                "onCreateView: headerText == " + parcel[1]
            )
            Log.e(logTag, "onCreateView: data size == " + parcel.size)

            labels[0] = "Somo la $wk"
            labels[1] = labelText
            labels[2] = headerText
        }
        val framelayout = findViewById<FrameLayout>(2131296983)


        motionLayout.setTransition(R.id.collapsed, R.id.open)
        motionLayout.setTransitionListener(null)
        motionLayout.setTransitionDuration(motionTransitionDuration)
        // Both cards stay disabled while the panel is open; resetLayout enables them again.
        materialCard!!.isEnabled = false
        cardView!!.isEnabled = false
        motionLayout.transitionToEnd()

        val uiHandler2 = Handler()
        // DispatchRunnable2 is posted after one full transition duration, so it receives the
        // labels once the panel has had time to open.
        uiHandler2.postDelayed(
            DispatchRunnable2(
                this, labels, motionLayout, framelayout, uiHandler2,
                0
            ),
            motionTransitionDuration.toLong()
        )
    }


    /**
     * One page per quarter, showing the quarter title, month label and cover image. Its arguments
     * come from the "quarterIndex" and "quarterYear" keys.
     */
    class QuarterFragment : Fragment() {
        @JvmField
        var lessonActivity: AppCompatActivity? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The host activity is cached here. onCreateView dereferences it with !!, so the
            // fragment must be attached before its view is built.
            if (host != null) {
                lessonActivity = host as AppCompatActivity?
            }
            val args = arguments
            if (args != null) {
                // A missing key reads as 0, and a quarterIndex of 0 later fails the month array
                // lookup.
                quarterYearValue = args.getInt("quarterYear")
                quarterIndex = args.getInt("quarterIndex")
            }
        }

        var quarterIndex = 0
        var quarterYearValue = 0
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView = inflater.inflate(R.layout.quarter_fragment, container, false)
            val prefs = lessonActivity!!.getSharedPreferences("lessonData", Context.MODE_PRIVATE)
            val firstQuarterTitle: String? = prefs.getString("firstQuarterTitle", null)
            val quarterTitle: String? = LessonUtils.getQuarterTitle(
                lessonActivity!!,
                2340,
                quarterIndex, quarterYearValue
            )
            val labelTextView = rootView.findViewById<TextView>(R.id.quarterTitle_textView)
            val coverImageView = rootView.findViewById<ImageView>(R.id.cover_image)
            val backButton = rootView.findViewById<ImageView>(2131297349)
            val scalableLayout = rootView.findViewById<motionTextView>(R.id.scalable_layout)
            val monthTextView = rootView.findViewById<TextView>(2131296939)

            // monthsArray is indexed with quarterIndex - 1, so quarterIndex must be at least 1;
            // quarterIndex 2 shows the array's second entry.
            monthTextView.text = lessonActivity!!.resources.getStringArray(R.array.monthsArray)[quarterIndex - 1]
            // The colours come from the companion requiredQuarter, not this fragment's
            // quarterIndex, so every page is tinted for the quarter the activity opened.
            labelTextView.setTextColor(
                getQuarterColor(
                    lessonActivity!!,
                    requiredQuarter, 32
                )
            )
            monthTextView.setTextColor(
                getQuarterColor(
                    lessonActivity!!,
                    requiredQuarter, 33
                )
            )
            scalableLayout.setCircularBackground(
                getQuarterColor(
                    lessonActivity!!,
                    requiredQuarter,
                    34
                )
            )
            rootView.setBackgroundColor(getScreenBackgroundColor(lessonActivity!!))

            val viewTreeObserver = scalableLayout.viewTreeObserver
            // CircularRadiiListener is attached as a global layout listener on the scalable view,
            // so it runs after that view has been laid out.
            viewTreeObserver.addOnGlobalLayoutListener(
                CircularRadiiListener(scalableLayout)
            )
            labelTextView.text = quarterTitle
            backButton.setOnClickListener(PagerNextClickListener(this))
            val quarterImageFile = LessonUtils.getCoverImageFile(
                lessonActivity!!,
                2340, quarterIndex, quarterYearValue
            )
            Log.e(
                logTag,
                "onCreateView: quarterImageFile exists == " + quarterImageFile.exists()
            )
            // The image loads only when the file exists and is non-empty. Otherwise it is hidden
            // and the content is pushed down instead.
            if (quarterImageFile.exists() && quarterImageFile.length() != 0L) {
                Glide.with(lessonActivity!!)
                    .load(quarterImageFile)
                    .apply(
                        RequestOptions().signature(ObjectKey(Calendar.getInstance().timeInMillis))

                    )
                    .transition(DrawableTransitionOptions.withCrossFade(250))
                    .into(coverImageView)
            } else {
                coverImageView.visibility = View.GONE
                // The padding is 250 dp converted with the screen density; at density 2.0 it is
                // 500 px from the top.
                rootView.setPadding(
                    0,
                    (ViewUtils.getDensity(lessonActivity!!) * 250f).toInt(),
                    0,
                    0
                )
            }
            return rootView
        }

    }

    /**
     * Shows one teachers' notes page built from a notes parcel passed as "teachersNotes". Its
     * comments are registered in the shared view model for as long as the fragment lives.
     */
    class NotesFragment : Fragment() {
        var hostActivity: FragmentActivity? = null
        var teachersNotes: ArrayList<String>? = null
        var notePosition = 0
        var commentCount = 0
        var rootView: View? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val args = arguments
            if (args != null) {
                notePosition = args.getInt("position")
                teachersNotes = args
                    .getStringArrayList("teachersNotes")
            }
            if (host != null) {
                hostActivity = host as FragmentActivity?
            }

            val teachersNotesSplit: Array<String>

            // The comments entry sits third from the end of the notes parcel. Split on "@@@",
            // "a@@@b" becomes {0: "a", 1: "b"}, and a null entry leaves the map empty.
            val commentsData = SparseArray<String>()
            val commentsDataArray =
                teachersNotes!![teachersNotes!!.size - 3] as String?
            if (commentsDataArray != null) {
                teachersNotesSplit = Pattern.compile("@@@").split(commentsDataArray)
                for (i in teachersNotesSplit.indices) {
                    commentsData.put(i, teachersNotesSplit[i])
                }
            }
            // Scoping to requireActivity returns the same CommentCacheViewModel the activity
            // created, and the assignment also writes it into the shared companion field.
            lessonViewModel = ViewModelProvider(requireActivity()).get(
                CommentCacheViewModel::class.java
            )
            lessonViewModel!!.addComments(
                notePosition, commentsData
            )
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            rootView = inflater.inflate(R.layout.teachers_notes_fragment, container, false)
            val prefs = hostActivity!!.getSharedPreferences("Settings", Context.MODE_PRIVATE)
            val oneTextSize = prefs.getFloat(
                "textSize", 0.0f
            )

            val tipsContainer = rootView!!.findViewById<CoordinatorLayout>(R.id.tipsRootLayout)
            val menuContainer = rootView!!.findViewById<LinearLayout>(R.id.menu_container)
            val teachersNotesTitle = rootView!!.findViewById<TextView>(R.id.teachersNotesTitle)
            val sundayDescription = rootView!!.findViewById<TextView>(R.id.sundayDescription)
            // Index 1 of a notes parcel is the page number within the week, from 1 to 5.
            val dayIndexString = teachersNotes!![1]
            sundayDescription.background.colorFilter = PorterDuffColorFilter(
                getQuarterColor(
                    hostActivity!!, requiredQuarter,
                    12
                ), PorterDuff.Mode.SRC_ATOP
            )
            val finalDescriptionText = "Ukurasa wa $dayIndexString"
            val descriptionTextColor = ContextCompat.getColor(hostActivity!!, R.color.white)
            // toInt throws on anything that is not a number. Pages 1–5 map to commentsData1–5, and
            // any other number maps to an empty column name.
            val dayIndex = dayIndexString.toInt()
            val notesColumn = when (dayIndex) {
                1 -> "commentsData1"
                2 -> "commentsData2"
                3 -> "commentsData3"
                4 -> "commentsData4"
                5 -> "commentsData5"
                else -> ""
            }
            // The holder gets the quarter's table name, the week (second from the end of the
            // parcel) and the page's comments column.
            val commentCacheViewModel: TaggedHolder = TaggedHolder(
                2,
                LessonUtils.getQuarterTableName(
                    requiredQuarter,
                    quarterYear
                ),
                teachersNotes!![teachersNotes!!.size - 2] as String?,
                notesColumn,
                true
            )

            // The returned count is the index given to the extra comment layout below.
            // commentCount includes that extra layout, so 3 added spaces give a count of 4.
            val addedCount = LessonUtils.handleCommentSpaces(
                menuContainer, teachersNotes!![0],
                commentCacheViewModel, notePosition,
                commentCount
            )
            commentCount = addedCount + 1

            // The trailing flag is true only when no comment spaces were added before it.
            menuContainer.addView(
                LessonUtils.createCommentLayout(
                    this@NotesFragment.hostActivity!!,
                    "*Maoni :*",
                    commentCacheViewModel,
                    notePosition,
                    addedCount,
                    menuContainer.childCount == 0
                )
            )

            sundayDescription.text = finalDescriptionText
            sundayDescription.setTextColor(descriptionTextColor)
            teachersNotesTitle.setTextColor(
                getQuarterColor(
                    hostActivity!!, requiredQuarter,
                    12
                )

            )

            tipsContainer.setBackgroundColor(getScreenBackgroundColor(hostActivity!!))

            // Only page "1" shows the title; all other pages hide it.
            if (teachersNotes!![1].equals(1.toString(), ignoreCase = true)) {
                teachersNotesTitle.text = requireContext().getString(R.string.theaching_tips)
            } else {
                teachersNotesTitle.visibility = View.GONE
            }
            // The tag lets code that holds only the view find this page's position.
            rootView!!.tag = notePosition
            return rootView
        }

        /**
         * Removes this position's comments and count from the shared view model, undoing what
         * onCreate and onViewCreated registered.
         */
        override
        fun onDestroy() {
            lessonViewModel!!.removeComments(
                notePosition
            )

            lessonViewModel!!.removePageCommentCount(
                notePosition
            )
            super.onDestroy()
        }

        /**
         * Comments are repopulated on every resume and again on stop, so the page reflects edits
         * made while it was away.
         */
        override

        fun onResume() {
            super.onResume()
            LessonUtils.populateUserComments(rootView!!, notePosition)
        }

        override
        fun onStop() {
            super.onStop()
            LessonUtils.populateUserComments(rootView!!, notePosition)
        }

        /**
         * onCreateView has already set commentCount by the time this runs, so the registered count
         * includes the extra comment layout.
         */
        override
        fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            lessonViewModel!!.addPageCommentCount(
                notePosition, commentCount
            )
        }
    }

    companion object {

        /**
         * Shared by the activity, both fragments and every static helper. Any access before some
         * onCreate assigns it throws.
         */
        lateinit var lessonViewModel: CommentCacheViewModel


        @JvmField
        var uiHandler: Handler? = null
        @JvmField
        var pageIndex: Int = 0

        @JvmField
        var isSearchOpen: Boolean = false
        @JvmField
        var quarterYear: Int = 0
        @JvmField
        var currentQuarter: Int = 0
        @JvmField
        var requiredQuarter: Int = 0
        @JvmField
        var uiMode: Int = 0
        @JvmField
        var cardWidth: Int = 0
        @JvmField
        var cardHeight: Int = 0
        /**
         * Used as a transition endpoint by searchDate and startCardTransition; it must hold a
         * valid constraint set id before either runs.
         */
        @JvmField
        var collapsedSetId: Int = 0
        @JvmField
        var spareCounter: Int = 0

        /**
         * These durations are in milliseconds. Posted runnables use the same values so their work
         * starts once the matching transition has had its full time.
         */
        const val SEARCH_TRANSITION_DURATION_CODE: Int = 200
        const val fabTransitionAnimationDuration: Int = 350
        const val motionTransitionDuration: Int = 250
        const val SHORT_DELAY_MS: Int = 2500
        const val LONG_DELAY_MS: Int = 1500
        const val logTag: String = "lessonTag"
        @JvmField
        var sharedArgs: Bundle = Bundle()
        @JvmField
        var lessonData: ArrayList<String> = ArrayList<String>()
        /**
         * Cleared by resetLayout.
         */
        @JvmField
        var isAnimating: Boolean = false

        /**
         * Sets the transition from expandMaterialCard to collapsedSetId, jumps to its end and
         * plays it back to the start. After 350 ms it posts an ActionTask with both cards, using
         * the uiHandler that onCreate created.
         */
        @JvmStatic
        fun startCardTransition(activity: Activity) {
            val motionLayout = activity.findViewById<MotionLayout>(R.id.lesson_motionLayout)
            val lessonCard = activity.findViewById<CardView>(R.id.fab_container)
            val fabCard = activity.findViewById<CardView>(R.id.fab)

            motionLayout.setTransition(R.id.expandMaterialCard, collapsedSetId)
            motionLayout.setTransitionListener(CoverFadeTransitionListener(activity))
            motionLayout.setTransitionDuration(fabTransitionAnimationDuration)

            motionLayout.setProgress(1f)
            motionLayout.transitionToStart()
            val runnable = ActionTask(
                7,
                fabCard,
                lessonCard,
                false
            )
            uiHandler!!.postDelayed(runnable, fabTransitionAnimationDuration.toLong())
        }

        /**
         * The context must be an Activity or the cast throws. The keyboard is hidden only if the
         * input method is active on the search box. After 200 ms a MotionLayoutPoller receives the
         * action; meanwhile the text is emptied, focus is cleared and isSearchOpen is reset.
         */
        @JvmStatic
        fun clearSearch(activity: Context, action: String?) {
            val imgr = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val cont = activity as Activity
            val lessonMotionLayout = cont.findViewById<MotionLayout>(R.id.lesson_motionLayout)
            val searchBox = cont.findViewById<EditText>(R.id.search_editText)

            val closeHandler = Handler()
            //Check if keyboard is already shown.
            if (imgr != null && imgr.isActive(searchBox)) {
                //Keyboard shown

                imgr.hideSoftInputFromWindow(searchBox.windowToken, 0)
            }

            closeHandler.postDelayed(
                MotionLayoutPoller(
                    lessonMotionLayout, closeHandler, action,
                    activity, 1
                ),
                200.toLong()
            )
            searchBox.setText(null, TextView.BufferType.EDITABLE)
            searchBox.clearFocus()

            isSearchOpen = false
        }

        /** The back callback (kind 4) passes the activity's own lessonActivity field. */
        @JvmStatic
        fun clearSearch(activity: Lesson?, action: String?) = clearSearch(activity as Context, action)

        /**
         * Builds, without any network call, the reference AA-UserAccounts/<account
         * id>/LessonData/<lessonIndex>/<theaching string>/Quarter <qIndex>/<year's file
         * name>/pages. For qIndex 3 and lessonIndex 12, the path runs through LessonData/12 and
         * Quarter 3.
         */
        @JvmStatic
        fun getLessonPageReference(
            user: FirebaseUser,
            context: Context, qIndex: Int,
            lessonIndex: Int, quarterYearValue: Int
        ): DocumentReference {
            val quarterFileName: String =
                LessonUtils.getLessonFileName(quarterYearValue)
            val theaching = context.getString(R.string.theaching)
            val pageIndex = lessonIndex.toString()
            val quarterName = "Quarter " + qIndex
            val userId = ViewUtils.getAccountId(user)
            return FirebaseFirestore.getInstance()
                .collection("AA-UserAccounts").document(userId)
                .collection("LessonData").document(pageIndex)
                .collection(theaching).document(quarterName)
                .collection(quarterFileName).document("pages")
        }

        /**
         * Returns the quarter document itself, which is the parent of the collection that
         * getLessonPageReference descends into, without the year file and "pages" levels.
         */
        @JvmStatic
        fun getLessonDocumentReference(
            user: FirebaseUser,
            context: Context, qIndex: Int,
            lessonIndex: Int
        ): DocumentReference {
            val theaching = context.getString(R.string.theaching)
            val pageIndex = lessonIndex.toString()
            val quarterName = "Quarter " + qIndex
            val userId = ViewUtils.getAccountId(user)
            return FirebaseFirestore.getInstance()
                .collection("AA-UserAccounts").document(userId)
                .collection("LessonData").document(pageIndex)
                .collection(theaching).document(quarterName)
        }

        /**
         * Returns appropriate color for each   view .
         *
         * @param quarterIndex Lesson's quarter index
         * @param colorCode    Int  for Requested either color.
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getQuarterColor(
            context: Context?,
            quarterIndex: Int,
            colorCode: Int
        ): Int {
            // The quarter picks one of four tables and the code one of 40 entries. The resource is
            // resolved through ContextCompat, so configuration-specific colour values apply. A
            // quarter outside 1–4 or a code outside 1–40 throws IllegalArgumentException, and a
            // null context throws at the final lookup.
            val requiredColorId: Int
            when (quarterIndex) {
                1 -> when (colorCode) {
                    1 -> requiredColorId = 2131100005
                    2 -> requiredColorId = 2131100011
                    3 -> requiredColorId = 2131100936
                    4 -> requiredColorId = 2131100940
                    5 -> requiredColorId = 2131101026
                    6 -> requiredColorId = 2131101030
                    7 -> requiredColorId = 2131101018
                    8 -> requiredColorId = 2131101022
                    9 -> requiredColorId = 2131101034
                    10 -> requiredColorId = 2131100015
                    11 -> requiredColorId = 2131100818
                    12 -> requiredColorId = 2131100899
                    13 -> requiredColorId = 2131099888
                    14 -> requiredColorId = 2131099973
                    15 -> requiredColorId = 2131099969
                    16 -> requiredColorId = 2131100918
                    17 -> requiredColorId = 2131100914
                    18 -> requiredColorId = 2131100951
                    19 -> requiredColorId = 2131100810
                    20 -> requiredColorId = 2131100814
                    21 -> requiredColorId = 2131099953
                    22 -> requiredColorId = 2131100765
                    23 -> requiredColorId = 2131100769
                    24 -> requiredColorId = 2131099724
                    25 -> requiredColorId = 2131099949
                    26 -> requiredColorId = 2131100887
                    27 -> requiredColorId = 2131100891
                    28 -> requiredColorId = 2131100895
                    29 -> requiredColorId = 2131099980
                    30 -> requiredColorId = 2131100922
                    31 -> requiredColorId = 2131100926
                    32 -> requiredColorId = 2131100081
                    33 -> requiredColorId = 2131100077
                    34 -> requiredColorId = 2131100072
                    35 -> requiredColorId = 2131100054
                    36 -> requiredColorId = 2131100095
                    37 -> requiredColorId = 2131100795
                    38 -> requiredColorId = 2131100822
                    39 -> requiredColorId = 2131100903
                    40 -> requiredColorId = 2131099872
                    else -> throw IllegalArgumentException("Invalid colorCode")
                }

                2 -> when (colorCode) {
                    1 -> requiredColorId = 2131100006
                    2 -> requiredColorId = 2131100012
                    3 -> requiredColorId = 2131100937
                    4 -> requiredColorId = 2131100941
                    5 -> requiredColorId = 2131101027
                    6 -> requiredColorId = 2131101031
                    7 -> requiredColorId = 2131101019
                    8 -> requiredColorId = 2131101023
                    9 -> requiredColorId = 2131101035
                    10 -> requiredColorId = 2131100016
                    11 -> requiredColorId = 2131100819
                    12 -> requiredColorId = 2131100900
                    13 -> requiredColorId = 2131099889
                    14 -> requiredColorId = 2131099974
                    15 -> requiredColorId = 2131099970
                    16 -> requiredColorId = 2131100919
                    17 -> requiredColorId = 2131100915
                    18 -> requiredColorId = 2131100952
                    19 -> requiredColorId = 2131100811
                    20 -> requiredColorId = 2131100815
                    21 -> requiredColorId = 2131099954
                    22 -> requiredColorId = 2131100766
                    23 -> requiredColorId = 2131100770
                    24 -> requiredColorId = 2131099725
                    25 -> requiredColorId = 2131099950
                    26 -> requiredColorId = 2131100888
                    27 -> requiredColorId = 2131100892
                    28 -> requiredColorId = 2131100896
                    29 -> requiredColorId = 2131099981
                    30 -> requiredColorId = 2131100923
                    31 -> requiredColorId = 2131100927
                    32 -> requiredColorId = 2131100082
                    33 -> requiredColorId = 2131100078
                    34 -> requiredColorId = 2131100073
                    35 -> requiredColorId = 2131100055
                    36 -> requiredColorId = 2131100096
                    37 -> requiredColorId = 2131100796
                    38 -> requiredColorId = 2131100823
                    39 -> requiredColorId = 2131100904
                    40 -> requiredColorId = 2131099873
                    else -> throw IllegalArgumentException("Invalid colorCode")
                }

                3 -> when (colorCode) {
                    1 -> requiredColorId = 2131100007
                    2 -> requiredColorId = 2131100013
                    3 -> requiredColorId = 2131100938
                    4 -> requiredColorId = 2131100942
                    5 -> requiredColorId = 2131101028
                    6 -> requiredColorId = 2131101032
                    7 -> requiredColorId = 2131101020
                    8 -> requiredColorId = 2131101024
                    9 -> requiredColorId = 2131101036
                    10 -> requiredColorId = 2131100017
                    11 -> requiredColorId = 2131100820
                    12 -> requiredColorId = 2131100901
                    13 -> requiredColorId = 2131099890
                    14 -> requiredColorId = 2131099975
                    15 -> requiredColorId = 2131099971
                    16 -> requiredColorId = 2131100920
                    17 -> requiredColorId = 2131100916
                    18 -> requiredColorId = 2131100953
                    19 -> requiredColorId = 2131100812
                    20 -> requiredColorId = 2131100816
                    21 -> requiredColorId = 2131099955
                    22 -> requiredColorId = 2131100767
                    23 -> requiredColorId = 2131100771
                    24 -> requiredColorId = 2131099726
                    25 -> requiredColorId = 2131099951
                    26 -> requiredColorId = 2131100889
                    27 -> requiredColorId = 2131100893
                    28 -> requiredColorId = 2131100897
                    29 -> requiredColorId = 2131099982
                    30 -> requiredColorId = 2131100924
                    31 -> requiredColorId = 2131100928
                    32 -> requiredColorId = 2131100083
                    33 -> requiredColorId = 2131100079
                    34 -> requiredColorId = 2131100074
                    35 -> requiredColorId = 2131100056
                    36 -> requiredColorId = 2131100097
                    37 -> requiredColorId = 2131100797
                    38 -> requiredColorId = 2131100824
                    39 -> requiredColorId = 2131100905
                    40 -> requiredColorId = 2131099874
                    else -> throw IllegalArgumentException("Invalid colorCode")
                }

                4 -> when (colorCode) {
                    1 -> requiredColorId = 2131100008
                    2 -> requiredColorId = 2131100014
                    3 -> requiredColorId = 2131100939
                    4 -> requiredColorId = 2131100943
                    5 -> requiredColorId = 2131101029
                    6 -> requiredColorId = 2131101033
                    7 -> requiredColorId = 2131101021
                    8 -> requiredColorId = 2131101025
                    9 -> requiredColorId = 2131101037
                    10 -> requiredColorId = 2131100018
                    11 -> requiredColorId = 2131100821
                    12 -> requiredColorId = 2131100902
                    13 -> requiredColorId = 2131099891
                    14 -> requiredColorId = 2131099976
                    15 -> requiredColorId = 2131099972
                    16 -> requiredColorId = 2131100921
                    17 -> requiredColorId = 2131100917
                    18 -> requiredColorId = 2131100954
                    19 -> requiredColorId = 2131100813
                    20 -> requiredColorId = 2131100817
                    21 -> requiredColorId = 2131099956
                    22 -> requiredColorId = 2131100768
                    23 -> requiredColorId = 2131100772
                    24 -> requiredColorId = 2131099727
                    25 -> requiredColorId = 2131099952
                    26 -> requiredColorId = 2131100890
                    27 -> requiredColorId = 2131100894
                    28 -> requiredColorId = 2131100898
                    29 -> requiredColorId = 2131099983
                    30 -> requiredColorId = 2131100925
                    31 -> requiredColorId = 2131100929
                    32 -> requiredColorId = 2131100084
                    33 -> requiredColorId = 2131100080
                    34 -> requiredColorId = 2131100075
                    35 -> requiredColorId = 2131100057
                    36 -> requiredColorId = 2131100098
                    37 -> requiredColorId = 2131100798
                    38 -> requiredColorId = 2131100825
                    39 -> requiredColorId = 2131100906
                    40 -> requiredColorId = 2131099875
                    else -> throw IllegalArgumentException("Invalid colorCode")
                }

                else -> throw IllegalArgumentException("Invalid colorCode")
            }
            return ContextCompat.getColor(context!!, requiredColorId)
        }

        /**
         * Returns pastel color for lesson menu.
         *
         * @param originalColor the color to soften
         * @return Pastel color .
         */
        @JvmStatic
        fun toPastelColor(originalColor: Int): Int {
            // Keeps the hue but sets saturation to 0.3 and value to 0.9. HSVToColor returns an
            // opaque colour, so the input's alpha is dropped. Pure red becomes about RGB (230,
            // 161, 161), and black, whose hue is 0, ends up the same.
            val hsv = FloatArray(3)
            Color.colorToHSV(originalColor, hsv)
            hsv[1] = 0.3f // low saturation
            hsv[2] = 0.9f // bright
            return Color.HSVToColor(hsv)
        }

        /**
         * Returns requested background color.
         *
         * @param context  The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getScreenBackgroundColor(
            context: Context?,
        ): Int {
            // This and the helpers below all read the companion requiredQuarter, so they throw
            // IllegalArgumentException until it holds 1–4. They differ only in their colour codes:
            // 13, 10, 11, 17, 16 and 18.
            return getQuarterColor(
                context, requiredQuarter,
                13
            )
        }

        /**
         * Returns theme colors. 
         *
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getAccentColor(
            context: Context?
        ): Int {
            return getQuarterColor(
                context, requiredQuarter,
                10
            )
        }

        /**
         * Returns theme colors. 
         *
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getStatusBarColor(
            context: Context?
        ): Int {
            return getQuarterColor(
                context, requiredQuarter,
                11
            )
        }

        /**
         *
         * Returns current requested theme colors. 
         *
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getDividerColor(
            context: Context?
        ): Int {
            return getQuarterColor(
                context, requiredQuarter,
                17
            )
        }

        /**
         * Returns current requested theme's colors requested color for  views's highlights .
         *
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getHighlightColor(
            context: Context?
        ): Int {
            return getQuarterColor(
                context, requiredQuarter,
                16
            )
        }

        /**
         * Returns current requested theme's colors requested color for holder colors.
         *
         * @param context      The containing context
         * @return Theme color.
         */
        @JvmStatic
        fun getSurfaceColor(
            context: Context?
        ): Int {
            return getQuarterColor(
                context, requiredQuarter,
                18
            )
        }

        /**
         * Parses the stored week count with toInt. A null value gives 0, and a non-numeric string
         * throws NumberFormatException. The parameter named requiredQuarter shadows the companion
         * field of the same name inside this method.
         */
        @JvmStatic
        fun getPageCount(context: Context, quare: Int, weekIndex: Int, requiredQuarter: Int): Int {
            val quarterDate = LessonUtils.getQuarterWeeks(
                context,
                quare, weekIndex, requiredQuarter
            )
            return if (quarterDate != null) {
                quarterDate.toInt()
            } else {
                0
            }
        }

        /**
         * Returns true only when a stored purchase id exists and contains the id computed for the
         * current teachers' edition. A null context throws.
         */
        @JvmStatic
        fun isSabbathHours(context: Context?): Boolean {
            val currentTeachersLessonId: String = LessonUtils.computeLessonPurchaseId(2340, context!!, true)
            val purchaseId: String? = LessonUtils.getUserLessonPurchaseId(context!!, 2340)
            val shouldTeachersLessonDownload: Boolean = purchaseId != null && purchaseId.contains(currentTeachersLessonId)

            return shouldTeachersLessonDownload
        }

        /**
         * Maps a lesson index to a parcel. In the teachers' layout, or when viewing a quarter
         * other than the current one, each week ends with five notes pages, which are read here.
         * Every other page, and every page in the other layout, goes to populateLessonData. The
         * parcel comes back empty when a read fails.
         */
        @JvmStatic
        fun getLessonContent(
            context: Context, quarterIndex: Int,
            year: Int, lessonIndex: Int
        ): ArrayList<String> {
            val lessonsDB = ContentDbHelper.getTeachersNotes(context).readableDatabase
            val downloadDB = PrimarySqlBuilder.getInstance(context).writableDatabase
            context.getSharedPreferences("lessonData", Context.MODE_PRIVATE)
            val teachersOrStudents = isSabbathHours(context)


            val lessonFolder = LessonUtils.getQuarterTableName(quarterIndex, year)
            val wkPages = lessonViewModel!!.getPagesPerWeek()
            val parcel = ArrayList<String>()

            // In this branch a week has wkPages pages, and the last five are notes. The first
            // index that is a notes page is wkPages - 5 + 1 into the week.
            if (teachersOrStudents || isDifferentFromToday()) {
                // Example with 12 pages per week: index 10 gives dummy 9, remainder 9, quotient 0
                // and week 1, and i = 3 matches, so page3 and commentsData3 of row 1 are read.
                // Index 22 gives quotient 1, week 2 and again i = 3.
                val dummyIndex = lessonIndex - 1
                val dayRemainder = dummyIndex % wkPages
                val dayQuotient = dummyIndex / wkPages
                // On a matched notes page the remainder is always between wkPages - 5 and wkPages
                // - 1, so the week is the quotient plus one.
                val week = if (dayRemainder != 0) dayQuotient + 1 else dayQuotient
                val startindex = wkPages - 5
                // The last five pages of each week hold the teachers' notes.
                for (i in 1..5) {
                    if (dayQuotient * wkPages + (i + startindex) == lessonIndex) {
                        var openCursor: Cursor? = null
                        try {
                            val selectionArgs = arrayOf<String>(week.toString())
                            val columns = arrayOfNulls<String>(2)
                            val isJSON = IntArray(2)
                            when (i) {
                                1 -> {
                                    columns[0] = "page1"
                                    columns[1] = "commentsData1"
                                }

                                2 -> {
                                    columns[0] = "page2"
                                    columns[1] = "commentsData2"
                                }

                                3 -> {
                                    columns[0] = "page3"
                                    columns[1] = "commentsData3"
                                }

                                4 -> {
                                    columns[0] = "page4"
                                    columns[1] = "commentsData4"
                                }

                                5 -> {
                                    columns[0] = "page5"
                                    columns[1] = "commentsData5"
                                }
                            }
                            val teachersDbCursor = lessonsDB.query(
                                lessonFolder, columns, "number=?", selectionArgs,
                                null, null, null
                            )
                            openCursor = teachersDbCursor
                            // On an empty cursor, moving to row 0 fails and getString throws. The
                            // catch then closes the cursor and returns the still-empty parcel.
                            teachersDbCursor.moveToPosition(0)
                            when (i) {
                                1 -> {
                                    isJSON[0] = teachersDbCursor.getColumnIndexOrThrow("page1")
                                    isJSON[1] = teachersDbCursor.getColumnIndexOrThrow("commentsData1")
                                }

                                2 -> {
                                    isJSON[0] = teachersDbCursor.getColumnIndexOrThrow("page2")
                                    isJSON[1] = teachersDbCursor.getColumnIndexOrThrow("commentsData2")
                                }

                                3 -> {
                                    isJSON[0] = teachersDbCursor.getColumnIndexOrThrow("page3")
                                    isJSON[1] = teachersDbCursor.getColumnIndexOrThrow("commentsData3")
                                }

                                4 -> {
                                    isJSON[0] = teachersDbCursor.getColumnIndexOrThrow("page4")
                                    isJSON[1] = teachersDbCursor.getColumnIndexOrThrow("commentsData4")
                                }

                                5 -> {
                                    isJSON[0] = teachersDbCursor.getColumnIndexOrThrow("page5")
                                    isJSON[1] = teachersDbCursor.getColumnIndexOrThrow("commentsData5")
                                }
                            }
                            val illustrationsData = teachersDbCursor.getString(isJSON[0])
                            var commentsData = teachersDbCursor.getString(isJSON[1])
                            // Missing comments become an empty string, so NotesFragment's split
                            // always gets a non-null value from this path.
                            if (commentsData == null) {
                                commentsData = ""
                            }
                            // The order [page text, i, comments, week, "notes"] is read by
                            // position in the share menu and in NotesFragment (index 1, and third
                            // and second from the end), so it must not change.
                            parcel.add(illustrationsData)
                            parcel.add(i.toString())
                            parcel.add(commentsData)
                            parcel.add(week.toString())
                            parcel.add("notes")
                            teachersDbCursor.close()
                            return parcel
                        } catch (e: Exception) {
                            e.printStackTrace()
                            openCursor?.close()
                            return parcel
                        }
                    }
                    // Only after all five notes slots fail to match is the page treated as a daily
                    // or inside-story page.
                    if (i == 5) {
                        populateLessonData(
                            lessonsDB, downloadDB, context, parcel, quarterIndex, year,
                            lessonIndex
                        )
                    }
                }
                return parcel
            }
            populateLessonData(
                lessonsDB, downloadDB, context, parcel, quarterIndex, year,
                lessonIndex
            )
            return parcel
        }

        /**
         * In every layout, offset 7 within a week is the inside-story page when one is available.
         * Other offsets are converted to a daily row number and read from the download database.
         */
        @JvmStatic
        fun populateLessonData(
            lessonsDB: SQLiteDatabase,
            downloadDB: SQLiteDatabase, context: Context,
            parcel: ArrayList<String>, quarterIndex: Int, year: Int, lessonIndex: Int
        ) {
            var pageOffset = lessonIndex - 1
            val wkPages = lessonViewModel!!.getPagesPerWeek()
            val dayRemainder = pageOffset % wkPages
            val dayQuotient = pageOffset / wkPages


            // With 8 or 13 pages per week, index 8 gives offset 7, remainder 7 and quotient 0, so
            // week 1's inside story is read.
            if (dayRemainder == 7 && lessonViewModel!!.isInsideStoryAvailable()) {
                val selectionArgs = arrayOfNulls<String>(1)
                val databaseIndex = dayQuotient + 1
                var openCursor: Cursor? = null
                try {
                    val lessonFolder =
                        LessonUtils.getQuarterTableName(quarterIndex, year)
                    Log.e(
                        logTag,
                        "populateInsideStoryData: databaseIndex  == $databaseIndex"
                    )
                    val columns = arrayOf("insideStory")
                    selectionArgs[0] = databaseIndex.toString()
                    val teachersDbCursor = lessonsDB.query(
                        lessonFolder, columns, "number=?",
                        selectionArgs, null, null, null
                    )
                    openCursor = teachersDbCursor
                    Log.e(
                        logTag,
                        "populateInsideStoryData: cursor count  == " + teachersDbCursor.getCount()
                    )
                    // moveToFirst on an empty result leaves the cursor before any row, so the read
                    // throws and the catch closes the cursor without adding to the parcel.
                    teachersDbCursor.moveToFirst()
                    val illustrationsData: String? =
                        teachersDbCursor.getString(teachersDbCursor.getColumnIndexOrThrow("insideStory"))
                    if (illustrationsData != null) {
                        val length = illustrationsData.length
                        var i = 0
                        // The loop only skips leading whitespace. At the first other character the
                        // whole string is split once and the loop ends, so text that is all
                        // whitespace adds nothing but the marker.
                        while (i < length) {
                            val cp = illustrationsData.codePointAt(i)
                            if (Character.isWhitespace(cp)) {
                                i += Character.charCount(cp)
                                continue
                            }
                            // "T@@@S@@@A@@@B" gives [T, S, A, B], the two title parts and two body
                            // parts the share menu expects. With fewer than four parts the
                            // indexing throws, and the catch returns without adding the marker.
                            val commentsData = illustrationsData.split(
                                ("@@@").toRegex()
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()

                            parcel.add(commentsData[0])
                            parcel.add(commentsData[1])
                            parcel.add(commentsData[2])
                            parcel.add(commentsData[3])
                            break
                        }
                    }
                    // The marker is appended even when insideStory is null, leaving a parcel
                    // holding only "insideStory".
                    parcel.add("insideStory")
                    teachersDbCursor.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    openCursor?.close()
                }
            } else {
                // This is the layout without notes pages. Each week then has 7 daily pages plus
                // one story page when stories exist, so one page is subtracted per completed week.
                // With 8 pages per week, index 10 gives offset 9 and quotient 1, so row 8 is read.
                if (!isSabbathHours(context) && !isDifferentFromToday()) {
                    if (lessonViewModel!!.isInsideStoryAvailable()) {
                        pageOffset -= dayQuotient
                    }
                } else {
                    // The notes layout drops the notes and story pages by rebuilding the offset
                    // from seven days per week. With 13 pages per week, index 15 gives quotient 1
                    // and remainder 1, so row 8 is read, matching the other layout.
                    pageOffset = dayQuotient * 7 + dayRemainder
                }
                populateDailyData(downloadDB, parcel, quarterIndex, year, pageOffset)
            }
        }

        /**
         * Reads the daily row whose number equals lessonIndex and appends fields in an order
         * chosen by the row's weekday. Any failure leaves the parcel as it was before the failing
         * read.
         */
        @JvmStatic
        fun populateDailyData(
            studentsDb: SQLiteDatabase, parcel: ArrayList<String>,
            quarterIndex: Int, year: Int, lessonIndex: Int
        ) {
            val columns: Array<String>
            val selection: String
            val dbCursor: Cursor
            var openCursor: Cursor? = null
            val lessonFolder = LessonUtils.getQuarterTableName(quarterIndex, year)
            columns = arrayOf(
                "number",
                "dateToday",
                "title",
                "sabbathText",
                "memoryText",
                "finalText",
                "bibleText",
                "content",
                "comments"
            )
            selection = "number=?"
            val selectionArgs = arrayOf<String>(lessonIndex.toString())
            val lessonRows: MutableList<Int> = ArrayList<Int>()
            try {
                dbCursor = studentsDb.query(
                    lessonFolder, columns, selection, selectionArgs,
                    null, null, null
                )
                openCursor = dbCursor
                dbCursor.moveToPosition(0)
                // The indexes are collected in the order of the columns array: 0 number, 1
                // dateToday, 2 title, 3 sabbathText, 4 memoryText, 5 finalText, 6 bibleText, 7
                // content and 8 comments.
                lessonRows.add(dbCursor.getColumnIndexOrThrow("number"))
                lessonRows.add(dbCursor.getColumnIndexOrThrow("dateToday"))
                lessonRows.add(dbCursor.getColumnIndexOrThrow("title"))
                lessonRows.add(
                    dbCursor.getColumnIndexOrThrow(
                        "sabbathText"
                    )
                )
                lessonRows.add(
                    dbCursor.getColumnIndexOrThrow(
                        "memoryText"
                    )
                )
                lessonRows.add(
                    dbCursor.getColumnIndexOrThrow(
                        "finalText"
                    )
                )
                lessonRows.add(
                    dbCursor.getColumnIndexOrThrow(
                        "bibleText"
                    )
                )
                lessonRows.add(dbCursor.getColumnIndexOrThrow("content"))
                lessonRows.add(dbCursor.getColumnIndexOrThrow("comments"))

                // If the row is missing, this read throws before anything is added, so callers see
                // an empty parcel.
                val dateToday = dbCursor.getString(lessonRows[1])
                val dateTodayParts =
                    ViewUtils.parseDate(dateToday)
                val dayIndex =
                    ViewUtils.weekdayOf(
                        dateTodayParts[0], dateTodayParts[1],
                        dateTodayParts[2]
                    )
                parcel.add(dateToday)
                // Saturday rows append title, sabbathText, memoryText, bibleText and content after
                // the date. The share menu and showLessonInfo read these by position.
                if (dayIndex == Calendar.SATURDAY) {
                    parcel.add(dbCursor.getString(lessonRows[2]))
                    parcel.add(dbCursor.getString(lessonRows[3]))
                    parcel.add(dbCursor.getString(lessonRows[4]))
                    parcel.add(dbCursor.getString(lessonRows[6]))
                    parcel.add(dbCursor.getString(lessonRows[7]))
                } else if (dayIndex == Calendar.FRIDAY) {
                    parcel.add(dbCursor.getString(lessonRows[2]))
                    parcel.add(dbCursor.getString(lessonRows[7]))
                    parcel.add(dbCursor.getString(lessonRows[5]))
                    parcel.add(dbCursor.getString(lessonRows[6]))
                } else {
                    parcel.add(dbCursor.getString(lessonRows[2]))
                    parcel.add(dbCursor.getString(lessonRows[7]))
                    parcel.add(dbCursor.getString(lessonRows[5]))
                    parcel.add(dbCursor.getString(lessonRows[6]))
                }
                // Every daily parcel ends with the comments and then the row number, so the last
                // element is never "notes" or "insideStory".
                parcel.add(dbCursor.getString(lessonRows[8]))
                parcel.add(lessonIndex.toString())
                dbCursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
                openCursor?.close()
            }
        }

        /**
         * Opens the pager at today's page only when the viewed quarter is the current one;
         * otherwise the first page is shown. Neither jump animates.
         */
        @JvmStatic
        fun setUpContentForToday(
            lessonPager: ViewPager, quarterIndex: Int,
            year: Int
        ) {
            val todayDay = ViewUtils.getCurrentDay()
            val todayMonth = ViewUtils.getCurrentMonth()
            val todayYear = ViewUtils.getCurrentYear()
            val currCode = LessonUtils.getCurrentQuarterCode(currentQuarter)
            val quarterCode = LessonUtils.getQuarterCode(quarterIndex, year)
            Log.e(logTag, "setUpContentForToday: currCode == $currCode")
            Log.e(logTag, "setUpContentForToday: quarterCode == $quarterCode")

            if (currCode.equals(quarterCode, ignoreCase = true)) {
                val dayIndex = getPageIndexForDate(
                    lessonPager.context, quarterIndex, year,
                    lessonViewModel!!.isInsideStoryAvailable(),
                    todayMonth, todayDay, todayYear
                )

                Log.e(logTag, "setUpContentForToday: dayindex == $dayIndex")
                // Index 0 means no match and 1 means the first page, and both map to item 0. Any
                // other index is used directly as the pager item.
                if (dayIndex == 1 || dayIndex == 0) {
                    lessonPager.setCurrentItem(0, false)
                } else {
                    lessonPager.setCurrentItem(dayIndex, false)
                }
            } else {
                lessonPager.setCurrentItem(0, false)
            }
        }

        /**
         * Turns a calendar date into a page index by finding it in the quarter's generated date
         * list and adding the notes and inside-story pages that come before it. Returns 0 when the
         * quarter has no start date or the date is not found.
         */
        @JvmStatic
        fun getPageIndexForDate(
            context: Context, quarterIndex: Int, year: Int,
            isInsideStoryAvailable: Boolean, month: Int, day: Int, todayYear: Int
        ): Int {
            val currentQuarterStartTitle = LessonUtils.getQuarterStartDate(
                context, 2340,
                quarterIndex, year
            )
            val startDateTitle = LessonUtils.getQuarterWeeks(
                context, 2340,
                quarterIndex, year
            )
            Log.e(
                logTag, "getLessonPageIndexForDate: " +
                        "QuarterStartDate == " + currentQuarterStartTitle
            )
            var totalIndex = 0
            if (currentQuarterStartTitle != null) {
                val dateParts = ViewUtils.parseDate(currentQuarterStartTitle)

                // The start date's month gets 1 added, following the same zero-based reading of
                // parseDate as elsewhere. A missing week count throws here, because the !! applies
                // whenever a start date exists.
                val dates = LessonUtils.generateQuarterDates(
                    quarterIndex, dateParts[0] + 1,
                    dateParts[1],
                    dateParts[2], startDateTitle!!
                )

                Log.e(logTag, "getLessonPageIndexForDate: 2nd: dates is null ==false")
                val monthNames = ViewUtils.getMonthNames()
                var textForDate = ""
                // month is 1-based, so month 3 picks monthNames[2]. The text then reads "<month
                // name>, <day>, <year>" and is compared case-insensitively with the generated
                // dates.
                for (i in monthNames.indices) {
                    val monthIndex = i + 1
                    if (month == monthIndex) {
                        textForDate = monthNames[i] as String
                    }
                }
                textForDate += ", " + day + ", " + todayYear
                Log.d(logTag, "performIndexSearch: textForDate == $textForDate")

                totalIndex = 0
                for (i in dates.indices) {
                    Log.d(
                        logTag,
                        "performIndexSearch: dates generated == " + dates[i]
                    )
                    if (textForDate
                            .equals(dates[i], ignoreCase = true)
                    ) {
                        val dateIndex = i + 1
                        Log.d(
                            logTag,
                            "performIndexSearch: date Index computed == $dateIndex"
                        )
                        // dateIndex is 1-based. Day 7 gives week 1 with remainder 0, and day 8
                        // gives week 1 with remainder 1.
                        var weekIndex = dateIndex / 7

                        val remaining = dateIndex % 7
                        val insideStoryPages: Int
                        // Story pages count the completed weeks before this day: day 7 gives 0 and
                        // day 8 gives 1. Without stories the count is always 0.
                        if (!isInsideStoryAvailable) {
                            insideStoryPages = 0
                        } else if (remaining == 0) {
                            insideStoryPages = weekIndex - 1
                        } else {
                            insideStoryPages = weekIndex
                        }
                        Log.d(logTag, "onCreateView: insideStoryPages == $insideStoryPages")
                        // In the notes layout each completed week adds five pages: day 8 gives 5 +
                        // 8 + 1 = 14, and day 14 gives 5 + 14 + 1 = 20. Without notes, day 8 gives
                        // 8 + 1 = 9.
                        totalIndex = if (isSabbathHours(context) || isDifferentFromToday()) {
                            if (remaining == 0) {
                                weekIndex--
                            }
                            (5 * weekIndex + dateIndex + insideStoryPages)
                        } else {
                            dateIndex + insideStoryPages
                        }
                    }
                }
                Log.e(
                    logTag,
                    "onCreateView: index for date  == $totalIndex"
                )
            }
            return totalIndex
        }

        /**
         * The context must be an Activity or the cast throws. The alert text goes into the first
         * child of the inflated layout, and r is passed through to the runnable unchanged.
         */
        @JvmStatic
        fun showMessageOverlay(r: Int, activity: Context, text: String?) {
            val cont = activity as Activity

            val overlayContainer = cont.findViewById<FrameLayout>(2131297354)
            val alertView = View.inflate(activity, R.layout.custom_toast, null) as LinearLayout
            val theme1 = cont.findViewById<View>(R.id.fab_container)
            val theme2 = cont.findViewById<View>(R.id.fab)

            val errorText = alertView.getChildAt(0) as TextView
            errorText.text = text
            // The container stays invisible while the alert is added and tinted with quarter
            // colour code 30, so nothing shows until the runnable acts.
            overlayContainer.visibility = View.INVISIBLE
            overlayContainer.addView(alertView)
            overlayContainer.setBackgroundColor(
                getQuarterColor(
                    activity, requiredQuarter,
                    30
                )
            )

            val toastHandler = Handler()


            // Both floating cards are disabled before the runnable is posted and are also handed
            // to it in fabViews.
            theme2.isEnabled = false
            theme1.isEnabled = false
            val fabViews = arrayOf<View>(theme1, theme2)
            // post queues the runnable on the UI thread instead of running it now, so it runs
            // after the alert view has been added.
            overlayContainer.post(
                MultiActionRunnable(
                    overlayContainer, theme1, theme2, toastHandler,
                    fabViews, r
                )
            )
        }

        @JvmStatic
        fun isDifferentFromToday(): Boolean {
            // True whenever the viewed quarter and year differ from the current quarter in its
            // year. currentQuarter is only set in onCreate, so before that it compares
            // against quarter 0.
            val currCode = LessonUtils.getCurrentQuarterCode(currentQuarter)
            val quarterCode = LessonUtils.getQuarterCode(requiredQuarter, quarterYear)
            return !quarterCode.equals(currCode, ignoreCase = true)
        }
    }
}
