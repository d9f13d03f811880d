/*
 * Feeds a RecyclerView from one array of results and colours each part of a row's title that
 * matches the current query. The kind fixed at construction decides, in all three overridden
 * methods, the element type expected in items, the view holder onCreateViewHolder builds and the
 * holder fields onBindViewHolder fills. If items does not hold the array type for that kind, the
 * casts throw ClassCastException. Callers assign items and query directly. Each bind reads both
 * afresh, highlights every case-insensitive match in the title, writes the 1-based position into a
 * second text view and fades the row in.
 */
package app.lesson2;

import app.common.LogUtils;

import androidx.recyclerview.widget.RecyclerView;


import app.bible.ui.BookViewHolder;
import app.bible.ui.TextPair;
import app.lesson.ui2.LabelValuePair;
import app.lesson.ui2.LessonItemViewHolder;
import app.lesson.ui3.FontHolder;
import app.lesson.ui3.FontItem;
import app.lesson3.QuarterCardHolder;
import app.lesson3.QuarterInfo;
import app.lessons.Summary;
import app.lessons.QuarterViewHolder;
import app.lessons.ui.BadgeHolder;
import app.lessons.ui.TextData;
import app.quotes.TitleItem;
import app.quotes.TitleViewHolder;

import app.util.ViewUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and each bind
 * branch casts to the concrete holder class that onCreateViewHolder creates for the same kind.
 */
public final class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate every row layout and to convert the top margin; it is kept for the
     * adapter's whole lifetime.
     */
    public final Context context;
    /**
     * Text to highlight; it starts empty, which turns highlighting off. Because it is a plain
     * field, changing it rebinds nothing by itself, and rows already shown keep their old
     * colouring until they are bound again.
     */
    public String query;
    /**
     * Colour int handed to each ForegroundColorSpan created for matched text.
     */
    public final int highlightColor;
    // Selects the item and view holder types held in items.
    public final int kind;
    /**
     * Null until a caller assigns it, and getItemCount then reports 0, so no bind runs. Expected
     * types by kind: LessonItem[] for 0, LabelValuePair[] for 1, FontItem[] for 2, QuarterInfo[]
     * for 3, TextData[] for 4, Summary[] for 5, TitleItem[] for 6 and TextPair[] for any other
     * value.
     */
    public Object[] items;

    /**
     * The color argument becomes highlightColor, query starts as the empty string and items stays
     * null.
     */
    public SearchAdapter(Context context, int color, int kind) {
        super();
        this.kind = kind;
        this.highlightColor = color;
        this.query = "";
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        switch (this.kind){
            case 0:
                Object t = this.items;
                if (t == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((LessonItem[])t).length, "tag");
                    count = ((LessonItem[])t).length;
                }
                break;
            case 1:
                Object t1 = this.items;
                if (t1 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((LabelValuePair[])t1).length, "tag");
                    count = ((LabelValuePair[])t1).length;
                }
                break;
            case 2:
                Object t2 = this.items;
                if (t2 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((FontItem[])t2).length, "tag");
                    count = ((FontItem[])t2).length;
                }
                break;
            case 3:
                Object t3 = this.items;
                if (t3 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((QuarterInfo[])t3).length, "tag");
                    count = ((QuarterInfo[])t3).length;
                }
                break;
            case 4:
                Object t4 = this.items;
                if (t4 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((TextData[])t4).length, "tag");
                    count = ((TextData[])t4).length;
                }
                break;
            case 5:
                Object t5 = this.items;
                if (t5 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((Summary[])t5).length, "tag");
                    count = ((Summary[])t5).length;
                }
                break;
                case 6:
                    Object t6 = this.items;
                    if (t6 == null) {
                        count = 0;
                    } else {
                        LogUtils.log("getItemCount: ItemCount == ", ((TitleItem[])t6).length, "tag");
                        count = ((TitleItem[])t6).length;
                    }
                    break;
            // Any kind outside 0 to 6, negative values included, is counted as TextPair data,
            // matching the default branches of the other two methods.
            default:
                Object t7 = this.items;
                if (t7 == null) {
                    count = 0;
                } else {
                    LogUtils.log("getItemCount: ItemCount == ", ((TextPair[])t7).length, "tag");
                    count = ((TextPair[])t7).length;
                }
                break;
        }
        return count;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String input;
        // color is copied once from highlightColor. The counters i and j are shared by the
        // matching loops of kind 0, kind 6 and the default branch.
        int i,j, color = this.highlightColor;
        switch (this.kind){
            case 0:
                LessonItem lessonItem = ((LessonItem[])this.items)[position];
                String name = ((LessonItem)lessonItem).name;
                Log.e("tag", "onBindViewHolder: title == "+name);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView = ((LessonViewHolder2)holder).titleView;
                input = ((LessonItem)lessonItem).name;
                SpannableString cs = new SpannableString(input);
                // Colour every case-insensitive occurrence of the query in the title.
                for (i = 0; i < input.length(); ++i) {
                    // Skips a start position when the query is empty, when its first character
                    // differs ignoring case, or when the query would run past the end of the
                    // title. The last test keeps input.charAt(i + j) below in range. For title
                    // "Abc" and query "bc", i = 1 passes, while i = 2 is skipped because 2 + 2 >
                    // 3.
                    if ((this.query).length() == 0 || (Character.toLowerCase((this.query).charAt(0)) != Character.toLowerCase(input.charAt(i)) || (this.query).length() + i > input.length()))
                        continue;
                    j = 0;
                    // Walks the query while characters agree. A mismatch ends the walk with no
                    // span, so only a full-length agreement reaches the colouring test.
                    while (j < (this.query).length() && Character.toLowerCase((this.query).charAt(j)) == Character.toLowerCase(input.charAt(i + j))) {
                        // Colours only after the last query character has matched and
                        // equalsIgnoreCase confirms the whole substring. Each start position is
                        // tested on its own, so overlapping hits are all coloured: query "aa" in
                        // "aaa" gets spans over 0 to 2 and over 1 to 3.
                        if (j == (this.query).length() - 1 && input.substring(i, (this.query).length() + i).equalsIgnoreCase(this.query)) {
                            // Flag value 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour
                            // does not spread to text inserted at either edge of the span.
                            cs.setSpan(new ForegroundColorSpan(color), i, i + (this.query).length(), 0x21);
                        }
                        ++j;
                    }
                }
                // A new SpannableString is built on every bind, so spans from an earlier query or
                // from a recycled row never carry over.
                textView.setText(cs);
                // The number shown is 1-based: position 0 displays "1".
                String position1 = String.valueOf(position + 1);
                ((LessonViewHolder2)holder).durationView.setText(position1);
                Log.d("tag", "onBindViewHolder: title == "+name);
                Log.d("tag", "onBindViewHolder: position == "+position);
                // The row starts fully transparent and animates to opaque each time it is bound,
                // so a recycled row fades in again whenever it is rebound.
                ObjectAnimator s = ObjectAnimator.ofFloat(((LessonViewHolder2)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s.setDuration(300L);
                s.start();
                break;
            case 1:
                // Kind 1 highlights and shows only LabelValuePair.label; nothing else from the
                // pair is read.
                LabelValuePair label = ((LabelValuePair[])this.items)[position];
                String title = ((LabelValuePair)label).label;
                Log.e("tag", "onBindViewHolder: title == "+title);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView2 = ((LessonItemViewHolder)holder).titleView;
                String cs2 = ((LabelValuePair)label).label;
                SpannableString title2 = new SpannableString(cs2);
                int index = 0;
                while (index < cs2.length()) {
                    // isEmpty is checked first, so charAt(0) is never called on an empty query.
                    // The length test keeps index + offset inside cs2 for the inner loop.
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs2.charAt(index)) && (this.query).length() + index <= cs2.length()) {
                        int offset = 0;
                        while (offset < (this.query).length() && Character.toLowerCase((this.query).charAt(offset)) == Character.toLowerCase(cs2.charAt(index + offset))) {
                            // With a one-character query, offset 0 is already the last index, so a
                            // single matching character is coloured straight away.
                            if (offset == (this.query).length() - 1 && cs2.substring(index, (this.query).length() + index).equalsIgnoreCase(this.query)) {
                                title2.setSpan(new ForegroundColorSpan(color), index, (this.query).length() + index, 0x21);
                            }
                            ++offset;
                        }
                    }
                    ++index;
                }
                textView2.setText(title2);
                String index2 = String.valueOf(position + 1);
                ((LessonItemViewHolder)holder).subtitleView.setText(index2);
                Log.d("tag", "onBindViewHolder: title == "+title);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator s2 = ObjectAnimator.ofFloat(((LessonItemViewHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s2.setDuration(300L);
                s2.start();
                break;
            case 2:
                // Kind 2 reads FontItem.title and writes the number into FontHolder.positionView.
                FontItem font = ((FontItem[])this.items)[position];
                String title3 = ((FontItem)font).title;
                Log.e("tag", "onBindViewHolder: title == "+title3);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView3 = ((FontHolder)holder).titleView;
                String cs3 = ((FontItem)font).title;
                SpannableString title4 = new SpannableString(cs3);
                int index3 = 0;
                while (index3 < cs3.length()) {
                    // For title "Serif Sans" and query "s", indexes 0, 6 and 9 pass this test,
                    // giving three one-character spans.
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs3.charAt(index3)) && (this.query).length() + index3 <= cs3.length()) {
                        int offset2 = 0;
                        while (offset2 < (this.query).length() && Character.toLowerCase((this.query).charAt(offset2)) == Character.toLowerCase(cs3.charAt(index3 + offset2))) {
                            if (offset2 == (this.query).length() - 1 && cs3.substring(index3, (this.query).length() + index3).equalsIgnoreCase(this.query)) {
                                title4.setSpan(new ForegroundColorSpan(color), index3, (this.query).length() + index3, 0x21);
                            }
                            ++offset2;
                        }
                    }
                    ++index3;
                }
                textView3.setText(title4);
                String number = String.valueOf(position + 1);
                ((FontHolder)holder).positionView.setText(number);
                Log.d("tag", "onBindViewHolder: title == "+title3);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator s3 = ObjectAnimator.ofFloat(((FontHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s3.setDuration(300L);
                s3.start();
                break;
            case 3:
                // Kind 3 shows QuarterInfo.title in QuarterCardHolder.titleView and the number in
                // its subtitleView.
                QuarterInfo quarter = ((QuarterInfo[])this.items)[position];
                String title5 = ((QuarterInfo)quarter).title;
                Log.e("tag", "onBindViewHolder: title == "+title5);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView4 = ((QuarterCardHolder)holder).titleView;
                String cs4 = ((QuarterInfo)quarter).title;
                SpannableString title6 = new SpannableString(cs4);
                int index4 = 0;
                while (index4 < cs4.length()) {
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs4.charAt(index4)) && (this.query).length() + index4 <= cs4.length()) {
                        int offset3 = 0;
                        // Lowercasing each character makes "Q" and "q" equal, so query "qu"
                        // colours "Qu" in "Quarter" and "qu" in "Aqua" alike.
                        while (offset3 < (this.query).length() && Character.toLowerCase((this.query).charAt(offset3)) == Character.toLowerCase(cs4.charAt(index4 + offset3))) {
                            if (offset3 == (this.query).length() - 1 && cs4.substring(index4, (this.query).length() + index4).equalsIgnoreCase(this.query)) {
                                title6.setSpan(new ForegroundColorSpan(color), index4, (this.query).length() + index4, 0x21);
                            }
                            ++offset3;
                        }
                    }
                    ++index4;
                }
                textView4.setText(title6);
                String number2 = String.valueOf(position + 1);
                ((QuarterCardHolder)holder).subtitleView.setText(number2);
                Log.d("tag", "onBindViewHolder: title == "+title5);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator s4 = ObjectAnimator.ofFloat(((QuarterCardHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s4.setDuration(300L);
                s4.start();
                break;
            case 4:
                // Kind 4 uses TextData.title and puts the number in BadgeHolder.badgeView instead
                // of a subtitle.
                TextData label5 = ((TextData[])this.items)[position];
                String title7 = ((TextData)label5).title;
                Log.e("tag", "onBindViewHolder: title == "+title7);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView5 = ((BadgeHolder)holder).titleView;
                String cs5 = ((TextData)label5).title;
                SpannableString title8 = new SpannableString(cs5);
                int index5 = 0;
                while (index5 < cs5.length()) {
                    // A query longer than the title fails the length test at every index, so such
                    // a title gets no span at all.
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs5.charAt(index5)) && (this.query).length() + index5 <= cs5.length()) {
                        int offset4 = 0;
                        while (offset4 < (this.query).length() && Character.toLowerCase((this.query).charAt(offset4)) == Character.toLowerCase(cs5.charAt(index5 + offset4))) {
                            if (offset4 == (this.query).length() - 1 && cs5.substring(index5, (this.query).length() + index5).equalsIgnoreCase(this.query)) {
                                title8.setSpan(new ForegroundColorSpan(color), index5, (this.query).length() + index5, 0x21);
                            }
                            ++offset4;
                        }
                    }
                    ++index5;
                }
                textView5.setText(title8);
                String number3 = String.valueOf(position + 1);
                ((BadgeHolder)holder).badgeView.setText(number3);
                Log.d("tag", "onBindViewHolder: title == "+title7);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator s5 = ObjectAnimator.ofFloat(((BadgeHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s5.setDuration(300L);
                s5.start();
                break;
            case 5:
                // Kind 5 reads Summary.title, and its number goes to
                // QuarterViewHolder.subtitleView.
                Summary summary = ((Summary[])this.items)[position];
                String title9 = ((Summary)summary).title;
                Log.e("tag", "onBindViewHolder: title == "+title9);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView textView6 = ((QuarterViewHolder)holder).titleView;
                String cs6 = ((Summary)summary).title;
                SpannableString title10 = new SpannableString(cs6);
                int index6 = 0;
                while (index6 < cs6.length()) {
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs6.charAt(index6)) && (this.query).length() + index6 <= cs6.length()) {
                        int offset5 = 0;
                        while (offset5 < (this.query).length() && Character.toLowerCase((this.query).charAt(offset5)) == Character.toLowerCase(cs6.charAt(index6 + offset5))) {
                            // The substring ends at most at cs6.length() because of the outer
                            // length test, so it cannot throw.
                            if (offset5 == (this.query).length() - 1 && cs6.substring(index6, (this.query).length() + index6).equalsIgnoreCase(this.query)) {
                                title10.setSpan(new ForegroundColorSpan(color), index6, (this.query).length() + index6, 0x21);
                            }
                            ++offset5;
                        }
                    }
                    ++index6;
                }
                textView6.setText(title10);
                String number4 = String.valueOf(position + 1);
                ((QuarterViewHolder)holder).subtitleView.setText(number4);
                Log.d("tag", "onBindViewHolder: title == "+title9);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator s6 = ObjectAnimator.ofFloat(((QuarterViewHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                s6.setDuration(300L);
                s6.start();
                break;
                case 6:
                    // Kind 6 binds TitleItem.title into TitleViewHolder.titleView and the number
                    // into its tagView.
                    TitleItem titleItem = ((TitleItem[])this.items)[position];
                    String title11 = ((TitleItem)titleItem).title;
                    Log.e("tag", "onBindViewHolder: title == "+title11);
                    Log.e("tag", "onBindViewHolder: position == "+position);
                    TextView textView9 = ((TitleViewHolder)holder).titleView;
                    String input2 = ((TitleItem)titleItem).title;
                    SpannableString sString = new SpannableString(input2);
                    for (i = 0; i < input2.length(); ++i) {
                        // Written as a positive condition, this is the same test kind 0 makes with
                        // continue: non-empty query, matching first character and enough room
                        // left.
                        if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(input2.charAt(i)) && (this.query).length() + i <= input2.length()) {
                            j = 0;
                            while (j < (this.query).length() && Character.toLowerCase((this.query).charAt(j)) == Character.toLowerCase(input2.charAt(i + j))) {
                                if (j == (this.query).length() - 1 && input2.substring(i, (this.query).length() + i).equalsIgnoreCase(this.query)) {
                                    sString.setSpan(new ForegroundColorSpan(color), i, i + (this.query).length(), 0x21);

                                }
                                ++j;
                            }
                        }

                    }
                    textView9.setText(sString);
                    String tagStr = String.valueOf((int)(position + 1));
                    ((TitleViewHolder)holder).tagView.setText(tagStr);
                    // Logs the TitleItem object itself, so the message shows its toString rather
                    // than title11.
                    Log.d("tag", "onBindViewHolder: title == "+((TitleItem[])this.items)[position]);
                    Log.d("tag", "onBindViewHolder: position == "+position);
                    ObjectAnimator o2 = ObjectAnimator.ofFloat(((TitleViewHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                    o2.setDuration(300L);
                    o2.start();
                    break;
            default:
                // Any kind other than 0 to 6 binds a TextPair. Only its first string is
                // highlighted and shown, in BookViewHolder.chapterText.
                TextPair pair = ((TextPair[])this.items)[position];
                String title12 = ((TextPair)pair).first;
                Log.e("tag", "onBindViewHolder: title == "+title12);
                Log.e("tag", "onBindViewHolder: position == "+position);
                TextView chapterText = ((BookViewHolder)holder).chapterText;
                String cs11 = ((TextPair)pair).first;
                SpannableString title13 = new SpannableString(cs11);
                // The matching is the same as for the other kinds. With an empty query the loop
                // still visits every character but adds no span.
                for (i = 0; i < cs11.length(); ++i) {
                    if (!(this.query).isEmpty() && Character.toLowerCase((this.query).charAt(0)) == Character.toLowerCase(cs11.charAt(i)) && (this.query).length() + i <= cs11.length()) {
                        j = 0;
                        while (j < (this.query).length() && Character.toLowerCase((this.query).charAt(j)) == Character.toLowerCase(cs11.charAt(i + j))) {
                            if (j == (this.query).length() - 1 && cs11.substring(i, (this.query).length() + i).equalsIgnoreCase(this.query)) {
                                title13.setSpan(new ForegroundColorSpan(color), i, i + (this.query).length(), 0x21);

                            }
                            ++j;
                        }
                    }

                }
                chapterText.setText(title13);
                String number5 = String.valueOf(position + 1);
                ((BookViewHolder)holder).numberText.setText(number5);
                Log.d("tag", "onBindViewHolder: title == "+((TextPair)pair).first);
                Log.d("tag", "onBindViewHolder: position == "+position);
                ObjectAnimator o3 = ObjectAnimator.ofFloat(((BookViewHolder)holder).itemView, (Property)View.ALPHA, 0.0f, 1.0f);
                o3.setDuration(300L);
                o3.start();
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder titleViewHolder;
        View view;
        RecyclerView.LayoutParams params;
        int topMargin;
        switch(this.kind){
            case 0:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                // Inflating with a null parent leaves the root view without layout parameters, so
                // they are set explicitly below. Without them the layout manager's defaults would
                // apply.
                view = View.inflate(this.context, 2131493323, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: rows span the list's width and take
                // their content's height.
                params = new RecyclerView.LayoutParams(-1, -2);
                // Only the top margin is set, which spaces each row below the previous one.
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new LessonViewHolder2(this, view);
                break;
            case 1:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new LessonItemViewHolder(this, view);
                break;
            case 2:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new FontHolder(this, view);
                break;
            case 3:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new QuarterCardHolder(this, view);
                break;
            case 4:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new BadgeHolder(this, view);
                break;
            case 5:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new QuarterViewHolder(this, view);
                break;
            case 6:
                // Kind 6 multiplies 10 by ViewUtils.getDensity and truncates to int, so a density
                // of 2.75 gives 27.
                topMargin = (int)(10.0f * (ViewUtils.getDensity(this.context)));
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                titleViewHolder = new TitleViewHolder(this, view);

                break;
            default:
                topMargin = ViewUtils.dpToPx(this.context, 10);
                view = View.inflate(this.context, 2131493323, null);
                params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, topMargin, 0, 0);
                view.setLayoutParams(params);
                // Kinds outside 0 to 6 get BookViewHolder, matching the TextPair data that
                // getItemCount and onBindViewHolder assume for them.
                titleViewHolder = new BookViewHolder(this, view);
                break;
        }
        return titleViewHolder;
    }
}
