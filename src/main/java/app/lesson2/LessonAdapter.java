/*
 * Turns one lesson's list of strings into a RecyclerView feed of a title, labelled cards, body
 * paragraphs and stored images. One of two constructors fixes kind, the host fragment class and
 * the item model, and builds items once. getItemViewType maps each item's numeric code to a view
 * type, and onCreateViewHolder builds a view and a holder class for that kind and type.
 * onBindViewHolder then picks a branch by holder class to fill styled text through
 * LessonUtils.buildStyledText, or to load an image with Glide from the app's files directory. The
 * host fragment's view model supplies colors and the quarter path segments.
 */
package app.lesson2;

import app.R;
import app.lesson.LessonUtils;
import app.ui.AlarmFragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.util.ArrayList;

import app.util.ViewUtils;
import databinding.ItemCardTextBinding;
import headers.Overlay12;

public final class LessonAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Must be an Activity, because onCreateViewHolder casts it to Activity to get a layout
     * inflater for the bound layouts.
     */
    public final Context context;
    /**
     * Palette passed unchanged to LessonUtils.buildStyledText each time a text row is bound.
     */
    public final int[] colors;
    /**
     * Either a TextLessonFragment or an ImageLessonFragment matching kind; create and bind methods
     * cast it by kind, and each constructor sets both together so they agree.
     */
    public final Fragment host;
    /**
     * Lesson number; it picks the lesson folder through lessonFolderName and, in the image
     * constructor, the per-paragraph image files.
     */
    public final int unit;
    // 0: image lesson (ItemState items), 1: text lesson (LessonPart items)
    public final int kind;
    /**
     * Holds ItemState entries when kind is 0 and LessonPart entries when kind is 1; this class
     * fills it only in the constructors.
     */
    public final ArrayList items;

    /**
     * Expects at least six strings: 0 is the title, 1 to 3 are optional labelled sections, and 5
     * is the body passed to buildContentItems; index 4 is not read here. The title and a type 16
     * image entry always come first, and only the image's file name depends on hasImageFile.
     */
    public LessonAdapter(TextLessonFragment fragment, Context context, ArrayList<String> arrayList, int[] colors, int i) {
        super();
        this.kind = 1;
        this.host = fragment;
        // Throws NullPointerException right away if fragment is null.
        fragment.getClass();
        ArrayList arrayList2 = new ArrayList();
        LessonPart lessonPart = new LessonPart();
        lessonPart.text = (String) arrayList.get(0);
        lessonPart.type = 10;
        arrayList2.add(lessonPart);
        boolean hasImageFile = fragment.hasImageFile(1, i);
        LessonPart lessonPart2 = new LessonPart();
        lessonPart2.text = TextLessonFragment.imageFileName(1, hasImageFile);
        lessonPart2.type = 16;
        arrayList2.add(lessonPart2);
        // A section is kept only when it is non-null, is not the text "null" in any letter case,
        // and has at least one non-whitespace code point; otherwise the list has no entry of that
        // type.
        if (arrayList.get(1) != null && !((String) arrayList.get(1)).equalsIgnoreCase("null")) {
            String str = (String) arrayList.get(1);
            int length = str.length();
            // set when the text has only whitespace
            boolean blank = false;
            int i2 = 0;
            // Scans by code point, stepping by Character.charCount so a surrogate pair counts as
            // one step; " \t" runs off the end and sets blank, while " x" stops at index 1 and
            // keeps the section.
            while (true) {
                if (i2 >= length) {
                    blank = true;
                    break;
                } else if (!Character.isWhitespace(str.codePointAt(i2))) {
                    break;
                } else {
                    i2 += Character.charCount(str.codePointAt(i2));
                }
            }
            if (!blank) {
                LessonPart lessonPart3 = new LessonPart();
                lessonPart3.text = (String) arrayList.get(1);
                lessonPart3.type = 11;
                arrayList2.add(lessonPart3);
            }
        }
        if (arrayList.get(2) != null && !((String) arrayList.get(2)).equalsIgnoreCase("null")) {
            String str2 = (String) arrayList.get(2);
            int length2 = str2.length();
            boolean blank2 = false;
            int i3 = 0;
            while (true) {
                if (i3 >= length2) {
                    blank2 = true;
                    break;
                } else if (!Character.isWhitespace(str2.codePointAt(i3))) {
                    break;
                } else {
                    i3 += Character.charCount(str2.codePointAt(i3));
                }
            }
            if (!blank2) {
                LessonPart lessonPart4 = new LessonPart();
                lessonPart4.text = (String) arrayList.get(2);
                lessonPart4.type = 12;
                arrayList2.add(lessonPart4);
            }
        }
        // Same test as the two above, except that the type 13 entry is added inside the loop at
        // the first non-whitespace code point instead of through a flag.
        if (arrayList.get(3) != null && !((String) arrayList.get(3)).equalsIgnoreCase("null")) {
            String str3 = (String) arrayList.get(3);
            int length3 = str3.length();
            int i4 = 0;
            while (true) {
                if (i4 >= length3) {
                    break;
                } else if (!Character.isWhitespace(str3.codePointAt(i4))) {
                    LessonPart lessonPart5 = new LessonPart();
                    lessonPart5.text = (String) arrayList.get(3);
                    lessonPart5.type = 13;
                    arrayList2.add(lessonPart5);
                    break;
                } else {
                    i4 += Character.charCount(str3.codePointAt(i4));
                }
            }
        }
        // The partial list and the body string at index 5 go to the fragment, and its returned
        // list becomes items; the final order and any further entry types depend on that method.
        this.items = fragment.buildContentItems(arrayList2, (String) arrayList.get(5), i, 1);
        this.colors = colors;
        this.unit = i;
        this.context = context;
    }

    /**
     * Expects at least six strings. Unlike the text constructor, entries 0 to 4 are always added
     * as types 10 to 14, even when null or blank, and entry 5 must be non-null because it is
     * split.
     */
    public LessonAdapter(ImageLessonFragment imageLessonFragment, Context context, ArrayList<String> arrayList, int[] colors, int unit) {
        super();
        kind = 0;
        this.host = imageLessonFragment;
        imageLessonFragment.getClass();
        ArrayList arrayList2 = new ArrayList();
        ItemState itemState = new ItemState();
        itemState.title = arrayList.get(0);
        itemState.index = 10;
        arrayList2.add(itemState);
        ItemState itemState2 = new ItemState();
        itemState2.title = arrayList.get(1);
        itemState2.index = 11;
        arrayList2.add(itemState2);
        ItemState itemState3 = new ItemState();
        itemState3.title = arrayList.get(2);
        itemState3.index = 12;
        arrayList2.add(itemState3);
        ItemState itemState4 = new ItemState();
        itemState4.title = arrayList.get(3);
        itemState4.index = 13;
        arrayList2.add(itemState4);
        ItemState itemState5 = new ItemState();
        itemState5.title = arrayList.get(4);
        itemState5.index = 14;
        arrayList2.add(itemState5);
        int i = 0;
        // Only logs each fixed entry's type and text; the list is not changed.
        while (i < arrayList2.size()) {
            int index = ((ItemState) arrayList2.get(i)).index;
            if(index == 15) Log.e("TAG", "handleContentWithImageSpaces: tag == CONTENT_TEXT");
            else if(index == 16) Log.e("TAG", "handleContentWithImageSpaces: tag == STORY_IMAGE");
            else if(index == 10) Log.e("TAG", "handleContentWithImageSpaces: tag == TITLE");
            else if(index == 11) Log.e("TAG", "handleContentWithImageSpaces: tag == REFERENCE");
            else if(index == 12) Log.e("TAG", "handleContentWithImageSpaces: tag == BIBLE_TEXT");
            else if(index == 13) Log.e("TAG", "handleContentWithImageSpaces: tag == MESSAGE");
            else if(index == 14) Log.e("TAG", "handleContentWithImageSpaces: tag == PARENTS_NOTE");
            Log.e("TAG", "handleContentWithImageSpaces: data === " + ((ItemState) arrayList2.get(i)).title);
            Log.e("TAG", "handleContentWithImageSpaces: =======================================");
            i++;
        }

        int i2 = 0;

        // The body is cut at each "@@@"; String.split drops trailing empty pieces, so "A@@@B@@@"
        // gives two paragraphs, and an empty body still gives one empty paragraph. Paragraph n,
        // counted from 1, is followed by an image entry when either variant of image n is a
        // non-empty file.
        for (String str : arrayList.get(5).split("@@@")) {
            ItemState itemState6 = new ItemState();
            itemState6.title = str;
            itemState6.index = 15;
            arrayList2.add(itemState6);
            int i3 = i2 + 1;
            // Example: for "A@@@B" where only image 2 exists, and only in the true variant, items
            // end with paragraph A, paragraph B, then an image entry named imageFileName(2, true).
            if ((imageLessonFragment.lessonImageFile(i3, unit, false).isFile() && imageLessonFragment.lessonImageFile(i3, unit, false).length() != 0) || (imageLessonFragment.lessonImageFile(i3, unit, true).isFile() && imageLessonFragment.lessonImageFile(i3, unit, true).length() != 0)) {
                // When both variants exist the true variant is chosen, since z checks only that
                // one.
                boolean z = imageLessonFragment.lessonImageFile(i3, unit, true).isFile() && imageLessonFragment.lessonImageFile(i3, unit, true).length() != 0;
                ItemState itemState7 = new ItemState();
                itemState7.title = ImageLessonFragment.imageFileName(i3, z);
                itemState7.index = 16;
                arrayList2.add(itemState7);
            }
            i2 = i3;
        }
        this.items = arrayList2;
        this.colors = colors;
        this.unit = unit;
        this.context = context;
    }

    /**
     * Maps item codes to view types: 10 gives 1 (title) and 11 to 14 give 2 (labelled card). Kind
     * 0 maps 16 to 3, kind 1 maps 17 to 3 and 16 to 4, and any other code, such as 15, gives 0
     * (plain text). onCreateViewHolder depends on these same numbers.
     */
    @Override
    public int getItemViewType(int i) {
        if (kind == 0) {
            if (((ItemState) this.items.get(i)).index == 10) {
                return 1;
            }
            if (((ItemState) this.items.get(i)).index == 16) {
                return 3;
            }
            if (((ItemState) this.items.get(i)).index == 11 || ((ItemState) this.items.get(i)).index == 12 || ((ItemState) this.items.get(i)).index == 14 || ((ItemState) this.items.get(i)).index == 13) {
                return 2;
            }
            return 0;
        } else {
            if (((LessonPart) this.items.get(i)).type == 10) {
                return 1;
            }
            if (((LessonPart) this.items.get(i)).type == 17) {
                return 3;
            }
            if (((LessonPart) this.items.get(i)).type == 16) {
                return 4;
            }
            if (((LessonPart) this.items.get(i)).type == 11 || ((LessonPart) this.items.get(i)).type == 12 || ((LessonPart) this.items.get(i)).type == 14 || ((LessonPart) this.items.get(i)).type == 13) {
                return 2;
            }
            return 0;
        }
    }

    /**
     * Both kinds report the full size of items.
     */
    @Override
    public int getItemCount() {
        if (kind == 0) {
            return items.size();
        }
        return items.size();
    }

    /**
     * Builds a new view for the view type and wraps it in the holder class that onBindViewHolder
     * later tests with instanceof. Kind 0 and kind 1 use different holder classes for the same
     * view type, so each kind's bind branch only ever sees its own holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ShapeableImageView shapeableImageView;
        ViewUtils.dpToPx(this.context, this.kind == 0 ? 10 : 15);
        ViewGroup.MarginLayoutParams layoutParams;
        // Both kinds get full-width, wrap-content params; the title, card and plain-text views
        // made in this call use this instance.
        if (this.kind == 1) {
            layoutParams = new RecyclerView.LayoutParams(-1, -2);
        } else {
            layoutParams = new RecyclerView.LayoutParams(-1, -2);
        }
        int color = 0;
        if (this.kind == 0) {
            ImageLessonFragment imageLessonFragment = (ImageLessonFragment) this.host;
            if (i == 1) {
                Overlay12 titleBinding = Overlay12.inflate(((Activity) this.context).getLayoutInflater());
                TextView textView = (TextView) titleBinding.root;
                textView.setLayoutParams(layoutParams);
                PanelHolder panelHolder = new PanelHolder(textView);
                panelHolder.panel = titleBinding;
                LessonViewModel lessonViewModel = ((ImageLessonFragment) this.host).viewModel;
                lessonViewModel.getClass();
                float[] fArr = new float[3];
                Color.parseColor("#283593");
                Color.colorToHSV(lessonViewModel.getPrimaryColor(this.context), fArr);
                // Masks uiMode with the night-mode mask (48); 16 is UI_MODE_NIGHT_NO, so the
                // branch below runs in light mode.
                int i2 = this.context.getResources().getConfiguration().uiMode & 48;
                Log.e("TAG", "getTitleTextColor: saturation == " + fArr[1]);
                Log.e("TAG", "getTitleTextColor: value == " + fArr[2]);
                // Light mode keeps the primary color's hue but sets saturation to 0.7 and value to
                // 0.3, a dark shade of that hue; otherwise the title is opaque black, 0xFF000000.
                if (i2 == 16) {
                    fArr[1] = 0.7f;
                    fArr[2] = 0.3f;
                    color = Color.HSVToColor(fArr);
                } else {
                    color = -16777216;
                }
                ((TextView) titleBinding.title).setTextColor(color);
                return panelHolder;
            } else if (i == 3) {
                imageLessonFragment.getClass();
                ShapeableImageView shapeableImageView2 = new ShapeableImageView(this.context, null, 0);
                RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                // shape with all corners rounded to a size of 50
                ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(50.0f).build();
                shapeableImageView2.setShapeAppearanceModel(shape);
                shapeableImageView2.setAdjustViewBounds(true);
                shapeableImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                shapeableImageView2.setLayoutParams(imageParams);
                ThumbnailHolder thumbnailHolder = new ThumbnailHolder(shapeableImageView2);
                thumbnailHolder.thumbnail = shapeableImageView2;
                return thumbnailHolder;
            } else if (i == 2) {
                ItemCardTextBinding cardBinding = ItemCardTextBinding.inflate(((Activity) this.context).getLayoutInflater());
                ConstraintLayout constraintLayout = (ConstraintLayout) cardBinding.root;
                constraintLayout.setLayoutParams(layoutParams);
                OwnerHolder ownerHolder = new OwnerHolder(constraintLayout);
                // The GradientDrawable has no fill of its own; the SRC_ATOP color filter tints it
                // with the outline color, and it is rounded to a 45 px radius as the card
                // background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColorFilter(((ImageLessonFragment) this.host).viewModel.getOutlineColor(((ImageLessonFragment) this.host).activity), PorterDuff.Mode.SRC_ATOP);
                gradientDrawable.setCornerRadius(45.0f);
                float f = AlarmFragment.getSettingsPrefs(((ImageLessonFragment) this.host).activity).getFloat("textSize", 0.0f);
                ((TextView) cardBinding.cardText).setMovementMethod(LinkMovementMethod.getInstance());
                // Text size is 16 sp scaled by the stored textSize factor, 16 + 16 * f, so the
                // default 0 gives 16 sp and 0.5 gives 24 sp.
                float f2 = 16.0f * f;
                ((TextView) cardBinding.cardText).setTextSize(f2 + 16.0f);
                constraintLayout.setBackground(gradientDrawable);
                ownerHolder.owner = cardBinding;
                return ownerHolder;
            } else {
                Context context2 = this.context;
                TextView textView2 = new TextView(context2);
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                textView2.setId(R.id.tiktokUrl);
                int horizontalPadding = (int) (ViewUtils.getDensity(context2) * 15.0f);
                int i3 = (int) (context2.getResources().getDisplayMetrics().density * 30.0f);
                float f3 = context2.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0f);
                color = ContextCompat.getColor(context2, 2131099892);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                textView2.setPadding(horizontalPadding, i3, horizontalPadding, i3);
                // Mask 1 is Linkify.WEB_URLS, so web addresses in the text become links, and the
                // LinkMovementMethod set above makes them clickable.
                textView2.setAutoLinkMask(1);
                textView2.setLayoutParams(layoutParams1);
                textView2.setTextColor(color);
                float f4 = f3 * 16.0f;
                textView2.setTextSize(f4 + 16.0f);
                Log.d("tag", "onCreateView: scaleFactor in contentText size == " + f3);
                // Replaces the LinearLayout params set above, so the list uses the RecyclerView
                // params.
                textView2.setLayoutParams(layoutParams);
                LabelHolder labelHolder = new LabelHolder(textView2);
                labelHolder.label = textView2;
                return labelHolder;
            }
        } else {
            TextLessonFragment fragment = (TextLessonFragment) this.host;
            if (i == 1) {
                Overlay12 titleBinding = Overlay12.inflate(((Activity) this.context).getLayoutInflater());
                // In text lessons the title gets no bottom margin, a fixed text color resource and
                // a rounded background tinted with the highlight color (radius 35), instead of the
                // computed color used in image lessons.
                layoutParams.bottomMargin = 0;
                TextView textView3 = (TextView) titleBinding.root;
                textView3.setLayoutParams(layoutParams);
                TitleBindingHolder titleBindingHolder = new TitleBindingHolder(textView3);
                titleBindingHolder.binding = titleBinding;
                ((TextView) titleBindingHolder.binding.title).setTextColor(this.context.getColor(2131101042));
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setColorFilter(fragment.viewModel.getHighlightColor(fragment.activity), PorterDuff.Mode.SRC_ATOP);
                gradientDrawable2.setCornerRadius(35.0f);
                textView3.setBackground(gradientDrawable2);
                return titleBindingHolder;
            } else if (i == 3) {
                fragment.getClass();
                FrameLayout frameLayout = new FrameLayout(this.context);
                View captionView = View.inflate(this.context, R.layout.image_lesson_caption_layout, null);
                shapeableImageView = new ShapeableImageView(this.context, null, 0);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
                captionView.setBackground(ContextCompat.getDrawable(this.context, 2131231382));
                layoutParams2.gravity = 80;
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -2);
                RecyclerView.LayoutParams layoutParams4 = new RecyclerView.LayoutParams(-1, -2);
                shapeableImageView.setAdjustViewBounds(true);
                shapeableImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                captionView.setId(R.id.tiktokUrl);
                shapeableImageView.setId(R.id.m3_sys_shape_full_corner);
                frameLayout.addView(shapeableImageView, layoutParams3);
                frameLayout.addView(captionView, layoutParams2);
                frameLayout.setLayoutParams(layoutParams4);
                CaptionImageHolder captionImageHolder = new CaptionImageHolder(frameLayout);
                captionImageHolder.image = (ImageView) frameLayout.findViewById(R.id.m3_sys_shape_full_corner);
                // The inflated caption layout's root carries the id itself, so that root must be a
                // TextView for this cast to succeed.
                TextView textView4 = (TextView) frameLayout.findViewById(R.id.tiktokUrl);
                captionImageHolder.caption = textView4;
                textView4.setTextColor(ContextCompat.getColor(frameLayout.getContext(), 2131101038));
                return captionImageHolder;
            } else if (i == 4) {
                fragment.getClass();
                shapeableImageView = new ShapeableImageView(this.context, null, 0);
                RecyclerView.LayoutParams layoutParams5 = new RecyclerView.LayoutParams(-1, -2);
                // shape with all corners rounded to a size of 50
                ShapeAppearanceModel shape = ShapeAppearanceModel.builder().setAllCorners(new RoundedCornerTreatment()).setAllCornerSizes(50.0f).build();
                shapeableImageView.setShapeAppearanceModel(shape);
                shapeableImageView.setAdjustViewBounds(true);
                shapeableImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                shapeableImageView.setLayoutParams(layoutParams5);
                ShapeImageHolder shapeImageHolder = new ShapeImageHolder(shapeableImageView);
                shapeImageHolder.image = shapeableImageView;
                return shapeImageHolder;
            } else if (i == 2) {
                ItemCardTextBinding cardBinding = ItemCardTextBinding.inflate(((Activity) this.context).getLayoutInflater());
                ConstraintLayout constraintLayout2 = (ConstraintLayout) cardBinding.root;
                constraintLayout2.setLayoutParams(layoutParams);
                BibleTextHolder bibleTextHolder = new BibleTextHolder(constraintLayout2);
                GradientDrawable gradientDrawable3 = new GradientDrawable();
                gradientDrawable3.setColorFilter(fragment.viewModel.getOutlineColor(fragment.activity), PorterDuff.Mode.SRC_ATOP);
                gradientDrawable3.setCornerRadius(45.0f);
                float f5 = AlarmFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0f);
                ((TextView) cardBinding.cardText).setMovementMethod(LinkMovementMethod.getInstance());
                float f6 = 16.0f * f5;
                ((TextView) cardBinding.cardText).setTextSize(f6 + 16.0f);
                constraintLayout2.setBackground(gradientDrawable3);
                bibleTextHolder.binding = cardBinding;
                return bibleTextHolder;
            } else {
                Context context3 = this.context;
                TextView textView5 = new TextView(context3);
                textView5.setMovementMethod(LinkMovementMethod.getInstance());
                textView5.setId(R.id.tiktokUrl);
                int horizontalPadding = (int) (ViewUtils.getDensity(context3) * 15.0f);
                int i5 = (int) (context3.getResources().getDisplayMetrics().density * 30.0f);
                float f7 = context3.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0f);
                color = ContextCompat.getColor(context3, 2131099892);
                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
                textView5.setPadding(horizontalPadding, i5, horizontalPadding, i5);
                textView5.setAutoLinkMask(1);
                textView5.setLayoutParams(layoutParams6);
                textView5.setTextColor(color);
                float f8 = f7 * 16.0f;
                textView5.setTextSize(f8 + 16.0f);
                Log.d("tag", "onCreateView: scaleFactor in contentText size == " + f7);
                textView5.setLayoutParams(layoutParams);
                ContentTextHolder contentTextHolder = new ContentTextHolder(textView5);
                contentTextHolder.text = textView5;
                return contentTextHolder;
            }
        }
    }

    /**
     * Chooses a branch by holder class, not by view type; within each kind, a holder matching no
     * earlier check is cast to that kind's plain-text holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        if (kind == 0) {
            if ((baseViewHolder instanceof PanelHolder)) {
                ((TextView) ((PanelHolder) baseViewHolder).panel.title).setText(((ItemState) this.items.get(i)).title);
            } else if (baseViewHolder instanceof ThumbnailHolder) {
                ImageLessonFragment fragment = (ImageLessonFragment) this.host;
                // Path is Lesson_Beginner/<quarter year>/Quarter<quarter index>/<lesson
                // folder>/<item's file name>, under the app's internal files directory; Glide ties
                // the request to the activity and fades the image in over 250 ms.
                String str = "Lesson_Beginner/" + fragment.viewModel.getQuarterYear() + "/" + "Quarter" + fragment.viewModel.getQuarterIndex() + "/" + fragment.lessonFolderName(this.unit) + "/" + ((ItemState) this.items.get(i)).title;
                RequestManager requests = Glide.with(fragment.activity);
                requests.load(new File(fragment.activity.getFilesDir(), str)).transition(DrawableTransitionOptions.withCrossFade(250)).into(((ThumbnailHolder) baseViewHolder).thumbnail);
            } else if (baseViewHolder instanceof OwnerHolder) {
                ImageLessonFragment imageLessonFragment = (ImageLessonFragment) this.host;
                // Adds a localized label and a space in front of the text, chosen by type 11, 12,
                // 14 or 13; other types get no label. The combined string is styled with colors
                // before it is shown.
                String t = ((ItemState) this.items.get(i)).index == 11 ? imageLessonFragment.getString(2131952363) + " " : ((ItemState) this.items.get(i)).index == 12 ? imageLessonFragment.getString(2131951915) + " " : ((ItemState) this.items.get(i)).index == 14 ? imageLessonFragment.getString(2131952542) + " " : ((ItemState) this.items.get(i)).index == 13 ? imageLessonFragment.getString(2131952502) + " " : "";
                OwnerHolder holder = (OwnerHolder) baseViewHolder;
                ((TextView) holder.owner.cardText).setText(LessonUtils.buildStyledText(this.context, t.concat(((ItemState) this.items.get(i)).title), this.colors));
            } else {
                ((LabelHolder) baseViewHolder).label.setText(LessonUtils.buildStyledText(this.context, ((ItemState) this.items.get(i)).title, this.colors));
            }
        } else if ((baseViewHolder instanceof TitleBindingHolder)) {
            ((TextView) ((TitleBindingHolder) baseViewHolder).binding.title).setText(((LessonPart) this.items.get(i)).text);
        } else if (baseViewHolder instanceof CaptionImageHolder) {
            CaptionImageHolder holder2 = (CaptionImageHolder) baseViewHolder;
            // The caption comes from the next item's text, not this one's, so a type 17 entry
            // needs an entry after it; as the last item, get(i + 1) would throw
            // IndexOutOfBoundsException.
            holder2.caption.setText(((LessonPart) this.items.get(i + 1)).text);
            TextLessonFragment fragment2 = (TextLessonFragment) this.host;
            // Loads from the same folder layout as in image lessons, using this item's text as the
            // file name.
            String str2 = "Lesson_Beginner/" + fragment2.viewModel.getQuarterYear() + "/" + "Quarter" + fragment2.viewModel.getQuarterIndex() + "/" + fragment2.lessonFolderName(this.unit) + "/" + ((LessonPart) this.items.get(i)).text;
            RequestManager requests2 = Glide.with(fragment2.activity);
            requests2.load(new File(fragment2.activity.getFilesDir(), str2)).transition(DrawableTransitionOptions.withCrossFade(250)).into(holder2.image);
        } else if (baseViewHolder instanceof ShapeImageHolder) {
            TextLessonFragment fragment3 = (TextLessonFragment) this.host;
            String str3 = "Lesson_Beginner/" + fragment3.viewModel.getQuarterYear() + "/" + "Quarter" + fragment3.viewModel.getQuarterIndex() + "/" + fragment3.lessonFolderName(this.unit) + "/" + ((LessonPart) this.items.get(i)).text;
            RequestManager requests3 = Glide.with(fragment3.activity);
            requests3.load(new File(fragment3.activity.getFilesDir(), str3)).transition(DrawableTransitionOptions.withCrossFade(250)).into(((ShapeImageHolder) baseViewHolder).image);
        } else if (baseViewHolder instanceof BibleTextHolder) {
            TextLessonFragment fragment4 = (TextLessonFragment) this.host;
            // Same label prefixing as for image-lesson cards, chosen by this entry's type.
            String t2 = ((LessonPart) this.items.get(i)).type == 11 ? fragment4.getString(2131952363) + " " : ((LessonPart) this.items.get(i)).type == 12 ? fragment4.getString(2131951915) + " " : ((LessonPart) this.items.get(i)).type == 14 ? fragment4.getString(2131952542) + " " : ((LessonPart) this.items.get(i)).type == 13 ? fragment4.getString(2131952543) + " " : "";
            ((TextView) ((BibleTextHolder) baseViewHolder).binding.cardText).setText(LessonUtils.buildStyledText(this.context, t2.concat(((LessonPart) this.items.get(i)).text), this.colors));
        } else {
            ((ContentTextHolder) baseViewHolder).text.setText(LessonUtils.buildStyledText(this.context, ((LessonPart) this.items.get(i)).text, this.colors));
        }
    }

    private void handleItemLongClick(View view) {
    }

    private void handleItemClick(View view) {
    }

    @Override
    public void onClick(View view) {
        if(this.kind == 0) {
        } else {
        }
    }
}
