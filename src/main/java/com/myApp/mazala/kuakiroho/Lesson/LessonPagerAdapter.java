/*
 * Builds the lesson pager's pages from Lesson's static state: the page count comes from
 * Lesson.pageIndex, and requiredQuarter and quarterYear choose the content for every middle page.
 * getItem tests the first page, then the last, and otherwise loads that page's string list and
 * lets its final entry choose between a story, a notes or a plain text fragment. Those statics
 * must be set before the pager asks for pages.
 */
package com.myApp.mazala.kuakiroho.Lesson;

import app.lesson.ui.LessonPageFragment;
import app.lesson.ui.MessageColorFragment;
import app.lesson.ui.QuarterStoryFragment;

import android.os.Bundle;
import android.util.Log;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Adapter class for the parent ViewPager in Lesson.
 * This adapter determines which content fragment to show for each position in the
 * overall lesson reading experience, including special pages like the quarter info,
 * teacher's notes, inside stories, and standard text pages.
 */
public final class LessonPagerAdapter extends FragmentStatePagerAdapter {
    public final Lesson lesson;

    public LessonPagerAdapter(Lesson lesson, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.lesson = lesson;
    }

    @Override
    public final int getCount() {
        // The count includes the quarter page at index 0 and the footer page at pageIndex - 1; for
        // example, a value of 10 leaves eight content pages, 1 to 8.
        return Lesson.pageIndex;
    }

    @Override
    public final Fragment getItem(int pagerIndex) {

        // Page 0 is always the Quarter Information page
        if (pagerIndex == 0) {
            int quarterIndex = Lesson.requiredQuarter;
            int quarterYear = Lesson.quarterYear;
            Bundle args = new Bundle();
            args.putInt("quarterIndex", quarterIndex);
            args.putInt("quarterYear", quarterYear);
            Fragment fragment = new Lesson.QuarterFragment();
            fragment.setArguments(args);
            return fragment;
        }
        // Tested after page 0, so with a count of 1 the only page is the quarter page, not the
        // footer.
        int footerPageIndex = Lesson.pageIndex - 1;
        if (pagerIndex == footerPageIndex) {
            String footerNote = lesson.getString(R.string.footer_note);
            return MessageColorFragment.newInstance(
                    Lesson.getStatusBarColor(lesson),
                    footerNote
            );
        }
        // This handles Teacher's Notes, Inside Stories, and regular lesson text pages.
        String tag = Lesson.logTag;
        Log.e(tag, "getItem: pagerIndex == " + pagerIndex);

        // The list must be non-empty: its last entry is read as a type tag below, and get(size -
        // 1) throws on an empty list.
        ArrayList<String> dailyLessonContent = Lesson.getLessonContent(
                lesson.lessonActivity,
                Lesson.requiredQuarter,
                Lesson.quarterYear,
                pagerIndex
        );
        Log.e(tag, "getItem: size == " + dailyLessonContent.size());
        // Handle Inside Story pages
        // The last item in the arraylist is the tag "insideStory"
        String lastEntry = (String) dailyLessonContent.get(dailyLessonContent.size() - 1);
        // The match ignores case, so "InsideStory" also selects the story fragment. The story page
        // gets the raw pagerIndex as its position, unlike notes and text pages.
        if (lastEntry.equalsIgnoreCase("insideStory")) {

            int quarterIndex = Lesson.requiredQuarter;
            int quarterYear = Lesson.quarterYear;
            Fragment storyFragment = new QuarterStoryFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("insideStory", dailyLessonContent);
            args.putInt("position", pagerIndex);
            args.putInt("quarter", quarterIndex);
            args.putInt("year", quarterYear);
            storyFragment.setArguments(args);
            return storyFragment;
        }

        // Reads the same last entry again; this is reached only when that entry is not the
        // inside-story tag.
        String lastItem = (String) dailyLessonContent.get(dailyLessonContent.size() - 1);
        if (lastItem.equalsIgnoreCase("notes")) {
            Bundle args = new Bundle();
            args.putStringArrayList("teachersNotes", dailyLessonContent);
            // Notes and text pages get the index shifted by one, so pager page 3 passes 3 + 1 = 4.
            args.putInt("position", pagerIndex + 1);
            Fragment fragment = new Lesson.NotesFragment();
            fragment.setArguments(args);
            return fragment;
        }


        // Any other tag falls through to a plain text page, and the whole list, tag included, goes
        // in as "paragraphs".
        int quarterIndex = Lesson.requiredQuarter;
        int quarterYear = Lesson.quarterYear;
        Bundle args = new Bundle();
        args.putStringArrayList("paragraphs", dailyLessonContent);
        args.putInt("quarterIndex", quarterIndex);
        args.putInt("quarterYear", quarterYear);
        args.putInt("position", pagerIndex + 1);
        Fragment fragment = new LessonPageFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
