/*
 * Supplies one VerseListFragment per verse code. Codes are "book/chapter" or
 * "book/chapter/verses", where verses may be a range joined by an em dash or a hyphen.
 * `getPageTitle` turns a code into the book name, the chapter and any verses. `setPrimaryItem`
 * enables nested scrolling in the shown page and disables it in other pages with views, matched by
 * the integer tags VerseListFragment puts on its root view.
 */
package app.bible.ui;

import app.common.LogUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.BibleUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class VersePagerAdapter extends FragmentPagerAdapter {

    /**
     * Raw list of String codes; index i becomes page i.
     */
    public final ArrayList verseCodes;
    public final Context context;
    public final FragmentManager fragmentManager;

    public VersePagerAdapter(FragmentManager fragmentManager, ArrayList verseCodes, Context context) {
        super(fragmentManager);

        this.verseCodes = verseCodes;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getCount() {
        return verseCodes.size();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final CharSequence getPageTitle(int position) {

        String verseCode = (String) verseCodes.get(position);

        // "40/5/3—12" splits into "40", "5" and "3—12"; the first part is the book number.
        String[] parts = verseCode.split("/");

        String bookName = BibleUtils.getBookName(Integer.parseInt(parts[0]));

        String pageTitle;

        // "40/5" gives the book name followed by " 5".
        if (parts.length == 2) {
            pageTitle = new StringBuilder(bookName + " ").append(parts[1]).toString();
        }
        else if (parts[2].contains("—") || parts[2].contains("-")) {

            // The em dash is checked first, so "3-12" splits on the hyphen into 3 and 12.
            String[] verseParts = parts[2].contains("—") ? parts[2].split("—") : parts[2].split("-");

            // an end verse of 0 means the range runs to the end of the chapter
            if (Integer.parseInt(verseParts[1]) == 0) {

                // An end of 0 parses the whole reference to count verses: "3—0" in a 20-verse
                // chapter becomes "3—20". Every range title uses the em dash.
                ChapterData chapterData = BibleUtils.parseVerseReference(context, verseCode);

                int start = Integer.parseInt(verseParts[0]);
                int end = chapterData.verseTexts.size();

                pageTitle = new StringBuilder(bookName + " ").append(parts[1] + ":").append(start + "—" + end).toString();
            }
            else {

                int start = Integer.parseInt(verseParts[0]);
                int end = Integer.parseInt(verseParts[1]);

                pageTitle = new StringBuilder(bookName + " ").append(parts[1] + ":").append(start + "—" + end).toString();
            }
        }
        else {
            // A single verse, as in "40/5/7", gives the book name followed by " 5:7".
            pageTitle = new StringBuilder(bookName + " ").append(parts[1] + ":").append(parts[2]).toString();
        }

        return pageTitle;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Stays 0 when the new page has no view yet. In that case the page tagged 0, the first
        // one, keeps scrolling and every other page is switched off.
        int activeFragmentTag = 0;

        View activeFragmentView = ((Fragment) object).getView();

        if (activeFragmentView != null) {

            activeFragmentTag = (int) activeFragmentView.getTag();

            // Each page layout needs a view tagged "nested" whose first child is a RecyclerView;
            // otherwise the casts or calls fail.
            NestedScrollView nestedScrollView = (NestedScrollView) activeFragmentView.findViewWithTag("nested");
            RecyclerView recyclerView = (RecyclerView) nestedScrollView.getChildAt(0);

            nestedScrollView.setNestedScrollingEnabled(true);
            recyclerView.setNestedScrollingEnabled(true);

            Log.e("bibleTag", "setPrimaryItem: set to == true");
        }

        FragmentManager fragmentManager = this.fragmentManager;

        Log.e("bibleTag", "setPrimaryItem: frag count == " + fragmentManager.getFragments().size());

        // Lists the fragments of the manager given to the constructor, so every listed fragment
        // with a view must carry an Integer tag on it.
        for (Fragment fragment : (List<Fragment>) fragmentManager.getFragments()) {

            LogUtils.log("setPrimaryItem: activeFragmentTag == ", activeFragmentTag, "bibleTag");

            View view = fragment.getView();

            LogUtils.log("setPrimaryItem: view is null == ", view == null, "bibleTag");

            if (view != null) {

                int primaryItemTag = (int) view.getTag();

                LogUtils.log("setPrimaryItem: tag == ", primaryItemTag, "bibleTag");

                if (primaryItemTag != activeFragmentTag) {

                    NestedScrollView nestedScrollView = (NestedScrollView) view.findViewWithTag("nested");
                    RecyclerView recyclerView = (RecyclerView) nestedScrollView.getChildAt(0);

                    nestedScrollView.setNestedScrollingEnabled(false);
                    recyclerView.setNestedScrollingEnabled(false);
                }

                Log.e("bibleTag", "setPrimaryItem: set to == false");
            }
        }

        // Asks for a new layout once the scrolling flags have changed.
        container.requestLayout();
    }

    @Override
    public final Fragment getItem(int position) {

        String verseCode = (String) verseCodes.get(position);
        int count = verseCodes.size();

        Bundle bundle = new Bundle();
        bundle.putString("verseCode", verseCode);
        bundle.putInt("count", count);
        // 1-based; VerseListFragment subtracts 1 for its view tag.
        bundle.putInt("position", position + 1);

        VerseListFragment verseFragment = new VerseListFragment();
        verseFragment.setArguments(bundle);

        return verseFragment;
    }
}
