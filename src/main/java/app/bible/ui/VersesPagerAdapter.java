package app.bible.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.bible.BibleUtils;
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity;
import logging.LogUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import pager.PagerAdapterBase;

/**
 * One page per chapter of the book. Page position p shows chapter p + 1.
 */
public final class VersesPagerAdapter extends PagerAdapterBase {

    public final int chapterCount;
    public final int bookIndex;

    public VersesPagerAdapter(@NonNull FragmentManager fm, int bookIndex) {
        super(fm);
        // The page count is fixed at construction and does not follow later changes to the book
        // data.
        this.chapterCount = BibleUtils.bookChapterCount(bookIndex);
        this.bookIndex = bookIndex;
    }

    @Override
    public int getCount() {
        return chapterCount;
    }

    @Override
    public Fragment getItem(int position) {

        LogUtils.logInt(position, "getItem: position == ", "bibleContent");

        BibleUtils.getBookName(bookIndex);
        BaseBundle versesBundle = BibleBookContentActivity.versesBundle;
        String verses;
        if (versesBundle != null) {
            // Chapters are keyed by their 1-based number as a string, so position 0 reads key "1".
            // A missing key yields null.
            verses = versesBundle.getString(String.valueOf(position + 1));
        } else {
            // With no bundle loaded, the page gets an empty verses string rather than null.
            verses = "";
        }
        Log.e("bibleContent", "getItem: verses == null, "+(verses == null));
        Fragment fragment = new ChapterVersesFragment();

        Bundle args = new Bundle();
        args.putInt("bookIndex", bookIndex);
        args.putString("verses", verses);
        args.putInt("chapter", position + 1);

        fragment.setArguments(args);

        return fragment;
    }
}
