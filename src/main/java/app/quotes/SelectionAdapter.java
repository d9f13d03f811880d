/*
 * Adapter for the quote-title list with multi-select, with title rows placed between two 30dp
 * spacers. The static QuotesListFragment.selectedItems map, keyed by adapter position, records
 * which rows are highlighted. A long press with nothing selected starts selection mode with an
 * animation that shows the toolbar and slides the side views out. Taps then toggle rows and update
 * the "Nukuu : n" count, and deselecting the last row plays the reverse animation. A tap outside
 * selection mode loads the quote for that title and opens QuoteInstance.
 */
package app.quotes;

import app.ui.SpacerViewHolder;

import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Quotations.QuoteInstance;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Each entry is a title string, and position i shows items[i-1].
     */
    public final List items;
    public final Toolbar toolbar;
    public final Context context;
    /**
     * MotionProgressListener slides and fades this view and rightView. SelectionAnimatorListener
     * makes rightView unclickable when selection starts and clickable again when it ends.
     */
    public final View leftView;
    final int accentColor;
    public final View rightView;

    public SelectionAdapter(ArrayList arrayList, Toolbar toolbar, View view, View view2, Context context) {
        this.accentColor = Color.parseColor("#9c4330");
        this.items = arrayList;
        this.leftView = view;
        this.toolbar = toolbar;
        this.context = context;
        this.rightView = view2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The two extra rows are the spacers, so an empty list still yields 2.
        return this.items.size() + 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Example: 3 titles give a count of 5, where positions 0 and 4 are spacers and 1-3 are
        // title rows.
        if (i == 0 || i == getItemCount() - 1) {
            return 1011;
        }
        return 1022;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        if (baseViewHolder instanceof SelectableViewHolder) {
            // Sets the highlighted or plain end state directly, without animation, so a recycled
            // holder does not keep the previous row's progress.
            if (QuotesListFragment.selectedItems.get(i)) {
                ((SelectableViewHolder) baseViewHolder).motionLayout.setProgress(1.0f);
            } else {
                ((SelectableViewHolder) baseViewHolder).motionLayout.setProgress(0.0f);
            }
            ((SelectableViewHolder) baseViewHolder).titleView.setText((CharSequence) this.items.get(i - 1));
            ((SelectableViewHolder) baseViewHolder).numberView.setText(String.valueOf(i));
            // onClick and onLongClick read this tag back as both the title lookup and the
            // selection key, and it is refreshed on every bind.
            baseViewHolder.itemView.setTag(Integer.valueOf(i));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        if (viewType == 1011) {
            View view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (ViewUtils.getDensity(context) * 30.0f)));
            return new SpacerViewHolder(view);
        }
        // Any type other than 1011 builds a title row from the same list item layout that
        // QuoteAdapter uses.
        View inflate = View.inflate(context, R.layout.quotes_quotations_list_item_layout, null);
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        SelectableViewHolder selectableViewHolder = new SelectableViewHolder(inflate);
        selectableViewHolder.numberView = (TextView) inflate.findViewById(R.id.number);
        selectableViewHolder.titleView = (TextView) inflate.findViewById(R.id.title);
        ConstraintLayout backgroundLayout = (ConstraintLayout) inflate.findViewById(R.id.backgroundLayout);
        selectableViewHolder.motionLayout = (MotionLayout) inflate.findViewById(R.id.motionLayout);
        // This adapter is the click and long-click listener for every title row and tells rows
        // apart by their tag.
        inflate.setOnLongClickListener(this);
        inflate.setOnClickListener(this);
        GradientDrawable gradientDrawable = new GradientDrawable();
        int i = this.accentColor;
        gradientDrawable.setColorFilter(QuotesListFragment.getBackgroundTint(context, i), PorterDuff.Mode.SRC_ATOP);
        gradientDrawable.setCornerRadius(45.0f);
        // The background and badge drawables are styled the same way as in QuoteViewHolder.
        gradientDrawable.setAlpha(102);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColorFilter(QuotesListFragment.getButtonBackgroundColor(context, i), PorterDuff.Mode.SRC_ATOP);
        gradientDrawable2.setCornerRadius(45.0f);
        selectableViewHolder.titleView.setTextColor(QuotesListFragment.getStrokeColor(context, i));
        selectableViewHolder.numberView.setTextColor(ContextCompat.getColor(context, R.color.colorOnPrimary79));
        selectableViewHolder.numberView.setBackground(gradientDrawable2);
        // The background goes on the inner backgroundLayout, not on the item view.
        backgroundLayout.setBackground(gradientDrawable);
        return selectableViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ValueAnimator ofFloat;
        MotionLayout motionLayout = (MotionLayout) view.findViewById(R.id.motionLayout);
        Context context = view.getContext();
        int intValue = ((Integer) view.getTag()).intValue();
        // With two or more rows selected, a tap just toggles this row with a MotionLayout
        // transition. The count may drop to 1, but selection mode stays.
        if (QuotesListFragment.selectedItems.size() > 1) {
            if (QuotesListFragment.selectedItems.get(intValue)) {
                QuotesListFragment.selectedItems.delete(intValue);
                motionLayout.setTransition(R.id.backgroundLayoutUnHighlighted);
                motionLayout.transitionToStart();
            } else {
                QuotesListFragment.selectedItems.put(intValue, true);
                motionLayout.setTransition(R.id.backgroundLayoutHighlighted);
                motionLayout.transitionToEnd();
            }
            String text = "Nukuu : " + String.valueOf(QuotesListFragment.selectedItems.size());
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(QuotesListFragment.AccentColor), 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.toolbar.setTitle(spannable);
            return;
        }
        // With exactly one row selected, tapping that row empties the selection and runs the 150
        // ms exit animation from 1 to 0, whose end listener hides the toolbar and leaves selection
        // mode. Tapping any other row adds it, which makes the count 2.
        if (QuotesListFragment.selectedItems.size() == 1) {
            if (QuotesListFragment.selectedItems.get(intValue)) {
                QuotesListFragment.selectedItems.delete(intValue);
                MotionLayout motionLayout2 = (MotionLayout) view.findViewById(R.id.motionLayout);
                motionLayout2.setTransition(R.id.backgroundLayoutUnHighlighted);
                ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat.addUpdateListener(new MotionProgressListener(this, motionLayout2, 1));
                ofFloat.addListener(new SelectionAnimatorListener(this, 1));
                ofFloat.setInterpolator(new DecelerateInterpolator());
                ofFloat.setDuration(150L);
                ofFloat.start();
            } else {
                QuotesListFragment.selectedItems.put(intValue, true);
                motionLayout.setTransition(R.id.backgroundLayoutHighlighted);
                motionLayout.transitionToEnd();
            }
            String text = "Nukuu : " + String.valueOf(QuotesListFragment.selectedItems.size());
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(QuotesListFragment.AccentColor), 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.toolbar.setTitle(spannable);
        } else {
            // With nothing selected, the tap opens the quote. Index 0 of loadQuoteByTitle's list
            // is sent as the quotation and index 1 as the reference, with the title as a third
            // extra.
            String titleQuote = (String) this.items.get(intValue - 1);
            ArrayList listOfQuoteStrings = QuotesListFragment.loadQuoteByTitle(this.context, (String) this.items.get(intValue - 1));
            Intent intent = new Intent(context, (Class<?>) QuoteInstance.class);
            intent.putExtra("title", titleQuote);
            intent.putExtra("quotation", (String) listOfQuoteStrings.get(0));
            intent.putExtra("reference", (String) listOfQuoteStrings.get(1));
            context.startActivity(intent);
        }
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int intValue = ((Integer) view.getTag()).intValue();
        // The title is built for a count of 1 before the check, because a long press that succeeds
        // always leaves exactly one row selected.
        String text = "Nukuu : " + String.valueOf(1);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(QuotesListFragment.AccentColor), 7, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A long press starts selection only from an empty selection; otherwise it returns false
        // and the long press is not consumed.
        if (QuotesListFragment.selectedItems.size() == 0) {
            QuotesListFragment.selectedItems.put(intValue, true);
            this.toolbar.setTitle(spannable);
            MotionLayout motionLayout = (MotionLayout) view.findViewById(R.id.motionLayout);
            motionLayout.setTransition(R.id.backgroundLayoutHighlighted);
            // Animates from 0 to 1 over 150 ms with acceleration. MotionProgressListener kind 0
            // drives the row and the side views, and SelectionAnimatorListener kind 0 shows the
            // toolbar at the start and sets selectionModeActive at the end.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            ofFloat.addUpdateListener(new MotionProgressListener(this, motionLayout, 0));
            ofFloat.addListener(new SelectionAnimatorListener(this, 0));
            ofFloat.setInterpolator(new AccelerateInterpolator());
            ofFloat.setDuration(150L);
            ofFloat.start();
            return true;
        }
        return false;
    }
}
