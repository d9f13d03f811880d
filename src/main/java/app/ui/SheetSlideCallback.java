/*
 * Keeps the launcher screen in step with a bottom sheet as it moves. onSlide maps the sheet
 * offset, from 0 collapsed to 1 expanded, onto alpha, translation and visibility of
 * LauncherActivity's views. Depending on viewMode, it drives either the fast scroller or the album
 * list. onStateChanged adjusts toolbar clickability and touch interception in the parent layouts.
 * It then mounts gallery folders or pops the image pager, using static state shared through
 * LauncherActivity.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.myApp.mazala.kuakiroho.LauncherActivity;
import app.common.LogUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final LauncherActivity activity;
    public final ViewGroup container;
    public final CoordinatorLayout coordinator;
    public final AppCompatActivity sheetHolder;
    public final TextView fadingView;
    /**
     * The horizontal shift the label reaches once the offset hits 0.7 and holds from there on.
     */
    public final float translationDistance;

    public SheetSlideCallback(LauncherActivity launcherActivity, ViewGroup viewGroup, CoordinatorLayout coordinatorLayout, AppCompatActivity hostActivity, TextView textView, float translationDistance) {
        this.activity = launcherActivity;
        this.container = viewGroup;
        this.coordinator = coordinatorLayout;
        this.sheetHolder = hostActivity;
        this.fadingView = textView;
        this.translationDistance = translationDistance;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        LauncherActivity launcherActivity = this.activity;
        // The FAB layout fades in with the sheet: invisible at offset 0, opaque at 1.
        launcherActivity.fabLayout.setAlpha(slideOffset);
        // Stores the latest offset on the activity so other launcher code can read the sheet
        // position.
        launcherActivity.sheetPeekOffset = slideOffset;
        Log.e(LauncherActivity.TAG, "onSlide: slideOffset == " + slideOffset);
        float translation = this.translationDistance;
        View fadingLabel = this.fadingView;
        // the label moves out and fades away during the first 70% of the slide
        if (slideOffset < 0.7f) {
            // 1.4285715 is 1/0.7, which stretches offsets 0 to 0.7 onto 0 to 1; at offset 0.35 the
            // label has moved half of translationDistance and sits at alpha 0.5.
            fadingLabel.setTranslationX(translation * slideOffset * 1.4285715f);
            float fadeAmount = slideOffset * 1.4285715f;
            fadingLabel.setAlpha(1.0f - fadeAmount);
        } else {
            // Pinning the end values means a quick fling that skips intermediate offsets still
            // leaves the label fully shifted and invisible.
            fadingLabel.setTranslationX(translation);
            fadingLabel.setAlpha(0.0f);
        }
        // viewMode 1 fades the fast scroller; any other mode fades the album list instead.
        if (launcherActivity.viewMode == 1) {
            // 8 is View.GONE and 0 is View.VISIBLE; the view is removed only at exactly 1.0, and
            // any smaller offset restores it before the fade runs below.
            if (slideOffset == 1.0f) {
                launcherActivity.fastScroller.setVisibility(8);
            } else if (launcherActivity.fastScroller.getVisibility() == 8) {
                launcherActivity.fastScroller.setVisibility(0);
            }
            if (launcherActivity.fastScroller.getVisibility() == 0) {
                launcherActivity.fastScroller.setAlpha(1.0f - slideOffset);
                launcherActivity.previewText.setAlpha(1.0f - slideOffset);
            }
        } else {
            if (slideOffset == 1.0f) {
                launcherActivity.albumRecycler.setVisibility(8);
            } else if (launcherActivity.albumRecycler.getVisibility() == 8) {
                launcherActivity.albumRecycler.setVisibility(0);
            }
            if (launcherActivity.albumRecycler.getVisibility() == 0) {
                launcherActivity.albumRecycler.setAlpha(1.0f - slideOffset);
                launcherActivity.previewText.setAlpha(1.0f - slideOffset);
            }
        }
        if (launcherActivity.foregroundOverlay.getBackground() != null) {
            // mutate() gives this background its own drawable state, so the alpha change does not
            // spread to drawables that share it; at offset 0.5 the alpha becomes (int)127.5 = 127.
            launcherActivity.foregroundOverlay.getBackground().mutate().setAlpha((int) (slideOffset * 255.0f));
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        // The BottomSheetBehavior states used here are 1 dragging, 2 settling, 3 expanded and 4
        // collapsed; the toolbar accepts clicks only while the sheet is between rest states.
        this.activity.toolbarView.setClickable((newState == 3 || newState == 4) ? false : true);
        boolean disallowIntercept = newState == 2 || newState == 3;
        // While settling or expanded, the container stops intercepting touches so gestures reach
        // the sheet; the coordinator blocks interception only when expanded.
        this.container.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.coordinator.requestDisallowInterceptTouchEvent(newState == 3);
        Log.e(LauncherActivity.TAG, "onStateChanged: dataIsReady == " + LauncherActivity.isReadyToDismiss);
        LogUtils.logBoolean(new StringBuilder("onStateChanged: STATE_EXPANDED == "), LauncherActivity.galleryBottomSheet.getState() == 3, LauncherActivity.TAG);
        // The checks read the static galleryBottomSheet's current state rather than newState, and
        // mount folders only once isReadyToDismiss is true.
        if (LauncherActivity.galleryBottomSheet.getState() == 3 && LauncherActivity.isReadyToDismiss) {
            LauncherActivity.mountGalleryFolders(this.sheetHolder);
        } else if (LauncherActivity.galleryBottomSheet.getState() == 4 && LauncherActivity.fragmentManager.findFragmentByTag("PagerImages") != null) {
            FragmentManager fragmentManager = LauncherActivity.fragmentManager;
            // pops the "PagerImages" back stack entry together with everything above it
            fragmentManager.popBackStack("PagerImages", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
