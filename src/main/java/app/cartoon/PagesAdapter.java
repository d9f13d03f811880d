/*
 * RecyclerView adapter that shows ChapterData entries as two-line rows. onCreateViewHolder
 * inflates the shared row layout, sets its margins and padding from ViewUtils.getDensity, and
 * stores the title and extra TextViews in the holder class that mode selects. onBindViewHolder
 * casts to that same class and fills both views, so create and bind must see the same mode.
 */
package app.cartoon;


import androidx.recyclerview.widget.RecyclerView;

import app.bible.ui.ChapterData;
import app.content.TextViewHolder;
import app.content.TitleViewHolder;
import app.util.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.myApp.mazala.kuakiroho.R;

/**
 * Row i shows verseNotes.get(i) and verseTexts.get(i) + 1. Mode only picks which holder class wraps the
 * shared two_line_list row. The item count is size in every mode.
 */
public final class PagesAdapter extends RecyclerView.Adapter {

    /**
     * Final, so the holder class created in onCreateViewHolder always matches the cast in
     * onBindViewHolder.
     */
    public final int mode;
    public final ChapterData data;
    public final Context context;
    /**
     * Returned as the row count. Lists longer than size are fine; only their first size entries
     * are shown.
     */
    public final int size;

    /**
     * size must not exceed the length of data.verseNotes or data.verseTexts, because every position below
     * size reads both.
     */
    public PagesAdapter(ChapterData dt, int size, Context ctx, int mode) {
        this.mode = mode;
        this.data = dt;
        this.context = ctx;
        this.size = size;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return size;
            case 1:
                return size;
            default:
                return size;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {

        switch (mode) {
            case 0:
                PairViewHolder holder = (PairViewHolder) itemHolder;
                // A note that is not a String fails this cast. The number is unboxed to int, so a
                // null or non-Integer entry throws.
                String title = (String) data.verseNotes.get(i);
                holder.titleView.setText(title);
                // Example: a stored 0 shows as "1", so the second line counts from one.
                String count = String.valueOf((int) data.verseTexts.get(i) + 1);
                holder.countView.setText(count);
                break;

            case 1:
                TextViewHolder holder1 = (TextViewHolder) itemHolder;
                String title1 = (String) data.verseNotes.get(i);
                holder1.titleText.setText(title1);
                String count1 = String.valueOf((int) data.verseTexts.get(i) + 1);
                holder1.subtitleText.setText(count1);
                break;
            default:
                TitleViewHolder holder2 = (TitleViewHolder) itemHolder;
                String title2 = (String) data.verseNotes.get(i);
                holder2.title.setText(title2);
                String count2 = String.valueOf((int) data.verseTexts.get(i) + 1);
                holder2.subtitle.setText(count2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        switch (mode) {
            case 0:
                // Inflated with no parent, so the row gets no layout params from the layout file.
                // The MATCH_PARENT by WRAP_CONTENT params below supply them, making the row as
                // wide as the list.
                View v = View.inflate(context, R.layout.two_line_list, null);

                ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // 14 times the value from ViewUtils.getDensity, truncated to int. A value of 2.0
                // gives 28 px, used for both side margins and the bottom padding.
                int margin = (int) (ViewUtils.getDensity(context) * 14);

                params.setMarginEnd(margin);
                params.setMarginStart(margin);
                // Using bottom padding, not a margin, puts the gap between rows inside each row's
                // own height.
                v.setPadding(0, 0, 0, margin);
                v.setLayoutParams(params);

                // Both TextViews are looked up once here and kept, so binding only sets text.
                final PairViewHolder mHolder = new PairViewHolder(v);
                mHolder.titleView = v.findViewById(R.id.title);
                mHolder.countView = v.findViewById(R.id.extra);

                return mHolder;

            // Same row setup as mode 0. Only the holder class and its field names differ.
            case 1:
                View v1 = View.inflate(context, R.layout.two_line_list, null);

                ViewGroup.MarginLayoutParams params1 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                int margin1 = (int) (ViewUtils.getDensity(context) * 14);

                params1.setMarginEnd(margin1);
                params1.setMarginStart(margin1);
                v1.setPadding(0, 0, 0, margin1);
                v1.setLayoutParams(params1);

                final TextViewHolder mHolder1 = new TextViewHolder(v1);
                mHolder1.titleText = v1.findViewById(R.id.title);
                mHolder1.subtitleText = v1.findViewById(R.id.extra);

                return mHolder1;
            // Same row setup again, this time wrapped in TitleViewHolder.
            default:
               View v2 = View.inflate(context, R.layout.two_line_list, null);

                ViewGroup.MarginLayoutParams params2 = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                int margin2 = (int) (ViewUtils.getDensity(context) * 14);

                params2.setMarginEnd(margin2);
                params2.setMarginStart(margin2);
                v2.setPadding(0, 0, 0, margin2);
                v2.setLayoutParams(params2);

                final TitleViewHolder mHolder2 = new TitleViewHolder(v2);
                mHolder2.title = v2.findViewById(R.id.title);
                mHolder2.subtitle = v2.findViewById(R.id.extra);

                return mHolder2;
        }
    }
}
