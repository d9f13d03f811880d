/*
 * RecyclerView adapter with two layouts, chosen by the constructor used: mode 0 lists the numbers
 * 1 to a given count for a picker popup, and mode 1 lists item cards, each with a collapsible
 * panel of four price options. The same three fields hold different objects in each mode, so every
 * method switches on mode before casting them. In mode 0 a tapped row writes its number into the
 * host popup's quarterYear view and closes the list popup. In mode 1 a tapped option closes the
 * payment prompt and, 450 ms later, hands the option view to TaskRunner code 20, while card taps
 * go to ToggleClickListener.
 */
package app.lesson.ui;

import app.delay.TaskRunner;
import app.payment.ItemInfo;
import app.payment.ItemViewHolder;
import app.payment.ToggleClickListener;
import app.ui.DeferredAction;
import app.ui.ViewAnimationListener;
import app.databinding.ItemCourseBinding;
import compat.ContextColors;
import logging.LogUtils;
import recycler.AdapterBase;
import androidx.recyclerview.widget.RecyclerView;
import recycler.LayoutParamsWrap;
import app.util.ViewUtils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

public final class OptionsAdapter extends AdapterBase implements View.OnClickListener {
    /**
     * 0 or 1, fixed by the constructor used; any value other than 0 behaves as 1.
     */
    public final int mode;
    // Item count in mode 0, expanded position in mode 1
    public int selectedIndex;
    // Host popup in mode 0, quarter ordinal words in mode 1
    public final Object hostOrGrades;
    // Popup to dismiss in mode 0, item list in mode 1
    public final Object popupOrItems;
    public final Context context;

    public OptionsAdapter(Context asyncContext, ArrayList<ItemInfo> tri){
        // Expandable item list
        mode = 1;
        // -1 matches no position, so every card starts collapsed.
        selectedIndex = -1;
        // Eight entries, but binding reads only indices 0 to 3 as the word after "Robo".
        hostOrGrades = new String[]{"moja","mbili","tatu","nne","moja","mbili","tatu","nne"};
        popupOrItems = tri;
        this.context = asyncContext;
    }

    /**
     * The host receives the picked value, popupWindow is the popup dismissed after the pick, and
     * count is the number of rows shown.
     */
    public OptionsAdapter(PopupWindow host, PopupWindow popupWindow, Activity context, int count){
        // Day list for the date picker
        mode = 0;
        hostOrGrades = host;
        popupOrItems = popupWindow;
        this.context = context;
        selectedIndex = count;
    }

    @Override
    public int getItemCount() {
        switch (mode){
            case 0 -> {
                // In mode 0 the stored count is the row count, so a count of 0 shows an empty
                // list.
                return selectedIndex;
            }
            default -> {
                return ((ArrayList<?>) popupOrItems).size();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode){
            case 0 -> {
                var holderAt = (ValueViewHolder) holder;
                // Rows are numbered from 1: position 0 shows "1" and stores Integer 1 as its tag,
                // which onClick reads back.
                holderAt.label.setText(String.valueOf(position + 1));
                holderAt.label.setTag(position + 1);
            }
            default -> {
                var holderAt = (ItemViewHolder) holder;
                ArrayList<ItemInfo> names = (ArrayList<ItemInfo>) popupOrItems;
                TextView label = (TextView) holderAt.binding.title;
                label.setText(names.get(position).title);
                CardView card = (CardView) holderAt.binding.card;
                // Only the hue of the item's colour is kept, because saturation and value are
                // replaced below; a pure red item becomes HSV (0, 0.7, 0.7) in light mode.
                int value = names.get(position).color;
                float[] hsl = new float[3];
                // Convert the color to HSV
                Color.colorToHSV(value, hsl);
                // Any night mode other than NIGHT_NO, including undefined, takes the dark branch.
                final int mask = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (mask == Configuration.UI_MODE_NIGHT_NO) {
                    hsl[1] = 0.7f;  // Saturation (0 to 1)
                    hsl[2] = 0.7f;  // Value (0 to 1)
                } else {
                    hsl[1] = 0.6f;  // Saturation (0 to 1)
                    hsl[2] = 0.5f;  // Value (0 to 1)
                }
                // Convert HSV back to color
                int value1 = Color.HSVToColor(hsl);
                card.setCardBackgroundColor(value1);
                // Exactly four options are filled, so each item's prices and orderIds need at
                // least four entries or this throws.
                for (int i=0; i<4;i++){
                    String charSequence1 = names.get(position).prices[i];
                    String charSequence = "Robo "+((String[]) hostOrGrades)[i]+" — "+charSequence1;
                    String value2 = names.get(position).orderIds[i];
                    // The green span covers the first occurrence of the price text; for "Robo moja
                    // — 500" it colours only "500".
                    int start = charSequence.indexOf(charSequence1);
                    SpannableString spannableString = new SpannableString(charSequence);
                    spannableString.setSpan(new ForegroundColorSpan(ContextColors.getColor(context, R.color.green)),
                            start, start + charSequence1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holderAt.textViews[i].setText(spannableString);
                    // The order id is kept as the option view's tag, and onClick passes that view
                    // to TaskRunner.
                    holderAt.textViews[i].setTag(value2);
                }
                boolean isSelected = position == selectedIndex;
                LinearLayout rev = (LinearLayout) holderAt.binding.container;
                if (isSelected){
                    rev.setVisibility(View.VISIBLE);
                    rev.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The expanded height is fixed at five times 72 dp, e.g. 720 px at density 2,
                    // and does not use the measured height.
                    final int targetHeight = ViewUtils.dpToPx(rev.getContext(), 72) * 5;
                    // Height is set to zero before the animator starts, so the panel grows from
                    // nothing.
                    rev.getLayoutParams().height = 0;
                    rev.setVisibility(View.VISIBLE);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, targetHeight);
                    valueAnimator.addUpdateListener(new ViewAnimationListener(rev, 2));
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.setDuration(300L);
                    valueAnimator.start();
                } else {
                    // Every bind of an unselected row runs a collapse from its measured height to
                    // 0, even if the panel was never opened.
                    final int initialHeight = rev.getMeasuredHeight();
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);
                    valueAnimator.addUpdateListener(new ViewAnimationListener(rev, 3));
                    valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    valueAnimator.setDuration(300L);
                    valueAnimator.start();
                }
                // Each bind attaches a new toggle listener holding this adapter, the row's
                // selection state and its position.
                holderAt.itemView.setOnClickListener(new ToggleClickListener(this, isSelected, position));

            }
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode){
            case 0 -> {
                // Inflated without a parent; the explicit params fix the row at 45 dp high, e.g.
                // 135 px at density 3.
                final View mGrey = View.inflate(context, R.layout.item_grade, null);
                mGrey.setLayoutParams(new LayoutParamsWrap(ViewGroup.LayoutParams.MATCH_PARENT,(int) (ViewUtils.getDensity(context) * 45)));
                var holder = new ValueViewHolder(mGrey);
                holder.label = mGrey.findViewById(R.id.textView);
                // The listener sits on the row root, so onClick has to look up the textView child
                // to read the tag.
                mGrey.setOnClickListener(this);
                return holder;
            }
            default -> {
                final float density = ViewUtils.getDensity(context);
                final LayoutParamsWrap layoutParams = new LayoutParamsWrap(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ItemCourseBinding binding = ItemCourseBinding.inflate(((Activity) context).getLayoutInflater());
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                constraintLayout.setLayoutParams(layoutParams);
                var holder = new ItemViewHolder(constraintLayout);
                // Eight slots are allocated, but only the first four are filled and given this
                // adapter as their click listener.
                TextView[] textViews = new TextView[8];
                holder.textViews = textViews;
                holder.binding = binding;
                textViews[0] = (MaterialTextView) binding.option1;
                textViews[1] = (MaterialTextView) binding.option2;
                textViews[2] = (MaterialTextView) binding.option3;
                textViews[3] = (MaterialTextView) binding.option4;
                textViews[0].setOnClickListener(this);
                textViews[1].setOnClickListener(this);
                textViews[2].setOnClickListener(this);
                textViews[3].setOnClickListener(this);
                float[] hsl = new float[3];
                int value;
                GradientDrawable shapeDrawable = new GradientDrawable();
                // Only saturation and value are set below; the hue stays as the LogUtils call left
                // it in hsl.
                final int mask = LogUtils.getConfiguration(constraintLayout.getContext(), R.color.white ,hsl).uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // Light mode gets a pale tint (0.1, 0.95) and dark mode a deep one (0.2, 0.25) for
                // the options panel background.
                if (mask == Configuration.UI_MODE_NIGHT_NO) {
                    hsl[1] = 0.1f;  // Saturation (0 to 1)
                    hsl[2] = 0.95f;  // Value (0 to 1)
                    value = Color.HSVToColor(hsl);
                } else {
                    hsl[1] = 0.2f;  // Saturation (0 to 1)
                    hsl[2] = 0.25f;  // Value (0 to 1)
                    value = Color.HSVToColor(hsl);
                }
                shapeDrawable.setColor(value);
                shapeDrawable.setColorFilter(value, PorterDuff.Mode.SRC_ATOP);
                // The radius is in pixels, so the rounding looks smaller on denser screens.
                shapeDrawable.setCornerRadius(45);
                LinearLayout view = (LinearLayout)binding.container;
                view.setBackground(shapeDrawable);
                return holder;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0 -> {
                // The tag is the 1-based number set in onBindViewHolder; it is unboxed, so a
                // missing tag throws.
                final int spinTagValue = (int) v.findViewById(R.id.textView).getTag();
                // The picked number goes to the host popup's quarterYear view, which must exist in
                // its content.
                TextView quarterYear = ((PopupWindow) hostOrGrades).getContentView().findViewById(R.id.quarterYear);
                quarterYear.setText(String.valueOf(spinTagValue));
                ((PopupWindow) popupOrItems).dismiss();
            }

            default -> {
                // Mode 1 needs an Activity context here and in onCreateViewHolder; any other
                // context throws ClassCastException.
                Activity activity = (Activity) this.context;
                ViewUtils.dismissPaymentPrompt((ViewGroup) activity.findViewById(R.id.container), new DeferredAction(24));
                final Runnable runnable = new TaskRunner(20, this, v);
                // A fresh Handler on the current thread runs the task 450 ms after the prompt
                // dismissal is started.
                new Handler().postDelayed(runnable, 450);
            }
        }
    }
}
