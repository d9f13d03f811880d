/*
 * One pager page showing a verse reference as a list. `onCreate` reads the "position" and
 * "verseCode" arguments. `onCreateView` parses the code with BibleUtils.parseVerseReference and
 * feeds the verse texts and notes into a LessonAdapter with spaced items. The root view is tagged
 * with the 0-based page index, which VersePagerAdapter.setPrimaryItem reads to tell pages apart.
 */
package app.bible.ui;

import app.bible.BibleUtils;

import app.lesson.ui.LessonAdapter;

import app.ui.SpacingItemDecoration;

import app.util.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class VerseListFragment extends Fragment {

    public FragmentActivity host;

    public String verseCode;
    public int position;

    public VerseListFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            host = getActivity();
        }

        if (getArguments() != null) {
            // 1-based, as written by VersePagerAdapter.getItem.
            position = getArguments().getInt("position");
            getArguments().getInt("count");
            verseCode = getArguments().getString("verseCode");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View pagerView = inflater.inflate(R.layout.fragment_verse_list, container, false);

        RecyclerView listView = pagerView.findViewById(R.id.chapterText);
        LinearLayoutManager linearManager = new LinearLayoutManager(host, 1, false);
        // 14dp in pixels: density 2.0 gives 28, and the cast drops any fraction.
        int space = (int) (ViewUtils.getDensity(host) * 14);

        ChapterData chapterData = BibleUtils.parseVerseReference(host, verseCode);

        ArrayList notes = chapterData.verseNotes;
        ArrayList verses = chapterData.verseTexts;

        LessonAdapter adapter = new LessonAdapter();
        adapter.data = verses;
        adapter.context = host;
        adapter.items = notes;

        listView.setAdapter(adapter);
        listView.addItemDecoration(new SpacingItemDecoration(0, space));
        listView.setLayoutManager(linearManager);

        // Position 1 gives tag 0. The tag must stay an Integer because VersePagerAdapter casts it
        // to int.
        pagerView.setTag(position - 1);

        return pagerView;
    }
}
