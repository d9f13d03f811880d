/*
 * Backs a RecyclerView in one of two modes fixed by the constructor. Mode 0 lists hymn titles held
 * in data as a String[], numbers rows from 1 and colors each case-insensitive match of the String
 * in query with highlightColor. Mode 1 turns a CornerstoneViewModel into CommentItems whose kind
 * picks a view type in getItemViewType; onCreateViewHolder maps that type to a spacer, a styled
 * text row, an image or an editable comment card, and onBindViewHolder fills each by its holder
 * class. The untyped fields data, items and query are cast per mode, so each must hold the type
 * its mode expects.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.myApp.mazala.kuakiroho.EditTextAdvanced;
import com.myApp.mazala.kuakiroho.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;

import app.binding.ItemTextBinding;
import app.lesson.ui2.BadgeHolder;
import app.lesson.ui2.CommentItem;
import app.lesson.ui2.CornerstoneViewModel;
import app.lesson.ui2.ProgressHolder;
import app.lesson.ui2.ThumbnailHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.lesson.LessonUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.lesson.ui.CommentFocusListener;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;

public final class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * 0 for the hymn-title list, 1 for the lesson list; every switch below branches on it.
     */
    public final int mode;

    /**
     * Mode 0 colors matched text with it; mode 1 stores the constructor's int i here, the same
     * value given to buildCommentItems, LessonUtils.getWeekCount and CommentFocusListener.
     */
    public int highlightColor;
    public Context context;

    public Object data;
    public Cloneable items;
    public Serializable query;

    /**
     * Mode 0 sets nothing else: the caller must assign data (String[] titles), query (String) and
     * context before the list is shown, and highlightColor before holders are made, since
     * HymnViewHolder2 reads it when built.
     */
    public SearchResultsAdapter() {
        mode = 0;
    }


    /**
     * Mode 1 builds the whole item list up front; iArr is kept in query and passed to
     * LessonUtils.buildStyledText for each text it binds.
     */
    public SearchResultsAdapter(CornerstoneViewModel cornerstoneViewModel, Context context, String str, int[] iArr, int i) {

        mode = 1;
        this.data = cornerstoneViewModel;
        new SparseArray();
        Collections.newSetFromMap(new IdentityHashMap());
        ArrayList arrayList = new ArrayList();
        CommentItem commentItem = new CommentItem();
        // This leading item has kind 0, which maps to view type 0, so position 0 is always the
        // 50dp spacer and model items start at position 1.
        commentItem.kind = 0;
        arrayList.add(commentItem);
        arrayList.addAll(cornerstoneViewModel.buildCommentItems(i, 0, str));


        this.items = arrayList;
        this.highlightColor = i;
        this.query = iArr;
        this.context = context;
    }


    @Override
    public int getItemViewType(int i) {

        switch (mode) {
            case 1:
                ArrayList list = (ArrayList) items;
                // Maps kind to view type: 16 to 3 (comment card), 15 to 2 (image), 14 to 1 (text)
                // and any other kind to 0 (spacer).
                return ((CommentItem) list.get(i)).kind == 16 ? 3 :
                        ((CommentItem) list.get(i)).kind == 15 ? 2 :
                                ((CommentItem) list.get(i)).kind == 14 ? 1 : 0;

            default:
                return super.getItemViewType(i);
        }

    }


    @Override
    public final int getItemCount() {

        switch (mode) {
            case 0:
                int itemCount;
                String str = "tag";

                // A null title array gives an empty list instead of an exception.
                if (((String[]) data) == null) {
                    itemCount = 0;
                } else {
                    Log.e(str, "getItemCount: ItemCount == " + ((String[])data).length);
                    itemCount = ((String[]) data).length;
                }
                return itemCount;

            default:
                // The count includes the leading spacer, so a view model returning three items
                // gives four.
                return ((ArrayList) items).size();
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        switch (mode) {
            case 0: {
                final HymnViewHolder2 hymnHolder;
                // 10dp in pixels, e.g. 30 px at density 3.0, used as a top margin only so rows are
                // spaced apart.
                int padding = (int) (ViewUtils.getDensity(context) * 10.0f);

                View view = View.inflate(context, R.layout.hymn_item, null);
                // Full width and wrapped height are set here because the row is inflated without a
                // parent, which drops its own layout params.
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(
                        -1,
                        -2);

                layoutParams.setMargins(0, padding, 0, 0);
                view.setLayoutParams(layoutParams);
                hymnHolder = new HymnViewHolder2(this, view);

                return hymnHolder;
            }

            default: {

                Context context = this.context;


                ViewUtils.dpToPx(context, 10);

                LayoutInflater from = LayoutInflater.from(context);
                RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, -2);
                CornerstoneViewModel cornerstoneViewModel = (CornerstoneViewModel) this.data;


                RecyclerView.ViewHolder thumbnailHolder;


                if (i == 2) {


                    // Dereferences the view model so a null one fails here with a
                    // NullPointerException before any view is built.
                    cornerstoneViewModel.getClass();


                    // Create the image view
                    ShapeableImageView imageView = new ShapeableImageView(context, null, 0);


                    RecyclerView.LayoutParams layoutParamsWrap = new RecyclerView.LayoutParams(-1, -2);

                    // All four corners are rounded with a 50f radius, so the image is rounded evenly.
                    ShapeAppearanceModel shapeModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 50.0f).build();


                    imageView.setShapeAppearanceModel(shapeModel);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(layoutParamsWrap);

                    ThumbnailHolder thumbnailHolder1 = new ThumbnailHolder(imageView);
                    thumbnailHolder = thumbnailHolder1;
                    thumbnailHolder1.thumbnail = imageView;


                } else if (i == 1) {


                    ItemTextBinding viewItemTextBinding = ItemTextBinding.inflate(from);
                    // Vertical padding is 30dp and horizontal 10dp, both scaled by density.
                    int styledPadding = (int) (ViewUtils.getDensity(context) * 30);
                    int horizontalPadding = (int) (ViewUtils.getDensity(context) * 10);


                    Object progressView = viewItemTextBinding.textView;
                    ((TextView) progressView).setPadding(horizontalPadding, styledPadding, horizontalPadding, styledPadding);

                    View itemRoot = (ConstraintLayout) viewItemTextBinding.root;
                    itemRoot.setLayoutParams(layoutParams2);

                    ProgressHolder progressHolder = new ProgressHolder(itemRoot);
                    progressHolder.progress = viewItemTextBinding;

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColorFilter(cornerstoneViewModel.getDividerColor(context), PorterDuff.Mode.SRC_ATOP);
                    gradientDrawable.setCornerRadius(45.0f);

                    // The stored setting maps to sp as textSize * 16 + 16: the default 0 gives
                    // 16sp and 0.5 gives 24sp; the comment card text uses the same formula.
                    float textSize = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                            .getFloat("textSize", 0f);
                    ((TextView) progressView).setMovementMethod(new LinkMovementMethod());
                    ((TextView) progressView).setTextSize(((textSize * 16) + 16.0f));
                    ((TextView) progressView).setTextColor(ContextCompat.getColor(context, R.color.white));

                    thumbnailHolder = progressHolder;


                } else if (i == 3) {


                    androidx.lifecycle.S_2 editCardBinding = androidx.lifecycle.S_2.H(from);


                    MaterialCardView materialCardView = (MaterialCardView) editCardBinding.b;

                    materialCardView.setLayoutParams(layoutParams2);
                    BadgeHolder badgeHolder = new BadgeHolder(materialCardView);
                    badgeHolder.badge = editCardBinding;

                    float textSize2 = context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getFloat("textSize", 0f);
                    // Built with the view model, the int held in highlightColor and mode 1, then
                    // attached to the card's EditTextAdvanced.
                    CommentFocusListener commentFocusListener = new CommentFocusListener(cornerstoneViewModel, highlightColor, 1);


                    EditTextAdvanced editTextAdvanced = (EditTextAdvanced) editCardBinding.d;
                    editTextAdvanced.setOnFocusChangeListener(commentFocusListener);

                    int dividerColor = cornerstoneViewModel.getDividerColor(context);


                    TextView textView = (TextView) editCardBinding.c;
                    textView.setBackgroundColor(dividerColor);
                    textView.setMovementMethod(new LinkMovementMethod());
                    textView.setTextSize((textSize2 * 16.0f) + 16.0f);

                    thumbnailHolder = badgeHolder;


                } else {

                    View view = new View(context);
                    // Any other type, including the leading kind-0 item, becomes an empty 50dp
                    // spacer; onBindViewHolder leaves it as is because it matches none of the
                    // holder checks.
                    RecyclerView.LayoutParams layoutParams3 = new RecyclerView.LayoutParams(-1, (int) (ViewUtils.getDensity(context) * 50));
                    view.setLayoutParams(layoutParams3);
                    thumbnailHolder = new SpacerViewHolder(view);
                }
                return thumbnailHolder;
            }
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {

        switch (mode) {

            case 0:
                HymnViewHolder2 viewHolder = (HymnViewHolder2) baseViewHolder;
                String str = "tag";

                Log.e(str, "onBindViewHolder: title == " + ((String[])this.data)[i]);
                Log.e(str, "onBindViewHolder: position == " + i);

                // Create a spannable string for the title
                String title = ((String[]) data)[i];
                SpannableString spannableString = new SpannableString(title);

                // Highlight every case-insensitive occurrence of the query in the title
                for (int start = 0; start < title.length(); ++start) {
                    // Tries each start whose character equals the query's first one ignoring case;
                    // the inner loop compares the rest and sets the span when the last character
                    // also agrees. Matches may overlap, and an empty query adds no spans. Example:
                    // title Amazing Grace with query gr fails at index 6 (g then a space) and is
                    // colored from 8 to 10 (Gr).
                    if (!((String)this.query).isEmpty() && Character.toLowerCase(((String)this.query).charAt(0)) == Character.toLowerCase(title.charAt(start))) {
                        // Skips starts where the query would run past the title's end, keeping
                        // charAt in range.
                        if (!(start + ((String)this.query).length() <= title.length())) continue;

                        for (int index = 0; index < ((String)this.query).length(); ++index) {
                            if (Character.toLowerCase(((String)this.query).charAt(index)) != Character.toLowerCase(title.charAt(start + index))) break;

                            if (index == ((String)this.query).length() - 1 && title.substring(start, start + ((String)this.query).length()).equalsIgnoreCase((String)this.query))
                                spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start + ((String)this.query).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

                // Set Title Text
                TextView titleView = viewHolder.titleView;
                titleView.setText(spannableString);

                // Set Number
                String number = String.valueOf(i + 1);
                // The number comes from the position, so titles show 1-based in array order.
                viewHolder.numberView.setText(number);


                str = "tag";
                Log.d(str, "onBindViewHolder: title == " + ((String[])data)[i]);
                Log.d(str, "onBindViewHolder: position == " + i);

                // Appearance Animation
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewHolder.itemView, View.ALPHA, 0f, 1f);
                // Every bind fades the row in over 300 ms, including recycled rows that scroll
                // back into view.
                objectAnimator.setDuration(300);
                objectAnimator.start();

                break;

            default:

                // Lesson rows are filled by holder class; a spacer matches no branch.
                boolean flag = baseViewHolder instanceof ThumbnailHolder;

                ArrayList arrayList = (ArrayList) this.items;
                Context context = this.context;

                if (flag) {

                    CornerstoneViewModel lessonCornerstoneViewModel = (CornerstoneViewModel) this.data;
                    int pagesPerWeek = lessonCornerstoneViewModel.getPagesPerWeek();
                    // The week folder comes from highlightColor and the pages per week; with the
                    // quarter's year and index it forms
                    // Lesson_Cornerstone/<year>/Quarter<index>/<week file>/<comment>, read under
                    // the app's files directory.
                    int weekCount = LessonUtils.getWeekCount(highlightColor, pagesPerWeek);

                    String thumbnailPath = "Lesson_Cornerstone/" +
                            lessonCornerstoneViewModel.getQuarterYear() +
                            "/Quarter" +
                            lessonCornerstoneViewModel.getQuarterIndex() +
                            "/" +
                            LessonUtils.getLessonFileName(weekCount) +
                            "/" +
                            ((CommentItem) arrayList.get(i)).comment;

                    GlideRequests requestManager = (GlideRequests) Glide.with(context);
                    // The image is read from a local file, and its bitmap corners are rounded with
                    // a 250 px radius.
                    requestManager.loadFile(new File(context.getFilesDir(), thumbnailPath))
                            .applyOptions(RequestOptions.bitmapTransform(new RoundedCorners(250)))
                            .into(((ThumbnailHolder) baseViewHolder).thumbnail);


                } else {

                    boolean flag2 = baseViewHolder instanceof ProgressHolder;
                    int[] iArr = (int[]) this.query;

                    // Text rows show the item's comment; comment cards tag their edit field with
                    // the item's tag, show the trimmed item text and prefill the edit field with
                    // the comment, all styled with the same int array.
                    if (flag2) {
                        ((TextView) ((ProgressHolder) baseViewHolder).progress.textView).setText(
                                LessonUtils.buildStyledText(
                                        context,
                                        ((CommentItem) arrayList.get(i)).comment,
                                        iArr));

                    } else if (baseViewHolder instanceof BadgeHolder) {

                        ((EditTextAdvanced) ((BadgeHolder) baseViewHolder).badge.d).setTag(Integer.valueOf(((CommentItem) arrayList.get(i)).tag));
                        ((TextView) ((BadgeHolder) baseViewHolder).badge.c).setText(LessonUtils.buildStyledText(context, LessonUtils.trimLessonText(((CommentItem) arrayList.get(i)).text), iArr));
                        ((EditTextAdvanced) ((BadgeHolder) baseViewHolder).badge.d).setText(LessonUtils.buildStyledText(context, ((CommentItem) arrayList.get(i)).comment, iArr));


                    }
                }
        }
    }

}
