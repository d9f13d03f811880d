/*
 * Implements TabLayout.OnTabSelectedListener with empty callbacks, so registering it makes tab
 * selection, deselection and reselection do nothing.
 */
package app.lesson2;

import com.google.android.material.tabs.TabLayout;

public final class NoOpListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
