/*
 * Adapter for a list of titled sections, where each row holds its own nested verse list and a
 * share button. viewType 0 reads ContentFragment's static sections, uiMode and theme and uses
 * CoverViewHolder; any other value reads PromiseFragment's contentList, uiMode and theme and uses
 * SectionItemViewHolder. onCreateViewHolder styles each row. onBindViewHolder gives the row a
 * PagesAdapter over the ChapterData at its position and stores that position in the share view's
 * tag, which onClick reads back to build plain text for a share chooser. The fragment that owns
 * the data must have run onCreateView before rows are created.
 */
package app.content;


import androidx.recyclerview.widget.RecyclerView;


import app.bible.ui.ChapterData;
import app.cartoon.PagesAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import app.util.ViewUtils;
import androidx.fragment.app.FragmentActivity;

public final class SectionListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Fixed for the adapter's lifetime, and separate from the per-item view type that RecyclerView
     * passes to onCreateViewHolder.
     */
    public final int viewType;
    public final String[] titles;
    public final Context context;
    /**
     * One pool is given to every nested RecyclerView, so inner rows can be reused across outer
     * rows.
     */
    public final RecyclerView.RecycledViewPool sharedPool;
    /**
     * Both branches store the same state. viewType only matters later, when it picks the data
     * source and the share heading. context is held as a plain Context and cast back to FragmentActivity when
     * nested adapters are built.
     */
    public SectionListAdapter(FragmentActivity context, String[] titles, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1: {
                sharedPool = new RecyclerView.RecycledViewPool();
                this.titles = titles;
                this.context = context;
                break;
            }
            default: {
                sharedPool = new RecyclerView.RecycledViewPool();
                this.titles = titles;
                this.context = context;
            }
        }
    }

    /**
     * Both branches return titles.length, so the matching data list needs at least as many entries
     * as titles, or the get calls in binding throw IndexOutOfBoundsException.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0: {
                return titles.length;
            }
            default: {
                return titles.length;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                CoverViewHolder coverHolder = (CoverViewHolder) holder;
                coverHolder.titleText.setText(titles[position]);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                int count = ((ChapterData) ContentFragment.sections.get(position)).verseTexts.size();
                // The prefetch count equals the verse count, so the nested list prefetches all of
                // its rows when it first comes into view.
                layoutManager.setInitialPrefetchItemCount(count);
                PagesAdapter adapter = new PagesAdapter((ChapterData) ContentFragment.sections.get(position), count, (FragmentActivity) context, 1);
                coverHolder.recyclerView.setLayoutManager(layoutManager);
                coverHolder.recyclerView.setAdapter(adapter);
                coverHolder.recyclerView.setRecycledViewPool(sharedPool);
                // The position is stored in the tag so the single click listener can find the row;
                // it is rewritten on every bind, so a recycled view carries its current position.
                coverHolder.coverImage.setTag(position);
                break;
            }
            default: {
                SectionItemViewHolder sectionHolder = (SectionItemViewHolder) holder;
                sectionHolder.title.setText(titles[position]);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                int count = ((ChapterData) PromiseFragment.contentList.get(position)).verseTexts.size();
                layoutManager.setInitialPrefetchItemCount(count);
                PagesAdapter adapter = new PagesAdapter((ChapterData) PromiseFragment.contentList.get(position), count, (FragmentActivity) context, 2);
                sectionHolder.list.setLayoutManager(layoutManager);
                sectionHolder.list.setAdapter(adapter);
                sectionHolder.list.setRecycledViewPool(sharedPool);
                sectionHolder.shareButton.setTag(position);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                Context context = this.context;
                float s = ViewUtils.getDensity(context);
                // Explicit layout params are set because the row is inflated with a null parent,
                // which drops the root's XML layout params.
                int width = RecyclerView.LayoutParams.MATCH_PARENT;
                int height = RecyclerView.LayoutParams.WRAP_CONTENT;
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
                View layout = View.inflate(context, R.layout.item_bible_chapter, null);
                layout.setLayoutParams(params);
                CoverViewHolder holder = new CoverViewHolder(layout);
                holder.titleText = layout.findViewById(R.id.title_text_view);
                holder.recyclerView = layout.findViewById(R.id.list_view);
                CardView recyclerViewCardView = layout.findViewById(R.id.card_view);
                holder.coverImage = layout.findViewById(R.id.share_image);
                GradientDrawable backgroundDrawable = new GradientDrawable();
                // Day mode tints the row background with the palette's left colour and any other
                // mode with light_gray; alpha 102 of 255 gives 40 percent opacity, and the corner
                // radius is 45 pixels.
                backgroundDrawable.setColorFilter(ContentFragment.uiMode == Configuration.UI_MODE_NIGHT_NO
                        ? ContentFragment.theme.left
                        : ContextCompat.getColor(layout.getContext(), R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
                backgroundDrawable.setCornerRadius(45f);
                backgroundDrawable.setAlpha(102);

                // One listener, the adapter itself, serves every row, and rows are told apart by
                // the tag set in onBindViewHolder.
                holder.coverImage.setOnClickListener(this);

                // The card behind the nested list uses right in day mode and height otherwise.
                recyclerViewCardView.setCardBackgroundColor(ContentFragment.uiMode == Configuration.UI_MODE_NIGHT_NO
                        ? ContentFragment.theme.right
                        : ContentFragment.theme.height);
                holder.titleText.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.white));
                layout.setBackground(backgroundDrawable);

                return holder;
            }
            // Built the same way as case 0, but the colours come from PromiseFragment's static
            // uiMode and theme.
            default: {
                Context context = this.context;
                float s = ViewUtils.getDensity(context);
                int width = RecyclerView.LayoutParams.MATCH_PARENT;
                int height = RecyclerView.LayoutParams.WRAP_CONTENT;
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, height);
                View layout = View.inflate(context, R.layout.item_bible_chapter, null);
                layout.setLayoutParams(params);
                SectionItemViewHolder holder = new SectionItemViewHolder(layout);
                holder.title = layout.findViewById(R.id.title_text_view);
                holder.list = layout.findViewById(R.id.list_view);
                CardView recyclerViewCardView = layout.findViewById(R.id.card_view);
                holder.shareButton = layout.findViewById(R.id.share_image);
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setColorFilter(PromiseFragment.uiMode == Configuration.UI_MODE_NIGHT_NO
                        ? PromiseFragment.theme.left
                        : ContextCompat.getColor(layout.getContext(), R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
                backgroundDrawable.setCornerRadius(45f);
                backgroundDrawable.setAlpha(102);

                holder.shareButton.setOnClickListener(this);

                recyclerViewCardView.setCardBackgroundColor(PromiseFragment.uiMode == Configuration.UI_MODE_NIGHT_NO
                        ? PromiseFragment.theme.right
                        : PromiseFragment.theme.height);
                holder.title.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.white));
                layout.setBackground(backgroundDrawable);

                return holder;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (this.viewType) {
            case 0: {
                // The tag was set to the adapter position at bind time, and the cast unboxes it
                // back to an int.
                int itemPosition = (int) v.getTag();
                String chapter = titles[itemPosition];
                int count = ((ChapterData) ContentFragment.sections.get(itemPosition)).verseTexts.size();
                ChapterData chapterData = (ChapterData) ContentFragment.sections.get(itemPosition);
                // The count, each loop index and the final text are all written to the log at
                // error level under TAG.
                Log.e("TAG", "onClick: count == " + count);
                String text = "";
                // Each verse adds its value plus one, a space, its note and a blank line; e.g.
                // verseTexts 0 and 4 with notes a and b give "1 a", a blank line, "5 b", a blank
                // line.
                for (int i = 0; i < count; i++) {
                    Log.e("TAG", "onClick: i == " + i);
                    text = text.concat((((int) chapterData.verseTexts.get(i)) + 1) + " " + chapterData.verseNotes.get(i)).concat("\n\n");
                }

                // The fixed heading and the upper-cased chapter title come first, each followed by
                // a blank line, then the verse text.
                String shareText = "AHADI ZA MUNGU" + "\n\n" + chapter.toUpperCase() + "\n\n" + text;
                Log.e("TAG", "onClick: shareText == " + shareText);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");

                // A null chooser title leaves the system's default title, and the chooser is
                // started from the adapter's context.
                Intent shareIntent = Intent.createChooser(sendIntent, null);
                context.startActivity(shareIntent);
                break;
            }
            default: {
                int position = (int) v.getTag();
                String chapter = titles[position];
                int count = ((ChapterData) PromiseFragment.contentList.get(position)).verseTexts.size();
                ChapterData chapterData = (ChapterData) PromiseFragment.contentList.get(position);
                Log.e("TAG", "onClick: count == " + count);
                String text = "";
                for (int i = 0; i < count; i++) {
                    Log.e("TAG", "onClick: i == " + i);
                    text = text.concat((((int) chapterData.verseTexts.get(i)) + 1) + " " + chapterData.verseNotes.get(i)).concat("\n\n");
                }

                // The text is built as in case 0, but with a two-line heading and data from
                // PromiseFragment.contentList.
                String shareText = "AHADI ZA MUNGU, " + "\nKWAJILI YAKO\n\n" + chapter.toUpperCase() + "\n\n" + text;
                Log.e("TAG", "onClick: shareText == " + shareText);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, null);
                context.startActivity(shareIntent);
            }
        }

    }
}
