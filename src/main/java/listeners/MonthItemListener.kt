package listeners

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson
import com.myApp.mazala.kuakiroho.R

/**
 * Bottom navigation of a beginner quarter (kind 4): a month item stores its nav index (1..3) and
 * opens that month's destination; the fourth item opens the quarter's cover (BeginnerCover).
 */
class MonthItemListener(
    private val kind: Int,
    private val activity: BeginnerLesson,
    private val navController: NavController
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navIndex = when (item.itemId) {
            R.id.navigation_first_month -> 1
            R.id.navigation_second_month -> 2
            R.id.navigation_third_month -> 3
            R.id.navigation_fourth_month -> return NavigationUI.onNavDestinationSelected(item, navController)
            else -> return false
        }
        activity.viewModel.setNavIndex(navIndex)
        return NavigationUI.onNavDestinationSelected(item, navController)
    }
}
