/*
 * Pages through ReaderFragment.sectionTitles, creating a new ReaderFragment.PageFragment for each
 * position with its title and index as arguments. FragmentStatePagerAdapter calls getItem only
 * when it needs a page, and it keeps the saved state of pages it destroys.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class LessonPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final int getCount() {
        // The count is read from the static array on every call, so it always matches that array's
        // current length.
        return ReaderFragment.sectionTitles.length;
    }

    @Override
    public final Fragment getItem(int position) {
        String title = ReaderFragment.sectionTitles[position];
        Bundle arguments = new Bundle();
        arguments.putString("content", title);
        arguments.putInt("position", position);
        Fragment fragment = new ReaderFragment.PageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public LessonPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
