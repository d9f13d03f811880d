/*
 * Supplies ViewPager2 with one ChapterVersesFragment for each chapter of a book. The page count is
 * fixed at construction from the book's chapter count. Each page it creates receives the book
 * index, its chapter number and that chapter's text, read from the activity's static verses
 * bundle.
 */
package app.bible.ui;

import app.common.LogUtils;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import app.bible.BibleUtils;
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class VersesPagerAdapter extends FragmentStateAdapter {

    public final int chapterCount;
    public final int bookIndex;

    public VersesPagerAdapter(@NonNull FragmentActivity activity, int bookIndex) {
        super(activity);
        this.chapterCount = BibleUtils.bookChapterCount(bookIndex);
        this.bookIndex = bookIndex;
    }

    @Override
    public int getItemCount() {
        return chapterCount;
    }

    @Override
    public Fragment createFragment(int position) {

        LogUtils.log("getItem: position == ", position, "bibleContent");

        BibleUtils.getBookName(bookIndex);
        BaseBundle versesBundle = BibleBookContentActivity.bookVerses;
        String verses;
        if (versesBundle != null) {
            // Pages start at 0 while chapters and bundle keys start at 1, so page 2 reads key "3"
            // and becomes chapter 3; a missing key gives null, and a missing bundle gives an empty
            // string.
            verses = versesBundle.getString(String.valueOf(position + 1));
        } else {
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
