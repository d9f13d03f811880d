/*
 * Supplies rows to a RecyclerView for four kinds of screen, chosen by the constructor used and
 * kept in adapterKind: kind 0 for a CornerstoneFragment, 1 for a LessonFragment, 2 for a list of
 * cartoon model objects and 3 for a PromisesFragment. Each constructor puts a kind-specific object
 * in items and owner, so every later method switches on adapterKind and casts both fields back to
 * the matching type. getItemViewType turns each row's numeric tag or class into a view type,
 * onCreateViewHolder builds the holder for that type, and onBindViewHolder fills it from the row.
 * For kind 3, binding loads a cover from local files or starts a Firebase Storage download, and
 * onClick opens a promise screen for the tapped card.
 */
package app.lesson.ui2;

import app.bible.ui.ChapterData;
import app.cartoon.CancelListener;
import app.cartoon.Counter;
import app.cartoon.ImageViewHolder;
import app.cartoon.PagesAdapter;
import app.cartoon.SectionViewHolder;
import app.cartoon.TextHolder;
import app.cartoon.TextViewHolder;
import app.cartoon.TitleViewHolder;
import app.cartoon.WeeklyCartoonFragment;
import app.content.CoverSuccessListener;
import app.content.DeleteFileListener;
import app.content.PromiseDetailFragment;
import app.content.PromiseSectionFragment;
import app.content.PromiseViewHolder;
import app.content.PromisesFragment;
import app.databinding.HeaderBinding;
import app.lessons.ui.LabelHolder;
import app.lessons.ui.LessonFragment;
import app.lessons.ui.PictureHolder;
import app.lessons.ui.ProgressHolder;
import app.lessons.ui.StateHolder;
import app.lessons.ui.Summary;
import app.lesson.LessonUtils;
import app.ui.AlarmSettingsFragment;
import app.ui.GlideRequests;
import app.util.ViewUtils;
import app.widget.TextBinding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.myApp.mazala.kuakiroho.EditTextAdvanced;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that views wired to this adapter can send taps to onClick;
 * only kind 3 acts on them, and kinds 0 to 2 ignore every tap.
 */
public final class ContentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener
{
    /**
     * Used as a plain Context, but kinds 0 and 1 cast it to Activity when inflating, and kind 3
     * casts it to FragmentActivity and AppCompatActivity when binding and on clicks, so those
     * kinds need an activity passed in.
     */
    public final Context context;
    // 0: cornerstone lesson, 1: lesson slides, 2: cartoon, 3: promises
    public final int adapterKind;
    /**
     * Holds an ArrayList<CommentDraft> for kind 0, the list returned by collectContentItems and
     * read as Summary rows for kind 1, the caller's ArrayList<Object> for kind 2 and the
     * FirebaseStorage instance for kind 3; because the field is typed Object, every read must cast
     * it to the type that matches adapterKind.
     */
    public final Object items;
    /**
     * The CornerstoneFragment, LessonFragment or PromisesFragment that built the adapter, or for
     * kind 2 a RecycledViewPool that all nested chapter lists share.
     */
    public final Object owner;

    /**
     * Kinds 0 to 2 count the items list; every other kind counts the owner's titles array, so
     * subtitles, coverIconIds and the static coverColors must be at least as long, or binding and
     * clicks will index past their ends.
     */
    @Override
    public final int getItemCount()
    {
        switch (this.adapterKind)
        {
            case 0:
                return ((ArrayList<?>)this.items).size();
            case 1:
                return ((ArrayList<?>)this.items).size();
            case 2:
                return ((ArrayList<?>) this.items).size();
            default:
                int length = ((PromisesFragment)this.owner).titles.length;
                return length;
        }
    }

    /**
     * Kind 0 maps CommentDraft.kind 10 to type 1, 12 to 2, 11 to 3, 16 to 4, 15 to 5, 14 to 6 and
     * any other value to 0. Kind 1 maps Summary.count 10 to 1, 15 or 16 to 3, 11 to 13 to 2 and
     * any other value to 0. Kind 2 decides by the row's class, and kind 3 uses the default type.
     */
    @Override
    public int getItemViewType(int position)
    {
        switch (this.adapterKind)
        {
            case 0:
                // The draft the kind 0 constructor adds first has kind 11, so it gets type 3 and
                // is built as the rounded status card.
                ArrayList<CommentDraft> commentItems = (ArrayList<CommentDraft>) ContentListAdapter.this.items;
                int composition = commentItems.get(position).kind;
                if (composition == 10)
                    return 1;
                composition = commentItems.get(position).kind;
                if (composition == 12)
                    return 2;
                composition = commentItems.get(position).kind;
                if (composition == 16)
                    return 4;
                composition = commentItems.get(position).kind;
                if (composition == 15)
                    return 5;
                composition = commentItems.get(position).kind;
                if (composition == 11)
                    return 3;
                composition = commentItems.get(position).kind;

                // Kind 14 gets the note layout, type 6; any value not matched above falls to 0,
                // the plain caption row.
                return (composition == 14)
                        ? 6
                        : 0;
            case 1:
                ArrayList<Summary> summaryItems = (ArrayList<Summary>) ContentListAdapter.this.items;
                // Summary.count acts here as a row tag, not a quantity: the kind 1 constructor
                // sets 15 for the first picture, 10 for the header, 11 to 13 for the three cards
                // and 16 for the optional main picture.
                int sum = summaryItems.get(position).count;
                if (sum == 10)
                    return 1;
                sum = summaryItems.get(position).count;
                if (sum == 15 || sum == 16)
                    return 3;
                sum = summaryItems.get(position).count;
                // The nested tests send counts 11, 12 and 13 to type 2 and every other count to 0;
                // for example, a count of 14 fails all three tests and becomes a plain label row.
                if (sum != 11)
                    if (summaryItems.get(position).count != 12)
                        if (summaryItems.get(position).count != 13)
                            return 0;
                return 2;
            case 2:
                // The checks run in the order TextHolder, Counter, ChapterData; any other object
                // gets type 0, and onBindViewHolder then casts that row to String.
                ArrayList<?> cartoonViewItems = (ArrayList<Object>)this.items;
                if (cartoonViewItems.get(position) instanceof TextHolder)
                    return 3;
                else if (cartoonViewItems.get(position) instanceof Counter)
                    return 1;
                return (cartoonViewItems.get(position) instanceof ChapterData)
                        ? 2
                        : 0;
            default:
                // Kind 3 has a single card layout, so one shared view type is enough.
                return super.getItemViewType(position);
        }
    }

    /**
     * Builds five fixed Summary rows and an optional sixth, then hands them to the fragment. items
     * must hold at least five strings: indexes 0 to 3 become row labels and index 4 goes to
     * collectContentItems, and a shorter list makes get throw IndexOutOfBoundsException.
     */
    public ContentListAdapter(LessonFragment lessonFragment, Context context, ArrayList<String> items)
    {
        super();
        this.adapterKind = 1;
        this.owner = lessonFragment;
        // Rows are added in this order: a picture, the header, three cards, then the optional main
        // picture.
        ArrayList<Summary> summaryData = new ArrayList<>();

        Summary summary1 = new Summary();
        // The first row names image 1 and is tagged 15, so getItemViewType gives it the full-width
        // picture layout, type 3.
        summary1.label = lessonFragment.getImageFileName(1, lessonFragment.hasImageFile(1));
        summary1.count = 15;
        summaryData.add(summary1);

        Summary summary2 = new Summary();
        summary2.label = items.get(0);
        // Tag 10 makes this the header row, type 1, which gets the tinted HeaderBinding view.
        summary2.count = 10;
        summaryData.add(summary2);

        Summary summary3 = new Summary();
        summary3.label = items.get(1);
        // Tags 11, 12 and 13 all become type 2 cards; onBindViewHolder later picks a different
        // prefix string for 11, for 12 and for the rest.
        summary3.count = 11;
        summaryData.add(summary3);

        Summary summary4 = new Summary();
        summary4.label = items.get(2);
        summary4.count = 12;
        summaryData.add(summary4);

        Summary summary5 = new Summary();
        summary5.label = items.get(3);
        summary5.count = 13;
        summaryData.add(summary5);

        // The main picture row is added only when at least one of the two main image files exists
        // and is non-empty. getMainImageFile is called again for each test, so each check reads
        // the file system afresh.
        if (lessonFragment.getMainImageFile(false).isFile() && lessonFragment.getMainImageFile(false).length() != 0
        || (lessonFragment.getMainImageFile(true).isFile() && lessonFragment.getMainImageFile(true).length() != 0))
        {
            String fileName;
            // When the true variant qualifies, the row names main.jpg even if the false variant
            // also qualifies; only when the true variant fails does it name main.png.
            if (lessonFragment.getMainImageFile(true).isFile() && lessonFragment.getMainImageFile(true).length() != 0)
                fileName = "main.jpg";
            else
                fileName = "main.png";
            Summary summary6 = new Summary();
            summary6.label = fileName;
            // Tag 16 shares type 3 with tag 15, so this row is also drawn as a full-width picture.
            summary6.count = 16;
            summaryData.add(summary6);
        }

        // The final list comes from the fragment, which receives the adapter kind, the fifth input
        // string and the rows built above.
        this.items = lessonFragment.collectContentItems(this.adapterKind, items.get(4), summaryData);
        this.context = context;
    }

//============= Cartoon================================================================
    public ContentListAdapter(Context context, ArrayList<Object> cartoonViewModel)
    {
        super();
        this.adapterKind = 2;
        // A new pool is created for each cartoon adapter and set on every chapter row's inner
        // RecyclerView in onBindViewHolder, so verse holders can be reused from one chapter to the
        // next.
        this.owner = new RecyclerView.RecycledViewPool();
        // The caller's list is stored by reference, so later changes the caller makes to it are
        // seen here. Its elements must be TextHolder, Counter, ChapterData or String, as
        // getItemViewType and onBindViewHolder expect.
        this.items = cartoonViewModel;
        this.context = context;
    }
//======================PromisesFragment=======================================================

    public ContentListAdapter(PromisesFragment promisesFragment, FragmentActivity activity)
    {
        super();
        this.adapterKind = 3;
        this.owner = promisesFragment;
        // For this kind, items holds the FirebaseStorage instance, which onBindViewHolder uses to
        // build references for cover downloads.
        this.items = FirebaseStorage.getInstance();
        ViewUtils.getDensity(promisesFragment.activity);
        ViewUtils.getDensity(activity);
        LauncherActivity.getScreenWidth(activity);
        this.context = activity;
    }

    /**
     * Starts the list with one draft tagged 11 whose text is items.get(1), then lets the fragment
     * parse items.get(2) into more drafts in the same list. items must therefore hold at least
     * three strings.
     */
    public ContentListAdapter(CornerstoneFragment cornerstoneFragment, Context context, ArrayList<String> items)
    {
        super();
        this.adapterKind = 0;
        this.owner = cornerstoneFragment;
        ArrayList<CommentDraft> commentData = new ArrayList<>();

        CommentDraft commentDraft = new CommentDraft();
        commentDraft.comment = items.get(1);
        commentDraft.kind = 11;
        commentData.add(commentDraft);

        cornerstoneFragment.parseParagraphs(1, items.get(2), commentData);
        this.items = commentData;
        this.context = context;
    }

    /**
     * Builds the view for the current adapterKind and viewType, and wraps it in a holder whose
     * fields point at the child views onBindViewHolder writes. The holder class chosen here must
     * match the instanceof checks in binding, because each kind's last branch there casts without
     * checking.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (this.adapterKind)
        {
            case 0:
                Context context = this.context;
                int textSizeSp = ViewUtils.dpToPx(context, 15);
                // These layout params are created on each call, so the top margin set for the
                // status card does not carry over to other holders.
                ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                RecyclerView.ViewHolder baseViewHolder;
                // Types 1 and 2, from draft kinds 10 and 12, share one inflated text row tinted
                // from the primary color.
                if ((viewType == 1) || (viewType == 2))
                {
                    LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                    // Inflated without a parent; the RecyclerView layout params set below then
                    // decide the row's width and height.
                    View rootView = layoutInflater.inflate(2131492981, null, false);
                    // A null root becomes an explicit NullPointerException that names the view, so
                    // the TextView cast below never receives null.
                    if (rootView == null) {
                        throw new NullPointerException("rootView");
                    }
                    TextView root = (TextView) rootView;
                    TextBinding textBinding = new TextBinding(20, root, root);

                    root.setLayoutParams(params);
                    DataHolder dataHolder = new DataHolder(root);
                    dataHolder.chart = textBinding;
                    // Masking uiMode down to its night bits lets the comparison below test day
                    // against night whatever other mode flags are set.
                    int nightMode = (context.getResources().getConfiguration().uiMode) & Configuration.UI_MODE_NIGHT_MASK;
                    // Following Color.colorToHSV, index 0 holds hue, 1 holds saturation and 2
                    // holds value.
                    float[] hsv = new float[0b11];
                    Color.colorToHSV(CornerstoneFragment.viewModel.getPrimaryColor(context), hsv);
                    // By day, the primary color keeps its hue with saturation 0.9 and value 0.2, a
                    // dark shade; at night, only value drops to 0.05 and saturation stays. For
                    // example, a primary color with hue 210 becomes HSV (210, 0.9, 0.2) by day.
                    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                        hsv[0b1] = 0.9f;
                        hsv[0b10] = 0.2f;
                        root.setBackgroundColor(Color.HSVToColor(hsv));
                    } else {
                        hsv[0b10] = 0.05f;
                        root.setBackgroundColor(Color.HSVToColor(hsv));
                    }
                    baseViewHolder = dataHolder;
                } else {
                    CornerstoneFragment cornerstoneFragment = (CornerstoneFragment) this.owner;
                    // Types 4 and 5, from draft kinds 16 and 15, go to the image branch at the
                    // end; the other types choose between the status card, the note editor and the
                    // plain caption.
                    if ((viewType != 4) && (viewType != 5))
                    {
                        if (viewType == 3)
                        {
                            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                            S_2 editCardText = S_2.L(layoutInflater);

                            // The same 45 is used twice: times density as the top margin, and as a
                            // raw pixel corner radius. At density 2.0 the margin is 90 pixels.
                            float padding = 45.0f;
                            params.topMargin = (int) (ViewUtils.getDensity(context) * padding);
                            ConstraintLayout root = (ConstraintLayout) editCardText.b;
                            root.setLayoutParams(params);
                            // The holder keeps the whole binding in status so onBindViewHolder can
                            // reach its text child later.
                            StatusHolder statusHolder = new StatusHolder(root);
                            statusHolder.status = editCardText;
                            GradientDrawable radius = new GradientDrawable();
                            // SRC_ATOP tints the rounded shape with the view model's comment text
                            // color.
                            radius.setColorFilter(CornerstoneFragment.viewModel.getCommentTextColor(cornerstoneFragment.activity), PorterDuff.Mode.SRC_ATOP);
                            radius.setCornerRadius(padding);
                            // The settings value is a scale offset that defaults to 0; the final
                            // size in sp is 16 plus 16 times it, so 0.25 gives 20sp and a missing
                            // value gives 16sp.
                            float scale = AlarmSettingsFragment.getSettingsPrefs(cornerstoneFragment.activity).getFloat("textSize", 0.0f);
                            float textSize = 16.0f;
                            MovementMethod movementMethod = LinkMovementMethod.getInstance();
                            TextView textView = (TextView) editCardText.d;
                            // LinkMovementMethod lets taps on link spans in the styled text be
                            // handled instead of ignored.
                            textView.setMovementMethod(movementMethod);
                            textView.setTextSize(scale * textSize + textSize);

                            root.setBackground(radius);
                            baseViewHolder = statusHolder;
                        } else {
                            // Type 6, from draft kind 14, builds a vertical note block in code: a
                            // description TextView above an EditTextAdvanced editor.
                            if (viewType == 6)
                            {
                                LinearLayout linearLayout = new LinearLayout(context);
                                TextView textView = new TextView(context);
                                EditTextAdvanced editTextAdv = new EditTextAdvanced(context, null, 0);

                                textView.setMovementMethod(LinkMovementMethod.getInstance());

                                // The IDs let the holder fields be found with findViewById once
                                // both views are inside the LinearLayout.
                                textView.setId(R.id.textView_NoteDescription);
                                editTextAdv.setId(R.id.editText_NoteContent);
                                linearLayout.setId(R.id.linearLayout_Note);
                                int cornerRadius = 20;
                                int textEditColor = ContextCompat.getColor(context, R.color.colorTextEdit);
                                int textViewColor = ContextCompat.getColor(context, R.color.colorText);
                                int color = CornerstoneFragment.viewModel.getMutedColor(context);
                                int size = cornerRadius;
                                GradientDrawable background = ViewUtils.createRoundedDrawable(context, color, size);
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                                float textSize = sharedPreferences.getFloat("textSize", 0.0f);
                                // Converts 20 dp and 15 dp to pixels with the display density; at
                                // density 3.0 these become 60 and 45 pixels.
                                int padding = (int) (context.getResources().getDisplayMetrics().density * 20.0f);
                                int linespace = (int) (context.getResources().getDisplayMetrics().density * 15.0f);
                                int sidepadding = (int) (context.getResources().getDisplayMetrics().density * 15.0f);
                                LinearLayout.LayoutParams layoutParamsMatchMatch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                LinearLayout.LayoutParams editparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Only the editor gets side margins, so it is inset 15 dp from
                                // both edges while the description spans the full width.
                                editparams.leftMargin = sidepadding;
                                editparams.rightMargin = sidepadding;
                                textView.setPadding(padding, linespace, padding, linespace);
                                int textSize1 = 16;
                                // The description and the editor both use 16sp scaled by the same
                                // settings factor, so they always match in size.
                                textView.setTextSize(textSize * textSize1 + textSize1);
                                textView.setAutoLinkMask(Linkify.WEB_URLS);
                                textView.setLayoutParams(layoutParamsMatchMatch);
                                textView.setTextColor(textViewColor);
                                // The focus listener captures the fragment's static position when
                                // the holder is built, so a recycled note holder keeps that
                                // position rather than the row it is later bound to.
                                final int position = CornerstoneFragment.position;
                                CornerstoneViewModel viewModel = CornerstoneFragment.viewModel;
                                editTextAdv.setOnFocusChangeListener(new app.lesson.ui.CommentFocusListener(viewModel, position, 1));
                                editTextAdv.setPadding(sidepadding, linespace, sidepadding, linespace);
                                editTextAdv.setTextSize(textSize * textSize1 + textSize1);
                                editTextAdv.setAutoLinkMask(Linkify.WEB_URLS);
                                editTextAdv.setLayoutParams(editparams);
                                editTextAdv.setTextColor(textEditColor);
                                editTextAdv.setBackground(background);
                                linearLayout.setOrientation(LinearLayout.VERTICAL);
                                linearLayout.setLayoutParams(layoutParamsMatchMatch);
                                linearLayout.addView(textView);
                                linearLayout.addView(editTextAdv);
                                LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
                                S_2.H(layoutInflater);
                                // These RecyclerView params replace the LinearLayout params set
                                // earlier, because the block is a direct child of the list, not of
                                // another LinearLayout.
                                linearLayout.setLayoutParams(params);
                                EditFieldHolder editFieldHolder = new EditFieldHolder(linearLayout);
                                editFieldHolder.title = (TextView) linearLayout.findViewById(R.id.textView_NoteDescription);
                                editFieldHolder.editor = (EditTextAdvanced) linearLayout.findViewById(R.id.editText_NoteContent);
                                baseViewHolder = editFieldHolder;
                            } else {
                                // Any other type, including 0, becomes a padded TextView with link
                                // handling and the settings-scaled size, wrapped in the
                                // CaptionHolder that binding's final branch casts to.
                                TextView textView = new TextView(context);
                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                textView.setId(R.id.textView_ContentDescription);
                                int padding = (int) (ViewUtils.getDensity(context) * 15);
                                SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                                float textSize = sharedPreferences.getFloat("textSize", 0.0f);
                                int textViewColor = ContextCompat.getColor(context, R.color.colorText);
                                LinearLayout.LayoutParams layoutParamsMatchMatch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                textView.setPadding(padding, padding, padding, padding);
                                textView.setAutoLinkMask(Linkify.WEB_URLS);
                                textView.setLayoutParams(layoutParamsMatchMatch);
                                textView.setTextColor(textViewColor);
                                textView.setTextSize(textSize * 16.0f + 16.0f);
                                Log.d("tag", "onCreateView: scaleFactor in contentText size == ".concat(String.valueOf(textSize)));
                                // These RecyclerView params replace the LinearLayout params set a
                                // few steps above; only this later call takes effect.
                                textView.setLayoutParams(params);
                                CaptionHolder captionHolder = new CaptionHolder(textView);
                                captionHolder.caption = textView;
                                baseViewHolder = captionHolder;
                            }
                        }

                    } else {
                        // FIT_CENTER with adjustViewBounds lets the full-width image view take its
                        // height from the picture's aspect ratio.
                        RecyclerView.LayoutParams widthViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        ShapeableImageView widthImageView = new ShapeableImageView(context, null, 0);
                        widthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        widthImageView.setAdjustViewBounds(true);
                        widthImageView.setLayoutParams(widthViewParams);
                        IconHolder iconHolder = new IconHolder(widthImageView);
                        iconHolder.icon = widthImageView;
                        baseViewHolder = iconHolder;
                    }
                }

                return baseViewHolder;
            case 1:
                Context context1 = this.context;
                // Every kind 1 row gets a bottom margin of the value ViewUtils.dpToPx returns for
                // 15, which spaces the rows apart.
                int textSizeSp1 = ViewUtils.dpToPx(context1, 15);
                ViewGroup.MarginLayoutParams leftParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                leftParams.bottomMargin = textSizeSp1;
                RecyclerView.ViewHolder baseViewHolder1;
                // Header rows use the same HSV tinting as kind 0's header, but start from the
                // Mustard color resource and tint the binding's label instead of its root.
                if (viewType == 1)
                {
                    LayoutInflater layoutInflater = ((Activity) context1).getLayoutInflater();
                    HeaderBinding progress = HeaderBinding.inflate(layoutInflater);
                    TextView root = (TextView) progress.root;

                    root.setLayoutParams(leftParams);
                    ProgressHolder progressHolder = new ProgressHolder(root);
                    progressHolder.progress = progress;
                    int nightMode = context1.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    float[] hsv = new float[0b11];
                    Color.colorToHSV(ContextCompat.getColor(context1, R.color.Mustard), hsv);
                    if (nightMode == Configuration.UI_MODE_NIGHT_NO)
                    {
                        hsv[0b1] = 0.9f;
                        hsv[0b10] = 0.2f;
                        ((TextView) progress.label).setBackgroundColor(Color.HSVToColor(hsv));
                    } else {
                        hsv[0b10] = 0.05f;
                        ((TextView) progress.label).setBackgroundColor(Color.HSVToColor(hsv));
                    }
                    ((TextView) progress.label).setTextColor(context1.getColor(R.color.colorText));

                    baseViewHolder1 = progressHolder;
                } else if (viewType == 3) {
                    RecyclerView.LayoutParams widthViewParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    ShapeableImageView widthImageView = new ShapeableImageView(context1);
                    widthImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    widthImageView.setAdjustViewBounds(true);
                    widthImageView.setLayoutParams(widthViewParams);
                    PictureHolder pictureHolder = new PictureHolder(widthImageView);
                    pictureHolder.iconView = widthImageView;
                    baseViewHolder1 = pictureHolder;
                } else {
                    // Type 2 builds the same rounded card as kind 0's status row, but takes its
                    // color from LessonFragment.sharedViewModel.
                    if (viewType == 2) {
                        LessonFragment lessonFragment = (LessonFragment) this.owner;
                        LayoutInflater layoutInflater = ((Activity) context1).getLayoutInflater();
                        S_2 editCardText = S_2.L(layoutInflater);

                        ConstraintLayout root = (ConstraintLayout) editCardText.b;
                        float padding = 45.0f;

                        // The card gets the shared bottom-margin params instead of the 45 dp top
                        // margin kind 0 applies to its card.
                        root.setLayoutParams(leftParams);
                        StateHolder stateHolder = new StateHolder(root);
                        GradientDrawable radius = new GradientDrawable();
                        radius.setColorFilter(LessonFragment.sharedViewModel.getCommentTextColor(lessonFragment.activity), PorterDuff.Mode.SRC_ATOP);
                        radius.setCornerRadius(padding);
                        float scale = AlarmSettingsFragment.getSettingsPrefs(lessonFragment.activity).getFloat("textSize", 0.0f);
                        float textSize = 16.0f;
                        MovementMethod movementMethod = LinkMovementMethod.getInstance();
                        TextView textView = (TextView) editCardText.d;
                        textView.setMovementMethod(movementMethod);
                        textView.setTextSize(scale * textSize + textSize);

                        root.setBackground(radius);
                        stateHolder.state = editCardText;
                        baseViewHolder1 = stateHolder;
                    } else {
                        // All remaining types become a padded plain label with link handling and
                        // the settings-scaled size.
                        TextView textView = new TextView(context1);

                        textView.setMovementMethod(LinkMovementMethod.getInstance());

                        textView.setId(R.id.textView_ContentDescription);
                        int padding = ViewUtils.dpToPx(context1, 15);
                        SharedPreferences sharedPreferences = context1.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                        float textSize = sharedPreferences.getFloat("textSize", 0.0f);
                        int textViewColor = ContextCompat.getColor(context1, R.color.colorText);
                        LinearLayout.LayoutParams layoutParamsMatchMatch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(padding, padding, padding, padding);
                        textView.setAutoLinkMask(Linkify.WEB_URLS);
                        textView.setLayoutParams(layoutParamsMatchMatch);
                        textView.setTextColor(textViewColor);
                        textView.setTextSize(textSize * 16.0f + 16.0f);
                        Log.d("tag", "onCreateView: scaleFactor in contentText size == ".concat(String.valueOf(textSize)));
                        textView.setLayoutParams(leftParams);

                        // LabelHolder is needed here because binding's final branch for kind 1
                        // casts every unmatched holder to it.
                        baseViewHolder1 = new app.lessons.ui.LabelHolder(textView);
                        ((app.lessons.ui.LabelHolder) baseViewHolder1).textView = textView;
                    }
                }


                return baseViewHolder1;
            case 2:
                Context context2 = this.context;
                // A 15 dp side margin in pixels, applied only to chapter rows.
                int sidepadding = (int) (ViewUtils.getDensity(context2) * 15.0f);
                ViewGroup.MarginLayoutParams rightParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                RecyclerView.ViewHolder baseViewHolder2;
                if (viewType == 1)
                {
                    // Counter rows fill the width, and their height is set to the value
                    // LauncherActivity.getScreenWidth returns.
                    View view = View.inflate(context2, R.layout.c_imageview, null);
                    view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, LauncherActivity.getScreenWidth(context2)));
                    baseViewHolder2 = new ImageViewHolder(view);
                } else if (viewType == 3) {
                    View view = View.inflate(context2, R.layout.c_textview, null);

                    view.setLayoutParams(rightParams);
                    baseViewHolder2 = new TitleViewHolder(view);
                } else if (viewType == 2) {
                    View view = View.inflate(context2, R.layout.c_chapterview, null);
                    rightParams.setMargins(sidepadding, 0, sidepadding, 0);
                    view.setLayoutParams(rightParams);

                    // The chapter holder receives this adapter as well as its view.
                    baseViewHolder2 = new SectionViewHolder(this, view);
                } else {
                    View view = View.inflate(context2, R.layout.c_verseview, null);
                    view.setLayoutParams(rightParams);
                    baseViewHolder2 = new TextViewHolder(view);
                }


                return baseViewHolder2;
            default:
                // Every promise card inflates the same layout; PromiseViewHolder receives this
                // adapter as well as the view.
                View view = View.inflate(this.context, R.layout.oath_card, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new PromiseViewHolder(this, view);
        }
    }

    /**
     * Dispatches first on adapterKind, then on the holder's class. Each kind ends in an unchecked
     * cast, so a holder type not made by onCreateViewHolder for that kind causes a
     * ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ArrayList<?> list;
        Context context = this.context;
        switch (this.adapterKind)
        {
            case 0:
                list = (ArrayList<?>) this.items;
                String filePath;
                if (viewHolder instanceof DataHolder)
                {
                    Log.e(Lesson.logTag, "onBindViewHolder: headerView");
                    ((TextView) ((DataHolder) viewHolder).chart.root).setText(((CommentDraft) list.get(position)).comment);
                } else if (viewHolder instanceof IconHolder) {
                    CornerstoneFragment cornerstoneFragment = (CornerstoneFragment) owner;
                    // The week folder comes from the fragment's static page position and the view
                    // model's pages per week, so a page index selects the week whose images are
                    // shown.
                    int previousWeek = LessonUtils.getWeekCount(CornerstoneFragment.position, CornerstoneFragment.viewModel.getPagesPerWeek());
                    // For example, a draft comment of pic.png in quarter 2 resolves to
                    // Lesson_Cornerstone/<year>/Quarter2/<week folder>/pic.png inside the app's
                    // files directory.
                    filePath = "Lesson_Cornerstone/" + cornerstoneFragment.quarterYear + "/Quarter" + cornerstoneFragment.quarterIndex + "/" + cornerstoneFragment.getLessonFolder(previousWeek) + "/" + ((CommentDraft) list.get(position)).comment;
                    ((GlideRequests) Glide.with(cornerstoneFragment.activity))
                            .load(new File(cornerstoneFragment.activity.getFilesDir(), filePath))
                            .transition(DrawableTransitionOptions.withCrossFade(250))
                            .into(((IconHolder) viewHolder).icon);
                } else if (viewHolder instanceof StatusHolder) {
                    CornerstoneFragment cornerstoneFragment = (CornerstoneFragment) owner;
                    // The fourth color passed to buildStyledText differs by row: status cards use
                    // the accent color, while notes and captions use the highlight color.
                    Log.e(Lesson.logTag, "onBindViewHolder: highlightsView");
                    ((TextView) ((StatusHolder) viewHolder).status.d).setText(LessonUtils.buildStyledText(context, ((CommentDraft) list.get(position)).comment, new int[]{CornerstoneFragment.viewModel.getBorderColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getOverlayColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getSubtleColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getAccentColor(cornerstoneFragment.activity)}));
                } else if (viewHolder instanceof EditFieldHolder) {
                    CornerstoneFragment cornerstoneFragment = (CornerstoneFragment) owner;
                    Log.e(Lesson.logTag, "onBindViewHolder: notesView");
                    EditFieldHolder editFieldHolder = (EditFieldHolder) viewHolder;
                    // The tag is set on every bind because holders are recycled; without this, the
                    // editor would keep the tag of the draft it showed before.
                    editFieldHolder.editor.setTag(Integer.valueOf(((CommentDraft) list.get(position)).tag));
                    // The note's description comes from the draft's text field, while the editable
                    // content comes from its comment field.
                    editFieldHolder.title.setText(LessonUtils.buildStyledText(context, ((CommentDraft) list.get(position)).text, new int[]{CornerstoneFragment.viewModel.getBorderColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getOverlayColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getSubtleColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getHighlightColor(cornerstoneFragment.activity)}));
                    editFieldHolder.editor.setText(LessonUtils.buildStyledText(context, ((CommentDraft) list.get(position)).comment, new int[]{CornerstoneFragment.viewModel.getBorderColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getOverlayColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getSubtleColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getHighlightColor(cornerstoneFragment.activity)}));
                } else {
                    // Any other holder is taken to be a CaptionHolder and shows the draft's
                    // comment.
                    CornerstoneFragment cornerstoneFragment = (CornerstoneFragment) owner;
                    Log.e(Lesson.logTag, "onBindViewHolder: contentView");
                    Log.e(Lesson.logTag, "onBindViewHolder: content == " + ((CommentDraft) list.get(position)).comment);
                    ((CaptionHolder) viewHolder).caption.setText(LessonUtils.buildStyledText(context, ((CommentDraft) list.get(position)).comment, new int[]{CornerstoneFragment.viewModel.getBorderColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getOverlayColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getSubtleColor(cornerstoneFragment.activity), CornerstoneFragment.viewModel.getHighlightColor(cornerstoneFragment.activity)}));
                }

                return;
            case 1:
                String filePath2;
                list = (ArrayList<?>) this.items;
                if (viewHolder instanceof ProgressHolder)
                {
                    ((TextView) ((ProgressHolder) viewHolder).progress.label).setText(((Summary) list.get(position)).label);
                } else if (viewHolder instanceof PictureHolder) {
                    // Same scheme as kind 0's images, but under Lesson_Powerpoint and with the
                    // folder from getLessonImagePath; the file name is the Summary label, such as
                    // main.jpg.
                    int week = LessonUtils.getWeekCount(((LessonFragment) this.owner).position, LessonFragment.sharedViewModel.getPagesPerWeek());
                    filePath2 = "Lesson_Powerpoint/" + ((LessonFragment) this.owner).quarterYear + "/Quarter" + ((LessonFragment) this.owner).quarterIndex + "/" + ((LessonFragment) this.owner).getLessonImagePath(week) + "/" + ((Summary) list.get(position)).label;
                    ((GlideRequests) Glide.with(((LessonFragment) this.owner).activity))
                            .load(new File(((LessonFragment) this.owner).activity.getFilesDir(), filePath2))
                            .transition(DrawableTransitionOptions.withCrossFade(250))
                            .into(((PictureHolder) viewHolder).iconView);
                } else if (viewHolder instanceof StateHolder) {
                    String prefixStatus;
                    String label;
                    // The prefix follows the Summary tag: 11 uses lessonElements, 12 uses
                    // previousMoments, and any other tag, which here can only be 13, uses
                    // titleComments. For example, a label X with tag 12 becomes the
                    // previousMoments string, a space, then X.
                    if (((Summary) list.get(position)).count == 11)
                    {
                        prefixStatus = ((LessonFragment) this.owner).getString(R.string.lessonElements) + " ";
                    } else if (((Summary) list.get(position)).count == 12) {
                        prefixStatus = ((LessonFragment) this.owner).getString(R.string.previousMoments) + " ";
                    } else {
                        label = ((LessonFragment) this.owner).getString(R.string.titleComments);
                        prefixStatus = label + " ";
                    }
                    label = prefixStatus + ((Summary) list.get(position)).label;

                    ((CardView) ((StateHolder) viewHolder).state.c).setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCard));
                    ((TextView) ((StateHolder) viewHolder).state.d).setText(LessonUtils.buildStyledText(context, label, new int[]{LessonFragment.sharedViewModel.getBorderColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getOverlayColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getSubtleColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getAccentColor(((LessonFragment) this.owner).activity)}));
                } else {
                    ((LabelHolder) viewHolder).textView.setText(LessonUtils.buildStyledText(context, ((Summary) list.get(position)).label, new int[]{LessonFragment.sharedViewModel.getBorderColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getOverlayColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getSubtleColor(((LessonFragment) this.owner).activity), LessonFragment.sharedViewModel.getHighlightColor(((LessonFragment) this.owner).activity)}));
                }

                return;
            case 2:
                list = (ArrayList<?>) this.items;
                if (viewHolder instanceof SectionViewHolder)
                {
                    // Each bind gives the chapter's inner list a new vertical LinearLayoutManager
                    // and a new PagesAdapter; the prefetch count asks for all verseCount inner
                    // rows when the row scrolls in.
                    ChapterData chapterData = (ChapterData) list.get(position);
                    ((SectionViewHolder) viewHolder).titleView.setText(chapterData.bookName);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
                    int verseCount = chapterData.verseTexts.size();
                    linearLayoutManager.setInitialPrefetchItemCount(verseCount);
                    ((SectionViewHolder) viewHolder).itemsView.setLayoutManager(linearLayoutManager);
                    PagesAdapter adapter = new PagesAdapter(chapterData, verseCount, this.context, 0);
                    ((SectionViewHolder) viewHolder).itemsView.setAdapter(adapter);
                    ((SectionViewHolder) viewHolder).itemsView.setRecycledViewPool((RecyclerView.RecycledViewPool) this.owner);
                    ((SectionViewHolder) viewHolder).closeButton.setTag(position);
                } else if (viewHolder instanceof ImageViewHolder) {
                    // The Counter's count selects which weekly cartoon file Glide loads.
                    int i = ((Counter) list.get(position)).count;
                    Glide
                            .with(context)
                            .load(WeeklyCartoonFragment.getWeeklyCartoonFile(this.context, i))
                            .transition(DrawableTransitionOptions.withCrossFade(250))
                            .into(((ImageViewHolder) viewHolder).imageView);
                } else if (viewHolder instanceof TitleViewHolder) {
                    String textTitle = ((TextHolder) list.get(position)).text;
                    ((TitleViewHolder) viewHolder).textView.setText(textTitle);
                } else {
                    // Type 0 rows must be plain Strings, since this cast has no check.
                    String textTitle = (String) list.get(position);
                    ((TextViewHolder) viewHolder).textView.setText(textTitle);
                }


                return;
            default:
                PromiseViewHolder holder = (PromiseViewHolder) viewHolder;
                // The card's tag is its position, which onClick reads back to pick the title,
                // cover and color; it is set on every bind so that recycled cards report their
                // current row.
                holder.itemView.setTag(Integer.valueOf(position));
                String titleText = ((PromisesFragment)this.owner).titles[position];
                holder.titleText.setText(titleText);
                String dateText = ((PromisesFragment)this.owner).subtitles[position];
                holder.dateText.setText(dateText);

                Context context3 = this.context;
                // Cover numbers start at 1: position 0 maps to cover_1 locally and promiseCover_1
                // remotely.
                int number = position + 1;
                String state = "cover_" + number;
                boolean isPresent = ((FragmentActivity)context3).getSharedPreferences("promises", 0).getBoolean(state, false);

                File coverImageFile = PromisesFragment.getPromisesCoverImage((AppCompatActivity)context3, number);
                Log.e("Ahadi", "onCreateView: coverImageFile exists == " + coverImageFile.exists());
                Log.e("Ahadi", "onCreateView: coverImageFile has data == " + (coverImageFile.length() != 0));
                Log.e("Ahadi", "onCreateView: coverImageFile size == " + coverImageFile.length());

                // A cover counts as present only if the file exists and is non-empty; an empty
                // file, such as the one createNewFile leaves before a download completes, takes
                // the server path.
                if (coverImageFile.exists() && coverImageFile.length() != 0)
                {
                    Log.e("Ahadi", "onCreateView: coverImageFile is loaded from ================= file");
                    // ImageRequestListener receives this adapter, the holder and mode 0 for a
                    // local file, or mode 1 for the fallback icon below.
                    Glide.with(((PromisesFragment) this.owner).activity).load(coverImageFile.getAbsolutePath()).transition(DrawableTransitionOptions.withCrossFade(250)).listener(new app.content.ImageRequestListener(this, holder, 0)).into(holder.coverImage);
                } else
                {
                    Log.e("Ahadi", "onCreateView: coverImageFile is loaded from ================= server");
                    // While the download runs, the card shows the icon from coverIconIds at the
                    // same position.
                    Glide.with(((PromisesFragment) this.owner).activity).load(((PromisesFragment)this.owner).coverIconIds[position]).transition(DrawableTransitionOptions.withCrossFade(250)).listener(new app.content.ImageRequestListener(this, holder, 1)).into(holder.coverImage);

                    // The remote path uses the current year and a label for the current week of
                    // the year, so each week reads from its own folder:
                    // KuaKiroho/ThePromises/<year>/<week label>/promiseCover_<n>.jpg.
                    final int oathNumber = ViewUtils.getCurrentYear();
                    final String weekNumber = ViewUtils.getWeekLabel(app.stories.StoriesFragment.currentWeekOfYear());
                    String imageFileName = "promiseCover" + "_" + number;
                    int widthImageView = LauncherActivity.getScreenWidth(holder.coverImage.getContext());
                    // getHeight returns 0 if the view has not been laid out yet, and that value is
                    // passed to the success listener as it is.
                    int heightImageView = holder.coverImage.getHeight();
                    StorageReference fileRef = ((FirebaseStorage)this.items).getReference().child("KuaKiroho/ThePromises/" + oathNumber + "/" + weekNumber + "/" + imageFileName + ".jpg");
                    final Activity activity = (Activity) holder.coverImage.getContext();
                    try {
                        String fileNamePartA = "cover_" + number;
                        // mkdirs and createNewFile make sure the folder and target file exist
                        // before getFile writes into them; both return false without error when
                        // they already exist.
                        File file = new File(activity.getFilesDir(), PromisesFragment.promisesDirectoryName());
                        file.mkdirs();
                        final File local = new File(file, fileNamePartA);
                        local.createNewFile();

                        // On success, CoverSuccessListener gets the file, the screen width, the
                        // view height and the ImageView; on cancel or failure, the local file goes
                        // to the matching listener. The task is also kept in
                        // PromisesFragment.pendingTasks.
                        FileDownloadTask uploadTask = fileRef.getFile(local);
                        uploadTask.addOnSuccessListener(new CoverSuccessListener(activity, number, local, widthImageView, heightImageView, holder.coverImage));
                        uploadTask.addOnCanceledListener(new CancelListener(local, 1));
                        uploadTask.addOnFailureListener(new DeleteFileListener(local));
                        PromisesFragment.pendingTasks.add(uploadTask);

                    }catch (IOException e) {
                        // An IOException here only prints the stack trace; no download is started
                        // and the card keeps the fallback icon.
                        e.printStackTrace();
                    }
                }

        }
    }

    /**
     * Only kinds other than 0 to 2 act on taps. v must be a promise card whose tag was set in
     * onBindViewHolder, because unboxing a missing tag throws.
     */
    @Override
    public final void onClick(View v)
    {
        switch (this.adapterKind)
        {
            case 0:
            case 1:
            case 2:
                break;
            default:
            {
                // Opens the tapped promise card with its cover image, title and color
                int index = (Integer) v.getTag();
                int number = index + 1;
                Context context = this.context;
                FragmentActivity activity = (FragmentActivity) context;
                PromisesFragment promisesFragment = (PromisesFragment) this.owner;
                boolean isFetched = activity.getSharedPreferences("promises", 0)
                        .getBoolean("cover_" + number, false);
                File coverImageFile = PromisesFragment.getPromisesCoverImage((AppCompatActivity) activity, number);
                Log.e("Ahadi", "onCreateView: coverImageFile exists == " + coverImageFile.exists());
                Log.e("Ahadi", "onCreateView: coverImageFile is not being fetched == " + !isFetched);
                String imagePath;
                // The same rule as in binding: a non-empty local file passes its absolute path,
                // otherwise imagePath holds the icon id as a decimal string, so the receiving
                // fragment must handle both forms.
                if (coverImageFile.exists() && coverImageFile.length() != 0)
                {
                    imagePath = coverImageFile.getAbsolutePath();
                    Log.e("Ahadi", "onCreateView: coverImageFile == is loaded");
                } else {
                    imagePath = String.valueOf(promisesFragment.coverIconIds[index]);
                    Log.e("Ahadi", "onCreateView: defaultImageFile == is loaded");
                }
                String header = promisesFragment.titles[index];
                // The color comes from the static coverColors array at the tapped position, so
                // that array must match the order of titles.
                int imageColor = PromisesFragment.coverColors[index];
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Cards 1 to 3 open a PromiseSectionFragment with the key sectionCode; card 4 and
                // later open a PromiseDetailFragment with the key code. For example, position 2
                // gives number 3 and the section screen, while position 3 gives number 4 and the
                // detail screen.
                if (number < 4)
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sectionCode", number);
                    bundle.putString("imagePath", imagePath);
                    bundle.putString("header", header);
                    bundle.putInt("imageColor", imageColor);
                    Fragment fragment = new PromiseSectionFragment();
                    fragment.setArguments(bundle);
                    // Replaces whatever fragment the activity's container holds with the section
                    // screen.
                    transaction.replace(2131296375, fragment, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", number);
                    bundle.putString("imagePath", imagePath);
                    bundle.putString("header", header);
                    bundle.putInt("imageColor", imageColor);
                    Fragment fragment = new PromiseDetailFragment();
                    fragment.setArguments(bundle);
                    transaction.replace(2131296375, fragment, null);
                }
                // The back stack entry named promises lets Back return to the card list; commit
                // schedules the transaction rather than running it at once.
                transaction.addToBackStack("promises");
                transaction.commit();
                break;
            }
        }
    }


    private void onNoteTapped(View v){

    }
    private void onHighlightTapped(View v){

    }
    private void onLessonTapped(View v){

    }
}
