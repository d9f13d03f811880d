/*
 * Supplies the rows of a RecyclerView for eight screen kinds, chosen once by the final field mode:
 * article pages (0), a tappable label list inside a popup (1), and lesson or story pages (2 to 7),
 * each tied to its own host fragment type. Every page constructor turns its input into records
 * carrying a numeric code. getItemViewType maps that code to a view type, onCreateViewHolder
 * builds the matching views mostly in code, and onBindViewHolder fills them with text styled by
 * LessonUtils.buildStyledText or with images loaded by Glide from the app's files directory. Modes
 * 2, 4 and 5 get their records by splitting raw text at heading words, while the other page modes
 * pass prebuilt records to a method on the host fragment. All steps share host, items, styleValues
 * and context, whose runtime types must agree with the mode because each is cast without checks.
 */
package app.article;

import app.ui.ActionClickListener3;
import app.ui.AlarmSettingsFragment;
import app.ui.GlideRequests;
import app.ui.SpacerViewHolder;

import app.lesson.ui.LabelViewHolder2;


import androidx.recyclerview.widget.RecyclerView;


import androidx.appcompat.app.AppCompatActivity;
import cards.CallbackHolder;
import app.lesson.LessonUtils;
import androidx.core.content.ContextCompat;
import dialogs.DialogLayoutBinding;
import headers.Overlay12;
import logs.LogOps;
import panels.ActivityCardBinding;
import panels.ToStringHelper;
import shape.CornerStyle;
import shape.EdgeStyle;
import shape.FixedCornerSize;
import shape.ShapeModel;
import strings.StringOps;
import transitions.FadeOptions;
import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.S_2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.format.LessonNumberFormat;
import views.ViewFinder;

/**
 * Only mode 1 passes this adapter to setOnClickListener, in onCreateViewHolder, so onClick has
 * work to do only for that mode's rows.
 */
public final class ContentAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Records behind the rows, one per position. The element type depends on mode: ArticleInfo for
     * 0, CharSequence for 1, app.lesson2.PageState for 2, app.lesson3.SelectionState for 3,
     * app.lessons.ui.ItemData for 4, app.lessons.PageLabel for 5, app.lessons.Selection for 6 and
     * app.stories.WeekItem for 7. getItemViewType and onBindViewHolder cast without checks, so a
     * record of another type raises ClassCastException. The list must be non-null before
     * getItemCount runs.
     */
    public ArrayList items;
    /**
     * The object each mode reads paths, positions, activities and strings from: the
     * ArticleFragment, PlayFragment, LessonPageFragment, QuarterDayFragment, DayFragment,
     * LessonFragment or StoriesFragment passed to the matching constructor. onClick in mode 1
     * instead casts it to a PopupWindow whose content view holds the TextView being filled.
     */
    public Object host;
    /** The month/day popup the list fills (date picker lists). */
    public android.widget.PopupWindow popupWindow;
    /** The activity of the date picker lists. */
    public android.app.Activity activity;
    /**
     * Selects the branch in every switch below and is fixed per instance: the no-arg constructor
     * sets 1, and the other constructors set 0 or 2 to 7 according to the fragment type they take.
     * In onBindViewHolder and onCreateViewHolder the default branch is the mode 7 handling. In
     * getItemViewType the default branch, also reached by mode 1, returns the superclass result.
     */
    public final int mode;

    /**
     * Builds the mode 1 adapter for the label list of a popup. Only mode is set here, so items,
     * host, styleValues and context stay null until assigned from outside. items must be set
     * before the RecyclerView calls getItemCount, and context before the first onCreateViewHolder.
     */
    public ContentAdapter()
    {
        super();
        mode=1;
    }
    private void onAttachView(View view)
    {
    }

    private void onDetachView(View view)
    {
    }

    private void onRecycleView(View view)
    {
    }

    private void onBindView(View view)
    {
    }

    private void onStartView(View view)
    {
    }

    private void onStopView(View view)
    {
    }

    private void onResumeView(View view)
    {
    }
    /**
     * In modes 0 and 2 to 7 each constructor stores its iArr argument here, and it is passed as an
     * int[] to LessonUtils.buildStyledText when text is bound. onClick in mode 1 instead casts it
     * to a PopupWindow and dismisses it, so its type has to follow the mode.
     */
    public Object styleValues;
    /**
     * Used to read colours, resources, density and the Settings preferences. Many
     * onCreateViewHolder branches cast it to Activity to get a LayoutInflater, so in those modes
     * it must be an Activity instance.
     */
    public Context context;

    /**
     * Every branch returns items.size(), so the row count equals the record count whatever the
     * mode. For example, a mode 4 list with three text sections, the caption record and a day
     * image gives 5 rows. A null items list makes this throw NullPointerException.
     */
    @Override
    public final int getItemCount(){
        switch(mode){
            default:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
            case 7:
                return items.size();
        }
    }

    /**
     * Turns the numeric code stored in each record into the view type that onCreateViewHolder
     * switches on. Codes a mode does not list map to 0, and mode 1 falls to the default, so all
     * its rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        switch(mode){
            default:
                return super.getItemViewType(position);
            // Mode 0 codes: 11 gives 1 (title), 16 gives 2 and 17 gives 4 (both image cards), 14
            // gives 5 (rounded text), 18 gives 6 (text with icon layout), and any other code gives
            // 0 (plain text). The constructor's records with codes 15, 11, 14 and 17 therefore
            // come out as types 0, 1, 5 and 4.
            case 0:
                return ((ArticleInfo)items.get(position)).count == 11 ? 1 :((ArticleInfo)items.get(position)).count == 16 ? 2 : ((ArticleInfo)items.get(position)).count == 17 ? 4 : ((ArticleInfo)items.get(position)).count == 14 ? 5 : ((ArticleInfo)items.get(position)).count == 18 ? 6 : 0;
            // Mode 2 codes: 13 gives 1, 15 gives 3, 14 gives 2 and any other code gives 0. The
            // PlayFragment constructor stores 14 for each parsed section and 16 for the trailing
            // record. Sections therefore become detail cards (type 2), and the trailer becomes the
            // caption row (type 0).
            case 2:
                return ((app.lesson2.PageState)items.get(position)).lessonNumber == 13 ? 1 :((app.lesson2.PageState)items.get(position)).lessonNumber == 15 ? 3 :((app.lesson2.PageState)items.get(position)).lessonNumber == 14 ? 2 : 0;
            // Mode 3 codes: 10 gives 1, 15 gives 3, 16 gives 4, and 11, 12 or 13 give 2; any other
            // code gives 0. With the constructor's records, code 10 becomes the title row, codes
            // 11 to 13 the prefixed card rows, and the optional main image (16) an image row.
            case 3:
                return ((app.lesson3.SelectionState)items.get(position)).selectedIndex == 10 ? 1 :((app.lesson3.SelectionState)items.get(position)).selectedIndex == 15 ? 3 :((app.lesson3.SelectionState)items.get(position)).selectedIndex == 16 ? 4 : (((app.lesson3.SelectionState)items.get(position)).selectedIndex == 11 || ((app.lesson3.SelectionState)items.get(position)).selectedIndex == 12 || ((app.lesson3.SelectionState)items.get(position)).selectedIndex == 13) ? 2 : 0;
            // Mode 4 maps code 14 to 1 (heading card), 15 to 2 (image), and anything else,
            // including the 16 trailer, to 0 (caption). A code-14 record moves to type 3 when its
            // name with spaces removed equals maelezoyaziada, ignoring case.
            case 4:
                int type= 0;
                if (((app.lessons.ui.ItemData)items.get(position)).count == 14)
                {
                    type = 1;
                    // Removing only ordinary spaces lets a name such as "Maelezo ya ziada" compare
                    // equal to "maelezoyaziada". Other whitespace, such as a tab, is kept and
                    // prevents the match. The name must be non-null for code 14 records, or
                    // replace throws.
                    String header = ((app.lessons.ui.ItemData)items.get(position)).name.replace(" ","");
                    Log.e("TAG", "getItemViewType: header =="+header );
                    if (header.equalsIgnoreCase("maelezoyaziada"))
                    {
                        type = 3;
                    }
                }
                else if (((app.lessons.ui.ItemData)items.get(position)).count == 15)
                {
                    type = 2;
                }
                return type;
            // Mode 5 applies the mode 4 rule to PageLabel.title: code 14 gives 1, or 3 when the
            // title minus spaces is maelezoyaziada. Code 15 gives 2, and everything else, such as
            // the 16 trailer, gives 0.
            case 5:
                int types= 0;
                if (((app.lessons.PageLabel)items.get(position)).count == 14)
                {
                    types = 1;
                    String header = ((app.lessons.PageLabel)items.get(position)).title.replace(" ","");
                    Log.e("TAG", "getItemViewType: header =="+header );
                    if (header.equalsIgnoreCase("maelezoyaziada"))
                    {
                        types = 3;
                    }
                }
                else if (((app.lessons.PageLabel)items.get(position)).count == 15)
                {
                    types = 2;
                }
                return types;
            // Mode 6 uses the same code table as mode 3, read from Selection.position: 10 to 1, 15
            // to 3, 16 to 4, 11 to 13 to 2, and any other code to 0.
            case 6:
                return ((app.lessons.Selection)items.get(position)).position == 10 ? 1 :((app.lessons.Selection)items.get(position)).position == 15 ? 3 :((app.lessons.Selection)items.get(position)).position == 16 ? 4 : (((app.lessons.Selection)items.get(position)).position == 11 || ((app.lessons.Selection)items.get(position)).position == 12 || ((app.lessons.Selection)items.get(position)).position == 13) ? 2 : 0;
            // Mode 7 codes: 10 gives 1 (story title), 15 gives 3 and 16 gives 4 (both images), 11
            // gives 2, and any other code gives 0. Types 2 and 0 both become plain text rows in
            // onCreateViewHolder.
            case 7:
                return ((app.stories.WeekItem)items.get(position)).count == 10 ? 1 :((app.stories.WeekItem)items.get(position)).count == 15 ? 3 :((app.stories.WeekItem)items.get(position)).count == 16 ? 4 : ((app.stories.WeekItem)items.get(position)).count == 11 ? 2 : 0;
        }
    }

    /**
     * Fills a holder made by onCreateViewHolder for the same mode. Within a mode, the holder's
     * class, tested with instanceof, decides which fields of the record at position are shown, so
     * view types and holder classes must stay paired with getItemViewType.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode){
            case 0:
            {
                // In mode 0 the title row shows the raw label, while the text rows further down
                // pass the label through buildStyledText with styleValues.
                if (holder instanceof ListViewHolder)
                {
                    ListViewHolder holder1 = (ListViewHolder)holder;
                    ((TextView) holder1.body.title).setText(((ArticleInfo)items.get(position)).label);
                }
                else if (holder instanceof IconViewHolder)
                {
                    // Mode 0 images live under the folder ArticlesViewModel builds from the week
                    // and year of fragment.lastWeekArticle, with the record's label appended as
                    // the file name. The path is resolved against the activity's files directory,
                    // and the image fades in over 250 ms.
                    ArticleFragment fragment = (ArticleFragment)this.host;
                    int articleWeek = ArticlesViewModel.getArticleWeek(fragment.lastWeekArticle);
                    String filePath = ArticlesViewModel.getArticleFolder(articleWeek, ArticlesViewModel.getArticleYear(fragment.lastWeekArticle))+((ArticleInfo)items.get(position)).label;
                    ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                            .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                            .into(((IconViewHolder)holder).icon);
                }
                else
                {
                    int[] styles = (int[])this.styleValues;
                    if (holder instanceof TextViewHolder)
                    {
                        TextViewHolder holder1 = (TextViewHolder)holder;
                        // Only code 14 records reach type 5 through getItemViewType, and they get
                        // the "Fungu Kuu: " prefix before styling. For any other code the prefix
                        // would be empty.
                        String prefix = ((ArticleInfo)items.get(position)).count == 14 ? "Fungu Kuu: " : "";
                        holder1.text.setText(LessonUtils.buildStyledText(this.context,prefix.concat(((ArticleInfo)items.get(position)).label),styles));
                    }
                    else if (holder instanceof ContentViewHolder)
                    {
                        ContentViewHolder holder1 = (ContentViewHolder)holder;
                        ((TextView) holder1.content.text).setText(LessonUtils.buildStyledText(this.context,((ArticleInfo)items.get(position)).label,styles));
                    }
                    else
                    {
                        // Any other mode 0 holder is taken to be a TitleViewHolder. This covers
                        // type 0 rows such as the constructor's header record, whose empty label
                        // leaves only the text view's padding visible.
                        TitleViewHolder holder1 = (TitleViewHolder)holder;
                        holder1.title.setText(LessonUtils.buildStyledText(this.context,((ArticleInfo)items.get(position)).label,styles));
                    }
                }
                return;
            }
            case 1:
            {
                // Mode 1 rows show the CharSequence itself and store the position as the label's
                // tag, which onClick reads back to know which entry was tapped.
                LabelViewHolder2 labelHolder = (LabelViewHolder2)holder;
                labelHolder.label.setText((CharSequence)items.get(position));
                Integer tag = position;
                labelHolder.label.setTag(tag);
                return;
            }
            case 2:
            {
                if (holder instanceof app.lesson2.ImageHolder)
                {
                    // Beginner lesson images resolve to
                    // Lesson_Beginner/<quarterYear>/Quarter<quarterIndex>/<week file name>/<record
                    // body> under the activity's files directory. The week comes from
                    // LessonUtils.getWeekCount, given the fragment position and the view model's
                    // pages-per-week value.
                    app.lesson2.PlayFragment fragment = (app.lesson2.PlayFragment)this.host;
                    int week = LessonUtils.getWeekCount(fragment.position, app.lesson2.PlayFragment.viewModel.getPagesPerWeek());
                    String filePath = "Lesson_Beginner/" + fragment.quarterYear + "/Quarter" +
                            fragment.quarterIndex + "/" + LessonUtils.getLessonFileName(week)+"/"+((app.lesson2.PageState)items.get(position)).body;
                    ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                            .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                            .into(((app.lesson2.ImageHolder)holder).imageView);
                }
                else
                {
                    if (holder instanceof app.lesson2.DetailHolder)
                    {
                        // Only the heading uses the fallback; the body is styled from
                        // PageState.body, so a section with a blank title still shows its text.
                        // The scan walks code points, so a title made only of whitespace of any
                        // kind, such as a single tab, counts as blank.
                        String title = ((app.lesson2.PageState)items.get(position)).title;
                        int length = title.length();
                        int index = 0;
                        String label;
                        // an empty or blank heading falls back to "Fanya"
                        while (true)
                        {
                            if (index >= length) {
                                label = "Fanya";
                                break;
                            }
                            int codePoint = title.codePointAt(index);
                            if (!Character.isWhitespace(codePoint)) {
                                label = ((app.lesson2.PageState)items.get(position)).title;
                                break;
                            }
                            index += Character.charCount(codePoint);
                        }
                        app.lesson2.DetailHolder holder1 = (app.lesson2.DetailHolder)holder;
                        ((TextView) holder1.detailView.heading).setText(label);
                        TextView bodyView = (TextView) holder1.detailView.body;
                        String body = ((app.lesson2.PageState)items.get(position)).body;
                        int[] styles = (int[])this.styleValues;
                        bodyView.setText(LessonUtils.buildStyledText(this.context,body,styles));
                        return;
                    }
                    // EntryHolder rows (type 1) show the title unstyled. Any other mode 2 holder,
                    // such as the SpacerViewHolder caption, is left as built.
                    if (holder instanceof app.lesson2.EntryHolder)
                    {
                        app.lesson2.EntryHolder holder1 = (app.lesson2.EntryHolder)holder;
                        ((TextView) holder1.entryView.title).setText(((app.lesson2.PageState)items.get(position)).title);
                    }
                }
                return;
            }
            case 3:
            {
                // In mode 3 the type 1 entry shows the plain label, images load from a
                // Kindergarten path, and the remaining rows are styled text.
                if (holder instanceof app.lesson3.EntryViewHolder)
                {
                    app.lesson3.EntryViewHolder holder1 = (app.lesson3.EntryViewHolder)holder;
                    ((TextView) holder1.entry.title).setText(((app.lesson3.SelectionState)items.get(position)).label);
                }
                else
                {
                    app.lesson3.LessonPageFragment fragment = (app.lesson3.LessonPageFragment)this.host;
                    if (holder instanceof app.lesson3.ImageViewHolder)
                    {
                        // Unlike mode 2, the week folder name comes from
                        // fragment.lessonName(week), and Glide is bound to fragment.hostActivity.
                        int week = LessonUtils.getWeekCount(fragment.position, app.lesson3.LessonPageFragment.viewModel.getPagesPerWeek());
                        String filePath = "Lesson_Kindergarten/" + fragment.quarterYear + "/Quarter" +
                                fragment.quarterIndex + "/" + fragment.lessonName(week)+"/"+((app.lesson3.SelectionState)items.get(position)).label;
                        ((GlideRequests) com.bumptech.glide.Glide.with(fragment.hostActivity))
                                .loadFile(new File(fragment.hostActivity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                                .into(((app.lesson3.ImageViewHolder)holder).imageView);
                    }
                    else
                    {
                        int[] styles = (int[])this.styleValues;
                        if (holder instanceof app.lesson3.ObserverViewHolder)
                        {
                            // Type 2 rows begin with a string resource chosen by the record's
                            // code, followed by a space. Codes 11 and 12 have their own strings,
                            // and 13 or any other code uses the third. The card background is
                            // reset from a colour resource on each bind.
                            String prefix;
                            if (((app.lesson3.SelectionState)items.get(position)).selectedIndex == 11){
                                prefix = fragment.getString(2131952363)+" ";
                            }
                            else if (((app.lesson3.SelectionState)items.get(position)).selectedIndex == 12){
                                prefix = fragment.getString(2131951915)+" ";
                            }
                            else {
                                prefix = fragment.getString(2131952502)+" ";
                            }
                            app.lesson3.ObserverViewHolder holder1 = (app.lesson3.ObserverViewHolder)holder;
                            ((CardView) holder1.observer.c).setCardBackgroundColor(ContextCompat.getColor(this.context, 2131100029));
                            ((TextView) holder1.observer.d).setText(LessonUtils.buildStyledText(this.context,prefix.concat(((app.lesson3.SelectionState)items.get(position)).label),styles));
                        }
                        else
                        {
                            app.lesson3.TitleViewHolder holder1 = (app.lesson3.TitleViewHolder)holder;
                            holder1.title.setText(LessonUtils.buildStyledText(this.context,((app.lesson3.SelectionState)items.get(position)).label,styles));
                        }
                    }
                }
                return;
            }
            case 4:
            {
                // Mode 4 reads the QuarterDayFragment for paths. The image row and the content
                // card both resolve files under Lesson_Primary for the week derived from
                // fragment.position.
                app.lessons.ui.QuarterDayFragment fragment = (app.lessons.ui.QuarterDayFragment)this.host;
                if (holder instanceof primary.ImageHolder)
                {
                    // For code 15 records, ItemData.description holds the image file name, which
                    // is the day image name the constructor found on disk.
                    int week = LessonUtils.getWeekCount(fragment.position, app.lessons.ui.QuarterDayFragment.sharedViewModel.getPagesPerWeek());
                    String filePath = "Lesson_Primary/" + fragment.quarterYear + "/Quarter" +
                            fragment.quarterIndex + "/" + LessonUtils.getLessonFileName(week)+"/"+((app.lessons.ui.ItemData)items.get(position)).description;
                    ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                            .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                            .into(((primary.ImageHolder)holder).imageView);
                }
                else
                {
                    int[] styles = (int[])this.styleValues;
                    // Type 1 heading cards show the section keyword as heading and the styled
                    // section text as body. A record with an empty name, as when text comes before
                    // the first heading, shows "Fanya" instead.
                    if (holder instanceof app.lessons.ui.ChartHolder)
                    {
                        String name = ((app.lessons.ui.ItemData)items.get(position)).name;
                        int length = name.length();
                        int index = 0;
                        String label;
                        // an empty or blank heading falls back to "Fanya"
                        while (true)
                        {
                            if (index >= length) {
                                label = "Fanya";
                                break;
                            }
                            int codePoint = name.codePointAt(index);
                            if (!Character.isWhitespace(codePoint)) {
                                label = ((app.lessons.ui.ItemData)items.get(position)).name;
                                break;
                            }
                            index += Character.charCount(codePoint);
                        }
                        app.lessons.ui.ChartHolder holder1 = (app.lessons.ui.ChartHolder)holder;
                        ((TextView) holder1.chartView.heading).setText(label);
                        ((TextView) holder1.chartView.body).setText(LessonUtils.buildStyledText(this.context,((app.lessons.ui.ItemData)items.get(position)).description,styles));
                        return;
                    }
                    // Type 3 cards, the maelezoyaziada section, show the name and the styled
                    // description. They also load extra.png from the week's lesson folder into the
                    // card's image view.
                    if (holder instanceof app.lessons.ui.ContentHolder)
                    {
                        app.lessons.ui.ContentHolder holder1 = (app.lessons.ui.ContentHolder)holder;
                        ((TextView) holder1.content.heading).setText(((app.lessons.ui.ItemData)items.get(position)).name);
                        ((TextView) holder1.content.body).setText(LessonUtils.buildStyledText(this.context,((app.lessons.ui.ItemData)items.get(position)).description,styles));
                        int week = LessonUtils.getWeekCount(fragment.position, app.lessons.ui.QuarterDayFragment.sharedViewModel.getPagesPerWeek());
                        String filePath0 = "Lesson_Primary/" + fragment.quarterYear + "/Quarter" +
                                fragment.quarterIndex + "/" + LessonUtils.getLessonFileName(week)+"/extra.png";
                        ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                                .loadFile(new File(fragment.activity.getFilesDir(), filePath0)).transition(FadeOptions.withFade(250))
                                .into((ImageView) holder1.content.image);
                    }
                }
                return;
            }
            case 5:
            {
                // Mode 5 mirrors mode 4 with DayFragment and PageLabel. subtitle holds either the
                // image name or the section text, and title holds the heading.
                app.lessons.DayFragment fragment = (app.lessons.DayFragment)this.host;
                if (holder instanceof app.lessons.ImageViewHolder)
                {
                    int week = LessonUtils.getWeekCount(fragment.position, app.lessons.DayFragment.viewModel.getPagesPerWeek());
                    String filePath = "Lesson_Primary/" + fragment.quarterYear + "/Quarter" +
                            fragment.quarterIndex + "/" + LessonUtils.getLessonFileName(week)+"/"+((app.lessons.PageLabel)items.get(position)).subtitle;
                    ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                            .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                            .into(((app.lessons.ImageViewHolder)holder).imageView);
                }
                else
                {
                    int[] styles = (int[])this.styleValues;
                    // Type 1 heading card. As in mode 4, a blank title is shown as "Fanya", while
                    // the subtitle is styled as the body.
                    if (holder instanceof app.lessons.ProgressViewHolder)
                    {
                        String title = ((app.lessons.PageLabel)items.get(position)).title;
                        int length = title.length();
                        int index = 0;
                        String label;
                        // an empty or blank heading falls back to "Fanya"
                        while (true)
                        {
                            if (index >= length) {
                                label = "Fanya";
                                break;
                            }
                            int cp = title.codePointAt(index);
                            if (!Character.isWhitespace(cp)) {
                                label = ((app.lessons.PageLabel)items.get(position)).title;
                                break;
                            }
                            index += Character.charCount(cp);
                        }
                        app.lessons.ProgressViewHolder holder1 = (app.lessons.ProgressViewHolder)holder;
                        ((TextView) holder1.progressView.heading).setText(label);
                        ((TextView) holder1.progressView.body).setText(LessonUtils.buildStyledText(this.context,((app.lessons.PageLabel)items.get(position)).subtitle,styles));
                        return;
                    }
                    // Type 3 card for the maelezoyaziada section. It also loads extra.png from the
                    // same week folder the image rows use.
                    if (holder instanceof app.lessons.IconViewHolder)
                    {
                        app.lessons.IconViewHolder holder1 = (app.lessons.IconViewHolder)holder;
                        ((TextView) holder1.iconView.heading).setText(((app.lessons.PageLabel)items.get(position)).title);
                        ((TextView) holder1.iconView.body).setText(LessonUtils.buildStyledText(this.context,((app.lessons.PageLabel)items.get(position)).subtitle,styles));
                        int week = LessonUtils.getWeekCount(fragment.position, app.lessons.DayFragment.viewModel.getPagesPerWeek());
                        String filePath0 = "Lesson_Primary/" + fragment.quarterYear + "/Quarter" +
                                fragment.quarterIndex + "/" + LessonUtils.getLessonFileName(week)+"/extra.png";
                        ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                                .loadFile(new File(fragment.activity.getFilesDir(), filePath0)).transition(FadeOptions.withFade(250))
                                .into((ImageView) holder1.iconView.image);
                    }
                }
                return;
            }
            case 6:
            {
                // In mode 6 the type 1 ItemHolder shows the plain text. The other rows need the
                // LessonFragment, either for the image path or for the prefix strings.
                if (holder instanceof app.lessons.ItemHolder)
                {
                    app.lessons.ItemHolder holder1 = (app.lessons.ItemHolder)holder;
                    ((TextView) holder1.icon.title).setText(((app.lessons.Selection)items.get(position)).text);
                }
                else
                {
                    app.lessons.LessonFragment fragment = (app.lessons.LessonFragment)this.host;
                    if (holder instanceof app.lessons.ImageViewHolder2)
                    {
                        // Primary lesson images resolve through fragment.getLessonPath(week)
                        // rather than LessonUtils.getLessonFileName. The record's text is the file
                        // name, which is main.jpg or main.png when the constructor added it.
                        int week = LessonUtils.getWeekCount(fragment.position, app.lessons.LessonFragment.viewModel.getPagesPerWeek());
                        String filePath = "Lesson_Primary/" + fragment.quarterYear + "/Quarter" +
                                fragment.quarterIndex + "/" + fragment.getLessonPath(week)+"/"+((app.lessons.Selection)items.get(position)).text;
                        ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                                .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                                .into(((app.lessons.ImageViewHolder2)holder).image);
                    }
                    else
                    {
                        int[] styles = (int[])this.styleValues;
                        if (holder instanceof app.lessons.LifecycleHolder)
                        {
                            // Same prefix rule as mode 3, keyed on Selection.position: 11 and 12
                            // select their own string, and 13 or any other code selects the third,
                            // followed by one space.
                            String prefix;
                            if (((app.lessons.Selection)items.get(position)).position == 11){
                                prefix = fragment.getString(2131952363)+" ";
                            }
                            else if (((app.lessons.Selection)items.get(position)).position == 12){
                                prefix = fragment.getString(2131951915)+" ";
                            }
                            else {
                                prefix = fragment.getString(2131952502)+" ";
                            }
                            app.lessons.LifecycleHolder holder1 = (app.lessons.LifecycleHolder)holder;
                            ((CardView) holder1.owner.c).setCardBackgroundColor(ContextCompat.getColor(this.context, 2131100029));
                            ((TextView) holder1.owner.d).setText(LessonUtils.buildStyledText(this.context,prefix.concat(((app.lessons.Selection)items.get(position)).text),styles));
                        }
                        else
                        {
                            app.lessons.TextViewHolder2 holder1 = (app.lessons.TextViewHolder2)holder;
                            holder1.label.setText(LessonUtils.buildStyledText(this.context,((app.lessons.Selection)items.get(position)).text,styles));
                        }
                    }
                }
                return;
            }
            default:
            {
                // Mode 7 is handled here, since the switch lists only 0 to 6.
                if (holder instanceof app.stories.StoryViewHolder)
                {
                    app.stories.StoryViewHolder holder1 = (app.stories.StoryViewHolder)holder;
                    ((TextView) holder1.binding.title).setText(((app.stories.WeekItem)items.get(position)).weekLabel);
                }
                else if (holder instanceof app.stories.ImageViewHolder)
                {
                    // Story images live under Stories/<year from ViewUtils.getCurrentYear>/<folder
                    // label that ViewUtils.getWeekLabel makes from
                    // StoriesFragment.currentWeekOfYear()>/<weekLabel>. Both folder parts are
                    // computed at bind time, not taken from the record.
                    int year = ViewUtils.getCurrentYear();
                    app.stories.StoriesFragment fragment = (app.stories.StoriesFragment)this.host;
                    String filePath = "Stories/" + year + "/" + ViewUtils.getWeekLabel(app.stories.StoriesFragment.currentWeekOfYear()) + "/" + ((app.stories.WeekItem)items.get(position)).weekLabel;
                    ((GlideRequests) com.bumptech.glide.Glide.with(fragment.activity))
                            .loadFile(new File(fragment.activity.getFilesDir(), filePath)).transition(FadeOptions.withFade(250))
                            .into(((app.stories.ImageViewHolder)holder).imageView);
                }
                else
                {
                    // Every other mode 7 holder, covering types 0 and 2, is a TitleViewHolder
                    // whose weekLabel is styled with styleValues.
                    TextView titleView = ((app.stories.TitleViewHolder)holder).titleView;
                    String weekLabel = ((app.stories.WeekItem)items.get(position)).weekLabel;
                    int[] styles = (int[])this.styleValues;
                    titleView.setText(LessonUtils.buildStyledText(this.context,weekLabel,styles));
                }
                return;
            }
        }
    }

    /**
     * Builds the row view for a mode and view type, mostly in code. Layout params use -1 and -2,
     * which are MATCH_PARENT and WRAP_CONTENT. HSV-derived colours depend on whether uiMode & 0x30
     * equals 16, which is Configuration.UI_MODE_NIGHT_NO, meaning night mode is off.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(this.mode){
            case 0:
            {
                // In mode 0 the title and plain or rounded text rows share these RecyclerView
                // params with a 10 dp top margin. The type 6 row and the image cards use other
                // params.
                int topMargin = ViewUtils.dpToPx(this.context, 10);
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                layoutParams.topMargin = topMargin;
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 1)
                {
                    // Type 1 title row, inflated from the Overlay12 binding. Its text colour keeps
                    // the hue of the accent colour and replaces the saturation and value.
                    Overlay12 binding = Overlay12.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (TextView) binding.root;
                    root.setLayoutParams(layoutParams);
                    ListViewHolder listHolder = new ListViewHolder(root);
                    viewHolder = listHolder;
                    listHolder.body = binding;
                    float[] array = new float[3];
                    Color.parseColor("#283593");
                    Color.colorToHSV(ArticlesViewModel.getAccentColor(this.context), array);
                    int nightModeFlags = this.context.getResources().getConfiguration().uiMode & 0x30;
                    Log.e("TAG", "getTitleTextColor: saturation == " + array[1]);
                    Log.e("TAG", "getTitleTextColor: value == " + array[2]);
                    int titleTextColor;
                    // With night mode off (16), saturation 0.9 and value 0.2 give a dark shade of
                    // the accent hue; otherwise 0.2 and 0.65 give a lighter, muted one. For an
                    // accent with hue 230, the night-off colour is about RGB(5, 13, 51).
                    if (nightModeFlags == 16) {
                        array[1] = 0.9f;
                        array[2] = 0.2f;
                        titleTextColor = Color.HSVToColor(array);
                    } else {
                        array[1] = 0.2f;
                        array[2] = 0.65f;
                        titleTextColor = Color.HSVToColor(array);
                    }
                    ((TextView) binding.title).setTextColor(titleTextColor);
                }
                else
                {
                    // All other mode 0 types need the ArticleFragment for its activity, colours
                    // and the text-size preference.
                    ArticleFragment fragment = (ArticleFragment)this.host;
                    // Holds the ID named in the exception if the type 6 layout lacks a view. It
                    // starts as the image ID and is switched to the text ID only when the text
                    // view is missing.
                    int missingId = 2131296818;
                    if (viewType != 4 && viewType != 2)
                    {
                        if (viewType == 6)
                        {
                            // Type 6: the inflated layout must contain both the text view and the
                            // image view. The image is tinted and given a rounded background, and
                            // the row is returned at once, so none of the TextView setup below
                            // applies to it.
                            View inflate = ((Activity)this.context).getLayoutInflater().inflate(2131492932, null, false);
                            TextView text = (TextView) ViewFinder.findChildViewById(inflate, 2131296549);
                            if (text != null)
                            {
                                ImageView imageView0 = (ImageView) ViewFinder.findChildViewById(inflate, 2131296818);
                                if (imageView0 != null)
                                {
                                    ConstraintLayout layout = (ConstraintLayout) inflate;
                                    CallbackHolder cardBinding = new CallbackHolder(layout, text, imageView0);
                                    ContentViewHolder contentHolder = new ContentViewHolder(layout);
                                    contentHolder.content = cardBinding;
                                    // The row background comes from the view model's tint colour.
                                    // The icon and its background below are both derived from the
                                    // accent hue, with fixed saturation and value per night mode.
                                    layout.setBackgroundColor(ArticleFragment.viewModel.getTintColor(this.context));
                                    AppCompatActivity activity = fragment.activity;
                                    float[] array = new float[3];
                                    Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), array);
                                    int iconColor;
                                    // With night mode off, the icon tint is the accent hue at
                                    // saturation 0.9 and value 0.2. Otherwise saturation and value
                                    // are both 0, which is opaque black whatever the hue.
                                    if ((activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                                        array[1] = 0.9f;
                                        array[2] = 0.2f;
                                        iconColor = Color.HSVToColor(array);
                                    } else {
                                        array[1] = 0.0f;
                                        array[2] = 0.0f;
                                        iconColor = Color.HSVToColor(array);
                                    }
                                    // SRC_ATOP draws the tint only over the opaque pixels of the
                                    // image's current drawable, so the icon keeps its shape and is
                                    // recoloured.
                                    PorterDuffColorFilter filter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
                                    imageView0.getDrawable().setColorFilter(filter);
                                    AppCompatActivity activity0 = fragment.activity;
                                    float[] array0 = new float[3];
                                    Color.colorToHSV(ArticlesViewModel.getAccentColor(activity0), array0);
                                    int backgroundColor;
                                    // The icon background uses saturation 0.15 and value 0.8 with
                                    // night mode off, or 0.2 and 0.65 otherwise. It is drawn as a
                                    // drawable with radius 25 from
                                    // ViewUtils.createRoundedDrawable.
                                    if ((activity0.getResources().getConfiguration().uiMode & 0x30) == 16) {
                                        array0[1] = 0.15f;
                                        array0[2] = 0.8f;
                                        backgroundColor = Color.HSVToColor(array0);
                                    } else {
                                        array0[1] = 0.2f;
                                        array0[2] = 0.65f;
                                        backgroundColor = Color.HSVToColor(array0);
                                    }
                                    imageView0.setBackground(ViewUtils.createRoundedDrawable(activity0, backgroundColor, 25.0F));
                                    return contentHolder;
                                }
                            }
                            else
                            {
                                missingId = 2131296549;
                            }
                            // Reached only when one of the two views is null. getResourceName
                            // turns missingId into its resource name for the exception text.
                            String message = "Missing required view with ID: "
                                    .concat(inflate.getResources().getResourceName(missingId));
                            throw new NullPointerException(message);
                        }
                        // Types 0 and 5, and any other type not handled above, share this
                        // code-built TextView. Links are made clickable, and mask 1
                        // (Linkify.WEB_URLS) turns web addresses into links.
                        TextView textView = new TextView(this.context);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setId(2131296552);
                        // Padding is density × 15 at the sides and density × 30 at top and bottom,
                        // truncated to int. On a density 2.0 screen that is 30 px and 60 px.
                        int horizontalPadding = (int) (ViewUtils.getDensity(this.context) * 15);
                        int verticalPadding = (int) (this.context.getResources().getDisplayMetrics().density * 30);
                        // textSize is a scale stored in the private (mode 0) Settings preferences.
                        // A missing value reads as 0.0.
                        float settingsPrefs = this.context.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0F);
                        int color = ContextCompat.getColor(this.context, 2131101044);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        textView.setAutoLinkMask(1);
                        textView.setLayoutParams(layoutParams1);
                        textView.setTextColor(color);
                        // The size in sp is 16 plus 16 times the scale: the default 0.0 gives 16
                        // sp, 0.25 gives 20 sp, and 0.5 gives 24 sp.
                        textView.setTextSize(settingsPrefs * 16.0F + 16.0F);
                        Log.d("tag", "onCreateView: scaleFactor in contentText size == " + settingsPrefs);
                        // This second setLayoutParams replaces the LinearLayout params set above.
                        // The row therefore ends up with the RecyclerView params and their 10 dp
                        // top margin.
                        textView.setLayoutParams(layoutParams);
                        // Both this branch and the title branch replace the colour set above with
                        // another colour resource. Type 5, the code 14 main text, also gets a
                        // tinted rounded background.
                        if (viewType == 5)
                        {
                            TextViewHolder textHolder = new TextViewHolder(textView);
                            viewHolder = textHolder;
                            textHolder.text = textView;
                            textView.setTextColor(ContextCompat.getColor(this.context, 2131099892));
                            GradientDrawable drawable = new GradientDrawable();
                            AppCompatActivity activity = fragment.activity;
                            float[] array1 = new float[3];
                            Color.colorToHSV(ArticlesViewModel.getAccentColor(activity), array1);
                            int fillColor;
                            // The background colour keeps the accent hue, with saturation 0.15 and
                            // value 0.8 when night mode is off, or 0.45 and 0.15 otherwise. It is
                            // applied through a SRC_ATOP colour filter, with corner radius 45.
                            if ((activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                                array1[1] = 0.15f;
                                array1[2] = 0.8f;
                                fillColor = Color.HSVToColor(array1);
                            } else {
                                array1[1] = 0.45f;
                                array1[2] = 0.15f;
                                fillColor = Color.HSVToColor(array1);
                            }
                            drawable.setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP);
                            drawable.setCornerRadius(45.0F);
                            // The text size is set again from the value
                            // AlarmSettingsFragment.getSettingsPrefs returns for the activity,
                            // using the same 16 + 16 × scale rule. This later call decides the
                            // final size.
                            float textScale = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setTextSize(textScale * 16.0F + 16.0F);
                            textView.setBackground(drawable);
                        }
                        else
                        {
                            TitleViewHolder titleHolder = new TitleViewHolder(textView);
                            viewHolder = titleHolder;
                            titleHolder.title = textView;
                            textView.setTextColor(ContextCompat.getColor(this.context, 2131099892));
                        }
                    }
                    else
                    {
                        // Types 2 and 4, codes 16 and 17, become a MaterialCardView holding a
                        // ShapeableImageView that fits the image inside its bounds. The image view
                        // gets a fixed ID so the holder can find it again.
                        MaterialCardView card = new MaterialCardView(this.context, null);
                        ShapeableImageView imageView = new ShapeableImageView(this.context, null, 0);
                        ViewGroup.MarginLayoutParams cardParams = new RecyclerView.LayoutParams(-1, -2);
                        // Card margins are density × 15 above and below and density × 4 at the
                        // sides, truncated. At density 3.0 that is 45 px and 12 px.
                        int verticalMargin = (int) (this.context.getResources().getDisplayMetrics().density * 15);
                        int horizontalMargin = (int) (this.context.getResources().getDisplayMetrics().density * 4);
                        cardParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setId(2131296818);
                        card.addView(imageView, new ViewGroup.LayoutParams(-1, -2));
                        card.setLayoutParams(cardParams);
                        IconViewHolder iconHolder = new IconViewHolder(card);
                        viewHolder = iconHolder;
                        iconHolder.icon = (ImageView) card.findViewById(2131296818);
                    }
                }
                return viewHolder;
            }
            case 1:
            {
                // Mode 1 rows are inflated from a layout resource and given a fixed height of
                // density × 45, for example 135 px at density 3.0. The adapter becomes each row's
                // click listener, and the label's ID is the one onClick looks up.
                View view = View.inflate(this.context, 2131493282, null);
                int height = (int) (ViewUtils.getDensity(this.context) * 45.0F);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, height));
                LabelViewHolder2 dialogHolder = new LabelViewHolder2(view);
                dialogHolder.label = (TextView) view.findViewById(2131297441);
                view.setOnClickListener(this);
                return dialogHolder;
            }
            case 2:
            {
                // Mode 2 rows use wrap-content RecyclerView params with no margins. The
                // PlayFragment supplies colours and the text-size preference.
                ViewUtils.dpToPx(this.context, 10);
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                app.lesson2.PlayFragment fragment = (app.lesson2.PlayFragment)this.host;
                RecyclerView.ViewHolder viewHolder;
                // Type 1 entry row from the ToStringHelper binding. Its title uses a colour
                // resource, and its background is tinted with the view model's highlight colour
                // and rounded with radius 35.
                if (viewType == 1)
                {
                    ToStringHelper binding = ToStringHelper.inflate(((Activity)this.context).getLayoutInflater());
                    layoutParams.bottomMargin = 0;
                    View root = (TextView) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lesson2.EntryHolder entryHolder = new app.lesson2.EntryHolder(root);
                    viewHolder = entryHolder;
                    entryHolder.entryView = binding;
                    int highlightColor = this.context.getColor(2131101042);
                    ((TextView) binding.title).setTextColor(highlightColor);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColorFilter(app.lesson2.PlayFragment.viewModel.getHighlightColor(fragment.activity), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(35.0F);
                    root.setBackground(drawable);
                }
                else if (viewType == 3)
                {
                    // Type 3 image row: each corner gets CornerStyle(0) with a FixedCornerSize of
                    // 50 and each edge gets EdgeStyle(0). These are assembled into a ShapeModel
                    // and applied to the ShapeableImageView.
                    ShapeableImageView imageView = new ShapeableImageView(this.context, null, 0);
                    RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                    CornerStyle topLeftCorner = new CornerStyle(0);
                    CornerStyle topRightCorner = new CornerStyle(0);
                    CornerStyle bottomRightCorner = new CornerStyle(0);
                    CornerStyle bottomLeftCorner = new CornerStyle(0);
                    EdgeStyle topEdge = new EdgeStyle(0);
                    EdgeStyle rightEdge = new EdgeStyle(0);
                    EdgeStyle bottomEdge = new EdgeStyle(0);
                    EdgeStyle leftEdge = new EdgeStyle(0);
                    FixedCornerSize topLeftSize = new FixedCornerSize(50.0F);
                    FixedCornerSize topRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomLeftSize = new FixedCornerSize(50.0F);
                    ShapeModel shapeModel = new ShapeModel(0);
                    shapeModel.topLeftCorner = topLeftCorner;
                    shapeModel.topRightCorner = topRightCorner;
                    shapeModel.bottomRightCorner = bottomRightCorner;
                    shapeModel.bottomLeftCorner = bottomLeftCorner;
                    shapeModel.topLeftSize = topLeftSize;
                    shapeModel.topRightSize = topRightSize;
                    shapeModel.bottomRightSize = bottomRightSize;
                    shapeModel.bottomLeftSize = bottomLeftSize;
                    shapeModel.topEdge = topEdge;
                    shapeModel.rightEdge = rightEdge;
                    shapeModel.bottomEdge = bottomEdge;
                    shapeModel.leftEdge = leftEdge;
                    imageView.setShapeAppearanceModel(shapeModel);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(imageParams);
                    app.lesson2.ImageHolder imageHolder = new app.lesson2.ImageHolder(imageView);
                    viewHolder = imageHolder;
                    imageHolder.imageView = imageView;
                }
                else if (viewType == 2)
                {
                    // Type 2 detail card, used for every parsed section. Heading and body come
                    // from ActivityCardBinding, the body gets link handling and the preference
                    // text size, and the root gets a divider-coloured background with radius 45.
                    ActivityCardBinding binding = ActivityCardBinding.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (ConstraintLayout) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lesson2.DetailHolder detailHolder = new app.lesson2.DetailHolder(root);
                    viewHolder = detailHolder;
                    detailHolder.detailView = binding;
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColorFilter(app.lesson2.PlayFragment.viewModel.getDividerColor(this.context), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(45.0F);
                    float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                    LinkMovementMethod movementMethod = new LinkMovementMethod();
                    TextView body = (TextView) binding.body;
                    body.setMovementMethod(movementMethod);
                    body.setTextSize(textSize * 16.0F + 16.0F);
                    float[] array = new float[3];
                    // With night mode off, the card colour keeps the hue and saturation of the
                    // primary colour and only sets value to 0.3. Otherwise saturation becomes 0.45
                    // and value 0.6.
                    Color.colorToHSV(app.lesson2.PlayFragment.viewModel.getPrimaryColor(this.context), array);
                    int cardColor;
                    if ((this.context.getResources().getConfiguration().uiMode & 0x30) == 16) {
                        array[2] = 0.3f;
                        cardColor = Color.HSVToColor(array);
                    } else {
                        array[1] = 0.45f;
                        array[2] = 0.6f;
                        cardColor = Color.HSVToColor(array);
                    }
                    ((CardView) binding.card).setCardBackgroundColor(cardColor);
                    body.setTextColor(ContextCompat.getColor(this.context, 2131099892));
                    int headingColor = ContextCompat.getColor(this.context, 2131101041);
                    ((TextView) binding.heading).setTextColor(headingColor);
                    root.setBackground(drawable);
                }
                else
                {
                    // Type 0, the code 16 trailer, becomes a caption row. The lesson number from
                    // LessonUtils.getWeekCount follows "Somo la ", and that part of the caption is
                    // coloured with the accent colour and made bold.
                    String lessonLabel = "Somo la " + LessonUtils.getWeekCount(fragment.position, app.lesson2.PlayFragment.viewModel.getPagesPerWeek());
                    String caption = StringOps.join("Kisa cha juma hili: ", lessonLabel);
                    View view = View.inflate(fragment.activity, 2131492946, null);
                    SpannableString text = new SpannableString(caption);
                    int accentColor = app.lesson2.PlayFragment.viewModel.getAccentColor(this.context);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);
                    // Each span runs from the first occurrence of lessonLabel to its end; if a
                    // 9-character "Somo la 3" is found at index 20, the span covers 20 to 29. Flag
                    // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(1) is Typeface.BOLD.
                    int colorStart = caption.indexOf(lessonLabel);
                    int colorStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(colorSpan, colorStart, lessonLabel.length() + colorStart1, 33);
                    StyleSpan boldSpan = new StyleSpan(1);
                    int boldStart = caption.indexOf(lessonLabel);
                    int boldStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(boldSpan, boldStart, lessonLabel.length() + boldStart1, 33);
                    ImageView markerView = (ImageView) view.findViewById(2131296802);
                    TextView captionView = (TextView) view.findViewById(2131297441);
                    // The marker is a GradientDrawable 56 dp square, with a 13 dp accent stroke
                    // and a 38 dp corner radius, set as the ImageView's drawable.
                    int strokeWidth = ViewUtils.dpToPx(fragment.activity, 13);
                    int cornerRadius = ViewUtils.dpToPx(fragment.activity, 38);
                    int size = ViewUtils.dpToPx(fragment.activity, 56);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(strokeWidth, app.lesson2.PlayFragment.viewModel.getAccentColor(this.context));
                    drawable.setSize(size, size);
                    drawable.setCornerRadius(cornerRadius);
                    markerView.setImageDrawable(drawable);
                    captionView.setText(text);
                    // Tapping the caption goes to ActionClickListener3, built with the fragment
                    // and the code 27. The row is wrapped in a SpacerViewHolder, which
                    // onBindViewHolder leaves untouched.
                    view.setOnClickListener(new ActionClickListener3(fragment, 27));
                    view.setLayoutParams(layoutParams);
                    viewHolder = new SpacerViewHolder(view);
                }
                return viewHolder;
            }
            case 3:
            {
                // Mode 3 rows use the same wrap-content params. The type 1 title colour derives
                // from the category colour for the view model's quarter index.
                ViewUtils.dpToPx(this.context, 10);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 1)
                {
                    Overlay12 binding = Overlay12.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (TextView) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lesson3.EntryViewHolder entryHolder = new app.lesson3.EntryViewHolder(root);
                    viewHolder = entryHolder;
                    entryHolder.entry = binding;
                    int category = app.lesson3.LessonPageFragment.viewModel.getQuarterIndex();
                    float[] array = new float[3];
                    Color.parseColor("#283593");
                    Color.colorToHSV(app.lesson3.ThemeColorViewModel.getCategoryColor(this.context, category), array);
                    int nightModeFlags = this.context.getResources().getConfiguration().uiMode & 0x30;
                    Log.e("TAG", "getTitleTextColor: saturation == " + array[1]);
                    Log.e("TAG", "getTitleTextColor: value == " + array[2]);
                    int titleTextColor;
                    // The category hue is kept, with saturation 0.7 and value 0.3 when night mode
                    // is off, or saturation 0.45 and value 0.9 otherwise.
                    if (nightModeFlags == 16) {
                        array[1] = 0.7f;
                        array[2] = 0.3f;
                        titleTextColor = Color.HSVToColor(array);
                    } else {
                        array[1] = 0.45f;
                        array[2] = 0.9f;
                        titleTextColor = Color.HSVToColor(array);
                    }
                    ((TextView) binding.title).setTextColor(titleTextColor);
                }
                else
                {
                    app.lesson3.LessonPageFragment fragment = (app.lesson3.LessonPageFragment)this.host;
                    // Types 3 and 4, codes 15 and 16, become image rows; type 2 uses the S_2
                    // binding; everything else becomes a plain text view.
                    if (viewType != 4 && viewType != 3)
                    {
                        if (viewType == 2)
                        {
                            // Card rows for codes 11 to 13. The root gets a background coloured by
                            // ThemeColorViewModel.getIconColor for the fragment's quarter index,
                            // and the body text view gets link handling and the preference text
                            // size.
                            S_2 binding = S_2.L(((Activity)this.context).getLayoutInflater());
                            View root = (ConstraintLayout) binding.b;
                            root.setLayoutParams(layoutParams);
                            app.lesson3.ObserverViewHolder observerHolder = new app.lesson3.ObserverViewHolder(root);
                            viewHolder = observerHolder;
                            GradientDrawable drawable = new GradientDrawable();
                            drawable.setColorFilter(app.lesson3.ThemeColorViewModel.getIconColor(fragment.hostActivity, fragment.quarterIndex), PorterDuff.Mode.SRC_ATOP);
                            drawable.setCornerRadius(45.0F);
                            float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.hostActivity).getFloat("textSize", 0.0F);
                            MovementMethod movementMethod = LinkMovementMethod.getInstance();
                            TextView body = (TextView) binding.d;
                            body.setMovementMethod(movementMethod);
                            body.setTextSize(textSize * 16.0F + 16.0F);
                            root.setBackground(drawable);
                            observerHolder.observer = binding;
                        }
                        else
                        {
                            // Mode 3 plain text rows have density × 15 px side padding and no
                            // vertical padding, unlike mode 0's density × 30 px.
                            TextView textView = new TextView(this.context);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setId(2131296552);
                            int horizontalPadding = (int) (ViewUtils.getDensity(this.context) * 15);
                            float scaleFactor = this.context.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0F);
                            int color = ContextCompat.getColor(this.context, 2131099892);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                            textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
                            textView.setAutoLinkMask(1);
                            textView.setLayoutParams(params);
                            textView.setTextColor(color);
                            textView.setTextSize(scaleFactor * 16.0F + 16.0F);
                            Log.d("tag", "onCreateView: scaleFactor in contentText size == " + scaleFactor);
                            textView.setLayoutParams(layoutParams);
                            app.lesson3.TitleViewHolder titleHolder = new app.lesson3.TitleViewHolder(textView);
                            viewHolder = titleHolder;
                            titleHolder.title = textView;
                        }
                    }
                    else
                    {
                        ShapeableImageView imageView = new ShapeableImageView(this.context, null, 0);
                        RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                        CornerStyle topLeftCorner = new CornerStyle(0);
                        CornerStyle topRightCorner = new CornerStyle(0);
                        CornerStyle bottomRightCorner = new CornerStyle(0);
                        CornerStyle bottomLeftCorner = new CornerStyle(0);
                        EdgeStyle topEdge = new EdgeStyle(0);
                        EdgeStyle rightEdge = new EdgeStyle(0);
                        EdgeStyle bottomEdge = new EdgeStyle(0);
                        EdgeStyle leftEdge = new EdgeStyle(0);
                        FixedCornerSize topLeftSize = new FixedCornerSize(50.0F);
                        FixedCornerSize topRightSize = new FixedCornerSize(50.0F);
                        FixedCornerSize bottomRightSize = new FixedCornerSize(50.0F);
                        FixedCornerSize bottomLeftSize = new FixedCornerSize(50.0F);
                        ShapeModel shapeModel = new ShapeModel(0);
                        shapeModel.topLeftCorner = topLeftCorner;
                        shapeModel.topRightCorner = topRightCorner;
                        shapeModel.bottomRightCorner = bottomRightCorner;
                        shapeModel.bottomLeftCorner = bottomLeftCorner;
                        shapeModel.topLeftSize = topLeftSize;
                        shapeModel.topRightSize = topRightSize;
                        shapeModel.bottomRightSize = bottomRightSize;
                        shapeModel.bottomLeftSize = bottomLeftSize;
                        shapeModel.topEdge = topEdge;
                        shapeModel.rightEdge = rightEdge;
                        shapeModel.bottomEdge = bottomEdge;
                        shapeModel.leftEdge = leftEdge;
                        imageView.setShapeAppearanceModel(shapeModel);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setLayoutParams(imageParams);
                        // Unlike the mode 2 image row, adjustViewBounds is on, so the view can
                        // resize its height to keep the image's aspect ratio.
                        imageView.setAdjustViewBounds(true);
                        app.lesson3.ImageViewHolder imageHolder = new app.lesson3.ImageViewHolder(imageView);
                        viewHolder = imageHolder;
                        imageHolder.imageView = imageView;
                    }
                }
                return viewHolder;
            }
            case 4:
            {
                // Mode 4 view types follow getItemViewType: 2 is the image, 1 the heading card, 3
                // the maelezoyaziada card, and anything else the caption.
                ViewUtils.dpToPx(this.context, 10);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                app.lessons.ui.QuarterDayFragment fragment = (app.lessons.ui.QuarterDayFragment)this.host;
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 2)
                {
                    ShapeableImageView imageView = new ShapeableImageView(this.context, null, 0);
                    RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                    CornerStyle topLeftCorner = new CornerStyle(0);
                    CornerStyle topRightCorner = new CornerStyle(0);
                    CornerStyle bottomRightCorner = new CornerStyle(0);
                    CornerStyle bottomLeftCorner = new CornerStyle(0);
                    EdgeStyle topEdge = new EdgeStyle(0);
                    EdgeStyle rightEdge = new EdgeStyle(0);
                    EdgeStyle bottomEdge = new EdgeStyle(0);
                    EdgeStyle leftEdge = new EdgeStyle(0);
                    FixedCornerSize topLeftSize = new FixedCornerSize(50.0F);
                    FixedCornerSize topRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomLeftSize = new FixedCornerSize(50.0F);
                    ShapeModel shapeModel = new ShapeModel(0);
                    shapeModel.topLeftCorner = topLeftCorner;
                    shapeModel.topRightCorner = topRightCorner;
                    shapeModel.bottomRightCorner = bottomRightCorner;
                    shapeModel.bottomLeftCorner = bottomLeftCorner;
                    shapeModel.topLeftSize = topLeftSize;
                    shapeModel.topRightSize = topRightSize;
                    shapeModel.bottomRightSize = bottomRightSize;
                    shapeModel.bottomLeftSize = bottomLeftSize;
                    shapeModel.topEdge = topEdge;
                    shapeModel.rightEdge = rightEdge;
                    shapeModel.bottomEdge = bottomEdge;
                    shapeModel.leftEdge = leftEdge;
                    imageView.setShapeAppearanceModel(shapeModel);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(imageParams);
                    primary.ImageHolder imageHolder = new primary.ImageHolder(imageView);
                    viewHolder = imageHolder;
                    imageHolder.imageView = imageView;
                }
                else if (viewType == 1)
                {
                    ActivityCardBinding binding = ActivityCardBinding.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (ConstraintLayout) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lessons.ui.ChartHolder chartHolder = new app.lessons.ui.ChartHolder(root);
                    viewHolder = chartHolder;
                    chartHolder.chartView = binding;
                    GradientDrawable drawable = new GradientDrawable();
                    // The tile colour fills the rounded root background. The card inside gets the
                    // view model's card colour, and the heading a colour resource.
                    drawable.setColorFilter(app.lessons.ui.QuarterDayFragment.sharedViewModel.getTileColor(this.context), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(45.0F);
                    float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                    LinkMovementMethod movementMethod = new LinkMovementMethod();
                    TextView body = (TextView) binding.body;
                    body.setMovementMethod(movementMethod);
                    body.setTextSize(textSize * 16.0F + 16.0F);
                    int cardColor = app.lessons.ui.QuarterDayFragment.sharedViewModel.getCardColor(this.context);
                    ((CardView) binding.card).setCardBackgroundColor(cardColor);
                    body.setTextColor(ContextCompat.getColor(this.context, 2131099892));
                    int headingColor = ContextCompat.getColor(this.context, 2131101041);
                    ((TextView) binding.heading).setTextColor(headingColor);
                    root.setBackground(drawable);
                }
                else if (viewType == 3)
                {
                    // Type 3 card from DialogLayoutBinding, which also provides the image view
                    // that receives extra.png. Colours and text size match type 1, except that no
                    // body text colour is set here.
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (ConstraintLayout) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lessons.ui.ContentHolder contentHolder = new app.lessons.ui.ContentHolder(root);
                    viewHolder = contentHolder;
                    contentHolder.content = binding;
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColorFilter(app.lessons.ui.QuarterDayFragment.sharedViewModel.getTileColor(this.context), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(45.0F);
                    float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                    LinkMovementMethod movementMethod = new LinkMovementMethod();
                    TextView body = (TextView) binding.body;
                    body.setMovementMethod(movementMethod);
                    body.setTextSize(textSize * 16.0F + 16.0F);
                    int cardColor = app.lessons.ui.QuarterDayFragment.sharedViewModel.getCardColor(this.context);
                    ((CardView) binding.card).setCardBackgroundColor(cardColor);
                    int headingColor = ContextCompat.getColor(this.context, 2131101041);
                    ((TextView) binding.heading).setTextColor(headingColor);
                    root.setBackground(drawable);
                }
                else
                {
                    // Caption row for the code 16 trailer, built as in mode 2 but coloured with
                    // the shared view model's accent colour, with a lesson3.LessonClickListener
                    // carrying code 1.
                    String lessonLabel = "Somo la " + LessonUtils.getWeekCount(fragment.position, app.lessons.ui.QuarterDayFragment.sharedViewModel.getPagesPerWeek());
                    String caption = StringOps.join("Kisa cha juma hili: ", lessonLabel);
                    View view = View.inflate(fragment.activity, 2131492946, null);
                    SpannableString text = new SpannableString(caption);
                    int accentColor = app.lessons.ui.QuarterDayFragment.sharedViewModel.getAccentColor(this.context);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);
                    int colorStart = caption.indexOf(lessonLabel);
                    int colorStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(colorSpan, colorStart, lessonLabel.length() + colorStart1, 33);
                    StyleSpan boldSpan = new StyleSpan(1);
                    int boldStart = caption.indexOf(lessonLabel);
                    int boldStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(boldSpan, boldStart, lessonLabel.length() + boldStart1, 33);
                    ImageView markerView = (ImageView) view.findViewById(2131296802);
                    TextView captionView = (TextView) view.findViewById(2131297441);
                    int strokeWidth = ViewUtils.dpToPx(fragment.activity, 13);
                    int cornerRadius = ViewUtils.dpToPx(fragment.activity, 38);
                    int size = ViewUtils.dpToPx(fragment.activity, 56);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(strokeWidth, app.lessons.ui.QuarterDayFragment.sharedViewModel.getAccentColor(this.context));
                    drawable.setSize(size, size);
                    drawable.setCornerRadius(cornerRadius);
                    markerView.setImageDrawable(drawable);
                    captionView.setText(text);
                    view.setOnClickListener(new lesson3.LessonClickListener(fragment, 1));
                    view.setLayoutParams(layoutParams);
                    viewHolder = new SpacerViewHolder(view);
                }
                return viewHolder;
            }
            case 5:
            {
                // Mode 5 follows mode 4, but colours come from static DayFragment helpers keyed on
                // the fragment's quarter index.
                ViewUtils.dpToPx(this.context, 10);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                app.lessons.DayFragment fragment = (app.lessons.DayFragment)this.host;
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 2)
                {
                    ShapeableImageView imageView = new ShapeableImageView(this.context, null, 0);
                    RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                    CornerStyle topLeftCorner = new CornerStyle(0);
                    CornerStyle topRightCorner = new CornerStyle(0);
                    CornerStyle bottomRightCorner = new CornerStyle(0);
                    CornerStyle bottomLeftCorner = new CornerStyle(0);
                    EdgeStyle topEdge = new EdgeStyle(0);
                    EdgeStyle rightEdge = new EdgeStyle(0);
                    EdgeStyle bottomEdge = new EdgeStyle(0);
                    EdgeStyle leftEdge = new EdgeStyle(0);
                    FixedCornerSize topLeftSize = new FixedCornerSize(50.0F);
                    FixedCornerSize topRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomRightSize = new FixedCornerSize(50.0F);
                    FixedCornerSize bottomLeftSize = new FixedCornerSize(50.0F);
                    ShapeModel shapeModel = new ShapeModel(0);
                    shapeModel.topLeftCorner = topLeftCorner;
                    shapeModel.topRightCorner = topRightCorner;
                    shapeModel.bottomRightCorner = bottomRightCorner;
                    shapeModel.bottomLeftCorner = bottomLeftCorner;
                    shapeModel.topLeftSize = topLeftSize;
                    shapeModel.topRightSize = topRightSize;
                    shapeModel.bottomRightSize = bottomRightSize;
                    shapeModel.bottomLeftSize = bottomLeftSize;
                    shapeModel.topEdge = topEdge;
                    shapeModel.rightEdge = rightEdge;
                    shapeModel.bottomEdge = bottomEdge;
                    shapeModel.leftEdge = leftEdge;
                    imageView.setShapeAppearanceModel(shapeModel);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(imageParams);
                    app.lessons.ImageViewHolder imageHolder = new app.lessons.ImageViewHolder(imageView);
                    viewHolder = imageHolder;
                    imageHolder.imageView = imageView;
                }
                else if (viewType == 1)
                {
                    ActivityCardBinding binding = ActivityCardBinding.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (ConstraintLayout) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lessons.ProgressViewHolder progressHolder = new app.lessons.ProgressViewHolder(root);
                    viewHolder = progressHolder;
                    progressHolder.progressView = binding;
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColorFilter(app.lessons.DayFragment.getTileColor(this.context, fragment.quarterIndex), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(45.0F);
                    float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                    LinkMovementMethod movementMethod = new LinkMovementMethod();
                    TextView body = (TextView) binding.body;
                    body.setMovementMethod(movementMethod);
                    body.setTextSize(textSize * 16.0F + 16.0F);
                    // The card colour comes from DayFragment.getDayBackgroundColor, which also
                    // receives the fragment itself.
                    int cardColor = app.lessons.DayFragment.getDayBackgroundColor(fragment, this.context, fragment.quarterIndex);
                    ((CardView) binding.card).setCardBackgroundColor(cardColor);
                    int headingColor = ContextCompat.getColor(this.context, 2131101041);
                    ((TextView) binding.heading).setTextColor(headingColor);
                    root.setBackground(drawable);
                }
                else if (viewType == 3)
                {
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (ConstraintLayout) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lessons.IconViewHolder iconHolder = new app.lessons.IconViewHolder(root);
                    viewHolder = iconHolder;
                    iconHolder.iconView = binding;
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColorFilter(app.lessons.DayFragment.getTileColor(this.context, fragment.quarterIndex), PorterDuff.Mode.SRC_ATOP);
                    drawable.setCornerRadius(45.0F);
                    float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                    LinkMovementMethod movementMethod = new LinkMovementMethod();
                    TextView body = (TextView) binding.body;
                    body.setMovementMethod(movementMethod);
                    body.setTextSize(textSize * 16.0F + 16.0F);
                    int cardColor = app.lessons.DayFragment.getDayBackgroundColor(fragment, this.context, fragment.quarterIndex);
                    ((CardView) binding.card).setCardBackgroundColor(cardColor);
                    int headingColor = ContextCompat.getColor(this.context, 2131101041);
                    ((TextView) binding.heading).setTextColor(headingColor);
                    root.setBackground(drawable);
                }
                else
                {
                    String lessonLabel = "Somo la " + LessonUtils.getWeekCount(fragment.position, app.lessons.DayFragment.viewModel.getPagesPerWeek());
                    String caption = StringOps.join("Kisa cha juma hili: ", lessonLabel);
                    View view = View.inflate(fragment.activity, 2131492946, null);
                    SpannableString text = new SpannableString(caption);
                    // The caption span colour uses the view model's getQuarter(), while the marker
                    // stroke uses fragment.quarterIndex. The click listener carries code 4.
                    int textColor = app.lessons.DayFragment.getTextColor(this.context, app.lessons.DayFragment.viewModel.getQuarter());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                    int colorStart = caption.indexOf(lessonLabel);
                    int colorStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(colorSpan, colorStart, lessonLabel.length() + colorStart1, 33);
                    StyleSpan boldSpan = new StyleSpan(1);
                    int boldStart = caption.indexOf(lessonLabel);
                    int boldStart1 = caption.indexOf(lessonLabel);
                    text.setSpan(boldSpan, boldStart, lessonLabel.length() + boldStart1, 33);
                    ImageView markerView = (ImageView) view.findViewById(2131296802);
                    TextView captionView = (TextView) view.findViewById(2131297441);
                    int strokeWidth = ViewUtils.dpToPx(fragment.activity, 13);
                    int cornerRadius = ViewUtils.dpToPx(fragment.activity, 38);
                    int size = ViewUtils.dpToPx(fragment.activity, 56);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(strokeWidth, app.lessons.DayFragment.getTextColor(this.context, fragment.quarterIndex));
                    drawable.setSize(size, size);
                    drawable.setCornerRadius(cornerRadius);
                    markerView.setImageDrawable(drawable);
                    captionView.setText(text);
                    view.setOnClickListener(new lesson3.LessonClickListener(fragment, 4));
                    view.setLayoutParams(layoutParams);
                    viewHolder = new SpacerViewHolder(view);
                }
                return viewHolder;
            }
            case 6:
            {
                // Mode 6 mirrors mode 3 with LessonFragment: type 1 is the title, type 2 the card,
                // types 3 and 4 images, and the rest text.
                ViewUtils.dpToPx(this.context, 10);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 1)
                {
                    Overlay12 binding = Overlay12.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (TextView) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.lessons.ItemHolder itemHolder = new app.lessons.ItemHolder(root);
                    viewHolder = itemHolder;
                    itemHolder.icon = binding;
                    int color = this.context.getColor(2131101044);
                    ((TextView) binding.title).setTextColor(color);
                }
                else
                {
                    app.lessons.LessonFragment fragment = (app.lessons.LessonFragment)this.host;
                    if (viewType != 4 && viewType != 3)
                    {
                        if (viewType == 2)
                        {
                            S_2 binding = S_2.L(((Activity)this.context).getLayoutInflater());
                            View root = (ConstraintLayout) binding.b;
                            root.setLayoutParams(layoutParams);
                            app.lessons.LifecycleHolder lifecycleHolder = new app.lessons.LifecycleHolder(root);
                            viewHolder = lifecycleHolder;
                            GradientDrawable drawable = new GradientDrawable();
                            AppCompatActivity activity = fragment.activity;
                            int quarterIndex = fragment.quarterIndex;
                            float[] array = new float[3];
                            // The card fill uses the quarter colour with the same saturation and
                            // value pairs as the mode 0 rounded text: 0.15 and 0.8 when night mode
                            // is off, 0.45 and 0.15 otherwise.
                            Color.colorToHSV(app.lessons.PagesViewModel.getQuarterColor(activity, quarterIndex), array);
                            int fillColor;
                            if ((activity.getResources().getConfiguration().uiMode & 0x30) == 16) {
                                array[1] = 0.15f;
                                array[2] = 0.8f;
                                fillColor = Color.HSVToColor(array);
                            } else {
                                array[1] = 0.45f;
                                array[2] = 0.15f;
                                fillColor = Color.HSVToColor(array);
                            }
                            drawable.setColorFilter(fillColor, PorterDuff.Mode.SRC_ATOP);
                            drawable.setCornerRadius(45.0F);
                            float textSize = AlarmSettingsFragment.getSettingsPrefs(fragment.activity).getFloat("textSize", 0.0F);
                            MovementMethod movementMethod = LinkMovementMethod.getInstance();
                            TextView body = (TextView) binding.d;
                            body.setMovementMethod(movementMethod);
                            body.setTextSize(textSize * 16.0F + 16.0F);
                            root.setBackground(drawable);
                            lifecycleHolder.owner = binding;
                        }
                        else
                        {
                            TextView textView = new TextView(this.context);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setId(2131296552);
                            // Padding is 15 dp on all four sides, converted by ViewUtils.dpToPx.
                            int padding = ViewUtils.dpToPx(this.context, 15);
                            float scaleFactor = this.context.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0F);
                            int color = ContextCompat.getColor(this.context, 2131101044);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                            textView.setPadding(padding, padding, padding, padding);
                            textView.setAutoLinkMask(1);
                            textView.setLayoutParams(params);
                            textView.setTextColor(color);
                            textView.setTextSize(scaleFactor * 16.0F + 16.0F);
                            Log.d("tag", "onCreateView: scaleFactor in contentText size == " + scaleFactor);
                            textView.setLayoutParams(layoutParams);
                            app.lessons.TextViewHolder2 textHolder = new app.lessons.TextViewHolder2(textView);
                            viewHolder = textHolder;
                            textHolder.label = textView;
                        }
                    }
                    else
                    {
                        // Images here use the single-argument ShapeableImageView constructor and
                        // no shape model, with adjustViewBounds on.
                        ShapeableImageView imageView = new ShapeableImageView(this.context);
                        RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setLayoutParams(imageParams);
                        imageView.setAdjustViewBounds(true);
                        app.lessons.ImageViewHolder2 imageHolder = new app.lessons.ImageViewHolder2(imageView);
                        viewHolder = imageHolder;
                        imageHolder.image = imageView;
                    }
                }
                return viewHolder;
            }
            default:
            {
                // Mode 7: type 1 is the story title, types 3 and 4 are images, and the rest, types
                // 0 and 2, are text rows.
                ViewUtils.dpToPx(this.context, 10);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 1)
                {
                    Overlay12 binding = Overlay12.inflate(((Activity)this.context).getLayoutInflater());
                    View root = (TextView) binding.root;
                    root.setLayoutParams(layoutParams);
                    app.stories.StoryViewHolder storyHolder = new app.stories.StoryViewHolder(root);
                    viewHolder = storyHolder;
                    storyHolder.binding = binding;
                }
                else if (viewType != 4 && viewType != 3)
                {
                    // Text rows with 15 dp side padding and density × 30 px vertical padding.
                    TextView textView = new TextView(this.context);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setId(2131296552);
                    int padding = ViewUtils.dpToPx(this.context, 15);
                    int verticalPadding = (int) (ViewUtils.getDensity(this.context) * 30);
                    float scaleFactor = this.context.getSharedPreferences("Settings", 0).getFloat("textSize", 0.0F);
                    int color = ContextCompat.getColor(this.context, 2131099892);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    textView.setPadding(padding, verticalPadding, padding, verticalPadding);
                    textView.setAutoLinkMask(1);
                    textView.setLayoutParams(params);
                    textView.setTextColor(color);
                    textView.setTextSize(scaleFactor * 16.0F + 16.0F);
                    Log.d("tag", "onCreateView: scaleFactor in contentText size == " + scaleFactor);
                    textView.setLayoutParams(layoutParams);
                    app.stories.TitleViewHolder titleHolder = new app.stories.TitleViewHolder(textView);
                    viewHolder = titleHolder;
                    titleHolder.titleView = textView;
                }
                else
                {
                    // The image row scales with FIT_CENTER but does not set adjustViewBounds.
                    ShapeableImageView imageView = new ShapeableImageView(this.context);
                    RecyclerView.LayoutParams imageParams = new RecyclerView.LayoutParams(-1, -2);
                    ViewUtils.getDensity(this.context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(imageParams);
                    app.stories.ImageViewHolder imageHolder = new app.stories.ImageViewHolder(imageView);
                    viewHolder = imageHolder;
                    imageHolder.imageView = imageView;
                }
                return viewHolder;
            }
        }
    }

    /**
     * In mode 1, copies the tapped entry into the month TextView inside the host PopupWindow and
     * dismisses the popup held in styleValues. Mode 0 breaks and every other mode returns, both
     * doing nothing.
     */
    @Override
    public final void onClick(View view){
        switch(this.mode){
            case 0:
                break;
            case 1:
            {
                // The tag is the Integer position stored in onBindViewHolder. items must still
                // hold that position, or get throws IndexOutOfBoundsException.
                int index = (Integer) view.findViewById(2131297441).getTag();
                Log.d("monthWindow", "onClick: tag == " + index);
                Log.d("monthWindow", "onClick: month for text == " + (String) items.get(index));
                TextView monthView = (TextView) ((PopupWindow)this.host).getContentView().findViewById(2131296995);
                monthView.setText((CharSequence) items.get(index));
                // The month view's tag is one more than the position, so the first entry is tagged
                // 1 and the twelfth 12. The popup in styleValues is dismissed afterwards.
                monthView.setTag(Integer.valueOf(index + 1));
                ((PopupWindow)this.styleValues).dismiss();
                break;
            }
            default:
                return;
        }
    }
    /**
     * Builds mode 6 from a list whose first five entries are strings. Entries 0 to 3 become
     * records with codes 10 to 13 in order. A list with fewer than five entries makes get throw
     * IndexOutOfBoundsException.
     */
    public ContentAdapter(app.lessons.LessonFragment lessonFragment, Context context, ArrayList arrayList, int[] iArr) {
        super();
        this.mode=6;
        this.host=lessonFragment;
        ArrayList arrayList2 = new ArrayList<>();
        app.lessons.Selection selection0 = new app.lessons.Selection();
        selection0.text=(String)arrayList.get(0);
        selection0.position=10;
        arrayList2.add(selection0);
        app.lessons.Selection selection1 = new app.lessons.Selection();
        selection1.text=(String)arrayList.get(1);
        selection1.position=11;
        arrayList2.add(selection1);
        app.lessons.Selection selection2 = new app.lessons.Selection();
        selection2.text=(String)arrayList.get(2);
        selection2.position=12;
        arrayList2.add(selection2);
        app.lessons.Selection selection3 = new app.lessons.Selection();
        selection3.text=(String)arrayList.get(3);
        selection3.position=13;
        arrayList2.add(selection3);
        // A main image record with code 16 is added only when one of the two files from
        // getMainImageFile is a non-empty regular file.
        if (lessonFragment.getMainImageFile(false).isFile() && lessonFragment.getMainImageFile(false).length() != 0L || lessonFragment.getMainImageFile(true).isFile() && lessonFragment.getMainImageFile(true).length() != 0L) {
            // The name is main.jpg when getMainImageFile(true) is a non-empty file and main.png
            // otherwise, so the true variant wins when both exist.
            String imageName = lessonFragment.getMainImageFile(true).isFile() && lessonFragment.getMainImageFile(true).length() != 0L ? "main.jpg" : "main.png";
            app.lessons.Selection imageSelection = new app.lessons.Selection();
            imageSelection.text=imageName;
            imageSelection.position=16;
            arrayList2.add(imageSelection);
        }
        // collectContentItems gets 0, the body text from entry 4 and the prebuilt records, and the
        // list it returns becomes items.
        this.items=lessonFragment.collectContentItems(0,(String)arrayList.get(4),arrayList2);
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Mode 3 counterpart of the mode 6 constructor: the same codes 10 to 13 and optional 16, but
     * with SelectionState records, and lesson3PageFragment.parseParagraphs produces the final list
     * from entry 4 and these records.
     */
    public ContentAdapter(app.lesson3.LessonPageFragment lesson3PageFragment, Context context, ArrayList arrayList, int[] iArr) {
        super();
        this.mode=3;
        this.host=lesson3PageFragment;
        ArrayList arrayList2 = new ArrayList<>();
        app.lesson3.SelectionState state0 = new app.lesson3.SelectionState();
        state0.label=(String)arrayList.get(0);
        state0.selectedIndex=10;
        arrayList2.add(state0);
        app.lesson3.SelectionState state1 = new app.lesson3.SelectionState();
        state1.label=(String)arrayList.get(1);
        state1.selectedIndex=11;
        arrayList2.add(state1);
        app.lesson3.SelectionState state2 = new app.lesson3.SelectionState();
        state2.label=(String)arrayList.get(2);
        state2.selectedIndex=12;
        arrayList2.add(state2);
        app.lesson3.SelectionState state3 = new app.lesson3.SelectionState();
        state3.label=(String)arrayList.get(3);
        state3.selectedIndex=13;
        arrayList2.add(state3);
        if (lesson3PageFragment.mainImageFile(false).isFile() && lesson3PageFragment.mainImageFile(false).length() != 0L || lesson3PageFragment.mainImageFile(true).isFile() && lesson3PageFragment.mainImageFile(true).length() != 0L) {
            String imageName = lesson3PageFragment.mainImageFile(true).isFile() && lesson3PageFragment.mainImageFile(true).length() != 0L ? "main.jpg" : "main.png";
            app.lesson3.SelectionState imageState = new app.lesson3.SelectionState();
            imageState.label=imageName;
            imageState.selectedIndex=16;
            arrayList2.add(imageState);
        }
        this.items=lesson3PageFragment.parseParagraphs(0,(String)arrayList.get(4),arrayList2);
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Builds mode 7. Entries 1 and 2 of the list become records with codes 10 and 11 (types 1 and
     * 2), and an optional main image gets code 16. storiesFragment.buildContentItems then receives
     * these records together with the body text.
     */
    public ContentAdapter(app.stories.StoriesFragment storiesFragment, Context context, ArrayList arrayList, int[] iArr) {
        super();
        this.mode=7;
        this.host=storiesFragment;
        ArrayList arrayList2 = new ArrayList<>();
        // add(3, …) inserts into the caller's own list and shifts its former element 3 to index 4.
        // The get(3) passed to buildContentItems below therefore returns this built-in story text.
        // The list needs at least three elements for the insert to succeed.
        arrayList.add(3,
                " Je, umewahi kujisikia huzuni kabisa kuhusu kitu fulani? Huzuni kabisa mpaka ukalia? Hivyo ndivyo alivyojisikia Hana. \n\nAsubuhi moja Elikana alimwambia mke wake \u201cNi muda wa kujiandaa kwa safari ya kwenda hekaluni kule Shilo. Sherehe imekaribia sana.\u201d Hana alifurahi, akasema, \u201cNitafungasha kila tutakachohitaji.\u201d Kila mwaka  Hana na Elikana walikuwa wakisafiri kwenda Shilo. Hana alikuwa anajisikia huzuni. Alikuwa akikumbuka siku za awali za ndoa yao. Lakini miaka ilikuwa imepita na Hana alikuwa bado hajapata mtoto. Yeye na Elikana walikuwa wanatamani sana wapate mtoto. Hatimaye Elikana na Hana walianza safari yao. Barabara ilikuwa imefurika familia zingine. Na ilionekana kama vile kila familia zilikuwa na watoto. Hana alitamani sana na yeye angekuwa na mtoto. \n\n\n<image>\n\n Kule Shilo waliabudu katika hekalu. Muda wa chakula maalum cha sherehe ulipowadia, Elikana alimwongezea Hana chakula. Alitaka kiwe fidia kwa ajili ya mtoto ambaye Hana hakua naye. Hana alifumba macho kwa nguvu, lakini machozi kidogo yalimtiririka. \n\nElikana akasema kwa utani \u201cHana, usihuzunike kwa sababu huna mtoto. Kwani kuwa na mimi siyo bora kuliko kuwa na watoto kumi?\u201d \n\n\n\n\nBaada ya chakula Hana aliondoka ghafla akaelekea Hekaluni. Alipofika aliomba akasema , \u201cEe Bwana, kama utanipa mtoto wa kiume nitamrudisha kwako. Atakutumikia maisha yake yote. Eli, kuhani mzee, alimkazia macho Hana. Hana alijikumbatia kwa nguvu na kuyumbayumba mbele na nyuma. Midomo yake ilichezacheza, lakini sauti ilikuwa haitoki. Yule kuhani mzee aliamini kwamba Hana alikuwa amekunywa pombe. Akamwuliza \u201cJe, utakuwa mlevi hata lini?\u201d \n\n<image>\n\nHana alishtuka kisha akasema, \u201cSijalewa! Mimi nilikuwa ninamimina matatizo yangu kwa Bwana.\u201d \n\nHasira ya Eli ilitoweka. Akatabasamu akamwambia Hana \u201cKama ni hivyo shangilia! Mungu amesikia, Mungu wa Israeli akujalie haja yako uliyomwomba.\u201d \n\n\n\n\nGhafla Hana alijisikia wimbi la huzuni limetoweka. Akamwambia Eli, \u201cNinashukuru! Ninashukuru sana.\u201d \n\nHana alirudi taratibu hadi kwa Elikana. Alijua kwamba Mungu alikuwa anakwenda tu kujibu ombi lake la mtoto wa kiume! Alipofika tu alimsimulia Elikana kilichokuwa kimetokea kati yake na yule kuhani mzee. Eli alikuwa amemtia moyo. \n");
        app.stories.WeekItem weekItem0 = new app.stories.WeekItem();
        weekItem0.weekLabel=(String)arrayList.get(1);
        weekItem0.count=10;
        arrayList2.add(weekItem0);
        app.stories.WeekItem weekItem1 = new app.stories.WeekItem();
        weekItem1.weekLabel=(String)arrayList.get(2);
        weekItem1.count=11;
        arrayList2.add(weekItem1);
        if (storiesFragment.mainImageFile(false).isFile() && storiesFragment.mainImageFile(false).length() != 0L || storiesFragment.mainImageFile(true).isFile() && storiesFragment.mainImageFile(true).length() != 0L) {
            String imageName = storiesFragment.mainImageFile(true).isFile() && storiesFragment.mainImageFile(true).length() != 0L ? "main.jpg" : "main.png";
            app.stories.WeekItem imageItem = new app.stories.WeekItem();
            imageItem.weekLabel=imageName;
            imageItem.count=16;
            arrayList2.add(imageItem);
        }
        // The story text now at index 3 goes to buildContentItems together with the title records,
        // including the image record when one was added.
        this.items=storiesFragment.buildContentItems(0,(String)arrayList.get(3),arrayList2);
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Builds mode 4 by cutting the day's text into sections at the heading words listed below,
     * with one ItemData of code 14 per section. It then appends a code 16 caption record and, when
     * one is found on disk, a code 15 day image record. Worked case: "Soma: Luka 2\nFanya: chora
     * picha" yields sections named Soma and Fanya, whose texts ": Luka 2" and ": chora picha" pass
     * through stripLeadingSymbols.
     */
    public ContentAdapter(app.lessons.ui.QuarterDayFragment quarterDayFragment, Context context, String str, int[] iArr) {
        super();
        this.mode=4;
        this.host=quarterDayFragment;
        int position=quarterDayFragment.position;
        ArrayList arrayList = new ArrayList<>();
        // trim removes characters up to U+0020 at both ends. The two loops then remove any further
        // Unicode whitespace by code point, such as a leading em space, so a non-empty str starts
        // and ends with a non-whitespace character.
        str=str.trim();
        int length=str.length();
        int start=0;
        while (start < length) {
            int ccc = str.codePointAt(start);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            start+=Character.charCount(ccc);
        }
        int end=length;
        while (end > start) {
            int ccc = Character.codePointBefore(str, end);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            end-=Character.charCount(ccc);
        }
        str=str.substring(start,end);
        // text not yet split into sections, the word being read, and the heading of the current section
        String remaining = str;
        String word = "";
        String keyword = "";
        // scan walks str one char at a time. Letters build word, and a space or whitespace after a
        // word triggers the heading test. The open section is flushed when i reaches the final
        // index. An empty str skips the loop and produces no text section.
        scan:
        for (int i = 0; i < str.length(); i++) {
            char current = str.charAt(i);
            if (!Character.isLetter(current) && !Character.isWhitespace(current)) {
                Character.isDigit(current);
            }
            // Only letters join the word. Digits, colons and other symbols are skipped without
            // ending it, so "Soma:" is read as "Soma" and "ab2c" as "abc".
            if (Character.isLetter(current)) {
                word = word.concat(String.valueOf(current));
            } else if ((Character.isSpaceChar(current) || Character.isWhitespace(current)) && !word.isEmpty()) {
                Log.e("TAG", "analyseContentData: verseText == ".concat(word));
                String[] keyWords = {"Maelezo", "Soma", "Fanya", "Imba", "Omba", "Shiriki", "Uliza", "Simulia", "Kumbuka",
                        "Tengeneza", "Chora", "Fikiri", "Andika", "Saidia", "Pitia", "Zingatia", "Zungumza", "Shukuru",
                        "Jifunze", "Kula", "Kariri", "Orodhesha", "Jadili", "Wasilisha", "Furahia", "Jenga", "Tafuta",
                        "Sema", "Igiza", "Pamba", "Sifu", "Panga", "Alika", "Sherehekea", "Linganisha", "Fafanua",
                        "Angalia", "Eleza", "Jali", "Nakili", "Tembea", "Kokotoa", "Tafiti", "Tumika"};
                char firstChar = str.charAt(0);
                if (!Character.isLetter(firstChar) && !Character.isWhitespace(firstChar)) {
                    Character.isDigit(firstChar);
                }
                // isMidstWord is true when the word began at index 2 or later (i - length - 1 >
                // 0). Such words are tested with a newline added in front, so isSpaceWord matches
                // a listed keyword wherever it stands. Whether it really starts a line is checked
                // later through startChar.
                boolean isMidstWord = i - word.length() - 1 > 0;
                Log.e("TAG", "isKeyWord: midst Index == " + i);
                // isFirstWord needs the word at index 0 with exactly one skipped character before
                // the whitespace, as in "Soma: …", where i is 5 and the length is 4. An opening
                // "Soma …" without the colon has i equal to the length and is not taken as the
                // first heading.
                boolean isFirstWord = str.indexOf(word) == 0 && i == word.length() + 1;
                Log.e("TAG", "isKeyWord: currIndex == " + i);
                Log.e("TAG", "isKeyWord: word.length() == " + word.length());
                String analysedWord = isMidstWord ? "\n".concat(word) : word;
                Log.e("TAG", "isKeyWord: word analysed == " + analysedWord);
                Log.e("TAG", "isKeyWord: isFirstWord == " + isFirstWord);
                Log.e("TAG", "isKeyWord: isMidstWord == " + isMidstWord);
                int keyIndex = 0;
                // The bound 44 equals the keyWords length. Adding or removing a keyword requires
                // changing it, or the loop reads past the array or skips entries.
                while (keyIndex < 44) {
                    String key = keyWords[keyIndex];
                    String keyWithColon = key.concat(":");
                    // Both tests ignore case, so "\nFANYA" matches Fanya. isHeading can only hold
                    // for the opening word, because it requires isFirstWord.
                    boolean isSpaceWord = analysedWord.equalsIgnoreCase("\n" + keyWithColon) || analysedWord.equalsIgnoreCase("\n".concat(key));
                    boolean isHeading = analysedWord.equalsIgnoreCase(keyWithColon) && isFirstWord || analysedWord.equalsIgnoreCase(key) && isFirstWord;
                    if (!isHeading && !isSpaceWord) {
                        keyIndex++;
                        continue;
                    }
                    Log.e("TAG", "isKeyWord: isFirstWord == " + isHeading);
                    Log.e("TAG", "isKeyWord: isSpaceWord == " + isSpaceWord);
                    // A heading that opens the text only becomes the current keyword, because
                    // nothing precedes it. continue scan skips the word reset and the end check
                    // for this index.
                    boolean startsText = str.indexOf(word) == 0 && i == word.length() + 1;
                    Log.e("TAG", "analyseContentData: verseText index  == " + str.indexOf(word));
                    LogOps.logInt(new StringBuilder("analyseContentData: i  == "), i, "TAG");
                    if (startsText) {
                        keyword = word;
                        word = "";
                        continue scan;
                    }
                    if (word.equalsIgnoreCase("maelezo")) {
                        // take the heading up to its 14th letter to catch "Maelezo ya ziada"
                        int extraStart = str.indexOf(word, i - word.length() - 1);
                        int pos = extraStart;
                        String letters = "";
                        int lengthWithSpaces = 0;
                        int lettersLength = 0;
                        while (true) {
                            // The scan stops at the end of the text when fewer than 14 letters
                            // follow the start of "Maelezo".
                            if (pos >= str.length()) {
                                lengthWithSpaces++;
                                break;
                            }
                            char letter = str.charAt(pos);
                            lengthWithSpaces++;
                            if (lettersLength == 14) {
                                break;
                            }
                            if (Character.isLetter(letter)) {
                                letters = letters.concat(String.valueOf(letter));
                                lettersLength = letters.length();
                            }
                            pos++;
                        }
                        // For "Maelezo ya ziada\nSoma…" the loop visits 16 characters to collect
                        // 14 letters, then one more, leaving lengthWithSpaces at 17. extraInfo is
                        // then the 16-character "Maelezo ya ziada". If other words follow Maelezo,
                        // the letters differ and word stays "Maelezo".
                        String extraInfo = str.substring(extraStart, extraStart + lengthWithSpaces - 1);
                        Log.e("TAG", "analyseContentData: extraInfoTxt == " + extraInfo);
                        Log.e("TAG", "analyseContentData: fullText == " + letters);
                        Log.e("TAG", "analyseContentData: length With Spaces Removed == " + lettersLength);
                        Log.e("TAG", "analyseContentData: length With Spaces == " + lengthWithSpaces);
                        // On a match, word becomes the full phrase with its spaces. The splitter
                        // and the next section's name then cover all three words, and that name
                        // compares equal to maelezoyaziada in getItemViewType.
                        if (letters.equalsIgnoreCase("maelezoyaziada")) {
                            word = extraInfo;
                        }
                    }
                    int startIndex;
                    // walk back to the start of the heading
                    for (startIndex = str.indexOf(word, i - word.length() - 1); str.charAt(startIndex) != '\n'
                            && Character.isLetterOrDigit(str.charAt(startIndex)); startIndex--) {}
                    // The splitter is the character before the heading plus the heading itself,
                    // for example "\nFanya" for a Fanya heading at the start of a line. Splitting
                    // remaining on it separates the previous section from the new one.
                    String splitter = str.substring(startIndex, word.length() + startIndex + 1);
                    char startChar = str.charAt(startIndex);
                    Log.e("TAG", "analyseContentData: splitter == " + splitter);
                    Log.e("TAG", "analyseContentData: startIndex == " + startIndex);
                    Log.e("TAG", "analyseContentData: char at startIndex == " + startChar);
                    Log.e("TAG", "analyseContentData: char after startIndex == " + str.charAt(startIndex + 1));
                    // The decrement only affects the log line after it; startChar and splitter
                    // were already taken.
                    startIndex--;
                    Log.e("TAG", "analyseContentData: char before startIndex == " + str.charAt(startIndex));
                    StringOps.logBoolean(StringOps.logAndStart("TAG",
                            "analyseContentData: ===================================================== ",
                            "analyseContentData: char at startIndex is space == "), startChar == '\n', "TAG");
                    // Only headings that start a line split the text. For "… na fanya" the walk
                    // back stops on the space, so startChar is ' ' and nothing is split; in "…
                    // tutafanya" the word itself differs from every keyword.
                    if (startChar == '\n') {
                        // With limit 2 only the first occurrence splits. Part 0 is the current
                        // section, from its keyword up to the new heading, and part 1 is the rest
                        // of the text.
                        String[] contentTexts = remaining.split(Pattern.quote(splitter), 2);
                        Log.e("TAG", "analyseContentData: contentTexts length == " + contentTexts.length);
                        LogOps.logText(StringOps.logAndStart("TAG", "analyseContentData: splitter == " + splitter,
                                "analyseContentData: contentTexts[0] == "), contentTexts[0], "TAG");
                        if (contentTexts.length > 1) {
                            LogOps.logText(new StringBuilder("analyseContentData: contentTexts[1] == "), contentTexts[contentTexts.length - 1],
                                    "TAG");
                        }
                        // A section is emitted only when part 0 has a non-whitespace character.
                        // Otherwise keyword and remaining stay unchanged, and the heading is
                        // dropped.
                        String firstPart = contentTexts[0];
                        int firstLength = firstPart.length();
                        int codePoint;
                        for (int ci = 0; ci < firstLength; ci += Character.charCount(codePoint)) {
                            codePoint = firstPart.codePointAt(ci);
                            if (!Character.isWhitespace(codePoint)) {
                                // Cutting keyword.length() characters removes the heading word
                                // from the front, so "Soma: Luka 2" becomes ": Luka 2" before
                                // stripLeadingSymbols. With an empty keyword the whole part is
                                // kept.
                                String contentText = contentTexts[0].substring(keyword.length());
                                String trimmedText = app.lessons.ui.QuarterDayFragment.stripLeadingSymbols(contentText);
                                app.lessons.ui.ItemData entry = new app.lessons.ui.ItemData();
                                entry.name = keyword;
                                entry.description = trimmedText;
                                entry.count = 14;
                                arrayList.add(entry);
                                Log.e("TAG", "analyseContentData: currKeyWord == ".concat(keyword));
                                Log.e("TAG", "analyseContentData: currContentText == ".concat(contentText));
                                // The new heading is put back at the front of what remains, so the
                                // next cut or the final flush can again remove it by length.
                                remaining = word + contentTexts[1];
                                keyword = word;
                                break;
                            }
                        }
                    }
                    // The first matching keyword ends the keyword loop, whether or not a section
                    // was split.
                    break;
                }
                // Clearing word after each tested word, heading or not, starts the next word
                // fresh.
                word = "";
            }
            // At the last character the open section is flushed, taking everything in remaining
            // after the current keyword. Text with no recognised heading therefore becomes one
            // section with an empty name.
            if (i == str.length()-1) {
                String content=remaining.substring(keyword.length());
                String trimmedContent=app.lessons.ui.QuarterDayFragment.stripLeadingSymbols(content);
                app.lessons.ui.ItemData itemData0=new app.lessons.ui.ItemData();
                itemData0.name=keyword;
                itemData0.description=trimmedContent;
                itemData0.count=14;
                // The flushed section moves to the front of the list when its name, spaces
                // removed, is maelezoyaziada. Sections emitted earlier in the loop keep text
                // order.
                if (keyword.replaceAll(" ","").equalsIgnoreCase("maelezoyaziada")) {
                    arrayList.add(0,itemData0);
                } else {
                    arrayList.add(itemData0);
                }
                Log.e("TAG","analyseContentData: final currKeyWord == ".concat(keyword));
                Log.e("TAG","analyseContentData: final currContentText == ".concat(content));
            }
        }
        // The trailing code 16 record has a null name and description. getItemViewType sends it to
        // the caption row, and onBindViewHolder reads neither field for it.
        app.lessons.ui.ItemData itemData00=new app.lessons.ui.ItemData();
        itemData00.name=null;
        itemData00.description=null;
        itemData00.count=16;
        arrayList.add(itemData00);
        // The day image path joins the quarter folders, the week's lesson file name and the name
        // getDayImagePath gives for the day index. A code 15 record is added only if that file
        // exists and is non-empty. It stores just the name, because onBindViewHolder rebuilds the
        // same folder.
        int dayIndex=app.lessons.ui.QuarterDayFragment.sharedViewModel.getDayIndex(position);
        int week=LessonUtils.getWeekCount(position,app.lessons.ui.QuarterDayFragment.sharedViewModel.getPagesPerWeek());
        String lessonPath="Lesson_Primary/"+quarterDayFragment.quarterYear+"/Quarter"+quarterDayFragment.quarterIndex+"/"+LessonUtils.getLessonFileName(week)+"/"+quarterDayFragment.getDayImagePath(dayIndex);
        File jpg=new File(quarterDayFragment.activity.getFilesDir(),lessonPath);
        if (jpg.exists() && jpg.length()!=0L) {
            app.lessons.ui.ItemData itemData01=new app.lessons.ui.ItemData();
            itemData01.description=quarterDayFragment.getDayImagePath(app.lessons.ui.QuarterDayFragment.sharedViewModel.getDayIndex(position));
            itemData01.count=15;
            arrayList.add(itemData01);
        }
        this.items=arrayList;
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Builds mode 0 from a list where entry 1 is the title, entry 3 a page number, entry 4 the
     * main text, and entry 5 the rest passed to articleFragment.collectContentItems. Entries 0 and
     * 2 are not read here.
     */
    public ContentAdapter(ArticleFragment articleFragment, Context context, ArrayList arrayList, int[] iArr) {
        super();
        this.mode=0;
        this.host=articleFragment;
        ArrayList arrayList2 = new ArrayList<>();
        String str=(String)arrayList.get(3);
        int pageNumber;
        try {
            // A page number that is not an int, such as "2a" or null, is logged and replaced by 1.
            pageNumber=Integer.parseInt(str);
        } catch (Exception e) {
            Log.e("TAG","getStoryDataArray: ",e);
            pageNumber=1;
        }
        int articleWeek=ArticlesViewModel.getArticleWeek(articleFragment.lastWeekArticle);
        int articleYear=ArticlesViewModel.getArticleYear(articleFragment.lastWeekArticle);
        // Records are added in the order header (code 15, empty label), title (11), main text (14)
        // and first image (17). getItemViewType turns these into types 0, 1, 5 and 4.
        ArticleInfo headerInfo=new ArticleInfo();
        headerInfo.label="";
        headerInfo.count=15;
        arrayList2.add(headerInfo);
        ArticleInfo titleInfo=new ArticleInfo();
        titleInfo.label=(String)arrayList.get(1);
        titleInfo.count=11;
        arrayList2.add(titleInfo);
        ArticleInfo mainInfo=new ArticleInfo();
        mainInfo.label=(String)arrayList.get(4);
        mainInfo.count=14;
        arrayList2.add(mainInfo);
        // Image 1's file name comes from ViewUtils.buildImageName, which is told whether
        // ArticlesViewModel found a JPG for this week, year and index 1.
        boolean jpgAvailable=ArticlesViewModel.isJpgAvailable(articleFragment.activity,articleWeek,articleYear,1);
        ArticleInfo imageInfo=new ArticleInfo();
        imageInfo.label=ViewUtils.buildImageName(1,jpgAvailable);
        imageInfo.count=17;
        arrayList2.add(imageInfo);
        this.items=articleFragment.collectContentItems(arrayList2,(String)arrayList.get(5),articleWeek,articleYear,1,pageNumber);
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Mode 5 uses the same section parser as mode 4, with a shorter keyword list,
     * DayFragment.trimLeadingPunctuation in place of stripLeadingSymbols, and PageLabel records
     * whose title is the heading and subtitle the text.
     */
    public ContentAdapter(app.lessons.DayFragment dayFragment, Context context, String str, int[] iArr) {
        super();
        this.mode=5;
        this.host=dayFragment;
        int position=dayFragment.position;
        ArrayList arrayList = new ArrayList<>();
        str=str.trim();
        int length=str.length();
        int start=0;
        while (start < length) {
            int ccc = str.codePointAt(start);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            start+=Character.charCount(ccc);
        }
        int end=length;
        while (end > start) {
            int ccc = Character.codePointBefore(str, end);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            end-=Character.charCount(ccc);
        }
        str=str.substring(start,end);
        // text not yet split into sections, the word being read, and the heading of the current section
        String remaining = str;
        String word = "";
        String keyword = "";
        scan:
        for (int i = 0; i < str.length(); i++) {
            char current = str.charAt(i);
            if (!Character.isLetter(current) && !Character.isWhitespace(current)) {
                Character.isDigit(current);
            }
            if (Character.isLetter(current)) {
                word = word.concat(String.valueOf(current));
            } else if ((Character.isSpaceChar(current) || Character.isWhitespace(current)) && !word.isEmpty()) {
                Log.e("TAG", "analyseContentData: verseText == ".concat(word));
                String[] keyWords = {"Maelezo", "Soma", "Fanya", "Imba", "Omba", "Shiriki", "Uliza", "Simulia", "Kumbuka",
                        "Tengeneza", "Chora", "Fikiri", "Andika", "Saidia", "Pitia", "Zingatia", "Zungumza", "Shukuru",
                        "Jifunze", "Kula", "Kariri", "Orodhesha", "Jadili", "Wasilisha", "Furahia", "Jenga", "Tafuta",
                        "Sema", "Igiza", "Pamba", "Sifu", "Panga", "Alika", "Sherehekea", "Eleza", "Shirikiana"};
                char firstChar = str.charAt(0);
                if (!Character.isLetter(firstChar) && !Character.isWhitespace(firstChar)) {
                    Character.isDigit(firstChar);
                }
                boolean isMidstWord = i - word.length() - 1 > 0;
                Log.e("TAG", "isKeyWord: midst Index == " + i);
                boolean isFirstWord = str.indexOf(word) == 0 && i == word.length() + 1;
                Log.e("TAG", "isKeyWord: currIndex == " + i);
                Log.e("TAG", "isKeyWord: word.length() == " + word.length());
                String analysedWord = isMidstWord ? "\n".concat(word) : word;
                Log.e("TAG", "isKeyWord: word analysed == " + analysedWord);
                Log.e("TAG", "isKeyWord: isFirstWord == " + isFirstWord);
                Log.e("TAG", "isKeyWord: isMidstWord == " + isMidstWord);
                int keyIndex = 0;
                // The bound 36 is the length of this shorter keyWords list and has to change with
                // it.
                while (keyIndex < 36) {
                    String key = keyWords[keyIndex];
                    String keyWithColon = key.concat(":");
                    boolean isSpaceWord = analysedWord.equalsIgnoreCase("\n" + keyWithColon) || analysedWord.equalsIgnoreCase("\n".concat(key));
                    boolean isHeading = analysedWord.equalsIgnoreCase(keyWithColon) && isFirstWord || analysedWord.equalsIgnoreCase(key) && isFirstWord;
                    if (!isHeading && !isSpaceWord) {
                        keyIndex++;
                        continue;
                    }
                    Log.e("TAG", "isKeyWord: isFirstWord == " + isHeading);
                    Log.e("TAG", "isKeyWord: isSpaceWord == " + isSpaceWord);
                    boolean startsText = str.indexOf(word) == 0 && i == word.length() + 1;
                    Log.e("TAG", "analyseContentData: verseText index  == " + str.indexOf(word));
                    LogOps.logInt(new StringBuilder("analyseContentData: i  == "), i, "TAG");
                    if (startsText) {
                        keyword = word;
                        word = "";
                        continue scan;
                    }
                    // As in the QuarterDayFragment constructor, the scan stops at the end of the
                    // text when fewer than 14 letters follow the start of "Maelezo".
                    if (word.equalsIgnoreCase("maelezo")) {
                        // take the heading up to its 14th letter to catch "Maelezo ya ziada"
                        int extraStart = str.indexOf(word, i - word.length() - 1);
                        int pos = extraStart;
                        String letters = "";
                        int lengthWithSpaces = 0;
                        int lettersLength = 0;
                        while (true) {
                            if (pos >= str.length()) {
                                lengthWithSpaces++;
                                break;
                            }
                            char letter = str.charAt(pos);
                            lengthWithSpaces++;
                            if (lettersLength == 14) {
                                break;
                            }
                            if (Character.isLetter(letter)) {
                                letters = letters.concat(String.valueOf(letter));
                                lettersLength = letters.length();
                            }
                            pos++;
                        }
                        String extraInfo = str.substring(extraStart, extraStart + lengthWithSpaces - 1);
                        Log.e("TAG", "analyseContentData: extraInfoTxt == " + extraInfo);
                        Log.e("TAG", "analyseContentData: fullText == " + letters);
                        Log.e("TAG", "analyseContentData: length With Spaces Removed == " + lettersLength);
                        Log.e("TAG", "analyseContentData: length With Spaces == " + lengthWithSpaces);
                        if (letters.equalsIgnoreCase("maelezoyaziada")) {
                            word = extraInfo;
                        }
                    }
                    int startIndex;
                    // walk back to the start of the heading
                    for (startIndex = str.indexOf(word, i - word.length() - 1); str.charAt(startIndex) != '\n'
                            && Character.isLetterOrDigit(str.charAt(startIndex)); startIndex--) {}
                    String splitter = str.substring(startIndex, word.length() + startIndex + 1);
                    char startChar = str.charAt(startIndex);
                    Log.e("TAG", "analyseContentData: splitter == " + splitter);
                    Log.e("TAG", "analyseContentData: startIndex == " + startIndex);
                    Log.e("TAG", "analyseContentData: char at startIndex == " + startChar);
                    Log.e("TAG", "analyseContentData: char after startIndex == " + str.charAt(startIndex + 1));
                    startIndex--;
                    Log.e("TAG", "analyseContentData: char before startIndex == " + str.charAt(startIndex));
                    StringOps.logBoolean(StringOps.logAndStart("TAG",
                            "analyseContentData: ===================================================== ",
                            "analyseContentData: char at startIndex is space == "), startChar == '\n', "TAG");
                    if (startChar == '\n') {
                        String[] contentTexts = remaining.split(Pattern.quote(splitter), 2);
                        Log.e("TAG", "analyseContentData: contentTexts length == " + contentTexts.length);
                        LogOps.logText(StringOps.logAndStart("TAG", "analyseContentData: splitter == " + splitter,
                                "analyseContentData: contentTexts[0] == "), contentTexts[0], "TAG");
                        if (contentTexts.length > 1) {
                            LogOps.logText(new StringBuilder("analyseContentData: contentTexts[1] == "), contentTexts[contentTexts.length - 1],
                                    "TAG");
                        }
                        String firstPart = contentTexts[0];
                        int firstLength = firstPart.length();
                        int codePoint;
                        for (int ci = 0; ci < firstLength; ci += Character.charCount(codePoint)) {
                            codePoint = firstPart.codePointAt(ci);
                            if (!Character.isWhitespace(codePoint)) {
                                String contentText = contentTexts[0].substring(keyword.length());
                                String trimmedText = app.lessons.DayFragment.trimLeadingPunctuation(contentText);
                                app.lessons.PageLabel entry = new app.lessons.PageLabel();
                                entry.title = keyword;
                                entry.subtitle = trimmedText;
                                entry.count = 14;
                                arrayList.add(entry);
                                Log.e("TAG", "analyseContentData: currKeyWord == ".concat(keyword));
                                Log.e("TAG", "analyseContentData: currContentText == ".concat(contentText));
                                remaining = word + contentTexts[1];
                                keyword = word;
                                break;
                            }
                        }
                    }
                    break;
                }
                word = "";
            }
            if (i == str.length()-1) {
                String content=remaining.substring(keyword.length());
                String trimmedContent=app.lessons.DayFragment.trimLeadingPunctuation(content);
                app.lessons.PageLabel itemData0=new app.lessons.PageLabel();
                itemData0.title=keyword;
                itemData0.subtitle=trimmedContent;
                itemData0.count=14;
                if (keyword.replaceAll(" ","").equalsIgnoreCase("maelezoyaziada")) {
                    arrayList.add(0,itemData0);
                } else {
                    arrayList.add(itemData0);
                }
                Log.e("TAG","analyseContentData: final currKeyWord == ".concat(keyword));
                Log.e("TAG","analyseContentData: final currContentText == ".concat(content));
            }
        }
        app.lessons.PageLabel itemData00=new app.lessons.PageLabel();
        itemData00.title=null;
        itemData00.subtitle=null;
        itemData00.count=16;
        arrayList.add(itemData00);
        // The day index comes from viewModel.cycleIndex(position) and the image name from
        // getDayImageName. As in mode 4, the code 15 record is added only for an existing
        // non-empty file.
        int dayIndex=app.lessons.DayFragment.viewModel.cycleIndex(position);
        int week=LessonUtils.getWeekCount(position,app.lessons.DayFragment.viewModel.getPagesPerWeek());
        String lessonPath="Lesson_Primary/"+dayFragment.quarterYear+"/Quarter"+dayFragment.quarterIndex+"/"+LessonUtils.getLessonFileName(week)+"/"+dayFragment.getDayImageName(dayIndex);
        File jpg=new File(dayFragment.activity.getFilesDir(),lessonPath);
        if (jpg.exists() && jpg.length()!=0L) {
            app.lessons.PageLabel itemData01=new app.lessons.PageLabel();
            itemData01.subtitle=dayFragment.getDayImageName(app.lessons.DayFragment.viewModel.cycleIndex(position));
            itemData01.count=15;
            arrayList.add(itemData01);
        }
        this.items=arrayList;
        this.styleValues=iArr;
        this.context=context;
    }
    /**
     * Builds mode 2 with a different parser: punctuation stays inside words, a word becomes a
     * heading when the rest of its line is blank or a colon, and section titles keep that colon.
     * Sections get code 14, and a trailing code 16 record feeds the caption row; this constructor
     * adds no image records.
     */
    public ContentAdapter(app.lesson2.PlayFragment playFragment, Context context, String str, int[] iArr) {
        super();
        this.mode=2;
        this.host=playFragment;
        int position=playFragment.position;
        ArrayList arrayList = new ArrayList<>();
        str=str.trim();
        int length=str.length();
        int start=0;
        while (start < length) {
            int ccc = str.codePointAt(start);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            start+=Character.charCount(ccc);
        }
        int end=length;
        while (end > start) {
            int ccc = Character.codePointBefore(str, end);
            if (!Character.isWhitespace(ccc)) {
                break;
            }
            end-=Character.charCount(ccc);
        }
        str=str.substring(start,end);
        // text not yet split into sections, the word being read, and the heading of the current section
        String remaining = str;
        String word = "";
        String keyword = "";
        scan:
        for (int i = 0; i < str.length(); i++) {
            char current = str.charAt(i);
            // isSymbol covers characters that are not letters, digits or any kind of whitespace,
            // such as ':' or '*'. Those are appended to the word just like letters.
            boolean isSymbol = !Character.isLetter(current) && !Character.isWhitespace(current) && !Character.isSpaceChar(current)
                    && !Character.isDigit(current);
            String nextWord;
            // In this parser, word and keyword are swapped around the end check. Each branch
            // leaves the next value of word in nextWord and puts the current heading in word, and
            // the lines at the bottom of the loop restore them.
            if (!Character.isLetter(current) && !isSymbol) {
                if ((Character.isSpaceChar(current) || Character.isWhitespace(current)) && !word.isEmpty()) {
                    Log.e("TAG", "analyseContentData: verseText == ".concat(word));
                    int lineEnd;
                    // lineEnd stops on the next '\n' or on the final index, so the substring is
                    // the rest of the current line. When no newline follows, it excludes the
                    // text's last character.
                    for (lineEnd = i; lineEnd != str.length() - 1 && str.charAt(lineEnd) != '\n'; lineEnd++) {}
                    String analysedText = LessonUtils.stripAggressiveText(str.substring(i, lineEnd));
                    Log.e("TAG", "isStandaloneText: analysedText == ".concat(analysedText));
                    Log.e("TAG", "isStandaloneText: analysedText size == " + analysedText.length());
                    StringBuilder builder = new StringBuilder("isStandaloneText: analysedText is blank or empty== ");
                    int analysedLength = analysedText.length();
                    int blankIndex = 0;
                    boolean isBlank;
                    while (true) {
                        if (blankIndex < analysedLength) {
                            int cp = analysedText.codePointAt(blankIndex);
                            if (Character.isWhitespace(cp)) {
                                blankIndex = Character.charCount(cp) + blankIndex;
                                continue;
                            }
                        } else if (analysedText.isEmpty()) {
                            isBlank = true;
                            break;
                        }
                        isBlank = false;
                        break;
                    }
                    Log.e("TAG", builder.append(isBlank).toString());
                    int analysedLength2 = analysedText.length();
                    int standaloneIndex = 0;
                    // the word stands alone on its line, optionally followed by a colon
                    boolean isStandalone;
                    while (true) {
                        if (standaloneIndex < analysedLength2) {
                            int cp = analysedText.codePointAt(standaloneIndex);
                            if (Character.isWhitespace(cp)) {
                                standaloneIndex += Character.charCount(cp);
                                continue;
                            }
                            if (!analysedText.isEmpty() && !analysedText.equalsIgnoreCase(":")) {
                                isStandalone = false;
                                break;
                            }
                        }
                        isStandalone = true;
                        break;
                    }
                    // A repeat of the current heading does not open a new section. The continue
                    // jumps straight to the next character and skips the swap and the end-of-text
                    // check below, and word is cleared.
                    if (word.equalsIgnoreCase(keyword)) {
                        word = "";
                        continue;
                    }
                    String[] keyWords = {"Maelezo", "Soma", "Fanya", "Imba", "Omba", "Shiriki", "Uliza", "Simulia", "Kumbuka",
                            "Tengeneza", "Chora", "Fikiri", "Umba", "Chunguza", "Uhusiano", "Unda", "Gundua", "Jenga",
                            "Buni", "Tazama", "Tunza", "Msaada", "Anzisha", "Cheza", "Ugunduzi", "Andika", "Saidia",
                            "Pitia", "Zingatia", "Zungumza", "Shukuru", "Jifunze", "Kula", "Kariri", "Orodhesha",
                            "Jadili", "Wasilisha", "Furahia", "Jenga", "Tafuta", "Sema", "Igiza", "Pamba", "Sifu",
                            "Panga", "Alika", "Sherehekea", "Linganisha", "Fafanua", "Angalia", "Eleza", "Jali",
                            "Nakili", "Tembea", "Kokotoa", "Tafiti", "Tumika"};
                    char firstChar = str.charAt(0);
                    if (!Character.isLetter(firstChar) && !Character.isWhitespace(firstChar)) {
                        Character.isDigit(firstChar);
                    }
                    boolean isMidstWord = i - word.length() - 1 > 0;
                    Log.e("TAG", "isKeyWord: midst Index == " + i);
                    // Because punctuation stays in the word, the first heading is recognised when
                    // whitespace follows it directly. In "Soma:\n…" the word "Soma:" has length 5
                    // and ends at i = 5.
                    boolean isFirstWord = str.indexOf(word) == 0 && i == word.length();
                    Log.e("TAG", "isKeyWord: currIndex == " + i);
                    Log.e("TAG", "isKeyWord: word.length() == " + word.length());
                    String analysedWord = isMidstWord ? "\n".concat(word) : word;
                    Log.e("TAG", "isKeyWord: word analysed == " + analysedWord);
                    Log.e("TAG", "isKeyWord: isFirstWord == " + isFirstWord);
                    Log.e("TAG", "isKeyWord: isMidstWord == " + isMidstWord);
                    int keyIndex = 0;
                    // Whether or not the word matches a listed keyword, the text is split only
                    // when isStandalone is true. A word that is not standalone reaches word =
                    // keyword below and is dropped.
                    keywords:
                    while (true) {
                        check: {
                            // 57 is the length of keyWords, so the bound must follow any change to
                            // the list.
                            if (keyIndex < 57) {
                                String key = keyWords[keyIndex];
                                String keyWithColon = key.concat(":");
                                boolean isSpaceWord = analysedWord.equalsIgnoreCase("\n" + keyWithColon) || analysedWord.equalsIgnoreCase("\n".concat(key));
                                boolean isHeading = analysedWord.equalsIgnoreCase(keyWithColon) && isFirstWord || analysedWord.equalsIgnoreCase(key) && isFirstWord;
                                if (!isHeading && !isSpaceWord) {
                                    keyIndex++;
                                    continue;
                                }
                                Log.e("TAG", "isKeyWord: isFirstWord == " + isHeading);
                                Log.e("TAG", "isKeyWord: isSpaceWord == " + isSpaceWord);
                            } else if (!isStandalone) {
                                break check;
                            }
                            boolean startsText = str.indexOf(word) == 0 && i == word.length();
                            Log.e("TAG", "analyseContentData: verseText index  == " + str.indexOf(word));
                            LogOps.logInt(new StringBuilder("analyseContentData: i  == "), i, "TAG");
                            if (isStandalone) {
                                Log.e("TAG", "analyseContentData: isStandAloneWord  == TRUE ");
                                // As in the other parsers, a heading that opens the text only
                                // becomes the current keyword. Here the keyword keeps its trailing
                                // colon, for example "Soma:".
                                if (startsText) {
                                    keyword = word;
                                    word = "";
                                    continue scan;
                                }
                                int startIndex;
                                // walk back to the start of the heading
                                for (startIndex = str.indexOf(word, i - word.length() - 1); str.charAt(startIndex) != '\n'
                                        && Character.isLetterOrDigit(str.charAt(startIndex)); startIndex--) {}
                                // The split point starts at the newline before the heading and
                                // then takes up to four more characters after it, as far as the
                                // text lasts. For "\nFanya:\nchora" the splitter is
                                // "\nFanya:\ncho" with extraChars 4; near the end of the text
                                // fewer characters fit.
                                int splitEnd = word.length() + startIndex + 1;
                                int extraChars;
                                // the splitter takes up to four characters after the heading
                                for (extraChars = 0; str.length() > splitEnd && extraChars <= 3; extraChars++, splitEnd++) {}
                                String splitter = str.substring(startIndex, splitEnd);
                                char startChar = str.charAt(startIndex);
                                Log.e("TAG", "analyseContentData: splitter == " + splitter);
                                Log.e("TAG", "analyseContentData: startIndex == " + startIndex);
                                Log.e("TAG", "analyseContentData: char at startIndex == " + startChar);
                                Log.e("TAG", "analyseContentData: char after startIndex == " + str.charAt(startIndex + 1));
                                startIndex--;
                                Log.e("TAG", "analyseContentData: char before startIndex == " + str.charAt(startIndex));
                                StringOps.logBoolean(StringOps.logAndStart("TAG",
                                        "analyseContentData: ===================================================== ",
                                        "analyseContentData: char at startIndex is space == "), startChar == '\n', "TAG");
                                if (startChar == '\n') {
                                    // Part 0 runs from the current heading up to the new one. Part
                                    // 1 starts after the extra characters, for example "ra picha"
                                    // in the case above.
                                    String[] contentTexts = remaining.split(Pattern.quote(splitter), 2);
                                    Log.e("TAG", "analyseContentData: contentTexts length == " + contentTexts.length);
                                    LogOps.logText(StringOps.logAndStart("TAG", "analyseContentData: splitter == " + splitter,
                                            "analyseContentData: contentTexts[0] == "), contentTexts[0], "TAG");
                                    if (contentTexts.length > 1) {
                                        LogOps.logText(new StringBuilder("analyseContentData: contentTexts[1] == "),
                                                contentTexts[contentTexts.length - 1], "TAG");
                                    }
                                    String firstPart = contentTexts[0];
                                    int firstLength = firstPart.length();
                                    int codePoint;
                                    for (int ci = 0; ci < firstLength; ci += Character.charCount(codePoint)) {
                                        codePoint = firstPart.codePointAt(ci);
                                        if (!Character.isWhitespace(codePoint)) {
                                            // The heading is stripped by length, so a title
                                            // "Soma:" removes five characters; the rest then goes
                                            // through LessonUtils.stripAggressiveText.
                                            String contentText = contentTexts[0].substring(keyword.length());
                                            String strippedText = LessonUtils.stripAggressiveText(contentText);
                                            app.lesson2.PageState lesson = new app.lesson2.PageState();
                                            lesson.title = keyword;
                                            lesson.body = strippedText;
                                            lesson.lessonNumber = 14;
                                            arrayList.add(lesson);
                                            Log.e("TAG", "analyseContentData: currKeyWord == ".concat(keyword));
                                            StringOps.logConcat("analyseContentData: currContentText == ", contentText, "TAG");
                                            // The new remaining is built from the new heading word
                                            // and the last extraChars plus part-1-length
                                            // characters of the old remaining. This restores the
                                            // characters the splitter swallowed, giving "Fanya:"
                                            // then "\nchora picha" in the example.
                                            remaining = LessonNumberFormat.concat(word, remaining.substring(remaining.length() - contentTexts[1].length() - extraChars));
                                            // Leaving the labelled loop skips word = keyword, so
                                            // word still holds the new heading, and the swap at
                                            // the bottom of scan makes it the keyword.
                                            break keywords;
                                        }
                                    }
                                }
                            }
                        }
                        // No split happened, so word takes the current heading. The swap below
                        // then keeps keyword unchanged and clears word through nextWord.
                        word = keyword;
                        break;
                    }
                    nextWord = "";
                } else {
                    // Digits, and whitespace with no pending word, leave the word as it is: a
                    // digit inside "Soma2:" is skipped, and the word continues as "Soma:".
                    nextWord = word;
                    word = keyword;
                }
            } else {
                // Letters and symbols extend the word. The swap keeps the extended word in
                // nextWord, while word briefly holds the heading for the end check.
                word = word.concat(String.valueOf(current));
                nextWord = word;
                word = keyword;
            }
            // On the final character, word holds the current heading on every path that gets here.
            // The trimmed text ends with a non-whitespace character, and only the whitespace
            // branch uses continue.
            if (i == str.length() - 1) {
                String subContent = remaining.substring(word.length());
                String strippedContent = LessonUtils.stripAggressiveText(subContent);
                app.lesson2.PageState lesson = new app.lesson2.PageState();
                lesson.title = word;
                lesson.body = strippedContent;
                lesson.lessonNumber = 14;
                // The final section moves to the front when its title minus spaces is
                // maelezoyaziada. A title with a trailing colon, such as "Maelezoyaziada:", does
                // not match.
                if (word.replaceAll(" ", "").equalsIgnoreCase("maelezoyaziada")) {
                    arrayList.add(0, lesson);
                } else {
                    arrayList.add(lesson);
                }
                Log.e("TAG", "analyseContentData: final currKeyWord == ".concat(word));
                Log.e("TAG", "analyseContentData: final currContentText == " + subContent);
            }
            // Restores the pair: keyword gets the heading held in word, and word gets the next
            // word saved in nextWord.
            keyword = word;
            word = nextWord;
        }
        // Trailing code 16 record for the caption row, with null title and body. getItemViewType
        // maps 16 to 0, and onBindViewHolder does nothing for its SpacerViewHolder.
        app.lesson2.PageState lesson=new app.lesson2.PageState();
        lesson.title=null;
        lesson.body=null;
        lesson.lessonNumber=16;
        arrayList.add(lesson);
        this.items=arrayList;
        this.styleValues=iArr;
        this.context=context;
    }
}
