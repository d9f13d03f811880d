/*
 * RecyclerView adapter that lists lesson quarters newest first, grouped under one year header row
 * per year, from the top-most quarter back to the category's first year. The position math in
 * getItemCount, getItemViewType, getItemQuarterIndex and onBindViewHolder all derives from
 * getTopMostQuarter (T). The newest year shows a header plus T quarters, and every older year a
 * header plus four. Bound quarter rows load a saved cover file through Glide or ask
 * QuarterInfoFetcher to fetch one. A tap stores the quarter in the shared view model and posts a
 * task code.
 */
package app.lesson.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.R;

import app.lesson.LessonUtils;
import app.ui.GlideRequests;
import app.util.ViewUtils;

import java.io.File;

public final class QuarterCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final Context context;
    public final int firstYear;
    public final String[] quarterNames;
    /**
     * Cached quarter used for the newest row; -1 makes getTopMostQuarter compute it from the
     * current month and store the result.
     */
    public int latestQuarter;
    public final LessonFragment owner;

    public QuarterCoverAdapter(LessonFragment owner, Context context) {
        this.owner = owner;
        final int selectedCategory = LessonFragment.sharedViewModel.getLessonCategory();
        this.latestQuarter = LessonUtils.getCurrentQuarterIndex(context, LessonFragment.sharedViewModel.getLessonCategory());
        this.quarterNames = owner.getResources().getStringArray(R.array.quarter_names);
        this.context = context;
        // Sets the first year shown for the category; an unknown category throws, so the adapter
        // cannot be built for it.
        switch (LessonFragment.sharedViewModel.getLessonCategory()) {
            case 2340:
                firstYear = 2021;
                break;
            case 2420:
                firstYear = 2025;
                break;
            case 2560:
            case 2780:
            case 2910:
            case 3120:
            case 3560:
                firstYear = 2024;
                break;
            default:
                throw new IllegalArgumentException("invalid lesson category");
        }

        int firstQuarter = LessonUtils.getDawningQuarter(context, selectedCategory);
        // When the stored dawning quarter equals the latest quarter, it is reset to 0, so
        // getTopMostQuarter stops advancing one quarter past it.
        if (firstQuarter == latestQuarter) {
            LessonUtils.saveDawningQuarter(owner.hostActivity, 0, selectedCategory);
            Log.e(Lesson.logTag, "lessonCoverAdapter: dawning QUARTER is reset");
        }
    }

    @Override
    public final int getItemCount() {
        int topMostQuarter = getTopMostQuarter(context);
        int currQuarterYear = LessonUtils.getAdjustedYear(topMostQuarter);
        Log.e(Lesson.logTag, "getItemCount: currQuarterYear == " + currQuarterYear);
        // Each year takes five rows (a header plus four quarters), and the newest year lacks 4 − T
        // of its quarters. For example, firstYear 2024, newest year 2025 and T = 2 give 2 × 5 − 2
        // = 8 rows.
        int itemsCount = ((currQuarterYear - firstYear) + 1) * 5;
        itemsCount = itemsCount - (4 - topMostQuarter);
        Log.e(Lesson.logTag, "getItemCount: itemsCount == " + itemsCount);
        return itemsCount;
    }

    // 1 marks a year header row, 0 a quarter cover row
    @Override
    public final int getItemViewType(int position) {
        int topMostQuarter = getTopMostQuarter(context);
        int quarterSectionTitle = topMostQuarter + 1;
        int currPos = position + 1;
        // The first T + 1 positions belong to the newest year, and only the first of them is a
        // header. After that, every row where (currPos − T − 1) % 5 == 1 is a header; with T = 2,
        // 1-based positions 1 and 4 are headers.
        if (currPos <= quarterSectionTitle) {
            if (currPos == 1)
                return 1;
        } else {
            int quarterInYear = (currPos - quarterSectionTitle) % 5;
            if (quarterInYear == 1)
                return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
        int currQuarterIndex = getItemQuarterIndex(context, p + 1);
        int topMostQuarter = getTopMostQuarter(context);
        int quarterSectionTitle = topMostQuarter + 1;
        int currPos = p + 1;
        int currQuarterYear;
        if (currPos <= quarterSectionTitle) {
            currQuarterYear = LessonUtils.getAdjustedYear(topMostQuarter);
        } else {
            // Rows after the newest block step back one year every five positions. With T = 2,
            // currPos 4 through 8 give (4 + 1..5) / 5 = 1, the previous year, and currPos 9 gives
            // 2.
            currQuarterYear = LessonUtils.getAdjustedYear(topMostQuarter) - ((4 + (currPos - quarterSectionTitle)) / 5);
        }

        if (h instanceof QuarterViewHolder) {
            Log.e(Lesson.logTag, "onBindViewHolder: quarterIndex == " + currQuarterIndex);
            Log.e(Lesson.logTag, "onBindViewHolder: quarterYear == " + currQuarterYear);
            QuarterViewHolder holder = (QuarterViewHolder) h;
            TextView dateText = holder.quarterDateText;
            int category = LessonFragment.sharedViewModel.getLessonCategory();
            File coverImageFile = LessonUtils.getCoverImageFile(owner.hostActivity, category, currQuarterIndex, currQuarterYear);
            // The date title is filled only when a non-empty cover file is saved; otherwise the
            // text already in the row stays.
            if (coverImageFile.exists() && coverImageFile.length() != 0)
                dateText.setText(LessonUtils.getQuarterTitle(context, category, currQuarterIndex, currQuarterYear));

            ImageView coverView = holder.coverImage;
            AppCompatActivity hostContext = (AppCompatActivity) coverView.getContext();
            File quarterImageFile = LessonUtils.getCoverImageFile(hostContext, category, currQuarterIndex, currQuarterYear);
            Log.e(Lesson.logTag, "onCreateView: quarterImageFile path == " + quarterImageFile.getAbsolutePath());
            if (quarterImageFile.exists() && quarterImageFile.length() != 0) {
                Log.e(Lesson.logTag, "loadQuarterImages: fetching from LOCAL ..... ");
                Glide.with(owner).load(quarterImageFile).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .listener(new CoverImageLoadListener())
                        .transition(DrawableTransitionOptions.withCrossFade(250))
                        .into((coverView));
            } else {
                Log.e(Lesson.logTag, "loadQuarterImages: fetching from SERVER ..... ");
                // With no saved cover, fetching runs off the main thread on the fragment's
                // executor, and the adapter position is passed along.
                QuarterInfoFetcher targetQuarter = new QuarterInfoFetcher(owner, hostContext,
                        category, currQuarterIndex, currQuarterYear, p);
                owner.executor.execute(targetQuarter);
            }
            TextView nameText = holder.quarterNameText;
            // Quarter indexes run from 1 to 4, so subtracting one indexes the names array.
            nameText.setText(quarterNames[currQuarterIndex - 1]);
            int[] quarterInfo = {currQuarterIndex, currQuarterYear};
            // The tag carries {quarter, year} for onClick to read back.
            h.itemView.setTag(quarterInfo);
            h.itemView.setOnClickListener(this);
        } else {
            YearViewHolder holder = (YearViewHolder) h;
            TextView yearView = holder.yearText;
            yearView.setText(String.valueOf(currQuarterYear));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int i) {
        ViewUtils.getDialogColor(context);
        // Inflating with a null parent drops the XML layout params, so full width and wrapped
        // height are set here.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (i == 1) {
            View yearIndicatorView = View.inflate(context, R.layout.item_lesson_quarter_year, null);
            yearIndicatorView.setLayoutParams(params);
            YearViewHolder holder = new YearViewHolder(yearIndicatorView);
            holder.yearText = yearIndicatorView.findViewById(R.id.lessonYearText);
            return holder;
        } else {
            View coverImageView = View.inflate(context, R.layout.item_lesson_quarter_cover, null);
            coverImageView.setLayoutParams(params);
            QuarterViewHolder holder = new QuarterViewHolder(coverImageView);
            holder.coverImage = coverImageView.findViewById(R.id.coverImage);
            holder.quarterDateText = coverImageView.findViewById(R.id.quarterDateText);
            holder.quarterNameText = coverImageView.findViewById(R.id.quarterNameText);
            return holder;
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        Context context = this.context;
        // Assumes the adapter's context is an AppCompatActivity; Glide is not touched once that
        // activity is destroyed.
        if (holder instanceof QuarterViewHolder && !((AppCompatActivity) context).isDestroyed()) {
            RequestManager requests = (GlideRequests) Glide.with((AppCompatActivity) context);
            // Cancels any pending load into the reused image and shows the loading text until the
            // next bind.
            requests.clear(((QuarterViewHolder) holder).coverImage);
            ((QuarterViewHolder) holder).quarterDateText.setText(R.string.loading_quarter_info);
        }
    }

    int getItemQuarterIndex(Context context, int position) {
        int result = 0;
        int topMostQuarter = getTopMostQuarter(context);
        Log.e(Lesson.logTag, "getItemQuarterIndex: getTopMostQuarter == " + topMostQuarter);
        int quarterSectionTitle = topMostQuarter + 1;

        // position is 1-based. Inside the newest block, position 2 gives T and position 3 gives T
        // − 1; position 1, the header, gives T + 1.
        if (position <= quarterSectionTitle) {
            result = topMostQuarter - (position - 2);
        } else {
            // Later rows cycle every five: remainders 2, 3, 4 and 0 give quarters 4, 3, 2 and 1,
            // while remainder 1, a header, leaves 0. With T = 2, position 5 gives remainder 2 and
            // quarter 4.
            int quarterInYear = (position - quarterSectionTitle) % 5;
            switch (quarterInYear) {
                case 4: {
                    result = 2;
                    break;
                }
                case 3: {
                    result = 3;
                    break;
                }
                case 2: {
                    result = 4;
                    break;
                }
                case 0: {
                    result = 1;
                    break;
                }
            }
        }
        return result;
    }

    public final int getTopMostQuarter(Context context) {
        int quarter = -1;
        Log.e(Lesson.logTag, new StringBuilder("lessonCoverAdapter: latestQuarter == ").append(latestQuarter).toString());
        // With no cached value, the current month's quarter is used, or the next one (4 wraps to
        // 1) when a start date is already known for that quarter index in the current year. Either
        // result is cached in latestQuarter.
        if (latestQuarter == -1) {
            int currQuarterIndex = LessonUtils.getQuarterOfCurrentMonth();
            int currQuarterYear = LessonUtils.getAdjustedYear(currQuarterIndex);
            Log.e(Lesson.logTag, "AnalyseLatestQuarterIndex: currQuarterIndex == " + currQuarterIndex);
            if (LessonUtils.getQuarterStartDate(context, LessonFragment.sharedViewModel.getLessonCategory(), currQuarterIndex, ViewUtils.getCurrentYear()) != null) {
                quarter = (currQuarterIndex + 1) > 4 ? 1 : currQuarterIndex + 1;
                latestQuarter = quarter;
            } else {
                quarter = currQuarterIndex;
                latestQuarter = currQuarterIndex;
            }

        } else {
            quarter = latestQuarter;
            // A nonzero dawning quarter moves the top one quarter ahead without changing the
            // cache; for example, latestQuarter 4 becomes 1.
            if (LessonUtils.getDawningQuarter(context, LessonFragment.sharedViewModel.getLessonCategory()) != 0)
                quarter = (quarter + 1) > 4 ? 1 : quarter + 1;
        }
        Log.e(Lesson.logTag, "lessonCoverAdapter: topMostQuarter == " + quarter);
        return quarter;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        final int currQuarterIndex = ((int[]) v.getTag())[0];
        final int currQuarterYear = ((int[]) v.getTag())[1];
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        LessonFragment.sharedViewModel.setQuarterParameters(currQuarterIndex, currQuarterYear);
        // Signed-in users get code 101 posted at once; otherwise 101 is saved under finalTaskToRun
        // and 105 is posted instead.
        if (ViewUtils.isUserSignedIn(user))
            LessonFragment.sharedViewModel.getQuarterData().setValue(101);
        else {
            LessonFragment.sharedViewModel.savedState.set("finalTaskToRun", 101);
            LessonFragment.sharedViewModel.getQuarterData().setValue(105);
        }
    }
}
