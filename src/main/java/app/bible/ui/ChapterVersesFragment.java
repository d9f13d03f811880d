/*
 * Shows one chapter of a book as a list of verses under a header with the chapter number.
 * VersesPagerAdapter passes the book index, the chapter's raw verse text and the chapter number as
 * arguments. onCreate reads them, and onCreateView parses the text into rows, binds them through
 * VersesAdapter and restores any saved selection. The selection, the current action mode and the
 * parsed list are static fields, so every page shares them with VersesAdapter and
 * VerseActionCallback, which read and change them directly.
 */
package app.bible.ui;

import app.common.LogUtils;

import app.bible.BibleUtils;
import app.ui.SpacingDecoration;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.biblia.BibleBookContentActivity;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.util.ViewUtils;
import androidx.fragment.app.Fragment;

public class ChapterVersesFragment extends Fragment {

    public int bookIndex;
    public String versesText;
    public int chapter;
    public AppCompatActivity activity;

    /**
     * Non-null while the verse action bar is active; VersesAdapter starts it on a long press, and
     * VerseActionCallback sets it back to null when the mode ends.
     */
    public static ActionMode actionMode;
    /**
     * Rows from BibleUtils.parseVerses, each a String[] whose element 0 is the verse number ("0"
     * for a subtitle row) and element 1 the text. Each onCreateView overwrites it, so it holds the
     * rows of the page created last.
     */
    public static ArrayList verseList;

    /**
     * Keys are adapter positions in a chapter's row list, and a true value marks that verse as
     * selected and highlighted.
     */
    public static final SparseBooleanArray selectedVerses = new SparseBooleanArray();

    @Override
    public void onCreate(Bundle state){
        super.onCreate(state);
        if (getActivity() != null) activity = (AppCompatActivity) getActivity();
        // Without arguments the fields keep their Java defaults of 0 and null.
        if (getArguments() != null) {
            bookIndex = getArguments().getInt("bookIndex");
            versesText = getArguments().getString("verses");
            chapter = getArguments().getInt("chapter");
            Log.e("bibleTag", "onCreate:chapter == "+chapter);
            Log.e("bibleTag", "onCreate:versesText == "+versesText.substring(0, 15));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {

        View baseView = inflater.inflate(R.layout.bbl_chapter_item, container,
                false);

        // the first required view that is missing is reported below
        int missingId = R.id.chapter_text;
        TextView chapterText = (TextView) ViewBindings.findChildViewById(baseView, R.id.chapter_text);
        if (chapterText != null) {
            // As in the chapter dialog, missingId moves to each view's ID before its lookup, so
            // the exception names the first view that was not found.
            ConstraintLayout root = (ConstraintLayout) baseView;
            missingId = R.id.separator;
            View separator = ViewBindings.findChildViewById(baseView, R.id.separator);
            if (separator != null) {
                missingId = R.id.chapter_list;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(baseView, R.id.chapter_list);
                if (recycler != null) {

                    activity.getSharedPreferences("Settings", Context.MODE_PRIVATE);

                    Log.e("bibleTag", "onCreate: versesText before == "
                            +versesText.substring(0, 15));

                    LogUtils.log("onCreate:chapter == ", chapter, "bibleTag");
                    int space = ViewUtils.dpToPx(activity, 15);
                    String bookName = BibleUtils.getBookName(bookIndex);
                    // Parses this chapter's raw text into rows and publishes them through the
                    // static verseList, which onSaveInstanceState also reads.
                    verseList = BibleUtils.parseVerses(chapter, activity, versesText);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);

                    VersesAdapter adapter = new VersesAdapter();
                    adapter.context = activity;
                    adapter.chapter = chapter;
                    adapter.verses = verseList;
                    adapter.bookName = bookName;
                    adapter.highlightColor = ContextCompat.getColor(activity, R.color.yellow);
                    // The adapter is given the tag of the activity's verses pager, so the host
                    // activity must contain a view with that ID.
                    ViewPager2 viewpager = activity.findViewById(R.id.verses_pager);
                    adapter.tag = viewpager.getTag();
                    recycler.setAdapter(adapter);

                    // Adds 15 dp of spacing above and below each row and none at the sides.
                    SpacingDecoration spacingItemDecoration = new SpacingDecoration(2);
                    spacingItemDecoration.left = 0;
                    spacingItemDecoration.top = space;
                    spacingItemDecoration.right = 0;
                    spacingItemDecoration.bottom = space;

                    recycler.addItemDecoration(spacingItemDecoration);
                    recycler.setLayoutManager(manager);

                    Log.e("bibleTag", "onCreate: versesText after == "
                            +versesText.substring(0, 15));

                    LogUtils.log("onCreateView: verse 1 == ", ((String[])verseList.get(0))[1], "bibleTag");

                    chapterText.setText(String.valueOf(chapter));

                    // SRC_ATOP tints the header and separator backgrounds with the card color
                    // while keeping their shapes.
                    Drawable background = chapterText.getBackground();
                    int cardColor = BibleBookContentActivity.getCardColor(activity);
                    background.setColorFilter(new PorterDuffColorFilter(cardColor, PorterDuff.Mode.SRC_ATOP));
                    Drawable separatorBack = separator.getBackground();
                    separatorBack.setColorFilter(
                            new PorterDuffColorFilter(BibleBookContentActivity.getCardColor(activity), PorterDuff.Mode.SRC_ATOP));

                    // Restores selections written by onSaveInstanceState: keys "1" up to the list
                    // size are checked, and each true one is put back into the shared selection.
                    if (savedState != null) {
                        Bundle selected = savedState.getBundle("selections");
                        if (selected != null) {
                            for (int i = 1; i <= verseList.size(); i++) {
                                if (selected.getBoolean(String.valueOf(i))) {
                                    selectedVerses.put(i, true);
                                }
                            }
                        }
                    }

                    // Tagging the root with the chapter number lets code that holds the view tell
                    // which chapter it shows.
                    root.setTag(chapter);

                    return baseView;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(baseView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Writes nothing when no verse is selected. Otherwise it stores a nested bundle with a true
     * entry for each selected key from 1 to the list size, so selections at 2 and 5 become entries
     * "2" and "5".
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        // Save selected verses
        if (selectedVerses.size() > 0) {
            Bundle selections = new Bundle();
            for (int i = 1; i <= verseList.size(); i++) {
                if (selectedVerses.get(i)) {
                    selections.putBoolean(String.valueOf(i), true);
                }
            }
            state.putBundle("selections", selections);
        }
    }
}
