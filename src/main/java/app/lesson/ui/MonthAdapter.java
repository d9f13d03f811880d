/*
 * Lists numbered labels inside a popup and moves a lesson pager to the label the user picks. The
 * fixed type selects one of seven lesson families, cases 0 to 5 plus a default, and every method
 * switches on it. getItemCount asks Lesson.getPageCount using that family's fixed page total and
 * current quarter and year. onCreateViewHolder inflates the same 45 dp row into a family-specific
 * holder, and onBindViewHolder writes labelPrefix plus a one-based number and tags the label with
 * the zero-based index. onClick reads that tag back, dismisses popup and posts the page change.
 * context, labelPrefix and popup are public and not set by the constructor, so callers must assign
 * them before the list is shown or clicked.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.lesson2.LessonViewHolder;
import app.lesson2.PageSelectTask;
import app.lesson.ui2.LabelHolder;
import app.lesson.ui3.CommentHeaderHolder;
import app.lessons.ui.TitleHolder;
import app.lessons.TextViewHolder;

import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.LessonBeginner.BeginnerLesson2;
import com.myApp.mazala.kuakiroho.LessonCornerstone.CornerStoneLesson;
import com.myApp.mazala.kuakiroho.LessonInverse.InverseLesson;
import com.myApp.mazala.kuakiroho.LessonKindergarten.KindergartenLesson;
import com.myApp.mazala.kuakiroho.LessonPowerPoint.PowerLesson;
import com.myApp.mazala.kuakiroho.LessonPrimary.PrimaryLesson;

import app.util.ViewUtils;

public final class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * Family selector fixed at construction; every value outside 0 to 5 uses the default branch.
	 */
	public final int type;
	/**
	 * Dismissed at the start of every click branch, so it must be set before any row is clicked.
	 */
	public PopupWindow popup;
	public String labelPrefix;
	/**
	 * Used for counting and inflation and cast to Activity in onClick, so it must be an Activity.
	 */
	public Context context;

	public MonthAdapter(int type) {
		super();
		this.type = type;
	}

	@Override
	public final int getItemCount() {
		// The result is the number of labels shown. Each case differs only in its fixed page total
		// and in where the current quarter and year are read from.
		return switch (type) {
			case 0 -> {
				int totalPages = 2340;
				int qZero = Lesson.requiredQuarter;
				int year = Lesson.quarterYear;
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			case 1 -> {
				int totalPages = 2560;
				// Cases from 1 on read quarter and year from each family's view model, while case
				// 0 reads static fields on Lesson.
				int qZero = BeginnerLesson2.viewModel.getQuarter();
				int year = BeginnerLesson2.viewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			case 2 -> {
				int totalPages = 3560;
				int qZero = CornerStoneLesson.quarterViewModel.getQuarter();
				int year = CornerStoneLesson.quarterViewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			case 3 -> {
				int totalPages = 2420;
				int qZero = InverseLesson.lessonViewModel.getQuarter();
				int year = InverseLesson.lessonViewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			case 4 -> {
				int totalPages = 2780;
				int qZero = KindergartenLesson.viewModel.getQuarter();
				int year = KindergartenLesson.viewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			case 5 -> {
				int totalPages = 3120;
				int qZero = PowerLesson.viewModel.getQuarter();
				int year = PowerLesson.viewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
			default -> {
				int totalPages = 2910;
				int qZero = PrimaryLesson.viewModel.getQuarter();
				int year = PrimaryLesson.viewModel.getYear();
				yield Lesson.getPageCount(context, totalPages, qZero, year);
			}
		};
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
		switch (type) {
			case 0 -> {
				var titleHolder = (LabelViewHolder) holder;
				// The label is labelPrefix followed by index + 1, so position 0 reads the prefix
				// then 1. The raw index goes into the tag for onClick to read back, and a null
				// labelPrefix throws NullPointerException.
				var label = labelPrefix.concat(String.valueOf(index + 1));
				titleHolder.labelView.setText(label);
				titleHolder.labelView.setTag(index);
			}
			case 1 -> {
				var titleHolder = (LessonViewHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				titleHolder.titleView.setText(label);
				titleHolder.titleView.setTag(index);
			}
			case 2 -> {
				var titleHolder = (LabelHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				titleHolder.label.setText(label);
				titleHolder.label.setTag(index);
			}
			case 3 -> {
				var cardHolder = (CommentHeaderHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				cardHolder.textView.setText(label);
				cardHolder.textView.setTag(index);
			}
			case 4 -> {
				// Fully qualified to tell it apart from the LabelViewHolder used in case 0.
				var titleHolder = (app.lesson3.LabelViewHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				titleHolder.label.setText(label);
				titleHolder.label.setTag(index);
			}
			case 5 -> {
				var titleHolder = (TitleHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				titleHolder.textView.setText(label);
				titleHolder.textView.setTag(index);
			}
			default -> {
				var labelViewHolder = (TextViewHolder) holder;
				var label = labelPrefix.concat(String.valueOf(index + 1));
				labelViewHolder.textView.setText(label);
				labelViewHolder.textView.setTag(index);
			}
		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every branch inflates list_month_name without a parent, fixes the row height at 45 dp,
		// keeps the row's title TextView in the holder and sends the row's clicks to onClick.
		final var c = context;
		return switch (type) {
			case 0 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				// Cases 3 and 5 compute the height with dpToPx, while the others multiply the
				// density by 45 and truncate.
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ViewUtils.getDensity(c) * 45.0f)));
				LabelViewHolder holder = new LabelViewHolder(v);
				var child = v.findViewById(R.id.title);
				holder.labelView = (TextView) child;
				// Only case 0 colors its label, using the color of Lesson.requiredQuarter.
				holder.labelView.setTextColor(Lesson
						.getQuarterColor(c, Lesson.requiredQuarter, 20));
				v.setOnClickListener(this);
				yield holder;
			}
			case 1 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ViewUtils.getDensity(c) * 45.0f)));
				LessonViewHolder holder = new LessonViewHolder(v);
				var child = v.findViewById(R.id.title);
				holder.titleView = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
			case 2 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ViewUtils.getDensity(c) * 45.0f)));
				LabelHolder holder = new LabelHolder(v);
				var child = v.findViewById(R.id.title);
				holder.label = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
			case 3 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(c, 45)));
				CommentHeaderHolder holder = new CommentHeaderHolder(v);
				var child = v.findViewById(R.id.title);
				holder.textView = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
			case 4 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ViewUtils.getDensity(c) * 45.0f)));
				app.lesson3.LabelViewHolder holder = new app.lesson3.LabelViewHolder(v);
				var child = v.findViewById(R.id.title);
				holder.label = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
			case 5 -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(c, 45)));
				TitleHolder holder = new TitleHolder(v);
				var child = v.findViewById(R.id.title);
				holder.textView = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
			default -> {
				View v = View.inflate(c, R.layout.list_month_name, null);
				v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ViewUtils.getDensity(c) * 45.0f)));
				TextViewHolder holder = new TextViewHolder(v);
				var child = v.findViewById(R.id.title);
				holder.textView = (TextView) child;
				v.setOnClickListener(this);
				yield holder;
			}
		};

	}

	@Override
	public final void onClick(View p1) {
		switch (type) {
			case 0 -> {
				Activity activity = (Activity) context;
				ViewPager vPager = activity.findViewById(R.id.viewPager);
				FrameLayout hostHolder = activity.findViewById(R.id.fragment_container);
				View textView = p1.findViewById(R.id.title);
				// The tag holds the zero-based row index set in onBindViewHolder. Unboxing fails
				// if the row was never bound.
				int tag = (int) textView.getTag();
				// The target page is one past the tag times the pages per unit; with 4 pages per
				// unit, tag 2 gives page 9. Case 0 uses pages per week, and all other cases use
				// pages per month.
				int pageToGo = ((tag * Lesson.lessonViewModel.getPagesPerWeek()) + 1);
				// The popup closes first. The page change runs 300 ms later on a Handler bound to
				// the calling thread's looper.
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				// Only case 0 passes the container, the pager and the target page to
				// DeferredAction.
				new Handler().postDelayed(
						new DeferredAction(hostHolder,
								(Object) vPager, pageToGo,
								0), 300);

			}
			case 1 -> {
				Activity a = (Activity) context;
				// From case 1 on, the pager is looked up under R.id.vPager, while case 0 uses
				// R.id.viewPager.
				ViewPager vPager = a.findViewById(R.id.vPager);
				FrameLayout hostHolder = a.findViewById(R.id.fragment_container);
				View textView = p1.findViewById(R.id.title);
				int tag = (int) textView.getTag();
				int pageToGo = ((tag * BeginnerLesson2.viewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				// PageSelectTask's second argument is one less than type: 0 here, rising to 4 for
				// type 5 and 5 in the default branch.
				new Handler().postDelayed(new PageSelectTask(pageToGo, 0), 300);
			}
			case 2 -> {
				Activity a1 = (Activity) context;
				ViewPager vPager = a1.findViewById(R.id.vPager);
				FrameLayout hostHolder = a1.findViewById(R.id.fragment_container);
				int tag = (int) p1.findViewById(R.id.title).getTag();
				int pageToGo = ((tag * CornerStoneLesson.quarterViewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				new Handler().postDelayed(new PageSelectTask(pageToGo, 1), 300);
			}
			case 3 -> {
				Activity a2 = (Activity) context;
				ViewPager vPager = a2.findViewById(R.id.vPager);
				FrameLayout hostHolder = a2.findViewById(R.id.fragment_container);
				int tag = (int) p1.findViewById(R.id.title).getTag();
				int pageToGo = ((tag * InverseLesson.lessonViewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				new Handler().postDelayed(new PageSelectTask(pageToGo, 2), 300);
			}
			case 4 -> {
				Activity a3 = (Activity) context;
				ViewPager vPager = a3.findViewById(R.id.vPager);
				FrameLayout hostHolder = a3.findViewById(R.id.fragment_container);
				int tag = (int) p1.findViewById(R.id.title).getTag();
				int pageToGo = ((tag * KindergartenLesson.viewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				new Handler().postDelayed(new PageSelectTask(pageToGo, 3), 300);
			}
			case 5 -> {
				Activity a4 = (Activity) context;
				ViewPager vPager = a4.findViewById(R.id.vPager);
				FrameLayout hostHolder = a4.findViewById(R.id.fragment_container);
				int tag = (int) p1.findViewById(R.id.title).getTag();
				int pageToGo = ((tag * PowerLesson.viewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				new Handler().postDelayed(new PageSelectTask(pageToGo, 4), 300);
			}
			default -> {
				Activity a5 = (Activity) context;
				ViewPager vPager = a5.findViewById(R.id.vPager);
				FrameLayout hostHolder = a5.findViewById(R.id.fragment_container);
				int tag = (int) p1.findViewById(R.id.title).getTag();
				// Default family: PrimaryLesson's pages per month set the step between labels.
				int pageToGo = ((tag * PrimaryLesson.viewModel.getPagesPerMonth()) + 1);
				popup.dismiss();
				Log.d("monthWindow", "onClick: tag == " + tag);
				new Handler().postDelayed(new PageSelectTask(pageToGo, 5), 300);
			}
		}
	}
}
