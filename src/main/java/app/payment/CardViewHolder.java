/*
 * Binds one card row of the purchase list. It uses the binding's root layout as the item view,
 * puts click listeners on two of its cards, and gives the root a rounded background tinted with
 * the purchase fragment's background color.
 */
package app.payment;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import app.click.ClickDispatcher;
import app.lesson.ui.MenuClickListener;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final PurchaseFragment fragment;

    public CardViewHolder(PurchaseFragment purchaseFragment, androidx.lifecycle.S_2 binding) {
        super((LinearLayout) binding.b);
        this.fragment = purchaseFragment;
        LinearLayout linearLayout = (LinearLayout) binding.b;
        // The dispatcher gets this holder and the code 16. The second card's listener gets only a
        // code and no holder.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 16);
        ((MaterialCardView) binding.d).setOnClickListener(clickDispatcher);
        MenuClickListener menuClickListener = new MenuClickListener(1);
        ((MaterialCardView) binding.c).setOnClickListener(menuClickListener);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // SRC_ATOP tints the new drawable with the fragment's color, and the corner radius is in
        // pixels. A separate drawable for each holder keeps each row's background independent.
        gradientDrawable.setColorFilter(PurchaseFragment.getBackgroundColor(linearLayout.getContext()), PorterDuff.Mode.SRC_ATOP);
        gradientDrawable.setCornerRadius(45.0f);
        linearLayout.setBackground(gradientDrawable);
    }
}
