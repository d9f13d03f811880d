/*
 * Handles three kinds of clicks chosen by mode, and casts target to a different type in each. Mode
 * 0 lays a level description over a CategoryPickerFragment. Mode 1 records the tapped quarter and
 * category and starts a purchase on a PurchaseFragment. Any other mode moves the y_2 adapter's
 * calendar to a clamped n_2 value. A target that does not match the mode throws
 * ClassCastException.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.datepicker.b_2;
import datepicker.i_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.y_2;
import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;
import app.ui.ViewDelayedAction;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final int value;
    public final Object target;

    public SelectionClickListener(Object target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int category;
        switch (this.mode) {
            case 0:
                CategoryPickerFragment picker = (CategoryPickerFragment) this.target;
                // Placeholder layout inflated without a parent; it gets match-parent params when
                // added below.
                View overlay = View.inflate(picker.activity, (int) R.layout.fragment_placeholder, (ViewGroup) null);
                TextView titleView = (TextView) overlay.findViewById(R.id.txtTitle);
                TextView contentView = (TextView) overlay.findViewById(R.id.txtContent);
                ImageView iconView = (ImageView) overlay.findViewById(R.id.icon);
                int level = this.value;
                // Value 1 shows the basic texts, 2 the mid texts, and any other value, including
                // 3, the pre texts and preview icon.
                if (level != 1) {
                    if (level != 2) {
                        titleView.setText((int) R.string.pre);
                        contentView.setText((int) R.string.pre_content);
                        iconView.setImageDrawable(ContextCompat.getDrawable(picker.activity, (int) R.drawable.course_preview_ready));
                    } else {
                        titleView.setText((int) R.string.mid);
                        contentView.setText((int) R.string.mid_content);
                        iconView.setImageDrawable(ContextCompat.getDrawable(picker.activity, (int) R.drawable.course_levels));
                    }
                } else {
                    titleView.setText((int) R.string.basic);
                    contentView.setText((int) R.string.basic_content);
                    iconView.setImageDrawable(ContextCompat.getDrawable(picker.activity, (int) R.drawable.lesson_list));
                }
                overlay.setClickable(true);
                // The R.id.hidingLayout id lets code that searches the container by that id find
                // this overlay.
                overlay.setId(R.id.hidingLayout);
                // Posted, so ViewDelayedAction runs only after this method has added the overlay
                // and set its alpha to 0.
                overlay.post(new ViewDelayedAction(overlay, 2));
                picker.container.setTag(1);
                picker.container.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
                overlay.setAlpha(0.0f);
                picker.backCallback.setEnabled(true);
                return;
            case 1:
                Context context = view.getContext();
                LessonViewModel viewModel = PurchaseFragment.viewModel;
                // The clicked view's tag must hold an Integer quarter; a missing tag makes the
                // unboxing throw NullPointerException.
                int quarter = (Integer) view.getTag();
                // Both keys are in the SavedStateHandle before startPurchase runs;
                // LessonViewModel.getLessonCategory() then returns this category.
                viewModel.state.set("quarterToPurchase", Integer.valueOf(quarter));
                category = this.value;
                PurchaseFragment.viewModel.state.set("lessonCategory", Integer.valueOf(category));
                ((PurchaseFragment) this.target).startPurchase(context, category);
                return;
            default:
                // Default mode: n_2.b builds a value from this.value and adapter.d.r0.b. That
                // value is then clamped between constraints.a and constraints.b, with n_2.a as the
                // comparison.
                y_2 adapter = (y_2) this.target;
                int month = adapter.d.r0.b;
                n_2 selected = n_2.b(this.value, month);
                i_2 calendar = adapter.d;
                b_2 constraints = calendar.q0;
                n_2 bound = constraints.a;
                // If comparing against a gives a negative result, a replaces it; otherwise, if
                // comparing against b gives a positive result, b replaces it; otherwise the built
                // value stands.
                if (selected.a(bound) < 0) {
                    selected = bound;
                } else {
                    bound = constraints.b;
                    if (selected.a(bound) > 0) {
                        selected = bound;
                    }
                }
                // The clamped value goes to calendar.l0, then m0 is called with 1.
                calendar.l0(selected);
                calendar.m0(1);
                return;
        }
    }
}
