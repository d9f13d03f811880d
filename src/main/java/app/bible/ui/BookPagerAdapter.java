/*
 * Hosts page fragments taken from the `fragments` list and records every attach, detach, add and
 * lifecycle cap in one pending FragmentTransaction. `finishUpdate` commits that transaction.
 * `instantiateItem` looks a page up by a tag built from the container id and position; it
 * reattaches the page if found and otherwise adds the list entry. `destroyItem` only detaches, so
 * a page's fragment can be found again later. `setPrimaryItem` raises the shown page to RESUMED
 * and caps the previous one at STARTED. The ViewPager's startUpdate, item calls and finishUpdate
 * sequence shares `currentTransaction` and `currentPrimary` across calls.
 */
package app.bible.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewpager.widget.PagerAdapter;

public final class BookPagerAdapter extends PagerAdapter {

    public final FragmentManager fragmentManager;
    /**
     * Raw list whose size is the page count; `instantiateItem` casts entries to Fragment by
     * position. The constructor leaves it empty, so callers must fill it before the pager asks for
     * pages.
     */
    public final ArrayList fragments;
    /**
     * Set to 1 by the constructor, which selects the setMaxLifecycle branches in `instantiateItem`
     * and `setPrimaryItem`.
     */
    public final int behavior;

    /**
     * Created lazily by whichever callback needs it first, so several page changes go into one
     * commit; `finishUpdate` commits it and sets it back to null.
     */
    public FragmentTransaction currentTransaction = null;

    /**
     * Compared by reference so repeated `setPrimaryItem` calls for the same page do nothing.
     */
    public Fragment currentPrimary = null;
    /**
     * True only while the commit runs; a `finishUpdate` reached during that commit skips
     * committing but still drops the pending transaction.
     */
    public boolean inTransaction;

    public BookPagerAdapter(FragmentManager fragmentManager) {

        this.fragmentManager = fragmentManager;
        behavior = 1;
        fragments = new ArrayList();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        Fragment fragment = (Fragment) object;

        if (this.currentTransaction == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            this.currentTransaction = fragmentManager.beginTransaction();
        }

        // detach throws when the fragment is attached to a different FragmentManager.
        this.currentTransaction.detach(fragment);

        // Forgetting a detached primary makes the next `setPrimaryItem` treat any fragment as new,
        // even this one when it returns.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {

        if (this.currentTransaction != null) {

            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // commitNow runs the transaction synchronously, so page views exist before the
                    // pager lays them out. Allowing state loss keeps it from throwing after the
                    // host has saved its state.
                    this.currentTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }

            // Cleared whether or not this call committed, so the next update starts a fresh
            // transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {

        // Any position other than 0, such as 1, gets the second title.
        if (position == 0) {
            return "AGANO LA KALE";
        }
        else {
            return "AGANO JIPYA";
        }
    }

    @Override
    public final Fragment instantiateItem(ViewGroup container, int position) {

        FragmentManager fragmentManager = this.fragmentManager;
        if (this.currentTransaction == null) {
            this.currentTransaction =  fragmentManager.beginTransaction();
        }

        Fragment fragment;

        long itemId = position;
        // For container id 42 and position 1 the tag is "android:switcher:42:1". A fragment kept
        // by the manager under that tag is reattached instead of taking a new list entry.
        fragment = fragmentManager.findFragmentByTag("android:switcher:" + container.getId() + ":" + itemId);
        if (fragment != null) {
            this.currentTransaction.attach(fragment);
        }
        else {

            // Reached only when no tagged fragment exists; position must be below
            // `fragments.size()`.
            fragment = ((Fragment) this.fragments.get(position));

            this.currentTransaction.add(container.getId(), fragment,
                    "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Pages other than the primary have their menu hidden and are capped at STARTED.
        // `setPrimaryItem` later lifts the shown page to RESUMED.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);

            if (this.behavior == 1) {
                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The pager matches a page to its object by view identity.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        // No adapter state is saved, and `restoreState` ignores what it is given.
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {

        Fragment fragment = (Fragment) object;

        if (fragment != this.currentPrimary) {

            // The old primary is demoted before the new one is promoted. Both changes join the
            // same pending transaction and take effect at `finishUpdate`.
            if (this.currentPrimary != null) {

                this.currentPrimary.setMenuVisibility(false);
                if (this.behavior == 1) {

                    if (this.currentTransaction == null) {
                        FragmentManager fragmentManager = this.fragmentManager;
                        this.currentTransaction =  fragmentManager.beginTransaction();
                    }
                    this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                }
                else {
                    this.currentPrimary.setUserVisibleHint(false);
                }
            }

            fragment.setMenuVisibility(true);
            if (this.behavior == 1) {

                if (this.currentTransaction == null) {

                    FragmentManager fragmentManager = this.fragmentManager;
                    this.currentTransaction =  fragmentManager.beginTransaction();
                }
                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            }
            else {
                fragment.setUserVisibleHint(true);
            }
            // Recorded so a repeat call with the same fragment skips all of this.
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {

        // -1 is View.NO_ID. The container id is needed both for the fragment tag and as the `add`
        // target.
        if (container.getId() == -1) {
            throw new IllegalStateException(
                    "ViewPager with adapter " + this +
                            " requires a view id");
        }
    }
}
