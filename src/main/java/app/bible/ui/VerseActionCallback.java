package app.bible.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

/**
 * Action-mode menu that copies or shares the verses marked in
 * ChapterVersesFragment.selectedVerses.
 */
public final class VerseActionCallback implements ActionMode.Callback {


    public final VersesAdapter adapter;
    /**
     * Each element must be a String[] whose index 1 holds the verse text.
     */
    public final ArrayList verses;
    public final String bookName;
    public final Context context;
    public final int chapter;

    public ViewPager2 viewPager;
    public MaterialCardView cardView;

    public VerseActionCallback(Context context, String bookName,
                               int chapter, ArrayList verses,
                               VersesAdapter adapter) {
        this.adapter = adapter;
        this.bookName = bookName;
        this.chapter = chapter;
        this.context = context;
        this.verses = verses;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.selection_menu, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // Copy runs only when something is selected. With no selection, a copy click falls through
        // and returns false.
        if (item.getItemId() == R.id.action_copy &&
                ChapterVersesFragment.selectedVerses.size() != 0) {
            // Copy selected items
            String selectedVersesText = buildSelectedText();
            // Get clipboard Service
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Create a new ClipData object to hold the selected text
            ClipData clip = ClipData.newPlainText(bookName, selectedVersesText);
            // Check if the clipboard service is available
            if (clipboard != null) {
                // Finishing runs onDestroyActionMode, which clears selectedVerses. The text and
                // clip must already be built by this point.
                ChapterVersesFragment.actionMode.finish();
                // Use the ClipData object to set a new clipboard item
                clipboard.setPrimaryClip(clip);
                // Notify the user about the successful copy action
                Toast.makeText(context, "Mafungu yamenakiliwa", Toast.LENGTH_SHORT).show();
            } else {
                // Handle cases where ClipboardManager service is not accessible
                Toast.makeText(context, "System is busy", Toast.LENGTH_SHORT).show();
            }
            // Returning true marks the click as handled.
            return true;
        }
        else if (item.getItemId() == R.id.action_share) {

            // Share selected verses
            String selectedVersesText = buildSelectedText();

            // Share leaves the action mode open and the selection intact, and the method returns
            // false.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, selectedVersesText);
            shareIntent.setType("text/plain");
            // A null chooser title leaves the system default in place.
            context.startActivity(Intent.createChooser(shareIntent, null));

        }

        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        // Views are looked up in the host activity each time, so context must be an Activity that
        // contains both ids.
        viewPager = ((Activity) context).findViewById(R.id.verses_pager);
        cardView = ((Activity) context).findViewById(R.id.selection);

        // Page swiping and the card are disabled while verses are being selected, then restored in
        // onDestroyActionMode.
        viewPager.setUserInputEnabled(false);
        cardView.setClickable(false);

        // false reports that the menu was not changed.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clear the selected verses and restore original state
        viewPager.setUserInputEnabled(true);
        cardView.setClickable(true);
        ChapterVersesFragment.selectedVerses.clear();
        // Rebinding every row drops the highlight spans, because selectedVerses is now empty.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        // Setting this to null lets the next long press start a new action mode.
        ChapterVersesFragment.actionMode = null;
    }

    /**
     * Builds text like "Book 3:\n\n2. text\n\n". The number printed is the verse's own number
     * (element 0 of the row), as the list may start with a subtitle row.
     */
    public String buildSelectedText() {
        StringBuilder selectedVersesBuilder = new StringBuilder();
        selectedVersesBuilder.append(bookName).append(" ").append(chapter)
                .append(":").append("\n\n");
        for (int i = 0; i < verses.size(); i++) {
            // selectedVerses is keyed by adapter position, the same index the loop uses.
            if (ChapterVersesFragment.selectedVerses.get(i)) {
                String verse = ((String[])verses.get(i))[1];
                selectedVersesBuilder.append(((String[]) verses.get(i))[0]).append(". ");
                selectedVersesBuilder.append(verse).append("\n\n");
            }
        }
        return selectedVersesBuilder.toString();
    }
}
