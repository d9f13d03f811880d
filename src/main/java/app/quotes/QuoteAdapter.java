/*
 * Adapter for the searchable quote list. When quotes are shown, it lays out a 30dp spacer row, one
 * row per QuoteItem and a closing spacer. When searchTextIsInteger is set, or the search text is
 * non-empty and the array is empty, it shows a single full-size search-icon row instead. Each
 * quote row highlights every case-insensitive occurrence of searchText and fades in over 300 ms on
 * each bind. The adapter reads quotes but never assigns it.
 */
package app.quotes;

import app.ui.SpacerViewHolder;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final QuotesListFragment fragment;
    /**
     * Parsed once and handed to the colour helpers that QuoteViewHolder applies to each row.
     */
    final int accentColor;
    /**
     * Stays null until assigned from outside, and getItemCount returns 0 while it is null.
     */
    public QuoteItem[] quotes;
    public final Context context;
    public boolean searchTextIsInteger;
    public String searchText;

    public QuoteAdapter(QuotesListFragment fragment, Context context) {
        this.accentColor = Color.parseColor("#9c4330");
        this.searchTextIsInteger = false;
        this.searchText = "";
        this.fragment = fragment;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        QuoteItem[] quoteItemArr = this.quotes;
        if (quoteItemArr == null) {
            return 0;
        }
        // Examples: 4 quotes give 6 rows (spacer, 4 quotes, spacer). An empty array with empty
        // search text gives 2 spacers. An empty array with search text "ab" gives 1 search-icon
        // row.
        if (!this.searchTextIsInteger && (quoteItemArr.length != 0 || this.searchText.length() == 0)) {
            StringBuilder sb = new StringBuilder("getItemCount: ItemCount == ");
            sb.append(this.quotes.length);
            Log.e("tag", sb.toString());
            return this.quotes.length + 2;
        }
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // This repeats getItemCount's condition so that view types agree with the row count. The
        // first and last positions are spacers (1011), the rest are quote rows (1022), and the
        // lone row in search mode is 1000.
        if (!this.searchTextIsInteger && (this.quotes.length != 0 || this.searchText.length() == 0)) {
            if (i == 0 || i == getItemCount() - 1) {
                return 1011;
            }
            return 1022;
        }
        return 1000;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        boolean z = baseViewHolder instanceof QuoteViewHolder;
        StringBuilder sb = new StringBuilder("onBindViewHolder: (holder instanceof  viewHolder) == ");
        sb.append(z);
        Log.e("Quotes", sb.toString());
        StringBuilder sb2 = new StringBuilder("onBindViewHolder: searchTextIsInteger == ");
        sb2.append(this.searchTextIsInteger);
        Log.e("Quotes", sb2.toString());
        if (z) {
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder) baseViewHolder;
            TextView textView = quoteViewHolder.titleView;
            // Position i maps to quotes[i-1] because position 0 is the spacer.
            String str = this.quotes[i - 1].text;
            SpannableString spannableString = new SpannableString(str);
            int color = ContextCompat.getColor(this.context, R.color.colorLessonTextHighlightedFragment);
            // Tries every start offset in the text. When the first search character matches and
            // the whole search text fits, it compares character by character and, on the last
            // character, sets a SPAN_EXCLUSIVE_EXCLUSIVE (33) span over the match. For "Hope and
            // hope" with search "hope", spans land at 0-4 and 9-13, and overlapping matches are
            // each highlighted.
            for (int i2 = 0; i2 < str.length(); i2++) {
                if (!this.searchText.isEmpty() && Character.toLowerCase(this.searchText.charAt(0)) == Character.toLowerCase(str.charAt(i2))) {
                    int i3 = i2;
                    if (this.searchText.length() + i2 <= str.length()) {
                        int i4 = 0;
                        while (i4 < this.searchText.length()) {
                            if (Character.toLowerCase(this.searchText.charAt(i4)) != Character.toLowerCase(str.charAt(i3 + i4))) {
                                break;
                            } else if (i4 == this.searchText.length() - 1 && str.substring(i2, this.searchText.length() + i2).equalsIgnoreCase(this.searchText)) {
                                spannableString.setSpan(new ForegroundColorSpan(color), i2, this.searchText.length() + i2, 33);
                            }
                            i4++;
                            i3 = i2;
                        }
                    }
                }
            }
            textView.setText(spannableString);
            // The number shown is the adapter position, so the first quote shows 1.
            quoteViewHolder.numberView.setText(String.valueOf(i));
            Log.e("Quotes", "onBindViewHolder: title text" + quoteViewHolder.titleView.getText().toString());
            Log.e("Quotes", "onBindViewHolder: hymn number" + quoteViewHolder.numberView.getText().toString());
        }
        // Every bound holder, spacers included, fades from alpha 0 to 1 over 300 ms.
        ObjectAnimator duration = ObjectAnimator.ofFloat(baseViewHolder.itemView, (Property<View, Float>) View.ALPHA, 0.0f, 1.0f).setDuration(300L);
        duration.start();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        if (i == 1011) {
            View view = new View(context);
            // The width is -1 (MATCH_PARENT), and the height is 30dp converted to pixels through
            // the density.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (ViewUtils.getDensity(context) * 30.0f)));
            return new SpacerViewHolder(view);
        } else if (i == 1000) {
            View inflate = View.inflate(context, R.layout.search_icon_layout, null);
            // The search-icon layout fills the list in both directions because it is the only row.
            inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            return new SpacerViewHolder(inflate);
        } else {
            View inflate2 = View.inflate(context, R.layout.quotes_quotations_list_item_layout, null);
            inflate2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // Any other view type, 1022 included, gets a quote row whose holder takes its colours
            // from this adapter.
            return new QuoteViewHolder(this, inflate2);
        }
    }
}
