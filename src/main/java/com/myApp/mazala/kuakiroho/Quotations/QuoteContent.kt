/*
 * Shows one quotation page per calendar day in a ViewPager, filled from the semester1 and
 * semester2 tables opened through ContentDbHelper, with a month title, twelve month selectors, a
 * blurred search overlay and an info dialog. onCreate tints the shared drawables for the current
 * night mode and asks getSemesterScope which tables are full. It then builds one space page in
 * front of each covered month, stores those indices and the ViewModel in the companion, and opens
 * the pager on the page findPageForDate gives for today. The companion members are static, so the
 * same state is reachable without an instance; findPageForDate reads viewModel, so it needs
 * onCreate to have run first. MonthFragment is a nested page that shows a month's title and a day
 * list loaded after a delay.
 */
package com.myApp.mazala.kuakiroho.Quotations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textview.MaterialTextView
import com.myApp.mazala.kuakiroho.R
import app.ui.ActionClickListener2
import app.ui.AnimationModeListener
import app.ui.EditTextFocusClearer
import fenrovio.SearchFilter
import app.ui.ContentDbHelper
import app.ui.PredictiveBackCallback
import app.ui.RemoveViewsListener
import app.ui.MotionLayoutPoller
import app.ui.SearchTextWatcher
import app.ui.SoftKeyboardFocusListener
import app.ui.StateHolder
import app.ui.SwitchingExecutor
import app.ui.LayoutHeightListener
import app.lesson.ui.LessonActionObserver
import app.lesson.ui.ScreenActionObserver
import app.lesson2.SearchAdapter
import app.lesson3.OnClickDispatcher
import app.quotes.QuarterTitleLoader
import app.quotes.QuotePagerListener
import app.quotes.QuoteViewModel
import app.quotes.MotionProgressListener2
import app.quotes.IndexClickListener
import app.ui.MonthlyDataLoader
import analytics.measurement.internal.MultiActionTask
import androidx.core.content.ContextCompat
import app.common.LogUtils
import com.myApp.mazala.kuakiroho.KeshaActivity
import app.util.ViewUtils
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import databinding.DialogLayoutBinding

/**
 * Acts as its own Filter source for search and as the click listener for the three info-dialog
 * buttons built in onOptionsItemSelected.
 */
class QuoteContent: AppCompatActivity(), Filterable, View.OnClickListener{
    /**
     * Search result adapter, created at the end of onCreate; null before then.
     */
    @JvmField
    var adapter: SearchAdapter? = null
    /**
     * Created lazily by getFilter and reused afterwards.
     */
    var quoteFilter: SearchFilter ?= null
    @JvmField
    var toolbar: Toolbar? = null
    /**
     * Hidden and made unclickable in onCreate when today has no page.
     */
    @JvmField
    var dateCard: CardView ?= null
    @JvmField
    var iconView: ImageView ?= null
    /**
     * Receives the blurred pager snapshot as its foreground when search opens.
     */
    @JvmField
    var blurLayer: FrameLayout ?= null
    /**
     * Hosts the info dialog overlay; onClick dismisses it through ViewUtils before acting on the
     * click.
     */
    var overlayLayer: FrameLayout ?= null
    @JvmField
    var pager: ViewPager ?= null
    // The pager under the name FavoriteUpdateTask reads; set with pager.
    @JvmField
    var quotePager: ViewPager ?= null
    // Runs the favourite updates off the main thread (ActionClickListener2).
    @JvmField
    val emptyState = SwitchingExecutor(0)
    /**
     * Created in onCreate and released in onDestroy, so it must not be played after destruction.
     */
    @JvmField
    var mediaPlayer: MediaPlayer ?= null
    @JvmField
    var searchEnabled = false
    /**
     * Gets the dialogButton-derived background in onCreate and is also handed to
     * QuotePagerListener.
     */
    @JvmField
    var firstCard: CardView ?= null
    /**
     * Layer list loaded from vector_background_2; onCreate recolours its dialin_view and
     * second_drawable layers for the current night mode.
     */
    @JvmField
    var firstCardDrawable: LayerDrawable ?= null
    /**
     * Uses the same layer IDs as firstCardDrawable but is loaded from vector_background_2_dates
     * and tinted with the text_hint and textPrimary2 colours.
     */
    @JvmField
    var secondCardDrawable: LayerDrawable ?= null
    val stateHolder = StateHolder()
    val backCallback = PredictiveBackCallback(15, this, false)

        /**
         * Builds the SearchFilter on the first request and returns that same instance on every
         * later call.
         */
        override fun getFilter(): Filter {
            if (quoteFilter == null)
                quoteFilter = SearchFilter(this, 10)
            return quoteFilter as SearchFilter
        }

    /**
     * Handles all three info-dialog buttons the same way: it first dismisses the overlay, then
     * after 300 ms runs MultiActionTask, handing it the clicked view.
     */
    override fun onClick(view: View) {
        ViewUtils.dismissPaymentPrompt(overlayLayer, QuarterTitleLoader(this, 2))
        Handler().postDelayed(MultiActionTask(16, this, view), 300)
    }

    /**
     * Order matters here: the ViewModel is set first, then the space page indices and pageCount,
     * and only then the pager and its opening page, because findPageForDate dereferences
     * viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotation_content2)
        supportFragmentManager
        toolbar = findViewById(R.id.tool_bar)
        overlayLayer = findViewById(R.id.screen_overlay)
        mediaPlayer = MediaPlayer.create(this, R.raw.quotes_sound)
        setSupportActionBar(toolbar)
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBar2)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)

        toolbar!!.title = "Nukuu"
        toolbar!!.setBackgroundColor(ContextCompat.getColor(this, R.color.statusBar2))

        val rootView = window.decorView.rootView
        // Keeps the hue of background2 and, in light mode, replaces saturation and value; a pure
        // blue hue, for example, comes out as a pale blue with saturation 0.2 and value 0.95.
        val rootHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(this, R.color.background2), rootHsv)
        // Check if the current theme is light mode
        val isLightMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

        // Use a conditional expression instead of if-else
        val rootColor = if (isLightMode) {
            rootHsv[1] = 0.2f // Saturation
            rootHsv[2] = 0.95f // Value (Brightness)
            Color.HSVToColor(rootHsv)
        } else {
            // Black in dark mode
            rootHsv[1] = 0.6f // Saturation
            rootHsv[2] = 0.7f // Value (Brightness)
            Color.BLACK
        }
        rootView.setBackgroundColor(rootColor)

        toolbar!!.viewTreeObserver.addOnGlobalLayoutListener(LayoutHeightListener(this, 11))

        window.navigationBarColor = ContextCompat.getColor(this, R.color.imageBackground)

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = QuoteViewModel::class
        val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key the library's default get(Class) builds, so any lookup by class on
        // this activity's store returns this instance; it is also stored in the companion, where
        // the next onCreate replaces it.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java)
        // The LiveData fields are created lazily here and again in onDestroy, so neither path
        // assumes the other ran first.
        if (viewModel!!.currentLiveData == null) viewModel!!.currentLiveData = MutableLiveData<Any>()
        // Observed with the activity as owner, so LessonActionObserver only receives values while
        // this activity is at least started and is removed when it is destroyed.
        viewModel!!.currentLiveData!!.observe(this, LessonActionObserver(this, drawerLayout, 1))
        if (viewModel!!.pendingLiveData == null) viewModel!!.pendingLiveData = MutableLiveData<Any>()
        // pendingLiveData gets its own observer, ScreenActionObserver; both observers are
        // registered again on every onCreate.
        viewModel!!.pendingLiveData!!.observe(this, ScreenActionObserver(this, 8))
        firstCard = findViewById(R.id.cardviewHolder)
        blurLayer = findViewById(R.id.blur_layer)
        val monthTitle = findViewById<TextView>(R.id.month_title)

        // The casts throw ClassCastException if either resource is not a layer list.
        firstCardDrawable = ContextCompat.getDrawable(this, R.drawable.vector_background_2) as LayerDrawable
        secondCardDrawable = ContextCompat.getDrawable(this, R.drawable.vector_background_2_dates) as LayerDrawable

        // findDrawableByLayerId returns null when the layer ID is missing, and the cast below
        // would then throw.
        val dialinView = firstCardDrawable!!.findDrawableByLayerId(R.id.dialin_view)
        val dialinViewBack = dialinView as GradientDrawable

        val hsv = FloatArray(3)
        // Keeps the surface hue and sets saturation 0.4 in both modes; only the value differs, 0.8
        // in light mode and 0.5 in dark mode.
        Color.colorToHSV(ContextCompat.getColor(this, R.color.surface), hsv)
        val outsideColor = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val surfaceColor: Int
        if (outsideColor) {
            hsv[1] = 0.40f // Saturation
            hsv[2] = 0.8f // Brightness
            surfaceColor = Color.HSVToColor(hsv)
        } else {
            hsv[1] = 0.4f // Saturation
            hsv[2] = 0.5f // Brightness
            surfaceColor = Color.HSVToColor(hsv)
        }
        dialinViewBack.setColor(surfaceColor)

        val secondDrawable = firstCardDrawable!!.findDrawableByLayerId(R.id.second_drawable)
        val isLightMode2 = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO

        // Use a conditional expression instead of if-else
        val secondColor = if (isLightMode2) {
            // In light mode this keeps primary's hue and saturation and drops the value to 0.3,
            // giving a dark shade of the primary colour.
            val secondHsv = FloatArray(3)
            Color.colorToHSV(ContextCompat.getColor(this, R.color.primary), secondHsv)
            secondHsv[2] = 0.3f // Set brightness to 30%
            Color.HSVToColor(secondHsv)
        } else {
            // Black in dark mode
            Color.BLACK
        }
        // SRC_ATOP with a solid colour paints the layer's opaque pixels in that colour while
        // keeping its shape.
        secondDrawable.colorFilter = PorterDuffColorFilter(secondColor, PorterDuff.Mode.SRC_ATOP)

        val dialOutView = secondCardDrawable!!.findDrawableByLayerId(R.id.dialin_view)
        val dialOutViewDrawable = dialOutView as GradientDrawable

        val secondHsv = FloatArray(3)
        // Light mode sets saturation 0.15 and full value; dark mode changes only the value, to
        // 0.25, and keeps text_hint's own saturation.
        Color.colorToHSV(ContextCompat.getColor(this, R.color.text_hint), secondHsv)
        val isLightMode3 = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val textHintColor: Int
        if (isLightMode3) {
            secondHsv[1] = 0.15f // Saturation
            secondHsv[2] = 1f // Brightness
            textHintColor = Color.HSVToColor(secondHsv)
        } else {
            secondHsv[2] = 0.25f // Brightness
            textHintColor = Color.HSVToColor(secondHsv)
        }
        dialOutViewDrawable.setColor(textHintColor)

        val textViewOutView = secondCardDrawable!!.findDrawableByLayerId(R.id.second_drawable)
        val secondCardhsv = FloatArray(3)
        // Both modes use value 0.6, so the tint differs only in saturation: 0.9 in light mode and
        // 0.4 in dark mode.
        Color.colorToHSV(ContextCompat.getColor(this, R.color.textPrimary2),secondCardhsv)
        val outsideCardColor = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val textPrimaryColor: Int
        if (outsideCardColor) {
            secondCardhsv[1] = 0.9f // Saturation
            secondCardhsv[2] = 0.6f // Brightness
            textPrimaryColor = Color.HSVToColor(secondCardhsv)
        } else {
            secondCardhsv[1] = 0.4f // Saturation
            secondCardhsv[2] = 0.6f // Brightness
            textPrimaryColor = Color.HSVToColor(secondCardhsv)
        }
        textViewOutView.colorFilter = PorterDuffColorFilter(textPrimaryColor, PorterDuff.Mode.SRC_ATOP)

        val cardHsv = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(this, R.color.dialogButton), cardHsv)
        val cardColor: Int
        // Light mode uses dialogButton unchanged; only dark mode rewrites saturation and value.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            cardColor = Color.HSVToColor(cardHsv)
        } else {
            cardHsv[1] = 0.6f // Saturation
            cardHsv[2] = 0.7f // Brightness
            cardColor = Color.HSVToColor(cardHsv)
        }
        firstCard!!.setCardBackgroundColor(cardColor)

        val blurView = findViewById<View>(R.id.blur_view)
        // blur_view must have a background in the layout, because the colour filter is set on it
        // directly.
        val background = blurView.background

        val hsBackground = FloatArray(3)
        Color.colorToHSV(ContextCompat.getColor(this, R.color.statusBar2), hsBackground)
        val flag = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
        val backgroundColor: Int
        if (flag) {
            hsBackground[1] = 0.2f // Saturation
            hsBackground[2] = 0.95f // Brightness
            backgroundColor = Color.HSVToColor(hsBackground)
        } else {
            hsBackground[1] = 0.45f // Saturation
            hsBackground[2] = 0.25f // Brightness
            backgroundColor = Color.HSVToColor(hsBackground)
        }
        background.colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)

        // Scope 1 means only semester1 is full, 2 only semester2, and 3 both or neither; it
        // decides which months get space pages below.
        viewModel!!.semesterType = getSemesterScope(this)
        // Each entry is the page index of a month's space page: days of all previous months plus the month's position
        var lastNumberOfSpacedPages = 0
        // Scope 1 covers January to June, scope 2 July to December, and any other value all twelve
        // months.
        val spacePageIndices: IntArray = when (viewModel!!.semesterType) {

            1 ->{
                val firstSemesterLimit = 6
                val totalSpaceDiffPerRow = IntArray(firstSemesterLimit)
                for(month in 0 until firstSemesterLimit){
                    // Worked example, with getDaysInMonth giving 31 for January and 28 for
                    // February: the entries start 0, 32 (31 days + 1) and 61 (59 days + 2); the
                    // trailing - (1) cancels the + 1.
                    totalSpaceDiffPerRow[month] = lastNumberOfSpacedPages + month + 1 - (1)
                    lastNumberOfSpacedPages += ViewUtils.getDaysInMonth(month + 1, ViewUtils.getCurrentYear())
                }
                totalSpaceDiffPerRow
            }
            2 ->{
                val firstSemesterBegin = 6
                val totalSpaceDiffPerRow = IntArray(firstSemesterBegin)
                for(month in 0 until firstSemesterBegin){
                    totalSpaceDiffPerRow[month] = lastNumberOfSpacedPages + month + 1 - (1)
                    // month + 7 walks July to December; with 31, 31, 30, 31, 30 and 31 days the
                    // entries are 0, 32, 64, 95, 127 and 158, and lastNumberOfSpacedPages ends at
                    // 184.
                    lastNumberOfSpacedPages += ViewUtils.getDaysInMonth(month + 7, ViewUtils.getCurrentYear())
                }
                totalSpaceDiffPerRow
            }
            else -> {
                val semesterLimit = 12
                val totalSpaceDiffPerRow = IntArray(semesterLimit)
                for(month in 0 until semesterLimit){
                    totalSpaceDiffPerRow[month] = lastNumberOfSpacedPages + month + 1 - (1)
                    // Over a full year the loop ends with lastNumberOfSpacedPages at 365 or 366,
                    // so pageCount below becomes 378 or 379.
                    lastNumberOfSpacedPages += ViewUtils.getDaysInMonth(month + 1, ViewUtils.getCurrentYear())
                }
                totalSpaceDiffPerRow
            }
        }
        // Logging only; the loop has no other effect.
        for((index, r) in spacePageIndices.withIndex()){
            Log.e("Quotes", StringBuilder("calculateSpacePageIndices: index [").append(index).append("] == ").append(r).toString())
        }
        // After the loop, lastNumberOfSpacedPages holds the day total of the covered months, for
        // example 181 for January to June in a non-leap year.
        viewModel!!.selectedPosition = lastNumberOfSpacedPages
        // One page per day, one space page per month, plus one more: for January to June of a
        // non-leap year that is 181 + 6 + 1 = 188.
        viewModel!!.pageCount = lastNumberOfSpacedPages + spacePageIndices.size + (1)

        // Stored statically; each onCreate overwrites it.
        QuoteContent.spacePageIndices = spacePageIndices

        val hasFirstSemesterContent = hasFirstSemesterData(this)
        val hasSecondSemesterContent = hasSecondSemesterData(this)
        val isIsFirstSemesterContentOutdated = isFirstSemesterOutdated(this)
        val isSecondSemesterContentOutdated = isSecondSemesterOutdated(this)
        // The intro is shown only when MonthlyDataLoader.isInFirstSemester() returns false and
        // semester1 does not hold a full 181 or 182 rows.
        showIntro = !MonthlyDataLoader.isInFirstSemester() && !hasFirstSemesterContent


        // Branches are tried in order: if neither table holds today and semester1 is full, the
        // title becomes 1; if semester1 is not full but semester2 is, it becomes 7; any other case
        // ends with the current month.
        when{
            // The pager opens on today's page when either table holds today.
            !isIsFirstSemesterContentOutdated || !isSecondSemesterContentOutdated -> monthTitle!!.text = ViewUtils.getCurrentMonth().toString()
            hasFirstSemesterContent && isIsFirstSemesterContentOutdated -> monthTitle!!.text = 1.toString()
            !hasFirstSemesterContent && hasSecondSemesterContent && isSecondSemesterContentOutdated -> monthTitle!!.text = 7.toString()
            hasFirstSemesterContent && hasSecondSemesterContent && isSecondSemesterContentOutdated -> monthTitle!!.text = 1.toString()
            else -> monthTitle!!.text = ViewUtils.getCurrentMonth().toString()
        }

        firstCard!!.setOnClickListener(OnClickDispatcher(drawerLayout, 11))

        dateCard = findViewById(R.id.card_view)
        iconView = findViewById(R.id.icon_image)

        // The listener receives the btnLabelStart view, looked up inside firstCard rather than in
        // the whole layout.
        dateCard!!.setOnClickListener(ActionClickListener2(4, this, firstCard!!.findViewById(R.id.btnLabelStart)))

        // ViewPager
        pager = findViewById(R.id.viewPager)
        quotePager = pager
        pager!!.adapter = QuotePagerAdapter(this, supportFragmentManager)

        // Attached before the opening page is set, so the setCurrentItem calls below reach this
        // listener when they change the page.
        pager!!.addOnPageChangeListener(QuotePagerListener(this, firstCard!!))
        // Keeps one page on each side of the current one loaded.
        pager!!.offscreenPageLimit = 1
        val today = ViewUtils.getCurrentDay()
        val monthIndex = ViewUtils.getCurrentMonth()
        val loadYear = ViewUtils.getCurrentYear()
        // Returns -1 when neither table has a row for today's date string.
        val pageToBeLoaded = findPageForDate(pager!!.context, monthIndex, today, loadYear)
        if(pageToBeLoaded == -1) {
            // No content for today: open the first page and hide the date card
            pager!!.setCurrentItem(0, false)
            // The card stops taking clicks, and scale 0.5 with alpha 0 leaves it small and
            // invisible, so its listener cannot run for a date without content.
            dateCard!!.isClickable = false
            dateCard!!.scaleX = 0.5f
            dateCard!!.scaleY = 0.5f
            dateCard!!.alpha = 0f
        }
        else pager!!.setCurrentItem(pageToBeLoaded, false)

        Log.e("Quotes", "onPageSelected: month == $monthIndex")

        // The order must match the calendar, because the array position becomes both the tag and
        // the index given to IndexClickListener: 0 for January through 11 for December.
        val textViewSelectors = arrayOf(
            findViewById<MaterialTextView>(R.id.jan),
            findViewById<MaterialTextView>(R.id.February),
            findViewById<MaterialTextView>(R.id.March),
            findViewById<MaterialTextView>(R.id.April),
            findViewById<MaterialTextView>(R.id.May),
            findViewById<MaterialTextView>(R.id.June),
            findViewById<MaterialTextView>(R.id.July),
            findViewById<MaterialTextView>(R.id.August),
            findViewById<MaterialTextView>(R.id.September),
            findViewById<MaterialTextView>(R.id.October),
            findViewById<MaterialTextView>(R.id.November),
            findViewById<MaterialTextView>(R.id.December)
        )

        // Iterate over each text view
        for (i in 0 until 12) {
            // Set the tag for each text view
            textViewSelectors[i].tag = i

            // Tint the start drawable of the text view with the primary text color
            textViewSelectors[i].compoundDrawablesRelative[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.textPrimary), PorterDuff.Mode.SRC_ATOP)

            textViewSelectors[i].setOnClickListener(IndexClickListener(i))
        }

        val searchView = findViewById<View>(R.id.search_recycler) as RecyclerView
        val searchEtv = findViewById<View>(R.id.search_view) as EditText
        val textWatcher = SearchTextWatcher(this, 10)
        searchEtv.addTextChangedListener(textWatcher)
        searchEtv.onFocusChangeListener = SoftKeyboardFocusListener(this, 10)

        val s = QuarterTitleLoader(this, 1)
        // Started on a new thread, so QuarterTitleLoader's run method executes off the main
        // thread.
        Thread(s).start()

        val searchTitleColor = ContextCompat.getColor(this, R.color.atAGlanceTitle)
        // Orientation 1 is LinearLayoutManager.VERTICAL; the layout is not reversed.
        val clearInputIfScrolled = LinearLayoutManager(this, 1, false)
        adapter = SearchAdapter(this, searchTitleColor, 6)
        searchView.layoutManager = clearInputIfScrolled
        searchView.adapter = adapter
        searchView.addOnScrollListener(EditTextFocusClearer(searchEtv, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quotation, menu)
        return true
    }

    /**
     * Resets both LiveData values to null, creating them first if needed, so a later observer of
     * this ViewModel does not receive the last value; the media player is released before super
     * runs.
     */
    override fun onDestroy(){
        if (viewModel!!.currentLiveData == null) viewModel!!.currentLiveData = MutableLiveData<Any>()
        viewModel!!.currentLiveData!!.setValue(null)
        if (viewModel!!.pendingLiveData == null) viewModel!!.pendingLiveData = MutableLiveData<Any>()
        viewModel!!.pendingLiveData!!.setValue(null)
        mediaPlayer!!.release()
        super.onDestroy()
    }

    /**
     * action_info and action_search return true; action_today has no return of its own, so it
     * falls through to super.onOptionsItemSelected, as unknown items do.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_info -> {
                val dialogLayoutBinding = DialogLayoutBinding.inflate(layoutInflater)
                val hostedPopActivity = dialogLayoutBinding.btnCurrentMonth as MaterialTextView
                hostedPopActivity.setOnClickListener(this)
                val beHostedPopUp = dialogLayoutBinding.btnNextMonth as MaterialTextView
                beHostedPopUp.setOnClickListener(this)
                val invokeAlert = dialogLayoutBinding.btnAllMonths as MaterialTextView
                invokeAlert.setOnClickListener(this)

                val shadeForDialog = ViewUtils.createRoundedDrawable(this, ContextCompat.getColor(this, R.color.surfaceVariant), 36f)
                (dialogLayoutBinding.llContent as LinearLayout).background = shadeForDialog

                hostedPopActivity.compoundDrawablesRelative[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.textPrimary), PorterDuff.Mode.SRC_ATOP)
                beHostedPopUp.compoundDrawablesRelative[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.textPrimary), PorterDuff.Mode.SRC_ATOP)
                invokeAlert.compoundDrawablesRelative[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.textPrimary), PorterDuff.Mode.SRC_ATOP)

                val leadToThePopupView = dialogLayoutBinding.rootView as ConstraintLayout
                ViewUtils.showOverlay(leadToThePopupView, overlayLayer, QuarterTitleLoader(this, 0))
                return true
            }
            R.id.action_search -> {
                // The blur is built from a snapshot of the pager taken now, so the overlay shows
                // the page as it was when search opened, not later changes.
                val backgroundBitmap = ViewUtils.captureView(pager)
                val motionLayout = findViewById<MotionLayout>(R.id.motion_layout_search)
                val blurDrawable = ViewUtils.blurBitmap(this, backgroundBitmap)
                val searchBarEditTexts = this.findViewById<EditText>(R.id.search_view)
                blurLayer!!.foreground = blurDrawable
                motionLayout.setTransitionListener(MotionProgressListener2(this, motionLayout, searchBarEditTexts))
                motionLayout.setTransitionDuration(200)
                motionLayout.transitionToEnd()
                // Set as soon as the transition starts; closeSearch clears it.
                searchVisible = true
                return true
            }
            R.id.action_today -> {
                val toastText: String
                val today = ViewUtils.getCurrentDay()
                val monthIndex = ViewUtils.getCurrentMonth()
                val loadYear = ViewUtils.getCurrentYear()
                // A -1 result is passed on unchanged; ViewPager clamps a negative item to the
                // first page.
                val pageToBeLoaded = findPageForDate(this, monthIndex, today, loadYear)
                toastText = "Leo ni ${ViewUtils.getMonthNameByIndex(monthIndex - 1)}, $today, $loadYear"
                Toast.makeText(this, toastText, Toast.LENGTH_LONG).show()
                animatePageTransition(this, pageToBeLoaded)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * State here is static and shared by every QuoteContent instance, so a recreated activity
     * overwrites it.
     */
    companion object{
        @JvmField
        var viewModel: QuoteViewModel? = null
        /**
         * True while the search overlay is open; set by the search menu action and cleared by
         * closeSearch.
         */
        @JvmField
        var searchVisible = false
        /**
         * Space page index for each covered month, 6 or 12 entries; null until onCreate has run.
         */
        @JvmField
        var spacePageIndices: IntArray? = null
        /**
         * Recomputed on each onCreate; see there for the condition.
         */
        @JvmField
        var showIntro = false
        @JvmField
        var pageSpacing = 0

        init {
            Handler()
        }

        @JvmField
        val delayMillis = 2500

        /*To set the visibility of the search view*/
        @JvmStatic
        fun closeSearch(context: Context, placeholder: String?){
            // context must be the activity that holds motion_layout_search and search_view; any
            // other Context fails the cast to Activity.
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val act = context as Activity

            val motionLayout = act.findViewById<MotionLayout>(R.id.motion_layout_search)
            val searchEditText = act.findViewById<EditText>(R.id.search_view)
            val handler = Handler()

            // The keyboard is hidden only when the search field is its active target, so closing
            // with no keyboard open skips this step.
            if (inputManager != null && inputManager.isActive(searchEditText)) {
                inputManager.hideSoftInputFromWindow(searchEditText.windowToken, 0)
            }

            // The poller is posted 200 ms later with its own handler and the placeholder text,
            // while the field is cleared and unfocused right away below, so the poller runs on an
            // already empty field.
            handler.postDelayed(MotionLayoutPoller(motionLayout, handler, placeholder, context, 2), 200)
            searchEditText.setText(null, TextView.BufferType.EDITABLE)
            searchEditText.clearFocus()
            searchVisible = false
        }

        /**
         * Returns 182 in a year divisible by 4, when February has 29 days, and 181 otherwise (31 +
         * 28 + 31 + 30 + 31 + 30).
         */
        @JvmStatic
        fun getFirstSemesterDays(): Int{
            return if(ViewUtils.getCurrentYear() % 4 == 0) 182 else 181
        }

        /**
         * Returns true when no semester1 row has a dateToday equal to today's "<month name>,
         * <day>, <year>" string; a failing query counts as zero rows, so errors also read as
         * outdated.
         */
        @JvmStatic
        fun isFirstSemesterOutdated(context: Context): Boolean{
            val year = ViewUtils.getCurrentYear()
            val month = ViewUtils.getCurrentMonth()
            val day = ViewUtils.getCurrentDay()
            val dateToday = "${ViewUtils.getMonthName(month)}, $day, $year"
            Log.d("tag", "onCreateView: dateToday == $dateToday")
            val database = ContentDbHelper.getQuote(context).readableDatabase
            val columns = arrayOf("title")
            val content =
                    try{
                        val selection = "dateToday=?"
                        val selectionArgs = arrayOf(dateToday)
                        val semester1 = database.query(
                                "semester1", columns, selection, selectionArgs, null, null, null)
                        val count = semester1.count
                        semester1.close()
                        count
                    }
                    catch(e: Exception){
                        e.printStackTrace()
                        0
                    }
            Log.e("Quotes", "isFirstSemesterContentOutdated: == " + (content == 0))
            return content == 0
        }

        /**
         * Returns 1 or 2 only when exactly one table is full; both full or neither full give 3,
         * which onCreate treats as the whole year.
         */
        @JvmStatic
        fun getSemesterScope(context: Context): Int{
            val hasFirstSemesterContent = hasFirstSemesterData(context)
            val hasSecondSemesterContent = hasSecondSemesterData(context)

            when{
                hasFirstSemesterContent && !hasSecondSemesterContent -> {
                    Log.e("Quotes", "calculateSpacePageIndices: == FIRST_SEMESTER_DATA")
                    return 1
                }
                !hasFirstSemesterContent && hasSecondSemesterContent -> {
                    Log.e("Quotes", "calculateSpacePageIndices: == SECOND_SEMESTER_DATA")
                    return 2
                }
                else -> return 3
            }
        }

        /**
         * Counts every semester1 row and accepts only 181 or 182, the two values
         * getFirstSemesterDays can return; a partial table or a failed query gives false.
         */
        @JvmStatic
        fun hasFirstSemesterData(context: Context): Boolean{
            val database = ContentDbHelper.getQuote(context).readableDatabase
            val columns = arrayOf("number")
            ViewUtils.getCurrentYear()
            val content =
                    try{
                        val semester1 = database.query(
                                "semester1", columns, null, null, null, null, null)
                        val count = semester1.count
                        semester1.close()
                        count
                    }
                    catch(e: Exception){
                        e.printStackTrace()
                        0
                    }
            return content == 182 || content == 181
        }

        /**
         * Only exactly 184 rows count as full, the day total from July to December; a failed query
         * counts as 0 and gives false.
         */
        @JvmStatic
        fun hasSecondSemesterData(context: Context): Boolean{
            val database = ContentDbHelper.getQuote(context).readableDatabase
            val columns = arrayOf("number")
            ViewUtils.getCurrentYear()
            val content =
                    try{
                        val semester2 = database.query(
                                "semester2", columns, null, null, null, null, null)
                        val count = semester2.count
                        semester2.close()
                        count
                    }
                    catch(e: Exception){
                        e.printStackTrace()
                        0
                    }
            return content == 184
        }

        /**
         * Runs the same check as isFirstSemesterOutdated against semester2; its log line carries
         * the first-semester label.
         */
        @JvmStatic
        fun isSecondSemesterOutdated(context: Context): Boolean{
            val year = ViewUtils.getCurrentYear()
            val month = ViewUtils.getCurrentMonth()
            val day = ViewUtils.getCurrentDay()
            val dateToday = "${ViewUtils.getMonthName(month)}, $day, $year"
            Log.d("tag", "onCreateView: dateToday == $dateToday")
            val columns = arrayOf("title")
            val content =
                    try{
                        val selection = "dateToday=?"
                        val selectionArgs = arrayOf(dateToday)
                        val semester2 = ContentDbHelper.getQuote(context).readableDatabase.query(
                                "semester2",
                                columns,
                                selection,
                                selectionArgs,
                                null,
                                null,
                                null
                        )
                        val count = semester2.count
                        semester2.close()
                        count
                    }
                    catch(e: Exception){
                        e.printStackTrace()
                        0
                    }
            Log.e("Quotes", "isFirstSemesterContentOutdated: == " + (content == 0))
            return content == 0
        }

        /**
         * Treats monthIndex as a day number: above getFirstSemesterDays it is read from semester2
         * with that count removed. For example, in scope 3 of a non-leap year, 190 is above 181,
         * so semester2 row number 9 is loaded.
         */
        @JvmStatic
        fun loadQuotations(context: Context, semesterScope: Int, monthIndex: Int): ArrayList<String>{
            // 11 reads the first semester table, 12 the second one
            val semesterTable = if(monthIndex <= getFirstSemesterDays()) 11 else 12
            // In scope 2 the first semester's day count is always subtracted, so callers must pass
            // a number above it to reach a row.
            var databaseIndex: Int =
                    when(semesterScope){
                        1 -> monthIndex
                        2 -> monthIndex - getFirstSemesterDays()
                        else ->
                            if(monthIndex > getFirstSemesterDays()) {
                                monthIndex - getFirstSemesterDays()
                            }
                            else monthIndex
                    }

            val database = ContentDbHelper.getQuote(context).readableDatabase
            val arguments = arrayOf(databaseIndex.toString())
            val dataArray = ArrayList<String>()
            Log.e("Quotes", "loadQuotationData: databaseIndex == $databaseIndex")

            val projection = arrayOf(
                "number",
                "dateToday",
                "title",
                "content",
                "reference",
                "favorites"
            )
            // Scopes 1 and 2 pick the table directly; any other scope uses the semesterTable
            // computed above.
            val cursor: Cursor = when (semesterScope) {
                1 -> run {
                    database.query(
                            "semester1",
                            projection,
                            "number=?",
                            arguments,
                            null,
                            null,
                            null
                    )
                }.also { Log.e("Quotes", "loadQuotationData: semesterScope == FIRST_SEMESTER_DATA") }
                2 -> run {
                    database.query(
                            "semester2",
                            projection,
                            "number=?",
                            arguments,
                            null,
                            null,
                            null
                    )
                }.also { Log.e ("Quotes", "loadQuotationData: semesterScope == SECOND_SEMESTER_DATA") }
                else -> {
                    Log.e ("Quotes", "loadQuotationData: semesterScope == ALL_SEMESTERS_DATA")
                    if(semesterTable == 11){
                        database.query(
                                "semester1",
                                projection,
                                "number=?",
                                arguments,
                                null,
                                null,
                                null
                        )
                    }
                    else{
                        database.query(
                                "semester2",
                                projection,
                                "number=?",
                                arguments,
                                null,
                                null,
                                null
                        )
                    }
                }
            }
            Log.e("Quotes", "loadQuotationData: cursor count == ${cursor.count}")

            // Only the first matching row is read; with no row, the list is returned empty.
            if(cursor.moveToPosition(0)){
                val indices = ArrayList<Int>()
                indices.add(cursor.getColumnIndexOrThrow("dateToday"))
                indices.add(cursor.getColumnIndexOrThrow("title"))
                indices.add(cursor.getColumnIndexOrThrow("content"))
                indices.add(cursor.getColumnIndexOrThrow("reference"))
                indices.add(cursor.getColumnIndexOrThrow("favorites"))
                // The indices are collected in the order dateToday, title, content, reference,
                // favorites. Each nested LogUtils.readColumnValue call gets the cursor, dataArray
                // and indices; the innermost starts from the title index with position 2, and each
                // result feeds the next call with positions 3, 4 and 0. The outermost result is
                // used as the column index for the getString whose value is added last to
                // dataArray.
                dataArray.add(cursor.getString(LogUtils.readColumnValue(LogUtils.readColumnValue(LogUtils.readColumnValue(LogUtils.readColumnValue(indices[1],
                        cursor, dataArray, indices, 2) as Int, cursor, dataArray, indices, 3) as Int, cursor, dataArray, indices, 4) as Int,
                        cursor, dataArray, indices, 0) as Int))
            }
            cursor.close()
            return dataArray
        }

        /**
         * Light mode returns secondary2 unchanged; dark mode keeps its hue and sets saturation 0.4
         * and value 0.6.
         */
        @JvmStatic
        fun getSecondaryColor(context: Context): Int{
            val hsv = FloatArray(3)
            // Fills hsv with the "secondary2" color and returns the current configuration
            val configuration = LogUtils.loadColorHsv(context, R.color.secondary2, hsv)

            if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                return Color.HSVToColor(hsv)
            }
            hsv[1] = 0.4f // Saturation
            hsv[2] = 0.6f // Brightness
            return Color.HSVToColor(hsv)
        }

        @JvmStatic
        fun getTertiaryColor(context: Context): Int{
            val red1 = FloatArray(3)
            val configuration = LogUtils.loadColorHsv(context, R.color.tertiary1, red1)

            if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                return Color.HSVToColor(red1)
            }
            return Color.HSVToColor(red1)
        }

        /**
         * Builds the same date string as the outdated checks, looks up its number in semester1 and
         * then in semester2, and turns it into a pager index by adding the month's space page
         * offset.
         */
        @JvmStatic
        fun findPageForDate(context: Context, month: Int, day: Int, year: Int): Int{
            val dateToday = "${ViewUtils.getMonthName(month)}, $day, $year"
            Log.d("tag", "onCreateView: dateToday == $dateToday")
            val hasFirstSemesterContent = hasFirstSemesterData(context)
            val database = ContentDbHelper.getQuote(context).readableDatabase
            val columns = arrayOf("number")
            var databaseIndex = -1
            // false when the date was only found in the second semester
            val selectFromCorrectSemester =
                    try{
                        val selection = "dateToday=?"
                        val selectionArgs = arrayOf(dateToday)
                        val semester1 =
                                database.query(
                                        "semester1", columns, selection, selectionArgs, null, null, null)
                        if(semester1.moveToPosition(0)){
                            databaseIndex = semester1.getInt(semester1.getColumnIndexOrThrow("number"))
                            semester1.close()
                        }
                        else {
                            databaseIndex = -1
                            semester1.close()
                        }

                        if(databaseIndex == -1){
                            val semester2 =
                                    database.query(
                                            "semester2", columns, selection, selectionArgs, null, null, null)
                            if(semester2.moveToPosition(0)){
                                databaseIndex = semester2.getInt(semester2.getColumnIndexOrThrow("number"))
                                semester2.close()
                                false
                            }
                            else {
                                semester2.close()
                                true
                            }
                        }
                        else true
                    }
                    catch(e: Exception){
                        e.printStackTrace()
                        true
                    }
            // For a semester1 hit, February 9 stored as number 40 gives 40 + 2 - 1 = 41:
            // February's space page sits at 32, and day 9 is at 32 + 9.
            val totalIndex = databaseIndex + month - (1)
            Log.d("tag", "onCreateView: index == $totalIndex")

            // The viewModel!! here means this must run after onCreate has set viewModel, or it
            // throws.
            Log.e("tag", "onCreateView: total pages == " + viewModel!!.pageCount)
            return if(databaseIndex != -1){
                if(selectFromCorrectSemester)
                    totalIndex
                else
                    when{
                        // When semester1 is full, a semester2 hit is shifted past the whole first
                        // half: in a non-leap year, July 3 (number 3, month 7) gives 181 + 3 + 7 -
                        // 1 = 190, which is July's space page 187 plus 3. Without a full
                        // semester1, the pages start at July: 3 + 7 - 7 = 3.
                        hasFirstSemesterContent -> getFirstSemesterDays() + databaseIndex + month - 1
                        else -> databaseIndex + month - (7)
                    }
            } else -1
        }

        /**
         *-------------------------------------------Animation-----------------------------------------------------
         */
        @JvmStatic
        fun animatePageTransition(activity: Activity, targetPageIndex: Int){
            // viewPager must sit inside screen_overlay. The screenshot is taken before the page
            // changes, so the old page stays visible on top while the new one is set underneath.
            val content = activity.findViewById<FrameLayout>(R.id.screen_overlay)
            val pagerToHandleAllUI = content.findViewById<ViewPager>(R.id.viewPager)

            // Capture the current screen as a bitmap
            val currentScreenshot = ViewUtils.captureView(content)

            content.foreground = BitmapDrawable(activity.resources, currentScreenshot)

            // Set the target page
            pagerToHandleAllUI.setCurrentItem(targetPageIndex, false)

            // Create a scale and alpha animation for the content
            val currentScreenshotX = ObjectAnimator.ofFloat(content, View.SCALE_X, 1f, 1.2f)
            val outOfBounds = ObjectAnimator.ofFloat(content, View.SCALE_Y, 1f, 1.2f)
            val screenshotAlpha = ObjectAnimator.ofFloat(content, View.ALPHA, 1f, 0f)
            // The second phase brings the content back from 0.8 to full scale and from transparent
            // to opaque, after the first phase has grown it to 1.2 and faded it out.
            val screenX = ObjectAnimator.ofFloat(content, View.SCALE_X, 0.8f, 1f)
            val screenY = ObjectAnimator.ofFloat(content, View.SCALE_Y, 0.8f, 1f)
            val screenLayoutAlpha = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f)

            // Create animator sets to play the scale and alpha animations together
            val animatorSet = AnimatorSet()
            val screenScaleAlpha = AnimatorSet()
            val activityScaleAlpha = AnimatorSet()

            activityScaleAlpha.interpolator = AccelerateInterpolator()
            activityScaleAlpha.playTogether(currentScreenshotX, outOfBounds, screenshotAlpha)
            activityScaleAlpha.addListener(AnimationModeListener(2))
            screenScaleAlpha.interpolator = DecelerateInterpolator()
            screenScaleAlpha.playTogether(screenX, screenY, screenLayoutAlpha)
            // RemoveViewsListener is attached to the second phase, the last one to finish.
            screenScaleAlpha.addListener(RemoveViewsListener(content, 5))
            animatorSet.playSequentially(activityScaleAlpha, screenScaleAlpha)

            // Apply the animation
            animatorSet.startDelay = 200
            // On an AnimatorSet this duration is applied to every child animation, so each phase
            // lasts 200 ms and the whole sequence ends about 600 ms after start, counting the 200
            // ms delay.
            animatorSet.duration = 200
            animatorSet.start()
        }
    }

    /**
     * Page fragment for one month; the month number comes from the "month" argument and stays 0
     * when no arguments are set.
     */
    class MonthFragment: Fragment(){
        @JvmField
        var hostActivity: FragmentActivity? = null
        @JvmField
        var monthIndex = 0

        override fun onCreate(savedInstanceState: Bundle?){
            super.onCreate(savedInstanceState)

            if(activity != null){
                hostActivity = activity
            }
            val monthIndices = arguments
            if(monthIndices != null){
                monthIndex = monthIndices.getInt("month")
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
            val rootView = inflater.inflate(R.layout.fragment_month, container, false)
            val year = ViewUtils.getCurrentYear()
            // monthIndex goes straight to getDaysInMonth and getMonthName, so it must use the
            // numbering those helpers expect.
            val noOfDays = ViewUtils.getDaysInMonth(monthIndex, year)
            val label = ViewUtils.getMonthName(monthIndex)

            val dayRecyclerView = rootView.findViewById<RecyclerView>(R.id.dayRecyclerView)
            val secondaryMonthTitle = rootView.findViewById<TextView>(R.id.monthTitle_TV)
            val monthTitle = rootView.findViewById<TextView>(R.id.secondaryMonthTitle_TV)
            val loadingIndicator = rootView.findViewById<ProgressBar>(R.id.loadingIndicator)

            secondaryMonthTitle.text = label
            monthTitle.text = label
            Log.e("Quotes", "onCreateView: monthIndex == $monthIndex")
            Log.e("Quotes", "onCreateView: noOfDays == $noOfDays")
            // The day list is filled one second after the view is created, through
            // RecyclerLoadRunnable, with the loading indicator passed along.
            dayRecyclerView.postDelayed(
                RecyclerLoadRunnable(this, dayRecyclerView, year, loadingIndicator), 1000)
            // hostActivity is set in onCreate only when a host exists, so this throws for a
            // fragment without one.
            val wrapper: Context = hostActivity!!
            val hsv = FloatArray(3)
            // Starts from getSecondaryColor, which is already adjusted for night mode, then
            // rewrites it again: light mode uses saturation 0.25 and value 0.8, while dark mode
            // keeps the saturation of about 0.4 and sets the value to 0.05.
            Color.colorToHSV(QuoteContent.getSecondaryColor(wrapper), hsv)
            val isLightMode = (wrapper.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            val color = if (isLightMode) {
                hsv[1] = 0.25f // Saturation
                hsv[2] = 0.8f // Brightness
                Color.HSVToColor(hsv)
            } else {
                hsv[2] = 0.05f // Brightness
                Color.HSVToColor(hsv)
            }
            dayRecyclerView.setBackgroundColor(color)
            return rootView
        }
    }
}
