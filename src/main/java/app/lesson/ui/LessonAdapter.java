/*
 * One RecyclerView adapter serves eight list layouts, picked by the final kind code each
 * constructor sets, and every override switches on that code. Kinds 0 to 4 and the default show
 * numbered lists of titles, with kind 0 also tinting each case-insensitive match of a search
 * string. Kind 5 shows cards of four labelled quarter lines built from TokenSpec entries, and kind
 * 6 shows a fixed eight-row purchase list whose first two rows have their own view types. The
 * untyped data and items fields change meaning with the kind and are cast on every use, so a
 * constructor and the fields it fills must agree with those casts. onCreateViewHolder builds and
 * colours each row view, mostly from the night-mode flag and a theme colour reworked in HSV, while
 * onBindViewHolder fills text, spans, tags and listeners per position and recolours only the kind
 * 5 card.
 */
package app.lesson.ui;

import app.common.LogUtils;

import app.ui.FadingDialogFragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;

import app.databinding.ItemCourseBinding;
import app.databinding.ItemGooglePayBinding;
import app.lesson.LessonUtils;
import app.lesson2.BibleStoryFragment;
import app.lesson2.DualTextHolderB;
import app.lesson3.DualTextViewHolder;
import app.lesson3.ThemeColorViewModel;
import app.lesson3.VerseFragment;
import app.lessons.PagesFragment;
import app.lessons.PagesViewModel;
import app.lessons.TextPairHolder;
import app.lessons.ui.BiblePageFragment;
import app.lessons.ui.ThemeViewModel;
import app.lessons.ui.DetailHolder;
import app.payment.CardViewHolder;
import app.payment.LessonViewHolder;
import app.payment.OptionViewHolder;
import app.payment.PaymentViewHolder;
import app.payment.PurchaseFragment;
import app.payment.SelectionClickListener;
import app.payment.TokenSpec;
import app.theme.ColorConfig;
import app.util.ViewUtils;
import app.bible.ui.VerseViewHolder2;

import java.util.ArrayList;

/**
 * Keeps no row list of its own beyond the fields below. Row count, row type, creation and binding
 * are all decided by kind, so a new layout needs a matching case in getItemCount,
 * onCreateViewHolder and onBindViewHolder, and in getItemViewType if it has more than one row
 * shape.
 */
public final class LessonAdapter extends RecyclerView.Adapter {
    /**
     * Selects the default layout, since 7 is outside 0 to 6, and leaves data, items and context
     * null. The default branches read items as the list of titles, data as a list of Integer
     * numbers and context for inflation, so all three must be assigned before the list is shown.
     */
    public LessonAdapter() {
        this.kind = 7;
    }

    /**
     * The casts in onCreateViewHolder accept this argument order for kinds 1 to 4. There data
     * becomes BibleStoryFragment, VerseFragment, BiblePageFragment or PagesFragment, in that
     * order, and items is the list of row titles whose size is the item count.
     */
    public LessonAdapter(FadingDialogFragment data, Context context, ArrayList items, int i) {
        this.kind = i;
        this.data = data;
        this.items = items;
        this.context = context;
    }
    /**
     * Fixed layout code chosen by the constructor; 0 to 6 each have their own case and every other
     * value falls to the default branches.
     */
    public final int kind;

    /**
     * Per-kind payload: for kind 0 the array of titles, for kinds 1 to 4 the hosting fragment, for
     * kinds 5 and 6 the eight quarter names, and for the default a list of Integer numbers shown
     * one higher.
     */
    public Object data;

    /**
     * Per-kind payload: for kind 0 the search text to highlight, where empty turns highlighting
     * off. For kinds 1 to 4 and the default it is the list of row titles, for kind 5 the list of
     * TokenSpec entries, and for kind 6 the PurchaseFragment handed to holders and click
     * listeners.
     */
    public Object items;
    /**
     * Used for inflation, resources, colours and the night-mode check. Kinds 5 and 6 cast it to
     * Activity to reach its layout inflater, so for those kinds it must be an Activity.
     */
    public Context context;
    /**
     * Fills the row at position from the payload of the current kind. The holder is cast to the
     * class onCreateViewHolder built for that kind, so the two methods must change together. Every
     * case except kind 6 indexes a list or array by position, so the payload must be at least as
     * long as the count getItemCount reports.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                LessonPageViewHolder holder2 = (LessonPageViewHolder) holder;
                Log.e("tag", "onBindViewHolder: title == " + ((String[]) this.data)[position]);
                Log.e("tag", "onBindViewHolder: position == " + position);
                TextView value = holder2.titleView;
                String s = ((String[]) this.data)[position];
                SpannableString spannableString = new SpannableString(s);
                // The highlight colour comes from the quarter stored in the static
                // Lesson.requiredQuarter, so every row of every kind 0 adapter uses the same
                // colour at bind time.
                int requiredQuarter = Lesson.requiredQuarter;
                Context context1 = this.context;
                int quarterColor = Lesson.getQuarterColor(context1, requiredQuarter, 28);
                Lesson.getScreenBackgroundColor(context1);
                // Scans every start index of the title and colours each place where the search
                // text matches ignoring case. Because i only advances by one, overlapping matches
                // are each coloured: search "aa" in "aaa" colours 0 to 2 and 1 to 3, and search
                // "ab" in "Abab" colours 0 to 2 and 2 to 4.
                int i = 0;
                while (true) {
                    boolean matched;
                    if (i >= s.length()) {
                        break;
                    }
                    // Only tries a start index whose character equals the first search character
                    // ignoring case and where the whole search text still fits in the title. An
                    // empty search string skips highlighting altogether, and that is how the empty
                    // string set by the Context constructor turns it off.
                    if (!((String) this.items).isEmpty() && Character.toLowerCase(((String) this.items).charAt(0)) == Character.toLowerCase(s.charAt(i)) && i + ((String) this.items).length() <= s.length()) {
                        // The inner loop decides only at its last index. A mismatch on an earlier
                        // character sets matched to false but the loop goes on. A matching last
                        // character runs equalsIgnoreCase on the whole slice, so a span is added
                        // exactly when the full substring matches. A one-character search matches
                        // as soon as the first-character test above passes.
                        for (int j = 0; j < ((String) this.items).length(); j++) {
                            if (Character.toLowerCase(((String) this.items).charAt(j)) == Character.toLowerCase(s.charAt(i + j))) {
                                if (j == ((String) this.items).length() - 1) {
                                    matched = s.substring(i, i + ((String) this.items).length()).equalsIgnoreCase((String) this.items);
                                } else {
                                    continue;
                                }
                            } else {
                                matched = false;
                            }
                            if (matched) {
                                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does
                                // not spread to text inserted at either edge. The end index is i
                                // plus the search length, which the fit check above keeps within
                                // the title.
                                spannableString.setSpan(new ForegroundColorSpan(quarterColor), i, i + ((String) this.items).length(), 33);
                            }
                        }
                    }
                    i++;
                }
                value.setText(spannableString);
                // The button view shows the one-based row number, so position 0 shows "1".
                TextView textView = holder2.buttonView;
                String valueOf1 = String.valueOf(position + 1);
                textView.setText(valueOf1);
                Log.d("tag", "onBindViewHolder: title == " + ((String[]) this.data)[position]);
                Log.d("tag", "onBindViewHolder: position == " + position);
                // Every bind fades the row from transparent to opaque over 300 ms, so rows
                // recycled while scrolling fade in again as well.
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder2.itemView, View.ALPHA, 0f, 1f);
                animator.setDuration(300L);
                animator.start();
                break;
            }
            case 1: {
                DualTextHolderB textHolderB = (DualTextHolderB)holder;
                // Every '#' is removed from the title before display, so "#Mwanzo#" becomes
                // "Mwanzo"; replaceAll reads "#" as a plain character here. The second view shows
                // the one-based row number.
                String replace = ((String) ((ArrayList) this.items).get(position)).replaceAll("#", "");
                textHolderB.first.setText(replace);
                String plus = "" + (position + 1);
                textHolderB.second.setText(plus);
                break;
            }
            case 2: {
                DualTextViewHolder holderB1 = (DualTextViewHolder)holder;
                // Same stripping and numbering as kind 1; only the holder class and its field
                // names differ.
                String replace1 = ((String) ((ArrayList) this.items).get(position)).replaceAll("#", "");
                holderB1.primaryText.setText(replace1);
                String plus1 = "" + (position + 1);
                holderB1.secondaryText.setText(plus1);
                break;
            }
            case 3: {
                DetailHolder detailHolder = (DetailHolder)holder;
                // Same stripping and numbering as kind 1, written into DetailHolder's title and
                // value views.
                String replace2 = ((String) ((ArrayList) this.items).get(position)).replaceAll("#", "");
                detailHolder.titleView.setText(replace2);
                String s = String.valueOf(position + 1);
                detailHolder.valueView.setText(s);
                break;
            }
            case 4: {
                TextPairHolder textPairHolder = (TextPairHolder)holder;
                // Same stripping and numbering as kind 1, written into TextPairHolder's title and
                // subtitle.
                String replace3 = ((String) ((ArrayList) this.items).get(position)).replaceAll("#", "");
                textPairHolder.title.setText(replace3);
                String s2 = String.valueOf(position + 1);
                textPairHolder.subtitle.setText(s2);
                break;
            }
            case 5: {
                OptionViewHolder holder3 = (OptionViewHolder)holder;
                ((TextView)holder3.binding.titleText).setText(((TokenSpec) ((ArrayList) this.items).get(position)).title);
                CardView view = (CardView)holder3.binding.cardView;
                // The TokenSpec level is read as a colour int. Only its hue survives, because
                // saturation and value are replaced below by fixed levels.
                int level = ((TokenSpec) ((ArrayList) this.items).get(position)).level;
                float[] hsv = new float[3];
                Color.colorToHSV(level, hsv);
                Context context = this.context;
                // uiMode masked with 0x30 (UI_MODE_NIGHT_MASK) equal to 16 (UI_MODE_NIGHT_NO)
                // means light mode, and there the card gets saturation and value of 0.7. Any other
                // night setting, undefined included, gets the paler 0.4 saturation at 0.75 value.
                if ((context.getResources().getConfiguration().uiMode & 0x30) == 16) {
                    hsv[1] = 0.7f;
                    hsv[2] = 0.7f;
                } else {
                    hsv[1] = 0.4f;
                    hsv[2] = 0.75f;
                }
                view.setCardBackgroundColor(Color.HSVToColor(hsv));
                // Fills the four quarter lines, so the TokenSpec keys and values must each hold at
                // least four entries. Only data[0] to data[3] of the eight quarter names are read.
                for (int i = 0; i < 4; i++) {
                    String name = ((TokenSpec) ((ArrayList) this.items).get(position)).keys[i];
                    // Builds "Robo <quarter> — <key>"; quarter "moja" with key "Sura" gives "Robo
                    // moja — Sura".
                    StringBuilder sb = new StringBuilder("Robo ");
                    sb.append(((String[]) this.data)[i]);
                    sb.append(" — ");
                    String value1 = ((TokenSpec) ((ArrayList) this.items).get(position)).values[i];
                    sb.append(name);
                    String str2 = sb.toString();
                    int colorB2 = ContextCompat.getColor(context, 2131100076);
                    // The span starts at the first occurrence of the key anywhere in the line. In
                    // the example above it runs from 12 to 16, covering just "Sura".
                    int iIndexOf = str2.indexOf(name);
                    SpannableString inputSpannable2 = new SpannableString(str2);
                    inputSpannable2.setSpan(new ForegroundColorSpan(colorB2), iIndexOf, iIndexOf + name.length(), 33);
                    holder3.labels[i].setText(inputSpannable2);
                    // The label keeps the matching TokenSpec value as its tag, so code that reads
                    // the tag gets values[i] rather than the displayed text.
                    holder3.labels[i].setTag(value1);
                }

                break;
            }
            case 6: {
                String text;
                // Kind 6 reads the quarter names from data and the owning PurchaseFragment from
                // items. Position 0 holds a CardViewHolder, which matches neither branch below and
                // so gets no binding here.
                String[] strings = (String[]) this.data;
                PurchaseFragment fragment = (PurchaseFragment) this.items;
                Context context2 = this.context;
                if(holder instanceof PaymentViewHolder) {
                    // The number from getQuarterPrice for this position sets the card tint,
                    // through getCategoryColor and getTintedColor. It is also the argument given
                    // to every label's click listener in the row.
                    int quarterPrice = PurchaseFragment.getQuarterPrice(position);
                    int categoryColor = LessonUtils.getCategoryColor(context2, quarterPrice);
                    PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
                    TextView titleText = (TextView) paymentViewHolder.lessonItem.titleText;
                    // Positions 1 to 7 each have a fixed title and any other position gets an
                    // empty one. The LessonViewHolder branch repeats the same table, so a title
                    // change must be made in both.
                    switch (position) {
                        case 1:
                            text = "Lesoni ya walimu — Watu wazima";
                            break;
                        case 2:
                            text = "Lesoni — Bobea Andikoni";
                            break;
                        case 3:
                            text = "Lesoni — Uhusiano na Yesu";
                            break;
                        case 4:
                            text = "Lesoni — Vijana Wadogo";
                            break;
                        case 5:
                            text = "Lesoni — Msingi";
                            break;
                        case 6:
                            text = "Lesoni — Chekechea";
                            break;
                        case 7:
                            text = "Lesoni — Awali";
                            break;
                        default:
                            text = "";
                            break;
                    }
                    titleText.setText(text);
                    ((CardView) paymentViewHolder.lessonItem.cardView).setCardBackgroundColor(PurchaseFragment.getTintedColor(context2, categoryColor));
                    // The payment row shows all four quarters and tags each label with its
                    // one-based quarter number, 1 to 4. Every label's listener is built with the
                    // same arguments, so only the tag and text differ between them.
                    for (int j = 0; j < 4; j++) {
                        String s = "Robo " + strings[j];
                        paymentViewHolder.textViews[j].setTag(Integer.valueOf(j + 1));
                        paymentViewHolder.textViews[j].setText(s);
                        paymentViewHolder.textViews[j].setOnClickListener(new SelectionClickListener(fragment, quarterPrice, 1));
                    }
                }else if(holder instanceof LessonViewHolder){
                    int quarterPrice = PurchaseFragment.getQuarterPrice(position);
                    int categoryColor = LessonUtils.getCategoryColor(context2, quarterPrice);
                    LessonViewHolder paymentViewHolder = (LessonViewHolder) holder;
                    TextView titleText = (TextView) paymentViewHolder.progressItem.titleText;
                    switch (position) {
                        case 1:
                            text = "Lesoni ya walimu — Watu wazima";
                            break;
                        case 2:
                            text = "Lesoni — Bobea Andikoni";
                            break;
                        case 3:
                            text = "Lesoni — Uhusiano na Yesu";
                            break;
                        case 4:
                            text = "Lesoni — Vijana Wadogo";
                            break;
                        case 5:
                            text = "Lesoni — Msingi";
                            break;
                        case 6:
                            text = "Lesoni — Chekechea";
                            break;
                        case 7:
                            text = "Lesoni — Awali";
                            break;
                        default:
                            text = "";
                            break;
                    }
                    titleText.setText(text);
                    ((CardView) (paymentViewHolder.progressItem).cardView).setCardBackgroundColor(PurchaseFragment.getTintedColor(context2, categoryColor));
                    // Rows 2 to 7 show two quarters only. li is 2 and then 4, so the labels read
                    // "Robo mbili" and "Robo nne" (strings[1] and strings[3]) and carry the tags 2
                    // and 4.
                    for (int j = 0; j < 2; j++) {
                        int li = (j+1)*2;
                        String s = "Robo " + strings[li-1];
                        paymentViewHolder.textViews[j].setTag(Integer.valueOf(li));
                        paymentViewHolder.textViews[j].setText(s);
                        paymentViewHolder.textViews[j].setOnClickListener(new SelectionClickListener(fragment, quarterPrice, 1));
                    }
                }
                break;
            }
            default: {
                // The default kind shows items[position] as the title and data[position] plus one
                // as the number, so an entry of 4 shows "5". The count comes from items alone, so
                // data must be at least as long as items.
                VerseViewHolder2 verseHolder = (VerseViewHolder2)holder;
                verseHolder.titleText.setText((CharSequence) ((ArrayList) this.items).get(position));
                String plus4 = String.valueOf(((Integer) ((ArrayList) this.data).get(position)).intValue() + 1);
                verseHolder.numberText.setText(plus4);
            }
        }

    }

    /**
     * Row count per kind: kind 0 uses the title array and returns 0 while that array is null, and
     * kind 6 always has eight rows. Every other kind uses the size of the items list, which must
     * not be null.
     */
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                if (((String[]) data) == null) {
                    return 0;
                }
                LogUtils.log("getItemCount: ItemCount == ", ((String[]) data).length, "tag");
                return ((String[]) data).length;
            case 1:
                return ((ArrayList)items).size();
            case 2:
                return ((ArrayList)items).size();
            case 3:
                return ((ArrayList)items).size();
            case 4:
                return ((ArrayList)items).size();
            case 5:
                return ((ArrayList)items).size();
            case 6:
                // Eight rows in fixed order: the card row at 0, the four-quarter payment row at 1,
                // and six two-quarter rows at 2 to 7, matching the titles bound in
                // onBindViewHolder.
                return 8;
            default:
                return ((ArrayList)items).size();
        }
    }

    /**
     * Kind 0 constructor. items starts as the empty search string, which turns highlighting off.
     * data stays null, so getItemCount reports 0 until a title array is assigned to data.
     */
    public LessonAdapter(Context context) {
        this.kind = 0;
        this.items = "";
        this.context = context;
    }
    /**
     * Builds one row view for the current kind and returns its holder, whose class must match the
     * cast in onBindViewHolder. Every row gets MATCH_PARENT width and WRAP_CONTENT height (-1 and
     * -2). Where a case sets a rounded background, that background is a GradientDrawable coloured
     * through an SRC_ATOP colour filter with 45 px corners. Only kind 6 looks at viewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = null;
        switch (this.kind) {
            case 0: {
                Context context1 = this.context;
                // The 10 dp top margin converted to pixels, so density 2.0 gives 20 px above each
                // row.
                int vSpace = (int) (ViewUtils.getDensity(context1) * 10.0F);
                View view = View.inflate(context1, 2131493323, null);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, vSpace, 0, 0);
                view.setLayoutParams(params);
                // The holder receives this adapter as well as the inflated view.
                LessonPageViewHolder viewHolder = new LessonPageViewHolder(this,view);
                baseViewHolder = viewHolder;
                break;
            }
            case 1: {
                Context context = this.context;
                ViewUtils.getDensity(context);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                View v = View.inflate(context, 2131493316, null);
                v.setLayoutParams(layoutParams);
                DualTextHolderB holder = new DualTextHolderB(v);
                // The title and number views are found by ID in the inflated row and kept on the
                // holder, where onBindViewHolder later fills them.
                holder.first = v.findViewById(2131297441);
                holder.second = v.findViewById(2131296832);
                GradientDrawable mutate = (new GradientDrawable());
                BibleStoryFragment fragment = ((BibleStoryFragment) this.data);
                // For kind 1, data must be the BibleStoryFragment. Its viewModel supplies the
                // card, button and title colours, and the number text takes a fixed colour
                // resource.
                mutate.setColorFilter(fragment.viewModel.getCardColor(context), PorterDuff.Mode.SRC_ATOP);
                mutate.setCornerRadius(45.0f);
                final GradientDrawable mutate2 = (new GradientDrawable());
                mutate2.setColorFilter(fragment.viewModel.getButtonColor(context), PorterDuff.Mode.SRC_ATOP);
                mutate2.setCornerRadius(45.0f);
                holder.first.setTextColor(fragment.viewModel.getTextColor(context));

                int adjustedWidth = BeginnerLesson2.lessonCardWidth;
                int buttonTextColor = ContextCompat.getColor(context, 2131101041);

                holder.second.setTextColor(buttonTextColor);
                holder.second.setBackground(mutate2);

                v.setBackground(mutate);
                baseViewHolder = holder;
                break;
            }
            case 2: {
                Context context2 = this.context;
                ViewUtils.getDensity(context2);
                RecyclerView.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, -2);
                View v2 = View.inflate(context2, 2131493316, null);
                v2.setLayoutParams(layoutParams2);
                DualTextViewHolder holder2 = new DualTextViewHolder(v2);
                holder2.primaryText = v2.findViewById(2131297441);
                holder2.secondaryText = v2.findViewById(2131296832);
                GradientDrawable mutate22 = (new GradientDrawable());
                // For kind 2, data must be a VerseFragment, and every colour below derives from
                // the quarter index in its view model.
                VerseFragment fragment2 = ((VerseFragment) this.data);

                int cardColor = ThemeColorViewModel.getCategoryColor(
                        context2,
                        fragment2.viewModel.getQuarterIndex()
                );

                // The category colour is turned into HSV so that the branch below can keep its hue
                // and replace saturation and value.
                float[] cardHsv = new float[3];
                Color.colorToHSV(cardColor, cardHsv);

                Context context22 = this.context;
                // Light mode means the night bits equal UI_MODE_NIGHT_NO, so an undefined night
                // mode is treated as dark here.
                boolean isLight = (context22.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

                if (isLight) {
                    // pale surface in the hue
                    cardHsv[1] = 0.15f; // low saturation
                    cardHsv[2] = 0.85f; // bright value
                } else {
                    // dark surface in the hue
                    cardHsv[1] = 0.2f; // low saturation
                    cardHsv[2] = 0.2f; // dark value
                }

                int cardSurfaceColor = Color.HSVToColor(cardHsv);

                mutate22.setColorFilter(cardSurfaceColor, PorterDuff.Mode.SRC_ATOP);
                mutate22.setCornerRadius(45.0f);

                final GradientDrawable mutate3 = (new GradientDrawable());

                // The number badge takes the separate outline colour for the same quarter index,
                // used unchanged.
                int outlineColor = ThemeColorViewModel.getOutlineColor(
                        context2,
                        fragment2.viewModel.getQuarterIndex()
                );

                mutate3.setColorFilter(outlineColor, PorterDuff.Mode.SRC_ATOP);
                mutate3.setCornerRadius(45.0f);

                // quarterColor holds the quarter index again, and the category colour is looked up
                // a second time to derive the title colour.
                int quarterColor = fragment2.viewModel.getQuarterIndex();
                int categoryColor = ThemeColorViewModel.getCategoryColor(context22, quarterColor);

                float[] hsv2 = new float[3];
                Color.colorToHSV(categoryColor, hsv2);

                // The title text uses the category hue and saturation at value 0.3 in light mode.
                // In night mode it is white with alpha 150 of 255, about 59% opaque.
                int categoryTextColor = (context22.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_NO
                        ? Color.HSVToColor(new float[]{hsv2[0], hsv2[1], 0.3f})  // darker variant
                        : ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);

                holder2.primaryText.setTextColor(categoryTextColor);

                int adjustedWidth2 = KindergartenLesson.pageWidth;
                int buttonTextColor2 = ContextCompat.getColor(context2, 2131101041);

                holder2.secondaryText.setTextColor(buttonTextColor2);
                holder2.secondaryText.setBackground(mutate3);

                v2.setBackground(mutate22);
                baseViewHolder = holder2;
                break;
            }
            case 3: {
                Context context3 = this.context;
                ViewUtils.getDensity(context3);
                RecyclerView.LayoutParams layoutParams3 = new RecyclerView.LayoutParams(-1, -2);
                View v3 = View.inflate(context3, 2131493316, null);
                v3.setLayoutParams(layoutParams3);
                DetailHolder holder3 = new DetailHolder(v3);
                holder3.titleView = v3.findViewById(2131297441);
                holder3.valueView = v3.findViewById(2131296832);

                GradientDrawable mutate23 = (new GradientDrawable());
                // For kind 3, data must be a BiblePageFragment. The card colour comes from the
                // ThemeViewModel scoped to that fragment's activity, so every fragment of that
                // activity shares the same instance.
                BiblePageFragment fragment3 = ((BiblePageFragment) this.data);
                mutate23.setColorFilter(new ViewModelProvider(fragment3.requireActivity()).get(ThemeViewModel.class).getCardColor(context3), PorterDuff.Mode.SRC_ATOP);
                mutate23.setCornerRadius(45.0f);

                GradientDrawable mutate32 = (new GradientDrawable());

                // fills hsv3 from the colour resource and returns the current configuration
                float[] hsv3 = new float[3];
                Configuration config3 = ColorConfig.resolveConfig(context3, 2131099851, hsv3);
                int nightMode3 = config3.uiMode & Configuration.UI_MODE_NIGHT_MASK;

                // The outline keeps the resource's hue, at 0.35 saturation and 0.45 value in light
                // mode and 0.4 and 0.6 in night mode.
                boolean isLight3 = (nightMode3 == Configuration.UI_MODE_NIGHT_NO);
                int outlineColor3;
                if (isLight3) {
                    hsv3[1] = 0.35f;
                    hsv3[2] = 0.45f;
                    outlineColor3 = Color.HSVToColor(hsv3);
                } else {
                    hsv3[1] = 0.4f;
                    hsv3[2] = 0.6f;
                    outlineColor3 = Color.HSVToColor(hsv3);
                }

                mutate32.setColorFilter(outlineColor3, PorterDuff.Mode.SRC_ATOP);
                mutate32.setCornerRadius(45.0f);

                // A fresh array is filled from the same resource because hsv3's saturation and
                // value were overwritten above, and the title colour must start from the
                // resource's own saturation.
                float[] hsv4 = new float[3];
                Configuration config4 = ColorConfig.resolveConfig(context3, 2131099851, hsv4);
                int nightMode4 = config4.uiMode & Configuration.UI_MODE_NIGHT_MASK;

                boolean isLight4 = (nightMode4 == Configuration.UI_MODE_NIGHT_NO);

                // Same rule as kind 2: a darker variant of the resource colour in light mode, and
                // white at alpha 150 in night mode.
                int categoryTextColor4 = isLight4
                        ? Color.HSVToColor(new float[]{hsv4[0], hsv4[1], 0.3f})  // darker variant
                        : ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);

                holder3.titleView.setTextColor(categoryTextColor4);

                int buttonTextColor3 = ContextCompat.getColor(context3, 2131101041);

                holder3.valueView.setTextColor(buttonTextColor3);
                holder3.valueView.setBackground(mutate32);

                v3.setBackground(mutate23);
                baseViewHolder = holder3;
                break;
            }
            case 4: {
                Context context4 = this.context;
                ViewUtils.getDensity(context4);
                RecyclerView.LayoutParams layoutParams4 = new RecyclerView.LayoutParams(-1, -2);
                View v4 = View.inflate(context4, 2131493316, null);
                v4.setLayoutParams(layoutParams4);
                TextPairHolder holder4 = new TextPairHolder(v4);
                holder4.title = v4.findViewById(2131297441);
                holder4.subtitle = v4.findViewById(2131296832);

                GradientDrawable mutate24 = (new GradientDrawable());
                // For kind 4, data must be a PagesFragment. The quarter colour from PagesViewModel
                // is looked up three times, once each for the surface, the outline and the text,
                // and each time into a fresh HSV array, so no step sees values changed by another.
                PagesFragment fragment4 = ((PagesFragment) this.data);

                int quarterIndex2 = fragment4.viewModel.getQuarterIndex();

                float[] hsv = new float[3];
                int cardColor2 = PagesViewModel.getQuarterColor(context4, quarterIndex2);
                Color.colorToHSV(cardColor2, hsv);

                Context context4b = this.context;
                boolean isLight2 = (context4b.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

                if (isLight2) {
                    // pale surface in the hue
                    hsv[1] = 0.15f; // low saturation
                    hsv[2] = 0.85f; // bright value
                } else {
                    // dark surface in the hue
                    hsv[1] = 0.2f; // low saturation
                    hsv[2] = 0.2f; // dark value
                }

                int finalColor = Color.HSVToColor(hsv);

                mutate24.setColorFilter(finalColor, PorterDuff.Mode.SRC_ATOP);
                mutate24.setCornerRadius(45.0f);

                final GradientDrawable mutate4 = (new GradientDrawable());
                int quarterIndex3 = fragment4.viewModel.getQuarterIndex();

                int cardColor1 = PagesViewModel.getQuarterColor(context4, quarterIndex3);

                float[] hsv1 = new float[3];
                Color.colorToHSV(cardColor1, hsv1);

                Context context4a = this.context;
                boolean isLight1 = (context4a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;

                // The outline uses the quarter hue at 0.35 saturation and 0.45 value in light
                // mode, and at 0.4 and 0.6 in night mode, the same levels kind 3 uses.
                int outlineColor4;
                if (isLight1) {
                    hsv1[1] = 0.35f;
                    hsv1[2] = 0.45f;
                    outlineColor4 = Color.HSVToColor(hsv1);
                } else {
                    hsv1[1] = 0.4f;
                    hsv1[2] = 0.6f;
                    outlineColor4 = Color.HSVToColor(hsv1);
                }

                mutate4.setColorFilter(outlineColor4, PorterDuff.Mode.SRC_ATOP);
                mutate4.setCornerRadius(45.0f);

                int quarterIndex7 = fragment4.viewModel.getQuarterIndex();

                int categoryColor7 = PagesViewModel.getQuarterColor(context4, quarterIndex7);


                float[] hsv5 = new float[3];
                Color.colorToHSV(categoryColor7, hsv5);

                Context context4c = this.context;
                boolean isLight5 = (context4c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
                int categoryTextColor7;
                // The title text uses the quarter hue and saturation at value 0.3 in light mode,
                // and white at alpha 150 in night mode.
                categoryTextColor7 = isLight5
                        ? Color.HSVToColor(new float[]{hsv5[0], hsv5[1], 0.3f})  // darker variant
                        : ColorUtils.setAlphaComponent(Color.parseColor("#ffffff"), 150);

                holder4.title.setTextColor(categoryTextColor7);

                int buttonTextColor4 = ContextCompat.getColor(context4, 2131101041);

                holder4.subtitle.setTextColor(buttonTextColor4);
                holder4.subtitle.setBackground(mutate4);

                v4.setBackground(mutate24);
                baseViewHolder = holder4;
                break;
            }
            case 5: {
                Context context5 = this.context;
                ViewUtils.getDensity(context5);
                RecyclerView.LayoutParams layoutParams5 = new RecyclerView.LayoutParams(-1, -2);
                // Inflated through the Activity's layout inflater with no parent, so context must
                // be an Activity. The RecyclerView layout params set next are the row's only
                // layout params.
                ItemCourseBinding binding = ItemCourseBinding.inflate(((Activity)context5).getLayoutInflater());
                ConstraintLayout v5 = (ConstraintLayout) binding.rootView;
                v5.setLayoutParams(layoutParams5);
                OptionViewHolder holder5 = new OptionViewHolder(v5);
                // Room is made for eight labels, but only the first four are filled, matching the
                // four lines onBindViewHolder writes.
                holder5.labels = new TextView[8];
                holder5.binding = binding;
                ((LinearLayout) binding.layout).setVisibility(View.VISIBLE);
                holder5.labels[0] = (MaterialTextView) binding.text1;
                holder5.labels[1] = (MaterialTextView) binding.text2;
                holder5.labels[2] = (MaterialTextView) binding.text3;
                holder5.labels[3] = (MaterialTextView) binding.text4;

                final GradientDrawable mutate5 = (new GradientDrawable());

                float[] hsv7 = new float[3];
                // Light or dark is read from the configuration that ColorConfig.resolveConfig
                // returns while it fills hsv7 from a colour resource. The row background keeps
                // that hue, near white (0.1 saturation, 0.9 value) in light mode and near black
                // (0.2, 0.2) in night mode.
                boolean isLight3 = (ColorConfig.resolveConfig(v5.getContext(), 2131099683, hsv7).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO;
                int outlineColor5;
                if (isLight3) {
                    hsv7[1] = 0.1f; // low saturation
                    hsv7[2] = 0.9f; // bright value
                    outlineColor5 = Color.HSVToColor(hsv7);
                } else {
                    hsv7[1] = 0.2f; // low saturation
                    hsv7[2] = 0.2f; // dark value
                    outlineColor5 = Color.HSVToColor(hsv7);
                }

                mutate5.setColorFilter(outlineColor5, PorterDuff.Mode.SRC_ATOP);
                mutate5.setCornerRadius(45.0f);

                v5.setBackground(mutate5);
                baseViewHolder = holder5;
                break;
            }
            case 6: {
                Context context6a = this.context;
                ViewUtils.getDensity(context6a);
                RecyclerView.LayoutParams layoutParams6a = new RecyclerView.LayoutParams(-1, -2);
                // viewType comes from getItemViewType: 11 for position 0, 12 for position 1 and 0
                // for every later row.
                switch (viewType){
                    case 11: {
                        // The card row is inflated with no parent and its children are checked one
                        // at a time. Any missing child throws a NullPointerException carrying that
                        // ID's resource name, so a layout without one of them fails when the row
                        // is created rather than when it is bound.
                        View view2 = ((Activity)context6a).getLayoutInflater().inflate(2131493273, null, false);
                        MaterialCardView googlePay = (MaterialCardView) ViewBindings.findChildViewById(view2, 2131296844);
                        if ((googlePay != null)) {
                            TextView appName = (TextView) ViewBindings.findChildViewById(view2, 2131297166);
                            if ((appName != null)) {
                                MaterialCardView item2 = (MaterialCardView) ViewBindings.findChildViewById(view2, 2131297175);
                                if ((item2 != null)) {
                                    TextView operatorDetails = (TextView) ViewBindings.findChildViewById(view2, 2131297443);
                                    if ((operatorDetails != null)) {
                                        LinearLayout root = (LinearLayout) view2;
                                        // S_2 receives the root, the two cards and the view type
                                        // 11. The holder is also given the PurchaseFragment kept
                                        // in items.
                                        S_2 binding6 = new S_2(root, googlePay, item2, 11);
                                        root.setLayoutParams(layoutParams6a);
                                        CardViewHolder holder6a = new CardViewHolder((PurchaseFragment) this.items, binding6);
                                        baseViewHolder = holder6a;
                                        // This break leaves the viewType switch, so viewType 11
                                        // never reaches the default case below. Every other path
                                        // in this case throws.
                                        break;
                                    }
                                    else {
                                        String missingId22 = view2.getResources().getResourceName(2131297443);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId22));
                                    }
                                }
                                else {
                                    String missingId2 = view2.getResources().getResourceName(2131297175);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
                                }
                            }
                            else {
                                String missingId3 = view2.getResources().getResourceName(2131297166);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
                            }
                        }
                        else {
                            String missingId1 = view2.getResources().getResourceName(2131296844);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
                        }
                    }
                    default: {
                        // viewType 12 reuses kind 5's course-card layout with all four labels for
                        // the payment row.
                        if(viewType==12) {
                            ItemCourseBinding binding6a = ItemCourseBinding.inflate(((Activity)context6a).getLayoutInflater());
                            ConstraintLayout v6a = (ConstraintLayout) binding6a.rootView;
                            v6a.setLayoutParams(layoutParams6a);
                            PaymentViewHolder holder6a = new PaymentViewHolder(v6a);
                            holder6a.textViews = new TextView[4];
                            holder6a.lessonItem = binding6a;
                            ((LinearLayout) binding6a.layout).setVisibility(View.VISIBLE);
                            holder6a.textViews[0] = (MaterialTextView) binding6a.text1;
                            holder6a.textViews[1] = (MaterialTextView) binding6a.text2;
                            holder6a.textViews[2] = (MaterialTextView) binding6a.text3;
                            holder6a.textViews[3] = (MaterialTextView) binding6a.text4;
                            baseViewHolder = holder6a;
                            // Logged straight after creation and before any binding, so the
                            // position printed is RecyclerView.NO_POSITION (-1).
                            Log.e("googlePay", "holderItem2: binding position == " + baseViewHolder.getPosition());
                            final GradientDrawable mutate5a = (new GradientDrawable());

                            // The background colour comes from PurchaseFragment.getBackgroundColor
                            // for this view's context and has the same 45 px rounded corners as
                            // the other rows.
                            int cardColor2a = PurchaseFragment.getBackgroundColor(v6a.getContext());
                            mutate5a.setColorFilter(cardColor2a, PorterDuff.Mode.SRC_ATOP);

                            mutate5a.setCornerRadius(45.0f);

                            v6a.setBackground(mutate5a);
                            break;
                        }
                        // Any other viewType, in practice 0 for positions 2 to 7, builds the
                        // two-label row. Seven children are looked up, and each must exist or a
                        // NullPointerException naming that ID's resource is thrown.
                        View item3 = ((Activity)context6a).getLayoutInflater().inflate(2131493285, null, false);
                        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(item3, 2131296287);
                        if ((container != null)) {
                            CardView cardView = (CardView) ViewBindings.findChildViewById(item3, 2131296491);
                            if ((cardView != null) ){
                                TextView titleText = (TextView) ViewBindings.findChildViewById(item3, 2131296894);
                                if((titleText != null) ){
                                    View welcomeText = ViewBindings.findChildViewById(item3, 2131296913);
                                    if ((welcomeText != null) ){
                                        LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(item3, 2131296986);
                                        if ((progressLayout != null)) {
                                            MaterialTextView progressText1 = (MaterialTextView) ViewBindings.findChildViewById(item3, 2131297223);

                                            if ((progressText1 != null) ){
                                                MaterialTextView progressText2 = (MaterialTextView) ViewBindings.findChildViewById(item3, 2131297224);
                                                if ((progressText2 != null) ) {
                                                    ConstraintLayout v6 = (ConstraintLayout) item3;
                                                    ItemGooglePayBinding binding6 = new ItemGooglePayBinding(v6, cardView, titleText, progressLayout, progressText1, progressText2);
                                                    v6.setLayoutParams(layoutParams6a);
                                                    LessonViewHolder holder6 = new LessonViewHolder(v6);
                                                    holder6.textViews = new TextView[2];
                                                    holder6.progressItem = binding6;
                                                    // The progress layout holds the two quarter labels
                                                    // and is shown here. textViews gets just these two,
                                                    // matching the two-label loop in onBindViewHolder.
                                                    progressLayout.setVisibility(View.VISIBLE);
                                                    holder6.textViews[0] = progressText1;
                                                    holder6.textViews[1] = progressText2;
                                                    Log.e("googlePay", "holderItem2: binding position == " + holder6.getPosition());
                                                    final GradientDrawable mutate5 = (new GradientDrawable());

                                                    int cardColor2 = PurchaseFragment.getBackgroundColor(v6.getContext());
                                                    mutate5.setColorFilter(cardColor2, PorterDuff.Mode.SRC_ATOP);

                                                    mutate5.setCornerRadius(45.0f);

                                                    v6.setBackground(mutate5);
                                                    baseViewHolder = holder6;
                                                    break;
                                                }
                                                else {
                                                    String missingId6 = item3.getResources().getResourceName(2131297224);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId6));
                                                }
                                            }
                                            else {
                                                String missingId5 = item3.getResources().getResourceName(2131297223);
                                                throw new NullPointerException("Missing required view with ID: ".concat(missingId5));
                                            }
                                        }
                                        else {
                                            String missingId4 = item3.getResources().getResourceName(2131296986);
                                            throw new NullPointerException("Missing required view with ID: ".concat(missingId4));
                                        }
                                    }
                                    else {
                                        String missingId3 = item3.getResources().getResourceName(2131296913);
                                        throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
                                    }
                                }
                                else {
                                    String missingId2 = item3.getResources().getResourceName(2131296894);
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
                                }
                            }
                            else {
                                String missingId1 = item3.getResources().getResourceName(2131296491);
                                throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
                            }
                        }
                        else {
                            String missingId = item3.getResources().getResourceName(2131296287);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                    }
                }
                break;
            }
            default: {
                Context context6 = this.context;
                // The default row has 14 dp start and end margins and 14 dp bottom padding; at
                // density 3.0 each is 42 px.
                View card = View.inflate(context6, 2131492948, null);
                RecyclerView.LayoutParams margins = new RecyclerView.LayoutParams(-1, -2);
                int dp = (int) (ViewUtils.getDensity(context6) * 14.0F);

                margins.setMarginEnd(dp);
                margins.setMarginStart(dp);
                card.setPadding(0,0,0,dp);
                card.setLayoutParams(margins);
                VerseViewHolder2 holder6 = new VerseViewHolder2(card);
                holder6.titleText = card.findViewById(2131297441);
                holder6.numberText = card.findViewById(2131297556);
                baseViewHolder = holder6;
                break;
            }
        }
        // Never null when returned: kind 6 either assigns a holder or throws, and every other case
        // assigns one.
        return baseViewHolder;
    }

    /**
     * Kind 5 constructor: items must be a list of TokenSpec, and data is fixed to the eight
     * quarter names.
     */
    public LessonAdapter(Context context, ArrayList items) {
        this.kind = 5;
        // The eight entries repeat the four names twice, and the binding code of kinds 5 and 6
        // reads only indices 0 to 3.
        this.data = new String[]{"moja", "mbili", "tatu", "nne", "moja", "mbili", "tatu", "nne"};
        this.items = items;
        this.context = context;
    }

    /**
     * Kind 6 constructor. The PurchaseFragment goes into items, where the card holder and every
     * click listener take it from, and data gets the same eight quarter names as kind 5.
     */
    public LessonAdapter(PurchaseFragment purchaseFragment, Context context) {
        this.kind = 6;
        this.items = purchaseFragment;
        this.data = new String[]{"moja", "mbili", "tatu", "nne", "moja", "mbili", "tatu", "nne"};
        this.context = context;
    }

    /**
     * Only kind 6 has more than one row shape. Position 0 maps to 11 (the card row), position 1 to
     * 12 (the four-quarter row) and every later position to 0 (the two-quarter row). Other kinds
     * keep RecyclerView's default of 0 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 6:
                return position == 0 ? 11 : position == 1 ? 12 : 0;
            default:
                return super.getItemViewType(position);
        }
    }
}
