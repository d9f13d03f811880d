/*
 * Activity for one beginner lesson quarter. It takes its theme from the intent's quarter index and
 * stores the quarter, year, current quarter and a colour sampled from the cover image in the
 * LessonViewModel's saved state. It then tints the bars and bottom navigation through that view
 * model and wires the navigation graph to the toolbar and the bottom navigation. The store writes
 * come before any colour or quarter getter is called. The start destination is set before
 * setGraph, so when the shown quarter is the current one, today's month tab opens first.
 */
package com.myApp.mazala.kuakiroho.LessonBeginner

import androidx.core.graphics.ColorUtils
import app.lesson.LessonUtils
import app.lesson2.LessonViewModel
import app.util.sequence.FilterSequence as ChainedSequence
import app.util.sequence.FilterIterator as SequenceIterator
import androidx.navigation.ui.AppBarConfiguration as ActivityHolder
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity as HostActivity
import androidx.core.content.ContextCompat as ContextColors
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.databinding.FragmentLayoutBinding
import androidx.core.app.ActivityCompat as ViewLookup
import listeners.MonthItemListener
import androidx.navigation.NavInflater as GraphInflater
import navgraph.NavLookups
import androidx.navigation.NavController as NavigationController
import androidx.navigation.ui.NavigationUI
import androidx.lifecycle.ViewModelProvider as m_2
import app.util.ViewUtils
import androidx.lifecycle.SavedStateHandle
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * Wrappers over SavedStateHandle: c takes the value before the key, and b returns the raw stored
 * value or null.
 */
private fun SavedStateHandle.c(value: Any?, key: String) = set(key, value)
private fun SavedStateHandle.b(key: String): Any? = get<Any>(key)

class BeginnerLesson : HostActivity() {

    lateinit var binding: FragmentLayoutBinding
    lateinit var viewModel: LessonViewModel

    companion object {
        const val DEFAULT_QUARTER = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Call extras and set as variable args
        val args: Bundle? = intent.extras
        if (args != null) {
            // setTheme runs before super.onCreate and setContentView so that the inflated views
            // use the quarter's theme.
            setTheme(LessonUtils.getQuarterTitleResId(2560, args.getInt("QuarterIndex")))
        }

        super.onCreate(savedInstanceState)
        binding = FragmentLayoutBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        //  Setup viewModel
        val genericViewModelProvider = m_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val canonicalName = LessonViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = genericViewModelProvider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
            LessonViewModel::class.java
        )
        // Stored even without extras, so the later read of currentQuarter finds a value.
        val currentQuarter = LessonUtils.getCurrentQuarterIndex(this, 2560)

        viewModel.store.c(currentQuarter, "currentQuarter")
        if (args != null) {

            viewModel.store.c(args.getInt("QuarterIndex"), "QuarterIndex")
            viewModel.store.c(args.getInt("QuarterYear"), "QuarterYear")

            val index = args.getInt("QuarterIndex")
            val year = args.getInt("QuarterYear")
            val coverImageFile = LessonUtils.getCoverImageFile(this, 2560, index, year)
            // decodeFile returns null when the file is missing or cannot be decoded, and that case
            // stores null as primaryColor.
            val myBitmap = BitmapFactory.decodeFile(coverImageFile.absolutePath)
            if (myBitmap == null) {
                viewModel.store.c(null, "primaryColor")
            } else {
                try{
                    // Uses the pixel at (1, 1) as the quarter colour. A bitmap smaller than 2×2
                    // makes getPixel throw, and null is stored instead.
                    viewModel.store.c(myBitmap.getPixel(1, 1), "primaryColor")
                } catch (e: Exception) {
                    viewModel.store.c(null, "primaryColor")
                    Log.e("TAG", "setBeginnerSolidColor: ", e)
                }
            }
        }

        setSupportActionBar(binding.toolbar)
        binding.title.text = getString(R.string.beginner_lesson)
        // The text colour serves as the toolbar and status bar background here, and below as the
        // bottom nav icon tint. The navigation bar uses a fixed resource colour.
        binding.toolbar.setBackgroundColor(viewModel.getTextColor(this))
        window.navigationBarColor =
            ContextColors.getColor(this, R.color.dark_cardview_background)
        window.statusBarColor = viewModel.getTextColor(this)

        // White when the night mode is off, a dark shade of the primary color otherwise
        val navBackgroundHsv = FloatArray(3)
        Color.colorToHSV(viewModel.getPrimaryColor(this), navBackgroundHsv)
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // Only the hue of the primary colour survives. With saturation 0 and value 1, every
            // hue gives white, so #3366CC becomes #FFFFFF.
            navBackgroundHsv[1] = 0.0f
            navBackgroundHsv[2] = 1.0f
        } else {
            navBackgroundHsv[1] = 0.2f
            navBackgroundHsv[2] = 0.45f
        }
        binding.bottomNav.setBackgroundColor(Color.HSVToColor(navBackgroundHsv))
        binding.bottomNav.setItemIconTintList(
            ColorStateList.valueOf(viewModel.getTextColor(this))
        )

        // Ripple: a light tint of the primary color when the night mode is off, a dark one otherwise
        val rippleHsv = FloatArray(3)
        Color.colorToHSV(viewModel.getPrimaryColor(this), rippleHsv)
        val rippleColor: Int
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            // Example in day mode: a primary colour with hue 210 keeps that hue at saturation 0.15
            // and value 0.85, which is roughly RGB (184, 201, 217), a pale grey-blue.
            rippleHsv[1] = 0.15f
            rippleHsv[2] = 0.85f
            rippleColor = Color.HSVToColor(rippleHsv)
        } else {
            rippleHsv[1] = 0.2f
            rippleHsv[2] = 0.2f
            rippleColor = Color.HSVToColor(rippleHsv)
        }
        binding.bottomNav.setItemRippleColor(ColorStateList.valueOf(rippleColor))

        //  This is the color of the "indicator bacKIRUgroundCOlor " for selected navigation item
        // The backgrund color goes under the navigation item icon
        binding.bottomNav .setItemActiveIndicatorColor(
            ColorStateList.valueOf(ViewUtils.getSecondaryColor(this, viewModel.getPrimaryColor(this)))
        )

        // Set this as the main background color of this content
        binding.root.setBackgroundColor(viewModel.getSurfaceColor(this))

        ColorUtils.calculateContrast(Color.BLACK, ViewUtils.getSecondaryColor(this, viewModel.getPrimaryColor(this)))

        val bottomNavIds = intArrayOf(R.id.navigation_first_month, R.id.navigation_second_month,
            R.id.navigation_third_month, R.id.navigation_fourth_month)
        val topLevelDestinationIds = HashSet<Int>().apply {
            for (id in bottomNavIds) { add(id) }
        }
        // All four month destinations are top level, so the action bar shows no Up arrow on any of
        // them.
        val appBarConfiguration = ActivityHolder.Builder(topLevelDestinationIds).build()

        val hostView: View
        // Both branches throw when nav_beginner is absent: API 28 and above use requireViewById,
        // and older versions check the null result of findViewById.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = ViewLookup.requireViewById<View>(this, R.id.nav_beginner) as View
        } else {
            hostView = findViewById<View>(R.id.nav_beginner)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }

        // Walk up from the host view and take the first navigation controller found
        val viewChain = generateSequence(hostView, NavLookups.parentOf)
        val controllers = ChainedSequence(2, NavLookups.controllerOf, viewChain)
        val nonNullControllers = ChainedSequence(controllers)
        val iterator = SequenceIterator(nonNullControllers)
        // Takes the first controller the sequence yields, and throws IllegalStateException when
        // the sequence is empty.
        val navController = (if (!iterator.hasNext()) null else iterator.next()) as NavigationController?
            ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131297054")

        val quarterIndex = viewModel.getQuarterIndex()
        val quarterYear = viewModel.getQuarterYear()
        // The value was stored earlier in this method, so DEFAULT_QUARTER applies only when the
        // value read back is not an Int.
        val currentQuarterIndex = viewModel.store.b("currentQuarter") as Int? ?: DEFAULT_QUARTER
        val currentQuarterCode = LessonUtils.getCurrentQuarterCode(currentQuarterIndex)
        val quarterCode = LessonUtils.getQuarterCode(quarterIndex, quarterYear)
        val navGraph = (navController.navInflater as GraphInflater).inflate(R.xml.beginner)
        // The codes compare case-insensitively. Only when the shown quarter is the current one
        // does today's month pick the tab: May (5) is the second month of its quarter, which gives
        // nav index 2 and navigation_second_month. A month outside 1 to 12 matches no branch, so
        // no graph is set.
        if (currentQuarterCode.equals(quarterCode, ignoreCase = true)) {
            when (ViewUtils.getCurrentMonth()) {
                1, 4, 7, 10 -> {
                    viewModel.setNavIndex(1)
                    navGraph.setStartDestination(R.id.navigation_first_month)
                    navController.setGraph(navGraph, null)
                }
                2, 5, 8, 11 -> {
                    viewModel.setNavIndex(2)
                    navGraph.setStartDestination(R.id.navigation_second_month)
                    navController.setGraph(navGraph, null)
                }
                3, 6, 9, 12 -> {
                    viewModel.setNavIndex(3)
                    navGraph.setStartDestination(R.id.navigation_third_month)
                    navController.setGraph(navGraph, null)
                }
            }
        } else {
            // Any other quarter opens on its first month with nav index 1.
            viewModel.setNavIndex(1)
            navGraph.setStartDestination(R.id.navigation_first_month)
            navController.setGraph(navGraph, null)
        }
        // Keeps the action bar in step with navigation using the given appBarConfiguration
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Hook the bottom navigation view up to the navigation controller
        val bottomNav = binding.bottomNav
        // This hook handle icon selection for its menu items during navigation
        NavigationUI.setupWithNavController(bottomNav, navController)

        // Pick the month names of the quarter and set them as the item titles
        val quarterNames = when (viewModel.getQuarterIndex()) {
            // The quarter index must be 1 to 4, or the else branch throws. The quarter's three
            // month names become the titles of the first three month items, in order.
            1 ->  arrayOf("Januari", "Februari", "Machi")
            2 -> arrayOf("Aprili", "Mei", "Juni")
            3 -> arrayOf("Julai", "Agosti", "Septemba")
            4 -> arrayOf("Oktoba", "Novemba", "Desemba")
            else -> throw IllegalArgumentException("Invalid quarter index")
        }
        binding.bottomNav.menu.findItem(R.id.navigation_first_month).title = quarterNames[0]
        binding.bottomNav.menu.findItem(R.id.navigation_second_month).title = quarterNames[1]
        binding.bottomNav.menu.findItem(R.id.navigation_third_month).title = quarterNames[2]

        // Handle bottom navigation item selection
        binding.bottomNav.setOnItemSelectedListener(MonthItemListener(4, this, navController))
    }
}
