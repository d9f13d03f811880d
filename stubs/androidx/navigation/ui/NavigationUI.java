// Stands in for androidx.navigation:navigation-ui (not served here): only what BeginnerLesson.kt calls.
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import com.google.android.material.navigation.NavigationBarView;
import java.lang.ref.WeakReference;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** On each destination change: the label becomes the action bar title; Up shows off the top level. */
    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
            AppBarConfiguration configuration) {
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = activity.getSupportActionBar();
            // When there is no action bar, this stub skips the update silently, while
            // navigation-ui throws IllegalStateException. The label is also used as the title
            // verbatim, without the library's filling of {argument} placeholders.
            if (actionBar == null) {
                return;
            }
            CharSequence label = destination.getLabel();
            if (label != null) {
                actionBar.setTitle(label);
            }
            boolean topLevel = configuration.getTopLevelDestinations().contains(destination.getId());
            actionBar.setDisplayHomeAsUpEnabled(!topLevel);
        });
    }

    /** Selecting an item navigates to the destination with the item's id; the current destination's item is checked. */
    public static void setupWithNavController(NavigationBarView navigationBarView, NavController navController) {
        navigationBarView.setOnItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        WeakReference<NavigationBarView> weakReference = new WeakReference<>(navigationBarView);
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination,
                    android.os.Bundle arguments) {
                NavigationBarView view = weakReference.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (matchDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
    }

    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        // The library also adds default transition animations. It pops to the start destination
        // only for items outside Menu.CATEGORY_SECONDARY, while this stub pops for every item.
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false)
                .build();
        try {
            navController.navigate(item.getItemId(), null, options);
            NavDestination current = navController.getCurrentDestination();
            return current != null && matchDestination(current, item.getItemId());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static boolean matchDestination(NavDestination destination, int destId) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == destId) {
                return true;
            }
        }
        return false;
    }
}
