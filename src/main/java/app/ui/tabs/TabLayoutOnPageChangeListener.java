/*
 * Feeds page-change events into a TabLayout held by weak reference, so the listener does not keep
 * the layout alive and does nothing once it is collected. It remembers the last two scroll states
 * to decide how selection and scroll updates move the indicator.
 */
package app.ui.tabs;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutOnPageChangeListener implements h1.e_2 {
    public int currentState;
    public final WeakReference layoutRef;
    public int previousState;

    public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
        layoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public final void a(int state) {
        // The new state is copied into j0, which TabIndicatorLayout.snapIndicatorTo reads.
        previousState = this.currentState;
        this.currentState = state;
        TabLayout tabLayout = (TabLayout) layoutRef.get();
        if (tabLayout != null) {
            tabLayout.j0 = this.currentState;
        }
    }

    @Override
    public final void b(int i) {
        TabLayout tabLayout = (TabLayout) layoutRef.get();
        // Indices that are already selected or past the last tab are ignored.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == i || i >= tabLayout.getTabCount()) {
            return;
        }
        int state = this.currentState;
        // The flag is true when the state is 0, or when it is 2 right after 0.
        tabLayout.g(i >= 0 && i < tabLayout.getTabCount() ? (Tab) tabLayout.b.get(i) : null, state == 0 || (state == 2 && this.previousState == 0));
    }

    @Override
    public final void c(int i, float f) {
        TabLayout tabLayout = (TabLayout) layoutRef.get();
        if (tabLayout != null) {
            int state = this.currentState;
            // The third flag is false only for state 2 after any state but 1; the fourth is false
            // only for state 2 after 0.
            tabLayout.i(i, f, state != 2 || this.previousState == 1, (state == 2 && this.previousState == 0) ? false : true, false);
        }
    }
}
