/*
 * Drives the purchase-success bottom sheet. Sliding dims the background in step with the sheet.
 * Collapsing pops the fragment off the back stack and releases its sound. The first full expansion
 * plays the Lottie animation and the sound.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import databinding.FragmentPurchaseSuccessBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final Bundle savedState;
    public final FragmentPurchaseSuccessBinding binding;
    public final SuccessSheetFragment fragment;

    public SheetStateListener(SuccessSheetFragment fragment, Bundle savedState, FragmentPurchaseSuccessBinding binding) {
        this.fragment = fragment;
        this.savedState = savedState;
        this.binding = binding;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        // Alpha is slideOffset times 153 out of 255: offset 1 (expanded) gives 153, offset 0.5
        // gives 76, and offset 0 (collapsed) gives 0.
        this.binding.root.getBackground().setAlpha((int) (slideOffset * 153.0f));
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        SuccessSheetFragment sheet = this.fragment;
        // 4 is STATE_COLLAPSED; with hideable false, collapsing is how the sheet closes.
        if (newState == 4) {
            sheet.activity.getSupportFragmentManager().popBackStack();
            sheet.player.release();
        } else if (newState == 3 && this.savedState == null) {
            this.binding.lottieAnimation.playAnimation();
            sheet.player.start();
        }
    }
}
