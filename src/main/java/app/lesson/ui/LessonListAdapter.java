/*
 * Shows a RecyclerView list built from ContentFragment.buildPurchaseInfoList and picks one of five
 * row layouts for each item from its count field: an account row, a tinted title card, a quarter
 * row, a text spacer or a blank spacer. getItemViewType maps each LessonInfo to a view type.
 * onCreateViewHolder builds the matching holder, with margins set in dp. onBindViewHolder then
 * fills the holder according to its class. The owning fragment's activity supplies colors, strings
 * and the lesson id, while the constructor's context is used for inflation and is cast to
 * Activity. The constructor's mode selects the items and, when it is nonzero, hides the account
 * row's action block.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import app.lesson.LessonUtils;
import app.ui.SpacerViewHolder;

import common.FragmentHolder;
import databinding.LessonItemBinding;
import app.util.ViewUtils;

import java.util.ArrayList;

public final class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Fragment whose activity field supplies colors, strings and the short lesson id; it is the
	 * same object as fragment.
	 */
	public final ContentFragment owner;
	/** The same fragment, as ActionClickListener3 (kind 24) reads it. */
	public final ContentFragment fragment;
	/**
	 * Rows indexed by adapter position in getItemCount, getItemViewType and onBindViewHolder, so
	 * any change to this list needs a matching RecyclerView notify call.
	 */
	public ArrayList<LessonInfo> items;
	/**
	 * True for any nonzero mode; it is read only when an account row is created.
	 */
	public final boolean compact;
	public final Context context;

	public LessonListAdapter(ContentFragment fragment,
							 final Context context,int mode) {
		owner = fragment;
		this.fragment = fragment;
		// Copying into a new ArrayList keeps later edits to items separate from the collection the
		// builder returned.
		items = new ArrayList<>(ContentFragment.buildPurchaseInfoList(context, mode));
		compact = mode != 0;
		this.context = context;
	}

	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final int getItemViewType(int position) {
		// Any count other than 1 to 4 falls through to 0, which is the blank spacer built by the
		// final branch of onCreateViewHolder.
		int viewType = 0;
		// ContentFragment.buildPurchaseInfoList keeps the row kind in count (1 the account row).
		if (items.get(position).count == 1) {
			return 1;
		}
		if (items.get(position).count == 2) {
			viewType = 2;
		} else if (items.get(position).count == 3) {
			viewType = 3;
		} else if (items.get(position).count == 4) {
			viewType = 4;
		}
		return viewType;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CardViewHolder) {
			CardViewHolder cardViewHolder = (CardViewHolder) holder;
			var card = cardViewHolder.card;
			((TextView) card.view).setText(items.get(position).title);
		} else if (holder instanceof MaterialTextViewHolder) {
			MaterialTextViewHolder tvViewHolder = (MaterialTextViewHolder) holder;
			String title = items.get(position).title;
			// The item's index, not its adapter position, feeds the short lesson id and the 2340
			// check below.
			int count = items.get(position).index;
			int white = ContextCompat.getColor(owner.activity, R.color.gray_200);
			int blue = ContextCompat.getColor(owner.activity, R.color.blue_800);
			int gray = ContextCompat.getColor(owner.activity, R.color.gray_d);
			String qId = LessonUtils.computeShortCurrentLessonId(owner.activity, count);
			// The title must hold the quarter digit at character 1 and a four-digit year at
			// characters 2 to 5. A shorter title throws StringIndexOutOfBoundsException, and
			// non-digits throw NumberFormatException.
			int year = Integer.parseInt(title.substring(2, 6));
			int qNum = Integer.parseInt(title.substring(1, 2));
			// The status is derived from the first six title characters and the short lesson id.
			// It may be empty, and it is appended right after the year.
			String status = LessonActivity.computeQuarterState(title.substring(0, 6), qId);
			String titleMode = "Robo ya " + qNum + "   — " +
					year + status;
			String body;
			// An index of exactly 2340 takes one of two fixed descriptions, chosen by whether the
			// title contains S. Any other index uses the quarter_descriptions entry for the
			// quarter, so qNum 3 reads element 2.
			if (count == 2340) {
				if ( title.contains("S")) {
					body = owner.activity.getString(R.string.quarter_desc_micro);
				} else {
					body = owner.activity.getString(R.string.quarter_desc_kw);
				}
			} else {
				body = context.getResources().getStringArray(R.array.quarter_descriptions)[qNum - 1];
			}

			// An empty status leaves the title unstyled. Otherwise only the status text is
			// colored: blue_800 for Inatumika, gray_200 for Imeshatumika and gray_d for anything
			// else.
			if (status.equalsIgnoreCase("")) {
				tvViewHolder.materialText.setText(titleMode);
			} else {
				// indexOf gives the first occurrence of the status in the title, and that start
				// plus the status length bounds the colored span.
				int idx = titleMode.indexOf(status);
				Spannable spf = new SpannableString(titleMode);
				if (status.contains("Inatumika")) {
					spf.setSpan(new ForegroundColorSpan(blue),
							idx, idx + status.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else if (status.contains("Imeshatumika")) {
					spf.setSpan(new ForegroundColorSpan(white),
							idx, idx + status.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} else {
					spf.setSpan(new ForegroundColorSpan(gray),
							idx, idx + status.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				tvViewHolder.materialText.setText(spf);
			}

			tvViewHolder.textView.setText(body);

		} else if (holder instanceof ActionRowViewHolder) {
			ActionRowViewHolder ah = (ActionRowViewHolder) holder;
			// Both texts' visibility is logged at error level on every bind, before the texts are
			// filled.
			Log.e(Lesson.logTag, "onBindViewHolder: accname == " +
					ah.firstText.getVisibility());
			Log.e(Lesson.logTag, "onBindViewHolder: accEmail == " +
					ah.secondText.getVisibility());
			ah.firstText.setText(ViewUtils.getUserGreeting());
			ah.secondText.setText(ViewUtils.getUserDisplayName());
		} else {
			// Any other holder must wrap a TextView, such as the text spacer of view type 4, which
			// shows the item's title.
			TextView tv = (TextView) holder.itemView;
			tv.setText(items.get(position).title);
		}
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The 15 dp margin is used for the sides of cards and quarter rows and for the text
		// spacer's top. The 30 dp margin is used for the text spacer's sides. params is created
		// fresh on each call.
		var hostC = this.owner.activity;
		int margin1 = ViewUtils.dpToPx(hostC, 15);
		final Context context = this.context;
		int margin = ViewUtils.dpToPx(context, 30);
		ViewGroup.MarginLayoutParams params =
				new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		if (viewType == 1) {
			// account row with name, e-mail and action buttons
			View view = ((Activity) context).getLayoutInflater().inflate(2131492892, null, false);
			// missingId is advanced before each of the seven lookups, so the exception below names
			// the first child that was not found. Every lookup must succeed before the binding is
			// built.
			int missingId = 2131296288;
			TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131296288);
			if (firstText != null) {
				missingId = 2131296289;
				if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296289) != null) {
					missingId = 2131296290;
					TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131296290);
					if (secondText != null) {
						missingId = 2131296325;
						MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296325);
						if (firstButton != null) {
							missingId = 2131296824;
							if ((ImageView) ViewBindings.findChildViewById(view, 2131296824) != null) {
								missingId = 2131296833;
								ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296833);
								if (actionsLayout != null) {
									missingId = 2131297251;
									MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131297251);
									if (secondButton != null) {
										ConstraintLayout root = (ConstraintLayout) view;
										LessonItemBinding aol = new LessonItemBinding(root, firstText, secondText,
												firstButton, actionsLayout, secondButton);
										// Compact mode, meaning any nonzero mode, hides the whole
										// action block of the account row.
										if (this.compact)
											actionsLayout.setVisibility(View.GONE);
										// The view was inflated without a parent, so layout params
										// are attached to the root by hand.
										root.setLayoutParams(params);
										return new ActionRowViewHolder(this, aol);
									}
								}
							}
						}
					}
				}
			}
			throw new NullPointerException("Missing required view with ID: "
					.concat(view.getResources().getResourceName(missingId)));
		} else if (viewType == 2) {

			// title card

			View view = ((Activity) context).getLayoutInflater().inflate(2131493343, null, false);
			TextView cardText = (TextView) ViewBindings.findChildViewById(view, 2131297492);
			if (cardText == null) {
				throw new NullPointerException("Missing required view with ID: "
						.concat(view.getResources().getResourceName(2131297492)));
			}
			ConstraintLayout root = (ConstraintLayout) view;
			FragmentHolder list = new FragmentHolder(root, cardText, 27);
			params.leftMargin = margin1;
			params.rightMargin = margin1;
			root.setLayoutParams(params);
			// onBindViewHolder later reads the card's view as a TextView to set the item's title.
			var holder = new CardViewHolder(root);
			holder.card = list;
			Drawable back = cardText.getBackground();
			var activity = owner.activity;
			float[] hsv = new float[3];
			int bgCol;
			// The card text's background is tinted by theme. Only UI_MODE_NIGHT_NO gets the fixed
			// gray_37. Night or undefined mode keeps the accent color's hue but forces saturation
			// to 0.4 and brightness to 0.75. SRC_ATOP paints that color over the drawable's opaque
			// pixels.
			int uiMode = activity.getResources().getConfiguration().uiMode;
			int nightMask = uiMode & Configuration.UI_MODE_NIGHT_MASK;
			if (nightMask == Configuration.UI_MODE_NIGHT_NO) {
				bgCol = ContextCompat.getColor(activity, R.color.gray_37);
			} else {
				Color.colorToHSV(ContextCompat.getColor(activity, R.color.accent), hsv);
				hsv[1] = 0.4f;
				hsv[2] = 0.75f;
				bgCol = Color.HSVToColor(hsv);
			}
			back.setColorFilter(bgCol, PorterDuff.Mode.SRC_ATOP);
			return holder;
		} else if (viewType == 3) {
			// quarter row with title and description

			@NonNull S_2
					list = S_2.K(((Activity) context).getLayoutInflater());
			params.leftMargin = margin1;
			params.rightMargin = margin1;
			// The inflated binding supplies the root and the two text views. onBindViewHolder
			// later fills them with the colored quarter title and its description.
			View root = (ConstraintLayout) list.b;
			root.setLayoutParams(params);
			var holder = new MaterialTextViewHolder(root);
			holder.materialText = (MaterialTextView) list.c;
			holder.textView = (TextView) list.d;
			return holder;
		} else if (viewType == 4) {
			var emptySpace = new TextView(context);
			// The bottom space is 56 times the raw density, truncated to whole pixels. The sides
			// get 30 dp, the top gets 15 dp and the text is 18 sp.
			params.bottomMargin = (int) (ViewUtils.getDensity(context) * 56);
			params.leftMargin = margin;
			params.rightMargin = margin;
			params.topMargin = margin1;
			emptySpace.setTextSize(18);
			emptySpace.setLayoutParams(params);
			return new SpacerViewHolder(emptySpace);

		} else {
			// Blank spacer for view type 0 and any unknown type; only its 56 dp bottom margin
			// takes up space.
			var emptySpace = new View(context);
			params.bottomMargin = (int) (ViewUtils.getDensity(context) * 56);
			emptySpace.setLayoutParams(params);
			return new SpacerViewHolder(emptySpace);
		}
	}
}
