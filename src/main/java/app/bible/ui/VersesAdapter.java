/*
 * Binds a chapter's parsed rows to a verse list and handles verse selection by touch. Rows whose
 * element 0 is "0" are shown as subtitles and the rest as numbered verses; each verse's text view
 * carries its adapter position as a tag. A long press while no action mode is running selects that
 * verse and starts the action bar. After that, taps toggle verses, and deselecting the last one
 * ends the mode. The selection lives in ChapterVersesFragment's static fields, which
 * VerseActionCallback shares.
 */
package app.bible.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

public final class VersesAdapter extends RecyclerView.Adapter
        implements View.OnLongClickListener, View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int VERSE_ITEM = 0;
    private static final int SUBTITLE_ITEM = 20;

    /**
     * Must be set before the adapter is attached, since getItemCount reads its size.
     */
    public ArrayList verses;

    public Context context;
    public String bookName;
    public int highlightColor;

    public int chapter;
    public Object tag;

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A row is a subtitle exactly when element 0 equals "0".
        String separator = ((String[])verses.get(position))[0];

        if (separator.equalsIgnoreCase("0")) {
            Log.e("bibleTag", "getItemViewType: position " +
                    position +
                    " == SUBTITLE_ITEM");
            return SUBTITLE_ITEM;
        }
        else {
            Log.e("bibleTag", "getItemViewType: position " +
                    position +
                    " == VERSE_ITEM");
        }
        return VERSE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        if (vh instanceof SubtitleViewHolder subtitleHolder) {

            String title = ((String[])verses.get(position))[1];
            subtitleHolder.titleText.setText(title);

        }
        else {
            // Rebinding reapplies the highlight from the shared selection, so a recycled view
            // shows the right state for its new position.
            if (ChapterVersesFragment.selectedVerses.get(position)) {
                String verse = ((String[])verses.get(position))[1];
                SpannableString content = new SpannableString(verse);
                // The span covers the whole verse text.
                content.setSpan(new BackgroundColorSpan(highlightColor), 0,
                        verse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((VerseViewHolder) vh).textVerse.setText(content);
            }
            else ((VerseViewHolder) vh).textVerse.setText(((String[])verses.get(position))[1]);
            ((VerseViewHolder) vh).textNumber.setText(((String[])verses.get(position))[0]);
            ((VerseViewHolder) vh).textVerse.setTag(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // Rows fill the width and take their content's height; verse rows also get margins and
        // bottom padding.
        RecyclerView.LayoutParams params =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        if (type == SUBTITLE_ITEM) {

            View subtitleView = View.inflate(
                    context, R.layout.bbl_subtitle, null);
            subtitleView.setLayoutParams(params);

            return new SubtitleViewHolder(subtitleView);
        }

        View versesView = View.inflate(
                context, R.layout.bbl_verse_item, null);

        // 14 dp in pixels (42 at density 3), used for the start and end margins and for the bottom
        // padding.
        int v_space = (int) (14 * ViewUtils.getDensity(context));
        params.setMarginEnd(v_space);
        params.setMarginStart(v_space);
        versesView.setPadding(0, 0, 0, v_space);

        versesView.setLayoutParams(params);
        VerseViewHolder holder = new VerseViewHolder(versesView);
        holder.textVerse = versesView.findViewById(R.id.verse_text);
        holder.textNumber = versesView.findViewById(R.id.verse_number);
        // Only the verse text listens for touches, and its tag, set in onBindViewHolder, gives the
        // position.
        holder.textVerse.setOnLongClickListener(this);
        holder.textVerse.setOnClickListener(this);
        return holder;
    }

    @Override
    public boolean onLongClick(View v) {

        // A long press starts selection only when no action mode is running; otherwise the method
        // returns false and leaves the press unconsumed.
        if (ChapterVersesFragment.actionMode == null) {

            // Get the position of the item that was long-clicked
            int position = (int) v.getTag();

            // Highlight the selected verse
            String verse = ((String[])verses.get(position))[1];

            Log.e("bibleTag", "onLongClick: action mode is null, "
                    + (ChapterVersesFragment.actionMode == null));

            SpannableString content = new SpannableString(verse);
            content.setSpan(new BackgroundColorSpan(highlightColor),
                    0, verse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) v).setText(content);

            // Mark verse as selected
            ChapterVersesFragment.selectedVerses.put(position, true);

            // The callback gets the same rows and this adapter, so it can read the selected rows
            // and redraw them when the mode ends.
            VerseActionCallback actionCallback =
                    new VerseActionCallback(
                            context,
                            bookName,
                            chapter,
                            verses,
                            this);

            // Start Verse Actions toolbar
            ChapterVersesFragment.actionMode =
                    ((Activity) context).startActionMode(actionCallback);

            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position stored during binding.
        int position = (int) v.getTag();
        SparseBooleanArray selectedVerses = ChapterVersesFragment.selectedVerses;
        // With several verses selected, a tap toggles the tapped verse, and the mode stays open
        // even when that removes one.
        if (selectedVerses.size() > 1) {
            String text = ((String[])verses.get(position))[1];
            // Highlighting wraps the whole text in a background span; unhighlighting sets the
            // plain String of the current text, which drops the span.
            if (!selectedVerses.get(position)) {
                SpannableString content = new SpannableString(text);
                content.setSpan(new BackgroundColorSpan(highlightColor),
                        0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) v).setText(content);
                selectedVerses.put(position, true);
            } else {
                ((TextView) v).setText(((TextView)v).getText().toString());
                selectedVerses.delete(position);
            }
        }
        else if (selectedVerses.size() == 1) {
            // With exactly one verse selected, tapping another verse adds it, while tapping the
            // selected one removes it and finishes the action mode. For example, with the
            // selection {4}, tapping 4 empties it, and VerseActionCallback.onDestroyActionMode
            // then clears and redraws. With nothing selected, a tap does nothing.
            if (!selectedVerses.get(position)) {
                String text = ((String[])verses.get(position))[1];
                SpannableString content = new SpannableString(text);
                content.setSpan(new BackgroundColorSpan(highlightColor),
                        0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) v).setText(content);
                selectedVerses.put(position, true);
            }
            else {
                ((TextView) v).setText(((TextView)v).getText().toString());
                selectedVerses.delete(position);
                ChapterVersesFragment.actionMode.finish();
                ChapterVersesFragment.actionMode = null;
            }
        }
    }

}
