/*
 * Lays out one lesson page as a vertical list: a leading grid-or-spacer row, a section card, then
 * the text and comment rows that LessonViewModel.parseComments pulls out of the page markup. The
 * kind in each CommentRow sets the view type, the view type picks the holder built in
 * onCreateViewHolder, and onBindViewHolder then works by holder class. model parses comments,
 * colors rows and feeds the nested page grid, while pages supplies only the card's color, title
 * and icon.
 */
package app.lesson.ui3;

import app.binding.ItemTextBinding;
import app.lesson.LessonUtils;
import app.lesson.ui.CommentFocusListener;
import app.ui.GridSpacingDecoration;
import app.ui.SpacerViewHolder;
import app.util.ViewUtils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.EditTextAdvanced;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

import databinding.ItemCommentEditBinding;
import databinding.LessonCardBinding;

public final class CommentsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<CommentRow> items;
    public final LessonViewModel model;
    public final LessonViewModel pages;
    /**
     * Shared by every nested page grid this adapter builds, so button holders scrolled out of one
     * grid can be reused by another.
     */
    public final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    public final boolean showGrid;
    public final int[] colors;
    /**
     * Page position for this list: it picks the card's title and icon, becomes the nested grid's
     * first page, selects the comment map read while parsing, and is handed to each comment
     * field's focus listener.
     */
    public final int quarter;

    /**
     * Rows are built once here, so later changes to data are not seen. Example: "Intro <Why?> End"
     * gives kinds 0, 15, 14, 16, 14, the prompt numbered 0. If data holds a '<', model must
     * already hold a comment map for quarter, because parsing reads the saved answer.
     */
    public CommentsAdapter(LessonViewModel model, Context context, String data, LessonViewModel pages, boolean showGrid, int[] colors, int quarter) {
        this.model = model;
        ArrayList<CommentRow> rows = new ArrayList<>();
        CommentRow header = new CommentRow();
        header.kind = 0;
        rows.add(header);
        CommentRow quarterRow = new CommentRow();
        quarterRow.body = String.valueOf(quarter);
        quarterRow.kind = 15;
        rows.add(quarterRow);
        rows.addAll(model.parseComments(quarter, 0, data));
        this.items = rows;
        this.showGrid = showGrid;
        this.pages = pages;
        this.quarter = quarter;
        this.colors = colors;
        this.context = context;
    }

    /**
     * Maps kind to view type: 16→3 (comment input), 15→2 (card), 14→1 (text), any other→0.
     * onCreateViewHolder switches on the same numbers.
     */
    @Override
    public int getItemViewType(int i) {
        ArrayList<CommentRow> arrayList = this.items;
        if (arrayList.get(i).kind == 16) {
            return 3;
        }
        if (arrayList.get(i).kind == 15) {
            return 2;
        }
        return arrayList.get(i).kind == 14 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each holder class matches one view type, so each branch only sees rows of its own kind;
        // a spacer holder matches no branch and is left as created.
        LessonViewModel pages = this.pages;
        int quarter = this.quarter;
        Context baseContext = this.context;
        int[] colors = this.colors;
        if (viewHolder instanceof CardHolder) {
            CardHolder cardHolder = (CardHolder) viewHolder;
            ((CardView) cardHolder.binding.forReadingsItem).setCardBackgroundColor(pages.getBackgroundColor(baseContext));
            ((TextView) cardHolder.binding.descReading).setText(pages.getContentTitle(quarter));
            // The icon loads through Glide and fades in over 250 ms. Title and icon go through
            // getContentIndex, so with pagesPerWeek 8 a quarter of 3 gives slot 3 and 16 wraps to
            // slot 8.
            Glide.with(baseContext).load(pages.getContentIcon(baseContext, quarter)).transition(DrawableTransitionOptions.withCrossFade(250)).into((ImageView) cardHolder.binding.infoIcon);
        } else if (viewHolder instanceof BindingHolder) {
            ((TextView) ((BindingHolder) viewHolder).binding.textView).setText(LessonUtils.buildStyledText(baseContext, this.items.get(i).body, colors));
        } else if (viewHolder instanceof EditHolder) {
            // Tag, prompt and body are all reset on every bind, because a recycled holder still
            // carries the previous row's text and comment number.
            EditHolder editHolder = (EditHolder) viewHolder;
            ((EditTextAdvanced) editHolder.binding.commentEdit).setTag(Integer.valueOf(this.items.get(i).tag));
            ((TextView) editHolder.binding.commentPrompt).setText(LessonUtils.buildStyledText(baseContext, LessonUtils.trimLessonText(this.items.get(i).text), colors));
            ((EditTextAdvanced) editHolder.binding.commentEdit).setText(LessonUtils.buildStyledText(baseContext, this.items.get(i).body, colors));
        } else if (viewHolder instanceof RecyclerHolder) {
            // A fresh 3-column manager and adapter are built on each bind; prefetching 7 matches
            // the adapter's seven buttons, so the whole grid can be laid out before it scrolls
            // into view.
            LinearLayoutManager gridLayoutManager = new GridLayoutManager(baseContext, 3);
            gridLayoutManager.setInitialPrefetchItemCount(7);
            int spacingInPixels = 10;
            GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(3, spacingInPixels, false);
            PagesAdapter pagesAdapter = new PagesAdapter(this.model, baseContext, quarter);
            RecyclerHolder recyclerHolder = (RecyclerHolder) viewHolder;
            // A recycled holder keeps the decoration added on an earlier bind; adding one each
            // time would apply the spacing again.
            if (recyclerHolder.recyclerView.getItemDecorationCount() == 0) {
                recyclerHolder.recyclerView.addItemDecoration(gridSpacingDecoration);
            }
            recyclerHolder.recyclerView.setLayoutManager(gridLayoutManager);
            recyclerHolder.recyclerView.setAdapter(pagesAdapter);
            recyclerHolder.recyclerView.setRecycledViewPool(this.viewPool);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context baseContext = this.context;
        ViewUtils.dpToPx(baseContext, 10);
        LayoutInflater inflater = LayoutInflater.from(baseContext);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: rows span the list's width and size their
        // own height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        if (i == 2) {
            View view = inflater.inflate(R.layout.lesson_card, null, false);
            // missingId is moved forward before each lookup, so if a child is absent the exception
            // below names the view that failed.
            int missingId = R.id.forReadingsItem;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.forReadingsItem);
            if (cardView != null) {
                missingId = 2131296818;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131296818);
                if (imageView != null) {
                    missingId = R.id.descReading;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.descReading);
                    if (textView != null) {
                        LinearLayout root = (LinearLayout) view;
                        LessonCardBinding cardBinding = new LessonCardBinding(root, cardView, imageView, textView);
                        root.setLayoutParams(layoutParams);
                        CardHolder cardHolder = new CardHolder(root);
                        cardHolder.binding = cardBinding;
                        return cardHolder;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LessonViewModel model = this.model;
        // Padding is in pixels scaled by screen density; at density 2 that is 60 px top and bottom
        // and 20 px at the sides.
        if (i == 1) {
            ItemTextBinding binding = ItemTextBinding.inflate(inflater);
            int verticalPadding = (int) (ViewUtils.getDensity(baseContext) * 30);
            int horizontalPadding = (int) (ViewUtils.getDensity(baseContext) * 10);
            ((TextView) binding.textView).setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            View root = (ConstraintLayout) binding.root;
            root.setLayoutParams(layoutParams);
            BindingHolder bindingHolder = new BindingHolder(root);
            bindingHolder.binding = binding;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColorFilter(model.getHighlightColor(baseContext), PorterDuff.Mode.SRC_ATOP);
            gradientDrawable.setCornerRadius(45.0f);
            // Text size is 16 sp plus 16 times the saved textSize setting, which defaults to 0; a
            // setting of 0.5 gives 24 sp.
            float f = baseContext.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0f);
            ((TextView) binding.textView).setMovementMethod(new LinkMovementMethod());
            ((TextView) binding.textView).setTextSize((f * 16.0f) + 16.0f);
            ((TextView) binding.textView).setTextColor(ContextCompat.getColor(baseContext, R.color.textM));
            return bindingHolder;
        } else if (i != 3) {
            if (this.showGrid) {
                RecyclerView recyclerView = new RecyclerView(baseContext, null);
                recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new RecyclerHolder(recyclerView);
            }
            // Without the grid, a zero-height view still fills position 0, so the card and comment
            // rows keep their indices.
            View view = new View(baseContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, (int) (ViewUtils.getDensity(baseContext) * 0)));
            return new SpacerViewHolder(view);
        } else {
            // The focus listener is made once per holder with this list's position and the
            // constant 2; the row-specific comment number reaches the field only through the tag
            // set at bind time. Only the prompt follows the saved size setting, not the edit
            // field.
            ItemCommentEditBinding editBinding = ItemCommentEditBinding.inflate(inflater);
            View root = (MaterialCardView) editBinding.rootView;
            root.setLayoutParams(layoutParams);
            EditHolder editHolder = new EditHolder(root);
            editHolder.binding = editBinding;
            float f2 = baseContext.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0f);
            ((EditTextAdvanced) editBinding.commentEdit).setOnFocusChangeListener(new CommentFocusListener(model, this.quarter, 2));
            ((TextView) editBinding.commentPrompt).setBackgroundColor(model.getHighlightColor(baseContext));
            ((TextView) editBinding.commentPrompt).setMovementMethod(new LinkMovementMethod());
            ((TextView) editBinding.commentPrompt).setTextSize((f2 * 16.0f) + 16.0f);
            return editHolder;
        }
    }
}
